/*
 * JSON root of a song file with its sections and a base bpm; GetFromFile parses an internal file.
 */
package com.qs.music.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;

public class Song {
	public Mus[]musics;
	int baseBpm;
	public static Song GetFromFile(String filepath){		
		Json j = new Json();
		String s = Gdx.files.internal(filepath).readString();
		return j.fromJson(Song.class, s);
	}
}
