/*
 * Loads the level table from DB/level.csv. From the "MG3muf" store it loads, for each level and
 * each of three modes, a status, a high score and played and won flags, plus one best star count
 * per level. Arrays are indexed [level][mode], while keys are written as name-mode-level. setstar
 * and saveHigh read the current song and mode from the UI data object, so those fields must be set
 * before either is called. Each change updates the array, queues the same value and flushes.
 */
package com.qs.music.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.qs.music.MG3;

public class DataMusicAll extends  Data {

    public DataMusicAll() {
        super("MG3muf");
    }


    public int levelnums;
    /**
     * One CSV row: column 0 is skipped and columns 1 to 15 fill these fields in declaration order.
     * A row with fewer than 16 columns throws ArrayIndexOutOfBoundsException.
     */
    public class EachLevel{
        public String levelname;
        public float levelspeedA;
        public float levelspeedB;
        public float levelspeedC;
        public int circleA;
        public int circleB;
        public int circleC;
        public String author;
        public int SSSA;
        public int SSSB;
        public int SSSC;
        public int XP;
        public int missiontype;
        public float missiontarget;
        public int mode;
    }

    public EachLevel[] lvls;
    public int [][]status;
    public int [] star;
    public int [][]played;
    public int [][]win;

    public int [][]highscore;
    public int[] allscore;
    public int[] complete;
    public int level;

    public void load() {

        FileHandle fileRaw = Gdx.files.internal("DB/level.csv");
        String str = fileRaw.readString().replace("\r\n", "\n");
        str = str.replace("\r", "\n");
        String[] lines = str.split("\n");

        // Skips the header row in the same way as the other tables; levelnums is a copy of this
        // count.
        level = lines.length - 1;
        lvls = new EachLevel[level];
        for (int i = 1; i <= level; i++) {
            String[] word = lines[i].split(",");
            lvls[i - 1] = new EachLevel();
            lvls[i - 1].levelname = word[1];
            lvls[i - 1].levelspeedA = Float.parseFloat(word[2]);
            lvls[i - 1].levelspeedB = Float.parseFloat(word[3]);
            lvls[i - 1].levelspeedC = Float.parseFloat(word[4]);
            lvls[i - 1].circleA = Integer.parseInt((word[5]));
            lvls[i - 1].circleB = Integer.parseInt((word[6]));
            lvls[i - 1].circleC = Integer.parseInt((word[7]));
            lvls[i - 1].author = word[8];
            lvls[i - 1].SSSA = Integer.parseInt((word[9]));
            lvls[i - 1].SSSB = Integer.parseInt((word[10]));
            lvls[i - 1].SSSC = Integer.parseInt((word[11]));
            lvls[i - 1].XP = Integer.parseInt((word[12]));
            lvls[i - 1].missiontype = Integer.parseInt((word[13]));
            lvls[i - 1].missiontarget = Float.parseFloat((word[14]));
            lvls[i - 1].mode = Integer.parseInt(word[15]);
        }
        allscore = new int[3];
        complete = new int[3];

        levelnums = level;
        highscore = new int[level][3];
        status = new int [level][3];
        played = new int [level][3];
        win = new int [level][3];
        star = new int[level];
        for(int a=0;a<level;a++)
        {
            for(int b=0;b<3;b++)
            {
                // Level 0 defaults to status 1 in every mode, the same value later given to the
                // level after a passed one; all other levels default to 0.
                if(a ==0){
                    status[a][b]= getInteger("com-" + b + "-" + a, 1);
                }else{
                    status[a][b] =
                            getInteger("com-" + b + "-" + a, 0);
                }
            }
        }
        for(int b=0;b<3;b++) {
            for (int a = 0; a < level; a++) {
                highscore[a][b] = getInteger("highscore-" + b + "-" + a, 0);
                played[a][b]=getInteger("played-"+b+"-"+a,0);
                win[a][b]=getInteger("win-"+b+"-"+a,0);
            }
        }
        for (int a = 0; a < level; a++)
        {
            star[a] = getInteger("star-"+a,0);
        }
        flush();

    }
    /**
     * Sets the skipped level to 2 in all modes. If the next level is the last one it also gets 2;
     * otherwise it gets 1. With 10 levels, skipping level 8 sets level 9 to 2, and skipping level
     * 9 changes only level 9.
     */
    public void skip(int songid) {
        status[songid][0]=2;
        status[songid][1]=2;
        status[songid][2]=2;
        if(songid+1==level-1)
        {
            status[songid+1][0]=2;
            status[songid+1][1]=2;
            status[songid+1][2]=2;
        }
        else if(songid+1<level)
            {
                status[songid + 1][0] = 1;
                status[songid + 1][1] = 1;
                status[songid + 1][2] = 1;
            }
        putInteger("com-0-"+songid,2);
        putInteger("com-1-"+songid,2);
        putInteger("com-2-"+songid,2);

        // This guard keeps songid+1 inside the arrays when the last level is skipped.
        if(songid+1<level) {
            putInteger("com-0-" + (songid + 1), status[songid + 1][0]);
            putInteger("com-1-" + (songid + 1), status[songid + 1][1]);
            putInteger("com-2-" + (songid + 1), status[songid + 1][2]);
        }
        flush();
    }
    public void setstar(int s) {
        int songid = MG3.getDataAll().getDataUI().songid;
        int modeid = MG3.getDataAll().getDataUI().modeid;
        int nextlv = MG3.getDataAll().getDataUI().songid+1;
        // A 3 is written first for the current mode. The raises below apply only to values under
        // 2, so that 3 survives them.
        if(s == 3){
            status[songid][modeid]=3;
            putInteger("com-" + modeid + "-" + songid, 3);
        }

        if(status[songid][0]<2)
        {
            status[songid][0]=2;
            putInteger("com-0-"+songid,2);
        }
        if(status[songid][1]<2)
        {
            status[songid][1]=2;
            putInteger("com-1-"+songid,2);
        }
        if(status[songid][2]<2)
        {
            status[songid][2]=2;
            putInteger("com-2-"+songid,2);
        }
        // Uses the same last-level rule as skip but only raises values. With 10 levels, finishing
        // level 8 lifts level 9 to at least 2 in every mode.
        if(nextlv==level-1)
        {
            if(status[nextlv][0]<2)
            {
                status[nextlv][0]=2;
                putInteger("com-0-"+nextlv,2);
            }
            if(status[nextlv][1]<2)
            {
                status[nextlv][1]=2;
                putInteger("com-1-"+nextlv,2);
            }
            if(status[nextlv][2]<2)
            {
                status[nextlv][2]=2;
                putInteger("com-2-"+nextlv,2);
            }
        }
        else if(nextlv<level)
        {
            if(status[nextlv][0]<1)
            {
                status[nextlv][0]=1;
                putInteger("com-0-"+nextlv,1);
            }
            if(status[nextlv][1]<1)
            {
                status[nextlv][1]=1;
                putInteger("com-1-"+nextlv,1);
            }
            if(status[nextlv][2]<1)
            {
                status[nextlv][2]=1;
                putInteger("com-2-"+nextlv,1);
            }
        }
        flush();
        // The star count only goes up, and it is flushed a second time only when it changes.
        if(star[songid]<s) {
            star[songid] = s;
            putInteger("star-" + songid, star[songid]);
            flush();
        }
    }

    /**
     * Stores sco only if it beats the saved score for the current song and mode.
     */
    public void saveHigh(int sco) {
        int songid = MG3.getDataAll().getDataUI().songid;
        int modeid = MG3.getDataAll().getDataUI().modeid;
        if(highscore[songid][modeid]<sco)
        {
            highscore[songid][modeid] =sco;
            putInteger("highscore-" + modeid + "-" + songid, highscore[songid][modeid]);
            flush();
        }
    }

    /**
     * Sets the flag to 1 for song songid in mode l; calling it again writes the same value.
     */
    public void firstplay(int songid, int l) {
        played[songid][l]=1;
        putInteger("played-" + l + "-" + songid, 1);
        flush();
    }
    public void win(int songid, int l) {
        win[songid][l]=1;
        putInteger("win-" + l + "-" + songid, 1);
        flush();
    }
    public void comp() {

    }
}
