/*
 * Persists per-level results in three columns: a high score and a completion flag for each level,
 * plus an unlock count per column. Load sizes the arrays from the level count held in the music
 * data, reads the stored values and builds per-column totals from them. Save writes every level
 * back and then flushes.
 */
package com.qs.music.pref;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.qs.music.MG3;

public class PrefLevel {

	private Preferences prefs = Gdx.app.getPreferences("game002level");

	public int[][] highscore;
	public int[] allscore = new int[3];
	public boolean completed[][];
	public int[] complete = new int[3];
	public int[] unlock = new int[3];

	public int level;

	public void load() {
		level = MG3.getDataAll().getDataMusicAll().levelnums;
		highscore = new int[level][3];
		completed = new boolean[level][3];
		for (int j = 0; j < 3; j++) {
			unlock[j] = prefs.getInteger("unlock-" + j,0);
			// Only the first unlock[j] rows are read, and later rows stay 0 and false. For
			// example, with unlock-1 = 3, the keys highscore-1-0 through highscore-1-2 are read.
			for (int i = 0; i < unlock[j]; i++) {
				try {
					highscore[i][j] = prefs.getInteger("highscore-" + j + "-" + i, 0);
				} catch (Exception e) {
					System.err.println("分数不对，重置");
					highscore[i][j] = 0;
				}
				completed[i][j] = prefs.getBoolean("com-" + j + "-" + i, false);
				if (completed[i][j])
					complete[j]++;
				// allscore and complete add onto their current values, summing scores and counting
				// completed levels over the unlocked rows.
				allscore[j] = allscore[j] + highscore[i][j];
			}
		}
	}

	public void save() {
		for (int j = 0; j < 3; j++) {
			// Unlike load, this writes every level row, so rows that are still locked are stored
			// as 0 and false.
			for (int i = 0; i < level; i++) {
				prefs.putInteger("highscore-" + j + "-" + i, highscore[i][j]);
				prefs.putBoolean("com-" + j + "-" + i, completed[i][j]);
			}
			prefs.putInteger("unlock-" + j, unlock[j]);
		}
		prefs.flush();
	}
}
