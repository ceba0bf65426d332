/*
 * Sets up a non-looping frame animation for BaseTx1 by filling its trs array, building txani from
 * it and sizing the actor from the loaded frames.
 */
package com.qs.music.effect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.qs.music.assets.Assets;

public class TitleTx1 extends BaseTx1 {

    public TitleTx1() {
        super();
        trs = new TextureAtlas.AtlasRegion[9];
        trs[0] = Assets.assetRegion("jiemzyP-tex_beat_1P");

        trs[1] = Assets.assetRegion("jiemzyP-tex_beat_2P");
        trs[2] = Assets.assetRegion("jiemzyP-tex_beat_3P");
        trs[3] = Assets.assetRegion("jiemzyP-tex_beat_4P");
        trs[4] = Assets.assetRegion("jiemzyP-tex_beat_5P");
        trs[5] = Assets.assetRegion("jiemzyP-tex_beat_6P");
        trs[6] = Assets.assetRegion("jiemzyP-tex_beat_7P");
        trs[7] = Assets.assetRegion("jiemzyP-tex_beat_8P");

        // Each frame lasts 0.06667 s, so the eight loaded frames span about 0.53 s.
        txani = new Animation(0.06667f, trs);
        setSize(trs[0].originalWidth, trs[1].originalHeight);
        txani.setPlayMode(Animation.NORMAL);
        add = true;
    }
}
