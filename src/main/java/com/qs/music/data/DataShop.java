/*
 * Reads three price tables from CSV assets into parallel arrays; nothing is read from or written
 * to the "MG3shp" store. Each file begins with a header row that is skipped, so row i+1 fills
 * index i. DB/tilicost.csv fills tlcost and til, DB/zuanscost.csv fills zscost and zuans, and
 * DB/item.csv fills djcost and djcost10.
 */
package com.qs.music.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class DataShop extends Data {
    public DataShop() {
        super("MG3shp");
    }
    public int[] tlcost;
    public int[] til;
    public int tilnum;
    public float[] zscost;
    public int[] zuans;
    public int zsnum;
    public int[] djcost;
    public int itemnum;
    public int[] djcost10;
    /**
     * Fixed at 2; load does not change it.
     */
    public int skipnum=2;
    public void	load() {
        FileHandle fileRaw = Gdx.files.internal("DB/tilicost.csv");
        String str = fileRaw.readString().replace("\r\n", "\n");
        str = str.replace("\r", "\n");
        String[] lines = str.split("\n");

        tilnum = lines.length-1;
        tlcost = new int[tilnum];
        til = new int[tilnum];
        for (int i = 1; i <= tilnum; i++) {
            String[] word = lines[i].split(",");
            tlcost[i-1] = Integer.parseInt(word[1]);
            til[i-1] = Integer.parseInt((word[2]));
        }

        fileRaw = Gdx.files.internal("DB/zuanscost.csv");
        str = fileRaw.readString().replace("\r\n", "\n");
        str = str.replace("\r", "\n");
        lines = str.split("\n");

        zsnum = lines.length-1;
        zscost = new float[zsnum];
        zuans = new int[zsnum];
        for (int i = 1; i <= zsnum; i++) {
            String[] word = lines[i].split(",");
            // This column is parsed as a float, unlike the other cost columns, so it can hold
            // fractional values.
            zscost[i-1] = Float.parseFloat(word[1]);
            zuans[i - 1] = Integer.parseInt(word[2]);
        }

        fileRaw = Gdx.files.internal("DB/item.csv");
        str = fileRaw.readString().replace("\r\n", "\n");
        str = str.replace("\r", "\n");
        lines = str.split("\n");

        itemnum = lines.length-1;
        djcost = new int[ itemnum];
        djcost10 = new int[itemnum];
        for (int i = 1; i <= itemnum; i++) {
            String[] word = lines[i].split(",");
            djcost[i-1] = Integer.parseInt((word[1]));
            djcost10[i-1] = Integer.parseInt((word[2]));
        }

    }
}
