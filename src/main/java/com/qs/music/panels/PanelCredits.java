/*
 * Shows a credits panel with ten centred text lines: five tinted heading lines at even indices,
 * each followed by its names line. It uses the close-button panel from the default constructor and
 * sizes both the background and itself to 450 by 570.
 */
package com.qs.music.panels;

import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;

public class PanelCredits extends Panel {
    public PanelCredits() {
        this.setpanelSize(450, 570);
        // The group's own size is set explicitly because the label positions below are computed
        // from getWidth and getHeight.
        this.setSize(450, 570);
        MyFontLabel labels[] = new MyFontLabel[10];
        for (int i = 0; i < 10; i++) {
            labels[i] = new MyFontLabel("", Assets.font());
            labels[i].setAlign(2);
            this.mainDia.addActor(labels[i]);
        }
        labels[0].setColor(172 / 255f, 209 / 255f, 238 / 255f, 1);
        labels[2].setColor(172 / 255f, 209 / 255f, 238 / 255f, 1);
        labels[4].setColor(172 / 255f, 209 / 255f, 238 / 255f, 1);
        labels[6].setColor(172 / 255f, 209 / 255f, 238 / 255f, 1);
        labels[8].setColor(172 / 255f, 209 / 255f, 238 / 255f, 1);
        // Each heading sits 30 units above its names line, and each pair sits 90 below the
        // previous one: label 0 at y 440, label 1 at 410, label 2 at 350, down to label 9 at 50.
        labels[0].setPosition(this.getWidth() / 2, this.getHeight() - 20 - 110);
        labels[1].setPosition(this.getWidth() / 2, this.getHeight() - 20 - 95 - 45);
        labels[2].setPosition(this.getWidth() / 2, this.getHeight() - 20 - 110 - 90);
        labels[3].setPosition(this.getWidth() / 2, this.getHeight() - 20 - 95 - 135);
        labels[4].setPosition(this.getWidth() / 2, this.getHeight() - 20 - 110 - 180);
        labels[5].setPosition(this.getWidth() / 2, this.getHeight() - 20 - 95 - 225);
        labels[6].setPosition(this.getWidth() / 2, this.getHeight() - 20 - 110 - 270);
        labels[7].setPosition(this.getWidth() / 2, this.getHeight() - 20 - 95 - 315);
        labels[8].setPosition(this.getWidth() / 2, this.getHeight() - 20 - 110 - 360);
        labels[9].setPosition(this.getWidth() / 2, this.getHeight() - 20 - 95 - 405);
        labels[0].setStr("PRODUCT MANAGER");
        labels[1].setStr("ALEX REED");
        labels[2].setStr("ENGINEER");
        labels[3].setStr("JORDAN PIKE");
        labels[4].setStr("ARTIST");
        labels[5].setStr("SAM T, KLM");
        labels[6].setStr("QUALITY ASSURANCE");
        labels[7].setStr("RILEY MOSS");
        labels[8].setStr("SPECIAL THANKS");
        labels[9].setStr("NOVA , PIXEL , QRT , DELTA");
    }
}
