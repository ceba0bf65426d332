package com.qs.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.qs.music.MG3;
import com.qs.music.MainActivity;
import com.qs.music.screens.BaseGameScreen;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNumberFontLabel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * The stand-in phone (test class path only). It launches the real MainActivity under Robolectric,
 * hands the real AndroidGraphics a 480x800 surface and a GL that draws nothing, renders frames on a
 * render thread of its own (one 1/60 s step of the app's clock each), and delivers touches and keys
 * through the real view. Each command of a script is one line; see README "Run".
 */
public class Phone {
	public static final float FRAME = 1 / 60f;

	public final PrintStream out;
	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	public boolean closed;

	private AndroidGraphics graphics;
	private final GL10 gl;
	private Thread render;
	private volatile boolean alive = true;
	private volatile boolean freeRun;
	private volatile Throwable error;
	private final Object lock = new Object();
	private long requested, completed;
	private long downTime;

	public Phone(PrintStream out) {
		this.out = out;
		gl = (GL10) Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[] { GL10.class, GL11.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						Class<?> t = method.getReturnType();
						if (t == String.class)
							return "stand-in phone";
						if (t == boolean.class)
							return Boolean.FALSE;
						if (t == int.class)
							return 0;
						if (t == float.class)
							return 0f;
						return null;
					}
				});
	}

	/** Opens the app as the launcher does: create, start, resume; then the surface and first frame. */
	public Phone launch() {
		GdxNativesLoader.disableNativesLoading = true;
		// The app's clock (Robolectric's) starts at this machine's time and then moves with frames.
		if (ShadowSystem.currentTimeMillis() < System.currentTimeMillis())
			SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		controller = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		render = new Thread(new Runnable() {
			public void run() {
				renderLoop();
			}
		}, "GLThread");
		render.start();
		frame();
		return this;
	}

	private void renderLoop() {
		try {
			graphics.onSurfaceCreated(gl, null);
			graphics.onSurfaceChanged(gl, 480, 800);
			while (true) {
				synchronized (lock) {
					while (alive && !freeRun && completed >= requested)
						lock.wait(5);
					if (!alive)
						return;
				}
				graphics.onDrawFrame(gl);
				synchronized (lock) {
					if (completed < requested)
						completed++;
					lock.notifyAll();
				}
				if (freeRun)
					Thread.sleep(1);
			}
		} catch (Throwable t) {
			synchronized (lock) {
				error = t;
				lock.notifyAll();
			}
		}
	}

	private void check() {
		if (error != null)
			throw new AssertionError("render thread failed", error);
	}

	/** One frame: the game renders it, then the app's clock moves on by 1/60 s and posted work runs. */
	public void frame() {
		check();
		if (closed)
			return;
		synchronized (lock) {
			requested++;
			lock.notifyAll();
			long until = System.currentTimeMillis() + 60000;
			while (completed < requested && error == null) {
				if (System.currentTimeMillis() > until)
					throw new AssertionError("render thread does not answer");
				try {
					lock.wait(100);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
		check();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(FRAME * 1000)));
		if (activity.isFinishing())
			close();
	}

	/** Renders frames for s seconds of the app's clock. */
	public void waitSeconds(float s) {
		for (int i = 0; i < Math.round(s / FRAME) && !closed; i++)
			frame();
	}

	/** A lifecycle step that waits for the render thread, which then draws freely. */
	private void lifecycle(Runnable step) {
		freeRun = true;
		try {
			step.run();
		} finally {
			freeRun = false;
		}
		check();
	}

	/** The game finished its activity: the phone pauses and stops it, never destroys it. */
	private void close() {
		lifecycle(new Runnable() {
			public void run() {
				controller.pause().stop();
			}
		});
		synchronized (lock) {
			alive = false;
			lock.notifyAll();
		}
		try {
			render.join(10000);
			Field saving = MG3.class.getDeclaredField("savingThread");
			saving.setAccessible(true);
			((Thread) saving.get(game())).join(10000);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		closed = true;
		out.println("app closed");
	}

	/** Runs the task on the render thread at the next frame, as Gdx.app.postRunnable does. */
	public void onRenderThread(final Runnable task) {
		final Throwable[] failed = new Throwable[1];
		activity.postRunnable(new Runnable() {
			public void run() {
				try {
					task.run();
				} catch (Throwable t) {
					failed[0] = t;
				}
			}
		});
		frame();
		if (failed[0] != null)
			throw new AssertionError("task failed on the render thread", failed[0]);
	}

	/** Ends the render thread and the game's data threads without closing the app (for tests). */
	public void stop() {
		alive = false;
		if (activity != null && game() != null && game().dlt != null) {
			game().dlt.run = false;
			game().dst.run = false;
		}
	}

	public void home() {
		lifecycle(new Runnable() {
			public void run() {
				controller.pause().stop();
			}
		});
	}

	public void back() {
		lifecycle(new Runnable() {
			public void run() {
				controller.restart().resume();
			}
		});
		frame();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
		view().dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	public void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void release(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the centre of an actor on the current stage. */
	public void tap(Actor actor) {
		Vector2 c = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		stage().stageToScreenCoordinates(c);
		tap(c.x, c.y);
	}

	public void tap(float x, float y) {
		press(x, y);
		release(x, y);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		press(x1, y1);
		int steps = 10;
		for (int i = 1; i <= steps; i++)
			move(x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		release(x2, y2);
	}

	public void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void key(String name) {
		int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		frame();
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frame();
	}

	private View view() {
		return graphics.getView();
	}

	public MG3 game() {
		return (MG3) activity.getApplicationListener();
	}

	public Screen screen() {
		return game().getScreen();
	}

	public Stage stage() {
		return ((BaseGameScreen) screen()).stage;
	}

	/** The screen's visible actors: class, centre in screen pixels, size, and any text. */
	public void show() {
		out.println(screen().getClass().getSimpleName());
		Stage stage = stage();
		for (Actor actor : stage.getActors())
			show(stage, actor, "  ");
	}

	private void show(Stage stage, Actor actor, String indent) {
		if (!actor.isVisible())
			return;
		String text = text(actor);
		if (actor.getWidth() > 0 || text != null || actor instanceof Group) {
			Vector2 c = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			stage.stageToScreenCoordinates(c);
			String name = actor.getClass().getName();
			name = name.substring(name.lastIndexOf('.') + 1);
			out.println(indent + name + " @" + Math.round(c.x) + "," + Math.round(c.y) + " " + Math.round(actor.getWidth())
					+ "x" + Math.round(actor.getHeight()) + (text == null ? "" : " \"" + text + "\""));
		}
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				show(stage, child, indent + "  ");
	}

	public void prefs() {
		for (String name : new String[] { "MG3pro", "MG3muf", "MG3dod", "MG3sou", "MG3ui" }) {
			SharedPreferences p = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
			out.println(name + " " + new TreeMap<String, Object>(p.getAll()));
		}
	}

	/** Prints the scheduled alarms, fires each at its time and prints the notifications then posted. */
	public void alarms() {
		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager shadow = shadowOf(am);
		if (shadow.getScheduledAlarms().isEmpty())
			out.println("no alarms");
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadow.getScheduledAlarms()) {
			long in = alarm.triggerAtTime - ShadowSystem.currentTimeMillis();
			out.println("alarm in " + in / 1000 + " s -> " + shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
			if (in > 0)
				SystemClock.setCurrentTimeMillis(alarm.triggerAtTime);
			shadow.fireAlarm(alarm);
		}
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(nm).getAllNotifications())
			out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " - "
					+ n.extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	private int doodleCalls;

	/** Runs one script line; then prints the calls the game made to the stand-in services. */
	public void command(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].isEmpty() || w[0].startsWith("#"))
			return;
		out.println("> " + line.trim());
		float[] n = new float[w.length];
		for (int i = 1; i < w.length; i++)
			if (w[i].matches("-?[0-9.]+"))
				n[i] = Float.parseFloat(w[i]);
		if (w[0].equals("wait"))
			waitSeconds(n[1]);
		else if (w[0].equals("tap"))
			tap(n[1], n[2]);
		else if (w[0].equals("press"))
			press(n[1], n[2]);
		else if (w[0].equals("release"))
			release(n[1], n[2]);
		else if (w[0].equals("drag"))
			drag(n[1], n[2], n[3], n[4]);
		else if (w[0].equals("key"))
			key(w[1]);
		else if (w[0].equals("show"))
			show();
		else if (w[0].equals("prefs"))
			prefs();
		else if (w[0].equals("home"))
			home();
		else if (w[0].equals("return"))
			back();
		else if (w[0].equals("alarms"))
			alarms();
		else
			out.println("unknown command " + w[0]);
		List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("Doodle");
		for (; doodleCalls < calls.size(); doodleCalls++)
			out.println("doodle: " + calls.get(doodleCalls).msg);
		if (!closed)
			out.println("screen: " + screen().getClass().getSimpleName());
	}

	public void run(String script) throws Exception {
		out.println("launch");
		launch();
		out.println("screen: " + screen().getClass().getSimpleName());
		BufferedReader in = new BufferedReader(new FileReader(script));
		for (String line = in.readLine(); line != null; line = in.readLine())
			command(line);
		in.close();
	}

	/** The text of a MyFontLabel or the number of a MyNumberFontLabel, else null. */
	private static String text(Actor actor) {
		try {
			if (actor instanceof MyFontLabel) {
				Field f = MyFontLabel.class.getDeclaredField("text");
				f.setAccessible(true);
				return (String) f.get(actor);
			}
			if (actor instanceof MyNumberFontLabel) {
				Field f = MyNumberFontLabel.class.getDeclaredField("nom");
				f.setAccessible(true);
				return String.valueOf(f.get(actor));
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return null;
	}
}
