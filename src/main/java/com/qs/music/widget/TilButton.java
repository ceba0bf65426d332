/*
 * A shop tile that offers a stamina amount for gems. The constructor looks up the amount (til) and
 * the gem cost (tlcost) for tilid in the shop data, then stacks a background, two labels, an icon,
 * a nine-patch highlight and a black overlay. On each draw, the highlight is shown only while the
 * listener reports a press. clicked either records the purchase in the UI data and opens the
 * confirm panel, or opens the not-enough-gems panel. For tilid 3 and up, act dims the tile and
 * turns touch off once the profile's tilbuy entry reads 1.
 */
package com.qs.music.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.Clickable;
import com.qs.utils.MyButtonListener;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class TilButton extends Group implements Clickable{
	int tilid = 0;
	MyTextureActor back;
	MG3 game;
	MyButtonListener mbl;
	MyNinePatchActor xuanzhong;
	int tiln;
	MyTextureActor blackfront;
	public int costn;
	MyTextureActor zuan;
	int type;

	public TilButton(int tilid){
		// Tiles 0–2 are type 0 and all others are type 1. The type picks the label text, the
		// getkind value written in clicked, and whether act checks tilbuy.
		if(tilid < 3) type = 0;
		else type = 1;
		this.tilid = tilid;
		this.game = (MG3)Gdx.app.getApplicationListener();
		this.mbl = new MyButtonListener();
		addListener(mbl);
		back = new MyTextureActor(Assets.assetRegion("jiemzyP-shangd_tl_bjP"));
		// The group takes the background's size, and every later child is sized or placed from
		// getWidth and getHeight, so this must come first.
		setSize(back.getWidth(), back.getHeight());
		addActor(back);

		BitmapFont font = Assets.font();
		// Both til and tlcost are indexed directly by tilid, so tilid must be a valid index in
		// each array.
		tiln = MG3.getDataAll().getDataShop().til[tilid];
		MyFontLabel label;
		if(tilid < 3)
			label = new MyFontLabel("STA +" + tiln, font);
		else
			label = new MyFontLabel("STA MAX +" + tiln, font);
		label.setPosition(7, 110);
		label.setSize(100, 35);
		label.setScale(1.2f);
		label.setAlign(4);
		addActor(label);
		costn = MG3.getDataAll().getDataShop().tlcost[tilid];
		MyFontLabel amla = new MyFontLabel("" + costn, font);
		amla.setSize(120, 43);
		amla.setScale(1.12f);
		amla.setPosition(4, 6);
		amla.setColor(44f/255f, 228f/255f, 1f, 1);
		amla.setAlign(6);
		addActor(amla);

		zuan = new MyTextureActor(Assets.assetRegion("jiemzyP-shangd_sd_tbP"));
		// This puts the icon's anchor at 3/4 of the width and 2/5 of the height. For a 200x150
		// tile, that is (150, 60).
		zuan.setAnchorPosition(getWidth() * 3f / 4f, getHeight() / 5f * 2f);
		addActor(zuan);

		// chose
		xuanzhong = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-tongy_qd_xzP"));
		xuanzhong.setSize(getWidth(), getHeight());
		addActor(xuanzhong);

		//blackfront
		TextureAtlas.AtlasRegion atlasRegion = Assets.assetRegion("zairzyP-tongy_bs_zzP");
		// A 2x2 patch starting at (2, 2) inside the atlas region is stretched over the whole tile
		// as a flat overlay.
		TextureRegion textureRegion = new TextureRegion(atlasRegion, 2, 2, 2, 2);
		blackfront = new MyTextureActor(textureRegion);
		blackfront.setSize(getWidth(), getHeight());
		// At alpha 0 the overlay is invisible until act raises it to 0.8. Because it is
		// untouchable, presses still reach the group's listener.
		blackfront.setColor(0,0,0,0);
		blackfront.setTouchable(Touchable.disabled);
		addActor(blackfront);
	}

	/**
	 * The highlight is switched fully on or off through alpha, not by adding or removing it.
	 */
	private void updatere() {
		if(mbl.pressed)
			xuanzhong.setColor(1, 1, 1, 1);
		else
			xuanzhong.setColor(1, 1, 1, 0);
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// This runs before the children draw, so the highlight matches this frame's press state.
		updatere();
		super.draw(batch, parentAlpha);
	}
	@Override
	public void clicked() {
		// The check uses the cost captured in the constructor. Later changes to the shop data do
		// not reach an existing tile.
		if(MG3.getDataAll().getDataProfile().gemNum >= costn){
			MG3.getGame().sp.playsound("buttonbuy");
			// All purchase fields are written before showConfirm is called.
			MG3.getDataAll().getDataUI().cost = costn;
			if(type == 0){
				MG3.getDataAll().getDataUI().getkind = 2;  //体力
				MG3.getDataAll().getDataUI().getnum = tiln;
				MG3.getDataAll().getDataUI().getid = tilid;
			}
			else if(type == 1){
				MG3.getDataAll().getDataUI().getkind = 5;//体力max
				MG3.getDataAll().getDataUI().getnum = tiln;
				MG3.getDataAll().getDataUI().getid = tilid;
			}
			MG3.getPanCon().showConfirm(null);
		}
		else{//钻石不足
			MG3.getDataAll().getDataUI().zsfrom = 3;
			MG3.getPanCon().showNodia(null);
		}
	}
	boolean showing;
	boolean buyable;
	@Override
	public void act(float delta) {
		if(type == 1){
			// Subtracting 3 maps tilid 3 to tilbuy[0], tilid 4 to tilbuy[1], and so on.
			if(MG3.getDataAll().getDataProfile().tilbuy[tilid - 3] == 1)
			{
				setTouchable(Touchable.disabled);
				blackfront.setColor(0, 0, 0, 0.8f);
			}
			else
				blackfront.setColor(0, 0, 0, 0);
		}

		super.act(delta);
	}
}
