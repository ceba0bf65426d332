/*
 * Keeps the daily reward, rating, more-games click, ad-free and timed limited-offer state in the
 * "MG3dod" store. load reads the stored values, records first-run offer values, and parses the
 * reward amounts from DB/dailyreward.csv; it must run before getDailyDay. getDailyDay works out
 * which of seven daily slots applies on a given server day. receiveDaily then claims that slot,
 * using the timeServer and dailyDay values that getDailyDay left behind. The remaining setters
 * each change one field and flush it at once.
 */
package com.qs.music.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.qs.music.MG3;

import java.util.Calendar;

public class DataDoodle extends Data {
    public DataDoodle() {
        super("MG3dod");
    }

    private Calendar nextDailyDate;
    private Calendar nextSpinDate;
    private Calendar limitTime;
    private Calendar timeServer;
    private int nextDailyVal;
    private int dailyDay;
    public int dailynum;
    public int[] reward;
    public int limitstatus;
    public long limittime;
    public int dailyshow;
    public static final int[] SKU_NUM =
            {50, 130, 300, 650, 1700, 3500};
    public boolean adfree;
    private int limitState;
    private int limitShowState;
    public boolean rateshowed = false;
    public boolean moreclick = false;
    public void	load() {
        getBoolean("moreGameShowed", false);
        nextDailyDate = Calendar.getInstance();
        // With no stored entry the default 0 leaves the calendar at the epoch, and getDailyDay
        // reads that as never claimed.
        nextDailyDate.setTimeInMillis(getLong("nextDailyDate", 0l));
        nextDailyVal = getInteger("nextDailyVal", 0);
        nextSpinDate = Calendar.getInstance();
        nextSpinDate.setTimeInMillis(getLong("nextSpinDate", 0l));
        getInteger("spinTime", 1);
        limitState = getInteger("limitState", 0);
        // State 0 means first run: the current time becomes limitTime, the state moves to 1, and
        // all three values are written by the flush below. Any state other than 0 or 1 leaves
        // limitTime null.
        if (limitState == 0) {
            limitTime = Calendar.getInstance();
            limitState = 1;
            limitShowState = 0;
            putLong("limitTime", limitTime.getTimeInMillis());
            putInteger("limitState", limitState);
            putInteger("limitShowState", limitShowState);
        } else if (limitState == 1) {
            limitTime = Calendar.getInstance();
            limitTime.setTimeInMillis(getLong("limitTime", 0l));
            limitShowState = getInteger("limitShowState", 0);
        }
        getInteger("playTime", 0);
        getBoolean("pushNotification", false);
        getBoolean("notificationShowed", false);
        flush();
        FileHandle fileRaw = Gdx.files.internal("DB/dailyreward.csv");
        String str = fileRaw.readString().replace("\r\n", "\n");
        str = str.replace("\r", "\n");
        String[] lines = str.split("\n");

        // The first CSV line is a header. A file of 8 lines therefore gives 7 rewards, each taken
        // from column 1 of its row.
        dailynum = lines.length - 1;
        reward = new int[dailynum];
        for (int k = 1; k <= dailynum; k++) {
            String[] word = lines[k].split(",");
            reward[k - 1] = Integer.parseInt(word[1]);
        }
        limitstatus = getInteger("limitstatus", 0);
        limittime = getLong("limittime", 0);
        rateshowed = getBoolean("rateshowed", false);
        moreclick = getBoolean("moreclick", false);
        adfree = getBoolean("adfree", false);
        // The stored flag is applied to the platform object again at every load, not only when it
        // is first set.
        if (adfree)
            MG3.getDoodle().setAdFree();
        // The value is -1 when nothing has been stored.
        dailyshow = getInteger("dailyshow", -1);
    }

    /**
     * timenow is in seconds and is cut back to local midnight. Never claimed gives slot 0. A day
     * before nextDailyDate means the slot was already claimed today and gives the previous slot:
     * nextDailyVal 0 gives (0+6)%7 = 6. A day after nextDailyDate means a day was missed and
     * restarts at 0. Exactly nextDailyDate gives nextDailyVal, the slot due today.
     */
    public int getDailyDay(long timenow) {

        timeServer = Calendar.getInstance();
        timeServer.setTimeInMillis(timenow * 1000);
        timeServer.set(Calendar.HOUR, 0);
        // HOUR_OF_DAY is set after HOUR, so it is the field the calendar resolves; together with
        // the lines below it gives midnight in local time.
        timeServer.set(Calendar.HOUR_OF_DAY, 0);
        timeServer.set(Calendar.MINUTE, 0);
        timeServer.set(Calendar.SECOND, 0);
        timeServer.set(Calendar.MILLISECOND, 0);
        if (nextDailyDate.getTimeInMillis() == 0)
        {
            dailyDay = 0;
            nextDailyVal = 0;
        }
        else if (timeServer.before(nextDailyDate))
        { dailyDay = (nextDailyVal + 7 - 1) % 7; }
        else if (timeServer.after(nextDailyDate))
        {
            dailyDay = 0;
            nextDailyVal = 0;
        }
        else dailyDay = nextDailyVal;
        return dailyDay;
    }

    public void receiveDaily() {
        if (dailyDay == -1) return;
        // The next claim date is the midnight after the day passed to getDailyDay. The slot wraps
        // from 6 back to 0.
        nextDailyDate.setTimeInMillis(timeServer.getTimeInMillis());
        nextDailyDate.add(Calendar.DAY_OF_MONTH, 1);
        nextDailyVal = (dailyDay + 1) % 7;
        putLong("nextDailyDate", nextDailyDate.getTimeInMillis());
        putInteger("nextDailyVal", nextDailyVal);
        flush();
    }

    /**
     * After getDailyDay the two values differ only in the already-claimed branch, because (n+6)%7
     * never equals n. After receiveDaily, nextDailyVal is dailyDay+1 mod 7, so the result is true
     * there as well.
     */
    public boolean dailyReceived() {
        if (dailyDay != nextDailyVal)
            return true;
        else
            return false;
    }

    public void setADFree() {

        // Returns early so that a flag already set is not written again.
        if (adfree) return;
        adfree = true;
        putBoolean("adfree", adfree);
        flush();
    }

    public void limitStart() {
        limitstatus = 1;
        limittime=System.currentTimeMillis();
        // The deadline is 24 hours after now, in milliseconds. 1000*3600*24 = 86,400,000, which
        // fits in an int before it is added to the long.
        limittime+=1000*3600*24;
        putInteger("limitstatus",limitstatus);
        putLong("limittime",limittime);
        flush();
    }

    public void limitEnd() {
        // Status 1 is written by limitStart and 2 by limitEnd; load reads the stored value with
        // default 0.
        limitstatus = 2;
        putInteger("limitstatus",limitstatus);
        flush();
    }

    public void clickmore() {
        moreclick = true;
        putBoolean("moreclick", moreclick);
        flush();
    }

    public void rateshow() {
        rateshowed = true;
        putBoolean("rateshowed", rateshowed);
        flush();
    }

    public void setDailyshow(int dailyshow) {
        this.dailyshow = dailyshow;
        putInteger("dailyshow",this.dailyshow);
        flush();
    }

}
