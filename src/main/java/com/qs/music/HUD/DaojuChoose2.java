/*
 * Builds a 430 by 75 row for one item id with its icon, effect text, stock badge, use toggle and
 * buy button. Clicking use calls use(), which takes one item from the profile stock and marks the
 * row checked, or gives the item back. Buy spends gems to add stock. Each frame, act compares the
 * profile stock with the cached have value, plays a pulse when the stock grew or a shine burst
 * when it shrank, and then updates the label. Item 0 gets no badge and no use button, so its buy
 * button takes that slot.
 */
package com.qs.music.HUD;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.buttons.DaojuBuy;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyIconNinePatchButton;
import com.qs.utils.MyTextureActor;

import java.util.HashMap;

// row for choosing, using and buying one item before a round
public class DaojuChoose2 extends Group{
	MyTextureActor djback;
	TextureRegion  choose,unchoose;
	MyTextureActor pic;
	MyTextureActor shine;
	MyFontLabel action,detail;
	MyTextureActor round;
	public MyFontLabel remain;
	/**
	 * have starts at 0, so the first act call with nonzero stock plays the grow pulse and sets the
	 * real count.
	 */
	int itemid,cost,have;
	/**
	 * When true, one item has already been taken from stock for this row, and unchecking puts it
	 * back.
	 */
	public boolean ck=false;
	String effect;
	public DaojuChoose2(int id){
		super();
		setTransform(false);
		itemid=id;
		setSize(430, 75);
		djback = new MyTextureActor(Assets.assetRegion("jiemzyP-daoj_xz_bjP"));
		addActor(djback);
		// The highlight background stays transparent until the item is checked.
		djback.setColor(1,1,1,0);
		switch (itemid) {
		case 0:
			unchoose=Assets.assetRegion("quanjtyP-daoj_wx_1P");
			choose=Assets.assetRegion("quanjtyP-daoj_xz_1P");
			effect="Get a random mysterious effect".toUpperCase();
			break;
		case 1:
			unchoose=Assets.assetRegion("quanjtyP-daoj_wx_5P");
			choose=Assets.assetRegion("quanjtyP-daoj_xz_5P");
			effect="Refill all HP at HP20%".toUpperCase();
			break;
		case 2:
			unchoose=Assets.assetRegion("quanjtyP-daoj_wx_3P");
			choose=Assets.assetRegion("quanjtyP-daoj_xz_3P");
			effect="Cut down three MISS".toUpperCase();
			break;
		case 3:
			unchoose=Assets.assetRegion("quanjtyP-daoj_wx_2P");
			choose=Assets.assetRegion("quanjtyP-daoj_xz_2P");
			effect="Turn 5 GREAT into PERFECT".toUpperCase();
			break;
		case 4:
			unchoose=Assets.assetRegion("quanjtyP-daoj_wx_4P");
			choose=Assets.assetRegion("quanjtyP-daoj_xz_4P");
			effect="EXP increase of 100%".toUpperCase();
			break;
		case 5:
			unchoose=Assets.assetRegion("quanjtyP-daoj_wx_6P");
			choose=Assets.assetRegion("quanjtyP-daoj_xz_6P");
			effect="You will not die in this round".toUpperCase();
			break;

		// Any other id leaves choose, unchoose and effect null.
		default:
			break;
		}
		pic = new MyTextureActor(unchoose);
		pic.setAnchorPosition(47, 37.5f);
		addActor(pic);
		shine = new MyTextureActor(choose);
		shine.setAnchorPosition(47, 37.5f);
		shine.setColor(1,1,1,0);
		addActor(shine);
		BitmapFont font=Assets.font();
		detail = new MyFontLabel(effect, font);
		detail.setScale(.64f);
		detail.setAlign(1);
		detail.setPosition(98, 55);
		addActor(detail);
		MyTextureActor linebg = new MyTextureActor(Assets.assetRegion("jiemzyP-xuang_wz_fgxP"));
		linebg.setAnchorPosition(255, 46);
		linebg.setTouchable(Touchable.disabled);
		addActor(linebg);
		// item count badge, not shown for the random item
		round = new MyTextureActor(Assets.assetRegion("jiemzyP-daoj_sz_bjP"));
		round.setAnchorPosition(66, 16);
		round.setScale(1.8f);
		if(id!=0)
			addActor(round);
		// The label shows 0 until act first reads the profile stock.
		remain = new MyFontLabel(have+"", font);
		remain.setScale(.6f);
		remain.setAlign(5);
		remain.setPosition(66, 16);
		if(id!=0)
			addActor(remain);
		MyIconNinePatchButton use=new MyIconNinePatchButton(Assets.assetNinePatch("jiemzyP-daoj_syx_waP"), Assets.assetNinePatch("jiemzyP-daoj_gmx_axP"), Assets.assetRegion("jiemzyP-daoj_sy_waP"), Assets.assetRegion("jiemzyP-daoj_sy_axP")){
			@Override
			public void clicked() {
				DaojuChoose2.this.use();
				MG3.getGame().sp.playsound("buttonbuy");
			}
		};
		use.setIcup(6);
		use.setIcupdn(4);
		if(id!=0){
			use.setSize(65, 35);
			use.setPosition(220, 6);
			addActor(use);
		}
		// Item 0 passes 195 and the others pass 125, matching the wider slot item 0's buy button
		// fills.
		float t=id==0?195:125;
		DaojuBuy buy = new DaojuBuy(t) {
			@Override
			protected void thiclick() {
				DaojuChoose2.this.buy();
				super.thiclick();
			}
		};
		if(id==0)
			buy.setPosition(220, 6);
		else
			buy.setPosition(290, 6);
		addActor(buy);
		// The price comes from the shop table by this id, so the id must be a valid index there.
		cost=MG3.getDataAll().getDataShop().djcost[id];
		buy.setprice(cost+"");
	}
	// toggles the item: checking takes one from the stock, unchecking gives it back
	public void use(){
		if(ck){
			ck=false;
			MG3.getDataAll().getDataProfile().addItem(itemid,1);
			pic.setTextureRegion(unchoose);
			pic.setAnchorPosition(47, 37.5f);
			djback.setColor(1,1,1,0);
		}
		else {
			// Stock is taken on check rather than when the round starts, so an empty stock opens
			// the no-item panel instead.
			if(MG3.getDataAll().getDataProfile().item[itemid]>0){
				MG3.getDataAll().getDataProfile().addItem(itemid, -1);
				ck=true;
				pic.setTextureRegion(choose);
				pic.setAnchorPosition(47, 37.5f);
				djback.setColor(1,1,1,1);
			}
			else {
				MG3.getPanCon().showNodao(null);
			}
		}
	}
	protected void buy(){
		// Buying is allowed when gems exactly equal the cost.
		if(MG3.getDataAll().getDataProfile().gemNum>=cost){//have gem
			HashMap<String, String> parameters = new HashMap<String, String>();
			parameters.put("PropBuyInLevel", itemid+"");
			MG3.getDoodle().flurry("Store", parameters);
			if(itemid==0){
				// the random item grants one of the items 1 to 5
				int id=MG3.getRandom().nextInt(39);
				// nextInt(39) gives 0 to 38, so the odds are 6/39 for item 1, 9/39 for 2, 10/39
				// each for 3 and 4, and 4/39 for 5. For example, a roll of 20 falls in 15 to 24
				// and grants item 3.
				if(id<6)id=1;
				else if(id<15)id=2;
				else if(id<25)id=3;
				else if(id<35)id=4;
				else id=5;
				MG3.getDataAll().getDataProfile().addGem(-cost);
				MG3.getDataAll().getDataProfile().addItem(id, 1);
			}
			else {
				MG3.getDataAll().getDataProfile().addGem(-cost);
				MG3.getDataAll().getDataProfile().addItem(itemid, 1);
			}
		}
		else {//buy gem
			// zsfrom is set before the gem panel opens.
			MG3.getDataAll().getDataUI().zsfrom=5;
			MG3.getPanCon().showNodia(null);
		}
	}
	/**
	 * Lets callers return a checked item without toggling an unchecked row on.
	 */
	public void uncheck() {
		if(ck){
			use();
		}
	}
	@Override
	public void act(float delta) {
		// Stock can change through use, buy or any other profile update, and polling catches all
		// of these.
		if(have!=MG3.getDataAll().getDataProfile().item[itemid]){
			if(have<MG3.getDataAll().getDataProfile().item[itemid]){
				round.clearActions();
				remain.clearActions();
				round.setScale(1.8f);
				remain.setScale(.6f);
				// Grows to 1.25 times the resting scale over 0.25s, then shrinks back, so the
				// pulse ends at the scale set above.
				round.addAction(Actions.sequence(Actions.scaleTo(2.25f, 2.25f, .25f, Interpolation.sine),Actions.scaleTo(1.8f, 1.8f, .25f, Interpolation.sine)));
				remain.addAction(Actions.sequence(Actions.scaleTo(.75f, .75f, .25f, Interpolation.sine),Actions.scaleTo(.6f, .6f, .25f, Interpolation.sine)));
				//shine
				shine.clearActions();
				shine.setScale(1);
				shine.setColor(1,1,1,1);
				shine.addAction(Actions.parallel(Actions.alpha(0, .25f)));
			}
			else {
				//shine
				shine.clearActions();
				shine.setScale(1);
				shine.setAnchorPosition(47, 37.5f);
				shine.setColor(1,1,1,1);
				shine.addAction(Actions.parallel(Actions.alpha(0, .5f), Actions.scaleTo(2, 2, .5f)));
			}
			// Caching the new count makes the animation fire once per change, not every frame.
			have=MG3.getDataAll().getDataProfile().item[itemid];
			remain.setStr(have+"");
		}
		super.act(delta);
	}
}
