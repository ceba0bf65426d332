/*
 * Builds the daily reward panel: six day buttons in a two-column grid plus one wide button for the
 * seventh day. Each button gets a state from the stored login day and whether today's reward was
 * received. With no server time it shows a single image instead of the buttons. The button for the
 * current unclaimed day gets a click handler that logs the claim, marks it received, adds its gems
 * and disables itself. It then stores the kind and amount and opens the reward dialog.
 */
package com.qs.music.panels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.HUD.DailyButton;
import com.qs.music.HUD.DailyButtonBig;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyTextureActor;

import java.util.HashMap;

public class PanelDaily extends Panel {
    public boolean received,hasNet;
    MG3 game;
    DailyButton qds[];
    int loged=1;
    int today;
    DailyButtonBig bgqd;
    protected void zuansadd(int num) {
    }
    public PanelDaily() {
        long time = MG3.getDoodle().getServerTime();
        // A negative server time is treated as no connection.
        hasNet=time>=0;
        int loged = MG3.getDataAll().getDataDoodle().getDailyDay(time);
        received = MG3.getDataAll().getDataDoodle()
                .dailyReceived();
        game = (MG3) Gdx.app.getApplicationListener();
        today = (int) (MG3.getDoodle().getServerTime()*1000 / 1000 / 60 / 60 / 24);
        this.setpanelSize(450, 600);
        this.setTitle(Assets.assetRegion("jiemzyP-qiand_bt_ztP"));
        if(!hasNet){
            MyTextureActor imga=new MyTextureActor(Assets.assetRegion("jiemzyP-jiem_dw_tsP"));
            imga.setAnchorPosition(this.getWidth()/2,this.getHeight()/2-20);
            this.mainDia.addActor(imga);
        }
        else{
            qds = new DailyButton[6];
            int state = 0;
            // Days before the login day get state 0, the login day gets 1 if unclaimed or 0 if
            // claimed, and later days get 2. For a login day of 2 not yet received this gives 0,
            // 0, 1, 2, 2, 2.
            for (int i = 0; i < qds.length; i++) {
                if (i >= loged) {
                    if (i == loged)
                        if (received)
                            state = 0;
                        else
                            state = 1;
                    else if(i>loged)
                        state=2;
                    
                } else {
                    state = 0;
                }
                if (state == 1)
                    qds[i] = new DailyButton(i,state) {
                        protected void click() {
                            HashMap<String,String> hp=new HashMap<String,String>();
                            // The logged day number is one-based, so the button at index 0 reports
                            // 1.
                            hp.put("Daily_bonus", ""+(day+1));
                            MG3.getDoodle().flurry("View",hp);
                            MG3.getDataAll().getDataDoodle().receiveDaily();
                            MG3.getDataAll().getDataProfile().addGem(num);
                            this.setTouchable(Touchable.disabled);
                            // Kind and amount go into the shared UI data before the reward dialog
                            // is shown.
                            MG3.getDataAll().getDataUI().getkind=1;
                            MG3.getDataAll().getDataUI().getnum=num;
                            MG3.getPanCon().showReward(null);
                            super.click();
                        }
                    };
                else
                    qds[i] = new DailyButton(i,state);
                this.mainDia.addActor(qds[i]);
            }
            for (int i = 0; i < 6; i++) {
                // Two columns 213 apart and three rows 127 apart from the top: index 3 lands at
                // (226, 271).
                qds[i].setPosition((i % 2) * 213 + 13, 398 - (i / 2) * 127);
            }
            
            // The same state rule, applied to index 6, the seventh day shown by the wide button.
            if(6<loged)state=0;
            if(6==loged){
                if(received)
                    state=0;
                else
                    state=1;
            }
            if(6>loged)state=2;
            
            if (state == 1)
                bgqd = new DailyButtonBig(state) {
                    protected void click() {
                        HashMap<String,String> hp=new HashMap<String,String>();
                        hp.put("Daily_bonus", ""+(7));
                        MG3.getDoodle().flurry("View",hp);
                        MG3.getDataAll().getDataDoodle().receiveDaily();
                        MG3.getDataAll().getDataProfile().addGem(num);
                        this.setTouchable(Touchable.disabled);
                        MG3.getDataAll().getDataUI().getkind=1;
                        MG3.getDataAll().getDataUI().getnum=num;
                        MG3.getPanCon().showReward(null);
                        super.click();
                    }
                };
            else
                bgqd=new DailyButtonBig(state);
            // The wide button spans x 13 to 437 at a day button's height, placed at y 17 under the
            // lowest row at y 144.
            bgqd.setSize(424, qds[0].getHeight());
            bgqd.setPosition(13,17);
            this.mainDia.addActor(bgqd);
        }
    }
}
