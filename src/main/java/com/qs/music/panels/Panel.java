/*
 * Provides the general panel used by other panels: a dimmed overlay that closes the panel on
 * touch, and a group with a nine-patch background, a title image and, when the constructor flag is
 * true, a close button that plays a sound and hides the panel. The no-argument constructor turns
 * the close button on. setpanelSize keeps the group's top edge at y 715 and moves the title and
 * close button with the size. The show and hide methods run the same scale, fade and
 * touch/visibility actions as the yes/no dialog.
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
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyImageButton;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class Panel extends PanelBase {
    private MyTextureActor black;
    protected Group mainDia;
    private MyNinePatchActor downpanel;
    private MyTextureActor title;
    protected MyImageButton ok;
    boolean addxx = true;

    public Panel() {
        this(true);
    }

    public Panel(boolean addxx) {
        this.addxx = addxx;
        setTransform(false);
        TextureAtlas.AtlasRegion reg = Assets
                .assetRegion("zairzyP-tongy_bs_zzP");
        TextureRegion reago = new TextureRegion(reg, 2, 2, 2, 2);
        black = new MyTextureActor(reago);
        black.setColor(0, 0, 0, 0.5f);
        black.setSize(480, 800);
        black.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {
                hide();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        addActor(black);
        mainDia = new Group();
        mainDia.setOrigin(200, 200);
        addActor(mainDia);
        downpanel = new MyNinePatchActor(
                Assets.assetNinePatch("quanjtyP-tongy_fk_dbP"));
        mainDia.addActor(downpanel);
        // Takes the group size from the background's size at this point, before setpanelSize
        // changes it; subclasses that lay out against getWidth or getHeight set their own size.
        setSize(downpanel.getWidth(), downpanel.getHeight());
        if (this.addxx) {
            ok = new MyImageButton(Assets.assetRegion("jiemzyP-qiand_gb_waP"),
                    Assets.assetRegion("jiemzyP-qiand_gb_axP")) {
                public void clicked() {
                    MG3.getGame().sp.playsound("buttonback");
                    hide();
                }
            };
            this.mainDia.addActor(this.ok);
        }
        title = new MyTextureActor();
        mainDia.addActor(title);
        setpanelSize(400, 400);
        mainDia.setScale(0.8f);
        mainDia.setColor(1, 1, 1, 0);
        black.setColor(0, 0, 0, 0);
        setTouchable(Touchable.disabled);
        setVisible(false);
    }

    public void setpanelSize(float i, float j) {
        downpanel.setSize(i, j);
        // Pins the top edge at 715 whatever the height: for 400 by 400 the group goes to (40,
        // 315).
        mainDia.setPosition((480 - i) / 2, 715 - j);
        mainDia.setOrigin(i / 2, j / 2);
        title.setPosition(5, j - 60);
        // Guarded because ok is created only when addxx is true; it anchors the close button 40
        // units in from the top-right corner.
        if (this.addxx)
            this.ok.setAnchorPosition(i - 40, j - 40);
    }

    public void setTitle(TextureRegion region) {
        title.setTextureRegion(region);
    }

    protected void setpanelRegion(NinePatch region) {
        downpanel.setTextureRegion(region);
    }

    public void show() {
        super.show();
        mainDia.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut));
        mainDia.addAction(Actions.alpha(1, 0.1f));
        black.addAction(Actions.alpha(0.5f, 0.1f));
        addAction(Actions.touchable(Touchable.enabled));
        addAction(Actions.visible(true));
    }

    public void hide() {
        super.hide();
        // The group shrinks over 0.5 s and fades in the last 0.1 s of that time. Touch is disabled
        // and the panel hidden at 0.5 s.
        mainDia.addAction(Actions.scaleTo(0.8f, 0.8f, 0.5f, Interpolation.swingIn));
        mainDia.addAction(Actions.sequence(Actions.delay(0.4f), Actions.alpha(0,
                0.1f)));
        black.addAction(Actions.sequence(Actions.delay(0.4f), Actions.alpha(0f,
                0.1f)));
        addAction(Actions.sequence(Actions.delay(0.5f),
                Actions.touchable(Touchable.disabled)));
        addAction(Actions.sequence(Actions.delay(0.5f),
                Actions.visible(false)));
    }
}
