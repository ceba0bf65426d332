/*
 * Confirms a diamond purchase for the item described in the shared DataUI record and, on yes,
 * applies it to the profile. show() detaches the previous icons with clr(), rebuilds the cost line
 * and one icon layout chosen by DataUI.getkind, then hands over to DialogMy.show(). yesclick()
 * charges DataUI.cost, grants the goods for that kind, logs a store event, hides the dialog and
 * opens the reward panel half a second later. Callers must fill cost, getkind, getnum, getid and
 * djnum before show(), because both methods read them live rather than caching them.
 */
package com.qs.music.panels;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyTextureActor;

import java.util.HashMap;
import java.util.Random;

public class DialogConfirm extends DialogMy {
    public DialogConfirm() {
        setStr1("SPEND " + MG3.getDataAll().getDataUI().cost + " TO BUY?");
        setStr2("");
    }

    /**
     * Icon for the single-reward kinds; a new one is made on each show() and detached by clr() on
     * the next.
     */
    MyTextureActor getone;
    /**
     * Per-slot actors for kind 3, packed in order of the nonzero djnum entries, so slot n is not
     * item n: with djnum = {0,2,0,5,0,0}, slot 0 holds item 1 and slot 1 holds item 3.
     */
    MyTextureActor[] getsix = new MyTextureActor[6];
    MyTextureActor[] dot = new MyTextureActor[6];
    MyFontLabel[] num = new MyFontLabel[6];

    @Override
    public void show() {
        // Each call creates new actors, so the ones from the previous show() must be detached
        // first or old icons would stack up inside mainDia.
        clr();
        clearActions();
        // Rebuilt here because cost changes per purchase; the constructor text holds whatever cost
        // was set when the dialog was created.
        setStr1("spend " + MG3.getDataAll().getDataUI().cost + " to buy?");
        mainDia.clearActions();//防止快速多次点击会出现已经变大了
        black.clearActions();
        hint2.setStr("");
        hint2.setColor(1, 1, 1, 1);
        if (MG3.getDataAll().getDataUI().getkind == 1) {//一个钻石
            setStr2("x" + MG3.getDataAll().getDataUI().getnum);
            // The count text starts just right of centre and the icon sits at centre minus half
            // its width, so the pair reads as icon then "xN".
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
            // xcn counts only the items actually present, so it ends between 0 and 6 and sets how
            // many slots the second loop lays out; with every count zero nothing is drawn.
            int xcn = 0;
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
                // Slots are 70 apart and centred as a row: the row starts at centre minus xcn*35,
                // plus 35 to reach the middle of slot i. For width 400 and xcn = 3 this gives 130,
                // 200 and 270.
                getsix[i].setAnchorPosition(mainDia.getWidth() / 2 - xcn * 70 / 2 + 70 * i + 35, hint2.getY());
                mainDia.addActor(getsix[i]);

                // The count badge is shifted 19 right and 19 down from its icon, and the number
                // label goes at the same point; it is added after the badge, so it is drawn on top
                // of it.
                dot[i] = new MyTextureActor(Assets.assetRegion("jiemzyP-daoj_sz_bjP"));
                dot[i].setAnchorPosition(mainDia.getWidth() / 2 - xcn * 70 / 2 + 70 * i + 35 + 19, hint2.getY() - 19);
                dot[i].setScale(1.8f);
                mainDia.addActor(dot[i]);

                num[i].setScale(.6f);
                num[i].setAlign(5);
                num[i].setPosition(mainDia.getWidth() / 2 - xcn * 70 / 2 + 70 * i + 35 + 19, hint2.getY() - 19);
                mainDia.addActor(num[i]);
            }
        } else if (MG3.getDataAll().getDataUI().getkind == 4) {//钻石,之后类型改为3
            // The shared kind is rewritten before drawing, so anything that reads DataUI
            // afterwards, including this dialog's yesclick() and the reward panel, sees kind 3 and
            // the djnum layout.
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
            // Label and icon both move left by half the icon width, which leaves room for the
            // longer "LIMIT+N" text.
            hint2.setX(mainDia.getWidth() / 2 + 10 - getone.getWidth() / 2);
            getone.setAnchorPosition(mainDia.getWidth() / 2 - getone.getWidth() / 2 - getone.getWidth() / 2, hint2.getY());
            mainDia.addActor(getone);
        } else if (MG3.getDataAll().getDataUI().getkind >= 10 && MG3.getDataAll().getDataUI().getkind < 16) {
            setStr2("x" + MG3.getDataAll().getDataUI().getnum);
            hint2.setX(mainDia.getWidth() / 2 + 10);
            hint2.setScale(1.5f);
            hint2.setAlign(4);
            // Kinds 10 to 15 map to the same six icons as djnum indices 0 to 5 in the kind 3
            // branch.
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
    protected void yesclick() {
        if (MG3.getDataAll().getDataUI().getkind == 2) {//钻石买体力
            MG3.getDataAll().getDataProfile().addGem(-MG3.getDataAll().getDataUI().cost);//扣钻
            MG3.getDataAll().getDataProfile().addLife(MG3.getDataAll().getDataUI().getnum);//体力+数量
            // Each purchase branch logs a "Store" event keyed by the product getid after the
            // profile has been changed.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("LiveBuy", "" + MG3.getDataAll().getDataUI().getid);
            MG3.getDoodle().flurry("Store", map);
        } else if (MG3.getDataAll().getDataUI().getkind == 5) {//体力上限
            MG3.getDataAll().getDataProfile().addGem(-MG3.getDataAll().getDataUI().cost);
            MG3.getDataAll().getDataProfile().addLifeMax(MG3.getDataAll().getDataUI().getnum, MG3.getDataAll().getDataUI().getid - 3);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("LiveBuy", "" + MG3.getDataAll().getDataUI().getid);
            MG3.getDoodle().flurry("Store", map);
        } else if (MG3.getDataAll().getDataUI().getkind == 10) {
            MG3.getDataAll().getDataProfile().addGem(-MG3.getDataAll().getDataUI().cost);//扣钻
            // The counts are cleared and then refilled by the roll, so djnum ends up holding
            // exactly this purchase's 10 items for the kind 3 reward display.
            for (int i = 0; i < 6; i++) {
                MG3.getDataAll().getDataUI().djnum[i] = 0;
            }
            Random random = MG3.getRandom();
            int rc;
            for (int i = 0; i < 10; i++) {
                // nextInt(39) returns 0 to 38, split into bands of 6, 9, 10, 10 and 4 values for
                // indices 1 to 5; for example, rc = 20 falls in 15–24 and adds one to index 3.
                // Index 0 is never drawn here.
                rc = random.nextInt(39);
                int yn;
                if (rc < 6) {
                    yn = 1;
                } else if (rc < 15) {
                    yn = 2;
                } else if (rc < 25) {
                    yn = 3;
                } else if (rc < 35) {
                    yn = 4;
                } else {
                    yn = 5;
                }

                MG3.getDataAll().getDataUI().djnum[yn]++;
            }
            // Only nonzero counts are granted, with one addItem call per item type.
            for (int i = 0; i < 6; i++) {
                if (MG3.getDataAll().getDataUI().djnum[i] != 0)
                    MG3.getDataAll().getDataProfile().addItem(i, MG3.getDataAll().getDataUI().djnum[i]);//道具+数量
            }
            MG3.getDataAll().getDataUI().getkind = 3;//不弹购买框了,直接展示得到的奖励
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("PropBuyInStore", "" + MG3.getDataAll().getDataUI().getid);
            MG3.getDoodle().flurry("Store", map);
        } else if (MG3.getDataAll().getDataUI().getkind >= 11 && MG3.getDataAll().getDataUI().getkind < 16) {//钻石买单个
            int iid = MG3.getDataAll().getDataUI().getid;
            MG3.getDataAll().getDataProfile().addGem(-MG3.getDataAll().getDataUI().cost);//扣钻
            // Grants a fixed 10 of item getid, whatever getnum says.
            MG3.getDataAll().getDataProfile().addItem(iid, 10);//道具+数量
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("PropBuyInStore", "" + MG3.getDataAll().getDataUI().getid);
            MG3.getDoodle().flurry("Store", map);
        } else {
            // Kinds without a purchase branch, such as 1, 3 and 4, charge nothing and leave the
            // dialog open.
            return;
        }


        hide();

        // The dialog hides first and the reward panel opens after 0.5 s; the action returns true,
        // so it runs once and the sequence finishes.
        addAction(Actions.sequence(Actions.delay(0.5f), new Action() {
            @Override
            public boolean act(float delta) {
                MG3.getPanCon().showReward(null);
                return true;
            }
        }));
    }
}
