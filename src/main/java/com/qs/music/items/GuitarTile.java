/*
 * Shows a guitar note tile in one of four lanes and plays its sounds when its time arrives.
 * reBuild resets a tile for reuse, then showin is called each frame to set modtime, the time
 * relative to the note. When modtime first reaches 0, showin plays the first TapSeq of every sound
 * track and queues the rest. Later calls play queued taps as their delays pass. draw places the
 * tile from modtime, and press starts a half-second fade.
 */
package com.qs.music.items;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.qs.music.assets.Assets;
import com.qs.music.utils.ObjectInfo;
import com.qs.music.utils.SoundPlayer;
import com.qs.music.utils.TapSeq;
import com.qs.utils.AnchorActor;
import com.qs.utils.MyAtlasDrawer;

import java.util.ArrayList;

public class GuitarTile extends AnchorActor {
	public float modtime;
	public int line;
	float showtime, pressedtime, nowtime;

	public ObjectInfo objj;
	boolean pressed = false;
	float oldw, oldh, al;
	float speed, banzou = 0.6f;
	boolean pll = true;

	public GuitarTile() {
		tr = Assets.assetRegion("youxCzyP-jingd_xl_1P");
		setTouchable(Touchable.disabled);
		setAnchor(0.5f, 1);
	}

	public boolean fail = false;

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Only the window -5 < modtime <= 2 is drawn and laid out.
		if (this.modtime < -5)
			return;
		if (this.modtime > 2)
			return;
		updateLayout();
		if (!pressed) {
			Color c = batch.getColor();
			Color cc = this.getColor();
			cc.a = al;
			batch.setColor(cc);
			MyAtlasDrawer.drawAtlas(batch, tr, getX(), getY(), anchorX, anchorY,
					getWidth(), getHeight(), getScaleX(), getScaleY(),
					getRotation());
			batch.setColor(c);
		} else {
			Color c = batch.getColor();
			Color cc = this.getColor();
			cc.a = al;
			batch.setColor(cc);
			MyAtlasDrawer.drawAtlas(batch, tr, getX(), getY(), anchorX, anchorY,
					getWidth(), getHeight(), getScaleX(), getScaleY(),
					getRotation());
			batch.setColor(c);
		}
		super.draw(batch, parentAlpha);
	};

	ArrayList<Toplay> tops;

	/**
	 * Plays tap 0 of track l now. Taps 1 onward go into one Toplay, whose first hold time is tap
	 * 0's last025 divided by objj.nowlast025, so last025 4 of 8 waits 0.5.
	 */
	private void playone(int l, float banzou) {
		Array<TapSeq> tt = objj.sound.get(l);
		Toplay to = null;
		float olddelay = 0;
		for (int i = 0; i < tt.size; i++) {
			if (i == 0) {
				play(tt.get(i), banzou);
				olddelay = 1f * tt.get(i).last025 / objj.nowlast025;
			} else if (i == 1) {
				to = new Toplay();
				tops.add(to);
				to.toplays.add(tt.get(i));
				to.holdtime = olddelay;
			} else {
				to.toplays.add(tt.get(i));
			}
		}
	}

	private void play(TapSeq p, float banzou) {
		SoundPlayer.playtap(p, speed, banzou);
	}

	private void updateLayout() {
		// Before reBuild has set the region size, the tile collapses to zero size at the origin.
		if (oldh == 0 || oldw == 0) {
			setPosition(0, 0);
			setSize(0, 0);
			return;
		}
		if (!pressed) {
			float y = ((((((-0.001262f) * modtime - 0.053785f) * modtime - 1.0188f)
					* modtime - 11.466319f)
					* modtime
					- 84.27462f)
					* modtime
					- 392.18112f)
					* modtime + 60f;
			// Width shrinks as y grows, and lanes sit one width apart around x 240. At modtime 0,
			// y = 60 and s = 130.4, so lane 0 is at x -20.8 and lane 3 at 370.4.
			float s = -0.16f * y + 140;
			float x = (this.line - 2) * s + 240;
			float h = oldh / oldw * s;
			// Fades out between y 700 and 750, so y 725 gives alpha 0.5.
			if (y > 750)
				al = 0f;
			else if (y > 700)
				al = 1 - (y - 700) / 50f;
			else
				al = 1f;
			this.setPosition(x, y);
			this.setSize(s, h);
		} else if (modtime < 0) {
			float y = ((((((-0.001262f) * modtime - 0.053785f) * modtime - 1.0188f)
					* modtime - 11.466319f)
					* modtime
					- 84.27462f)
					* modtime
					- 392.18112f)
					* modtime + 60f;
			float s = -0.16f * y + 140;
			float x = (this.line - 2) * s + 240;
			float h = oldh / oldw * s;
			// Once pressed, alpha falls over half a second: 0.25 s after the press it is 0.5.
			if (nowtime - pressedtime >= 0.5)
				al = 0f;
			else if (nowtime - pressedtime > 0)
				al = 1 - (nowtime - pressedtime) * 2f;
			else
				al = 1f;
			this.setPosition(x, y);
			this.setSize(s, h);
		} else if (modtime >= 0) {
			if (nowtime - pressedtime >= 0.5)
				al = 0f;
			else if (nowtime - pressedtime > 0)
				al = 1 - (nowtime - pressedtime) * 2f;
			else
				al = 1f;
		}
	}

	TextureAtlas.AtlasRegion tr;

	public void reBuild(float showtime, int line, ObjectInfo n, float nowtime,
			float speed) {
		this.line = line;
		// Any lane outside 0–3 keeps the previously set region.
		switch (this.line) {
		case 0:
			tr = Assets.assetRegion("youxCzyP-jingd_xl_1P");
			break;
		case 1:
			tr = Assets.assetRegion("youxCzyP-jingd_xl_2P");
			break;
		case 2:
			tr = Assets.assetRegion("youxCzyP-jingd_xl_3P");
			break;
		case 3:
			tr = Assets.assetRegion("youxCzyP-jingd_xl_4P");
			break;
		}
		oldw = tr.getRegionWidth();
		oldh = tr.getRegionHeight();
		setSize(oldw, oldh);
		this.showtime = showtime;
		this.nowtime = nowtime;
		this.objj = n;
		this.speed = speed;
		modtime = this.nowtime - this.showtime;
		pressed = false;
		fail = false;
		setScale(1f);
		// Arms the one-shot sound trigger in showin.
		pll = false;
	}

	public void showin(float nowtime) {
		this.nowtime = nowtime;
		this.modtime = this.nowtime - this.showtime;
		if (this.modtime >= 0 && !pll) {
			pll = true;
			tops = new ArrayList<Toplay>();
			// Track 0 is played with 1f and the other tracks with banzou.
			for (int l = 0; l < objj.sound.size; l++) {
				if (l == 0) {
					playone(l, 1f);
				} else
					playone(l, banzou);
			}
		} else if (this.modtime >= 0 && pll && tops != null) {
			float npt = nowtime - showtime;
			for (int i = 0; i < tops.size(); i++) {
				// Plays the next queued tap once its hold time is due, then adds that tap's length
				// ratio to the hold time. An emptied queue is removed, and i is decremented so the
				// shifted entry is not skipped.
				if (tops.get(i).holdtime <= npt) {
					play(tops.get(i).toplays.get(0), banzou);
					float ht = (1f * tops.get(i).toplays.get(0).last025
							/ objj.nowlast025);
					tops.get(i).toplays.removeIndex(0);
					if (tops.get(i).toplays.size == 0) {
						tops.remove(i);
						i--;
					} else {
						tops.get(i).holdtime += ht;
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

	/**
	 * A failed tile also counts as pressed.
	 */
	public boolean pressed() {
		return pressed || fail;
	}

}
