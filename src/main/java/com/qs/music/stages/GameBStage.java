/*
 * Runs one play session of a four-lane tap mode on a 480x800 stage. It loads a song chart and
 * reuses a ring of 30 note actors, rebuilding them ahead of the play clock, and judges taps or
 * D-pad presses against the notes around the current index. Construction reads the chosen song,
 * speed and pass count from shared data, then builds the background, buttons, effects, HUD, pause
 * panel and a black fade overlay, and plays an intro animation that sets run. While run is true,
 * act advances the clock, generates notes, retires late ones as misses and ends the session; pause
 * and the resume countdown turn run off and on. Finishing, restarting or leaving fades the overlay
 * in and switches screens after 0.5 s.
 */
package com.qs.music.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.HUD.HUI;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.data.DataMusicAll;
import com.qs.music.effect.TWDJTexiao2;
import com.qs.music.items.Xialuo;
import com.qs.music.panels.PanelPause;
import com.qs.music.screens.SwitchScreen;
import com.qs.music.utils.GameAlevel;
import com.qs.music.utils.ObjectInfo;
import com.qs.music.utils.TapSeq;
import com.qs.utils.MyActions;
import com.qs.utils.MyImageButton;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

import java.util.HashMap;
import java.util.Random;

public class GameBStage extends Stage {
        int finishtype;
        int id;

        PanelPause pause;
        MyNinePatchActor front;
        Actor pauto;
        private MG3 game;

        /**
         * Passed to the HUD; act reads entries 1 and 5 of the HUD's cosed array to decide whether
         * low health is refilled and whether reaching zero ends the run.
         */
        int[] cosed;

        ObjectInfo tagoba;
        GameAlevel levelData;
        HUI hud;

        TextureAtlas uiAtlas,twtAtlas;

        /**
         * Lane markers above the lanes; Step dims the pressed lane's marker to half grey and
         * StepUp restores full white.
         */
        MyTextureActor[] topress;

        float THwidth = 540.0f;
        float THheight = 888.0f;

        private boolean run = false;
        /**
         * True while no press is held; Step clears it and ignores further presses until StepUp
         * sets it again, so holding one key or finger gives one judgement.
         */
        boolean canp = true;
        /**
         * Set in the constructor when the third tutorial flag is still 0; while true, act drives
         * the guiding hand for the first notes and clears it once next reaches 7.
         */
        boolean tton;

        // the note object
        Xialuo[] notes;
        /**
         * Size of the note ring; notes are reused modulo this count, so at most 30 notes exist at
         * once.
         */
        int noteCount = 30;
        float speed = 10 / 3f;
        /**
         * Ring index of the oldest note not yet retired; Step and act judge against it and its
         * neighbours, and nextgrow advances it.
         */
        int next = 0;

        public boolean pau = false;
        /**
         * Four hit effects per lane, used round-robin through pressEffectIndex, so up to four hits
         * on one lane can overlap.
         */
        TWDJTexiao2[][] pressEffects = new TWDJTexiao2[4][4];
        int[] pressEffectIndex = new int[4];
        /**
         * Lane whose button shows the pressed image, or -1 when none; StepUp reads it before
         * resetting it.
         */
        int pressedLine = -1;

        private float nowtime;
        /**
         * Chart time at which the next generated note is placed; it starts 5 units ahead of
         * nowtime and grows by each entry's gap, including skipped empty entries.
         */
        private float showtime = 5.0f;
        /**
         * Ring slot the next generated note is written into; it wraps modulo the ring size.
         */
        int hkcircleid = 0;
        int lastBeatCount = 0;
        int levelnum;
        DataMusicAll.EachLevel lvl;
        /**
         * Taken from the level's circleB; CircleNewHK ends the chart at the first entry whose
         * ptime exceeds it, and songa scales the chart length by it.
         */
        int levelptime = 1;
        boolean end = false;
        /**
         * Ring slot that would have received the first entry past the end; once end is set, act
         * finishes the session when next reaches this slot.
         */
        int endtag = -1;

        MyTextureActor countdownActor;
        MyImageButton[] buttons = new MyImageButton[4];
        int pressed = -1;

        /**
         * Last chosen pattern, starting at 0; CircleNewHK changes it by a random step before each
         * note is rebuilt.
         */
        int pattern;
        Random rand1 = new Random(System.currentTimeMillis());
        float beatPhase = 0.0f;
        float percent = 0.0f;
        int songid;
        String songstr;
        Random sharedRandom;

        /**
         * The song, its speed, pass count and chosen items are read before init runs, because
         * initGame needs songstr and levelptime to load and size the chart.
         */
        public GameBStage(){
            super(480,800,false);
            sharedRandom = MG3.getRandom();
            MG3.getDoodle().closeFeatureView();
            game = MG3.getGame();
            songid = MG3.getDataAll().getDataUI().songid;
            lvl = MG3.getDataAll().getDataMusicAll().lvls[songid];
            levelptime = lvl.circleB;
            speed = lvl.levelspeedB;
            cosed = MG3.getDataAll().getDataUI().djchoose;
            levelnum = songid;
            songstr = lvl.levelname;
            init();
            // The flag is checked after init, so the hand is not created here but later from act.
            if (MG3.getDataAll().getDataProfile().tutorial[2]==0)
                tton =true;
        }
        /**
         * Actors are added in draw order: background and lanes, buttons and markers, notes, hit
         * effects, HUD, pause panel, fade overlay, countdown. The overlay therefore covers
         * everything except the countdown image.
         */
        private void init(){
            initBack();
            initButtons();
            initGame();
            for (int i=0;i<4;i++)
                for (int i2=0;i2<4;i2++)
                {
                    pressEffects[i][i2] = new TWDJTexiao2(i);
                    pressEffects[i][i2].setTouchable(Touchable.disabled);
                    addActor(pressEffects[i][i2]);
                }

            // Pressing the HUD's pause control toggles pause before the HUD's own handling runs.
            hud = new HUI(cosed){
                @Override
                protected void zantingclick(){
                    pause();
                    super.zantingclick();
                }
            };
            addActor(hud);

            // Stage-wide listener that maps touch coordinates to a lane, since the buttons' own
            // listeners are cleared in initButtons.
            addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Touches are ignored until run is set by the intro or the countdown, and
                    // while paused, because pause clears run.
                    if (!run)
                        return false;
                    System.out.println(x+" "+y);
                    boolean rf = false;
                    // The hit area is a wide band (x 17 to 463, y 81 to 307) joined with a centre
                    // column (x 133 to 347, y up to 421).
                    if (x>=17&&x<=463&&y>=81&&y<=307)
                        rf = true;
                    if (x>=133&&x<=347&&y<=421)
                        rf = true;
                    if (rf){
                        // Shifting y to the line y=307 lets two diagonals through (133,307) and
                        // (347,307), with slopes of minus and plus 226/214, split the area: above
                        // both is lane 1, left is 0, right is 3, below both is 2. Example:
                        // (240,400) gives y=93, first test 44084>0 so fi=1, second negative, lane
                        // 1; (360,194) gives y=-113, both tests 27120>0, lane 3.
                        y-=307;
                        int fi = 0;
                        if ((x-133)*226+y*214>0)
                            fi++;
                        if ((x-347)*226-y*214>0)
                            fi+=2;
                        Step(fi);
                        return true;
                    }else {
                        // area bounded by four slanted edges, split into quadrants by the diagonals through x=240
                        double dy = y-195;
                        double left = (x-30)*(19.0/21);
                        double right = (x-450)*(19.0/21);
                        if (dy-left<0&&dy+right<0&&dy-right>0&&dy+left>0){
                            double center = (x-240)*(19.0/21);
                            int fi = 0;
                            if (dy-center<0)
                                fi+=2;
                            if (dy+center>=0)
                                fi+=1;
                            Step(fi);
                            return true;
                        }
                    }
                    // InputListener's default returns false, so touches outside the lane area are
                    // not claimed here.
                    return super.touchDown(event, x, y, pointer, button);
                }
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                    // Any release ends the held press, whatever finger or position it comes from;
                    // StepUp ignores it if no press is held.
                    StepUp();
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            // Panel callbacks: the first resumes through pause(), which also hides the panel; the
            // second calls backtolevel and the third calls restart before the panel's own
            // handling.
            pause = new PanelPause(){
                @Override
                public void jx1(){
                    pause();
                    super.jx1();
                }
                @Override
                public void fh1(){
                    backtolevel();
                    super.fh1();
                }
                @Override
                public void cl1(){
                    restart();
                    super.cl1();
                }
                @Override
                public void hide(){
                    if (pau)
                        pause();
                    super.hide();
                }
            };
            addActor(pause);
            // Full-screen black overlay; it fades out over 0.5 s at start and fades back in before
            // every screen switch, so the switch happens under black.
            front = new MyNinePatchActor(Assets.assetNinePatch("zairzyP-tongy_bs_zzP"));
            front.setColor(0,0,0,1);
            front.setSize(480,800);
            front.setTouchable(Touchable.disabled);
            addActor(front);
            front.addAction(Actions.fadeOut(0.5f, Interpolation.sine));
            nowtime = 0;


            // Invisible actor that only hosts the countdown's timed sequence, so clearing its
            // actions cancels a countdown in progress.
            pauto = new Actor();


            countdownActor = new MyTextureActor(Assets.assetRegion("youxtyP-lianj_sz_3P"));
            countdownActor.setTouchable(Touchable.disabled);
            countdownActor.setAnchorPosition(240,500);
            countdownActor.setScale(2);

            addActor(countdownActor);


            addActor(pauto);
            // The intro animation, not the countdown, starts the first run.
            newready();
        }
        /**
         * Resume countdown: after 0.5 s it shows three images in turn, each fading out while
         * growing to double size over 0.75 s, and sets run after 2.75 s in total. Pending
         * sequences are cleared first, so a quick pause and resume restarts the countdown instead
         * of stacking a second one.
         */
        private void startready(){
            pauto.clearActions();
            countdownActor.clearActions();
            countdownActor.setColor(1,1,1,0);
            countdownActor.setAnchorPosition(240,500);
            pauto.addAction(Actions.sequence(Actions.delay(0.5f), new Action() {

                @Override
                public boolean act(float delta) {
                    countdownActor.setTextureRegion(Assets.assetRegion("youxtyP-daos_sz_3P"));
                    countdownActor.setAnchorX(57f / 116);
                    countdownActor.setAnchorPosition(240, 500);
                    countdownActor.setScale(1);
                    countdownActor.setColor(1,1,1,1);
                    countdownActor.addAction(Actions.parallel(Actions.alpha(0,0.75f),Actions.scaleTo(2,2,0.75f)));
                    return true;
                }
            }, Actions.delay(0.75f), new Action() {

                @Override
                public boolean act(float delta) {
                    countdownActor.setTextureRegion(Assets.assetRegion("youxtyP-daos_sz_2P"));
                    countdownActor.setAnchorX(57f / 116);
                    countdownActor.setAnchorPosition(240, 500);
                    countdownActor.setScale(1);
                    countdownActor.setColor(1, 1, 1, 1);
                    countdownActor.addAction(Actions.parallel(Actions.alpha(0,0.75f),Actions.scaleTo(2,2,0.75f)));
                    return true;
                }
            }, Actions.delay(0.75f), new Action() {

                @Override
                public boolean act(float delta) {
                    countdownActor.setTextureRegion(Assets.assetRegion("youxtyP-daos_sz_1P"));
                    countdownActor.setAnchorX(21f / 37);
                    countdownActor.setAnchorPosition(240,500);
                    countdownActor.setScale(1);
                    countdownActor.setColor(1, 1, 1, 1);
                    countdownActor.addAction(Actions.parallel(Actions.alpha(0,0.75f),Actions.scaleTo(2,2,0.75f)));
                    return true;
                }
            },Actions.delay(0.75f),new Action(){
                // Only this last step makes the stage playable; pausing before it clears pauto's
                // actions, so run stays false.
                public boolean act(float delta) {
                    run = true;
                    return true;
                }
            }));
        }
        /**
         * Opening animation: the image slides in from x=500 while stretching, bounces in scale,
         * shrinks, then grows and fades; its final step sets run. Pending sequences on both actors
         * are cleared first.
         */
        private void newready(){
            pauto.clearActions();
            countdownActor.clearActions();
            countdownActor.setColor(1,1,1,1);
            countdownActor.setTextureRegion(Assets.assetRegion("youxtyP-daos_zb_wzP"));
            countdownActor.setAnchorX(0);
            countdownActor.setAnchorPosition(500, 450);
            countdownActor.addAction(Actions.sequence(Actions.delay(0.5f), Actions.parallel(MyActions.anchorTo(257-countdownActor.getWidth()/2, 450, 0.39f/0.9f, Interpolation.pow4In),Actions.scaleTo(2,0.8f,0.39f/0.9f, Interpolation.pow4In)),Actions.scaleTo(0.8f,1.2f,0.2f, Interpolation.pow4Out),Actions.scaleTo(1,1,0.2f, Interpolation.pow2),new Action(){
                @Override
                public boolean act(float delta) {
                    countdownActor.setAnchorX(77f / 190);
                    return true;
                }
            },Actions.delay(0.024f/0.9f),Actions.scaleTo(0.5f,0.5f,0.24f/0.9f, Interpolation.sine),Actions.parallel(Actions.scaleTo(2,2,0.12f/0.9f, Interpolation.sine),Actions.alpha(0,0.12f/0.9f)),new Action(){
                @Override
                public boolean act(float delta) {
                    run = true;
                    return true;
                }
            }));
        }
        /**
         * Toggles between paused and running. Pausing stops the clock by clearing run and cancels
         * any countdown; resuming hides the panel and starts the countdown, so play continues only
         * when it ends.
         */
        public void pause(){
            // While the small full-screen view is showing, a call only closes it and leaves the
            // pause state unchanged; another call is needed to toggle.
            if (MG3.getDoodle().isFullScreenSmallShowing()){
                MG3.getDoodle().closeFullScreenSmall();
                return;
            }
            if (!pau){
                // The analytics event name depends on whether game mode is 0 or any other value;
                // the song id is sent as the value.
                if (MG3.getDataAll().getDataUI().gamemode==0){
                    HashMap<String,String> maps = new HashMap<String,String>();
                    maps.put("Stage_Pause",""+MG3.getDataAll().getDataUI().songid);
                    MG3.getDoodle().flurry("Stage",maps);
                }else{
                    HashMap<String,String> maps = new HashMap<String,String>();
                    maps.put("FreeB_Pause",""+MG3.getDataAll().getDataUI().songid);
                    MG3.getDoodle().flurry("FreeB",maps);
                }
                pau = true;
                run = false;
                pauto.clearActions();
                countdownActor.clearActions();
                countdownActor.setColor(1,1,1,0);
                pause.show();
                MG3.getDoodle().showFeatureView();
                MG3.getDoodle().showFullScreenSmall();
            }else{
                // pau is cleared before pause.hide() so the panel's hide override sees false and
                // does not call pause() again.
                pau = false;
                pause.hide();
                startready();
                MG3.getDoodle().closeFeatureView();
                MG3.getDoodle().closeFullScreenSmall();
            }
        }
        /**
         * Sets the shared restart flag, fades the overlay in, and after 0.5 s switches screens
         * through a SwitchScreen with the "daoju" target.
         */
        protected void restart() {
            front.addAction(Actions.fadeIn(0.5f, Interpolation.sine));
            MG3.getDataAll().getDataUI().restart = 1;
            addAction(Actions.sequence(Actions.delay(0.5f), new Action(){
                public boolean act(float delta) {
                    game.setScreen(new SwitchScreen("youxiB", "daoju"));
                    return true;
                }
            }));
        }
        /**
         * Same fade-then-switch as restart, but without the restart flag and with the "caidan"
         * target.
         */
        protected void backtolevel() {
            front.addAction(Actions.fadeIn(0.5f, Interpolation.sine));
            addAction(Actions.sequence(Actions.delay(0.5f), new Action(){
                public boolean act(float delta) {
                    game.setScreen(new SwitchScreen("youxiB", "caidan"));
                    return true;
                }
            }));
        }
        /**
         * Loads the chart named by songstr and fills the note ring in advance: with showtime 5 and
         * nowtime 0 at start, CircleNewHK runs until showtime is 10 units past nowtime.
         */
        private void initGame()
        {
            levelData = new GameAlevel();
            levelData.ReadSong("song/"+songstr);
            // Chart length multiplied by the pass count; act divides the elapsed progress by it
            // for the HUD bar.
            songa = levelData.alllength * levelptime;
            lastBeatCount = levelData.last25;
            // Every note actor is created and added once here; CircleNewHK only rebuilds them.
            notes = new Xialuo[noteCount];
            for (int i=0;i<notes.length;i++)
            {
                notes[i] = new Xialuo();
                addActor(notes[i]);
            }
            //init the show
            while (showtime-nowtime<10)
                CircleNewHK();
        }
        /**
         * Reads the next chart entry. An entry past the last pass ends generation; an entry whose
         * taps are all "empty" only advances showtime; any other entry gets a new pattern,
         * rebuilds the note in slot hkcircleid at showtime, and advances both the slot and
         * showtime.
         */
        private void CircleNewHK()
        {
            // After end is set, calls return at once without reading the chart.
            if (end) return;


            //set the position of the note

            ObjectInfo xialo = levelData.getnext();

            // endtag records the slot this rejected entry would have used, which is the slot after
            // the last real note.
            if (xialo.ptime>levelptime){
                endtag = hkcircleid;
                end = true;
                return;
            }else {
                // Gap added to showtime after this entry, whether or not a note is made from it.
                float loadtime = xialo.thilast025*1.0f/xialo.nowlast025;
                boolean ifempty = true;
                // The scan runs only when the first tap is "empty"; the labelled break stops at
                // the first non-empty tap in any group, and such an entry gets a note.
                if (xialo.sound.get(0).get(0).play.equals("empty")){
                    scan:
                    for (com.badlogic.gdx.utils.Array<TapSeq> group:xialo.sound){
                        for (TapSeq tapSeq:group){
                            if (!tapSeq.play.equals("empty")){
                                ifempty =false;
                                break scan;
                            }
                        }
                    }
                    if (ifempty){
                        showtime += loadtime;
                        return;
                    }
                }

                //get new pattern
                if (pattern==0||pattern==3){
                    // From pattern 0 or 3: a roll up to 0.5 flips between 0 and 3, up to 0.75
                    // picks 1, otherwise 2. For example, pattern 0 with roll 0.3 becomes 3.
                    float mode_next = rand1.nextFloat();
                    if (mode_next<=0.5f)
                        pattern = 3-pattern;
                    else{
                        if (mode_next<0.75f)
                            pattern = 1;
                        else
                            pattern = 2;
                    }
                }else if (pattern==1||pattern==2){
                    // From pattern 1 or 2: a roll below 0.2 flips between 1 and 2, below 0.6 picks
                    // 0, otherwise 3. For example, pattern 1 with roll 0.7 becomes 3.
                    float mode_next = rand1.nextFloat();
                    if (mode_next<0.2f)
                        pattern = 3-pattern;
                    else{
                        if (mode_next<0.6f)
                            pattern = 0;
                        else
                            pattern = 3;
                    }
                }

                // use the new pattern
                notes[hkcircleid].reBuild(showtime,pattern,xialo,nowtime,speed);
                // The slot index wraps, so with 30 notes slot 29 is followed by slot 0.
                hkcircleid ++;
                hkcircleid %= notes.length;
                showtime += loadtime;
            }
        }

        /**
         * Static scenery: the background, four lane strips centred at x 98, 192, 286 and 380
         * starting at y 359, and a centre piece at (240,192).
         */
        private void initBack(){
            MyTextureActor mb = new MyTextureActor(Assets.assetRegion("beijyxP-youx_bj_tpjP"));
            mb.setPosition(0, 0);
            addActor(mb);
            //init the background, draw lines,etc.
            MyTextureActor l1 = new MyTextureActor(Assets.assetRegion("youxBzyP-tiaow_jzt_1P"));
            l1.setAnchorXPosition(98);
            l1.setY(359);
            MyTextureActor l2 = new MyTextureActor(Assets.assetRegion("youxBzyP-tiaow_jzt_2P"));
            l2.setAnchorXPosition(192);
            l2.setY(359);
            MyTextureActor l3 = new MyTextureActor(Assets.assetRegion("youxBzyP-tiaow_jzt_3P"));
            l3.setAnchorXPosition(286);
            l3.setY(359);
            MyTextureActor l4 = new MyTextureActor(Assets.assetRegion("youxBzyP-tiaow_jzt_4P"));
            l4.setAnchorXPosition(380);
            l4.setY(359);
            addActor(l1);
            addActor(l2);
            addActor(l3);
            addActor(l4);
            MyTextureActor mc = new MyTextureActor(Assets.assetRegion("youxBzyP-tiaow_zx_bjP"));
            mc.setAnchorPosition(240,192);
            addActor(mc);
        }
        /**
         * Four buttons in a diamond: 0 left at (120,194), 1 top at (240,313), 2 bottom at
         * (240,75), 3 right at (360,194). These indices are the lane numbers used by Step and by
         * the touch mapping.
         */
        private void initButtons(){
            buttons[0] = new MyImageButton(Assets.assetRegion("youxBzyP-tiaow_wa_1P"),Assets.assetRegion("youxBzyP-tiaow_ax_1P"));
            buttons[1] = new MyImageButton(Assets.assetRegion("youxBzyP-tiaow_wa_2P"),Assets.assetRegion("youxBzyP-tiaow_ax_2P"));
            buttons[2] = new MyImageButton(Assets.assetRegion("youxBzyP-tiaow_wa_3P"),Assets.assetRegion("youxBzyP-tiaow_ax_3P"));
            buttons[3] = new MyImageButton(Assets.assetRegion("youxBzyP-tiaow_wa_4P"),Assets.assetRegion("youxBzyP-tiaow_ax_4P"));
            // With their own listeners removed, presses come only from the stage listener and
            // keys, and the pressed image is driven by Step and StepUp setting mbl.pressed.
            buttons[0].clearListeners();
            buttons[1].clearListeners();
            buttons[2].clearListeners();
            buttons[3].clearListeners();
            buttons[0].setAnchorPosition(120,194);
            buttons[1].setAnchorPosition(240,313);
            buttons[2].setAnchorPosition(240, 75);
            buttons[3].setAnchorPosition(360, 194);
            buttons[0].setTouchable(Touchable.enabled);
            buttons[1].setTouchable(Touchable.enabled);
            buttons[2].setTouchable(Touchable.enabled);
            buttons[3].setTouchable(Touchable.enabled);
            addActor(buttons[1]);
            addActor(buttons[0]);
            addActor(buttons[3]);
            addActor(buttons[2]);
            topress = new MyTextureActor[4];
            topress[0] = new MyTextureActor(Assets.assetRegion("youxBzyP-tiaow_jztxsd_1P") );
            topress[1] = new MyTextureActor(Assets.assetRegion("youxBzyP-tiaow_jztxsd_2P"));
            topress[2] = new MyTextureActor(Assets.assetRegion("youxBzyP-tiaow_jztxsd_3P"));
            topress[3] = new MyTextureActor(Assets.assetRegion("youxBzyP-tiaow_jztxsd_4P"));
            // Each marker is centred on its lane's x at y 418.
            topress[0].setPosition(98-topress[0].getWidth()/2, 418-topress[0].getHeight()/2);
            topress[1].setPosition(192 - topress[1].getWidth()/2, 418-topress[1].getHeight()/2);
            topress[2].setPosition(286 - topress[2].getWidth()/2, 418-topress[2].getHeight()/2);
            topress[3].setPosition(380 - topress[3].getWidth()/2, 418-topress[3].getHeight()/2);
            topress[0].setColor(1,1,1,1);
            topress[1].setColor(1,1,1,1);
            topress[2].setColor(1,1,1,1);
            topress[3].setColor(1,1,1,1);
            addActor(topress[0]);
            addActor(topress[1]);
            addActor(topress[2]);
            addActor(topress[3]);
        }

        /**
         * Judges one press on lane p. It tries the current note, then the previous slot, then the
         * following one, and presses the first that is on lane p, unpressed, and has modtime in
         * [-0.5, 0.5). A modtime from -0.25 to 0.25 scores perfect and the rest good, e.g. -0.2 is
         * perfect and 0.3 is good. A press that matches none scores nothing here.
         */
        protected void Step(int p){
            if (canp){

                if (pressedLine==-1){
                    buttons[p].mbl.pressed =true;
                    pressedLine = p;
                }
                topress[p].setColor(0.5f,0.5f,0.5f,1);
                pressed = p;
                // Blocks further presses until StepUp, so a second finger going down while one is
                // held is ignored.
                canp = false;
                boolean getif = false;
                if (notes[next].line==p&&notes[next].modtime>=-0.5f&&notes[next].modtime<0.5f&&!notes[next].pressed()){
                    getif =true;
                    notes[next].press(nowtime);
                    if (notes[next].modtime>=-0.25&&notes[next].modtime<=0.25)
                        hud.perfect();
                    else
                        hud.trygood();
                }
                else
                if (notes[(next+notes.length-1)%notes.length].line==p&&notes[(next+notes.length-1)%notes.length].modtime>=-0.5f&&notes[(next+notes.length-1)%notes.length].modtime<0.5f&&!notes[(next+notes.length-1)%notes.length].pressed()){
                    getif =true;
                    notes[(next+notes.length-1)%notes.length].press(nowtime);
                    if (notes[(next+notes.length-1)%notes.length].modtime>=-0.25&&notes[(next+notes.length-1)%notes.length].modtime<=0.25)
                        hud.perfect();
                    else
                        hud.trygood();
                }else
                if (notes[(next+1)%notes.length].line==p&&notes[(next+1)%notes.length].modtime>=-0.5f&&notes[(next+1)%notes.length].modtime<0.5f&&!notes[(next+1)%notes.length].pressed()){
                    getif =true;
                    notes[(next+1)%notes.length].press(nowtime);
                    if (notes[(next+1)%notes.length].modtime>=-0.25&&notes[(next+1)%notes.length].modtime<=0.25)
                        hud.perfect();
                    else
                        hud.trygood();
                }

                // On a hit, the lane's next effect in its ring of four is moved to the button
                // position and its dtime set to 0; the index then wraps from 3 to 0.
                if (getif){
                    if (p==0)
                        pressEffects[0][pressEffectIndex[0]].setAnchorPosition(117,192);
                    if (p==1)
                        pressEffects[1][pressEffectIndex[1]].setAnchorPosition(240,318);
                    if (p==2)
                        pressEffects[2][pressEffectIndex[2]].setAnchorPosition(240,66);
                    if (p==3)
                        pressEffects[3][pressEffectIndex[3]].setAnchorPosition(363,192);
                    pressEffects[p][pressEffectIndex[p]].dtime = 0.0f;
                    pressEffectIndex[p]++;
                    pressEffectIndex[p] %=4;
                }
            }
        }

        /**
         * Releases the held press: restores the button image and lane marker and re-enables Step.
         * Extra touch-ups or key releases with no press held are ignored.
         */
        protected void StepUp(){
            if (!canp){
                buttons[pressedLine].mbl.pressed =false;
                pressedLine=-1;
                topress[pressed].setColor(1,1,1,1);
                pressed = -1;
                canp = true;
            }
        }

        /**
         * DPAD_DOWN presses the lane of the next note, so this key always targets the expected
         * lane. Like touches, it is ignored until run is set.
         */
        public boolean keyDown (int keycode) {
            if(keycode == Keys.DPAD_DOWN && run){
                Step(notes[next].line);
                return true;
            }

            return super.keyDown(keycode);
        }

        /**
         * DPAD_UP and BACK both toggle pause and then fall through to the default handling;
         * DPAD_DOWN ends the press begun in keyDown and is consumed.
         */
        @Override
        public boolean keyUp(int keycode) {
            if(keycode == Keys.DPAD_UP){
                pause();
            }else if (keycode == Keys.BACK){
                pause();
            }else if(keycode == Keys.DPAD_DOWN){
                StepUp();
                return true;
            }

            return super.keyUp(keycode);
        }

        /**
         * Each frame while running, it advances the chart clock, updates every note, keeps
         * generation ahead, retires the current note when it is late, and checks for the end. The
         * HUD progress bar is updated every frame, paused or not.
         */
        @Override
        public void act() {

            if (run){
                float dt = Gdx.graphics.getDeltaTime();
                // nowtime is in chart units, not seconds; with speed 2, one real second advances
                // it by 2.
                nowtime += dt*speed;
                beatPhase += dt*speed;
                // One is subtracted once per frame whenever beatPhase passes 1.
                if (beatPhase>1)
                    beatPhase -=1.0f;
                for (int i=0;i<noteCount;i++)
                    notes[i].showin(nowtime);
                // Generation continues while less than 10 units are scheduled ahead, or while the
                // write slot sits on the current note or the one after it, and stops once the
                // chart has ended.
                while ((showtime-nowtime<10||next==hkcircleid||(next+1)%noteCount==hkcircleid)&&!end)
                    CircleNewHK();
                // The current note is retired once its modtime reaches 0.25 and either its own
                // modtime is at least 0.5, or its modtime plus the following note's is positive
                // while the chart is not over or the following slot is before endtag.
                if ((!end||next+1<endtag)&&
                        notes[next].modtime+notes[(next+1)%noteCount].modtime > 0
                                ||notes[next].modtime>=0.5f)
                    if (notes[next].modtime>=0.25f){
                        // A note retired without a press is marked failed; health is reduced only
                        // when hud.trymiss returns true.
                        if (!notes[next].pressed()){
                            notes[next].fail = true;
                            if(hud.trymiss()){
                                // Each counted miss costs 0.05 health, e.g. 1.0 becomes 0.95.
                                hud.blood=(float)(hud.blood-0.05);
                                // When item slot 1 is set and health falls to 0.2 or lower (e.g.
                                // 0.25 to 0.2), the item is used up: health returns to 1 and its
                                // icon turns grey, and the cleared slot keeps this from firing
                                // again.
                                if (hud.cosed[1] ==1&&hud.blood<=0.2){
                                    hud.cosed[1] = 0;
                                    hud.blood=1;
                                    hud.eff[1].setColor(Color.GRAY);
                                }
                                // Health at or below zero ends the session as a failure unless
                                // slot 5 is set, in which case play goes on.
                                if (hud.blood<=0&&hud.cosed[5]==0){
                                    finish(1);
                                }
                            }
                        }
                        // Retiring advances next by one whether the note was hit, failed or
                        // already pressed.
                        nextgrow(1);
                }
                // Success is reported once the chart has ended and next reaches endtag.
                if (run&&end&&next==endtag){
                    finish(0);
                }
                // The hand guides while next is 0 to 5; at 6 it keeps its state, and from 7 on it
                // is removed and tton cleared.
                if (tton){
                    if (next<=5){
                        settuto();
                    }else if (next>=7){
                        tton = false;
                        hand.remove();
                    }
                }
            }

            // Progress fraction for the HUD; e.g. nowtime 50, lastBeatCount 4 and songa 400 give
            // 0.5.
            songp = nowtime*lastBeatCount/songa;
            hud.updateJd(songp);
            super.act();
        }
        /**
         * Tutorial hand, created on first use by settuto and removed by act once the tutorial
         * notes pass.
         */
        MyTextureActor hand;
        int handpos=-1;
        /**
         * Points the hand at the lane to press: the current note's lane until its modtime reaches
         * 0.2, then the following note's. The bobbing animation restarts only when the target lane
         * changes, so calling this every frame does not reset it.
         */
        private void settuto(){
            if (hand==null){
                hand = new MyTextureActor(Assets.assetRegion("quanjtyP-youx_jc_xsxP")){
                    @Override
                    public void act(float delta){
                        // The hand neither animates nor draws while the current note's modtime is
                        // below -2.
                        if (notes[next].modtime<-2)
                            return;
                        super.act(delta);
                    }
                    @Override
                    public void draw(SpriteBatch batch,float parentAlpha){
                        if (notes[next].modtime<-2)
                            return;
                        // It is also hidden once the current note is past 0.2 if the following
                        // note's modtime is still below -2.
                        if (notes[next].modtime>0.2f&&notes[next+1].modtime<-2)
                            return;
                        super.draw(batch,parentAlpha);
                    }
                };
                hand.setTouchable(Touchable.disabled);
                addActor(hand);
            }
            int tpos;
            if (notes[next].modtime<0.2f){
                tpos = notes[next].line;
            }else {
                tpos = notes[next+1].line;
            }
            if (tpos==handpos)
                return;
            handpos = tpos;

            hand.clearActions();
            hand.setAnchorPosition(buttons[tpos].getX()+buttons[tpos].getWidth()/2,buttons[tpos].getY()-30);
            // After 0.5 s the hand becomes fully opaque, then bobs down and back up by 5 in a 0.9
            // s cycle forever.
            hand.addAction(Actions.sequence(Actions.delay(0.5f),Actions.alpha(1,0),Actions.forever(Actions.sequence(Actions.delay(0.6f),Actions.moveBy(0,-5),Actions.delay(0.3f),Actions.moveBy(0,5)))));
        }

        /**
         * Ends the session with fi 0 for success or 1 for failure. It stops play, copies the HUD's
         * counts, score, maxcom and health into shared UI data, and switches to the "jiesuan"
         * screen after the overlay fades in.
         */
        private void finish(int fi) {
            // A successful finish marks the third tutorial as done if it is not already.
            if (fi == 0 &&MG3.getDataAll().getDataProfile().tutorial[2]==0)
                MG3.getDataAll().getDataProfile().addtutorial(2);
            run = false;
            finishtype = fi;
            front.addAction(Actions.fadeIn(0.5f, Interpolation.sine));
            MG3.getDataAll().getDataUI().perfectnum = hud.pnum;
            MG3.getDataAll().getDataUI().goodnum = hud.gnum;
            MG3.getDataAll().getDataUI().missnum = hud.mnum;
            MG3.getDataAll().getDataUI().score = hud.scorenum;
            MG3.getDataAll().getDataUI().maxcom = hud.maxcom;
            MG3.getDataAll().getDataUI().hpleft = hud.blood;
            MG3.getDataAll().getDataUI().success = finishtype;
            addAction(Actions.sequence(Actions.delay(0.5f), new Action() {
                public boolean act(float delta) {
                    game.setScreen(new SwitchScreen("youxiB", "jiesuan"));
                    return true;
                }
            }));
        }
        /**
         * Chart length times pass count, and the current progress fraction; set in initGame and
         * act.
         */
        float songa=0;
        float songp=0;
        int calola(int mode){
            if (mode==1){
                pattern = (pattern+rand1.nextInt(8)+1)%9;
                return pattern;
            }else if(mode==2){
                if (pattern==0)
                    pattern =1;
                pattern =(pattern-1)/2;
                pattern += rand1.nextInt(3)+1;
                pattern %=4;
                pattern = pattern*2+1;
                return pattern;
            }else {
                pattern = (pattern+rand1.nextInt(8)+1)%9;
                return pattern;
            }
        }
        /**
         * Advances next by ti slots and wraps with a single modulo, e.g. next 29 with ti 1 becomes
         * 0.
         */
        public void nextgrow(int ti){
            while (ti>0){
                ti--;
                next++;
            }
            next%=notes.length;
        }
    }
