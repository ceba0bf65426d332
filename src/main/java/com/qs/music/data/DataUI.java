/*
 * Mostly holds in-memory values shared between screens and game code, such as the song and mode
 * that DataMusicAll reads and the cap increase that DataProfile.addLifeMax writes. Only idolSelect
 * and freeSelect are stored, in "MG3ui": load reads both with default 0, and each setter writes
 * one back.
 */
package com.qs.music.data;

public class DataUI extends Data {
    public DataUI() {
        super("MG3ui");
    }

    public int gamemode;
    public int modeid;
    public int entergame;
    public int upshow;
    public int zsfrom;
    public int getid;
    public int[] djchoose = new int[6];
    public int getkind = 0;
    public int getnum = 0;
    public int[] djnum = new int[6];

    public int perfectnum;
    public int missnum;
    public int score;
    public int maxcom;
    public float hpleft;
    public int tilup;
    public int restart = 0;
    public int goodnum;
    public int songid;
    public int cost;
    public int success;
    public float idolSelect;
    public float freeSelect;

    /**
     * Nothing is queued here, so load needs no flush.
     */
    public void	load() {
        idolSelect = getFloat("idolSelect",0);
        freeSelect = getFloat("freeSelect",0);

    }
    public void setIdolSelect(float select){
        idolSelect = select;
        putFloat("idolSelect", idolSelect);
        flush();
    }
    public void setFreeSelect(float select){
        freeSelect = select;
        putFloat("freeSelect", freeSelect);
        flush();
    }
}
