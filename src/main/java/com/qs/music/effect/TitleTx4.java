/*
 * Builds BaseTx1's twelve-frame, non-looping animation with the regions loaded out of numeric
 * order and a shorter frame time than the other sets.
 */
package com.qs.music.effect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.qs.music.assets.Assets;

public class TitleTx4 extends BaseTx1 {

    public TitleTx4() {
        super();
        trs = new TextureAtlas.AtlasRegion[13];
        // The slots start at frame 5 and run through 12, then wrap to frames 1 to 4, so playback
        // begins mid-sequence.
        trs[0] = Assets.assetRegion("jiemzyP-tex_hr_5P");
        trs[1] = Assets.assetRegion("jiemzyP-tex_hr_6P");
        trs[2] = Assets.assetRegion("jiemzyP-tex_hr_7P");
        trs[3] = Assets.assetRegion("jiemzyP-tex_hr_8P");

        trs[4] = Assets.assetRegion("jiemzyP-tex_hr_9P");
        trs[5] = Assets.assetRegion("jiemzyP-tex_hr_10P");
        trs[6] = Assets.assetRegion("jiemzyP-tex_hr_11P");
        trs[7] = Assets.assetRegion("jiemzyP-tex_hr_12P");

        trs[8] = Assets.assetRegion("jiemzyP-tex_hr_1P");
        trs[9] = Assets.assetRegion("jiemzyP-tex_hr_2P");
        trs[10] = Assets.assetRegion("jiemzyP-tex_hr_3P");
        trs[11] = Assets.assetRegion("jiemzyP-tex_hr_4P");

        // Twelve frames at 0.044446666 s give about 0.5334 s, the same span as eight frames at
        // 0.06667 s in the other sets.
        txani = new Animation(0.044446666f, trs);
        setSize(trs[0].originalWidth, trs[1].originalHeight);
        txani.setPlayMode(Animation.NORMAL);
        add = true;
    }

}
