/*
 * Runs a four-lane falling-tile rhythm level on a 480 by 800 stage: a song clock, nowtime,
 * advances by frame delta times speed while run is set, and a 30-slot ring of GuitarTile actors is
 * refilled from the GameAlevel note stream so tiles reach about 10 units ahead of that clock.
 * Touches in the bottom band, drags and the A/S/D/F/DOWN keys all go through Ftouch, which maps x
 * to a lane and presses the current, previous or following tile if it is within half a unit of its
 * mark. act moves the index next past tiles that are hit or missed, charges misses against HUD
 * blood, and calls finish when next meets the end slot or blood runs out. Play only moves after a
 * countdown sets run; pause clears run, and resuming replays a 3-2-1 countdown.
 */
package com.qs.music.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.qs.music.HUD.HUI;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.data.DataMusicAll;
import com.qs.music.effect.JDDJTexiao2;
import com.qs.music.items.GuitarTile;
import com.qs.music.panels.PanelPause;
import com.qs.music.screens.SwitchScreen;
import com.qs.music.utils.GameAlevel;
import com.qs.music.utils.ObjectInfo;
import com.qs.music.utils.TapSeq;
import com.qs.utils.MyActions;
import com.qs.utils.MyImageButton;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class GameCStage extends Stage {

	/**
	 * Ring buffer of tileCount tiles: hkcircleid is the next slot CircleNewHK writes and next is
	 * the tile awaiting a hit, both wrapping modulo tileCount.
	 */
	GuitarTile tiles[];
	int tileCount = 30;
	/**
	 * Song clock in level units, advanced only while run is true; tile modtime values and spawn
	 * times are measured against it.
	 */
	float nowtime;
	/**
	 * Clock units per second; replaced by the level's levelspeedC in the constructor.
	 */
	float speed = 10 / 3f;
	int nexttile = 0;
	Random rand1 = new Random(System.currentTimeMillis());
	int hitCount = 0;
	int ids = 0;
	int id;
	int score;

	float elapsed = 0;

	/**
	 * Lane currently held (0 to 3) or -1 when none; Ftouch only changes button and highlight state
	 * when this differs.
	 */
	int touched = -1;

	String songstr;
	HashMap<String, Sound> soundMap;
	ArrayList<ArrayList<String>> mergedSeqs;
	int[] nextplay;
	float[] nexttime;

	TextureAtlas jtoldAtlas;
	TextureAtlas jtyxAtlas;
	TextureAtlas uiAtlas;

	/**
	 * Song length derived in initGame, used as the divisor of the progress value.
	 */
	float songa = 0;
	float songp = 0;
	float percent = 0;

	/**
	 * True while the pause panel is up; pause() toggles on it.
	 */
	public boolean pau = false;

	PanelPause pause;
	MyNinePatchActor front;
	MyTextureActor[] shine;
	MyImageButton[] fingerButtons;
	JDDJTexiao2 effects[][] = new JDDJTexiao2[4][4];// lane, rotating slot
	/**
	 * Per-lane index of the effect slot the next hit restarts, cycling 0 to 3 so up to four bursts
	 * per lane can overlap.
	 */
	int[] effecttp = new int[4];
	int effectspan = 0;
	/**
	 * Set when tutorial step 3 is still 0; enables the hand pointer in act until next reaches 7.
	 */
	private boolean tton;

	@Override
	public boolean keyUp(int keycode) {
		// UP and BACK both toggle pause; the lane keys release the held lane on key up, mirroring
		// touchUp.
		if (keycode == Keys.UP) {
			pause();
		} else if (keycode == Keys.BACK) {
			pause();
		} else if (keycode == Keys.A) {
			Ftouch(-1);
		} else if (keycode == Keys.S) {
			Ftouch(-1);
		} else if (keycode == Keys.D) {
			Ftouch(-1);
		} else if (keycode == Keys.F) {
			Ftouch(-1);
		} else if (keycode == Keys.DOWN) {
			Ftouch(-1);
		}
		return super.keyUp(keycode);
	}

	@Override
	public boolean keyDown(int keycode) {
		// A, S, D and F press lanes 0 to 3 at their centre x. Like touches, they wait for run.
		if (!run) {
			return super.keyDown(keycode);
		} else if (keycode == Keys.A) {
			Ftouch(60);
		} else if (keycode == Keys.S) {
			Ftouch(180);
		} else if (keycode == Keys.D) {
			Ftouch(300);
		} else if (keycode == Keys.F) {
			Ftouch(420);
		} else if (keycode == Keys.DOWN) {
			Ftouch(tiles[next].line * 120 + 60);
			return true;
		}
		return super.keyDown(keycode);
	}

	MG3 game;
	int songid;
	DataMusicAll.EachLevel level;
	int[] cosed;
	int levelnum;

	/**
	 * speed, levelptime and songstr must come from the chosen level before init, since initGame
	 * reads the song and pre-spawns tiles with them.
	 */
	public GameCStage() {
		super(480, 800, false);
		MG3.getDoodle().closeFeatureView();
		game = MG3.getGame();
		songid = MG3.getDataAll().getDataUI().songid;
		level = MG3.getDataAll().getDataMusicAll().lvls[songid];
		levelptime = level.circleC;
		speed = level.levelspeedC;
		cosed = MG3.getDataAll().getDataUI().djchoose;
		levelnum = songid;
		songstr = level.levelname;
		init();
		if(MG3.getDataAll().getDataProfile().tutorial[3]==0){
			tton = true;
		}
	}
	/**
	 * Actors are added back to front: playfield and buttons, tiles, hit effects, HUD, pause panel,
	 * black cover, then the countdown, so later ones draw on top.
	 */
	private void init() {
		initBack();
		initGame();
		// Four effect actors per lane sit at lane centres x 60, 180, 300 and 420; the outer lanes
		// sit 10 higher.
		for(int i=0;i<4;i++){
			for(int j=0;j<4;j++){
				effects[i][j] = new JDDJTexiao2(i);
				effects[i][j].setTouchable(Touchable.disabled);
				if(i==0){
					effects[i][j].setPosition(60, 90f);
				}else if(i==1){
					effects[i][j].setPosition(180, 80f);
				}else if(i==2){
					effects[i][j].setPosition(300, 80f);
				}else if(i==3){
					effects[i][j].setPosition(420, 90f);
				}
				addActor(effects[i][j]);
			}
		}
		// The HUD pause button toggles pause before its own handling.
		hud = new HUI(cosed){
			@Override
			protected void zantingclick() {
				pause();
				super.zantingclick();
			}
		};
		addActor(hud);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Taps start nothing until the countdown has set run, and only the band below y
				// 250, where the buttons are, counts; other touches fall through.
				if(!run){
					return false;
				}
				if (y < 250) {
					Ftouch(x);
					return true;
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Dragging slides the held lane, so sliding across the buttons can press tiles in
				// the lanes it passes.
				Ftouch(x);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Ftouch(-1);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// jx1 resumes, since pau is true while the panel shows; fh1 leads to backtolevel and cl1
		// to restart.
		pause = new PanelPause(){
			@Override
			public void jx1() {
				pause();
				super.jx1();
			}
			
			@Override
			public void fh1() {
				backtolevel();
				super.fh1();
			}
			
			@Override
			public void cl1() {
				restart();
				super.cl1();
			}
			
			@Override
			public void hide() {
				// Hiding the panel any other way also resumes; pause() clears pau before hiding,
				// so this does not call back in.
				if(pau){
					pause();
				}
				super.hide();
			}
		};
		addActor(pause);
		// Full-screen black cover that fades out on entry and back in before each screen switch.
		front = new MyNinePatchActor(Assets.assetNinePatch("zairzyP-tongy_bs_zzP"));
		front.setColor(0, 0, 0, 1);
		front.setSize(480, 800);
		front.setTouchable(Touchable.disabled);
		addActor(front);
		front.addAction(Actions.fadeOut(0.5f, Interpolation.sine));

		// Invisible actor that only hosts the countdown sequences, so pause can clear them in one
		// call.
		pauto = new Actor();

		countdownActor = new MyTextureActor(Assets.assetRegion("youxtyP-daos_sz_3P"));
		countdownActor.setTouchable(Touchable.disabled);
		countdownActor.setTextureRegion(Assets.assetRegion("youxtyP-daos_zb_wzP"));
		countdownActor.setAnchorPosition(480 / 2, 500);
		countdownActor.setScale(1);

		addActor(countdownActor);
		addActor(pauto);
		newready();
	}
	/**
	 * Countdown after resuming: after 0.5 s it shows 3, 2 and 1 at 0.75 s intervals, each fading
	 * while scaling to 2, and sets run 2.75 s after the call.
	 */
	private void startready() {
		pauto.clearActions();

		countdownActor.clearActions();
		countdownActor.setColor(1, 1, 1, 0);
		countdownActor.setAnchorPosition(480 / 2, 500);

		pauto.addAction(Actions.sequence(Actions.delay(0.5f),
				new Action() {

					@Override
					public boolean act(float delta) {
						countdownActor.setTextureRegion(Assets.assetRegion("youxtyP-daos_sz_3P"));
						countdownActor.setAnchorX(57f / 116);
						countdownActor.setAnchorPosition(480 / 2, 500);
						countdownActor.setScale(1);
						countdownActor.setColor(1, 1, 1, 1);
						countdownActor.addAction(Actions.parallel(Actions.alpha(0, 0.75f), Actions.scaleTo(2, 2, 0.75f)));
						return true;
					}
				}, Actions.delay(0.75f), new Action() {

					@Override
					public boolean act(float delta) {
						countdownActor.setTextureRegion(Assets.assetRegion("youxtyP-daos_sz_2P"));
						countdownActor.setAnchorX(57f / 116);
						countdownActor.setAnchorPosition(480 / 2, 500);
						countdownActor.setScale(1);
						countdownActor.setColor(1, 1, 1, 1);
						countdownActor.addAction(Actions.parallel(Actions.alpha(0, 0.75f), Actions.scaleTo(2, 2, 0.75f)));
						return true;
					}
				}, Actions.delay(0.75f), new Action() {

					@Override
					public boolean act(float delta) {
						countdownActor.setTextureRegion(Assets.assetRegion("youxtyP-daos_sz_1P"));
						countdownActor.setAnchorX(21f / 37);
						countdownActor.setAnchorPosition(480 / 2, 500);
						countdownActor.setScale(1);
						countdownActor.setColor(1, 1, 1, 1);
						countdownActor.addAction(Actions.parallel(Actions.alpha(0, 0.75f), Actions.scaleTo(2, 2, 0.75f)));
						return true;
					}
				}, Actions.delay(0.75f), new Action() {

					@Override
					public boolean act(float delta) {
						run = true;
						return true;
					}
				}));

	}

	MyTextureActor countdownActor;
	Actor pauto;
	/**
	 * Clock time at which CircleNewHK places the next tile; it starts 5 units ahead so the first
	 * tiles have room to fall in.
	 */
	private float showtime = 5f;
	private HUI hud;
	int last25 = 0;
	/**
	 * Gates clock advance, spawning, miss checks and taps; set only at the end of the two
	 * countdowns and cleared by pause and finish.
	 */
	boolean run = false;

	/**
	 * Opening countdown: the banner waits 0.5 s, slides in from x 500 while stretching, squashes
	 * back, then shrinks and bursts out while fading, setting run about 1.76 s after start.
	 */
	private void  newready() {
		pauto.clearActions();

		countdownActor.clearActions();
		countdownActor.setColor(1, 1, 1, 1);
		countdownActor.setTextureRegion(Assets.assetRegion("youxtyP-daos_zb_wzP"));
		countdownActor.setAnchorX(0);
		countdownActor.setAnchorPosition(500, 450);
		countdownActor.addAction(Actions.sequence(Actions.delay(0.5f), Actions.parallel(MyActions.anchorTo(257 - countdownActor.getWidth()/2, 450, 0.39f/0.9f,  Interpolation.pow4In),Actions.scaleTo(2, 0.8f, 0.39f/0.9f,  Interpolation.pow4In)),
				Actions.scaleTo(.8f, 1.2f, 0.18f/0.9f,  Interpolation.pow4Out),
				Actions.scaleTo(1f, 1f, 0.18f/0.9f,  Interpolation.pow2),
				new Action() {

						@Override
						public boolean act(float delta) {
							countdownActor.setAnchorX(77f / 190);
							return true;
						}
					}
				,
				Actions.delay(0.024f/0.9f),
				Actions.scaleTo(.5f, .5f, 0.24f/0.9f,  Interpolation.sine),
				Actions.parallel(Actions.scaleTo(2f, 2f, 0.12f/0.9f,  Interpolation.sine),Actions.alpha(0, 0.12f/0.9f)),
						new Action() {

							@Override
							public boolean act(float delta) {
								run = true;
								return true;
							}
						}));

	}

	/**
	 * Builds the static playfield: backdrop, a guide texture on the left half mirrored onto the
	 * right, a hidden highlight per lane, and four lane buttons along y 40 that Ftouch presses by
	 * index.
	 */
	private void initBack() {
		MyTextureActor p1 = new MyTextureActor(Assets.assetRegion("beijyxP-youx_bj_tpjP"));
		p1.setPosition(0, 0);
		addActor(p1);

		final TextureRegion glT = new TextureRegion(Assets.assetRegion("youxCzyP-jingd_bjx_tpP"));
		final TextureRegion glTf = new TextureRegion(glT);
		glTf.flip(true, false);
		MyTextureActor bgT = new MyTextureActor(glT);
		bgT.setPosition(0, 0);
		addActor(bgT);
		MyTextureActor bgTf = new MyTextureActor(glTf);
		bgTf.setPosition(480 / 2, 0);
		addActor(bgTf);

		final TextureRegion s1 = new TextureRegion(Assets.assetRegion("youxCzyP-jingd_gg_1P"));
		final TextureRegion s2 = new TextureRegion(Assets.assetRegion("youxCzyP-jingd_gg_3P"));
		final TextureRegion s3 = new TextureRegion(Assets.assetRegion("youxCzyP-jingd_gg_2P"));
		final TextureRegion s4 = new TextureRegion(Assets.assetRegion("youxCzyP-jingd_gg_4P"));
		s2.flip(true, false);
		s3.flip(true, false);

		shine = new MyTextureActor[4];
		shine[0] = new MyTextureActor(s1);
		shine[0].setPosition(25, 125);
		addActor(shine[0]);

		shine[1] = new MyTextureActor(s2);
		shine[1].setPosition(480 / 8 * 3 - 30, 125);
		addActor(shine[1]);

		shine[2] = new MyTextureActor(s3);
		shine[2].setPosition(480 / 4 * 3 - 29.5f - shine[2].getWidth(), 125);
		addActor(shine[2]);

		shine[3] = new MyTextureActor(s4);
		shine[3].setPosition(480 / 8 * 7 + 35.5f - shine[3].getWidth(), 125);
		addActor(shine[3]);

		// Highlights start hidden; Ftouch shows the one for the held lane.
		for (MyTextureActor ma : shine) {
			ma.setVisible(false);
		}

		final MyImageButton b1 = new MyImageButton(Assets.assetRegion("youxCzyP-jingd_an_1P"), Assets
				.assetRegion("youxCzyP-jingd_ax_1P"));
		b1.setPosition(0, 40);
		addActor(b1);

		MyImageButton b2 = new MyImageButton(Assets.assetRegion("youxCzyP-jingd_an_2P"), Assets
				.assetRegion("youxCzyP-jingd_ax_2P"));
		// Buttons 2 and 3 meet at the centre line x 240, while 1 and 4 sit against the edges.
		b2.setPosition(480 / 2 - b2.getWidth(), 40);
		addActor(b2);

		MyImageButton b3 = new MyImageButton(Assets.assetRegion("youxCzyP-jingd_an_3P"), Assets
				.assetRegion("youxCzyP-jingd_ax_3P"));
		b3.setPosition(480 / 2, 40);
		addActor(b3);

		MyImageButton b4 = new MyImageButton(Assets.assetRegion("youxCzyP-jingd_an_4P"), Assets
				.assetRegion("youxCzyP-jingd_ax_4P"));
		b4.setPosition(480 - b4.getWidth(), 40);
		addActor(b4);

		fingerButtons = new MyImageButton[4];
		fingerButtons[0] = b1;
		fingerButtons[1] = b2;
		fingerButtons[2] = b3;
		fingerButtons[3] = b4;
	}

	// x is the touch position; each of the four lanes is 120 wide, a negative x releases
	protected void Ftouch(float x) {
		// x of 0 or less gives -1; x 250 gives lane 2, and x of 480 or more gives 4, which the
		// range checks below treat as no lane.
		int t;
		if (x > 0) {
			t = (int) (x / 120);
		} else {
			t = -1;
		}

		// State moves only when the lane changes, so repeated drags within one lane leave the
		// button and highlight alone.
		if (touched != t) {
			if (touched >= 0 && touched < 4) {
				fingerButtons[touched].mbl.pressed = false;
				shine[touched].setVisible(false);
			}
			if (t >= 0 && t < 4) {
				fingerButtons[t].mbl.pressed = true;
				shine[t].setVisible(true);

			}
			touched = t;
		}

		// After the current tile, the one before and the one after are tried in turn, so a tap can
		// still claim a tile act just stepped past or one arriving early; each needs the held
		// lane, modtime in [-0.5, 0.5) and no earlier press, and within 0.25 either way counts as
		// perfect, otherwise good.
		boolean tapped = false;
		if (tiles[next].line == touched && tiles[next].modtime>=-0.5f&&tiles[next].modtime<0.5f&& !tiles[next].pressed()) {
			tiles[next].press(nowtime);
			if (tiles[next].modtime >= -0.25 && tiles[next].modtime <= 0.25) {
				hud.perfect();
			} else {
				hud.trygood();
			}
			tapped = true;
		}else if(tiles[(next+tileCount-1)%tileCount].line==touched&&tiles[(next+tileCount-1)%tileCount].modtime>=-0.5f&&tiles[(next+tileCount-1)%tileCount].modtime<0.5f&& !tiles[(next+tileCount-1)%tileCount].pressed()){
			tiles[(next+tileCount-1)%tileCount].press(nowtime);
			if (tiles[(next+tileCount-1)%tileCount].modtime >= -0.25 && tiles[(next+tileCount-1)%tileCount].modtime <= 0.25) {
				hud.perfect();
			} else {
				hud.trygood();
			}
			tapped = true;
		}else if(tiles[(next+1)%tileCount].line==touched&&tiles[(next+1)%tileCount].modtime>=-0.5f&&tiles[(next+1)%tileCount].modtime<0.5f&&!tiles[(next+1)%tileCount].pressed()){
			tiles[(next+1)%tileCount].press(nowtime);

			if (tiles[(next+1)%tileCount].modtime >= -0.25 && tiles[(next+1)%tileCount].modtime <= 0.25) {
				hud.perfect();
			} else {
				hud.trygood();
			}
			tapped = true;
		}
		// A hit restarts the lane's oldest burst by zeroing its dtime and rotates the slot; t
		// equals the tile's lane here.
		if(tapped){
			effects[t][effecttp[t]].dtime = 0;
			effecttp[t]++;
			effecttp[t] %= 4;
		}
	}

	ObjectInfo tagoba;
	/**
	 * Loads the song, sets songa to its total length times levelptime, creates every tile as a
	 * stage actor, then spawns until tiles cover 10 clock units ahead of nowtime.
	 */
	private void initGame() {
		gal = new GameAlevel();
		gal.ReadSong("song/" + songstr);
		songa = gal.alllength * levelptime;
		last25 = gal.last25;
		tiles = new GuitarTile[tileCount];
		for (;spawnIndex < tileCount; spawnIndex++) {
			tiles[spawnIndex] = new GuitarTile();
			addActor(tiles[spawnIndex]);
		}
		while (showtime - nowtime < 10) {
			CircleNewHK();
		}
	}

	int spawnIndex = 0;
	/**
	 * Replaced by the level's circleC; notes whose ptime exceeds it end spawning, and it scales
	 * songa.
	 */
	int levelptime = 1;
	int hkcircleid =0;
	boolean end = false;
	int endtag = -1;
	/**
	 * Pulls one note group from gal and either ends spawning, skips a rest or rebuilds the tile in
	 * slot hkcircleid at showtime, then moves showtime on by dtime.
	 */
	private void CircleNewHK() {
		if(end){
			return;
		}
		float dtime;
		ObjectInfo info = gal.getnext();
		// endtag records the slot that would have been filled, which act treats as the end of
		// play.
		if(info.ptime>levelptime){
			endtag = hkcircleid;
			end = true;
			return;
		}
		dtime = info.thilast025*1.0f/info.nowlast025;
		// A group whose every TapSeq plays "empty" is a rest: time advances but no tile is placed.
		if(info.sound.get(0).get(0).play.equals("empty")){
			boolean empty=true;
			for(Array<TapSeq> sy:info.sound){
				for(TapSeq ts:sy){
					if(!ts.play.equals("empty")){
						empty = false;
						break;
					}
				}
			}
			if(empty){
				showtime+=dtime;
				return;
			}
		}
		// Adding 1 to 3 modulo 4 never repeats the previous lane: lastLane 2 with nextInt 2 gives
		// (2+3)%4 = 1.
		int z = (lastLane + rand1.nextInt(3) + 1) % 4;
		lastLane = z;
		tiles[hkcircleid].reBuild(showtime, z, info, nowtime, speed);
		hkcircleid++;
		hkcircleid %= tileCount;
		showtime+=dtime;
	}

	/**
	 * If the small full-screen view is showing, the call only closes it. Pausing logs an event
	 * with the song id keyed by game mode, stops the countdown, clears run and shows the panel;
	 * resuming hides the panel and starts the 3-2-1 countdown, which sets run again.
	 */
	public void pause() {
		if (MG3.getDoodle().isFullScreenSmallShowing()) {
			MG3.getDoodle().closeFullScreenSmall();
			return;
		}
		if(!pau){
			if(MG3.getDataAll().getDataUI().gamemode==0){
				HashMap map = new HashMap();
				map.put("Stage_Pause", "" + MG3.getDataAll().getDataUI().songid);
				MG3.getDoodle().flurry("Stage", map);
			}else{
				HashMap map = new HashMap();
				map.put("FreeC_Pause", "" + MG3.getDataAll().getDataUI().songid);
				MG3.getDoodle().flurry("FreeC", map);
			}
			pau = true;
			pauto.clearActions();
			countdownActor.clearActions();
			countdownActor.setColor(1, 1, 1, 0);
			run = false;
			pause.show();
			MG3.getDoodle().showFeatureView();
			MG3.getDoodle().showFullScreenSmall();
		}else{
			// pau must be false before pause.hide() so the panel's hide override does not
			// re-enter.
			pau = false;
			pause.hide();
			startready();
			MG3.getDoodle().closeFeatureView();
			MG3.getDoodle().closeFullScreenSmall();
		}
	}

	@Override
	public void act() {
		if (run) {
			// With speed 10/3, a 0.03 s frame adds 0.1 units.
			nowtime += Gdx.graphics.getDeltaTime() * speed;
			for (int i = 0; i < tileCount; i++) {
				tiles[i].showin(nowtime);
			}
			// Spawning continues until tiles reach 10 units ahead and the write slot is neither
			// next nor next+1, so the two tiles act and Ftouch read hold fresh notes; once end is
			// set it stops.
			while (showtime - nowtime < 10||next==hkcircleid||(next+1)%tileCount==hkcircleid) {
				if(!end){
					CircleNewHK();
				}else{
					break;
				}
			}
			// The current tile is retired once it is half a unit late or, before the end, once its
			// modtime plus the following tile's is above zero, e.g. 0.3 and -0.2 give 0.1; near
			// endtag only the half-unit rule applies.
			if(((!end||next+1<endtag)&&tiles[next].modtime+tiles[(next+1)%tileCount].modtime>0)||tiles[next].modtime>=0.5f){
				if(!tiles[next].pressed()){
					tiles[next].fail = true;
					// An accepted miss lowers blood by 0.05; with cosed[1] set, falling to 0.2 or
					// less spends it to refill blood to 1 and greys its icon, and at 0 or less the
					// level fails through finish(1) unless cosed[5] is set.
					if(hud.trymiss()){
						hud.blood-=0.05;
						if(hud.cosed[1]==1){
							if(hud.blood<=0.2){
								hud.cosed[1]=0;
								hud.blood = 1f;
								hud.eff[1].setColor(Color.GRAY);
							}
						}
						if(hud.blood<=0){
							if(hud.cosed[5]==0){
								finish(1);						
							}
						}
					}
				}
				// next advances whether the tile was hit or missed.
				nextgrow(1);	
			}
			if(run&&end&&next==endtag){
				finish(0);
			}
			// The hand follows tiles up to index 5, stays through 6 and is removed at 7.
			if(tton){
				if(next<=5){
					settuto();
				}else if(next>=7){
					tton = false;
					hand.remove();
				}
			}
		}
		// Progress sent to the HUD every frame, also while paused: nowtime times last25 over
		// songa.
		songp = nowtime * last25 / songa;
		hud.updateJd(songp);
		super.act();
	}
	/**
	 * Creates the hand once, then aims it at the current tile's lane, or the following tile's once
	 * the current is more than 0.2 past; it re-aims only when the lane changes and hides while the
	 * current tile is more than 2 units early.
	 */
	private void settuto() {
		if(hand==null){
			hand = new MyTextureActor(Assets.assetRegion("quanjtyP-youx_jc_xsxP")){
				@Override
				public void act(float delta) {
					if(tiles[next].modtime<-2)return;
					super.act(delta);
				}
				@Override
				public void draw(SpriteBatch batch, float parentAlpha) {
					if(tiles[next].modtime<-2)return;
					if(tiles[next].modtime>0.2f&&tiles[next+1].modtime<-2)return;
					super.draw(batch, parentAlpha);
				}
			};
			hand.setTouchable(Touchable.disabled);
			addActor(hand);
		}
		int line;
		if(tiles[next].modtime<0.2f){
			line = tiles[next].line;
		}else{
			line = tiles[next+1].line;
		}
		if(line==handpos){
			return;
		}
		handpos = line;
		hand.clearActions();
		// Centred on the lane button, 30 below its y; after 0.5 s it turns opaque and bobs down
		// and up 5 units every 0.9 s.
		hand.setAnchorPosition(fingerButtons[line].getX()+fingerButtons[line].getWidth()/2, fingerButtons[line].getY()-30);
		hand.addAction(Actions.sequence(
				Actions.delay(0.5f),
				Actions.alpha(1, 0),
				Actions.forever(
						Actions.sequence(
								Actions.delay(0.6f),
								Actions.moveBy(0, -5),
								Actions.delay(0.3f),
								Actions.moveBy(0, 5)
								))
				));
		
	}

	MyTextureActor hand;
	int handpos = -1;
	

	int finishtype;
	/**
	 * Type 0 means the end slot was reached and marks tutorial step 3 done; 1 means blood ran out.
	 * Play stops, the cover fades in, HUD tallies go into DataUI with success set to the type, and
	 * the screen switches after the 0.5 s fade.
	 */
	private void finish(int finishtype) {
		if(finishtype==0){
			if(MG3.getDataAll().getDataProfile().tutorial[3]==0){
				MG3.getDataAll().getDataProfile().addtutorial(3);
			}
		}
		run = false;
		this.finishtype = finishtype;
		front.addAction(Actions.fadeIn(0.5f, Interpolation.sine));

		MG3.getDataAll().getDataUI().perfectnum = hud.pnum;
		MG3.getDataAll().getDataUI().goodnum = hud.gnum;
		MG3.getDataAll().getDataUI().missnum = hud.mnum;
		MG3.getDataAll().getDataUI().score = hud.scorenum;
		MG3.getDataAll().getDataUI().maxcom = hud.maxcom;
		MG3.getDataAll().getDataUI().hpleft = hud.blood;
		MG3.getDataAll().getDataUI().success = this.finishtype;
		this.addAction(Actions.sequence(Actions.delay(0.5f), new Action() {

			@Override
			public boolean act(float delta) {
				game.setScreen(new SwitchScreen("youxiC","jiesuan"));
				return true;
			}
		}));

	}
	/**
	 * Sets the restart flag in DataUI and switches to "daoju" after the same 0.5 s fade.
	 */
	protected void restart() {
		MG3.getDataAll().getDataUI().restart=1;
		front.addAction(Actions.fadeIn(0.5f, Interpolation.sine));
		this.addAction(Actions.sequence(Actions.delay(0.5f), new Action() {

			@Override
			public boolean act(float delta) {
				game.setScreen(new SwitchScreen("youxiC","daoju"));
				return true;
			}
		}));
	}
	protected void backtolevel() {
		front.addAction(Actions.fadeIn(0.5f, Interpolation.sine));
		this.addAction(Actions.sequence(Actions.delay(0.5f), new Action() {

			@Override
			public boolean act(float delta) {
				game.setScreen(new SwitchScreen("youxiC","caidan"));
				return true;
			}
		}));
	}

	int lastLane;
	/**
	 * Advances next by s and wraps it modulo tileCount, so 29 with s 1 becomes 0.
	 */
	public void nextgrow(int s) {
		while (s > 0) {
			s--;
			next++;
		}
		next %= tileCount;
	}
	/**
	 * Index of the tile currently due; Ftouch, act and the tutorial read next and next+1.
	 */
	int next = 0;

	GameAlevel gal;
}
