/*
 * Offers the diamond shop when the player lacks diamonds. On yes it logs which screen sent the
 * player, hides the dialog, runs the base yes handling, and opens the shop with second argument 0
 * half a second later.
 */
package com.qs.music.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.MG3;

import java.util.HashMap;

public class DialogDia extends DialogMy {
    public DialogDia() {
        setStr1("Lack diamonds,");
        setStr2("buy now?");
    }

    @Override
    protected void yesclick() {
        // DataUI.zsfrom tells which purchase ran short. Values 1 to 5 each log a ChargeSource
        // event with their own ToCharge label; any other value logs nothing but still opens the
        // shop.
        if (MG3.getDataAll().getDataUI().zsfrom == 1) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ToCharge", "LimitOfferBuy");
            MG3.getDoodle().flurry("ChargeSource", map);
        } else if (MG3.getDataAll().getDataUI().zsfrom == 2) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ToCharge", "ItemBuy");
            MG3.getDoodle().flurry("ChargeSource", map);
        } else if (MG3.getDataAll().getDataUI().zsfrom == 3) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ToCharge", "STABuy");
            MG3.getDoodle().flurry("ChargeSource", map);
        } else if (MG3.getDataAll().getDataUI().zsfrom == 4) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ToCharge", "SkipBuy");
            MG3.getDoodle().flurry("ChargeSource", map);
        } else if (MG3.getDataAll().getDataUI().zsfrom == 5) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ToCharge", "LevelItemBuy");
            MG3.getDoodle().flurry("ChargeSource", map);
        }
        hide();
        // Returning true ends the action after its first run, so the shop opens once.
        addAction(Actions.sequence(Actions.delay(.5f), new Action() {
            @Override
            public boolean act(float delta) {
                MG3.getPanCon().showShop(null,0);
                return true;
            }
        }));
        super.yesclick();
    }


}
