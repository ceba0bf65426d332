/*
 * Keeps the sound, music and notify flags in the "game002option" preferences. load reads each
 * flag, taking true when it is absent, and save writes all three and flushes.
 */
package com.qs.music.pref;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Sound, music and notification options, all on by default.
 */
public class PrefOption {

	/**
	 * Fetched when the object is built, so Gdx.app must already be set by then.
	 */
	private Preferences prefs = Gdx.app.getPreferences("game002option");

	public boolean sound;
	public boolean music;
	public boolean notify;

	public void load() {
		sound = prefs.getBoolean("sound", true);
		music = prefs.getBoolean("music", true);
		notify = prefs.getBoolean("notify", true);
	}

	public void save() {
		prefs.putBoolean("sound", sound);
		prefs.putBoolean("music", music);
		prefs.putBoolean("notify", notify);
		prefs.flush();
	}
}
