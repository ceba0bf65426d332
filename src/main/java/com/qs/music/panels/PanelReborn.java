/*
 * Builds a fixed-size panel with a title, a row of five star images, a two-line lowercase note
 * asking for a five-star rating, and one confirm button. Clicking the button calls showRate on the
 * object returned by MG3.getDoodle() and then hides this panel.
 */
package com.qs.music.panels;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyIconNinePatchButton;
import com.qs.utils.MyTextureActor;

public class PanelReborn extends Panel {
	int loged = 1;
	MyFontLabel ratenote;

	public PanelReborn() {
		setpanelSize(450, 420);
		setTitle(Assets.assetRegion("jiemzyP-pingf_bt_ztP"));

		MyTextureActor[] stars = new MyTextureActor[5];
		for (int i = 0; i < 5; i++) {
			stars[i] = new MyTextureActor(Assets.assetRegion("jiemzyP-pingf_xx_tbP"));
			// The stars are spaced 70 apart around the panel's horizontal middle: for i = 0..4 the
			// offsets are -140, -70, 0, 70 and 140.
			stars[i].setAnchorPosition(getWidth() / 2 - 140 + i * 70, 290);
			mainDia.addActor(stars[i]);
		}
		ratenote = new MyFontLabel("Gave us a five star rating!\nIt'll help us a lot!".toLowerCase(), Assets.font());
		ratenote.setScale(7.0f / 6);
		ratenote.setSize(300, 100);
		ratenote.setColor(172 / 255f, 209 / 255f, 238 / 255f, 1);
		// The label is 300 by 100, so subtracting half of each size from the panel's half width
		// and half height puts its middle at the panel's middle.
		ratenote.setPosition(getWidth() / 2 - 150, getHeight() / 2 - 50);
		ratenote.setAlign(5);
		ratenote.setTouchable(Touchable.disabled);
		mainDia.addActor(ratenote);

		MyIconNinePatchButton done = new MyIconNinePatchButton(Assets.assetNinePatch("quanjtyP-ann_jd_waP"), Assets.assetNinePatch("quanjtyP-ann_jd_axP"),
				Assets.assetRegion("jiemzyP-pingf_qd_waP"), Assets.assetRegion("jiemzyP-pingf_qd_axP")) {
			@Override
			public void clicked() {
				// showRate is called before hide, so the rating request starts while the panel is
				// still on screen.
				MG3.getDoodle().showRate();
				PanelReborn.this.hide();
			}
		};
		done.setSize(180, 85);
		done.setIcup(11);
		done.setIcupdn(6);
		done.setAnchorPosition(getWidth() / 2, 85);
		mainDia.addActor(done);
	}

}
