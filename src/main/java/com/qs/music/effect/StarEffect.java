/*
 * Plays a one-shot 14-frame sprite burst around an anchor point. The constructor loads the frames
 * and sets the clock past the visible window. act advances the public dtime clock, picks the
 * current frame, resizes the actor to that frame and re-applies the anchor stored by
 * setAnchorPosition. draw renders only while dtime is at most 0.47 s, and afterwards leaves the
 * batch in standard alpha blending with its earlier color.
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

public class StarEffect extends AnchorActor {
    public TextureAtlas.AtlasRegion ctr;
    public Animation txani;
    public float dtime;
    TextureAtlas.AtlasRegion[] explo;
    float anx, any;

    public StarEffect() {
        super();
        setTouchable(Touchable.disabled);
        // Starting at 2 s puts the clock beyond the 0.47 s cutoff in draw, so the effect stays
        // hidden until something sets dtime back near zero.
        dtime = 2;

        explo = new TextureAtlas.AtlasRegion[14];
        explo[0] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_1P"));
        explo[1] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_2P"));
        explo[2] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_3P"));
        explo[3] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_4P"));
        explo[4] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_5P"));
        explo[5] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_6P"));
        explo[6] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_7P"));
        explo[7] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_8P"));
        explo[8] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_9P"));
        explo[9] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_10P"));
        explo[10] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_11P"));
        explo[11] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_12P"));
        explo[12] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_13P"));
        explo[13] = new TextureAtlas.AtlasRegion(Assets.assetRegion("jiemzyP-jies_tx_14P"));

        // Fourteen frames at 0.03333 s each span about 0.4666 s, so the 0.47 s cutoff in draw
        // falls just after the last frame ends.
        txani = new Animation(0.03333f, explo);
    }

    @Override
    public void act(float delta) {
        dtime += delta;
        ctr = (TextureAtlas.AtlasRegion) txani.getKeyFrame(dtime);
        setSize(ctr.originalWidth, ctr.originalHeight);
        // Calls the parent version directly, so the stored anx/any are re-applied after each
        // resize without being rewritten.
        super.setAnchorPosition(anx, any);
        super.act(delta);
    }

    @Override
    public void setAnchorPosition(float x, float y) {
        anx = x;
        any = y;
        super.setAnchorPosition(x, y);
    }

    @Override
    public void draw(SpriteBatch batch, float alpha) {
        if (dtime > 0.47f)
            return;
        Color color = batch.getColor();
        Color c = getColor();
        alpha *= c.a;
        batch.setColor(c.r, c.g, c.b, alpha);
        // additive blending unless the device is flagged as bad
        if (!MG3.getDoodle().getBad()) {
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        }
        MyAtlasDrawer.drawAtlas(batch, ctr, getX(), getY(), anchorX, anchorY, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

        // Runs whether or not additive blending was switched on, so the batch always leaves draw
        // in standard alpha blending.
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        batch.setColor(color);
    }
}
