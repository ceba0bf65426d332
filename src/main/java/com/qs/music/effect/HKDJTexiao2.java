/*
 * Draws a short hit effect for one of four lanes: a line animation chosen by the lane index, plus
 * a spreading pulse animation, both placed and scaled from the actor held in follow. The
 * constructor loads both frame sets, and act advances dtime and selects the current frame of each.
 * draw renders them only while dtime is at most 0.5 s and follow is set. dtime starts at 2, so
 * nothing shows until other code sets it back to 0.5 or less and assigns follow.
 */
package com.qs.music.effect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.items.Heikuai;
import com.qs.utils.AnchorActor;
import com.qs.utils.MyAtlasDrawer;

public class HKDJTexiao2 extends AnchorActor {
	// 力量实线
	TextureAtlas.AtlasRegion[] explo, expand;
	// 力量振波
	public Animation txani, txanip;
	public float dtime;
	public Heikuai follow = null;
	public TextureAtlas.AtlasRegion ctr, ctrp;
	float plx, ply, pax, pay;
	int line;
	float sc1, sc2;

	public HKDJTexiao2(int li) {
		setTouchable(Touchable.disabled);
		dtime = 2;
		// 力量实线
		explo = new TextureAtlas.AtlasRegion[8];
		line = li;
		// Only lane values 0 to 3 fill explo. With any other value, explo[0] is null when it is
		// measured below.
		if (line == 0) {
			explo[0] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx1_1P"));
			explo[1] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx1_2P"));
			explo[2] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx1_3P"));
			explo[3] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx1_4P"));
			explo[4] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx1_5P"));
			explo[5] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx1_6P"));
			explo[6] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx1_7P"));
			explo[7] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx1_8P"));
		} else if (line == 1) {
			explo[0] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx2_1P"));
			explo[1] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx2_2P"));
			explo[2] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx2_3P"));
			explo[3] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx2_4P"));
			explo[4] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx2_5P"));
			explo[5] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx2_6P"));
			explo[6] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx2_7P"));
			explo[7] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx2_8P"));
		} else if (line == 2) {
			explo[0] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx3_1P"));
			explo[1] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx3_2P"));
			explo[2] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx3_3P"));
			explo[3] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx3_4P"));
			explo[4] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx3_5P"));
			explo[5] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx3_6P"));
			explo[6] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx3_7P"));
			explo[7] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx3_8P"));
		} else if (line == 3) {
			explo[0] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx4_1P"));
			explo[1] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx4_2P"));
			explo[2] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx4_3P"));
			explo[3] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx4_4P"));
			explo[4] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx4_5P"));
			explo[5] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx4_6P"));
			explo[6] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx4_7P"));
			explo[7] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxAzyP-baik_tx4_8P"));
		}
		// Lanes 2 and 3 are drawn right of x = 240, so their frames are flipped horizontally.
		// Lanes 0 and 1 keep the source orientation.
		if (line == 2 || line == 3) {
			explo[0].flip(true, false);
			explo[1].flip(true, false);
			explo[2].flip(true, false);
			explo[3].flip(true, false);
			explo[4].flip(true, false);
			explo[5].flip(true, false);
			explo[6].flip(true, false);
			explo[7].flip(true, false);
		}
		// The unscaled size of the first frame serves as the drawing box for every line frame.
		plx = explo[0].originalWidth;
		ply = explo[0].originalHeight;
		txani = new Animation(0.06667f, explo);

		// 力量扩散
		expand = new TextureAtlas.AtlasRegion[7];
		expand[0] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_axx_1P"));
		expand[1] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_axx_2P"));
		expand[2] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_axx_3P"));
		expand[3] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_axx_4P"));
		expand[4] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_axx_5P"));
		expand[5] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_axx_6P"));
		expand[6] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_axx_7P"));
		pax = expand[0].originalWidth;
		pay = expand[0].originalHeight;

		txanip = new Animation(0.06667f, expand);
	}

	@Override
	public void act(float delta) {
		dtime += delta;

			// Both animations read the same dtime, so the line and the pulse start and advance
			// together.
			ctr = (TextureAtlas.AtlasRegion) txani.getKeyFrame(dtime);
			ctrp = (TextureAtlas.AtlasRegion) txanip.getKeyFrame(dtime);
		

		super.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Eight frames at 0.06667 s span about 0.53 s, so the 0.5 s cutoff hides the effect just
		// before the line animation ends. The seven pulse frames span about 0.47 s.
		if (dtime > 0.5f)
			return;
		if (follow != null) {
			float h = follow.getHeight();
			float y = follow.getY();
			float x = 0, px = 0;
			// Placement mirrors around x = 240. For a follow height h = 100, lane 0 gives x = 155
			// and px = 158, and lane 3 gives x = 325 and px = 322. Lanes 1 and 2 give 212 and 268
			// for both x and px.
			switch (line) {
			case 0:
				x = 240 - 0.85f * h;
				px = 240 - 0.82f * h;
				break;
			case 1:
				x = 240 - 0.28f * h;
				px = 240 - 0.28f * h;
				break;
			case 2:
				x = 240 + 0.28f * h;
				px = 240 + 0.28f * h;
				break;
			case 3:
				x = 240 + 0.85f * h;
				px = 240 + 0.82f * h;
				break;
			}
			// The effect sits 45% of the way up the followed actor. setPosition overwrites, on
			// every draw, any position set elsewhere.
			y = y + 0.45f * h;
			setPosition(x, y);
			// Both scales grow linearly with the followed height. With h = 100, the base is 0.0087
			// × 100 × 1.1 = 0.957, giving sc1 = 0.574 for the line and sc2 = 0.479 for the pulse.
			sc2 = sc1 = 0.0087f * h * 1.1f;
			sc1 *= 0.6f;
			sc2 *= 0.5f;
			Color c = batch.getColor();
			Color col = getColor();
			float alpha = col.a;
			alpha *= parentAlpha;
			batch.setColor(col.r, col.g, col.b, alpha);
			if (!MG3.getDoodle().getBad())
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			// The pulse is drawn first so the line lands on top. Subtracting half of each frame's
			// original width and height puts the computed point at the middle of its unscaled box.
			MyAtlasDrawer.drawAtlas(batch, ctrp, px - ctrp.originalWidth / 2, y
					- ctrp.originalHeight / 2, 0.5f, 0.5f, pax, pay, sc2, sc2,
					getRotation());
			MyAtlasDrawer.drawAtlas(batch, ctr, getX() - plx / 2, getY() - ply
					/ 2, 0.5f, 0.5f, plx, ply, sc1, sc1, getRotation());
			// Blending is reset to normal alpha and the tint restored even when additive mode was
			// skipped, leaving the batch as later actors expect.
			batch.setBlendFunction(GL20.GL_SRC_ALPHA,
					GL20.GL_ONE_MINUS_SRC_ALPHA);
			batch.setColor(c);
		}
	}
}
