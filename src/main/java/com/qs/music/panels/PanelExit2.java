/*
 * Builds a full-screen exit confirmation overlay: a dimmed backdrop plus a dialog group holding a
 * title and YES, MORE GAMES and NO buttons. The buttons call the empty hooks eyes, emor and exno
 * for subclasses to fill in. The constructor leaves everything invisible, untouchable, scaled to
 * 0.8 and transparent, so show and hide only animate between that state and full size. When the
 * server time is positive and the player is not ad-free, title and buttons are placed from the
 * screen's aspect ratio; otherwise they use fixed positions.
 */
package com.qs.music.panels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.buttons.MG3FontButton;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyTextureActor;

public class PanelExit2 extends Group {

	protected Group mainDia;

	public PanelExit2() {
		// Only this outer group skips transforms; mainDia keeps them, so its scale animation is
		// still drawn.
		setTransform(false);

		// This is half of the 800-unit stage height left over after a block 0.9 screen widths
		// tall, converted to stage units. For example, 480x800 gives (800-432)/2 = 184, and
		// 1536x2048 gives (800-540)/2 = 130.
		float h = (800 - Gdx.graphics.getWidth() * 0.6f * 3 / 2 / Gdx.graphics
				.getHeight() * 800) / 2;
		float h1 = 800 - h; // 上界
		// With 184 the buttons stay at 76 and the title at 645; with 130 the buttons drop to 38
		// and the title rises to 670.
		float buttonY = 168 > h ? h - 92 : 76;
		float titleY = 645 < h1 ? h1 : 645;

		hasNet = MG3.getDoodle().getServerTime() > 0;

		TextureAtlas.AtlasRegion r0 = Assets
				.assetRegion("zairzyP-tongy_bs_zzP");
		// A 2x2 pixel patch of the atlas region is stretched to the whole stage and tinted black
		// at 0.8 alpha, so it acts as a plain dim layer.
		TextureRegion r1 = new TextureRegion(r0, 2, 2, 2, 2);
		black = new MyTextureActor(r1);
		black.setColor(0, 0, 0, 0.8f);
		black.setSize(480, 800);
		black.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
			                         int pointer, int button) {
				// Tapping outside the dialog counts as NO.
				exno();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		addActor(black);

		mainDia = new Group();
		mainDia.setOrigin(480 / 2, 800 / 2);
		addActor(mainDia);

		MyFontLabel str = new MyFontLabel(
				"EXIT GAME ?",
				Assets.font());
		str.setTouchable(Touchable.disabled);
		str.setAlign(5);
		str.setSize(390, 35);
		if(hasNet && !MG3.getDataAll().getDataDoodle().adfree) {
			str.setPosition(45, titleY);
		} else {
			str.setPosition(45, 465);
		}
		str.setScale(1.4f);
		mainDia.addActor(str);

		MG3FontButton yes = new MG3FontButton(Assets.assetNinePatch("quanjtyP-ann_jd_waP"),
				Assets.assetNinePatch("quanjtyP-ann_jd_axP"), Assets.font(), "YES", 1.4f, 11, 6) {
			protected void thiclick() {
				eyes();
				MG3.getGame().sp.playsound("button");
				super.thiclick();
			}

		};
		yes.setSize(112, 92);
		if(hasNet && !MG3.getDataAll().getDataDoodle().adfree) {
			yes.setPosition(23, buttonY);
		} else {
			yes.setPosition(23, 256);
		}

		mainDia.addActor(yes);

		MG3FontButton more = new MG3FontButton(Assets.assetNinePatch("quanjtyP-ann_jdf_waP"),
											   Assets.assetNinePatch("quanjtyP-ann_jd_axP"), Assets.font(), "MORE\nGAMES", 1.2f, 11, 6) {
			protected void thiclick() {
				emor();
				MG3.getGame().sp.playsound("button");
				super.thiclick();
			}

		};
		more.setSize(156, 92);
		if(hasNet && !MG3.getDataAll().getDataDoodle().adfree) {
			more.setPosition(162, buttonY);
		} else {
			more.setPosition(162, 256);
		}

		mainDia.addActor(more);

		MG3FontButton no = new MG3FontButton(Assets.assetNinePatch("quanjtyP-ann_jd_waP"),
				Assets.assetNinePatch("quanjtyP-ann_jd_axP"), Assets.font(), "NO", 1.4f, 11, 6) {
			protected void thiclick() {
				exno();
				MG3.getGame().sp.playsound("button");
				super.thiclick();
			}

		};
		no.setSize(112, 92);
		if(hasNet && !MG3.getDataAll().getDataDoodle().adfree) {
			no.setPosition(345, buttonY);
		} else {
			no.setPosition(345, 256);
		}
		mainDia.addActor(no);

		mainDia.setScale(0.8f);
		mainDia.setColor(1, 1, 1, 0);
		// The panel starts hidden; show turns touch and visibility back on at once.
		setTouchable(Touchable.disabled);
		setVisible(false);
	}

	public void show() {
		showing = true;
		mainDia.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));
		mainDia.addAction(Actions.alpha(1, 0.1f));
		addAction(Actions.touchable(Touchable.enabled));
		addAction(Actions.visible(true));
	}

	public void hide() {
		showing = false;
		mainDia.addAction(Actions.scaleTo(0.8f, 0.8f, 0.5f, Interpolation.swingIn));
		mainDia.addAction(Actions.sequence(Actions.delay(0.4f),
				Actions.alpha(0, 0.1f)));
		// Touch and visibility turn off only after the 0.5 s shrink, and alpha fades during its
		// last 0.1 s, so the dialog stays drawn while it animates out.
		addAction(Actions.sequence(Actions.delay(0.5f), Actions.touchable(Touchable.disabled)));
		addAction(Actions.sequence(Actions.delay(0.5f), Actions.visible(false)));
	}

	/**
	 * Called on YES before the click sound; it is empty here, so subclasses decide what exiting
	 * does.
	 */
	protected void eyes() {
	}

	protected void emor() {
	}

	protected void exno() {
	}

	/**
	 * Set by show and cleared by hide when each animation starts, not when it ends.
	 */
	public boolean showing;
	public boolean hasNet;
	private MyTextureActor black;
}
