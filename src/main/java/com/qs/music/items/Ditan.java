/*
 * Draws a faint strip whose screen height and size follow a polynomial of its own clock.
 * updatetime advances the clock and wraps it, and showin resyncs it from a global time plus the
 * start offset. The same clock drives a fade-in alpha.
 */
package com.qs.music.items;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.qs.music.assets.Assets;
import com.qs.utils.AnchorActor;
import com.qs.utils.MyAtlasDrawer;

public class Ditan extends AnchorActor {
	float sca;
	float rate = 0.815f;
	public float time = 0;
	int type;

	TextureAtlas.AtlasRegion di;
	public float statime;

	public Ditan(int type, float s) {
		this.type = type;
		statime = s;
		time = statime;
		init();
		setAnchorY(0);
	}

	public void init() {
		// Wrapping the asset in a new AtlasRegion lets the type-1 flip act on this object only.
		di = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxAzyP-baik_dt_1P"));
		if (type == 1)
			di.flip(true, false);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		updateLayout();
		Color c = batch.getColor();
		Color cc = getColor();
		colorupdate(cc, time);
		batch.setColor(cc);
		super.draw(batch, parentAlpha);
		MyAtlasDrawer.drawAtlas(batch, di, getX(), getY(), anchorX, anchorY,
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.setColor(c);
	}

	/**
	 * 根据时间戳，都参数进行一个计算
	 */
	private void updateLayout() {
		// At time 0 this gives y = 50, so size = 1.0 and the strip is 480 by 200, anchored at x
		// 240.
		float y = (((((time * -5e-05f - 0.0025f) * time - 0.073f) * time - 1.4536f)
				* time - 20.901f) * time - 199.02f) * time + 50f;
		float size = -0.00105625f * y + 1.0528125f;
		setSize(480 * size, 200 * size);
		setAnchorPosition(240, y);
	}

	public void updatetime(Ditan gui, float s) {
		time = time + s;
		if (time > 2f) {
			// Past 2 the clock jumps back by 10, and the strip takes the z-index of the given
			// Ditan so it is redrawn in the right order.
			time = time - 10;
			this.setZIndex(gui.getZIndex());
		}
	}

	public void showin(float nowtime) {
		time = nowtime % 2 + statime;
	}

	public void colorupdate(Color c, float time) {
		// Alpha ramps linearly from 0 at time -7 to 0.2 at -3; at -5 it is 0.1.
		if (time <= -3 && time >= -7) {
			c.a = 0.2f * (1 - ((4 - (time + 7)) / 4));
		} else if (time < -7)
			c.a = 0f;
		else
			c.a = 0.2f;
	}
}
