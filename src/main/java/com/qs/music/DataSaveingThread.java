/*
 * Serializes preference writes onto one background thread. putPreference wraps a Preferences and
 * its values in a Batch and appends it to a blocking first-in-first-out queue. run takes the
 * batches off in arrival order, writes each value with the setter that matches its type, and
 * flushes once per batch.
 */
package com.qs.music;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.qs.music.data.Data;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Writes the batches queued by the stores, in order. After run is cleared it still writes what is
 * queued, then ends.
 */
public class DataSaveingThread implements Runnable {
	public volatile boolean run = true;

	class Batch {
		Preferences preferences;
		Array<Data.DataVal> vals;
	}

	private final LinkedBlockingQueue<Batch> queue = new LinkedBlockingQueue<Batch>();

	public void putPreference(Preferences preferences, Array<Data.DataVal> vals) {
		Batch batch = new Batch();
		batch.preferences = preferences;
		batch.vals = vals;
		queue.add(batch);
	}

	@Override
	public void run() {
		while (true) {
			Batch batch;
			try {
				// The poll timeout lets the loop notice when run is cleared. After that, the
				// longer 500 ms wait gives late batches time to arrive, and the first empty poll
				// ends the thread.
				batch = queue.poll(run ? 100 : 500, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				return;
			}
			if (batch == null) {
				if (run)
					continue;
				return;
			}
			for (Data.DataVal val : batch.vals) {
				if (val.type == Integer.class)
					batch.preferences.putInteger(val.key, val.intValue);
				else if (val.type == Boolean.class)
					batch.preferences.putBoolean(val.key, val.boolValue);
				else if (val.type == Long.class)
					batch.preferences.putLong(val.key, val.longValue);
				else if (val.type == Float.class)
					batch.preferences.putFloat(val.key, val.floatValue);
				else if (val.type == String.class)
					batch.preferences.putString(val.key, val.stringValue);
			}
			batch.preferences.flush();
		}
	}
}
