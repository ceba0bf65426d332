/*
 * Keeps three on/off settings in the "MG3sou" store, each defaulting to true. load reads them.
 * Callers change the public fields directly and then call saveSound, which writes all three
 * together.
 */
package com.qs.music.data;

public class DataSound extends Data {
    public DataSound() {
        super("MG3sou");
    }
    public boolean sound;
    public boolean music;
    public boolean notify;
    public void	load() {
        sound = getBoolean("sound", true);
        music = getBoolean("music", true);
        notify = getBoolean("notify", true);
        flush();
    }

    public void saveSound() {
        putBoolean("sound",sound);
        putBoolean("music",music);
        putBoolean("notify",notify);
        flush();
    }

}
