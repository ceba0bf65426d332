/*
 * Wraps a named libGDX Preferences store so that reads and writes take different routes. Reads go
 * straight to the store with a default supplied by the caller. Writes are queued in memory as
 * DataVal records and are handed on only when flush is called. flush passes the queue, together
 * with the store, to the object returned by MG3.getDST(), then starts a new empty queue. The get
 * methods never look at the queue, so a put that has not been flushed does not affect what they
 * return.
 */
package com.qs.music.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.qs.music.MG3;

public class Data {

    /**
     * One queued write. type is the Integer, Boolean, Long, Float or String class and tells which
     * value field holds the data; the other value fields keep their Java defaults.
     */
    public class DataVal{
        public String key;
        public Class<?> type;
        public int intValue;
        public boolean boolValue;
        public long longValue;
        public float floatValue;
        public String stringValue;
    }
    /**
     * Pending writes in the order the put calls were made; several puts of the same key stay as
     * separate entries.
     */
    private Array<DataVal> dataVals = new Array<DataVal>();
    private Preferences preferences;

    public Data(String name) {
        preferences = Gdx.app.getPreferences(name);
    }

    protected int getInteger(String string, int def) {
        return preferences.getInteger(string, def);
    }

    protected boolean getBoolean(String string, boolean def) {
        return preferences.getBoolean(string, def);
    }

    protected long getLong (String string, long def) {
        return preferences.getLong(string, def);
    }

    protected float getFloat (String string, float def) {
        return preferences.getFloat(string, def);
    }

    protected String getString(String string, String def) {
        return preferences.getString(string, def);
    }

    protected void putInteger(String key, int value) {
        DataVal item = new DataVal();
        item.key = key;
        item.type = Integer.class;
        item.intValue = value;
        dataVals.add(item);
    }

    protected void putBoolean(String key, boolean value) {
        DataVal item = new DataVal();
        item.key = key;
        item.type = Boolean.class;
        item.boolValue = value;
        dataVals.add(item);
    }

    protected void putLong(String key, long value) {
        DataVal item = new DataVal();
        item.key = key;
        item.type = Long.class;
        item.longValue = value;
        dataVals.add(item);
    }

    protected void putFloat(String key, float value) {
        DataVal item = new DataVal();
        item.key = key;
        item.type = Float.class;
        item.floatValue = value;
        dataVals.add(item);
    }

    protected void putString(String key, String value) {
        DataVal item = new DataVal();
        item.key = key;
        item.type = String.class;
        item.stringValue = value;
        dataVals.add(item);
    }

    protected void flush() {
        // An empty queue makes no call to getDST, so flushing after a load that queued nothing
        // does no work.
        if (dataVals.size == 0) return;
        MG3.getDST().putPreference(preferences, dataVals);
        // Replacing the array instead of clearing it means later puts never touch the array object
        // that was just handed to putPreference.
        dataVals = new Array<DataVal>();
    }
}
