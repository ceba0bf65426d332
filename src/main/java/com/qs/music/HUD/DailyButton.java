/*
 * Draws one day's tile in the daily reward grid. The tile is built from a background, a "DAY n"
 * label, the reward amount read from getDataDoodle().reward[i], a gem icon, a dark overlay and a
 * check mark. The constructor's state picks the look. State 0 shows the overlay fully dark with
 * the check visible. State 1 makes the tile touchable and adds a pulsing shine and a selection
 * frame, and a touch runs click(). Any other state leaves a plain tile that takes no touches.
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

public class DailyButton extends Group {
	public int day;
	MyTextureActor back;
	MyFontLabel time;

	protected int num;
	MyFontLabel cost;
	MyTextureActor zuan;
	MyNinePatchActor blackup;
	MyTextureActor gougou;
	MyTextureActor shine;
	MyNinePatchActor chooseup;

	public DailyButton(int i, int state) {
		this.day = i;

		setTransform(false);
		// Touch is off by default and only the state 1 branch turns it back on, so tiles in other
		// states ignore input.
		setTouchable(Touchable.disabled);

		back = new MyTextureActor(Assets.assetRegion("jiemzyP-qiand_xk_bjP"));
		setSize(back.getWidth(), back.getHeight());
		addActor(back);

		BitmapFont font = Assets.font();
		// The label is one-based: i = 0 shows "DAY1" and i = 6 shows "DAY7".
		time = new MyFontLabel("DAY" + (i + 1), font);
		time.setPosition(5, 78);
		time.setSize(90, 40);
		time.setAlign(4);
		time.setScale(26f / 15f);
		addActor(time);

		// i is used directly as an index, so it must be a valid position in the reward array.
		num = MG3.getDataAll().getDataDoodle().reward[i];
		cost = new MyFontLabel(num + "", font);
		cost.setPosition(6, 5);
		cost.setColor(44f / 255f, 228f / 255f, 1f, 1f);
		cost.setSize(82, 43);
		cost.setAlign(5);
		cost.setScale(32f / 24f);
		addActor(cost);

		zuan = new MyTextureActor(Assets.assetRegion("jiemzyP-qiand_xk_bsP"));
		zuan.setAnchorPosition(getWidth() * 3f / 4f, getHeight() / 2f);
		addActor(zuan);

		// The overlay is added after the labels and the gem, so it is drawn over them and can dim
		// the whole tile.
		blackup = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-qiand_ty_yyP"));
		blackup.setSize(getWidth(), getHeight());
		addActor(blackup);

		gougou = new MyTextureActor(Assets.assetRegion("jiemzyP-qiand_xz_dgP"));
		gougou.setAnchorPosition(getWidth() / 2f, getHeight() / 2f);
		// The check starts fully transparent; only state 0 or click() makes it visible.
		gougou.setColor(1, 1, 1, 0f);
		addActor(gougou);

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
			// shine and chooseup are created only here, and click() is reached only through the
			// listener added in this same state, so click() always finds them set.
			if (state == 1) {
				shine = new MyTextureActor(Assets.assetRegion("jiemzyP-qiand_zs_ggP"));
				shine.setAnchorPosition(getWidth() * 3f / 4f, getHeight() * 3f / 4f);

				// Each one-second cycle grows and fades the shine in over 0.5 s, then shrinks and
				// fades it out over 0.5 s, turning it 90° in each half (180° per cycle).
				shine.addAction(Actions.forever(Actions.sequence(
						Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.sine),
								Actions.alpha(1, 0.5f, Interpolation.sine), Actions.rotateBy(90, 0.5f)),
						Actions.parallel(Actions.scaleTo(0, 0, 0.5f, Interpolation.sine),
								Actions.alpha(0, 0.5f, Interpolation.sine),
								Actions.rotateBy(90, 0.5f)))));
				addActor(shine);

				chooseup = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-tongy_qd_xzP"));
				chooseup.setSize(getWidth(), getHeight());
				addActor(chooseup);
			}

		}
	}

	/**
	 * Fades the tile to its claimed look over 0.5 s. The shine's forever loop is cleared first,
	 * because it would otherwise keep overriding the fade-out. The listener stays attached, so
	 * each further touch queues the same fades again.
	 */
	protected void click() {
		blackup.addAction(Actions.alpha(0.8f, 0.5f, Interpolation.sine));
		shine.clearActions();
		shine.addAction(Actions.alpha(0f, 0.5f, Interpolation.sine));
		chooseup.addAction(Actions.alpha(0f, 0.5f, Interpolation.sine));
		gougou.addAction(Actions.alpha(1f, 0.5f, Interpolation.sine));

	}

}
