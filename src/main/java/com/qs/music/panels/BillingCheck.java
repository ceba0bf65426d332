/*
 * Polls the billing result on every act call and, when one is present, adds result.increment gems,
 * reports a Charge event through flurry, stores the reward kind and amount in the UI data and
 * shows the reward panel. The zsfrom value in the UI data picks which ChargeSource event is
 * reported; values other than 1 to 5 report none. An ad-free result also turns ads off, and update
 * runs last.
 */
package com.qs.music.panels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.qs.doodle.Doodle;
import com.qs.music.MG3;

import java.util.HashMap;

public class BillingCheck extends Actor {
	/**
	 * Empty hook run after each handled purchase, for subclasses to override.
	 */
	protected void update() {
	}

	public void act(float delta) {
		Doodle.BillingResult.Result result = MG3.getDoodle().getBillingResult().getResult();
		if (result != null) {
			Gdx.app.error("BillingCheck", "result " + result.increment);
			MG3.getDataAll().getDataProfile().addGem(result.increment);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("Dia_Buy", "Dia_Buy" + result.increment);
			MG3.getDoodle().flurry("Charge", map);
			MG3.getDataAll().getDataUI().getkind = 1;
			MG3.getDataAll().getDataUI().getnum = result.increment;
			MG3.getPanCon().showReward(null);
			if (MG3.getDataAll().getDataUI().zsfrom == 1) {
				HashMap<String, String> maptmp = new HashMap<String, String>();
				maptmp.put("ToChargeSuccess", "LimitOfferBuySuccess");
				MG3.getDoodle().flurry("ChargeSource", maptmp);
			} else if (MG3.getDataAll().getDataUI().zsfrom == 2) {
				HashMap<String, String> maptmp = new HashMap<String, String>();
				maptmp.put("ToChargeSuccess", "ItemBuySuccess");
				MG3.getDoodle().flurry("ChargeSource", maptmp);
			} else if (MG3.getDataAll().getDataUI().zsfrom == 3) {
				HashMap<String, String> maptmp = new HashMap<String, String>();
				maptmp.put("ToChargeSuccess", "STABuySuccess");
				MG3.getDoodle().flurry("ChargeSource", maptmp);
			} else if (MG3.getDataAll().getDataUI().zsfrom == 4) {
				HashMap<String, String> maptmp = new HashMap<String, String>();
				maptmp.put("ToChargeSuccess", "SkipBuySuccess");
				MG3.getDoodle().flurry("ChargeSource", maptmp);
			} else if (MG3.getDataAll().getDataUI().zsfrom == 5) {
				HashMap<String, String> maptmp = new HashMap<String, String>();
				maptmp.put("ToChargeSuccess", "LevelItemBuySuccess");
				MG3.getDoodle().flurry("ChargeSource", maptmp);
			}
			if (result.adFree) {
				MG3.getDoodle().setAdFree();
			}
			update();
		}
	}

}
