package com.qs.music.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.qs.music.MG3;

/**
 * Out-of-lives prompt. YES closes it and opens the shop on tab 2.
 */
public class DialogTil extends DialogMy {
    public DialogTil() {
        super();
        this.setStr1("Out of lives,");
        this.setStr2("buy now?");
    }
    
    protected void yesclick() {
        hide();
        // open the shop from the next act step instead of immediately
        addAction(new Action() {
            public boolean act(float delta) {
                MG3.getPanCon().showShop(null, 2);
                return true;
            }
        });
        super.yesclick();
    }
}
