/*
 * Shows a fixed limit-received message, moving the first line to y = 270 and blanking the second
 * on every show.
 */
package com.qs.music.panels;

public class DialogLimit extends Dialog2My {
    public DialogLimit() {
        setStr1("you recieve the limit");
        setStr2("");
    }

    @Override
    public void show() {
        hint1.setY(270);
        setStr2("");
        super.show();
    }
}
