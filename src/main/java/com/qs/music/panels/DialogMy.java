/*
 * Builds a modal yes/no dialog: a dimmed overlay plus a centred group holding a nine-patch
 * background, two text lines and YES and NO buttons. It starts invisible, untouchable, scaled to
 * 0.8 and fully transparent. The show and hide methods run scene2d actions that animate it in and
 * out and switch touch and visibility. Touching the overlay or pressing NO hides it, while YES
 * calls the empty yesclick hook that subclasses override.
 */
package com.qs.music.panels;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class DialogMy extends PanelBase {
    protected MyTextureActor black;
    protected Group mainDia;
    private MyNinePatchActor downpanel;
    MyFontLabel hint1;
    MyFontLabel hint2;
    public DialogMy() {
        setTransform(false);
        TextureAtlas.AtlasRegion reg = Assets.assetRegion("zairzyP-tongy_bs_zzP");
        // Uses a 2 by 2 pixel piece of the atlas region, offset by 2,2, as a flat texture that the
        // tint and the 480 by 800 size stretch into the overlay.
        TextureRegion reago = new TextureRegion(reg,2,2,2,2);
        black = new MyTextureActor(reago);
        black.setColor(0,0,0,0.5f);
        black.setSize(480, 800);
        // Any touch on the overlay, outside the dialog group, closes the dialog.
        black.addListener(new InputListener(){public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            hide();
            return super.touchDown(event, x, y, pointer, button);
        }});
        addActor(black);
        mainDia = new Group();
        mainDia.setOrigin(200,200);
        addActor(mainDia);
        downpanel = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-jiem_dw_bjP"));
        mainDia.addActor(downpanel);
        setSize(downpanel.getWidth(), downpanel.getHeight());
        hint1 = new MyFontLabel("test1", Assets.font());
        hint1.setAlign(5);
        hint1.setColor(172 / 255f, 209 / 255f, 238 / 255f, 1);
        hint1.setScale(4f / 3f);
        hint1.setY(260);
        mainDia.addActor(hint1);
        hint2 = new MyFontLabel("test2", Assets.font());
        hint2.setAlign(5);
        hint2.setColor(172 / 255f, 209 / 255f, 238 / 255f, 1);
        hint2.setScale(4f / 3f);
        hint2.setY(190);
        mainDia.addActor(hint2);
        // Runs before the buttons are placed because their x positions read mainDia's width; with
        // 400 by 320 the group sits at (40, 240).
        setpanelSize(400, 320);
        ButtonDialog ok = new ButtonDialog("YES"){
            public void thiclick() {
                yesclick();
                super.thiclick();
            }
        };
        ButtonDialog cancel = new ButtonDialog("NO"){
            public void thiclick() {
                noclick();
                super.thiclick();
            }
        };
        ok.setBuutonSize(150, 80);
        cancel.setBuutonSize(150, 80);
        // Centres each 150-wide button on a quarter of the group width: for 400, YES x = 100 - 75
        // = 25 and NO x = 300 - 75 = 225.
        ok.setPosition(mainDia.getWidth()/4-ok.getWidth()/2, 30);
        cancel.setPosition(mainDia.getWidth()/4*3-ok.getWidth()/2,30);
        mainDia.addActor(ok);
        mainDia.addActor(cancel);
        mainDia.setScale(0.8f);
        mainDia.setColor(1,1,1,0);
        black.setColor(0,0,0,0);
        setTouchable(Touchable.disabled);
        setVisible(false);
    }
    protected void yesclick() {
    }
    protected void noclick() {
        hide();
    }
    public void setpanelSize(float i,float j){
        mainDia.setSize(i, j);
        downpanel.setSize(i, j);
        // Centres the group in the 480 by 800 area and moves its origin to the middle so the scale
        // animation grows and shrinks from the centre.
        mainDia.setPosition((480-i)/2, (800-j)/2);
        mainDia.setOrigin(i/2,j/2);
        hint1.setX(i/2);
        hint2.setX(i/2);
    }
    public void setStr1(String str) {
        hint1.setStr(str);
    }
    public void setStr2(String str) {
        hint2.setStr(str);
    }
    protected void setpanelRegion(NinePatch region){
        downpanel.setTextureRegion(region);
    }
    public void show(){
        super.show();
        mainDia.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));
        mainDia.addAction(Actions.alpha(1, 0.1f));
        black.addAction(Actions.alpha(0.5f, 0.1f));
        addAction(Actions.touchable(Touchable.enabled));
        addAction(Actions.visible(true));
    }
    public void hide(){
        super.hide();
        mainDia.addAction(Actions.scaleTo(0.8f, 0.8f, 0.5f, Interpolation.swingIn));
        // The fade starts after 0.4 s and lasts 0.1 s, so it ends together with the 0.5 s shrink;
        // touch and visibility are switched off only then, so the closing animation stays on
        // screen.
        mainDia.addAction(Actions.sequence(Actions.delay(0.4f),Actions.alpha(0, 0.1f)));
        black.addAction(Actions.sequence(Actions.delay(0.4f),Actions.alpha(0f, 0.1f)));
        addAction(Actions.sequence(Actions.delay(0.5f),Actions.touchable(Touchable.disabled)));
        addAction(Actions.sequence(Actions.delay(0.5f),Actions.visible(false)));
    }
}
