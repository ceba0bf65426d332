/*
 * A 210×150 shop tile for one gem pack, picked by index into the shop's zuans and zscost arrays.
 * The constructor lays out the pack-size label, the price, an icon and a pressed-highlight frame.
 * draw updates the highlight every frame, and clicked passes the index to
 * MG3.getDoodle().doBilling.
 */
package com.qs.music.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.Clickable;
import com.qs.utils.MyButtonListener;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class DiaButton extends Group implements Clickable{

	boolean showing;
	int index;
	MG3 game;
	MyButtonListener buttonListener;
	boolean buyable;
	MyTextureActor back;
	
	MyTextureActor zuan;
	MyNinePatchActor xuanzhong;
	
	float costm;
	int dia;
	
	public DiaButton(int index_) {
		
		index = index_;
		
		game = (MG3)Gdx.app.getApplicationListener();
		buttonListener = new MyButtonListener();
		addListener(buttonListener);
		
		back = new MyTextureActor(Assets.assetRegion("jiemzyP-shangd_zs_bjP"));
		setSize(210, 150);
		addActor(back);
		
		// index must be valid in both zscost and zuans, since the same value reads from each.
		costm = MG3.getDataAll().getDataShop().zscost[index_];
		dia = MG3.getDataAll().getDataShop().zuans[index];
		
		BitmapFont f = Assets.font();	
		MyFontLabel probName = new MyFontLabel("DIA x"+dia, f);
		probName.setPosition(7, 110);
		probName.setSize(100, 35);
		probName.setScale(1.2f);
		probName.setAlign(4);
		addActor(probName);
		
		// costm is a float, so the price prints with a decimal part, for example 5.0 for a value
		// of 5.
		MyFontLabel cost = new MyFontLabel(""+costm, f);
		cost.setSize(120, 43);
		cost.setScale(1.12f);
		cost.setPosition(4, 6);
		cost.setColor(247f/255f, 238f/255f, 49f/255f, 1f);
		cost.setAlign(6);
		addActor(cost);
		
		zuan = new MyTextureActor(Assets.assetRegion("jiemzyP-shangd_zs_tbP"));
		zuan.setAnchorPosition(getWidth()*3f/4f, getHeight()/5f*2f);
		addActor(zuan);
		
		xuanzhong = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-tongy_qd_xzP"));
		xuanzhong.setSize(getWidth(), getHeight());
		addActor(xuanzhong);
		
		Pixmap pixmap = new Pixmap(2,2, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.BLACK);
        pixmap.fill();
        pixmap.dispose();
       
		
		// Every tile except index 0 gets this extra badge.
		MyTextureActor pro = new MyTextureActor(Assets.assetRegion("jiemzyP-shangd_gg_mfP"));
		pro.setAnchorPosition(50, 77);
		if(index!=0){
			addActor(pro);
		}
		
	}
	
	/**
	 * Same press highlight as the item tiles: full alpha while pressed, alpha 0 otherwise.
	 */
	private void updatere(){
		if(buttonListener.pressed){
			xuanzhong.setColor(1f, 1f, 1f, 1f);
		}else{
			xuanzhong.setColor(1f, 1f, 1f, 0f);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		updatere();
	
		super.draw(batch, parentAlpha);
	}

	@Override
	public void clicked() {
		// There is no gem check or confirm step here; the billing call receives only the index.
		MG3.getDoodle().doBilling(index);
		
	}
	
}
