/*
 * Shows a loading screen while the main atlases and the piano and game sounds load step by step.
 * The constructor first loads this screen's own atlas and font synchronously. It then queues the
 * rest on the game's asset manager and builds the spinner and percentage label from those loaded
 * assets. Each frame advances loading and updates the percentage. Once loading and the work
 * flagged on MG3.getDLT() are both done, loaded() fades in a background and moves to the menu
 * after four seconds or on a tap.
 */
package com.qs.music.screens;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.MG3;
import com.qs.music.assets.AssetSound;
import com.qs.music.assets.Assets;
import com.qs.music.utils.SoundPlayer;
import com.qs.music.widget.MovingBack;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class LoadingScreen extends BaseGameScreen {

	AssetManager assm;
	MyTextureActor spinner;
	MovingBack image3;
	TextureRegion blankRegion;
	MyFontLabel prog;
	float progressnow = 0f;
	int toLoad;
	int progressto;
	int loaded;	
	int loadedbeforeload;

	float fives;
	
	boolean loading;

	public float statetime;

	public LoadingScreen(){
		initLoad();
		initStage();
	}

	private void initStage() {
		MG3.getDoodle().closeFeatureView();
		stage=new Stage(480, 800, false);
		TextureRegion tex=new TextureRegion(Assets.assetRegion("zairzyP-tongy_bs_zzP"));
		// A 2 by 2 pixel patch from the loading atlas, tinted black and stretched to 480 by 800,
		// gives a plain backdrop without a separate texture.
		blankRegion=new TextureRegion(tex, 2, 2, 2, 2);
		MyTextureActor image2 = new MyTextureActor(blankRegion);//黑背景
		image2.setColor(0, 0, 0, 1);
		image2.setSize(480, 800);
		stage.addActor(image2);
		spinner = new MyTextureActor(Assets.assetRegion("zairzyP-zair_xz_jdP"));
		spinner.setAnchor(0.55f,0.51f);
		spinner.setAnchorPosition(240, 400);
		// Rotating -90 degrees every 0.25 s makes one full turn each second, repeated forever.
		spinner.addAction(Actions.forever(Actions.rotateBy(-90, 0.25f)));
		stage.addActor(spinner);
		BitmapFont font=Assets.font();
		prog=new MyFontLabel("0%", font);
		prog.setSize(200, 200);
		prog.setAlign(5);
		prog.setPosition(140, 300);
		prog.setScale(1.2f);
		stage.addActor(prog);
		loading=true;
		statetime=0;
	}

	@Override
	public void render(float delta) {
		statetime+=delta;
		fives=statetime/5;
		super.render(delta);
		loaded=game.assetm.getLoadedAssets()-loadedbeforeload;
		toLoad=game.assetm.getQueuedAssets();
		// Percent of this screen's assets done: with 6 loaded and 14 still queued, 6*100/20 = 30%.
		progressto=loaded*100/(toLoad+loaded);
		prog.setStr(progressto + "%");
		// update(20) loads for up to about 20 ms and returns true once the queue is empty. The
		// loading flag makes loaded() run only once, and the call also waits for
		// MG3.getDLT().loading to clear.
		if (assm.update(20) && loading && !MG3.getDLT().loading) { 
			loaded();
		}
	}

	public void loaded() {
		loading = false;
		// Passes the two atlases queued in initLoad to Assets.addHash now that they have loaded,
		// just as initLoad does for the loading atlas right after finishLoading.
		Assets.addHash("atlas/quanjtyP.atlas");
		Assets.addHash("atlas/jiemzyP.atlas");

		SoundPlayer.getSP();
		MyNinePatchActor image2 = new MyNinePatchActor(Assets.assetNinePatch("zairzyP-tongy_bs_zzP"));
		image2.setColor(0, 0, 0, 1);
		image2.setSize(480, 800);
		stage.addActor(image2);
		image3 = MovingBack.ingameMB();
		image3.setPosition(0,0);
		// The background starts fully transparent and fades in over 0.5 s along a circular curve.
		image3.setColor(1, 1,1, 0);
		image3.addAction(Actions.fadeIn(0.5f,Interpolation.circle));
		stage.addActor(image3);
		image3.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				// A tap skips the 4-second wait, and runs the offline refill that the delayed
				// action would have. The check stops a tap from replacing a screen that has
				// already been switched away from.
				if (game.getScreen() instanceof LoadingScreen) {
					game.setScreen(new MenuScreen());
					MG3.getDataAll().getDataProfile().refilloffline();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// If there is no tap, the menu opens four seconds after loading finishes and the offline
		// refill runs.
		stage.addAction(Actions.sequence(Actions.delay(4.0f),new Action(){
			public boolean act(float delta) {
				game.setScreen(new MenuScreen());
				MG3.getDataAll().getDataProfile().refilloffline();
				return true;
			}
		}));
	}

	/**
	 * 
	 * 描述：加载预加载
	 */
	private void initLoad() {

		// Load Load
		AssetManager assetManager = Assets.getAssetManager();
		
		assm = game.assetm;

		long timepast1 = System.currentTimeMillis();
		System.out.println("Load Load");

		assetManager.load("atlas/zairzyP.atlas", TextureAtlas.class);
		assetManager.load("data/LHF-30.fnt", BitmapFont.class);

		// finishLoading blocks until these two assets are loaded, because initStage builds its
		// actors from Assets right after.
		assetManager.finishLoading();
		
		Assets.addHash("atlas/zairzyP.atlas");

		System.out.println("Load Load Complete");
		long timepast = System.currentTimeMillis() - timepast1;
		System.out.println("load time = " + timepast);

		// Records the baseline before queuing, so the progress in render counts only the assets
		// added below.
		loadedbeforeload=assm.getLoadedAssets();
		assm.load("atlas/quanjtyP.atlas", TextureAtlas.class);
		assm.load("atlas/jiemzyP.atlas", TextureAtlas.class);
		// Each sound path is built as URL/name.extension from the AssetSound tables, with one load
		// per entry; the game sounds below follow the same pattern.
		for (String name : AssetSound.PIANO_SOUND) {
			assm.load(AssetSound.PIANO_SOUND_URL + "/" + name + "."
					+ AssetSound.PIANO_SOUND_EXTENXION, Sound.class);
		}
		for (String name : AssetSound.GAME_SOUND) {
			assm.load(AssetSound.GAME_SOUND_URL + "/" + name + "."
					+ AssetSound.GAME_SOUND_EXTENXION, Sound.class);
		}

		// Sets task to 1 on MG3.getDLT(); render also waits on that object's loading flag before
		// calling loaded().
		MG3.getDLT().task=1;
	}

}
