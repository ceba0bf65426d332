/*
 * Pairs an UpUI bar with a ShopPanel and links them: the bar's back and open-shop callbacks are
 * forwarded to this group, and spopen records whether the shop is open. Opsp and Opssp set spopen,
 * and the panel's hide clears it.
 */
package com.qs.music.HUD;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.qs.music.MG3;
import com.qs.music.panels.ShopPanel;

public class UPBuy extends Group {

	UpUI up1;
	ShopPanel sp; // 商店

	public boolean spopen;

	MG3 game;

	public UPBuy(int h) {
		super();

		game = (MG3) Gdx.app.getApplicationListener();

		up1 = new UpUI(h) {

			@Override
			public void houtui() {
				UPBuy.this.houtui();
				super.houtui();
			}

			protected void Openshop(int i) {
				// Records entry point 0 before opening the shop; tryskip in SongChoose2 stores 4
				// instead.
				MG3.getDataAll().getDataUI().zsfrom = 0;
				Opsp(i);
				super.Openshop(i);
			}

			@Override
			protected void showreward() {
				super.showreward();
			}

		};
		addActor(up1);

		sp = new ShopPanel() {
			public void hide() {
				Hdsp();
				super.hide();
			}
		};
		addActor(sp);

	}

	protected void Hdsp() {
		spopen = false;
	}

	protected void updateui() {
		up1.u1.update();
		up1.u2.update();
	}

	/**
	 * Runs fastcheck with the given index before showing the panel; Opssp does the same with
	 * threecheck.
	 */
	public void Opsp(int i) {
		sp.fastcheck(i);
		sp.show();
		spopen = true;
	}

	public void Opssp(int i) {
		sp.threecheck(i);
		sp.show();
		spopen = true;
	}

	public void show() {
		up1.show();
	}

	public void hide() {
		up1.hide();
	}

	/**
	 * Empty hook run before UpUI's own houtui when the bar goes back; subclasses override it.
	 */
	public void houtui() {

	}

}
