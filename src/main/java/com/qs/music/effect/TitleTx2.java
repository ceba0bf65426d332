/*
 * Fills BaseTx1's trs with twelve sequentially numbered regions, builds the once-through txani
 * from them, sizes the actor and raises the inherited add flag.
 */
package com.qs.music.effect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.qs.music.assets.Assets;

public class TitleTx2 extends BaseTx1 {

    public TitleTx2() {
        super();
        trs = new TextureAtlas.AtlasRegion[13];
        trs[0] = Assets.assetRegion("jiemzyP-tex_piano_1P");
        trs[1] = Assets.assetRegion("jiemzyP-tex_piano_2P");
        trs[2] = Assets.assetRegion("jiemzyP-tex_piano_3P");
        trs[3] = Assets.assetRegion("jiemzyP-tex_piano_4P");
        trs[4] = Assets.assetRegion("jiemzyP-tex_piano_5P");
        trs[5] = Assets.assetRegion("jiemzyP-tex_piano_6P");
        trs[6] = Assets.assetRegion("jiemzyP-tex_piano_7P");
        trs[7] = Assets.assetRegion("jiemzyP-tex_piano_8P");
        trs[8] = Assets.assetRegion("jiemzyP-tex_piano_9P");
        trs[9] = Assets.assetRegion("jiemzyP-tex_piano_10P");
        trs[10] = Assets.assetRegion("jiemzyP-tex_piano_11P");
        trs[11] = Assets.assetRegion("jiemzyP-tex_piano_12P");

        // At 0.06667 s per frame, the twelve loaded frames span about 0.8 s, longer than the 0.53
        // s of the eight-frame sets.
        txani = new Animation(0.06667f, trs);
        // The bounds take frame 0's width and frame 1's height, so they fit every frame only when
        // all frames share one size.
        setSize(trs[0].originalWidth, trs[1].originalHeight);
        txani.setPlayMode(Animation.NORMAL);
        add = true;
    }
}
