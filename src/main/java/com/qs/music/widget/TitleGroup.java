/*
 * A title banner built from fixed textures and seven effect actors, each placed and scaled by
 * hand. At first every effect's dtime is 100. A looping action then calls resetTX every four
 * seconds. resetTX sets each effect's dtime to zero or to its own negative value, and shakes the
 * dia texture sideways.
 */
package com.qs.music.widget;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.assets.Assets;
import com.qs.music.effect.TitleTx1;
import com.qs.music.effect.TitleTx2;
import com.qs.music.effect.TitleTx3;
import com.qs.music.effect.TitleTx4;
import com.qs.music.effect.TitleTx5;
import com.qs.music.effect.TitleTx6;
import com.qs.utils.MyTextureActor;

public class TitleGroup extends Group{
	MyTextureActor bgg;
	MyTextureActor bea;
	TitleTx1 btx1;
	MyTextureActor pia;
	TitleTx2 btx2;
	MyTextureActor dia;
	MyTextureActor dan;
	TitleTx3 btx3;
	TitleTx4 btx4;
	TitleTx5 btx51;
	TitleTx5 btx52;
	TitleTx6 btx6;

	public TitleGroup(){
		// The banner is display-only, so neither the group nor its children receive input.
		setTouchable(Touchable.disabled);
		
		bgg = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_bt_bgP"));
		bgg.setPosition(0, 0);
		addActor(bgg);
		bea = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_bt_beatP"));
		bea.setPosition(319, 167);
		addActor(bea);
		
		btx1 = new TitleTx1();
		btx1.setPosition(270, 137);
		btx1.setScale(0.63f);
		addActor(btx1);
		pia = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_bt_pianoP"));
		pia.setPosition(27, 22);
		addActor(pia);
		btx2 = new TitleTx2();
		btx2.setPosition(125, 65);
		btx2.setScale(2.25f);
		addActor(btx2);
		dia = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_bt_bsP"));
		dia.setPosition(346, 94);
		addActor(dia);
		dan = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_bt_danceP"));
		dan.setPosition(174, 34);
		addActor(dan);
		btx3 = new TitleTx3();
		btx3.setPosition(192, 24);
		btx3.setScale(1.25f);
		addActor(btx3);
		btx4 = new TitleTx4();
		btx4.setPosition(170, 94);
		btx4.setScale(2.5f);
		addActor(btx4);
		btx51 = new TitleTx5();
		btx51.setPosition(70, 170);
		btx51.setScale(2.45f, 3f);
		addActor(btx51);
		btx52 = new TitleTx5();
		btx52.setPosition(310, 145);
		btx52.setScale(2.45f, 2.4f);
		addActor(btx52);
		
		btx6 = new TitleTx6();
		btx6.setPosition(298, 44);
		btx6.setScale(1.5f);
		addActor(btx6);
		
		// Every effect starts at the same dtime of 100 and keeps it until the first reset, two
		// seconds in.
		btx1.dtime = 100;
		btx2.dtime = 100;
		btx3.dtime = 100;
		btx4.dtime = 100;
		btx51.dtime = 100;
		btx52.dtime = 100;
		btx6.dtime = 100;
		
		// Each cycle waits 2 s, resets, then waits another 2 s, so resets happen at t = 2, 6, 10
		// and so on. The inline Action returns true, so it finishes in a single frame.
		addAction(Actions.forever(Actions.sequence(Actions.delay(2),new Action(){

			@Override
			public boolean act(float delta) {
				resetTX();
				return true;
			}},Actions.delay(2))));
		
	}

	protected void resetTX() {
		// The effects get different values here, so from one reset they run offset from each
		// other: btx4 is set 1.5 below btx2.
		btx1.dtime = -0.9338f;
		btx2.dtime = 0;
		btx3.dtime = -0.5336f;
		btx4.dtime = -1.5f;
		btx51.dtime = -0.2668f;
		btx52.dtime = -0.7337f;
		btx6.dtime = -1.0667f;
		
		// After 1 s, dia moves −5, +10, −5 over 0.0667 + 0.1334 + 0.0667 = 0.2668 s. The net move
		// is zero, so it ends back at (346, 94). The whole shake takes about 1.27 s, well inside
		// the 4 s cycle, so shakes never overlap.
		dia.addAction(Actions.sequence(Actions.delay(1),Actions.moveBy(-5, 0, 0.0667f),Actions.moveBy(10, 0, 0.1334f),Actions.moveBy(-5, 0, 0.0667f)));
	}

	
}
