/*
 * Runs one play session of a rhythm level on a 480x800 stage. Song data from GameAlevel is turned
 * by CircleNewHK into blocks in a 30-slot ring: hkcircleid is the write slot and next is the block
 * the player must hit now. Touch and key handlers send hits to click, hold or tap according to the
 * block's type; these score through the HUD and advance next. act moves runtime forward only while
 * ditanrun is set and, after a miss, moves it back while ditanback is set. fail and finish end or
 * rewind play, and finish stores the HUD totals before switching screens behind a black fade.
 */
package com.qs.music.stages;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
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
import com.qs.music.effect.AZTexiao;
import com.qs.music.effect.HKDJTexiao2;
import com.qs.music.items.Ditan;
import com.qs.music.items.Heikuai;
import com.qs.music.panels.PanelPause;
import com.qs.music.screens.SwitchScreen;
import com.qs.music.utils.GameAlevel;
import com.qs.music.utils.ObjectInfo;
import com.qs.music.utils.SoundPlayer;
import com.qs.music.utils.TapSeq;
import com.qs.utils.MyTextureActor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public class GameAStage extends Stage {
	boolean debug = true;
	GameAlevel gal;
	ObjectInfo tagoba;
	/**
	 * Default only; the constructor replaces it with the level's levelspeedA, and act multiplies
	 * each frame's delta by it.
	 */
	float speed = 10 / 3f;
	int next = 0;
	/**
	 * Number of Ditan tiles (ditm) and size of the block ring (hksm); every ring index is reduced
	 * modulo hksm.
	 */
	int ditm = 12;
	int hksm = 30;
	Heikuai hks[];
	Ditan ditas[];
	float runtime = 0;
	float showtime = 0;
	/**
	 * runtime is the scaled play clock; showtime is how far ahead blocks have been generated, and
	 * refilling keeps it at least 10 ahead of runtime.
	 */
	float pretime = 0;
	int hkcircleid = 0;
	int scorenum = 0;
	/**
	 * Pairing state used by CircleNewHK: 0 means no short note is waiting, 1 means one short note
	 * is stored in tagoba, and 2 means a pair was just placed.
	 */
	int tag = 0;
	int id;
	int last25Count;
	int currentLane;
	Random r;
	boolean fail = false;
	boolean failtime = false;
	public boolean pau = false;
	TextureAtlas uts;
	/**
	 * Two effect slots per lane, so a new hit restarts the other slot and does not cut off the
	 * effect still playing; effectIndex holds each lane's next slot, 0 or 1.
	 */
	HKDJTexiao2[][] hkEffectGrid = new HKDJTexiao2[4][2];
	int[] effectIndex = new int[4];
	int line = 0;
	boolean stahold = false;
	int levelptime = 1;
	boolean end = false;
	/**
	 * Stays -1 until the song data runs out; after that it is the ring slot that, once reached by
	 * next, ends the level.
	 */
	int endtag = -1;
	float scplus = 0;
	boolean ditanback = false;
	SoundPlayer soundPlayer;
	boolean finish = false;
	int finishtype;
	int combocount = 0;
	float percent = 0;
	float songa = 0;
	float songp = 0;
	MG3 game;

	int songid;
	DataMusicAll.EachLevel lvl;
	int cosed[];
	int levelnum;
	String songstr;
	private boolean ditanrun;
	private MyTextureActor hand;
	private MyTextureActor dj;
	AZTexiao azEffect;
	private HUI hii;
	PanelPause pause;
	MyTextureActor front;

	public GameAStage() {
		// Virtual 480x800 stage; the lane maths below is centred on x = 240.
		super(480f, 800f, false);
		MG3.getDoodle().closeFeatureView();
		game = MG3.getGame();
		songid = MG3.getDataAll().getDataUI().songid;
		lvl = MG3.getDataAll().getDataMusicAll().lvls[songid];
		levelptime = lvl.circleA;
		speed = lvl.levelspeedA;
		cosed = MG3.getDataAll().getDataUI().djchoose;
		levelnum = songid;
		songstr = lvl.levelname;
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		ditanrun = false;
		// init adds the background before initlvl adds borders, tiles and blocks, and actors draw
		// in the order they are added, so this order sets the layers; the cover added last draws
		// over everything.
		init();
		initlvl();

		// tutorial hand pointing at the next block
		hand = new MyTextureActor(Assets.assetRegion("quanjtyP-youx_jc_xsxP")) {
			@Override
			public void act(float delta) {
				// The tutorial hand freezes while the track moves or rewinds, and it is also
				// hidden during pause.
				if (ditanrun || ditanback) {
					return;
				}
				super.act(delta);
			}

			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (ditanrun || ditanback || pau) {
					return;
				}
				super.draw(batch, parentAlpha);
			}
		};
		// The block height also serves as the lane-width scale: with height 100 on lane 2, x0 =
		// 240 - 84 + 112 - width/3 = 268 - width/3, which places the hand under that block.
		float y0 = (hks[next].getHeight());
		float x0 = 240 - y0 * 0.84f + hks[next].line * 0.56f * y0 - hand.getWidth() / 3f;
		hand.clearActions();
		hand.setPosition(x0, hks[next].getY() - hand.getHeight() + y0 * 0.3f);
		hand.setColor(1, 1, 1, 0);
		hand.setTouchable(Touchable.disabled);
		addActor(hand);
		// After 0.5 s the hand becomes opaque and then loops: wait 0.6 s, dip 5 px and show the
		// tap marker, wait 0.3 s, rise and hide it. The marker field dj is assigned further down,
		// but these actions run only during act, after construction has finished.
		hand.addAction(sequence(delay(0.5f), alpha(1, 0), forever(sequence(delay(0.6f), moveBy(0, -5), new Action() {
			@Override
			public boolean act(float delta) {
				dj.setAnchorPosition(hand.getX() + 35, hand.getY() + 120);
				dj.setVisible(true);
				return true;
			}
		}, delay(0.3f), moveBy(0, 5), new Action() {
			@Override
			public boolean act(float delta) {
				dj.setVisible(false);
				return true;
			}
		}))));

		dj = new MyTextureActor(Assets.assetRegion("quanjtyP-youx_jc_xsdjP")) {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (ditanrun || ditanback || pau) {
					return;
				}
				super.draw(batch, parentAlpha);
			}
		};
		addActor(dj);
		dj.setVisible(false);

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("GuidePath", "Start");
		MG3.getDoodle().flurry("Guide", map);

		// Four lanes with two effects each; they are added after the blocks so they draw on top of
		// them.
		for (int i = 0; i < 2; i++) {
			hkEffectGrid[0][i] = new HKDJTexiao2(0);
			hkEffectGrid[1][i] = new HKDJTexiao2(1);
			hkEffectGrid[2][i] = new HKDJTexiao2(2);
			hkEffectGrid[3][i] = new HKDJTexiao2(3);
			addActor(hkEffectGrid[0][i]);
			addActor(hkEffectGrid[1][i]);
			addActor(hkEffectGrid[2][i]);
			addActor(hkEffectGrid[3][i]);
		}
		azEffect = new AZTexiao();
		addActor(azEffect);

		// The HUD pause button and the panel's resume button both call pause(), which toggles the
		// pause state.
		hii = new HUI(cosed) {
			@Override
			protected void zantingclick() {
				pause();
				super.zantingclick();
			}
		};
		addActor(hii);

		pause = new PanelPause() {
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
				MG3.getDoodle().closeFeatureView();
				super.hide();
			}
		};
		addActor(pause);

		// A 2x2-pixel region tinted black and stretched to the full screen. It fades out at start,
		// and restart, backtolevel and finish fade it back in over 0.5 s, which matches their 0.5
		// s delay before changing screens.
		TextureRegion tmp = new TextureRegion(Assets.assetRegion("zairzyP-tongy_bs_zzP"), 2, 2, 2, 2);
		front = new MyTextureActor(tmp);
		front.setColor(0, 0, 0, 1);
		front.setSize(480, 800);
		front.setTouchable(Touchable.disabled);
		addActor(front);
		front.addAction(Actions.fadeOut(0.5f, Interpolation.sine));

		ditanrun = false;
	}

	/**
	 * Same placement and loop as in the constructor, redone for the current next block after a
	 * rewind, after resuming from pause, or after a miss that does not rewind.
	 */
	private void resettuto() {
		float y0 = (hks[next].getHeight());
		float x0 = 240 - y0 * 0.84f + hks[next].line * 0.56f * y0 - hand.getWidth() / 3f;
		hand.clearActions();
		hand.setPosition(x0, hks[next].getY() - hand.getHeight() + y0 * 0.3f);
		hand.setColor(1, 1, 1, 0);
		hand.setTouchable(Touchable.disabled);
		addActor(hand);
		hand.addAction(sequence(delay(0.5f), alpha(1, 0), forever(sequence(delay(0.6f), moveBy(0, -5), new Action() {
			@Override
			public boolean act(float delta) {
				dj.setAnchorPosition(hand.getX() + 35, hand.getY() + 120);
				dj.setVisible(true);
				return true;
			}
		}, delay(0.3f), moveBy(0, 5), new Action() {
			@Override
			public boolean act(float delta) {
				dj.setVisible(false);
				return true;
			}
		}))));
		dj.setVisible(false);
	}

	protected void restart() {
		front.addAction(Actions.fadeIn(0.5f, Interpolation.sine));
		// Sets the shared restart flag to 1 before switching screens.
		MG3.getDataAll().getDataUI().restart = 1;
		addAction(sequence(delay(0.5f), new Action() {
			@Override
			public boolean act(float delta) {
				game.setScreen(new SwitchScreen("youxiA", "daoju"));
				return true;
			}
		}));
	}

	protected void backtolevel() {
		front.addAction(Actions.fadeIn(0.5f, Interpolation.sine));
		addAction(sequence(delay(0.5f), new Action() {
			@Override
			public boolean act(float delta) {
				game.setScreen(new SwitchScreen("youxiA", "caidan"));
				return true;
			}
		}));
	}

	private void init() {
		soundPlayer = SoundPlayer.getSP();
		soundPlayer.clear();
		r = new Random(System.currentTimeMillis());
		MyTextureActor bg = new MyTextureActor(Assets.assetRegion("beijyxP-youx_bj_tpjP"));
		addActor(bg);
	}

	private void initlvl() {
		TextureRegion baikdt = new TextureRegion(Assets.assetRegion("youxAzyP-baik_bjx_tpP"));
		TextureRegion baikdt2 = new TextureRegion(baikdt);
		baikdt2.flip(true, false);
		MyTextureActor baik = new MyTextureActor(baikdt);
		baik.setTouchable(Touchable.disabled);
		baik.setPosition(0, 0);
		addActor(baik);
		MyTextureActor baik2 = new MyTextureActor(baikdt2);
		baik2.setTouchable(Touchable.disabled);
		baik2.setPosition(240, 0);
		addActor(baik2);

		ditas = new Ditan[ditm];
		for (id = 0; id < ditm; id++) {
			// The anonymous listener's initializer copies the current value of the field id;
			// touchDown cannot read id itself because the loop leaves it at ditm.
			ditas[id] = new Ditan(id % 2, 1 - id);
			ditas[id].addListener(new InputListener() {
				int ids;
				{
					ids = id;
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// A tile touch ends any hold still running on the block just passed and may
					// count as a miss through fpress.
					fpress(ids, y);
					unhold((next + hksm - 1) % hksm);
					return super.touchDown(event, x, y, pointer, button);
				}
			});
			addActor(ditas[id]);
		}

		gal = new GameAlevel();
		gal.ReadSong("song/" + songstr);
		// Denominator for the progress value computed at the end of act.
		songa = gal.alllength * levelptime;
		last25Count = gal.last25;
		Heikuai.reload();
		hks = new Heikuai[hksm];
		for (id = 0; id < hksm; id++) {
			hks[id] = new Heikuai() {
				@Override
				public void fhodover() {
					stahold = false;
					super.fhodover();
				}
			};
			addActor(hks[id]);
			hks[id].addListener(new InputListener() {
				int ids;
				{
					ids = id;
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Any touch on a block first releases a hold still running on the block before
					// it in the ring, for example slot 29 when ids is 0.
					unhold((ids + hksm - 1) % hksm);
					// perc is the touch height as a fraction of the block; a value between 0.25
					// and 0.75 scores perfect, anything else scores good.
					float perc = y / hks[ids].getHeight();
					if (hks[ids].type == 1) {
						click(ids, perc);
						return false;
					} else if (hks[ids].type == 2) {
						if (ids == next) {
							hold(ids, perc);
							// Returning true only for a hold on the current block makes the stage
							// send this listener the matching touchUp, which ends the hold through
							// unhold.
							return true;
						} else {
							return false;
						}
					} else if (hks[ids].type == 3) {
						tap(ids, perc);
						return false;
					} else {
						return false;
					}
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					unhold(ids);
					super.touchUp(event, x, y, pointer, button);
				}
			});

		}

		// Pre-fills the ring until blocks reach 10 scaled time units past the start.
		while (showtime - runtime < 10) {
			CircleNewHK();
		}
	}

	/**
	 * Places a lane's effect at a fixed offset from the centre scaled by block size: with scx 100
	 * on lane 0, x = 240 - 78 = 162 and y = basey + 47.6. It then switches that lane to its other
	 * slot.
	 */
	protected void dianji(float basey, int type, float scx) {
		float basex = 0;
		switch (type) {
		case 0:
			basex = 240 - 0.78f * scx;
			break;
		case 1:
			basex = 240 - 0.24f * scx;
			break;
		case 2:
			basex = 240 + 0.24f * scx;
			break;
		case 3:
			basex = 240 + 0.78f * scx;
			break;
		}
		hkEffectGrid[type][effectIndex[type]].setAnchorPosition(basex, basey + 0.476f * scx);
		hkEffectGrid[type][effectIndex[type]].setScale(0.0087f * scx);
		hkEffectGrid[type][effectIndex[type]].dtime = 0;
		effectIndex[type]++;
		effectIndex[type] %= 2;
	}

	/**
	 * Attaches the lane's current effect slot to the block so it tracks the block, restarts it,
	 * and switches the lane to its other slot.
	 */
	private void dianjifollow(Heikuai follow) {
		int type = follow.line;
		hkEffectGrid[type][effectIndex[type]].follow = follow;
		hkEffectGrid[type][effectIndex[type]].dtime = 0;
		effectIndex[type]++;
		effectIndex[type] %= 2;
	}

	protected void unhold(int id) {
		// Only hold blocks (type 2) react, and only once: after holdover is set, later calls
		// change nothing.
		if (hks[id].type != 2) {
			return;
		}
		if (hks[id].holdover == false && hks[id].pressed == true) {
			hks[id].holdover = true;
			hks[id].holdall = false;
			// Records how long the block was held, measured on the scaled runtime clock.
			hks[id].holdtime = runtime - hks[id].presstime;
			if (!finish) {
				hii.trymiss();
			}
			if (!finish) {
				unholdtx();
			}
			stahold = false;
			// If releasing the last hold is what reaches endtag, the level ends as a success here,
			// because act waits while stahold is set.
			if ((end) && next == endtag) {
				finish(0);
			}
		}
	}

	protected void hold(int id, float perc) {
		hks[id].at = azEffect;
		holdtx(hks[id].getY(), hks[id].line, hks[id].getHeight());
		stahold = true;
		// Only the first press starts the hold: it records presstime, plays the block, advances
		// next by one and starts the track.
		if (hks[id].pressed == false) {
			hks[id].pressed = true;
			hks[id].holdover = false;
			hks[id].holdall = false;
			hks[id].presstime = runtime;
			hks[next].playall(runtime);
			nextgrow(1);
			ditanrun = true;
		}
		if ((perc > 0.25) && (perc < 0.75)) {
			hii.perfect();
		} else {
			hii.trygood();
		}
	}

	private void holdtx(float basey, int type, float scx) {
		azEffect.show = true;
		float basex = 0;
		switch (type) {
		case 0:
			basex = 240 - scx * 0.8f;
			break;
		case 1:
			basex = 240 - 0.25f * scx;
			break;
		case 2:
			basex = 240 + 0.25f * scx;
			break;
		case 3:
			basex = 240 + scx * 0.8f;
			break;
		}
		azEffect.setAnchorPosition(basex, basey + 0.6f * scx);
		azEffect.setScale(0.01f * scx * 0.8f);
		azEffect.dtime = 0;
	}

	private void unholdtx() {
		azEffect.show = false;
	}

	/**
	 * Hits on type 3 blocks. Touching the current block presses it, and if the block after it was
	 * already pressed, both are consumed by advancing next by 2. Touching the block after next
	 * while next is type 3 presses that block and plays next without advancing.
	 */
	protected void tap(int id, float perc) {
		if (id == next) {
			dianjifollow(hks[id]);
			hks[id].presswithoutplay(runtime);
			if (hks[(next + 1) % hksm].pressed == true) {
				// Keeps press times at least 0.3 apart: if the earlier press time is 5.0, a
				// runtime of 5.1 gives 5.3, while a runtime of 5.5 gives 5.5.
				float presstime = hks[(next + 1) % hksm].presstime + 0.3f;
				if (presstime < runtime) {
					presstime = runtime;
				}
				hks[(next + 1) % hksm].presstime = presstime;
				nextgrow(2);
			} else {
				float presstime = runtime;
				if (hks[(next + hksm - 1) % hksm].type == 3) {
					presstime = hks[(next + hksm - 1) % hksm].presstime + 0.3f;
					if (presstime < runtime) {
						presstime = runtime;
					}
				}
				hks[next].presstime = presstime;
				nextgrow(1);
			}
			ditanrun = true;
			if ((perc > 0.25) && (perc < 0.75)) {
				hii.perfect();
			} else {
				hii.trygood();
			}
		} else if (id == (next + 1) % hksm) {
			if (hks[next].type == 3) {
				dianjifollow(hks[id]);
				hks[id].presswithoutplay(runtime);
				hks[next].presstime = runtime;
				hks[next].playall(runtime);
				ditanrun = true;
				if ((perc > 0.25) && (perc < 0.75)) {
					hii.perfect();
				} else {
					hii.trygood();
				}
			} else {
				return;
			}
		}
	}

	protected void click(int id, float perc) {
		// Touches on any block other than next are ignored and do not count as a miss.
		if (id == next) {
			dianjifollow(hks[id]);
			hks[id].press(runtime);
			nextgrow(1);
			ditanrun = true;
			if ((perc > 0.25) && (perc < 0.75)) {
				hii.perfect();
			} else {
				hii.trygood();
			}
		} else {
			return;
		}

	}

	// builds the next block(s) from the song data; short notes are paired on two lanes
	private void CircleNewHK() {
		// Once the end has been recorded, no more blocks are built, so the refill loops in act
		// stop here.
		if (end) {
			return;
		}
		ObjectInfo oba0 = gal.getnext();
		// A note past the level's repeat count ends generation. endtag becomes the next write
		// slot, moved on by one more if the last block built is type 3.
		if (oba0.ptime > levelptime) {
			endtag = hkcircleid;
			if (hks[(endtag + hksm - 1) % hksm].type == 3) {
				endtag += 1;
			}
			end = true;
			return;
		}
		// pertime is the note's length and is added to showtime; a value of 1 or more gives a
		// single block, and anything shorter is paired with another note.
		float pertime = oba0.thilast025 * 1f / oba0.nowlast025;
		if (pertime >= 1) {
			// A note whose sounds are all "empty" builds no block and only advances showtime. The
			// first entry is checked before the full scan, and break leaves only the inner loop.
			if (oba0.sound.get(0).get(0).play.equals("empty")) {
				boolean yepEmpty = true;
				Iterator<Array<TapSeq>> groupIterator = oba0.sound.iterator();
				while (groupIterator.hasNext()) {
					Array<TapSeq> group = groupIterator.next();
					Iterator<TapSeq> seqIterator = group.iterator();
					while (seqIterator.hasNext()) {
						TapSeq tapSeq = seqIterator.next();
						if (!tapSeq.play.equals("empty")) {
							yepEmpty = false;
							break;
						}
					}
				}
				if (yepEmpty) {
					showtime += pertime;
					return;
				}
			}
			// After a pair placed on lanes c+1 and c+3 (with currentLane then set to c+1), adding
			// 1 or 3 lands on c+2 or c, the two lanes the pair did not use. Otherwise the new lane
			// is 1 to 3 steps from the current one, so it always differs.
			if (tag == 2) {
				tag = 0;
				currentLane = (currentLane + ((r.nextInt(2)) * 2) + 1) % 4;
			} else {
				currentLane = (r.nextInt(3) + currentLane + 1) % 4;
			}
			hks[hkcircleid].reBuild(showtime, pertime, currentLane, oba0, runtime, speed);
			hkcircleid++;
			hkcircleid %= hksm;
		} else {
			// Short notes are buffered one at a time, and every second one builds two blocks on
			// the lanes either side of currentLane, both timed 0.5 before the current showtime.
			if (tag == 0) {
				tag++;
				tagoba = oba0;
			} else {
				if (tag == 1) {
					tag++;
					float pairtime;
					// Example: currentLane 1 gives lanes 2 and 0, and currentLane then becomes 2.
					int l0 = (currentLane + 1) % 4;
					int l1 = (currentLane + 3) % 4;
					pairtime = showtime - 0.5f;
					hks[hkcircleid].reBuild(pairtime, pertime, l0, tagoba, runtime, speed);
					hkcircleid++;
					hkcircleid %= hksm;
					hks[hkcircleid].reBuild(pairtime, pertime, l1, oba0, runtime, speed);
					hkcircleid++;
					hkcircleid %= hksm;
					currentLane++;
				} else {
					if (tag == 2) {
						tag--;
						tagoba = oba0;
					}
				}
			}
		}
		showtime += pertime;
	}

	protected void fpress(int id, float perc) {
		// Converts the tile-local y to stage y. Touching above the bottom of the current block
		// while the track runs and that block is on screen counts as a miss.
		perc += ditas[id].getY();
		unhold((next + hksm - 1) % hksm);
		if ((perc > hks[next].getY()) && (ditanrun) && (hks[next].getY() > 0)) {
			fail();
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (ditanrun) {
			// While running, the play clock moves at speed times real time, and tiles and blocks
			// are repositioned from runtime instead of being moved by their own actions.
			delta = delta * speed;
			runtime += delta;
			for (int i = 0; i < ditm; i++) {
				ditas[i].showin(runtime);
			}
			for (int i = 0; i < hksm; i++) {
				if (hks[i] != null) {
					scplus = hks[i].showin(runtime);
					// A showin result above 0.5 scores an extra perfect.
					if (scplus > 0.5f) {
						hii.perfect();
					}
				}
			}
			// Besides keeping 10 units of lead, the loop keeps building while the write slot
			// equals next or next+1, so both blocks the handlers touch are built before they are
			// hit.
			while (((showtime - runtime) < 10) || (next == hkcircleid) || ((next + 1) % hksm == hkcircleid)) {
				if (!end) {
					CircleNewHK();
				} else {
					break;
				}
			}
			soundPlayer.act(runtime);
			// The current block having gone more than 1.5 past its hit point counts as a miss,
			// except at the end slot.
			if (hks[next].hedtime > 1.5f && next != endtag) {
				fail();
			}
			if (end && next == endtag) {
				if (!stahold) {
					finish(0);
				}
			}
		}
		// after a miss the track rewinds until the next block is back in view
		if (!ditanrun && ditanback) {
			if (end && endtag == next) {
				return;
			}
			if (hks[next].hedtime < 0) {
				ditanback = false;
				resettuto();
				return;
			}
			delta = delta * (speed * 2f);
			runtime -= delta;
			for (int i = 0; i < ditm; i++) {
				ditas[i].showin(runtime);
			}
			for (int i = 0; i < hksm; i++) {
				if (hks[i] != null) {
					hks[i].showin(runtime);
				}
			}
		}
		// Progress is runtime * last25Count / songa, sent to the HUD every frame, including while
		// paused.
		songp = runtime * last25Count / songa;
		hii.updateJd(songp);
	}

	/**
	 * i is 0 when the song is completed and 1 when health runs out; it is stored as the shared
	 * success value next to the HUD totals before the result screen loads.
	 */
	private void finish(int i) {
		if (hand != null) {
			hand.remove();
		}
		if (dj != null) {
			dj.remove();
		}
		finish = true;
		ditanrun = false;
		finishtype = i;
		front.addAction(Actions.fadeIn(0.5f, Interpolation.sine));
		float time = 0.5f;
		MG3.getDataAll().getDataUI().perfectnum = hii.pnum;
		MG3.getDataAll().getDataUI().goodnum = hii.gnum;
		MG3.getDataAll().getDataUI().missnum = hii.mnum;
		MG3.getDataAll().getDataUI().score = hii.scorenum;
		MG3.getDataAll().getDataUI().maxcom = hii.maxcom;
		MG3.getDataAll().getDataUI().hpleft = hii.blood;
		MG3.getDataAll().getDataUI().success = finishtype;

		addAction(sequence(delay(time), new Action() {
			@Override
			public boolean act(float delta) {
				game.setScreen(new SwitchScreen("youxiA", "jiesuan"));
				return true;
			}
		}));
	}

	@Override
	public boolean keyUp(int keyCode) {
		// Up on the directional pad and Back both toggle pause.
		if (keyCode == Input.Keys.DPAD_UP) {
			pause();
		} else if (keyCode == Input.Keys.BACK) {
			pause();
		}
		return super.keyUp(keyCode);
	}

	@Override
	public boolean keyDown(int keyCode) {
		// Down on the directional pad acts as a hit on the current block, with a random height
		// fraction, so it scores perfect about half the time; at the end slot it does nothing.
		if (keyCode == Input.Keys.DPAD_DOWN) {
			unhold((next + hksm - 1) % hksm);
			if (end && next == endtag) {
				return false;
			}
			float perc = (float) r.nextDouble();
			if (hks[next].type == 1) {
				click(next, perc);
				return false;
			} else if (hks[next].type == 2) {
				hold(next, perc);
				return true;
			} else if (hks[next].type == 3) {
				tap(next, perc);
				return false;
			}
		}
		return super.keyDown(keyCode);
	}

	public void pause() {
		// If the small full-screen view is open, the key press only closes it and the pause state
		// does not change.
		if (MG3.getDoodle().isFullScreenSmallShowing()) {
			MG3.getDoodle().closeFullScreenSmall();
			return;
		}
		if (!pau) {
			// Logs the pause under a different event name for game mode 0 than for any other mode,
			// with the song id as the value.
			if (MG3.getDataAll().getDataUI().gamemode == 0) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("Stage_Pause", MG3.getDataAll().getDataUI().songid + "");
				MG3.getDoodle().flurry("Stage", map);
			} else {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FreeA_Pause", MG3.getDataAll().getDataUI().songid + "");
				MG3.getDoodle().flurry("FreeA", map);
			}
			pau = true;
			ditanrun = false;
			pause.show();
			MG3.getDoodle().showFeatureView();
			MG3.getDoodle().showFullScreenSmall();
		} else {
			pau = false;
			resettuto();
			pause.hide();
			// On resume, the track rewinds if the current block has passed its hit point, runs on
			// if it is more than 5 units away, and otherwise stays stopped until the next hit
			// starts it.
			if (hks[next].hedtime > 0) {
				ditanrun = false;
				ditanback = true;
			} else if (hks[next].hedtime < -5) {
				ditanrun = true;
			}
			MG3.getDoodle().closeFullScreenSmall();
			MG3.getDoodle().closeFeatureView();
		}
	}

	public void fail() {
		if (end && next == endtag) {
			return;
		}
		// Each miss costs 0.2 health. If item slot 1 is held and health falls to 0.2 or less, the
		// item is used up and health is reset to 1: for example 0.4 becomes 0.2 and is then
		// restored.
		hii.blood -= 0.2;
		if (hii.cosed[1] == 1 && hii.blood <= 0.2) {
			hii.cosed[1] = 0;
			hii.blood = 1;
			hii.eff[1].setColor(Color.GRAY);
		}
		hii.miss();

		// Health at zero ends the level as a failure unless item slot 5 is held.
		if (hii.blood <= 0 && hii.cosed[5] == 0) {
			finish(1);
			return;
		}
		if (hks[next].hedtime > 0) {
			ditanrun = false;
			ditanback = true;
		} else if (hks[next].hedtime < -5.0f) {
			ditanrun = true;
		} else {
			ditanrun = false;
			ditanback = true;
			resettuto();
		}
	}

	/**
	 * Advances next by p and wraps it into the ring: next 29 with p 2 gives 31 and then 1.
	 */
	public void nextgrow(int p) {
		while (p > 0) {
			p--;
			next++;
		}
		next %= hksm;
	}

}
