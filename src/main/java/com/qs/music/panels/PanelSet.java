/*
 * Builds a settings panel with three on/off switches for sound, music and notifications, plus a
 * credits button and a confirm button. The constructor reads the stored flags from the sound data
 * and draws each switch in that state. A touch on a switch background calls swsm, which flips the
 * matching flag, swaps the background texture, slides the knob and saves all three flags at once.
 * The confirm button copies the sound and music flags into the sound data again, plays a click and
 * hides the panel.
 */
package com.qs.music.panels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.buttons.MG3FontButton;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyIconNinePatchButton;
import com.qs.utils.MyImageButton;
import com.qs.utils.MyTextureActor;

public class PanelSet extends Panel {
	int loged = 1;
	/**
	 * These defaults are replaced in the constructor by the stored values before any switch is
	 * drawn.
	 */
	boolean soundon = true, musicon = true, notifon = false;
	MG3 game = (MG3) Gdx.app.getApplicationListener();
	TextureRegion onRegion, offRegion;

	MyTextureActor soundback;
	MyTextureActor soundbutton;
	MyTextureActor musicback;
	MyTextureActor musicbutton;
	MyTextureActor notifback;
	MyTextureActor notifbutton;
	MyImageButton no;

	public PanelSet() {
		// The flags must be read before the switches are built, because the if (!…) blocks after
		// each switch use them to draw its starting state.
		soundon = MG3.getDataAll().getDataSound().sound;
		musicon = MG3.getDataAll().getDataSound().music;
		notifon = MG3.getDataAll().getDataSound().notify;
		setpanelSize(450, 570);
		setTitle(Assets.assetRegion("jiemzyP-shez_ck_btP"));

		MyFontLabel soundlab = new MyFontLabel("SOUND", Assets.font());
		soundlab.setSize(207, 30);
		soundlab.setAlign(4);
		soundlab.setScale(7.0f / 6);
		soundlab.setColor(178 / 255f, 205 / 255f, 235 / 255f, 1);
		soundlab.setPosition(60, 437);
		soundlab.setAnchorYPosition(437);
		mainDia.addActor(soundlab);

		MyFontLabel musiclab = new MyFontLabel("MUSIC", Assets.font());
		musiclab.setSize(207, 30);
		musiclab.setAlign(4);
		musiclab.setScale(7.0f / 6);
		musiclab.setColor(178 / 255f, 205 / 255f, 235 / 255f, 1);
		musiclab.setPosition(60, 362);
		musiclab.setAnchorYPosition(362);
		mainDia.addActor(musiclab);

		onRegion = Assets.assetRegion("quanjtyP-shez_dk_bjP");
		offRegion = Assets.assetRegion("quanjtyP-shez_gb_bjP");

		// each switch: background toggles on/off texture, knob slides between x 375 (on) and 325 (off)
		soundback = new MyTextureActor(onRegion);
		// The background's anchor sits at x 350, midway between the knob's on (375) and off (325)
		// positions.
		soundback.setAnchorPosition(318 + 32, 437);
		mainDia.addActor(soundback);
		soundback.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				swsm(0);
				// InputListener's default touchDown returns false, so the listener takes part in
				// this touch only at touch-down; the toggle happens once per press.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		soundbutton = new MyTextureActor(Assets.assetRegion("quanjtyP-shez_kg_anP"));
		soundbutton.setAnchorPosition(343 + 32, 437);
		// The knob lies on top of the background; making it untouchable lets scene2d's hit test
		// skip it, so a tap on the knob still reaches the background's listener.
		soundbutton.setTouchable(Touchable.disabled);
		mainDia.addActor(soundbutton);
		// A stored off state swaps in the off texture and moves the knob 50 left, from 375 to 325.
		if (!soundon) {
			soundback.setTextureRegion(offRegion);
			soundbutton.setAnchorPosition(293 + 32, 437);
		}

		musicback = new MyTextureActor(onRegion);
		musicback.setAnchorPosition(318 + 32, 362);
		mainDia.addActor(musicback);
		musicback.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				swsm(1);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		musicbutton = new MyTextureActor(Assets.assetRegion("quanjtyP-shez_kg_anP"));
		musicbutton.setAnchorPosition(343 + 32, 362);
		musicbutton.setTouchable(Touchable.disabled);
		mainDia.addActor(musicbutton);
		if (!musicon) {
			musicback.setTextureRegion(offRegion);
			musicbutton.setAnchorPosition(293 + 32, 362);
		}

		MyFontLabel notilab = new MyFontLabel("NOTIFICATION", Assets.font());
		notilab.setSize(207, 30);
		notilab.setAlign(4);
		notilab.setScale(7.0f / 6);
		notilab.setColor(178 / 255f, 205 / 255f, 235 / 255f, 1);
		notilab.setPosition(60, 287);
		notilab.setAnchorYPosition(287);
		mainDia.addActor(notilab);

		notifback = new MyTextureActor(onRegion);
		notifback.setAnchorPosition(318 + 32, 287);
		mainDia.addActor(notifback);
		notifback.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				swsm(2);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		notifbutton = new MyTextureActor(Assets.assetRegion("quanjtyP-shez_kg_anP"));
		notifbutton.setAnchorPosition(343 + 32, 287);
		notifbutton.setTouchable(Touchable.disabled);
		mainDia.addActor(notifbutton);
		if (!notifon) {
			notifback.setTextureRegion(offRegion);
			notifbutton.setAnchorPosition(293 + 32, 287);
		}

		MyFontLabel creditlab = new MyFontLabel("CREDITS", Assets.font());
		creditlab.setSize(207, 30);
		creditlab.setAlign(4);
		creditlab.setScale(7.0f / 6);
		creditlab.setColor(178 / 255f, 205 / 255f, 235 / 255f, 1);
		creditlab.setPosition(60, 137);
		creditlab.setAnchorYPosition(212);
		mainDia.addActor(creditlab);

		MG3FontButton credits = new MG3FontButton(Assets.assetNinePatch("jiemzyP-daoj_syx_waP"), Assets.assetNinePatch("jiemzyP-daoj_gmx_axP"), Assets.font(),
				"OPEN", 1.0f, 6, 4) {
			@Override
			protected void thiclick() {
				// Asks the panel controller to show the credits with a null argument, then runs
				// the button's own click handling.
				MG3.getPanCon().showCredits(null);
				super.thiclick();
			}
		};
		credits.setSize(100, 60);
		credits.setPosition(300, 180);
		mainDia.addActor(credits);

		MyIconNinePatchButton done = new MyIconNinePatchButton(Assets.assetNinePatch("quanjtyP-ann_jd_waP"), Assets.assetNinePatch("quanjtyP-ann_jd_axP"),
				Assets.assetRegion("jiemzyP-pingf_qd_waP"), Assets.assetRegion("jiemzyP-pingf_qd_axP")) {
			@Override
			public void clicked() {
				// Only the sound and music flags are copied here and nothing is saved; every
				// switch tap has already written and saved all three flags through swsm.
				MG3.getDataAll().getDataSound().sound = PanelSet.this.soundon;
				MG3.getDataAll().getDataSound().music = PanelSet.this.musicon;
				// Plays the button sound after the flags are copied back.
				MG3.getGame().sp.playsound("button");
				PanelSet.this.hide();
			}
		};
		done.setSize(180, 90);
		done.setIcup(11);
		done.setIcupdn(6);
		// Centred horizontally on the panel, with its bottom edge at y 40.
		done.setAnchorXPosition(getWidth() / 2);
		done.setY(40);
		mainDia.addActor(done);

	}

	/** Toggles sound (0), music (1) or notifications (2) and saves the settings. */
	protected void swsm(int i) {
		// Each branch flips one flag and moves that switch's knob to match: a flag that was true
		// becomes false, takes the off texture and puts the knob at x 325; a false flag becomes
		// true with the on texture and x 375.
		if (i == 0) {
			if (soundon) {
				soundon = false;
				soundback.setTextureRegion(offRegion);
				soundbutton.setAnchorXPosition(325);
			} else {
				soundon = true;
				soundback.setTextureRegion(onRegion);
				soundbutton.setAnchorXPosition(375);
			}
		} else if (i == 1) {
			if (musicon) {
				musicon = false;
				musicback.setTextureRegion(offRegion);
				musicbutton.setAnchorXPosition(325);
			} else {
				musicon = true;
				musicback.setTextureRegion(onRegion);
				musicbutton.setAnchorXPosition(375);
			}
		} else if (i == 2) {
			if (notifon) {
				notifon = false;
				notifback.setTextureRegion(offRegion);
				notifbutton.setAnchorXPosition(325);
			} else {
				notifon = true;
				notifback.setTextureRegion(onRegion);
				notifbutton.setAnchorXPosition(375);
			}
		}
		// All three values are written back and saved after every call, whichever one changed. An
		// i outside 0..2 changes nothing but still saves.
		MG3.getDataAll().getDataSound().sound = soundon;
		MG3.getDataAll().getDataSound().music = musicon;
		MG3.getDataAll().getDataSound().notify = notifon;
		MG3.getDataAll().getDataSound().saveSound();
	}
}
