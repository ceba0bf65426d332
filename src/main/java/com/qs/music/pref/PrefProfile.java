/*
 * Holds the player's profile in a libGDX Preferences store: level, xp, money, stamina and its cap,
 * items, dates, tutorial step, mode flags and a timed stamina value. Load reads each key with a
 * default for a fresh install. Save writes the keys back and flushes them, and callers change the
 * public fields between the two calls.
 */
package com.qs.music.pref;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PrefProfile {

	private Preferences prefs = Gdx.app.getPreferences("game002profile");

	public int level;
	public float xp;
	public int money;
	public int stamine;
	public int stalimit;
	public int tutstep;
	public int[] item;
	public int itemnum;
	public int lastdate;
	public int stadate;
	public int limitsta = 0;
	/**
	 * -1 means no start time is stored; it is also the default on load.
	 */
	public long limitstarttime = -1;
	public int lgt;
	
	public long firsttime=-1;
	
	public boolean leadingame;
	public boolean gamea;
	public boolean gameb;
	public boolean gamec;

	public void load() {
		level = prefs.getInteger("level", 1);
		lgt = prefs.getInteger("lgt", 1);
		money = prefs.getInteger("money", 50);
		stamine = prefs.getInteger("stamine", 5);
		stalimit = prefs.getInteger("stalimit", 20);
		itemnum = prefs.getInteger("itemnum", 6);
		// The item array is sized by the stored item count, which defaults to 6. Save writes
		// exactly itemnum entries, so itemnum and item.length must stay equal.
		item = new int[itemnum];
		for (int i = 0; i < itemnum; i++) {
			item[i] = prefs.getInteger("item" + i, 0);
		}
		xp = prefs.getFloat("xp", 0);
		lastdate = prefs.getInteger("lastdate", 0);
		stadate = prefs.getInteger("stadate", 0);
		leadingame = prefs.getBoolean("leadingame", true);
		// Whatever value is stored, leadingame is set to false after every load.
		leadingame = false;
		gamea = prefs.getBoolean("gamea", true);
		gameb = prefs.getBoolean("gameb", true);
		gamec = prefs.getBoolean("gamec", true);
		limitsta=prefs.getInteger("limitsta", 0);
		limitstarttime=prefs.getLong("limitstarttime", -1);
		tutstep=prefs.getInteger("tutstep", 1);
	}

	public void save() {
		prefs.putInteger("level", level);
		prefs.putInteger("lgt", lgt);
		prefs.putInteger("money", money);
		prefs.putInteger("stamine", stamine);
		prefs.putInteger("stalimit", stalimit);
		prefs.putInteger("itemnum", itemnum);
		for (int i = 0; i < itemnum; i++) {
			prefs.putInteger("item" + i, item[i]);
		}
		prefs.putFloat("xp", xp);
		prefs.putInteger("lastdate", lastdate);
		prefs.putInteger("stadate", stadate);
		prefs.putBoolean("leadingame", leadingame);
		prefs.putBoolean("gamea", gamea);
		prefs.putBoolean("gameb", gameb);
		prefs.putBoolean("gamec", gamec);
		prefs.putInteger("tutstep", tutstep);
		prefs.putInteger("limitsta", limitsta);
		prefs.putLong("limitstarttime", limitstarttime);
		// flush commits the puts to storage; without it the new values are held only in memory.
		prefs.flush();
	}
}
