/*
 * A modal dialog with a dimming backdrop, a nine-patch panel, two text lines and an OK button,
 * laid out for a 480 by 800 stage. It starts hidden and untouchable; show scales the panel up from
 * 0.8 while fading it and the backdrop in, and hide plays the reverse, then turns touch and
 * visibility off after 0.5 seconds. Tapping the backdrop or OK hides it, and subclasses override
 * yesclick to act on OK.
 */
package com.qs.music.panels;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class Dialog2My extends PanelBase {
	protected MyTextureActor black;
	protected Group mainDia;
	private MyNinePatchActor downpanel;
	MyFontLabel hint1;
	MyFontLabel hint2;
	
	public Dialog2My() {
		this.setTransform(false);
		TextureRegion tb = Assets.assetRegion("zairzyP-tongy_bs_zzP");
		// Takes a 2 by 2 pixel patch of the region, stretched over the screen and tinted black.
		TextureRegion ptb = new TextureRegion(tb, 2, 2, 2, 2);
		black = new MyTextureActor(ptb);
		black.setColor(0f, 0f, 0f, 0.5f);
		black.setSize(480, 800);
		black.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				hide();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		addActor(black);

		mainDia = new Group();
		mainDia.setOrigin(200, 200);
		addActor(mainDia);

		downpanel = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-jiem_dw_bjP"));
		mainDia.addActor(downpanel);

		setSize(downpanel.getWidth(), downpanel.getHeight());
		
		hint1 = new MyFontLabel("test1", Assets.font());
		hint1.setAlign(5);
		hint1.setColor(172 / 255f, 209 / 255f, 238 / 255f, 1f);
		hint1.setScale(4f / 3f);
		hint1.setY(260);
		mainDia.addActor(hint1);
		
		hint2 = new MyFontLabel("test2", Assets.font());
		hint2.setAlign(5);
		hint2.setColor(172 / 255f, 209 / 255f, 238 / 255f, 1f);
		hint2.setScale(4f / 3f);
		hint2.setY(190);
		mainDia.addActor(hint2);
		
		setpanelSize(400, 320);
		
		ButtonDialog bttmp = new ButtonDialog("OK") {
			public void thiclick() {
				yesclick();
				super.thiclick();
			}
		};
		bttmp.setBuutonSize(150, 80);
		// Centres the 150-wide button, which needs mainDia to already have its 400 width from
		// setpanelSize above.
		bttmp.setPosition(mainDia.getWidth() / 2f - 75, 30);
		mainDia.addActor(bttmp);

		mainDia.setScale(0.8f);
		mainDia.setColor(1, 1, 1, 0);
		black.setColor(0, 0, 0, 0);
		setTouchable(Touchable.disabled);
		setVisible(false);
	}

	protected void yesclick() {
		hide();
	};
	
	public void setpanelSize(float width,float height) {
		mainDia.setSize(width, height);
		downpanel.setSize(width, height);
		// Centres the panel on the stage, e.g. 400 by 320 gives position (40, 240); the origin
		// moves to the centre so the scale actions grow from the middle.
		mainDia.setPosition((480 - width) / 2f, (800 - height) / 2f);
		mainDia.setOrigin(width / 2f, height / 2f);
		hint1.setX(width/2f);
		hint2.setX(width/2f);
	}
	
	public void setStr1(String str) {
		hint1.setStr(str);
	}
	
	public void setStr2(String str) {
		hint2.setStr(str);
	}

	protected void setpanelRegion(NinePatch np) {
		downpanel.setTextureRegion(np);
	}

	public void show() {
		super.show();
		mainDia.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));
		mainDia.addAction(Actions.alpha(1, 0.1f));
		black.addAction(Actions.alpha(0.5f, 0.1f));
		addAction(Actions.touchable(Touchable.enabled));
		addAction(Actions.visible(true));
	}

	@Override
	public void hide() {
		super.hide();
		mainDia.addAction(Actions.scaleTo(0.8f, 0.8f, 0.5f, Interpolation.swingIn));
		mainDia.addAction(Actions.sequence(Actions.delay(0.4f), Actions.alpha(0, 0.1f)));
		black.addAction(Actions.sequence(Actions.delay(0.4f), Actions.alpha(0, 0.1f)));
		// Touch and visibility stay on until the 0.5 second scale-down ends, so the closing
		// animation is still drawn.
		addAction(Actions.sequence(Actions.delay(0.5f), Actions.touchable(Touchable.disabled)));
		addAction(Actions.sequence(Actions.delay(0.5f), Actions.visible(false)));
	}
}
