/*
 * Reports a stamina limit increase, reading DataUI.tilup each time it is shown so the amount
 * matches the latest change.
 */
package com.qs.music.panels;

import com.qs.music.MG3;

public class DialogGetTil extends Dialog2My {
    public DialogGetTil() {
        setStr1("stamine limit");
        setStr2("");
    }

    @Override
    public void show() {
        setStr2("increaseed by "+MG3.getDataAll().getDataUI().tilup);
        super.show();
    }
}
