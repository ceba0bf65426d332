/*
 * Plays a looping eight-frame sprite animation as an untouchable actor that is drawn only while
 * the public show flag is set. The constructor builds the frames and sizes the actor from the
 * first frame. act advances the elapsed time and stores the current frame in ctr. draw renders
 * that frame with the actor's tint, using additive blending unless getBad() returns true.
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

public class AZTexiao extends AnchorActor {
	TextureAtlas.AtlasRegion[] explo;

	public Animation txani;
	public float dtime;
	public TextureAtlas.AtlasRegion ctr;

	public boolean show = false;

	public AZTexiao() {
		setTouchable(Touchable.disabled);
		// 力量光点
		explo = new TextureAtlas.AtlasRegion[8];
		explo[0] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_azx_1P"));
		explo[1] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_azx_2P"));
		explo[2] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_azx_3P"));
		explo[3] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_azx_4P"));
		explo[4] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_azx_5P"));
		explo[5] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_azx_6P"));
		explo[6] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_azx_7P"));
		explo[7] = new TextureAtlas.AtlasRegion(
				Assets.assetRegion("youxtyP-tex_azx_8P"));

		// Each frame lasts 0.06667 s, so one pass through the eight frames takes about 0.53 s.
		// LOOP wraps dtime, so the ever-growing total keeps cycling through the frames instead of
		// sticking on the last one.
		txani = new Animation(0.06667f, explo);
		txani.setPlayMode(Animation.LOOP);
		setSize(explo[0].originalWidth, explo[0].originalHeight);
	}

	@Override
	public void act(float delta) {
		dtime += delta;
		ctr = (TextureAtlas.AtlasRegion) txani.getKeyFrame(dtime);
		super.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(!show)return;
		Color c = batch.getColor();
		Color col = getColor();
		float alpha = col.a;
		alpha *= parentAlpha;
		batch.setColor(col.r, col.g, col.b, alpha);
		if(!MG3.getDoodle().getBad()){
			// Additive blending is skipped when getBad() returns true. Either way, the blend
			// function is then reset to normal alpha and the saved tint restored, so later actors
			// in the same batch draw as usual.
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		}
		MyAtlasDrawer.drawAtlas(batch, ctr, getX(), getY(), anchorX,
				anchorY, getWidth(),getHeight(), getScaleX(),
				getScaleY(), getRotation());
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		batch.setColor(c);
	}
}
