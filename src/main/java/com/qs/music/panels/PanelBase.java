/*
 * Base group for every panel; showing records whether show or hide ran last.
 */
package com.qs.music.panels;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class PanelBase extends Group{
    public boolean showing = false;
    public void show(){
        showing=true;
    }
    public void hide(){
        showing=false;
    }
}
