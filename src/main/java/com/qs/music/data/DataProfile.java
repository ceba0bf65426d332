/*
 * Keeps player progress in the "MG3pro" store: level and experience, gems, lives and their cap,
 * item counts, bought cap upgrades and tutorial counters. It also loads the experience table from
 * DB/lv.csv. Each add method changes its value and flushes at once, while saveLV writes level and
 * experience only when it is called. Lives refill in two ways: refilloffline credits wall-clock
 * time since the stored system time, and refillonline credits boot-time progress while the game
 * runs. updateRefill stores the reference times.
 */
package com.qs.music.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.qs.music.MG3;

public class DataProfile extends Data {
    public DataProfile() {
        super("MG3pro");
    }

    public int levelNum;
    public float expNum;
    public int gemNum;
    public int lifeNum;
    public int lifeMax;
    long lastservertime = -1;
    long lastboottime = -1;
    long lastsystime = -1;
    long gameboottime;
    long nowboot;
    public int[] tutorial;

    public void load() {

        // A new profile starts at level 1 with 20 gems and 15 of 20 lives.
        levelNum = getInteger("levelNum", 1);
        expNum = getFloat("expNum", 0f);
        gemNum = getInteger("gemNum", 20);
        lifeMax = getInteger("lifeMax", 20);
        lifeNum = getInteger("lifeNum", 15);

        FileHandle fileRaw = Gdx.files.internal("DB/lv.csv");
        String str = fileRaw.readString().replace("\r\n", "\n");
        str = str.replace("\r", "\n");
        String[] lines = str.split("\n");

        // After the header row is skipped, xps[i] holds column 1 of row i+1.
        lvnum = lines.length - 1;
        xps = new float[lvnum];
        for (int i = 1; i <= lvnum; i++) {
            String[] word = lines[i].split(",");
            xps[i - 1] = Float.parseFloat(word[1]);
        }


        // Six item slots: slots 0 to 4 default to 0 and slot 5 defaults to 6.
        item = new int[6];
        for (int i = 0; i < 5; i++) {
            item[i] = getInteger("item-" + i, 0);
        }
        item[5] = getInteger("item-" + 5, 6);

        tilbuy = new int[3];
        for (int i = 0; i < 3; i++) {
            tilbuy[i] = getInteger("tilbuy-" + i, 0);
        }


        tutorial = new int[5];
        for (int i = 0; i < tutorial.length; i++) {
            tutorial[i] = getInteger("tutorial-" + i, 0);
        }

        lastservertime = getLong("lastservertime", -1);
        lastboottime = getLong("lastboottime", -1);
        lastsystime = getLong("lastsystime", -1);

        flush();
    }

    public int lvnum;
    public float[] xps;

    public void addGem(int num) {
        gemNum += num;
        // A negative num spends gems without sound; only a gain plays "Diamonds".
        if (num > 0) {
            MG3.getGame().sp.playsound("Diamonds");
        }
        putInteger("gemNum", gemNum);
        flush();
    }

    public void addItem(int index) {
        item[index]++;
        putInteger("item-" + index, item[index]);
        flush();
    }

    public void addItem(int index, int num) {
        item[index] += num;
        putInteger("item-" + index, item[index]);
        flush();
    }
    public void addLife(int num) {
        lifeNum += num;
        putInteger("lifeNum", lifeNum);
        flush();
    }

    /**
     * Records n in the UI data's tilup, raises the cap by n and marks upgrade b as bought. b must
     * be 0, 1 or 2 because tilbuy has three entries.
     */
    public void addLifeMax(int n, int b) {
        MG3.getDataAll().getDataUI().tilup = n;
        lifeMax += n;
        putInteger("lifeMax", lifeMax);
        tilbuy[b] = 1;
        putInteger("tilbuy-" + b, 1);
        flush();
    }

    public int[] item;
    public int[] tilbuy;


    public void addtutorial(int index) {
        tutorial[index]++;
        putInteger("tutorial-" + index, tutorial[index]);
        flush();
    }
    public void saveLV() {
        putInteger("levelNum", levelNum);
        putFloat("expNum", expNum);
        flush();
    }

    public void refillonline() {
        // gameboottime starts at 0, so the first call moves it up to lastboottime. lastboottime is
        // set by load or by refilloffline.
        if (gameboottime < lastboottime) {
            gameboottime = lastboottime;
        }
        nowboot = MG3.getDoodle().getBootTime();
        // 360000 ms is 6 minutes, one life each. The clock advances only in whole steps, keeping the
        // remainder. For example, 800000 ms elapsed gives regain 2: two lives, the clock advances
        // 720000, and 80000 carries over.
        if (nowboot - gameboottime > 360000) {
            int regain = (int) ((nowboot - gameboottime) / 360000);
            gameboottime += 360000 * regain;
            addLife(regain);
        }
    }

    public void refilloffline() {
        long servertime = MG3.getDoodle().getServerTime();
        long boottime = MG3.getDoodle().getBootTime();
        long systime = System.currentTimeMillis();
        // One life per 6 minutes of wall-clock time. A backward clock gives 0, not a loss, and so
        // does a profile that has never stored its time (-1). addLife does not clamp to lifeMax.
        // The three times are only kept in memory here; updateRefill stores them.
        long skp = (systime - lastsystime) / 360000;
        if (skp < 0 || lastsystime < 0) {
            skp = 0;
        }
        addLife((int) skp);
        lastservertime = servertime;
        lastboottime = boottime;
        lastsystime = systime;
    }

    /**
     * Moves lastservertime forward by the whole seconds of boot time since lastboottime. It stamps
     * lastsystime with the current clock, which refilloffline measures against next time.
     * lastboottime is stored unchanged.
     */
    public void updateRefill() {
        long boo = MG3.getDoodle().getBootTime();
        long add;
        add = (boo - lastboottime) / 1000;
        lastservertime += add;
        lastsystime = System.currentTimeMillis();
        putLong("lastservertime", lastservertime);
        putLong("lastboottime", lastboottime);
        putLong("lastsystime", lastsystime);
        flush();

    }

    /**
     * The request is made only when the sound data's notify flag is true; that flag is false until
     * DataSound.load runs.
     */
    public void notification() {
        if( MG3.getDataAll().getDataSound().notify){
            MG3.getDoodle().notification();
        }
    }
}
