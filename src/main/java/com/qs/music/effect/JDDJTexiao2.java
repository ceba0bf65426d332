/*
 * Draws a short hit effect at the actor's own position: a line animation picked by the lane index,
 * plus a spreading pulse, both centred on the actor and scaled by its own scale. The constructor
 * loads the frames, and act advances dtime and selects both current frames. draw renders them only
 * while dtime is at most 0.5 s. dtime starts at 2, so nothing shows until other code sets it back
 * to 0.5 or less, for example to 0 to replay from the first frame.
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
import com.qs.utils.AnchorActor;
import com.qs.utils.MyAtlasDrawer;

public class JDDJTexiao2 extends AnchorActor {
	// 力量实线
	TextureAtlas.AtlasRegion[] explo, expand;
	// 力量振波
	public Animation txani, txanip;
	public float dtime;
	public TextureAtlas.AtlasRegion ctr, ctrp;
	float plx, ply, pax, pay;
	int line;

	public JDDJTexiao2(int li) {
		line = li;
		setTouchable(Touchable.disabled);
		dtime = 2;
		// 力量实线
		explo = new TextureAtlas.AtlasRegion[8];
		// Only lane values 0 to 3 fill explo. With any other value, explo[0] is null when it is
		// measured below.
		if (line == 0) {
			explo[0] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx1_1P"));
			explo[1] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx1_2P"));
			explo[2] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx1_3P"));
			explo[3] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx1_4P"));
			explo[4] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx1_5P"));
			explo[5] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx1_6P"));
			explo[6] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx1_7P"));
			explo[7] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx1_8P"));
		} else if (line == 1) {
			explo[0] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx2_1P"));
			explo[1] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx2_2P"));
			explo[2] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx2_3P"));
			explo[3] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx2_4P"));
			explo[4] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx2_5P"));
			explo[5] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx2_6P"));
			explo[6] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx2_7P"));
			explo[7] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx2_8P"));
		} else if (line == 2) {
			explo[0] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx3_1P"));
			explo[1] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx3_2P"));
			explo[2] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx3_3P"));
			explo[3] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx3_4P"));
			explo[4] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx3_5P"));
			explo[5] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx3_6P"));
			explo[6] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx3_7P"));
			explo[7] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx3_8P"));
		} else if (line == 3) {
			explo[0] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx4_1P"));
			explo[1] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx4_2P"));
			explo[2] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx4_3P"));
			explo[3] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx4_4P"));
			explo[4] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx4_5P"));
			explo[5] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx4_6P"));
			explo[6] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx4_7P"));
			explo[7] = new TextureAtlas.AtlasRegion(
					Assets.assetRegion("youxCzyP-jingd_tx4_8P"));
		}
		// Here lanes 0 and 1 are flipped and lanes 2 and 3 keep the source orientation, the
		// reverse of HKDJTexiao2.
		if (line == 0 || line == 1) {
			explo[0].flip(true, false);
			explo[1].flip(true, false);
			explo[2].flip(true, false);
			explo[3].flip(true, false);
			explo[4].flip(true, false);
			explo[5].flip(true, false);
			explo[6].flip(true, false);
			explo[7].flip(true, false);
		}
		// Sizes come from the packed region width and height rather than the original size, so
		// whitespace stripped during packing is not part of the drawing box.
		plx = explo[0].getRegionWidth();
		ply = explo[0].getRegionHeight();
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
		pax = expand[0].getRegionWidth();
		pay = expand[0].getRegionHeight();

		txanip = new Animation(0.06667f, expand);
	}

	@Override
	public void act(float delta) {
		dtime += delta;
		// Both animations are read at the same dtime. With the default play mode, a time past the
		// end keeps returning the last frame.
		ctr = (TextureAtlas.AtlasRegion) txani.getKeyFrame(dtime);
		ctrp = (TextureAtlas.AtlasRegion) txanip.getKeyFrame(dtime);
		super.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// At dtime 0.5, the line animation is on its eighth frame (0.5 / 0.06667 ≈ 7.5, index 7).
		// The pulse, with only seven frames, has held its last frame since about 0.47 s.
		if (dtime > 0.5f)
			return;
		Color c = batch.getColor();
		Color col = getColor();
		float alpha = col.a;
		alpha *= parentAlpha;
		batch.setColor(col.r, col.g, col.b, alpha);
		if (!MG3.getDoodle().getBad())
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		// Offsetting by half the frame box makes getX() and getY() mark the centre. The pulse goes
		// first so the line is drawn over it.
		MyAtlasDrawer.drawAtlas(batch, ctrp, getX() - pax / 2, getY() - pay / 2,
				0.5f, 0.5f, pax, pay, getScaleX(), getScaleY(), getRotation());
		MyAtlasDrawer.drawAtlas(batch, ctr, getX() - plx / 2, getY() - ply / 2,
				0.5f, 0.5f, plx, ply, getScaleX(), getScaleY(), getRotation());
		// The batch returns to normal alpha blending and its saved tint whether or not additive
		// mode was used.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		batch.setColor(c);
	}
}
