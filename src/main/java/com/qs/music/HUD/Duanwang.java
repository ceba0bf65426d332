/*
 * Builds a 450 by 450 overlay from a stretched nine-patch background with a centered image.
 * Drawing is skipped entirely while it is fully transparent or has a zero or negative scale.
 */
package com.qs.music.HUD;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.qs.music.assets.Assets;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class Duanwang extends Group {
	public Duanwang() {
		MyNinePatchActor ov = new MyNinePatchActor(
				Assets.assetNinePatch("jiemzyP-jiem_dw_bjP"));
		ov.setSize(450, 450);
		addActor(ov);
		setSize(450, 450);
		MyTextureActor dwts = new MyTextureActor(Assets.assetRegion("jiemzyP-jiem_dw_tsP"));
		dwts.setAnchorPosition(225, 225);
		addActor(dwts);
	}
	@Override
	public void draw(SpriteBatch batch,float parentAlpha) {
		// skip drawing while invisible or collapsed
		if(getColor().a<=0||getScaleX()<=0||getScaleY()<=0)
			return;
		super.draw(batch,parentAlpha);
	}
}
