/*
 * Builds the top HUD bar: a background, two slot panels, a level label, a back button, an
 * experience bar and two UpNumber counters for gems and life. The constructor reads the profile
 * once. It clamps lifeMax to 99 and lifeNum to lifeMax and writes them back before the life
 * counter is created. Touching a counter opens the shop and plays a sound, and the back button
 * calls houtui. show and hide slide the bar over 0.5 seconds between y 704 and y 800.
 */
package com.qs.music.HUD;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyImageButton;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class UpUI extends Group{
	MyNinePatchActor jy;
	float xpx;
	MG3 game = MG3.getGame();
	
	MyTextureActor dj;
	MyTextureActor djl;
	MyFontLabel dengj;
	/**
	 * Read once when the bar is built; nothing in this class refreshes the level label afterwards.
	 */
	int lvl = MG3.getDataAll().getDataProfile().levelNum;
	
	UpNumber u1;
	UpNumber u2;
	int get;
	MyFontLabel til;
	MyFontLabel zuans;
	
	MyTextureActor tilt;
	MyTextureActor zust;
	
	/**
	 * ally is the y of the shown position; 800 is the y that hide moves to.
	 */
	int ally = 704;
	int fhx = 5;
	int fhy = 39;
	
	int jyx = 4;
	int jypy = 6;
	
	public UpUI(int mode){
		int bil = MG3.getDataAll().getDataProfile().lifeNum;
		int bilmax = MG3.getDataAll().getDataProfile().lifeMax;
		
		if(bilmax > 99){
			MG3.getDataAll().getDataProfile().lifeMax = 99;	
			bilmax = 99;
		}
		
		if(bil > bilmax){
			MG3.getDataAll().getDataProfile().lifeNum = MG3.getDataAll().getDataProfile().lifeMax;
			bil = bilmax;
		}
		
		int zaunsl = MG3.getDataAll().getDataProfile().gemNum;
		
		BitmapFont font = Assets.font();
		
		djl = new MyTextureActor(Assets.assetRegion("jiemzyP-shangf_gr_bjxP"));	
		djl.setPosition(0, 0);
		
		setSize(djl.getWidth(), djl.getHeight());
		
		addActor(djl);
		
		MyNinePatchActor ac1 = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-shangf_sz_bjP"));
		ac1.setSize(161,40);
		ac1.setAnchorPosition(135, 64);
		addActor(ac1);
		
		ac1 = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-shangf_sz_bjP"));
		ac1.setSize(161,40);
		ac1.setAnchorPosition(307, 64);
		addActor(ac1);
		
		dengj = new MyFontLabel(lvl+"", font);
		dengj.setScale(1.6f);
		dengj.setSize(47, 40);
		dengj.setPosition(416, 37);
		dengj.setAlign(5);
		dengj.setColor(8f/255f, 248f/255f, 50f/255f, 1f);	
		
		addActor(dengj);
		
		MyImageButton fhb = new MyImageButton(Assets.assetRegion("jiemzyP-shangf_fh_anP"),Assets.assetRegion("jiemzyP-shangf_fh_anP"));	
		fhb.setPosition(fhx, fhy);
		addActor(fhb);
		
		fhb.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				houtui();
				game.sp.playsound("buttonback");
				
				// The default InputListener touchDown returns false, so this listener does not
				// receive the touch-up that follows.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		float exp = MG3.getDataAll().getDataProfile().expNum;
		int jyl = MG3.getDataAll().getDataProfile().levelNum;
		// The fill ratio is exp divided by the threshold at index levelNum-1, so levelNum must be
		// at least 1. Ratios above 1 are capped.
		xpx = exp/MG3.getDataAll().getDataProfile().xps[jyl-1];
		if(xpx>1){
			xpx = 1;
		}
		
		MyNinePatchActor jyo = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-shangf_jy_dbxP"));	
		jyo.setSize(381,21);
		jyo.setPosition(this.jyx, this.jypy);		
		addActor(jyo);
				
		jy = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-shangf_jyx_ytP"));	
		// The width is 23 plus the ratio times the remaining 358. At 50 exp against a 200
		// threshold the ratio is 0.25 and the width is 112.5; at zero exp the width is 23.
		jy.setSize(xpx*(jyo.getWidth()-23)+23, 21);
		jy.setPosition(this.jyx+1, this.jypy+0);
		addActor(jy);
		
		// Added after the fill so it draws over it, one pixel lower.
		jyo = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-shangf_jyx_ggxP"));	
		jyo.setSize(381,21);
		jyo.setPosition(this.jyx, this.jypy-1);		
		addActor(jyo);
		
		u1 = new UpNumber(0,zaunsl,0);
		u1.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The gem counter passes 0 to showShop, and the life counter passes 2.
				MG3.getPanCon().showShop(null, 0);
				
				MG3.getGame().sp.playsound("button");
				
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		u1.setPosition(54, 43);
		addActor(u1);
		
		u2 = new UpNumber(1,bil,bilmax);
		u2.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				MG3.getPanCon().showShop(null, 2);
				
				MG3.getGame().sp.playsound("button");
				
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		u2.setPosition(227, 43);
		addActor(u2);
		
		// Mode 0 starts at the hidden y, so a later show slides the bar into place; any other mode
		// starts in the shown position.
		setPosition(0,ally);
		if(mode == 0){
			setPosition(0,800);	
		}
	}
	
	public void show(){
		addAction(Actions.moveTo(0, ally,0.5f,Interpolation.sine));	
	}
	
	public void hide(){
		addAction(Actions.moveTo(0, 800,0.5f,Interpolation.sine));
	}
	
	protected void Openshop(int tp) {
		
	}

	/**
	 * Does nothing here; the back button calls it, and a subclass can override it.
	 */
	public void houtui(){
		
	}
	
	protected void showreward() {
		
	}
}
