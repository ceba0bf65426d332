/*
 * Animates a falling note in one of four lanes and plays its tap sounds on time. reBuild readies
 * the actor for a note, each showin call advances modtime (time past showtime) and fires sounds,
 * and draw lays the note out from modtime on every frame. The first showin at modtime >= 0 plays
 * each track's first tap and queues the rest for later showin calls.
 */
package com.qs.music.items;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.qs.music.assets.Assets;
import com.qs.music.utils.ObjectInfo;
import com.qs.music.utils.SoundPlayer;
import com.qs.music.utils.TapSeq;
import com.qs.utils.AnchorActor;
import com.qs.utils.MyAtlasDrawer;

import java.util.ArrayList;

public class Xialuo extends AnchorActor {
	public int line;
	public ObjectInfo objj;
	float showtime;// 动画开始显示开始时间
	public float modtime;
	float nowtime;
	float alpha;
	float speed;
	float pressedtime;
	float banzou = 0.6f;
	float oldw, oldh;
	boolean pressed = false;

	/**
	 * Pending taps, one Toplay per track that has more than one tap; created on the first showin
	 * at modtime >= 0, so it is null before that.
	 */
	ArrayList<Toplay> tops;
	boolean started = true;
	public boolean fail = false;

	/**
	 * Plays the first TapSeq of track a now and queues the others in one new Toplay, whose
	 * holdtime starts at the first tap's length, last025 / nowlast025; tops must already exist.
	 */
	private void playone(int a, float volume) {
		Array<TapSeq> tss = objj.sound.get(a);
		Toplay ppp = null;
		float lasttime = 0;
		for (int j = 0; j < tss.size; j++) {
			if (j == 0) {
				play(tss.get(j), volume);
				lasttime = 1f * tss.get(j).last025 / objj.nowlast025;
			} else if (j == 1) {
				ppp = new Toplay();
				tops.add(ppp);
				ppp.toplays.add(tss.get(j));
				ppp.holdtime = lasttime;
			} else {
				ppp.toplays.add(tss.get(j));
			}
		}

	}

	private void play(TapSeq tapSeq, float volume) {
		SoundPlayer.playtap(tapSeq, speed, volume);
	}

	TextureAtlas.AtlasRegion texture = Assets
			.assetRegion("youxBzyP-tiaow_xl_1P");

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		updateLayout();
		if (modtime < -10) {
			return;
		}
		if (pressed && !(modtime < 0)) {
			Color c = batch.getColor();
			Color bc = getColor();
			bc.a = alpha;
			batch.setColor(bc);
			MyAtlasDrawer.drawAtlas(batch, texture, getX(), getY(),
					anchorX, anchorY, getWidth(), getHeight(), getScaleX(),
					getScaleY(), getRotation());
			batch.setColor(c);
		} else {
			Color c = batch.getColor();
			Color bc = getColor();
			float x = getX(), y = getY(), w = getWidth(), h = getHeight();
			// fade in while entering from the top of the screen
			if (modtime < 0) {
				// Example: modtime -2 puts y at 418 + 285 = 703, giving alpha 1 - 53/100 = 0.47.
				if (y > 750) {
					alpha = 0;
				} else if (y > 650) {
					alpha = 1 - ((y - 650) / 100f);
				} else {
					alpha = 1;
				}
			}
			bc.a = alpha;
			batch.setColor(bc);
			MyAtlasDrawer.drawAtlas(batch, texture, x, y, anchorX,
					anchorY, w, h, getScaleX(), getScaleY(), getRotation());
			batch.setColor(c);
		}

		super.draw(batch, parentAlpha);
	}

	/**
	 * Places the anchor at the lane's x; y is 418 at modtime 0 and moves 142.5 units down per unit
	 * of modtime, so modtime -1 gives 560.5. Lines other than 0 to 3 leave x and y at 0.
	 */
	private void updateLayout() {
		float x = 0, y = 0;
		switch (this.line) {
		case 0:
			x = 98;
			y = 418;
			break;
		case 1:
			x = 192;
			y = 418;
			break;
		case 2:
			x = 286;
			y = 418;
			break;
		case 3:
			x = 380;
			y = 418;
			break;
		}
		boolean b = pressed && modtime >= 0;
		// A pressed note stays at y 418 and grows from scale 1 to 2 while alpha falls from 1 to 0
		// over 0.5 time units, e.g. modtime 0.25 gives alpha 0.5 and scale 1.5.
		if (b) {
			y = y - 0;
			if (modtime >= 0.5) {
				alpha = 0;
			} else if (modtime > 0) {
				alpha = 1 - (modtime / (0.5f));
			} else {
				alpha = 1;
			}
			setAnchorPosition(x, y);
			setScale(2 - alpha);
		} else {
			y = y - modtime * 285f / 2;
			if (modtime >= 0.5) {
				alpha = 0;
			} else if (modtime > 0) {
				alpha = 1 - (modtime / (0.5f));
			} else {
				alpha = 1;
			}
			setAnchorPosition(x, y);
		}

	}

	public Xialuo() {
		super();
	}

	/**
	 * Resets the actor for a new note: the lane picks the texture, the size comes from that
	 * region, and started is cleared so the next showin at or after showtime plays the sounds
	 * again.
	 */
	public void reBuild(float showtime, int line, ObjectInfo objectInfo,
			float nowtime, float speed) {
		this.line = line;
		switch (this.line) {
		case 0:
			texture = Assets.assetRegion("youxBzyP-tiaow_xl_1P");
			break;
		case 1:
			texture = Assets.assetRegion("youxBzyP-tiaow_xl_2P");
			break;
		case 2:
			texture = Assets.assetRegion("youxBzyP-tiaow_xl_3P");
			break;
		case 3:
			texture = Assets.assetRegion("youxBzyP-tiaow_xl_4P");
			break;

		}
		this.oldw = texture.getRegionWidth();
		this.oldh = texture.getRegionHeight();
		setSize(oldw, oldh);
		this.showtime = showtime;
		this.nowtime = nowtime;
		this.objj = objectInfo;
		this.speed = speed;
		this.modtime = nowtime - this.showtime;
		this.pressed = false;
		this.fail = false;
		this.started = false;
		setScale(1);
	}

	public void showin(float nowtime) {
		this.nowtime = nowtime;
		this.modtime = (nowtime - this.showtime);
		if (modtime >= 0 && !started) {
			started = true;
			tops = new ArrayList<Toplay>();
			for (int i = 0; i < objj.sound.size; i++) {
				if (i == 0) {
					// Sound 0 plays at volume 1, and every other sound at the accompaniment volume
					// banzou.
					playone(i, 1);
				} else {
					playone(i, banzou);
				}
			}

		} else if (modtime >= 0 && started) {
			if (tops != null) {
				float juli = nowtime - showtime;
				for (int i = 0; i < tops.size(); i++) {
					// A queue whose holdtime is reached plays its head tap, and its holdtime then
					// moves on by that tap's length; at most one tap per queue is released per
					// call, and an emptied queue is removed with i-- so the next one is not
					// skipped.
					if (tops.get(i).holdtime <= juli) {
						play(tops.get(i).toplays.get(0), banzou);
						float tmp = 1.0f
								* tops.get(i).toplays.get(0).last025
								/ objj.nowlast025;
						tops.get(i).toplays.removeIndex(0);
						if (tops.get(i).toplays.size == 0) {
							tops.remove(i);
							i--;
							continue;
						} else {
							tops.get(i).holdtime += tmp;
						}
					}
				}
			}
		}

	}

	public void press(float nowtime) {
		if (!pressed) {
			this.pressedtime = nowtime;
			pressed = true;
		}
	}

	public boolean pressed() {
		return pressed || fail;
	}
}
