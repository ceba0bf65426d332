/*
 * Builds a three-tab shop panel whose tab pages (ShopDia, ShopDao, ShopTil) sit side by side 435
 * apart at x 13, 448 and 883. threecheck selects a tab by toggling the tab buttons, moving an
 * underline marker and sliding all three pages 435 per tab over 0.2 s. fastcheck does the same
 * placement at once, after cancelling any running moves. Tab clicks and horizontal flings both go
 * through threecheck. The field checked records the current tab for flings, and status exposes it
 * publicly.
 */
package com.qs.music.panels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyCheckNine;
import com.qs.utils.MyTextureActor;

public class ShopPanel extends Panel {
	int loged = 1;
	MG3 game = (MG3) Gdx.app.getApplicationListener();
	Color tc, zc;
	/**
	 * Last tab requested through threecheck or fastcheck; a value outside 0..2 is stored but
	 * changes nothing else.
	 */
	public int status = 0;
	int checked = 0;
	/**
	 * Gem and life counts are copied once when the panel is built; nothing here refreshes them.
	 */
	int zsn = MG3.getDataAll().getDataProfile().gemNum;
	int tln = MG3.getDataAll().getDataProfile().lifeNum;
	MyCheckNine dia, dao, til;
	ShopDia sdia;
	public ShopDao sdao;
	ShopTil stil;
	MyTextureActor jt;

	public ShopPanel() {
		setpanelRegion(Assets.assetNinePatch("jiemzyP-tongy_sdx_dbP"));
		setpanelSize(450, 600);
		setTitle(Assets.assetRegion("jiemzyP-shangd_bt_ztP"));

		dia = new MyCheckNine(Assets.assetNinePatch("jiemzyP-xiaf_zq_wxP"), Assets.assetNinePatch("jiemzyP-xiaf_zq_xzP"), Assets.assetRegion("jiemzyP-shangd_zs_axP"),
				Assets.assetRegion("jiemzyP-shangd_zs_waP")) {
			@Override
			public void clicked() {
				// Only the first tab writes zsfrom = 0 into the UI data before switching.
				MG3.getDataAll().getDataUI().zsfrom = 0;
				threecheck(0);
				MG3.getGame().sp.playsound("switch");
			}

		};
		dia.setSize(105, 45);
		dia.setPosition(105, 474);
		mainDia.addActor(dia);

		dao = new MyCheckNine(Assets.assetNinePatch("jiemzyP-xiaf_zq_wxP"), Assets.assetNinePatch("jiemzyP-xiaf_zq_xzP"), Assets.assetRegion("jiemzyP-shangd_dj_axP"),
				Assets.assetRegion("jiemzyP-shangd_dj_waP")) {
			@Override
			public void clicked() {
				threecheck(1);
				MG3.getGame().sp.playsound("switch");
			}
		};
		dao.setSize(105, 45);
		dao.setPosition(215, 474);
		mainDia.addActor(dao);

		til = new MyCheckNine(Assets.assetNinePatch("jiemzyP-xiaf_zq_wxP"), Assets.assetNinePatch("jiemzyP-xiaf_zq_xzP"), Assets.assetRegion("jiemzyP-shangd_tl_axP"),
				Assets.assetRegion("jiemzyP-shangd_tl_waP")) {
			@Override
			public void clicked() {
				threecheck(2);
				MG3.getGame().sp.playsound("switch");
			}
		};
		til.setSize(105, 45);
		til.setPosition(325, 474);
		mainDia.addActor(til);

		sdia = new ShopDia();
		sdao = new ShopDao() {
		};
		stil = new ShopTil() {
		};

		// The visible page sits at x 13; the next page is 435 to the right (448) and the one after
		// at 883.
		sdia.setPosition(13, 12);
		sdao.setPosition(448, 12);
		stil.setPosition(883, 12);

		mainDia.addActor(sdia);
		mainDia.addActor(sdao);
		mainDia.addActor(stil);

		// horizontal swipes switch between the three tabs
		addListener(new ActorGestureListener() {
			@Override
			public void fling(InputEvent event, float velocityX, float velocityY, int button) {
				// A fling faster than 1000 to the right goes back one tab, and one faster than
				// 1000 to the left goes forward; the tab stays within 0..2. For example, velocityX
				// = -1500 on tab 0 raises checked to 1 and calls threecheck(1).
				if (velocityX > 1000) {
					if (checked > 0) {
						checked--;
						threecheck(checked);
					}
				} else if (velocityX < -1000) {
					if (checked < 2) {
						checked++;
						threecheck(checked);
					}
				}
				super.fling(event, velocityX, velocityY, button);
			}
		});

		jt = new MyTextureActor(Assets.assetRegion("jiemzyP-xiaf_zq_jtP"));

		jt.setSize(105, 5);
		jt.setAnchorPosition(105, 474 - 2);
		mainDia.addActor(jt);
	}

	/**
	 * Sets both status and checked, checks one tab and unchecks the other two, then queues moves
	 * for the marker and all three pages.
	 */
	public void threecheck(int status) {
		this.status = status;
		if (status == 0) {
			checked = 0;
			dia.check();
			dao.uncheck();
			til.uncheck();
			// moveTo without a duration moves the marker to its new position on the next act,
			// while the pages slide over 0.2 s.
			jt.addAction(Actions.moveTo(105, 474 - 4));
			sdia.addAction(Actions.moveTo(13, 12, 0.2f, Interpolation.sine));
			sdao.addAction(Actions.moveTo(448, 12, 0.2f, Interpolation.sine));
			stil.addAction(Actions.moveTo(883, 12, 0.2f, Interpolation.sine));

		} else if (status == 1) {
			checked = 1;
			dia.uncheck();
			dao.check();
			til.uncheck();
			jt.addAction(Actions.moveTo(215, 474 - 4));
			// -422 is the left edge of the pages' draw range, so the first page is still drawn,
			// clipped, just off to the left.
			sdia.addAction(Actions.moveTo(-422, 12, 0.2f, Interpolation.sine));
			sdao.addAction(Actions.moveTo(13, 12, 0.2f, Interpolation.sine));
			stil.addAction(Actions.moveTo(448, 12, 0.2f, Interpolation.sine));

		} else if (status == 2) {
			checked = 2;
			dia.uncheck();
			dao.uncheck();
			til.check();
			jt.addAction(Actions.moveTo(325, 474 - 4));
			// Two tabs away the first page reaches -857, beyond -422, and its draw is skipped.
			sdia.addAction(Actions.moveTo(-857, 12, 0.2f, Interpolation.sine));
			sdao.addAction(Actions.moveTo(-422, 12, 0.2f, Interpolation.sine));
			stil.addAction(Actions.moveTo(13, 12, 0.2f, Interpolation.sine));

		}
	}

	public void fastcheck(int status) {
		// Clears queued actions on the panel itself and on each moved actor, so an unfinished
		// slide from threecheck cannot move them again after the jump. Any other action running on
		// the panel is dropped as well.
		clearActions();
		jt.clearActions();
		sdia.clearActions();
		sdao.clearActions();
		stil.clearActions();
		this.status = status;
		if (status == 0) {
			checked = 0;
			dia.check();
			dao.uncheck();
			til.uncheck();
			jt.setPosition(105, 474 - 4);
			sdia.setPosition(13, 12);
			sdao.setPosition(448, 12);
			stil.setPosition(883, 12);

		} else if (status == 1) {
			checked = 1;
			dia.uncheck();
			dao.check();
			til.uncheck();
			jt.setPosition(215, 474 - 4);
			sdia.setPosition(-422, 12);
			sdao.setPosition(13, 12);
			stil.setPosition(448, 12);

		} else if (status == 2) {
			checked = 2;
			dia.uncheck();
			dao.uncheck();
			til.check();
			jt.setPosition(325, 474 - 4);
			sdia.setPosition(-857, 12);
			sdao.setPosition(-422, 12);
			stil.setPosition(13, 12);

		}
	}

}
