/*
 * Shows a one-time offer panel with a countdown to the deadline stored in the doodle data, and a
 * button that trades gems for a random item bundle. act reformats the remaining time on each frame
 * and passes it to the timer label through updatetime. trybuy either pays out and ends the offer,
 * or opens the no-gems dialog when the player has fewer than 100 gems.
 */
package com.qs.music.panels;

import com.badlogic.gdx.Gdx;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.buttons.TemaiBuy;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyTextureActor;

import java.util.Random;

public class PanelLimit extends Panel {
	public PanelLimit() {
		// Field initializers run before this body, so the Long.MAX_VALUE default is replaced here.
		// The deadline is in milliseconds and is read only once.
		limtim = MG3.getDataAll().getDataDoodle().limittime;

		setpanelSize(450, 500);

		setTitle(Assets.assetRegion("jiemzyP-tem_bt_ztP"));

		MyFontLabel str = new MyFontLabel("PURCHASE LIMITATION ONCE", Assets.font());
		str.setScale(1.2f);
		str.setSize(300, 50);
		str.setColor(178 / 255f, 205 / 255f, 235 / 255f, 1);
		str.setAlign(5);
		str.setAnchorPosition(getWidth() / 2, 392);
		mainDia.addActor(str);

		MyTextureActor sz = new MyTextureActor(
				Assets.assetRegion("jiemzyP-tem_sz_tbP"));
		sz.setAnchorPosition(getWidth() / 2 - str.getWidth()/2, 392);

		timer = new MyFontLabel("23:59:59", Assets.font());
		timer.setScale(1.2f);
		timer.setSize(170, 50);
		timer.setColor(178 / 255f, 205 / 255f, 235 / 255f, 1);
		timer.setAlign(5);
		// These two calls place the icon left of centre and the timer right of centre on the same
		// row.
		sz.setAnchorPosition(getWidth() / 2 - timer.getWidth()/2, 338);
		timer.setAnchorPosition(getWidth() / 2 + sz.getWidth()/2, 338);
		mainDia.addActor(timer);
		mainDia.addActor(sz);

		MyTextureActor zs = new MyTextureActor(
				Assets.assetRegion("jiemzyP-tem_zs_tbP"));
		zs.setY(233);
		zs.setAnchorXPosition(getWidth() / 2);
		mainDia.addActor(zs);

		MyTextureActor dj = new MyTextureActor(
				Assets.assetRegion("jiemzyP-tem_dj_tbP"));
		dj.setY(135);
		dj.setAnchorXPosition(getWidth() / 2);
		mainDia.addActor(dj);

		TemaiBuy zsbut = new TemaiBuy() {
			protected void thiclick() {
				trybuy();
				super.thiclick();
			}

		};
		zsbut.setX(getWidth() / 2 - zsbut.getWidth() / 2);
		zsbut.setY(35);
		mainDia.addActor(zsbut);
	}

	@Override
	public void act(float delta) {
		if (counting) {
			long nowtime=System.currentTimeMillis()/1000;
			// Whole seconds left. For example, 3725 gives 62 minutes, so hour 1, minute 2, second
			// 5 and "1:02:05".
			long lefttime=(limtim/1000)-nowtime;
			if (lefttime<0){
				// This call repeats on each frame for as long as lefttime stays negative.
				MG3.getDataAll().getDataDoodle().limitEnd();
			}
			long time=lefttime/60;
			long hour=time/60;
			long minute= time % 60;
			long second=lefttime % 60;
			String sh=hour+"";
			String sm= minute +"";
			String ss=second+"";
			if (sm.length()<2){
				sm="0"+sm;
			}
			if (ss.length()<2){
				ss="0"+ss;
			}
			// Negative parts from an expired offer are shown as zero. For example, -65 seconds
			// gives minute -1 and second -5, which displays as "0:00:00".
			timeText = (hour<0 ? "0" : sh) + ":" + (minute<0 ? "00" : sm) + ":" + (second<0 ? "00" : ss);
			updatetime(timeText);
		}
		super.act(delta);
	}

	protected void trybuy() {
		if (MG3.getDataAll().getDataProfile().gemNum >= 100) {
			MG3.getDataAll().getDataUI().getkind=4;
			MG3.getDataAll().getDataUI().getnum=120;
			Random r = MG3.getRandom();
			int rc;
			int i;

			for(i=0; i<6; i++)
				MG3.getDataAll().getDataUI().djnum[i] = 0;

			// There are 18 draws over 0..38: 6 values give item 1, 9 give 2, 10 give 3, 10 give 4
			// and 4 give 5. Index 0 is never incremented, so it stays at 0.
			for(i=0; i<18; i++) {
				rc = r.nextInt(39);
				int n = rc < 6 ? 1 :
						(rc < 15 ? 2 :
								(rc < 25 ? 3 : (rc < 35 ? 4 : (rc < 39 ? 5 : 1))));
				MG3.getDataAll().getDataUI().djnum[n] += 1;
			}


			for (i = 0; i < 6; i++)
				MG3.getDataAll().getDataProfile().addItem(
						i, MG3.getDataAll().getDataUI().djnum[i]);

			MG3.getPanCon().showReward(null);
			MG3.getDataAll().getDataProfile().addGem(20);
			MG3.getDataAll().getDataDoodle().limitEnd();
			hide();
		} else {
			MG3.getDataAll().getDataUI().zsfrom=1;
			MG3.getPanCon().showNodia(null);
		}
	}

	public void updatetime(String s) {
		if (timer != null) {
			timer.setStr(s);
		}
	}

	MyFontLabel timer;
	int loged = 1;
	long limtim = Long.MAX_VALUE;
	boolean counting=true;
	MG3 game;
	{ game = (MG3) Gdx.app.getApplicationListener(); }

	protected String timeText;
}
