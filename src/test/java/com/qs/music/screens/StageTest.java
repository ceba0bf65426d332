/*
 * Covers stage mode: the first-run tutorial, the song list's scrolling and panels, skipping a song
 * for gems, and the result screen. Most tests tap screen positions. Others build a LevelEndScreen2
 * directly through result, which writes a play's numbers into DataUI and shows the screen on the
 * render thread, so grades, stars, missions and XP are checked with exact inputs. Saved values are
 * checked with assertSaved, which waits for the saving thread.
 */
package com.qs.music.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.qs.music.HUD.UpNumber;
import com.qs.music.HUD.UpUI;
import com.qs.music.OnPhone;
import com.qs.music.data.DataMusicAll;
import com.qs.music.data.DataUI;
import com.qs.music.stages.LevelFightStage;
import com.qs.utils.MyFontLabel;

import org.junit.Test;

import java.util.Objects;

/** J3, J4, J5, J12 and J14: the tutorial, the stage-mode song list, skipping, results and XP. */
public class StageTest extends OnPhone {

	@Test
	public void firstRunTutorialLeadsToTheFirstSongOnly() {
		start();
		// A fresh install shows the Zhezhao overlay with tutorial[0] still at 0.
		assertNotNull(find("Zhezhao"));
		assertEquals(0, data().getDataProfile().tutorial[0]);
		stageMode();
		assertEquals("LevelFightScreen", screen());
		assertEquals(0, data().getDataMusicAll().status[1][0]);
		// Cards are 160 apart from y 185, so y 345 is the second song, which is still locked.
		song(345);
		assertNull("a locked song does not open", find("PanelProp"));
		song(185);
		assertNotNull(find("PanelProp"));
		play();
		assertEquals("GameAScreen", screen());
		assertEquals(1, data().getDataProfile().tutorial[0]);
	}

	@Test
	public void songListOpensASongAndBackClosesThePanelThenLeaves() throws Exception {
		returning();
		start();
		stageMode();
		// A fling glides on after the finger leaves; a touch that does not move stops it there.
		phone.drag(232, 500, 232, 340);
		// Pressing and releasing in place must stop the glide. songchoose, read by reflection,
		// must stay within 0.001 over the next second.
		phone.press(232, 400);
		phone.release(232, 400);
		float stopped = (Float) field(phone.stage(), LevelFightStage.class, "songchoose");
		phone.waitSeconds(1);
		assertEquals(stopped, (Float) field(phone.stage(), LevelFightStage.class, "songchoose"), 0.001f);
		// Drags back to the top so that the card at y 185 is the first song again.
		phone.drag(232, 340, 232, 500);
		phone.waitSeconds(2);
		song(185);
		DataUI ui = data().getDataUI();
		assertEquals(0, ui.songid);
		assertEquals(0, ui.modeid);
		assertEquals(0, ui.gamemode);
		phone.key("BACK");
		phone.waitSeconds(1);
		assertNull(find("PanelProp"));
		assertEquals("LevelFightScreen", screen());
		phone.key("BACK");
		phone.waitSeconds(1);
		assertEquals("MenuScreen", screen());
	}

	@Test
	public void skipClearsTheSongForTwoGemsAndAsksForGemsWhenShort() throws Exception {
		returning();
		start();
		stageMode();
		// Skipping the first song at (395,219) costs 2 of the 20 gems.
		phone.tap(395, 219);
		DataMusicAll music = data().getDataMusicAll();
		assertEquals(18, data().getDataProfile().gemNum);
		// The top bar's counter follows two gems spent at any frame rate, here 200 a second.
		final Actor gems = (Actor) field(find("UpUI"), UpUI.class, "u1");
		phone.onRenderThread(new Runnable() {
			public void run() {
				data().getDataProfile().addGem(-2);
				// 60 steps of 0.005 s make 0.3 s of animation, in which shown must go from 18 to
				// 16.
				for (int i = 0; i < 60; i++)
					gems.act(0.005f);
			}
		});
		assertEquals(16, field(gems, UpNumber.class, "shown"));
		// A skip clears all three modes of song 0 (status 2) and opens song 1 in mode 0 (status
		// 1).
		for (int mode = 0; mode < 3; mode++)
			assertEquals(2, music.status[0][mode]);
		assertEquals(1, music.status[1][0]);
		phone.waitSeconds(1);
		assertSaved(2, "MG3muf", "com-0-0");

		data().getDataProfile().gemNum = 1;
		// With 1 gem, skipping song 1 at (395,379) asks for gems with zsfrom set to 4 and leaves
		// the song's status unchanged.
		phone.tap(395, 379);
		assertNotNull(find("DialogDia"));
		assertEquals(4, data().getDataUI().zsfrom);
		assertEquals(1, music.status[1][0]);
	}

	@Test
	public void clearingASongSavesScoreStarsXpAndOpensTheNext() {
		returning();
		start();
		stageMode();
		song(185);
		play();
		playThrough();
		// The result screen ignores touches for its first 6 s, hence the 7 s wait.
		phone.waitSeconds(7);
		assertTrue((Integer) pref("MG3muf", "highscore-0-0", Objects::nonNull) > 0);
		assertTrue((Integer) pref("MG3muf", "star-0", Objects::nonNull) >= 1);
		// com-0-1 set to 1 means that, in mode 0, the next song has opened.
		assertSaved(1, "MG3muf", "com-0-1");
		assertTrue((Float) pref("MG3pro", "expNum", Objects::nonNull) > 0);
		assertNotNull("the first result asks for a rating", find("PanelRate"));
		assertSaved(true, "MG3dod", "rateshowed");
		// Closes the rating panel; Next at (383,644) then returns to the list with idolSelect at
		// 1.
		phone.tap(425, 125);
		phone.waitSeconds(1);
		phone.tap(383, 644);
		phone.waitSeconds(2);
		assertEquals("LevelFightScreen", screen());
		assertEquals(1f, data().getDataUI().idolSelect, 0);
	}

	/** Builds the stage result of song 0 in mode A from the given play. */
	private LevelEndScreen2 result(final int score, int perfect, int good, int miss, int combo, float hp, int died) {
		DataUI ui = data().getDataUI();
		ui.songid = 0;
		ui.modeid = 0;
		ui.gamemode = 0;
		ui.score = score;
		ui.perfectnum = perfect;
		ui.goodnum = good;
		ui.missnum = miss;
		ui.maxcom = combo;
		ui.hpleft = hp;
		ui.success = died;
		// The screen is created on the render thread. Reading screen[0] straight afterwards relies
		// on onRenderThread having run the Runnable before it returns.
		final LevelEndScreen2[] screen = new LevelEndScreen2[1];
		phone.onRenderThread(new Runnable() {
			public void run() {
				screen[0] = new LevelEndScreen2();
				game().setScreen(screen[0]);
			}
		});
		return screen[0];
	}

	private boolean mission(int type, float target, int score, int perfect, int good, int miss, int combo, float hp, int died) {
		// The mission type and target are set on level 0 before the screen is built, and succ
		// holds its verdict.
		data().getDataMusicAll().lvls[0].missiontype = type;
		data().getDataMusicAll().lvls[0].missiontarget = target;
		return result(score, perfect, good, miss, combo, hp, died).succ;
	}

	@Test
	public void missionsPassAtTheirTargetAndFailPastIt() {
		returning();
		start();
		// Each type is checked at its target and just past it. For example, type 2 with target 5
		// passes at 5 misses and fails at 6. Type 4 with target 50 passes with 5 of 10 notes
		// perfect and fails with 4. Type 6 passes at combo 5 and fails at 4. Type 8 passes at 0.5
		// HP and fails at 0.49.
		assertTrue(mission(1, 0, 800, 5, 5, 0, 10, 1, 0));
		assertFalse(mission(1, 0, 800, 5, 5, 0, 10, 0, 1));
		assertTrue(mission(2, 5, 800, 3, 2, 5, 10, 1, 0));
		assertFalse(mission(2, 5, 800, 2, 2, 6, 10, 1, 0));
		assertTrue(mission(3, 30, 800, 9, 1, 0, 10, 1, 0));
		assertFalse(mission(3, 30, 800, 6, 4, 0, 10, 1, 0));
		assertTrue(mission(4, 50, 800, 5, 5, 0, 10, 1, 0));
		assertFalse(mission(4, 50, 800, 4, 6, 0, 10, 1, 0));
		assertTrue("grade D", mission(5, 0, 480, 5, 5, 0, 10, 1, 0));
		assertFalse(mission(5, 0, 479, 5, 5, 0, 10, 1, 0));
		assertTrue(mission(6, 5, 800, 5, 5, 0, 5, 1, 0));
		assertFalse(mission(6, 5, 800, 5, 5, 0, 4, 1, 0));
		assertTrue(mission(7, 0, 800, 5, 5, 0, 10, 1, 0));
		assertFalse(mission(7, 0, 800, 5, 4, 1, 10, 1, 0));
		assertTrue(mission(8, 50, 800, 5, 5, 0, 10, 0.5f, 0));
		assertFalse(mission(8, 50, 800, 5, 5, 0, 10, 0.49f, 0));
		assertTrue(mission(9, 0, 800, 5, 5, 0, 10, 1, 0));
		assertFalse(mission(9, 0, 800, 5, 5, 0, 10, 0.99f, 0));
		assertFalse("an unknown mission never passes", mission(10, 0, 1600, 10, 0, 0, 10, 1, 0));
		assertFalse("dying fails every mission", mission(2, 5, 800, 5, 5, 0, 10, 0, 1));
	}

	@Test
	public void gradesAndStarsFollowTheShareOfTheTopScore() {
		returning();
		start();
		// Scores of 1450, 1280, 959 and 300 fall in the SSS, SS, B and F bands. A play that died
		// fails with no stars, even at 1600.
		LevelEndScreen2 r = result(1450, 10, 0, 0, 10, 1, 0);
		assertEquals("SSS", r.rates);
		assertEquals(3, r.stars);
		r = result(1280, 10, 0, 0, 10, 1, 0);
		assertEquals("SS", r.rates);
		assertEquals(2, r.stars);
		r = result(959, 10, 0, 0, 10, 1, 0);
		assertEquals("B", r.rates);
		assertEquals(1, r.stars);
		r = result(300, 10, 0, 0, 10, 1, 0);
		assertEquals("F", r.rates);
		r = result(1600, 0, 0, 0, 0, 0, 1);
		assertFalse(r.succ);
		assertEquals(0, r.stars);
	}

	@Test
	public void aSecondClearWithFewerThanThreeStarsKeepsTheSongCleared() {
		returning();
		start();
		// A second 800-point clear keeps the status at 2. A 1500-point result then raises it, and
		// its save, to 3.
		result(800, 10, 0, 0, 10, 1, 0);
		result(800, 10, 0, 0, 10, 1, 0);
		phone.waitSeconds(1);
		assertEquals(2, data().getDataMusicAll().status[0][0]);
		assertSaved(2, "MG3muf", "com-0-0");
		result(1500, 10, 0, 0, 10, 1, 0);
		phone.waitSeconds(1);
		assertSaved(3, "MG3muf", "com-0-0");
	}

	@Test
	public void xpCarriesOverLevelsAndDoubleExpDoublesIt() {
		returning();
		saved("MG3pro", "expNum", 40f);
		start();
		// 100 XP x rank 0.75 = 75 makes 115: past level 1 (30) and 2 (40), 45 short of level 3's 50.
		result(1200, 10, 0, 0, 10, 1, 0);
		assertEquals(3, data().getDataProfile().levelNum);
		assertEquals(45, data().getDataProfile().expNum, 0.01);
		// Setting djchoose[4] to 1 doubles the XP of the next result.
		data().getDataUI().djchoose[4] = 1;
		// Doubled: 150 more makes 195, past levels 3 (50), 4 (60) and 5 (70) with 15 over.
		result(1200, 10, 0, 0, 10, 1, 0);
		assertEquals(6, data().getDataProfile().levelNum);
		assertEquals(15, data().getDataProfile().expNum, 0.01);
		phone.waitSeconds(1);
		assertSaved(6, "MG3pro", "levelNum");
	}

	@Test
	public void theTopBarShowsTheLevelAndItsShareOfXp() throws Exception {
		returning();
		saved("MG3pro", "levelNum", 3);
		saved("MG3pro", "expNum", 25f);
		start();
		stageMode();
		Actor bar = find("UpUI");
		// Level 3 needs 50 XP, so 25 XP gives the bar 25 / 50 = 0.5; the dengj label shows the
		// level number as text.
		assertEquals(0.5f, (Float) field(bar, UpUI.class, "xpx"), 0.001f);
		assertEquals("3", field(field(bar, UpUI.class, "dengj"), MyFontLabel.class, "text"));
	}
}
