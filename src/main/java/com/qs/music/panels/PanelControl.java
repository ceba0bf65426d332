/*
 * Opens panels on the current screen's stage and closes the most recent one on demand. Each panel
 * class is created once by reflection and cached in a map, so showing it again reuses the same
 * instance and its state until clearStorage empties the cache. showPanel adds the panel to the
 * stage, pushes it on a close list tied to one stage and calls show; hidePanel pops that list to
 * hide the newest panel still showing. Every showX method falls back to the screen's stage when
 * given null.
 */
package com.qs.music.panels;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.music.MG3;
import com.qs.music.screens.BaseGameScreen;

import java.util.ArrayList;
import java.util.HashMap;

public class PanelControl {
    public Stage getStage() {
        // Assumes the active screen is a BaseGameScreen; the cast fails otherwise.
        return ((BaseGameScreen)game.getScreen()).stage;
    }
    public Stage stagestore;
    HashMap<Class<? extends Actor>, Actor> actors = new HashMap<Class<? extends Actor>, Actor>();
    ArrayList<PanelBase> toclose=new ArrayList <PanelBase>();
    /**
     * Needs a public no-argument constructor; if creation fails the error is printed, nothing is
     * cached and null is returned.
     */
    private Actor getActor(Class<? extends Actor> actor){
        Actor ac= actors.get(actor);
        if(ac==null){
            try {
                ac=actor.newInstance();
                actors.put(actor, ac);
            }
            catch (InstantiationException e){
                System.out.println("actor init fail");
                e.printStackTrace();
            }
            catch (IllegalAccessException e) {
                System.out.println("actor init fail");
                e.printStackTrace();
            }
        }
        return ac;
    }
    public void clearStorage(){
        this.actors.clear();
    }
    MG3 game = MG3.getGame();
    public void showPanel(Stage stage,PanelBase actor) {
        stage.addActor(actor);
        // The close list belongs to one stage: switching stages drops the entries from the old
        // one.
        if (stage != stagestore) {
            stagestore = stage;
            this.toclose.clear();
        }
        // A panel shown twice is listed twice; hidePanel skips any copy that is no longer showing.
        this.toclose.add(actor);
        actor.show();
    }
    /**
     * Pops from the end until it finds a showing panel, hides only that one and returns true,
     * dropping panels already closed by their own buttons on the way. Example: list [set, rate]
     * with rate closed by its overlay pops rate, then hides set. Returns false for an empty list
     * or a different stage, which also resets the list.
     */
    public boolean hidePanel(Stage stage) {
        if (stage != stagestore) {
            stagestore = stage;
            this.toclose.clear();
            return false;
        }
        while(this.toclose.size()>0){
            PanelBase actor=this.toclose.get(this.toclose.size()-1);
            this.toclose.remove(this.toclose.size()-1);
            if (actor.showing) {
                actor.hide();
                return true;
            }
        }
        return false;
    }
    public void showRate(Stage stage) {
        if(stage==null)
            stage=this.getStage();
        PanelRate dia = (PanelRate) getActor(PanelRate.class);
        showPanel(stage,dia);
    }

    public void showDaily(Stage stage) {
        if(stage==null)
            stage=this.getStage();
        PanelDaily dia = (PanelDaily) getActor(PanelDaily.class);
        showPanel(stage,dia);
    }

    public void showSet(Stage stage) {
        if(stage==null)
            stage=this.getStage();
        PanelSet dia = (PanelSet) getActor(PanelSet.class);
        showPanel(stage,dia);
    }

    public void showLimit(Stage stage) {
        if(stage==null)
            stage=this.getStage();
        PanelLimit dia = (PanelLimit) getActor(PanelLimit.class);
        showPanel(stage,dia);
    }

    public void showNodia(Stage stage) {
        if(stage==null)
            stage=this.getStage();
        DialogDia dia = (DialogDia) getActor(DialogDia.class);
        showPanel(stage,dia);
    }

    public void showShop(Stage stage, int i) {
        MG3.getDoodle().closeFeatureView();
        if(stage==null)
            stage=this.getStage();
        ShopPanel ac = (ShopPanel) getActor(ShopPanel.class);
        stage.addActor(ac);
        if (stage != stagestore) {
            stagestore = stage;
            this.toclose.clear();
        }
        this.toclose.add(ac);
        // An already open shop gets threecheck with the new value instead of fastcheck; either way
        // it is listed and shown again.
        if (ac.showing)
            ac.threecheck(i);
        else
            ac.fastcheck(i);
        ac.show();
    }

    public void showNodao(Stage stage) {
        if(stage==null)
            stage=this.getStage();
        DialogDaoju dia = (DialogDaoju) getActor(DialogDaoju.class);
        showPanel(stage,dia);
    }

    public void showGetTil(Stage stage) {
        if(stage==null)
            stage=this.getStage();
        DialogGetTil dia = (DialogGetTil) getActor(DialogGetTil.class);
        showPanel(stage,dia);
    }

    public void showReward(Stage stage) {
        if(stage==null)
            stage=this.getStage();
        DialogGetReward dia = (DialogGetReward) getActor(DialogGetReward.class);
        showPanel(stage,dia);
    }
    public void showNoTil(Stage stage) {
        if(stage==null)
            stage=this.getStage();
        DialogTil dia = (DialogTil) getActor(DialogTil.class);
        showPanel(stage,dia);
    }
    public void showLimitReward(Stage stage) {
        if(stage==null)
            stage=this.getStage();
        DialogLimit dia = (DialogLimit) getActor(DialogLimit.class);
        showPanel(stage,dia);
    }
    public void showCredits(Stage stage) {
        if(stage==null)
            stage=this.getStage();
        PanelCredits dia = (PanelCredits) getActor(PanelCredits.class);
        showPanel(stage,dia);
    }
    public void showConfirm(Stage stage) {
        if(stage==null)
            stage=this.getStage();
        DialogConfirm dia = (DialogConfirm) getActor(DialogConfirm.class);
        showPanel(stage,dia);
    }
    
}
