/*
 * Builds and runs the result screen shown after a song ends. The constructor copies the finished
 * run from MG3's UI data and computes a letter grade and star count by comparing the score with
 * the mode's reference score. It also tests the song's mission, saves the high score, stars and
 * first wins, and reports win and lose events. init() then places the actors, schedules their
 * timed scene2d reveals, and adds the earned experience to the profile. render() counts the score
 * up between 3 and 4 seconds; keys and buttons route through cd, cl and fh, which use the front
 * cover that init creates.
 */
package com.qs.music.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static com.qs.utils.MyActions.anchorTo;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.HUD.Zhezhao;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.buttons.MG3IconButton;
import com.qs.music.effect.StarEffect;
import com.qs.music.widget.MovingBack;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyNumberFontLabel;
import com.qs.utils.MyTextureActor;

import java.util.HashMap;

/**
 * stage and game come from BaseGameScreen; the fields ending in "to" hold final values copied from
 * the run data in the constructor.
 */
public class LevelEndScreen2 extends BaseGameScreen {

	BitmapFont font;
	MyNinePatchActor front;
	MyNumberFontLabel perfect;
	MyNumberFontLabel great;
	MyNumberFontLabel miss;
	MyFontLabel score;
	MyNumberFontLabel maxcom;

	MyFontLabel condi;
	TextureRegion tr1, tr2, tr3;
	TextureRegion trl1, trl2, trl3;
	MyTextureActor[] starre = new MyTextureActor[3];

	/**
	 * Set only when the mission condition is met; it decides the star award, the shine actors, the
	 * button layout and the colour of the condition text.
	 */
	boolean succ = false;

	Zhezhao zz;
	MyTextureActor hand;
	int get;
	/**
	 * Stays 0 on failure; on success it is 1 to 3 from rankr and decides how many star actors
	 * light up.
	 */
	int stars = 0;
	StarEffect[] seff = new StarEffect[3];

	int tg = 0;
	/**
	 * Seconds since the first render, added up in render; the score count-up is keyed to it.
	 */
	float rtime = 0;
	float per = 0;
	/**
	 * Cleared once rtime passes 4 so the score label stops being rewritten after the count-up.
	 */
	boolean update = true;
	/**
	 * Count-up progress, clamped to the range 0 to 1.
	 */
	float sper = 0;
	float perfnum, greanum, missnum;
	int perfnumto, greanumto, missnumto;
	float scornum;
	int scornumto;
	float maxcnum;
	int maxcnumto;

	/**
	 * Letter grade from rankr, "SSS" down to "F".
	 */
	String rates = "";
	int lvnum, xprate;
	/**
	 * Copied from the run's success field; every mission check treats 0 as a completed song.
	 */
	int finishtype;
	String conds;
	/**
	 * Remaining HP as a fraction; case 8 scales it by 100 and case 9 compares it with 1.
	 */
	float hplft;
	AssetManager assm;
	/**
	 * Score divided by the mode's reference score, capped at 1.
	 */
	float rankr;
	int ranks;
	int mode;
	String songname;
	int lvxp;
	/**
	 * Experience earned by this run, added to the profile in init.
	 */
	float xpto;

	public LevelEndScreen2() {

		MG3.getDoodle().showFeatureView(0, 700, 480, 800, false);
		// Virtual 480x800 stage; both DPAD_UP and BACK replay the same song through fh(0).
		stage = new Stage(480, 800, false) {
			public boolean keyUp(int keyCode) {

				if (keyCode == Input.Keys.DPAD_UP) {

					fh(0);

				} else if (keyCode == Input.Keys.BACK) {

					// While the small full-screen view is showing, BACK only closes it and returns
					// false, skipping fh and the stage's own key handling.
					if (MG3.getDoodle().isFullScreenSmallShowing()) {
						MG3.getDoodle().closeFullScreenSmall();
						return false;
					}
					fh(0);

				}

				return super.keyUp(keyCode);

			}

		};

		stage.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Logs each touch position in stage coordinates and returns the base listener's
				// result, which leaves the touch to the actors.
				System.out.println(x + " " + y);

				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// Copy the run's counts, score, HP and song id into fields used by grading, the mission
		// checks and the labels.
		perfnumto = MG3.getDataAll().getDataUI().perfectnum;
		greanumto = MG3.getDataAll().getDataUI().goodnum;
		missnumto = MG3.getDataAll().getDataUI().missnum;
		scornumto = MG3.getDataAll().getDataUI().score;
		maxcnumto = MG3.getDataAll().getDataUI().maxcom;
		hplft = MG3.getDataAll().getDataUI().hpleft;
		lvnum = MG3.getDataAll().getDataUI().songid;
		// djchoose[4] + 1 is the experience multiplier, so a stored 0 gives 1x and 1 gives 2x.
		xprate = MG3.getDataAll().getDataUI().djchoose[4] + 1;
		game = MG3.getGame();

		finishtype = MG3.getDataAll().getDataUI().success;

		assm = game.assetm;

		// modeid is zero-based; mode is one-based so it can pick SSSA, SSSB or SSSC below.
		mode = MG3.getDataAll().getDataUI().modeid + 1;

		songname = MG3.getDataAll().getDataMusicAll().lvls[lvnum].levelname;
		lvxp = MG3.getDataAll().getDataMusicAll().lvls[lvnum].XP;
		// The high score is saved with the raw score, before any grading.
		MG3.getDataAll().getDataMusicAll().saveHigh(scornumto);

		if (mode == 1) {
			ranks = MG3.getDataAll().getDataMusicAll().lvls[lvnum].SSSA;
		} else if (mode == 2) {
			ranks = MG3.getDataAll().getDataMusicAll().lvls[lvnum].SSSB;
		} else if (mode == 3) {
			ranks = MG3.getDataAll().getDataMusicAll().lvls[lvnum].SSSC;
		}

		// Float division: a score of 85000 against a reference of 100000 gives 0.85; a score above
		// the reference is capped to 1.
		rankr = scornumto * 1.0f / ranks;
		if (rankr > 1) {
			rankr = 1;
		}

		// Thresholds fall in steps of 0.1, so 0.85 lies in [0.8, 0.9) and gives "SS"; anything
		// under 0.2 is "F".
		if (rankr >= 0.9) {
			rates = "SSS";
		} else if (rankr >= 0.8) {
			rates = "SS";
		} else if (rankr >= 0.7) {
			rates = "S";
		} else if (rankr >= 0.6) {
			rates = "A";
		} else if (rankr >= 0.5) {
			rates = "B";
		} else if (rankr >= 0.4) {
			rates = "C";
		} else if (rankr >= 0.3) {
			rates = "D";
		} else if (rankr >= 0.2) {
			rates = "E";
		} else {
			rates = "F";
		}

		// Experience scales with the level's XP, the ratio and the multiplier: lvxp 200, rankr
		// 0.85 and xprate 2 give 340. It is applied in init whether or not the mission succeeded.
		xpto = lvxp * rankr * xprate;

		// Each numbered case sets the condition text and sets succ only when finishtype is 0 and
		// its own test passes; the default case never sets succ, so an unknown mission type always
		// counts as failed.
		int missiontype = MG3.getDataAll().getDataMusicAll().lvls[lvnum].missiontype;
		float missiontarget = MG3.getDataAll().getDataMusicAll().lvls[lvnum].missiontarget;
		switch (missiontype) {
		case 1: /* Can't Die */
			conds = "Not die to complete the song";
			if (finishtype == 0) {
				succ = true;
			}

			break;
		case 2: /* Limited misses */
			conds = "Miss no more than " + (int) missiontarget;
			if (missnumto <= missiontarget && finishtype == 0) {
				succ = true;
			}

			break;
		case 3: /* Limited share of greats */
			conds = "Great no more than " + (int) missiontarget + "%";
			// Greats as a percentage of all judged notes: 30 greats, 60 perfects and 10 misses
			// make 30%, which passes a target of 30 or more.
			if ((greanumto * 1.0f)
					/ (greanumto + perfnumto + missnumto) * 100 <= missiontarget
					&& finishtype == 0) {
				succ = true;
			}

			break;
		case 4: /* Minimum share of perfects */
			conds = "Perfect no less than " + (int) missiontarget + "%";

			// The same percentage for perfects, tested from below: 60 of 100 notes is 60% and
			// passes a target of at most 60.
			if ((perfnumto * 1.0f)
					/ ((greanumto + perfnumto + missnumto)) * 100 >= missiontarget
					&& finishtype == 0) {
				succ = true;
			}

			break;
		case 5: /* Get enough score */
			conds = "The overall evaluation was D";

			// This case uses a fixed rankr threshold of 0.3, grade D; missiontarget is not read.
			if (rankr >= 0.3 && finishtype == 0) {
				succ = true;
			}

			break;
		case 6: /* Reach combo */
			conds = "Highest combos reached " + (int) missiontarget;

			if (maxcnumto >= missiontarget && finishtype == 0) {
				succ = true;
			}
			break;
		case 7: /* All perfects and greats */
			conds = "The music reached AllCombo";
			if (missnumto <= 0 && finishtype == 0) {
				succ = true;
			}
			break;
		case 8: /* Minimum hp left */
			conds = "Finish with HP more than " + (int) missiontarget + "%";
			// hplft is a fraction while missiontarget is a percent, so HP 0.45 becomes 45 and
			// passes a target of 40.
			if (hplft * 100 >= missiontarget && finishtype == 0) {
				succ = true;
			}
			break;
		case 9: /* All energy left */
			conds = "Full HP when finished";
			// Only a full bar, an hplft of 1 or more, passes.
			if (hplft >= 1 && finishtype == 0) {
				succ = true;
			}
			break;
		default:
			conds = "win the game";
			break;
		}

		// Every Stage event carries the song id as its value; the first-win check runs before
		// setstar, so it reads the stars stored by earlier plays.
		if (succ) {

			// The first-win event fires only while this song's stored star count is still 0.
			if (MG3.getDataAll().getDataMusicAll().star[MG3
					.getDataAll().getDataUI().songid] == 0) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("Stage-FirstWin", ""
						+ MG3.getDataAll().getDataUI().songid);
				MG3.getDoodle().flurry("Stage", params);
			}

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("Stage-Win", ""
					+ MG3.getDataAll().getDataUI().songid);
			MG3.getDoodle().flurry("Stage", params);

			// Stars use coarser steps than the letter grade: rankr 0.85 gives 2 stars, 0.9 or more
			// gives 3, and any successful run gets at least 1.
			if (rankr >= 0.9) {
				stars = 3;
			} else if (rankr >= 0.6) {
				stars = 2;
			} else {
				stars = 1;
			}
			MG3.getDataAll().getDataMusicAll().setstar(stars);

		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("Stage-Lose", ""
					+ MG3.getDataAll().getDataUI().songid);
			MG3.getDoodle().flurry("Stage", params);

		}

		// This is separate from the mission result: any run with finishtype 0 counts as a
		// free-mode win for this song and mode.
		if (finishtype == 0) {
			if (MG3.getDataAll().getDataMusicAll().win[MG3
					.getDataAll().getDataUI().songid][MG3.getDataAll()
					.getDataUI().modeid] == 0) {
				HashMap<String, String> params = new HashMap<String, String>();
				// The mode letter is 'A' plus modeid, so modeid 0 names the events
				// "FreeA-FirstWin" and "FreeA-Win".
				params.put("Free" + (char) (MG3.getDataAll().getDataUI().modeid + 'A') + "-FirstWin", ""
						+ MG3.getDataAll().getDataUI().songid);
				MG3.getDoodle().flurry("Free" + (char) (MG3.getDataAll().getDataUI().modeid + 'A'), params);

				// The win is recorded after the first-win event, so the == 0 check above sees the
				// state from before this run.
				MG3.getDataAll().getDataMusicAll().win(MG3
						.getDataAll().getDataUI().songid,
						MG3.getDataAll().getDataUI().modeid);
			}
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("Free" + (char) (MG3.getDataAll().getDataUI().modeid + 'A') + "-Win", ""
					+ MG3.getDataAll().getDataUI().songid);
			MG3.getDoodle().flurry("Free" + (char) (MG3.getDataAll().getDataUI().modeid + 'A'), params);
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("Free" + (char) (MG3.getDataAll().getDataUI().modeid + 'A') + "-Lose", ""
					+ MG3.getDataAll().getDataUI().songid);
			MG3.getDoodle().flurry("Free" + (char)(MG3.getDataAll().getDataUI().modeid + 'A'), params);
		}

		// Layout depends on succ, stars and conds, so it must run after the grading above.
		init();

	}

	/**
	 * The stage draws actors in the order they are added, so they are added back to front; each
	 * reveal delay is measured from this call.
	 */
	private void init() {

		// Opaque black base under the moving background.
		MyNinePatchActor actmask =new MyNinePatchActor(Assets
		.assetNinePatch("zairzyP-tongy_bs_zzP") );
        actmask.setColor(0, 0, 0, 1);
        actmask.setSize(480, 800);
		stage.addActor(actmask);

		MovingBack MB = MovingBack.getMB();
		stage.addActor(MB);

		// The same region is reused at half alpha to dim the moving background.
		TextureRegion trAdd = Assets
				.assetRegion("zairzyP-tongy_bs_zzP");
		TextureRegion trMask = new TextureRegion(trAdd, 2, 2, 2, 2);

		MyTextureActor mask = new MyTextureActor(trAdd);
		mask.setSize(480, 800);
		mask.setColor(0, 0, 0, 0.5f);
		stage.addActor(mask);

		// Shine layers appear only on success; they spin from the start but stay invisible until
		// their fade at 4 s.
		if (succ) {
			// rang 0~-90 0.6
			MyTextureActor shineBottom = new MyTextureActor(
					Assets
							.assetRegion("jiemzyP-jies_fg_bjxP"));
			shineBottom.setAnchorPosition(240, 529);
			shineBottom.setColor(1, 1, 1, 0);
			shineBottom.addAction(forever(rotateBy(-90, 0.6f)));
			shineBottom.addAction(sequence(delay(4), alpha(1, 0.6f,
					Interpolation.sine)));
			stage.addActor(shineBottom);

			MyTextureActor shineTop = new MyTextureActor(
					Assets
							.assetRegion("jiemzyP-jies_fg_gyP"));
			shineTop.setAnchorPosition(240, 529);
			shineTop.setColor(1, 1, 1, 0);
			shineTop.addAction(forever(rotateBy(-90, 0.6f)));
			// The top layer stops at 0.75 alpha so the bottom layer shows through.
			shineTop.addAction(sequence(delay(4), alpha(0.75f, 0.6f,
					Interpolation.sine)));
			stage.addActor(shineTop);

		}

		// The three count boxes pop in left to right at 0.5, 0.7 and 0.9 s, centred at x 89, 240
		// and 391.
		MyTextureActor perfectBox = new MyTextureActor(
				Assets
						.assetRegion("jiemzyP-jies_jf_dbP"));
		perfectBox.setAnchorPosition(89, 711);
		perfectBox.setScale(0);
		stage.addActor(perfectBox);

		perfectBox.addAction(sequence(delay(0.5f), scaleTo(1, 1, 0.6f,
				Interpolation.swingOut)));

		MyTextureActor greatBox = new MyTextureActor(
				Assets
						.assetRegion("jiemzyP-jies_jf_dbP"));
		greatBox.setAnchorPosition(240, 711);
		greatBox.setScale(0);
		stage.addActor(greatBox);

		greatBox.addAction(sequence(delay(0.7f), scaleTo(1, 1, 0.6f,
				Interpolation.swingOut)));

		MyTextureActor missBox = new MyTextureActor(
				Assets
						.assetRegion("jiemzyP-jies_jf_dbP"));
		missBox.setAnchorPosition(391, 711);
		missBox.setScale(0);
		stage.addActor(missBox);

		missBox.addAction(sequence(delay(0.9f), scaleTo(1, 1, 0.6f,
				Interpolation.swingOut)));

		BitmapFont font = Assets.font();

		// Digit sprites 0 to 9 are registered one by one; each count label has its own set of
		// regions, so the columns can look different.
		perfect = new MyNumberFontLabel();
		perfect.setNum(0, Assets
				.assetRegion("jiemzyP-jies_wm_0P"));
		perfect.setNum(1, Assets
				.assetRegion("jiemzyP-jies_wm_1P"));
		perfect.setNum(2, Assets
				.assetRegion("jiemzyP-jies_wm_2P"));
		perfect.setNum(3, Assets
				.assetRegion("jiemzyP-jies_wm_3P"));
		perfect.setNum(4, Assets
				.assetRegion("jiemzyP-jies_wm_4P"));
		perfect.setNum(5, Assets
				.assetRegion("jiemzyP-jies_wm_5P"));
		perfect.setNum(6, Assets
				.assetRegion("jiemzyP-jies_wm_6P"));
		perfect.setNum(7, Assets
				.assetRegion("jiemzyP-jies_wm_7P"));
		perfect.setNum(8, Assets
				.assetRegion("jiemzyP-jies_wm_8P"));
		perfect.setNum(9, Assets
				.assetRegion("jiemzyP-jies_wm_9P"));
		perfect.setDisdown(8);
		// The final count is shown at once; only the position and alpha animate.
		perfect.setstr(perfnumto);
		perfect.setColor(1, 1, 1, 0);
		// Starts 50 px above its box and drops onto it at 1.5 s while fading in; the move and the
		// fade run side by side because both are separate actions on the same actor.
		perfect.setAnchorPosition(89, 761);
		perfect.setAlign(5);
		perfect
				.addAction(sequence(delay(1.5f), anchorTo(89, 711, 0.8f,
						Interpolation.swingOut)));
		perfect.addAction(sequence(delay(1.5f), alpha(1, 0.8f,
				Interpolation.sine)));
		stage.addActor(perfect);

		great = new MyNumberFontLabel();
		great.setNum(0, Assets
				.assetRegion("jiemzyP-jies_hh_0P"));
		great.setNum(1, Assets
				.assetRegion("jiemzyP-jies_hh_1P"));
		great.setNum(2, Assets
				.assetRegion("jiemzyP-jies_hh_2P"));
		great.setNum(3, Assets
				.assetRegion("jiemzyP-jies_hh_3P"));
		great.setNum(4, Assets
				.assetRegion("jiemzyP-jies_hh_4P"));
		great.setNum(5, Assets
				.assetRegion("jiemzyP-jies_hh_5P"));
		great.setNum(6, Assets
				.assetRegion("jiemzyP-jies_hh_6P"));
		great.setNum(7, Assets
				.assetRegion("jiemzyP-jies_hh_7P"));
		great.setNum(8, Assets
				.assetRegion("jiemzyP-jies_hh_8P"));
		great.setNum(9, Assets
				.assetRegion("jiemzyP-jies_hh_9P"));
		great.setDisdown(8);
		great.setstr(greanumto);
		great.setColor(1, 1, 1, 0);
		great.setAnchorPosition(240, 761);
		great.setAlign(5);
		great
				.addAction(sequence(delay(1.5f), anchorTo(240, 711, 0.8f,
						Interpolation.swingOut)));
		great.addAction(sequence(delay(1.5f), alpha(1, 0.8f,
				Interpolation.sine)));
		stage.addActor(great);

		miss = new MyNumberFontLabel();
		miss.setNum(0, Assets
				.assetRegion("jiemzyP-jies_cg_0P"));
		miss.setNum(1, Assets
				.assetRegion("jiemzyP-jies_cg_1P"));
		miss.setNum(2, Assets
				.assetRegion("jiemzyP-jies_cg_2P"));
		miss.setNum(3, Assets
				.assetRegion("jiemzyP-jies_cg_3P"));
		miss.setNum(4, Assets
				.assetRegion("jiemzyP-jies_cg_4P"));
		miss.setNum(5, Assets
				.assetRegion("jiemzyP-jies_cg_5P"));
		miss.setNum(6, Assets
				.assetRegion("jiemzyP-jies_cg_6P"));
		miss.setNum(7, Assets
				.assetRegion("jiemzyP-jies_cg_7P"));
		miss.setNum(8, Assets
				.assetRegion("jiemzyP-jies_cg_8P"));
		miss.setNum(9, Assets
				.assetRegion("jiemzyP-jies_cg_9P"));
		miss.setDisdown(8);
		miss.setstr(missnumto);
		miss.setColor(1, 1, 1, 0);
		miss.setAnchorPosition(391, 761);
		miss.setAlign(5);
		miss
				.addAction(sequence(delay(1.5f), anchorTo(391, 711, 0.8f,
						Interpolation.swingOut)));
		miss.addAction(sequence(delay(1.5f), alpha(1, 0.8f,
				Interpolation.sine)));
		stage.addActor(miss);

		// Column captions under the boxes pop in together at 2 s.
		MyTextureActor perfectLab = new MyTextureActor(
				Assets
						.assetRegion("jiemzyP-jies_wm_btP"));
		perfectLab.setAnchorPosition(89, 655);
		perfectLab.setScale(0);
		perfectLab.addAction(sequence(delay(2), scaleTo(1, 1, 0.6f,
				Interpolation.swingOut)));
		stage.addActor(perfectLab);

		MyTextureActor greatLab = new MyTextureActor(
				Assets
						.assetRegion("jiemzyP-jies_hh_btP"));
		greatLab.setAnchorPosition(240, 655);
		greatLab.setScale(0);
		greatLab.addAction(sequence(delay(2), scaleTo(1, 1, 0.6f,
				Interpolation.swingOut)));
		stage.addActor(greatLab);

		MyTextureActor missLab = new MyTextureActor(
				Assets
						.assetRegion("jiemzyP-jies_cg_btP"));
		missLab.setAnchorPosition(391, 655);
		missLab.setScale(0);
		missLab.addAction(sequence(delay(2), scaleTo(1, 1, 0.6f,
				Interpolation.swingOut)));
		stage.addActor(missLab);

		// The max combo row fades in at 2.5 s, with the caption at x 36 and the value placed at x
		// 324 in a 120x40 box.
		MyTextureActor maxcomLab = new MyTextureActor(
				Assets
						.assetRegion("jiemzyP-jies_zd_btP"));
		maxcomLab.setAnchorYPosition(313);
		maxcomLab.setX(36);
		maxcomLab.setColor(1, 1, 1, 0);
		maxcomLab.addAction(sequence(delay(2.5f), alpha(1, 0.6f,
				Interpolation.sine)));
		stage.addActor(maxcomLab);

		maxcom = new MyNumberFontLabel();
		maxcom.setNum(0, Assets
				.assetRegion("jiemzyP-jies_lj_0P"));
		maxcom.setNum(1, Assets
				.assetRegion("jiemzyP-jies_lj_1P"));
		maxcom.setNum(2, Assets
				.assetRegion("jiemzyP-jies_lj_2P"));
		maxcom.setNum(3, Assets
				.assetRegion("jiemzyP-jies_lj_3P"));
		maxcom.setNum(4, Assets
				.assetRegion("jiemzyP-jies_lj_4P"));
		maxcom.setNum(5, Assets
				.assetRegion("jiemzyP-jies_lj_5P"));
		maxcom.setNum(6, Assets
				.assetRegion("jiemzyP-jies_lj_6P"));
		maxcom.setNum(7, Assets
				.assetRegion("jiemzyP-jies_lj_7P"));
		maxcom.setNum(8, Assets
				.assetRegion("jiemzyP-jies_lj_8P"));
		maxcom.setNum(9, Assets
				.assetRegion("jiemzyP-jies_lj_9P"));
		maxcom.setstr(maxcnumto);
		maxcom.setDisdown(-2);
		maxcom.setSize(120, 40);
		maxcom.setAnchorYPosition(313);
		maxcom.setX(324);
		maxcom.setColor(1, 1, 1, 0);
		maxcom.setAlign(6);
		maxcom.addAction(sequence(delay(2.5f), alpha(1, 0.6f,
				Interpolation.sine)));
		stage.addActor(maxcom);

		// Two bars start one screen width off each side and slide 480 px inward at 2.5 s, ending
		// centred at x 240.
		MyTextureActor jfLab = new MyTextureActor(
				Assets
						.assetRegion("jiemzyP-jies_zd_bxP"));
		jfLab.setAnchorPosition(-240, 346);
		jfLab.addAction(sequence(delay(2.5f), moveBy(480, 0, 0.6f,
				Interpolation.swingOut)));
		stage.addActor(jfLab);

		MyTextureActor xzLab = new MyTextureActor(
				Assets
						.assetRegion("jiemzyP-jies_zd_bxP"));
		xzLab.setAnchorPosition(720, 280);
		xzLab.addAction(sequence(delay(2.5f), moveBy(-480, 0, 0.6f,
				Interpolation.swingOut)));
		stage.addActor(xzLab);

		// Dark band behind the score fades to half alpha at 3 s.
		MyTextureActor fenbg = new MyTextureActor(
				Assets
						.assetRegion("zairzyP-tongy_hd_bjP"));
		fenbg.setSize(480, 70);
		fenbg.setAnchorPosition(240, 411);
		fenbg.setColor(0, 0, 0, 0);
		fenbg.addAction(sequence(delay(3), alpha(0.5f, 0.5f)));
		stage.addActor(fenbg);

		// Starts at "0"; render rewrites the text during the count-up.
		score = new MyFontLabel("0", font);
		score.setScale(2);
		score.setAlign(5);
		score.setAnchorPosition(240, 411);
		score.setColor(1, 238 / 255f, 44 / 255f, 0);
		// alpha(1) has no duration, so the label appears at once at 3 s, the moment render starts
		// counting.
		score.addAction(sequence(delay(3), alpha(1)));
		score.setAlign(5);
		stage.addActor(score);

		// The left star is a horizontally flipped copy of the right-hand region, so both side
		// stars share one image.
		tr3 = Assets
				.assetRegion("jiemzyP-jies_xx_baP");

		TextureRegion leftStar = new TextureRegion(tr3);
		leftStar.flip(true, false);
		TextureRegion middleStar = Assets
				.assetRegion("jiemzyP-jies_xx_zaP");
		starre[0] = new MyTextureActor(leftStar);
		starre[1] = new MyTextureActor(middleStar);
		starre[2] = new MyTextureActor(tr3);
		starre[0].setAnchorPosition(88, 528);
		starre[1].setAnchorPosition(240, 539);
		starre[2].setAnchorPosition(392, 528);
		stage.addActor(starre[0]);
		stage.addActor(starre[1]);
		stage.addActor(starre[2]);
		starre[0].setColor(1, 1, 1, 0);
		starre[1].setColor(1, 1, 1, 0);
		starre[2].setColor(1, 1, 1, 0);

		// Lit versions, built the same way; they replace the unlit regions once a star is earned.
		trl3 = Assets
				.assetRegion("jiemzyP-jies_xx_blP");
		trl1 = new TextureRegion(trl3);
		trl1.flip(true, false);
		trl2 = Assets
				.assetRegion("jiemzyP-jies_xx_zlP");

		// One effect per star at the same anchors, scaled 1.7x; a star's action resets the
		// effect's dtime when that star lights.
		seff[0] = new StarEffect();
		seff[1] = new StarEffect();
		seff[2] = new StarEffect();
		seff[0].setAnchorPosition(88, 528);
		seff[1].setAnchorPosition(240, 539);
		seff[2].setAnchorPosition(392, 528);
		seff[0].setScale(1.7f);
		seff[1].setScale(1.7f);
		seff[2].setScale(1.7f);
		stage.addActor(seff[0]);
		stage.addActor(seff[1]);
		stage.addActor(seff[2]);

		// Every star fades in at 3 s. An earned star then squashes to 0.7 and stretches to 1.3,
		// goes blank for about one frame while the effect's dtime is reset, then takes the lit
		// region, plays the star sound and settles back to scale 1.
		if (stars >= 1) {

			starre[0].addAction(sequence(delay(3), alpha(1, 0.4f),
					scaleTo(0.7f, 0.7f, 0.133f, Interpolation.sine),
					scaleTo(1.3f, 1.3f, 0.1164f, Interpolation.sine),
					new Action() {

						@Override
						public boolean act(float delta) {
							starre[0].setTextureRegion(null);
							seff[0].dtime = 0;
							return true;
						}
					}, delay(0.0333f), new Action() {

						@Override
						public boolean act(float delta) {
							starre[0].setTextureRegion(trl1);
							// The anchor is set again after the region swap, to the same point
							// used when the actor was placed.
							starre[0].setAnchorPosition(88, 528);
							MG3.getGame().sp
									.playsound("star");
							return true;
						}
					}, scaleTo(1, 1, 0.117400005f, Interpolation.sine)));

		} else {
			starre[0].addAction(sequence(delay(3), alpha(1, 0.4f)));
		}

		// The second and third stars wait a further 0.4 s and 0.8 s after the fade, so they light
		// left, middle, right.
		if (stars >= 2) {
			starre[1].addAction(sequence(delay(3), alpha(1, 0.4f), delay(0.4f),
					scaleTo(0.7f, 0.7f, 0.133f, Interpolation.sine),
					scaleTo(1.3f, 1.3f, 0.1164f, Interpolation.sine),
					new Action() {

						@Override
						public boolean act(float delta) {
							starre[1].setTextureRegion(null);
							seff[1].dtime = 0;
							return true;
						}
					}, delay(0.0333f), new Action() {

						@Override
						public boolean act(float delta) {
							starre[1].setTextureRegion(trl2);
							starre[1].setAnchorPosition(240, 539);
							MG3.getGame().sp
									.playsound("star");
							return true;
						}
					}, scaleTo(1, 1, 0.117400005f, Interpolation.sine)));

		} else {
			starre[1].addAction(sequence(delay(3), alpha(1, 0.4f)));
		}
		if (stars >= 3) {
			starre[2]
					.addAction(sequence(delay(3), alpha(1, 0.4f), delay(0.8f),
							scaleTo(0.7f, 0.7f, 0.133f, Interpolation.sine),
							scaleTo(1.3f, 1.3f, 0.1164f, Interpolation.sine),
							new Action() {

								@Override
								public boolean act(float delta) {
									starre[2].setTextureRegion(null);
									seff[2].dtime = 0;
									return true;
								}
							}, delay(0.0333f), new Action() {

								@Override
								public boolean act(float delta) {
									starre[2].setTextureRegion(trl3);
									starre[2].setAnchorPosition(392, 528);
									MG3.getGame().sp
											.playsound("star");
									return true;
								}
							}, scaleTo(1, 1, 0.117400005f, Interpolation.sine)));

		} else {
			starre[2].addAction(sequence(delay(3), alpha(1, 0.4f)));
		}

		// The condition text is lowercased; it is green when succ is set and red otherwise.
		condi = new MyFontLabel("" + conds.toLowerCase(), font);
		condi.setPosition(240, 250);
		if (succ) {
			condi.setColor(Color.GREEN);
		} else {
			condi.setColor(Color.RED);
		}
		// setColor above gives an opaque colour, so alpha is zeroed afterwards for the fade-in at
		// 4.5 s.
		condi.getColor().a = 0;
		condi.setScale(1.2727273f);
		condi.setAlign(5);
		condi.addAction(sequence(delay(4.5f), alpha(1, 0.6f,
				Interpolation.sine)));
		stage.addActor(condi);

		// The stage root ignores touches for the first 6 s, which covers the whole reveal,
		// including the buttons that finish rising at about 5.8 s. The rate prompt shows only
		// while rateshowed is false and is then flagged by rateshow; otherwise the full-screen
		// small view is shown.
		if (!MG3.getDataAll().getDataDoodle().rateshowed) {
			stage.addAction(sequence(touchable(Touchable.disabled),
					delay(6.0f), touchable(Touchable.enabled),
					new Action() {

						@Override
						public boolean act(float delta) {

							MG3.getPanCon().showRate(stage);
							MG3.getDataAll().getDataDoodle().rateshow();

							return true;
						}
					}));

		} else {
			stage.addAction(sequence(touchable(Touchable.disabled),
					delay(6.0f), touchable(Touchable.enabled),
					new Action() {

						@Override
						public boolean act(float delta) {

							MG3.getDoodle().showFullScreenSmall();

							return true;
						}
					}));
		}

		// On success there are three buttons: menu, restart and next. Each starts below the screen
		// at y -139, rises 250 px at 5 s and wobbles through stretched scales back to 1.
		if (succ) {

			MG3IconButton menuButton = new MG3IconButton(
					Assets
							.assetNinePatch("quanjtyP-ann_jd_waP"),
					Assets
							.assetNinePatch("quanjtyP-ann_jd_axP"),
					Assets
							.assetRegion("quanjtyP-tub_xx_waP"),
					Assets
							.assetRegion("quanjtyP-tub_xx_axP"),
					11, 6) {
				public void thiclick() {
					MG3.getGame().sp
							.playsound("button");

					// cd fades the cover in and opens the menu after 0.5 s; the base thiclick
					// still runs afterwards.
					cd();

					super.thiclick();
				}
			};
			menuButton.setSize(120, 90);
			menuButton.setOrigin(60, 45);
			menuButton.setPosition(37, -139);
			menuButton
					.addAction(sequence(delay(5), parallel(moveBy(0, 250, 0.2f,
							Interpolation.sine), scaleTo(0.7f, 1.3f, 0.2f,
							Interpolation.sine)), scaleTo(1.2f, 0.8f, 0.2f,
							Interpolation.sine), scaleTo(0.9f, 1.1f, 0.2f,
							Interpolation.sine), scaleTo(1, 1, 0.2f,
							Interpolation.sine)));
			stage.addActor(menuButton);

			MG3IconButton restartButton = new MG3IconButton(
					Assets
							.assetNinePatch("quanjtyP-ann_jd_waP"),
					Assets
							.assetNinePatch("quanjtyP-ann_jd_axP"),
					Assets.assetRegion("quanjtyP-tub_zl_waP"),
					Assets.assetRegion("quanjtyP-tub_zl_axP"),
					11, 6) {
				public void thiclick() {
					MG3.getGame().sp
							.playsound("button");

					// cl flags a restart and reloads the same song.
					cl();
					super.thiclick();
				}
			};
			restartButton.setSize(120, 90);
			restartButton.setOrigin(60, 45);
			restartButton.setPosition(180, -139);
			restartButton
					.addAction(sequence(delay(5), parallel(moveBy(0, 250, 0.2f,
							Interpolation.sine), scaleTo(0.7f, 1.3f, 0.2f,
							Interpolation.sine)), scaleTo(1.2f, 0.8f, 0.2f,
							Interpolation.sine), scaleTo(0.9f, 1.1f, 0.2f,
							Interpolation.sine), scaleTo(1, 1, 0.2f,
							Interpolation.sine)));
			stage.addActor(restartButton);

			MG3IconButton nextButton = new MG3IconButton(
					Assets.assetNinePatch("quanjtyP-ann_jdf_waP"),
					Assets.assetNinePatch("quanjtyP-ann_jd_axP"),
					Assets.assetRegion("quanjtyP-tub_jx_waP"),
					Assets.assetRegion("quanjtyP-tub_jx_axP"),
					11, 6) {
				public void thiclick() {
					MG3.getGame().sp
							.playsound("button");

					// thiclick of the parent is not called here.
					fh(1);
				}
			};
			nextButton.setSize(120, 90);
			nextButton.setOrigin(60, 45);
			nextButton.setPosition(323, -139);
			nextButton.addAction(sequence(delay(5), parallel(moveBy(0,
					250, 0.2f, Interpolation.sine), scaleTo(0.7f, 1.3f, 0.2f,
					Interpolation.sine)), scaleTo(1.2f, 0.8f, 0.2f,
					Interpolation.sine), scaleTo(0.9f, 1.1f, 0.2f,
					Interpolation.sine), scaleTo(1, 1, 0.2f,
					Interpolation.sine)));
			stage.addActor(nextButton);

		} else {

			// On failure there is no next button; the restart button is widened to 263 px and its
			// origin moved to its centre, so it spans both right slots, from x 180 to 443.
			MG3IconButton menuButton = new MG3IconButton(
					Assets
							.assetNinePatch("quanjtyP-ann_jd_waP"),
					Assets
							.assetNinePatch("quanjtyP-ann_jd_axP"),
					Assets
							.assetRegion("quanjtyP-tub_xx_waP"),
					Assets
							.assetRegion("quanjtyP-tub_xx_axP"),
					11, 6) {
				public void thiclick() {
					MG3.getGame().sp
							.playsound("button");

					cd();
					super.thiclick();
				}
			};
			menuButton.setSize(120, 90);
			menuButton.setOrigin(60, 45);
			menuButton.setPosition(37, -139);
			menuButton
					.addAction(sequence(delay(5), parallel(moveBy(0, 250, 0.2f,
							Interpolation.sine), scaleTo(0.7f, 1.3f, 0.2f,
							Interpolation.sine)), scaleTo(1.2f, 0.8f, 0.2f,
							Interpolation.sine), scaleTo(0.9f, 1.1f, 0.2f,
							Interpolation.sine), scaleTo(1, 1, 0.2f,
							Interpolation.sine)));
			stage.addActor(menuButton);

			MG3IconButton restartButton = new MG3IconButton(
					Assets
							.assetNinePatch("quanjtyP-ann_jdf_waP"),
					Assets
							.assetNinePatch("quanjtyP-ann_jd_axP"),
					Assets.assetRegion("quanjtyP-tub_zl_waP"),
					Assets.assetRegion("quanjtyP-tub_zl_axP"),
					11, 6) {
				public void thiclick() {
					MG3.getGame().sp
							.playsound("button");

					cl();

					super.thiclick();
				}
			};
			restartButton.setSize(263, 90);
			restartButton.setOrigin(131.5f, 45);
			restartButton.setPosition(180, -139);
			restartButton
					.addAction(sequence(delay(5), parallel(moveBy(0, 250, 0.2f,
							Interpolation.sine), scaleTo(0.7f, 1.3f, 0.2f,
							Interpolation.sine)), scaleTo(1.2f, 0.8f, 0.2f,
							Interpolation.sine), scaleTo(0.9f, 1.1f, 0.2f,
							Interpolation.sine), scaleTo(1, 1, 0.2f,
							Interpolation.sine)));
			stage.addActor(restartButton);

		}

		// Experience is applied here, once per screen, whatever the mission result.
		float expnum = MG3.getDataAll().getDataProfile().expNum;

		int levelnum = MG3.getDataAll().getDataProfile().levelNum;
		// xps is indexed by level minus one and holds the experience needed to leave that level.
		float xpupd = MG3.getDataAll().getDataProfile().xps[levelnum - 1];

		// Black full-screen cover added last so it sits above everything; it fades out over 0.5 s
		// on open and is faded back in by cd, cl and fh. With touch disabled it never swallows
		// taps, even while opaque.
		front = new MyNinePatchActor(
				Assets.assetNinePatch("zairzyP-tongy_bs_zzP") );
		
		front.setColor(0, 0, 0, 1);
		front.setSize(480, 800);
		front.setTouchable(Touchable.disabled);
		stage.addActor(front);
		front.addAction(fadeOut(0.5f, Interpolation.sine));

		expnum += xpto;

		// carry surplus experience over into the following levels
		while (expnum >= xpupd) {

			// With 90 stored, 340 earned, level 1 needing 100 and level 2 needing 300, 430 becomes
			// 330 at level 2 and then 30 at level 3; the loop stops once the remainder is below
			// the next requirement.
			expnum = expnum - xpupd;

			levelnum += 1;
			xpupd = MG3.getDataAll().getDataProfile().xps[levelnum
					- 1];

		}

		MG3.getDataAll().getDataProfile().expNum = expnum;
		MG3.getDataAll().getDataProfile().levelNum = levelnum;

		// The profile fields are written before saveLV persists them.
		MG3.getDataAll().getDataProfile().saveLV();

	}

	protected void cd() {
		// The fade-in and the delayed screen switch both take 0.5 s, so the new screen appears
		// once the cover is opaque.
		front.addAction(fadeIn(0.5f, Interpolation.sine));

		stage.addAction(sequence(delay(0.5f), new Action() {

			@Override
			public boolean act(float delta) {
				game.setScreen(new MenuScreen());
				return true;
			}
		}));

	}

	protected void fh(int i) {
		// tg is kept in a field because the delayed action reads it half a second later. tg 1
		// moves idolSelect to the following song id.
		tg = i;

		front.addAction(fadeIn(0.5f, Interpolation.sine));
		// Gamemode 0 selects the song through idolSelect and opens LevelFightScreen; gamemode 1
		// opens LevelScreen without touching the selection; any other value switches nothing and
		// leaves this screen under the opaque cover.
		stage.addAction(sequence(delay(0.5f), new Action() {

			@Override
			public boolean act(float delta) {

				if (MG3.getDataAll().getDataUI().gamemode == 0) {

					MG3.getDataAll().getDataUI().idolSelect = MG3
							.getDataAll().getDataUI().songid + tg;

					game.setScreen(new LevelFightScreen());
				} else if (MG3.getDataAll().getDataUI().gamemode == 1) {
					game.setScreen(new LevelScreen());
				}

				return true;
			}
		}));

	}

	protected void cl() {
		front.addAction(fadeIn(0.5f, Interpolation.sine));

		// restart is set at once, before the fade, so it is already 1 when the next screen is
		// built; in gamemode 0, idolSelect is reset to the current song id.
		MG3.getDataAll().getDataUI().restart = 1;

		stage.addAction(sequence(delay(0.5f), new Action() {

			@Override
			public boolean act(float delta) {

				if (MG3.getDataAll().getDataUI().gamemode == 0) {

					MG3.getDataAll().getDataUI().idolSelect = MG3
							.getDataAll().getDataUI().songid;
					game.setScreen(new LevelFightScreen());
				} else if (MG3.getDataAll().getDataUI().gamemode == 1) {
					game.setScreen(new LevelScreen());
				}
				return true;
			}
		}));

	}

	@Override
	public void render(float delta) {

		rtime += delta;

		// Between 3 and 4 s the score counts up linearly: at rtime 3.5, sper is 0.5 and the label
		// shows half the score.
		if (update && rtime > 3) {

			sper = rtime - 3;
			if (sper > 1) {
				sper = 1;
			}

			scornum = scornumto * sper;

			String scornums = "" + (int) scornum;
			char[] bit = scornums.toCharArray();

			// insert thousands separators
			if (bit.length > 3) {
				scornums = "";
				for (int k = 0; k < bit.length; k++) {

					scornums += bit[k];

					// A comma follows a digit when the number of digits after it is a positive
					// multiple of 3: 1234567 has 7 digits, so commas follow k 0 and 3, giving
					// 1,234,567. Numbers with 3 digits or fewer skip this loop.
					if ((bit.length - k - 1) % 3 == 0 && bit.length - k - 1 > 0) {
						scornums += ",";
					}

				}
			}

			score.setStr(scornums);

		}

		// This check runs after the update block, so the frame that crosses 4 s still writes the
		// full score, with sper capped at 1, before updates stop.
		if (rtime > 4 && update) {
			update = false;
		}

		// The base render runs last, after this frame's label text is set.
		super.render(delta);
	}

}
