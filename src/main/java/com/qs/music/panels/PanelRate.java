/*
 * Shows a rating request panel with five stars, a short note and a confirm button. The button
 * opens the rating prompt through the doodle service, plays the click sound and hides the panel.
 */
package com.qs.music.panels;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyIconNinePatchButton;
import com.qs.utils.MyTextureActor;

public class PanelRate extends Panel {
	public PanelRate() {
		setpanelSize(450, 420);

		setTitle(Assets.assetRegion("jiemzyP-pingf_bt_ztP"));

		MyTextureActor[] stars = new MyTextureActor[5];
		for (int i=0; i<5; i++) {
			stars[i] = new MyTextureActor(Assets.assetRegion("jiemzyP-pingf_xx_tbP"));
			// The stars sit at offsets -140, -70, 0, 70 and 140 from the centre, so they are
			// evenly spaced 70 units apart.
			stars[i].setAnchorPosition(getWidth()/2-140+i*70, 290);
			mainDia.addActor(stars[i]);
		}

		// The text is lowercased before it is shown.
		ratenote = new MyFontLabel("Gave us a five star rating!\nIt'll help us a lot!".toLowerCase(),
				Assets.font());
		ratenote.setScale(7 / 6f);
		ratenote.setSize(300, 100);
		ratenote.setColor(172 / 255f, 209 / 255f, 238 / 255f, 1);
		ratenote.setPosition(getWidth()/2-150, getHeight()/2-70);
		ratenote.setAlign(5);
		ratenote.setTouchable(Touchable.disabled);
		mainDia.addActor(ratenote);

		MyIconNinePatchButton rbutton = new MyIconNinePatchButton(
				Assets.assetNinePatch("quanjtyP-ann_jd_waP"),
				Assets.assetNinePatch("quanjtyP-ann_jd_axP"),
				Assets.assetRegion("jiemzyP-pingf_qd_waP"),
				Assets.assetRegion("jiemzyP-pingf_qd_axP")
		) {

			public void clicked() {
				MG3.getDoodle().showRate();
				MG3.getGame().sp.playsound("button");
				PanelRate.this.hide();
			}
		};
		rbutton.setSize(180, 85);
		rbutton.setIcup(11);rbutton.setIcupdn(6);
		rbutton.setAnchorPosition(getWidth()/2, 85);
		mainDia.addActor(rbutton);
	}

	MyFontLabel ratenote;
	int loged = 1;
}
