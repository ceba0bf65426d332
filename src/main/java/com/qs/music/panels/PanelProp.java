/*
 * Shows six item rows that can be checked and a play button. Play spends one life, records which
 * items were chosen and reports them, or opens the no-lives dialog when no lives are left.
 */
package com.qs.music.panels;

import com.qs.music.HUD.DaojuChoose2;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyIconNinePatchButton;

import java.util.HashMap;

public class PanelProp extends Panel {
	public PanelProp() {
		setpanelSize(450, 675);
		mainDia.setPosition(15, 85);

		setTitle(Assets.assetRegion("jiemzyP-daoj_ck_btP"));

		for (int i=0; i<6; i++) {
			dc2s[i] = new DaojuChoose2(i) {};
			// The rows sit 80 units apart, from y 520 down to 120.
			dc2s[i].setPosition(10, 520 - i * 80);
			mainDia.addActor(dc2s[i]);
		}

		play = new MyIconNinePatchButton(
				Assets.assetNinePatch("quanjtyP-ann_jdf_waP"),
				Assets.assetNinePatch("quanjtyP-ann_jd_axP"),
				Assets.assetRegion("jiemzyP-daoj_ks_waP"),
				Assets.assetRegion("jiemzyP-daoj_ks_axP")
		) {

			public void clicked() {
				MG3.getGame().sp.playsound("button");
				tryplay();
			}
		};
		play.setSize(205, 90);
		play.setAnchorXPosition(225);
		play.setY(20);
		play.setIcup(13);
		play.setIcupdn(11);
		mainDia.addActor(play);
	}

	protected void tryplay() {
		if(MG3.getDataAll().getDataProfile().lifeNum > 0) {
			// The life is taken before play records the choices.
			MG3.getDataAll().getDataProfile().addLife(-1);
			play();
		} else
			MG3.getPanCon().showNoTil(null);
	}

	protected void play() {
		HashMap map = new HashMap();
		for(int i=0; i<6; i++) {
			if(dc2s[i].ck) {
				MG3.getDataAll().getDataUI().djchoose[i] = 1;
				// The same key is used each time, so the map ends up holding only the last checked
				// index. With rows 1 and 3 checked it holds "3".
				map.put("PropUse", i + "");
			} else
				MG3.getDataAll().getDataUI().djchoose[i] = 0;
		}
		MG3.getDoodle().flurry("Store", map);
	}

	public void show() {
		// The loop starts at 1, so row 0 keeps its previous checked state.
		for(int i=1; i<6; i++)
			dc2s[i].uncheck();
		super.show();
	}

	public DaojuChoose2[] dc2s = new DaojuChoose2[6];
	MyIconNinePatchButton play;
}
