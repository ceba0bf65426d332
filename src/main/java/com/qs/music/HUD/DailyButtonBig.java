/*
 * Draws the larger seventh-day reward tile. It has the same layers and state rules as the per-day
 * tile, but it reads reward[6] and uses bigger art and text. Here the selection frame is a texture
 * resized and re-anchored to the tile rather than a nine-patch. Its click() also fades out the day
 * and amount labels. It sends the gem upward as it fades.
 */
package com.qs.music.HUD;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class DailyButtonBig extends Group {
	MyTextureActor back;
	MyFontLabel time;

	protected int num;
	MyFontLabel cost;
	MyTextureActor zuan;
	MyNinePatchActor blackup;
	private MyTextureActor gougou;
	private MyTextureActor shine;
	MyTextureActor chooseup;

	public DailyButtonBig(int state) {
		setTransform(false);
		// Input stays off unless state is 1, so claimed or locked tiles cannot trigger click().
		setTouchable(Touchable.disabled);

		back = new MyTextureActor(Assets.assetRegion("jiemzyP-qiand_dk_bjP"));
		setSize(back.getWidth(), back.getHeight());
		addActor(back);

		BitmapFont font = Assets.font();
		time = new MyFontLabel("DAY7", font);
		time.setPosition(5, 78);
		time.setSize(90, 40);
		time.setAlign(4);
		time.setScale(26f / 15f);
		addActor(time);

		addActor(time);
		// Index 6 is fixed, matching the "DAY7" label, because this tile always stands for the
		// seventh day.
		num = MG3.getDataAll().getDataDoodle().reward[6];
		cost = new MyFontLabel(num + "", font);
		cost.setSize(215, 67);
		cost.setPosition(7, 7);
		cost.setColor(44f / 255f, 228f / 255f, 1f, 1f);
		cost.setAlign(5);
		// The amount text is scaled by 71/30, about 2.37×, to fill the 215×67 box.
		cost.setScale(71f / 30f);
		addActor(cost);

		zuan = new MyTextureActor(Assets.assetRegion("jiemzyP-qiand_dk_bsP"));
		zuan.setAnchorPosition(getWidth() * 3f / 4f, getHeight() / 2f);
		addActor(zuan);

		blackup = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-qiand_ty_yyP"));
		blackup.setSize(getWidth(), getHeight());
		addActor(blackup);

		gougou = new MyTextureActor(Assets.assetRegion("jiemzyP-qiand_xz_dgP"));
		gougou.setAnchorPosition(getWidth() / 2f, getHeight() / 2f);
		gougou.setColor(1, 1, 1, 0f);
		addActor(gougou);

		// State 0 shows the tile as already claimed: full dark overlay with the check visible.
		if (state == 0) {
			blackup.setColor(0f, 0f, 0f, 1f);
			gougou.setColor(1f, 1f, 1f, 1f);
		} else {
			if (state == 1) {
				setTouchable(Touchable.enabled);
				addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						click();
						return super.touchDown(event, x, y, pointer, button);
					}
				});
			}
			blackup.setColor(0f, 0f, 0f, 0f);
			if (state == 1) {

				shine = new MyTextureActor(Assets.assetRegion("jiemzyP-qiand_zs_ggP"));
				shine.setAnchorPosition(getWidth() * 3f / 4f, getHeight() * 3f / 4f);

				// This is the same one-second loop as the small tile: grow and fade in, then
				// shrink and fade out, turning 90° in each half.
				shine.addAction(Actions.forever(Actions.sequence(
						Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.sine),
								Actions.alpha(1, 0.5f, Interpolation.sine), Actions.rotateBy(90, 0.5f)),
						Actions.parallel(Actions.scaleTo(0, 0, 0.5f, Interpolation.sine),
								Actions.alpha(0, 0.5f, Interpolation.sine),
								Actions.rotateBy(90, 0.5f)))));
				addActor(shine);

				chooseup = new MyTextureActor(Assets.assetRegion("jiemzyP-tongy_qd_xzP"));
				// The frame is stretched to the tile size and then centred on the tile's middle.
				chooseup.setSize(getWidth(), getHeight());
				chooseup.setAnchorPosition(getWidth() / 2f, getHeight() / 2f);
				addActor(chooseup);
			}

		}

	}

	/**
	 * Every fade here lasts 0.5 s, so the labels, gem, shine and frame vanish together while the
	 * overlay reaches 0.8 and the check appears. shine and chooseup exist only in state 1, which
	 * is the only state that wires this method to touch.
	 */
	protected void click() {
		blackup.addAction(Actions.alpha(0.8f, 0.5f, Interpolation.sine));
		time.addAction(Actions.alpha(0f, 0.5f, Interpolation.sine));
		cost.addAction(Actions.alpha(0f, 0.5f, Interpolation.sine));
		// These run linearly, since no interpolation is given: the gem rises 100 units and fades
		// to 0 at the same time.
		zuan.addAction(Actions.parallel(Actions.moveBy(0, 100, 0.5f), Actions.scaleTo(1, 1, 0.5f),
				Actions.alpha(0, 0.5f)));

		// The forever loop is removed first so it cannot override the fade-out.
		shine.clearActions();
		shine.addAction(Actions.alpha(0f, 0.5f, Interpolation.sine));

		chooseup.addAction(Actions.alpha(0f, 0.5f, Interpolation.sine));
		gougou.addAction(Actions.alpha(1f, 0.5f, Interpolation.sine));

	}

}
