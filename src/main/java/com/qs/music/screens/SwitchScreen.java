/*
 * Shows a black loading screen that swaps texture atlases between two screens and then opens the
 * next screen. The constructor builds the stage and calls initLoad, which unloads the atlases
 * named by the outgoing screen key and queues those for the incoming key. render reports progress
 * and drives the AssetManager each frame; when loading finishes it calls loaded once. loaded
 * registers the new atlases with Assets, fades a black overlay in and, after a delay, picks the
 * next screen from the incoming key and the game data's gamemode or modeid.
 */
package com.qs.music.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.widget.MovingBack;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyTextureActor;

public class SwitchScreen extends BaseGameScreen {

	/**
	 * Same manager as game.assetm; render reads counts from both names.
	 */
	AssetManager assm;

	 MyTextureActor 	spinnerActor;
	 MyFontLabel prog;
	 /**
	  * True until loaded() runs, so render calls it only once even though update keeps returning
	  * true.
	  */
	 boolean loading;
	 public float statetime;

	 int cosd[];
	 int loaded;
	 /**
	  * Loaded-asset count taken after the old atlases are unloaded, so progress counts only this
	  * switch's assets.
	  */
	 int loadedbeforeload;
	 int toLoad;
	 int progressto;
	 float progressnow=0;
	 int lvin;
	 
	 String statusText;
	  String oscr;
	  String iscr;
	 MyTextureActor front;

	 /**
	  * Shared setup run first by the public constructor: closes the feature view, clears storage,
	  * resets upshow and clears MovingBack.
	  */
	 private SwitchScreen() {
		 MG3.getDoodle().closeFeatureView();
		 MG3.getPanCon().clearStorage();
		 MG3. getDataAll().getDataUI().upshow=0;;

	 	 MovingBack.dclear();
	 }
	/**
	 * o names the screen being left and in the screen to open; both pick which atlases are
	 * unloaded, loaded and which screen follows.
	 */
	public SwitchScreen(String o, String in) {
		this();

		this.oscr= o;
		this.iscr=in;
		 MG3.getDoodle().closeFeatureView();
		 assm = game.assetm;
		 // Fixed 480 by 800 virtual stage; the background and overlay are sized to fill it.
		 stage = new Stage(480,800,false);

			MyTextureActor background = new MyTextureActor(Assets.assetRegion("zairzyP-tongy_hd_bjP"));
			background.setColor(0, 0, 0, 1);
			background.setSize(480, 800);
			stage.addActor(background);
		spinnerActor = new MyTextureActor(Assets.assetRegion("zairzyP-zair_xz_jdP"));
		spinnerActor.setAnchor(.55f, .51f);
		spinnerActor.setAnchorPosition(240, 400);
		// Spins the indicator a quarter turn every 0.25 s for as long as the stage lives.
		spinnerActor.addAction(Actions.forever(Actions.rotateBy(-90, 0.25f)));
		stage.addActor(spinnerActor);

		BitmapFont f = Assets.font();



		 prog = new MyFontLabel("0%", f);
		prog.setSize(200, 200);
		prog.setAlign(5);
		prog.setPosition(140, 300);
		prog.setScale(1.2f);
		stage.addActor(prog);
		loading = true;
		statetime = 0;

		
		// A 2 by 2 pixel piece of an atlas region, stretched to full screen and tinted black,
		// serves as the fade overlay.
		TextureRegion zzR= new TextureRegion(Assets.assetRegion("zairzyP-tongy_bs_zzP"),2,2,2,2);
		front = new MyTextureActor(zzR);
		front.setSize(480,800);
		front.setPosition(0,0);
		front.setColor(0, 0, 0, 1);
		// Starts opaque and fades out over 0.5 s to reveal the spinner, mirroring the fade-in in
		// loaded().
		front.addAction( Actions.fadeOut(.5f,Interpolation.sine));
		stage.addActor(front);

		// Runs last, after the stage exists, so the first render already sees the queued assets.
		initLoad();
	}
	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
	
		
		loaded = game.assetm.getLoadedAssets() - loadedbeforeload;
		
		toLoad = game.assetm.getQueuedAssets();
		// Percent of this switch's assets done: with 2 loaded and 1 still queued, 2*100/3 gives
		// 66%. With nothing of its own to load it is done.
		progressto = toLoad + loaded == 0 ? 100 : loaded * 100 / (toLoad + loaded);
		prog.setStr(progressto + "%");

		// update(20) loads for up to about 20 ms per frame and returns true once the queue is
		// empty.
		if (assm.update(20)) {

			if( loading){
		
			loaded();
		
		}}

		super.render(delta);

	}

	  /**
	   * The atlas choice here matches initLoad's branches for the same iscr and modeid, so Assets
	   * learns about exactly what was queued.
	   */
	  public void loaded() {
		  loading = false;
			if(iscr.equals("daoju")|| iscr.equals("caidan")|| iscr.equals("jiesuan") ){
				Assets.addHash( "atlas/jiemzyP.atlas");
			}else if(iscr.equals("game") && MG3.getDataAll().getDataUI().modeid==0){
				Assets.addHash( "atlas/youxtyP.atlas");
				Assets.addHash(  "atlas/youxAzyP.atlas");
				Assets.addHash("atlas/beijyxP.atlas");
			}else if(iscr.equals("game") && MG3.getDataAll().getDataUI().modeid==1){
				Assets.addHash("atlas/youxtyP.atlas");
				Assets.addHash(  "atlas/youxBzyP.atlas" );
				Assets.addHash("atlas/beijyxP.atlas");
			}else if(iscr.equals("game") && MG3.getDataAll().getDataUI().modeid==2){
				Assets.addHash( "atlas/youxtyP.atlas");
				Assets.addHash(  "atlas/youxCzyP.atlas");
				Assets.addHash("atlas/beijyxP.atlas");
			}
		
			// Fades the overlay back to black over 0.5 s so the switch happens on a black screen.
			front.addAction(  Actions.fadeIn(.5f,Interpolation.sine));

		// The 0.7 s delay outlasts the 0.5 s fade; the switch action returns true so it runs once
		// and the sequence ends.
		stage.addAction(Actions.sequence(  Actions.delay(.7f) ,new Action() {
			
			@Override
			public boolean act(float delta) {
				
				// daoju also copies songid into idolSelect or freeSelect before leaving; if no
				// branch matches, no new screen is set.
				if(iscr.equals("daoju")&&  MG3.getDataAll().getDataUI().gamemode==0){
					 MG3.getDataAll().getDataUI().idolSelect= MG3.getDataAll().getDataUI().songid;
						game.setScreen(new LevelFightScreen());
				}else if(iscr.equals("daoju")&& MG3.getDataAll().getDataUI().gamemode==1){
					 MG3.getDataAll().getDataUI().freeSelect= MG3.getDataAll().getDataUI().songid;
						game.setScreen(new ModeChooseScreen());
				}else if(iscr.equals("caidan")&&  MG3.getDataAll().getDataUI().gamemode==0){
					game.setScreen(new LevelFightScreen());
				}
				else if(iscr.equals("caidan")&& MG3.getDataAll().getDataUI().gamemode==1){
					game.setScreen(new ModeChooseScreen());
				}
				else if(iscr.equals("jiesuan")&&  MG3.getDataAll().getDataUI().gamemode==0){
					 game.setScreen(new LevelEndScreen2());
				}
				else if(iscr.equals("jiesuan")&&  MG3.getDataAll().getDataUI().gamemode==1){
					 game.setScreen(new LevelEndScreen());
				}else if(iscr.equals("game") &&  MG3.getDataAll().getDataUI().modeid==0){
				game.setScreen(new GameAScreen());
				}else if(iscr.equals("game") && MG3.getDataAll().getDataUI().modeid==1){
					game.setScreen(new GameBScreen());
				}else if(iscr.equals("game") && MG3.getDataAll().getDataUI().modeid==2){
					game.setScreen(new GameCScreen());
				}
				
				return true;
			}
		}));
	}

	  int modeIndex;
	
	  
	  
	  /**
	   * Unregisters each old atlas from Assets before unloading it from the manager, for jiemian
	   * and the three game keys.
	   */
	  private void initLoad() {
		  
		  if (oscr.equals("jiemian") ) {
			  
				Assets.remHash( "atlas/jiemzyP.atlas");
				 assm.unload("atlas/jiemzyP.atlas");
			}else  if (oscr.equals("youxiA") ) {
	 			 Assets.remHash( "atlas/youxtyP.atlas");
	 			 assm.unload("atlas/youxtyP.atlas") ;
	  			 Assets.remHash( "atlas/youxAzyP.atlas" );
	  			 assm.unload("atlas/youxAzyP.atlas" );
	  			 Assets.remHash( "atlas/beijyxP.atlas" );
	  			 assm.unload("atlas/beijyxP.atlas" );
	  			modeIndex=1;
			}else  if (oscr.equals("youxiB") ) {
	 			 Assets.remHash( "atlas/youxtyP.atlas");
	 			 assm.unload("atlas/youxtyP.atlas") ;
	 			 
 				Assets.remHash( "atlas/youxBzyP.atlas");
	  			 assm.unload( "atlas/youxBzyP.atlas" );
	  			Assets.remHash( "atlas/beijyxP.atlas" );
	  			assm.unload("atlas/beijyxP.atlas" );
	  			modeIndex=2;
			}else  if (oscr.equals("youxiC") ) {
	 			 Assets.remHash( "atlas/youxtyP.atlas");
	 			 assm.unload("atlas/youxtyP.atlas") ;
	 			Assets.remHash( "atlas/youxCzyP.atlas");
	 			 assm.unload("atlas/youxCzyP.atlas");
	 			 
	 			Assets.remHash( "atlas/beijyxP.atlas" );
	 			assm.unload("atlas/beijyxP.atlas" );
	 			modeIndex=3;
			}
		  // Taken between unloading and queueing: with 10 assets left loaded and 3 queued, render
		  // later shows 0% until one of the 3 finishes.
		  loadedbeforeload = assm.getLoadedAssets();
		  
		  // daoju, caidan and jiesuan share one atlas; game needs two shared atlases plus one per
		  // modeid 0, 1 or 2.
		  if(iscr.equals("daoju")|| iscr.equals("caidan")|| iscr.equals("jiesuan") ){
				assm.load( "atlas/jiemzyP.atlas", TextureAtlas.class);
			}else if(iscr.equals("game") && MG3.getDataAll().getDataUI().modeid==0){
				assm.load( "atlas/youxtyP.atlas", TextureAtlas.class);
				assm.load(  "atlas/youxAzyP.atlas", TextureAtlas.class);
				 assm.load("atlas/beijyxP.atlas", TextureAtlas.class);
			}else if(iscr.equals("game") && MG3.getDataAll().getDataUI().modeid==1){
				assm.load( "atlas/youxtyP.atlas", TextureAtlas.class);
				assm.load(  "atlas/youxBzyP.atlas", TextureAtlas.class);
				assm.load("atlas/beijyxP.atlas", TextureAtlas.class);
			}else if(iscr.equals("game") && MG3.getDataAll().getDataUI().modeid==2){
				assm.load( "atlas/youxtyP.atlas", TextureAtlas.class);
				assm.load(  "atlas/youxCzyP.atlas", TextureAtlas.class);
				assm.load("atlas/beijyxP.atlas", TextureAtlas.class);
			}
	  }

}
