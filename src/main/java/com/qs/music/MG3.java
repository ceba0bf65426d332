/*
 * Acts as the libGDX application root. create() builds the assets and starts one loading thread
 * and one saving thread. It then builds the shared data and panel controller and shows a
 * LoadingScreen. The static getters reach this object through Gdx.app's current listener, so they
 * work only while an MG3 is that listener. Screens change at once through setScreen().
 * pushScreen() and popScreen() instead set a pending next screen, and render() switches to it
 * before drawing the frame. sceneRecord holds the push/pop history.
 */
package com.qs.music;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Array;
import com.qs.doodle.Doodle;
import com.qs.music.assets.Assets;
import com.qs.music.data.DataAll;
import com.qs.music.panels.PanelControl;
import com.qs.music.screens.LoadingScreen;
import com.qs.music.utils.SoundPlayer;

import java.util.Random;

public class MG3 implements ApplicationListener {
	

	Thread loadingThread;

	Thread savingThread;
	public DataSaveingThread dst;
	public DataLoadingThread dlt;

	public AssetManager assetm;
	public Assets assets;

	public Doodle adf;
	public DataAll dataall;
	public SoundPlayer sp;

	PanelControl panelControl;

	private Screen screen;
	private Screen next;
	private Array<Screen> sceneRecord = new Array<Screen>();

	public Random rd;

	public MG3(Doodle doodle) {
		this.adf = doodle;
	}

	@Override
	public void create() {
		assets = new Assets();
		assetm = Assets.getAssetManager();
		dlt = new DataLoadingThread();
		dst = new DataSaveingThread();
		loadingThread = new Thread(dlt);
		loadingThread.start();
		savingThread = new Thread(dst);
		savingThread.start();
		dataall = new DataAll();
		panelControl = new PanelControl();
		getDoodle().badCheck();
		setScreen(new LoadingScreen());
	}

	@Override
	public void dispose() {
		// The asset manager is cleared and disposed first, then the run flags on both worker
		// threads are set false. After that, the profile's refill and notification routines run.
		assetm.clear();
		assetm.dispose();
		dlt.run = false;
		dst.run = false;

		getDataAll().getDataProfile().updateRefill();
		getDataAll().getDataProfile().notification();

	}

	public static AssetManager getasset() {

		return Assets.getAssetManager();
	}

	public static Doodle getDoodle() {
		// The cast fails if the registered listener is not an MG3.
		return ((MG3) Gdx.app.getApplicationListener()).adf;
	}

	public static MG3 getGame() {

		return (MG3) Gdx.app.getApplicationListener();
	}

	public static PanelControl getPanCon() {
		return getGame().panelControl;
	}

	public static Random getRandom() {
		if (getGame().rd == null) {
			// The Random is created on first use and seeded with the current time in milliseconds.
			getGame().rd = new Random(System.currentTimeMillis());
		}
		return getGame().rd;
	}

	public static DataAll getDataAll() {
		// DataAll is created lazily here in case data is read before create() sets it.
		if (getGame().dataall == null) {
			getGame().dataall = new DataAll();
		}
		return getGame().dataall;
	}
	public static DataSaveingThread getDST() {
		return getGame().dst;
	}
	public static DataLoadingThread getDLT() {
		return getGame().dlt;
	}

	@Override
	public void pause() {
		if (screen != null)
			screen.pause();
	}

	@Override
	public void resume() {
		if (screen != null)
			screen.resume();

	}

	@Override
	public void render() {
		// A pending screen is applied at the start of the frame: hide the old one, show the new
		// one and size it to the current window before its first render. Clearing next reopens
		// push and pop.
		if (next != null) {
			if (screen != null)
				screen.hide();
			screen = next;
			screen.show();
			screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			next = null;
		}
		if (screen != null)
			screen.render(Gdx.graphics.getDeltaTime());

	}

	@Override
	public void resize(int width, int height) {
		if (screen != null)
			screen.resize(width, height);

	}

	/**
	 * Switches at once and does not touch sceneRecord, so later pops walk only the pushed history.
	 */
	public void setScreen(Screen screen) {
		if (this.screen != null)
			this.screen.hide();
		this.screen = screen;
		if (this.screen != null) {
			this.screen.show();
			this.screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		}
	}

	public Screen getScreen() {
		return screen;
	}

	public void pushScreen(Screen next) {
		// A push is dropped while an earlier change is still pending.
		if (this.next != null)
			return;
		sceneRecord.add(next);
		this.next = next;
	}

	public void popScreen() {
		// The bottom screen is never popped. For example, with history [A, B], pop removes B and
		// queues A.
		if (sceneRecord.size == 1)
			return;
		if (next != null)
			return;
		sceneRecord.pop();
		next = sceneRecord.peek();
	}
}
