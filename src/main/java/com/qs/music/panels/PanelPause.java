/*
 * Builds the pause panel with sound and music switches and three icon buttons. Each switch is a
 * background texture that takes taps plus a knob that ignores them. swsm flips the matching flag,
 * swaps the background between the on and off textures, moves the knob and saves both flags. The
 * switches start in the state saved in the sound data. The three buttons play the click sound and
 * then call the empty hooks fh1, cl1 and jx1.
 */
package com.qs.music.panels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyIconButton;
import com.qs.utils.MyTextureActor;

public class PanelPause extends Panel {

	public PanelPause() {
		super(false);

		// The flags are read before the switches are built, so the widgets below can start in the
		// saved state.
		soundon = MG3.getDataAll().getDataSound().sound;
		musicon = MG3.getDataAll().getDataSound().music;
		
		setpanelSize(450, 420);

		setTitle(Assets.assetRegion("youxtyP-shez_zt_btP"));

		MyFontLabel s1 = new MyFontLabel("SOUND", Assets.font());
		s1.setSize(207, 30);
		s1.setAlign(5);
		s1.setScale(1.12f);
		s1.setColor(178 / 255f, 205 / 255f, 235 / 255f, 1);
		s1.setAnchorPosition(145, 287);
		mainDia.addActor(s1);

		MyFontLabel m1 = new MyFontLabel("MUSIC", Assets.font());
		m1.setSize(207, 30);
		m1.setAlign(5);
		m1.setScale(1.12f);
		m1.setColor(178 / 255f, 205 / 255f, 235 / 255f, 1);
		m1.setAnchorPosition(145, 205);
		mainDia.addActor(m1);

		bgOn = Assets.assetRegion("quanjtyP-shez_dk_bjP");
		bgOff = Assets.assetRegion("quanjtyP-shez_gb_bjP");

		// Both switches share the bgOn and bgOff regions and differ only in which one is currently
		// set.
		soundback = new MyTextureActor(bgOn);
		soundback.setAnchorPosition(305, 287);
		mainDia.addActor(soundback);

		soundback.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// 0 selects the sound switch.
				swsm(0);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		soundbutton = new MyTextureActor(
				Assets.assetRegion("quanjtyP-shez_kg_anP"));
		// The knob at x 330 means on and at 280 means off; swsm uses the same pair.
		soundbutton.setAnchorPosition(330, 287);
		// This lets taps on the knob fall through to the background, which holds the listener.
		soundbutton.setTouchable(Touchable.disabled);
		mainDia.addActor(soundbutton);

		// The widgets are built in the on state, so only the off case needs adjusting.
		if(!soundon) {
			soundback.setTextureRegion(bgOff);
			soundbutton.setAnchorPosition(280, 287);
		}

		musicback = new MyTextureActor(bgOn);
		musicback.setAnchorPosition(305, 205);
		mainDia.addActor(musicback);

		musicback.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// Any nonzero index selects music.
				swsm(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		musicbutton = new MyTextureActor(
				Assets.assetRegion("quanjtyP-shez_kg_anP"));
		musicbutton.setAnchorPosition(330, 205);
		musicbutton.setTouchable(Touchable.disabled);
		mainDia.addActor(musicbutton);

		if(!musicon) {
			musicback.setTextureRegion(bgOff);
			musicbutton.setAnchorPosition(280, 205);
		}

		MyIconButton l = new MyIconButton(Assets.assetRegion(
				"quanjtyP-ann_ty_waP"), Assets.assetRegion(
				"quanjtyP-ann_ty_axP"), Assets.assetRegion(
				"quanjtyP-tub_xx_waP"), Assets.assetRegion(
				"quanjtyP-tub_xx_axP")) {
			public void clicked() {
				MG3.getGame().sp.playsound("button");
				fh1();
				super.clicked();
			}
		};
		l.setIcup(11);
		l.setIcupdn(6);
		l.setAnchorPosition(80, 65);
		mainDia.addActor(l);

		MyIconButton c = new MyIconButton(Assets.assetRegion(
				"quanjtyP-ann_ty_waP"), Assets.assetRegion(
				"quanjtyP-ann_ty_axP"), Assets.assetRegion(
				"quanjtyP-tub_zl_waP"), Assets.assetRegion(
				"quanjtyP-tub_zl_axP")) {
			public void clicked() {
				MG3.getGame().sp.playsound("button");
				cl1();
				super.clicked();
			}
		};
		c.setIcup(11);
		c.setIcupdn(6);
		// The left and right buttons sit 80 units in from each edge and this one sits in the
		// middle, all at y 65.
		c.setAnchorPosition(getWidth() / 2, 65);
		mainDia.addActor(c);

		MyIconButton r = new MyIconButton(Assets.assetRegion(
				"quanjtyP-ann_ty_waP"), Assets.assetRegion(
				"quanjtyP-ann_ty_axP"), Assets.assetRegion(
				"quanjtyP-tub_jx_waP"), Assets.assetRegion(
				"quanjtyP-tub_jx_axP")) {
			public void clicked() {
				MG3.getGame().sp.playsound("button");
				jx1();
				super.clicked();
			}
		};
		r.setIcup(11);
		r.setIcupdn(6);
		r.setAnchorPosition(getWidth() - 80, 65);
		mainDia.addActor(r);

	}

	// 0 toggles sound, anything else toggles music; the result is saved
	protected void swsm(int i) {
		if(i==0) {
			if(soundon) {
				soundon = false;
				soundback.setTextureRegion(bgOff);
				soundbutton.setAnchorPosition(280, 287);
			} else {
				soundon = true;
				soundback.setTextureRegion(bgOn);
				soundbutton.setAnchorPosition(330, 287);
			}
		} else {
			if (musicon) {
				musicon = false;
				musicback.setTextureRegion(bgOff);
				musicbutton.setAnchorPosition(280, 205);
			} else{
				musicon = true;
				musicback.setTextureRegion(bgOn);
				musicbutton.setAnchorPosition(330, 205);
			}
		}
		// Both flags are written back each time, so the switch that was not tapped is rewritten
		// with its unchanged value before saving.
		MG3.getDataAll().getDataSound().sound = soundon;
		MG3.getDataAll().getDataSound().music = musicon;
		MG3.getDataAll().getDataSound().saveSound();
	}

	/**
	 * This method has no body, so calling it changes nothing.
	 */
	protected void setop(int i, float v) {}

	public void cl1() {}

	public void fh1() {}

	public void jx1() {}

	int loged = 1;
	MyTextureActor soundback;
	MyTextureActor musicback;
	MyTextureActor soundbutton;
	MyTextureActor musicbutton;
	TextureRegion bgOn;
	TextureRegion bgOff;
	MG3 game;
	boolean soundon = true;
	boolean musicon = true;
	{ game = (MG3) Gdx.app.getApplicationListener(); }
}
