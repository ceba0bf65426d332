package com.qs.music;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.qs.music.data.DataAll;
import com.qs.phone.Phone;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that play the game on the stand-in phone, from a fresh install unless a test
 * stores a returning player's preferences first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OnPhone {
	public Phone phone;

	/** Launches the app and waits out the loading screen. */
	protected void start() {
		phone = new Phone(System.out).launch();
		phone.waitSeconds(6);
	}

	@After
	public void stopPhone() {
		if (phone != null)
			phone.stop();
	}

	/** From the menu into the stage-mode song list. */
	protected void stageMode() {
		phone.tap(240, 401);
		phone.waitSeconds(2);
	}

	/** Opens the prop panel of the song card at screen height y (first card 185, then 160 apart). */
	protected void song(float y) {
		phone.tap(232, y);
		phone.waitSeconds(1);
	}

	/** PLAY on the prop panel, then the switch into the game. */
	protected void play() {
		phone.tap(240, 650);
		phone.waitSeconds(3);
	}

	/** Hits each next note with DPAD_DOWN until the result screen shows. */
	protected void playThrough() {
		for (int i = 0; i < 600 && !screen().startsWith("LevelEnd"); i++) {
			phone.key("DPAD_DOWN");
			phone.waitSeconds(0.1f);
		}
	}

	/** Lets the song run without a touch until the result screen shows. */
	protected void idleThrough() {
		for (int i = 0; i < 120 && !screen().startsWith("LevelEnd"); i++)
			phone.waitSeconds(0.5f);
	}

	/** Stores a preference as a returning player's saved state (before start). */
	protected static void saved(String store, String key, Object value) {
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences(store, Context.MODE_PRIVATE).edit();
		if (value instanceof Integer)
			e.putInt(key, (Integer) value);
		else if (value instanceof Float)
			e.putFloat(key, (Float) value);
		else if (value instanceof Long)
			e.putLong(key, (Long) value);
		else
			e.putBoolean(key, (Boolean) value);
		e.commit();
	}

	/** A player past the first-run tutorial, with the daily reward already shown today. */
	protected static void returning() {
		saved("MG3pro", "tutorial-0", 1);
		saved("MG3dod", "dailyshow", 0);
		saved("MG3pro", "lastsystime", java.time.Instant.now().toEpochMilli());
	}

	protected static Object pref(String store, String key) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(store, Context.MODE_PRIVATE).getAll().get(key);
	}

	/**
	 * The saved value once the game's saving thread has written one that passes landed, waiting
	 * up to 10 s of real time for it; after that the value as it is.
	 */
	protected static Object pref(String store, String key, Predicate<Object> landed) {
		long end = System.currentTimeMillis() + 10000;
		Object value = pref(store, key);
		while (!landed.test(value) && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			value = pref(store, key);
		}
		return value;
	}

	/** Asserts the saved value, once the saving thread has had time to write it. */
	protected static void assertSaved(Object expected, String store, String key) {
		assertEquals(expected, pref(store, key, expected::equals));
	}

	/** The value of a field that the game keeps to itself. */
	protected static Object field(Object o, Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	protected MG3 game() {
		return phone.game();
	}

	protected DataAll data() {
		return game().getDataAll();
	}

	protected String screen() {
		return phone.screen().getClass().getSimpleName();
	}

	/** The topmost visible actor on the stage of the named class (or a subclass of it), or null. */
	protected Actor find(String simpleName) {
		return find(phone.stage().getRoot(), simpleName);
	}

	private static Actor find(Group group, String simpleName) {
		SnapshotArray<Actor> children = group.getChildren();
		for (int i = children.size - 1; i >= 0; i--) {
			Actor a = children.get(i);
			if (!a.isVisible())
				continue;
			for (Class<?> c = a.getClass(); c != null; c = c.getSuperclass())
				if (c.getSimpleName().equals(simpleName) || c.getName().endsWith("." + simpleName))
					return a;
			if (a instanceof Group) {
				Actor f = find((Group) a, simpleName);
				if (f != null)
					return f;
			}
		}
		return null;
	}
}
