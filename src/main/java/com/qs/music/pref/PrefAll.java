/*
 * Bundles the level, option and profile preference stores; load and save forward to each one in
 * turn.
 */
package com.qs.music.pref;

public class PrefAll {

	public PrefLevel pfl = new PrefLevel();
	public PrefOption pfo = new PrefOption();
	public PrefProfile pfp = new PrefProfile();

	public void load() {
		pfl.load();
		pfo.load();
		pfp.load();
	}

	public void save() {
		pfl.save();
		pfo.save();
		pfp.save();
	}
}
