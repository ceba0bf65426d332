/*
 * Plays songs in modes A, B and C by pressing DPAD_DOWN, tapping the prop panel and letting frames
 * pass, then checks the profile's gems, lives and item counts and the play result in DataUI. Some
 * tests read the running stage's own fields, through direct access or reflection, or set them.
 * Others run game code inside onRenderThread, so the calls happen on the render thread that also
 * runs the game's posted work. Preferences written by saved() or openSongs() come before start(),
 * so the game reads them when it starts.
 */
package com.qs.music.stages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qs.music.MG3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.qs.music.OnPhone;
import com.qs.music.HUD.HUI;
import com.qs.music.data.DataUI;
import com.qs.music.items.Heikuai;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

/** J7 to J11: props, the three play modes and pause, played with the phone's keys and taps. */
public class PlayTest extends OnPhone {

	/**
	 * Stores 1 under com-<mode>-<song> in MG3muf for modes 0, 1 and 2, so openSongs(1, 2) writes
	 * six keys, from com-0-1 to com-2-2.
	 */
	private void openSongs(int... songs) {
		for (int song : songs)
			for (int mode = 0; mode < 3; mode++)
				saved("MG3muf", "com-" + mode + "-" + song, 1);
	}

	@Test
	public void propsAreBoughtAndUsedAndPlaySpendsALife() {
		returning();
		start();
		stageMode();
		song(185);
		assertNotNull(find("PanelProp"));
		// NO DEATH is checked by itself on the first songs while one is in stock.
		assertEquals(5, data().getDataProfile().item[5]);
		// This is the right-hand button of the first prop row. After it, gems are 15 and item[1]
		// is 1. The left-hand button on the same row then takes that item out of stock, and
		// djchoose[1] later shows it chosen.
		phone.tap(378, 252);
		assertEquals(15, data().getDataProfile().gemNum);
		assertEquals(1, data().getDataProfile().item[1]);
		phone.tap(278, 252);
		assertEquals(0, data().getDataProfile().item[1]);
		play();
		assertEquals("GameAScreen", screen());
		assertEquals(14, data().getDataProfile().lifeNum);
		assertEquals(1, data().getDataUI().djchoose[1]);
		assertEquals(1, data().getDataUI().djchoose[5]);
		assertSaved(14, "MG3pro", "lifeNum");
	}

	@Test
	public void propPanelRefusesWhatThePlayerLacks() {
		returning();
		// Four gems and no lives, so buying and playing both fail.
		saved("MG3pro", "gemNum", 4);
		saved("MG3pro", "lifeNum", 0);
		start();
		stageMode();
		song(185);
		// The second row's left-hand button with item[2] at 0 opens DialogDaoju instead of
		// choosing the prop.
		phone.tap(278, 332);
		assertNotNull("no props in stock", find("DialogDaoju"));
		assertEquals(0, data().getDataProfile().item[2]);
		phone.key("BACK");
		phone.waitSeconds(1);
		phone.tap(378, 332);
		assertNotNull("too few gems", find("DialogDia"));
		// zsfrom 5 records where the gem dialog was opened from; the gem count stays at 4.
		assertEquals(5, data().getDataUI().zsfrom);
		assertEquals(4, data().getDataProfile().gemNum);
		phone.key("BACK");
		phone.waitSeconds(1);
		play();
		assertNotNull("no lives", find("DialogTil"));
		assertEquals("LevelFightScreen", screen());
	}

	@Test
	public void modeAIsPlayedToTheEndByHittingEachTile() {
		playToTheEnd(185, "GameAScreen");
		assertEquals(0, data().getDataUI().missnum);
		assertTrue(data().getDataUI().score > 0);
	}

	@Test
	public void aTapTileSoundsOncePerPressWhetherItPlaysAtOnceOrLater() throws Exception {
		returning();
		start();
		stageMode();
		song(185);
		play();
		final GameAStage game = (GameAStage) phone.stage();
		// This is AndroidApplication's private list that postRunnable fills and the next frame
		// empties. Its size counts how many tasks a tile has posted.
		final Array<?> posted = (Array<?>) field(phone.activity, AndroidApplication.class, "runnables");
		final int[] later = new int[2], now = new int[2];
		phone.onRenderThread(new Runnable() {
			public void run() {
				// Clearing the list here, and again before the second tile, makes each count start
				// from zero.
				posted.clear();
				Heikuai tile = new Heikuai(0, 0, 0, game.hks[0].objj, 0);
				// The tile is pressed without playing. The first showin posts the sound and the
				// second posts nothing more, so later[1] equals later[0].
				tile.presswithoutplay(0);
				tile.showin(0.1f);
				later[0] = posted.size;
				tile.showin(0.2f);
				later[1] = posted.size;
				posted.clear();
				tile = new Heikuai(0, 0, 0, game.hks[0].objj, 0);
				// Here press posts the sound at once, so a later showin must add nothing and
				// now[1] equals now[0].
				tile.press(0);
				now[0] = posted.size;
				tile.showin(0.1f);
				now[1] = posted.size;
			}
		});
		assertTrue("pressed to play later, it plays", later[0] > 0);
		assertEquals(later[0], later[1]);
		assertTrue("pressed and played at once", now[0] > 0);
		assertEquals("and not again", now[0], now[1]);
	}

	@Test
	public void modeATilesLetPassCostHpUntilTheSongIsLost() {
		returning();
		// With item-5 at 0 no NO DEATH is in stock. The song is then lost with success 1 after
		// five or six misses empty the HP.
		saved("MG3pro", "item-5", 0);
		DataUI ui = playTheFirstSongMissingEveryOtherTile();
		assertEquals(1, ui.success);
		assertTrue(ui.missnum >= 5 && ui.missnum <= 6);
		assertTrue(ui.hpleft <= 0);
	}

	@Test
	public void noDeathKeepsTheSongGoingWithEmptyHp() {
		returning();
		DataUI ui = playTheFirstSongMissingEveryOtherTile();
		assertEquals(0, ui.success);
		assertTrue(ui.missnum > 5);
	}

	/** Opens songs 1 and 2, plays the song of the card at height card to its end without a miss. */
	private void playToTheEnd(float card, String gameScreen) {
		returning();
		openSongs(1, 2);
		start();
		stageMode();
		song(card);
		play();
		assertEquals(gameScreen, screen());
		playThrough();
		// success 0 is the completed result here, while the loss tests expect 1. Perfect plus good
		// adding up to 32 means every one of the song's 32 judged notes was hit.
		assertEquals(0, data().getDataUI().success);
		assertEquals(32, data().getDataUI().perfectnum + data().getDataUI().goodnum);
	}

	@Test
	public void modeBIsPlayedToTheEndAndEndsItsTutorial() {
		playToTheEnd(345, "GameBScreen");
		assertEquals(1, data().getDataProfile().tutorial[2]);
	}

	@Test
	public void modeCIsPlayedToTheEndAndEndsItsTutorial() {
		playToTheEnd(505, "GameCScreen");
		assertEquals(1, data().getDataProfile().tutorial[3]);
	}

	@Test
	public void modeBScoresPerfectNearTheBeatAndGreatFurtherOff() {
		returning();
		openSongs(1);
		start();
		stageMode();
		song(345);
		play();
		GameBStage game = (GameBStage) phone.stage();
		// The loop renders frames until the current note is within 0.1 s of its time, and that
		// press counts as one perfect.
		while (Math.abs(game.notes[game.next].modtime) > 0.1f)
			phone.frame();
		phone.key("DPAD_DOWN");
		assertEquals(1, game.hud.pnum);
		int note = game.next;
		// This waits for a later note whose distance from its time is in [0.3, 0.45), for example
		// 0.35, and that press counts as one great.
		while (game.next == note || Math.abs(game.notes[game.next].modtime) < 0.3f || Math.abs(game.notes[game.next].modtime) >= 0.45f)
			phone.frame();
		phone.key("DPAD_DOWN");
		assertEquals(1, game.hud.pnum);
		assertEquals(1, game.hud.gnum);
	}

	/** Plays every note but the last, then lets it pass with almost no HP left. */
	private void loseOnTheLastNote(float card) throws Exception {
		returning();
		saved("MG3pro", "item-5", 0);
		openSongs(1, 2);
		start();
		stageMode();
		song(card);
		play();
		Stage game = phone.stage();
		// The fields are looked up on the concrete stage class, GameBStage or GameCStage, so one
		// helper serves both modes.
		Field end = game.getClass().getDeclaredField("end"), next = game.getClass().getDeclaredField("next"),
				endtag = game.getClass().getDeclaredField("endtag"), hud = game.getClass().getDeclaredField("hud");
		for (Field f : new Field[] { end, next, endtag, hud })
			f.setAccessible(true);
		// A key every 0.1 s, six frames, keeps hitting notes until end is true and next is endtag
		// - 1, meaning only the last note is left.
		while (!(end.getBoolean(game) && next.getInt(game) == endtag.getInt(game) - 1)) {
			phone.key("DPAD_DOWN");
			phone.waitSeconds(0.1f);
		}
		((HUI) hud.get(game)).blood = 0.01f;
		idleThrough();
		assertEquals(1, data().getDataUI().success);
	}

	@Test
	public void modeBLostOnTheLastNoteIsALoss() throws Exception {
		loseOnTheLastNote(345);
	}

	@Test
	public void modeCLostOnTheLastNoteIsALoss() throws Exception {
		loseOnTheLastNote(505);
	}

	@Test
	public void pausePausesResumesAndQuitsAfterClosingThePopUpAdFirst() {
		returning();
		start();
		stageMode();
		song(185);
		play();
		GameAStage game = (GameAStage) phone.stage();
		// The menu showed the pop-up ad: the first BACK only closes it.
		assertTrue(MG3.getDoodle().isFullScreenSmallShowing());
		phone.key("BACK");
		assertFalse(MG3.getDoodle().isFullScreenSmallShowing());
		assertFalse(game.pau);
		phone.key("BACK");
		assertTrue(game.pau);
		assertNotNull(find("PanelPause"));
		// Pausing shows the pop-up again, which the next BACK closes; the one after resumes.
		phone.key("BACK");
		assertTrue(game.pau);
		phone.key("BACK");
		assertFalse(game.pau);
		phone.waitSeconds(1);
		// The third BACK pauses again. The tap at (95, 440) on the pause panel then leads back to
		// LevelFightScreen after 3 s.
		phone.key("BACK");
		phone.waitSeconds(1);
		phone.tap(95, 440);
		phone.waitSeconds(3);
		assertEquals("LevelFightScreen", screen());
	}

	/**
	 * Plays song 1 in mode A hitting only the tile that waits after each miss, so every other tile
	 * passes unplayed; returns the play's result.
	 */
	private DataUI playTheFirstSongMissingEveryOtherTile() {
		start();
		stageMode();
		song(185);
		play();
		// The loop is capped at 120 rounds of one key and 2 s, 240 s of app time, and it stops as
		// soon as a screen whose name starts with LevelEnd appears.
		for (int i = 0; i < 120 && !screen().startsWith("LevelEnd"); i++) {
			phone.key("DPAD_DOWN");
			phone.waitSeconds(2);
		}
		return data().getDataUI();
	}

	@Test
	public void propsTurnGreatsIntoPerfectsAbsorbMissesAndRefillHpOnce() {
		returning();
		saved("MG3pro", "item-5", 0);
		// Items 1 to 3 get one each, and item-5 is set to 0 so running out of HP is not covered by
		// NO DEATH.
		for (int item = 1; item <= 3; item++)
			saved("MG3pro", "item-" + item, 1);
		openSongs(1);
		start();
		stageMode();
		song(345);
		// These taps are rows 252, 332 and 412, the left-hand button of each, which choose the
		// three props.
		for (int row = 252; row <= 412; row += 80)
			phone.tap(278, row);
		play();
		final GameBStage game = (GameBStage) phone.stage();
		phone.onRenderThread(new Runnable() {
			public void run() {
				// Six greats are scored on the render thread: five become perfects and the sixth
				// stays a great.
				for (int i = 0; i < 6; i++)
					game.hud.trygood();
			}
		});
		assertEquals("UP TO PERFECT turns five greats", 5, game.hud.pnum);
		assertEquals(1, game.hud.gnum);
		// With no input every note passes. Three misses are absorbed, leaving 32 - 3 = 29, and
		// they are counted as greats, giving goodnum 1 + 3 = 4.
		idleThrough();
		DataUI ui = data().getDataUI();
		assertEquals("FILL UP HP carried the player through every note missed", 0, ui.success);
		assertEquals("ELIMINATE MISS took three misses", 32 - 3, ui.missnum);
		assertEquals(1 + 3, ui.goodnum);
		assertEquals("spent props stay chosen in the stored selection", "[0, 1, 1, 1, 0, 0]", Arrays.toString(ui.djchoose));
	}
}
