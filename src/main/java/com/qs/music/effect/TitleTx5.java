/*
 * Builds BaseTx1's five-frame, non-looping animation, sizes the actor from its frames and raises
 * the inherited add flag.
 */
package com.qs.music.effect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.qs.music.assets.Assets;

public class TitleTx5 extends BaseTx1 {

    public TitleTx5() {
        super();
        trs = new TextureAtlas.AtlasRegion[6];
        trs[0] = Assets.assetRegion("jiemzyP-tex_dg_1P");
        trs[1] = Assets.assetRegion("jiemzyP-tex_dg_2P");
        trs[2] = Assets.assetRegion("jiemzyP-tex_dg_3P");
        trs[3] = Assets.assetRegion("jiemzyP-tex_dg_4P");
        trs[4] = Assets.assetRegion("jiemzyP-tex_dg_5P");

        // Five frames at 0.06667 s each play out in about 0.33 s.
        txani = new Animation(0.06667f, trs);
        setSize(trs[0].originalWidth, trs[1].originalHeight);
        txani.setPlayMode(Animation.NORMAL);
        add = true;
    }

}
