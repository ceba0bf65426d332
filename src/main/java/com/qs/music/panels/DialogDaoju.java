/*
 * Tells the player they lack a prop and offers the shop: yes hides this dialog, runs the base yes
 * handling, and opens the shop with second argument 1 half a second later.
 */
package com.qs.music.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.MG3;

public class DialogDaoju extends DialogMy {
    public DialogDaoju() {
        setStr1("Not Enough Prop,");
        setStr2("buy from shop?");
    }

    @Override
    protected void yesclick() {
        hide();
        addAction(Actions.sequence(Actions.delay(.5f), new Action() {
            @Override
            public boolean act(float delta) {
                MG3.getPanCon().showShop(null,1);
                return true;
            }
        }));
        super.yesclick();
    }


}
