/*
 * Shows what the player has just received, read from the shared DataUI record: a single icon with
 * a count, a limit increase, or a row of item icons with count badges. show() detaches the
 * previous actors, builds the layout for DataUI.getkind and then opens through Dialog2My. Kind 4
 * is a two-step display: it shows diamonds first, switches the shared kind to 3 and sets
 * showagain. The overridden hide() then reopens the dialog half a second later with the item row
 * from djnum.
 */
package com.qs.music.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyTextureActor;

public class DialogGetReward extends Dialog2My {
    public DialogGetReward() {
        setStr1("you have recieved");
        setStr2("");
    }

    /**
     * The current single icon is kept as a field so clr() can detach it on the next show().
     */
    MyTextureActor getone;
    MyTextureActor[] getsix = new MyTextureActor[6];
    MyTextureActor[] dot = new MyTextureActor[6];
    MyFontLabel[] num = new MyFontLabel[6];
    /**
     * Set only by the kind 4 branch and cleared by hide(), so the second pass happens once per
     * reward.
     */
    boolean showagain = false;

    @Override
    public void show() {
        clr();
        // This also cancels a delayed show() still pending from hide(), so a reopen never stacks
        // on top of one that is already queued.
        clearActions();
        mainDia.clearActions();//防止快速多次点击会出现已经变大了
        black.clearActions();
        hint2.setStr("");
        hint2.setColor(1, 1, 1, 1);
        if (MG3.getDataAll().getDataUI().getkind == 1) {//一个钻石
            setStr2("x" + MG3.getDataAll().getDataUI().getnum);
            hint2.setX(mainDia.getWidth() / 2 + 10);
            hint2.setScale(1.5f);
            hint2.setAlign(4);
            getone = new MyTextureActor(Assets.assetRegion("jiemzyP-shangd_zs_tbP"));
            getone.setAnchorPosition(mainDia.getWidth() / 2 - getone.getWidth() / 2, hint2.getY());
            mainDia.addActor(getone);
        }
        if (MG3.getDataAll().getDataUI().getkind == 2) {//一个体力
            setStr2("x" + MG3.getDataAll().getDataUI().getnum);
            hint2.setX(mainDia.getWidth() / 2 + 10);
            hint2.setScale(1.5f);
            hint2.setAlign(4);
            getone = new MyTextureActor(Assets.assetRegion("jiemzyP-shangd_sd_tbP"));
            getone.setAnchorPosition(mainDia.getWidth() / 2 - getone.getWidth() / 2, hint2.getY());
            mainDia.addActor(getone);
        } else if (MG3.getDataAll().getDataUI().getkind == 3) {//多个道具
            int i;
            int xcn = 0;
            // Items are packed in djnum order and zero counts are skipped; after a kind 10
            // purchase in DialogConfirm, djnum holds the ten rolled items.
            for (i = 0; i < 6; i++) {
                if (MG3.getDataAll().getDataUI().djnum[i] > 0) {
                    switch (i) {
                        case 0:
                            getsix[xcn] = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_1P"));
                            break;
                        case 1:
                            getsix[xcn] = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_5P"));
                            break;
                        case 2:
                            getsix[xcn] = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_3P"));
                            break;
                        case 3:
                            getsix[xcn] = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_2P"));
                            break;
                        case 4:
                            getsix[xcn] = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_4P"));
                            break;
                        case 5:
                            getsix[xcn] = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_6P"));
                            break;
                        default:
                            getsix[xcn] = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_1P"));
                            break;
                    }
                    num[xcn] = new MyFontLabel("" + MG3.getDataAll().getDataUI().djnum[i], Assets.font());
                    xcn++;
                }
            }
            for (i = 0; i < xcn; i++) {
                // Same centred row as in the purchase dialog, 70 units per slot; for example, xcn
                // = 2 on width 400 puts the icons at 165 and 235.
                getsix[i].setAnchorPosition(mainDia.getWidth() / 2 - xcn * 70 / 2 + 70 * i + 35, hint2.getY());
                mainDia.addActor(getsix[i]);

                dot[i] = new MyTextureActor(Assets.assetRegion("jiemzyP-daoj_sz_bjP"));
                dot[i].setAnchorPosition(mainDia.getWidth() / 2 - xcn * 70 / 2 + 70 * i + 35 + 19, hint2.getY() - 19);
                dot[i].setScale(1.8f);
                mainDia.addActor(dot[i]);

                num[i].setScale(.6f);
                num[i].setAlign(5);
                num[i].setPosition(mainDia.getWidth() / 2 - xcn * 70 / 2 + 70 * i + 35 + 19, hint2.getY() - 19);
                mainDia.addActor(num[i]);
            }
        } else if (MG3.getDataAll().getDataUI().getkind == 4) {//先展示钻石,隐藏后再按类型3展示一次
            showagain = true;
            // The kind is switched before drawing so the repeat show() from hide() takes the kind
            // 3 branch and lists djnum.
            MG3.getDataAll().getDataUI().getkind = 3;
            setStr2("x" + MG3.getDataAll().getDataUI().getnum);
            hint2.setX(mainDia.getWidth() / 2 + 10);
            hint2.setScale(1.5f);
            hint2.setAlign(4);
            getone = new MyTextureActor(Assets.assetRegion("jiemzyP-shangd_zs_tbP"));
            getone.setAnchorPosition(mainDia.getWidth() / 2 - getone.getWidth() / 2, hint2.getY());
            mainDia.addActor(getone);
        } else if (MG3.getDataAll().getDataUI().getkind == 5) {//体力上限
            setStr2("LIMIT+" + MG3.getDataAll().getDataUI().getnum);
            hint2.setScale(1.5f);
            hint2.setAlign(4);
            getone = new MyTextureActor(Assets.assetRegion("jiemzyP-shangd_sd_tbP"));
            // Both pieces shift left by half the icon width to make room for the longer "LIMIT+N"
            // text.
            hint2.setX(mainDia.getWidth() / 2 + 10 - getone.getWidth() / 2);
            getone.setAnchorPosition(mainDia.getWidth() / 2 - getone.getWidth() / 2 - getone.getWidth() / 2, hint2.getY());
            mainDia.addActor(getone);
        } else if (MG3.getDataAll().getDataUI().getkind >= 10 && MG3.getDataAll().getDataUI().getkind < 16) {
            setStr2("x" + MG3.getDataAll().getDataUI().getnum);
            hint2.setX(mainDia.getWidth() / 2 + 10);
            hint2.setScale(1.5f);
            hint2.setAlign(4);
            switch (MG3.getDataAll().getDataUI().getkind) {
                case 10:
                    getone = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_1P"));
                    break;
                case 11:
                    getone = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_5P"));
                    break;
                case 12:
                    getone = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_3P"));
                    break;
                case 13:
                    getone = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_2P"));
                    break;
                case 14:
                    getone = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_4P"));
                    break;
                case 15:
                    getone = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_6P"));
                    break;
                default:
                    getone = new MyTextureActor(Assets.assetRegion("quanjtyP-daoj_xz_1P"));
                    break;
            }
            getone.setAnchorPosition(mainDia.getWidth() / 2 - getone.getWidth() / 2, hint2.getY());
            mainDia.addActor(getone);
        }
        super.show();
    }


    private void clr() {
        if (getone != null)
            getone.remove();
        for (int i = 0; i < 6; i++) {
            if (getsix[i] != null)
                getsix[i].remove();
            if (dot[i] != null)
                dot[i].remove();
            if (num[i] != null)
                num[i].remove();
        }
    }

    @Override
    public void hide() {
        // The base hide runs first; the repeat is queued only when the kind 4 branch asked for it.
        super.hide();
        if (showagain) {
            showagain = false;
            // After 0.5 s this calls show() and returns false, which would keep the sequence
            // running. show() starts with clearActions(), though, so the sequence is dropped and
            // act is not called again.
            addAction(Actions.sequence(Actions.delay(.5f), new Action() {
                @Override
                public boolean act(float delta) {
                    show();
                    return false;
                }
            }));
        }
    }


}
