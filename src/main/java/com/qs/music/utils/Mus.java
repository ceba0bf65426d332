/*
 * Section of a song as mapped from JSON; a bpm of 0 means the song's baseBpm.
 */
package com.qs.music.utils;

public class Mus {
	public float baseBeats;
	public String[]scores;
	int bpm;
	int id;
}
