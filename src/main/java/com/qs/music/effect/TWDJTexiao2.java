/*
 * Shows one of four directional sprite effects: a direction-specific 8-frame animation drawn over
 * a shared 7-frame burst, with both timed by one public dtime clock. The constructor argument
 * picks the frame set, the anchor point and the rotation. act advances dtime and fetches the
 * current frame of each animation. draw renders both, centered on the actor position, only while
 * dtime is at most 0.5 s, then restores standard alpha blending and the earlier batch color.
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

public class TWDJTexiao2 extends AnchorActor {

    /**
     * ctr is the current frame of the direction sprite and ctrp the current frame of the shared
     * burst; both stay null until the first act call.
     */
    public TextureAtlas.AtlasRegion ctr, ctrp;
    public Animation txani, txanip;
    public float dtime;
    TextureAtlas.AtlasRegion explo[], expand[];

    /**
     * plx/ply and pax/pay hold the original size of the first frame of each set, and every frame
     * of that set is drawn at this size.
     */
    float plx, ply, pax, pay;

    /**
     * i must be 0 to 3; any other value leaves explo full of nulls, so reading explo[0] below
     * throws a NullPointerException.
     */
    public TWDJTexiao2(int i) {
        super();
        setTouchable(Touchable.disabled);

        // Starting at 2 s is past the 0.5 s cutoff in draw, so nothing shows until dtime is set
        // back.
        dtime = 2;

        explo = new TextureAtlas.AtlasRegion[8];
        if (i == 0) {
            explo[0] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx1_1P"));
            explo[1] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx1_2P"));
            explo[2] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx1_3P"));
            explo[3] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx1_4P"));
            explo[4] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx1_5P"));
            explo[5] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx1_6P"));
            explo[6] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx1_7P"));
            explo[7] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx1_8P"));


        } else if (i == 1) {
            explo[0] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx2_1P"));
            explo[1] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx2_2P"));
            explo[2] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx2_3P"));
            explo[3] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx2_4P"));
            explo[4] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx2_5P"));
            explo[5] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx2_6P"));
            explo[6] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx2_7P"));
            explo[7] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx2_8P"));

        } else if (i == 2) {
            explo[0] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx3_1P"));
            explo[1] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx3_2P"));
            explo[2] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx3_3P"));
            explo[3] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx3_4P"));
            explo[4] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx3_5P"));
            explo[5] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx3_6P"));
            explo[6] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx3_7P"));
            explo[7] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx3_8P"));

        } else if (i == 3) {
            explo[0] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx4_1P"));
            explo[1] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx4_2P"));
            explo[2] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx4_3P"));
            explo[3] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx4_4P"));
            explo[4] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx4_5P"));
            explo[5] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx4_6P"));
            explo[6] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx4_7P"));
            explo[7] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxBzyP-tiaow_tx4_8P"));

        }

        plx = explo[0].originalWidth;
        ply = explo[0].originalHeight;

        // Eight frames at 0.06667 s span about 0.533 s. The last frame starts at about 0.467 s, so
        // the 0.5 s cutoff shows it for only about 0.033 s.
        txani = new Animation(0.06667f, explo);

        expand = new TextureAtlas.AtlasRegion[7];
        expand[0] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxtyP-tex_axx_1P"));
        expand[1] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxtyP-tex_axx_2P"));
        expand[2] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxtyP-tex_axx_3P"));
        expand[3] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxtyP-tex_axx_4P"));
        expand[4] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxtyP-tex_axx_5P"));
        expand[5] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxtyP-tex_axx_6P"));
        expand[6] = new TextureAtlas.AtlasRegion(Assets.assetRegion("youxtyP-tex_axx_7P"));

        pax = expand[0].originalWidth;
        pay = expand[0].originalHeight;

        // Seven frames at 0.06667 s end at about 0.467 s. With the default play mode the last
        // frame is then returned until draw stops at 0.5 s.
        txanip = new Animation(0.06667f, expand);

        // The four anchor points sit around (240, 192): i = 0 and 3 lie 123 to its left and right,
        // and i = 1 and 2 lie 126 above and below, each with its own rotation.
        if (i == 0) {
            setAnchorPosition(117, 192);
            setRotation(90);
        } else if (i == 1) {
            setAnchorPosition(240, 318);
            setRotation(0);
        } else if (i == 2) {
            setAnchorPosition(240, 66);
            setRotation(180);
        } else if (i == 3) {
            setAnchorPosition(363, 192);
            setRotation(270);
        }
    }

    @Override
    public void act(float delta) {
        dtime += delta;
        ctr = (TextureAtlas.AtlasRegion) txani.getKeyFrame(dtime);
        // Both animations read the same clock, so they restart together whenever dtime is reset.
        ctrp = (TextureAtlas.AtlasRegion) txanip.getKeyFrame(dtime);
        super.act(delta);
    }

    @Override
    public void draw(SpriteBatch batch, float alpha) {
        if (dtime > 0.5f)
            return;
        Color color = batch.getColor();
        Color c = getColor();
        alpha *= c.a;
        batch.setColor(c.r, c.g, c.b, alpha);
        // additive blending unless the device is flagged as bad
        if (!MG3.getDoodle().getBad()) {
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        }
        // Drawn first, so the direction sprite below is layered over it. The offset uses the
        // current frame's int originalWidth, so halving truncates; a 101-pixel frame shifts by 50.
        // The drawn size stays pax by pay at scale 0.6, with no rotation.
        MyAtlasDrawer.drawAtlas(
                batch,
                ctrp,
                getX() - ctrp.originalWidth / 2,
                getY() - ctrp.originalHeight / 2,
                .5f,
                .5f,
                pax,
                pay,
                .6f,
                .6f,
                0);

        // Centers the direction sprite on the actor position using the float first-frame size,
        // drawn at scale 0.8 and turned by the rotation set in the constructor.
        MyAtlasDrawer.drawAtlas(batch, ctr, getX() - plx / 2, getY() - ply / 2, .5f, .5f, plx, ply, .8f, .8f, getRotation());

        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        batch.setColor(color);
    }

}
