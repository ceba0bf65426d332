/*
 * Drives free play for a returning level-5 player whose first song is cleared in all three modes.
 * Only cleared songs open the mode choice. Choosing a mode sets modeid and gamemode and opens
 * PanelProp. A finished play saves its record, and Next moves on to the following song.
 */
package com.qs.music.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qs.music.OnPhone;
import com.qs.music.data.DataUI;

import org.junit.Test;

import java.util.Objects;

/** J6 and J13: free play's song and mode choice, and its result. */
public class FreePlayTest extends OnPhone {

	/** A returning player of level 5 who has cleared the first song. */
	private void levelFiveWithFirstSongCleared() {
		returning();
		saved("MG3pro", "levelNum", 5);
		// com-<mode>-0 set to 2 marks song 0 as cleared in modes 0 to 2; the tap at (240,505) then
		// opens free play.
		for (int mode = 0; mode < 3; mode++)
			saved("MG3muf", "com-" + mode + "-0", 2);
		start();
		phone.tap(240, 505);
		phone.waitSeconds(2);
	}

	@Test
	public void clearedSongsOpenTheirModesAndLockedOnesDoNot() {
		levelFiveWithFirstSongCleared();
		assertEquals("LevelScreen", screen());
		// Dragging up puts the second song under (240,430). That song is not cleared, so tapping
		// it stays on LevelScreen.
		phone.drag(240, 430, 240, 350);
		phone.waitSeconds(2);
		phone.tap(240, 430);
		phone.waitSeconds(2);
		assertEquals("a song not cleared in stage mode stays locked", "LevelScreen", screen());
		phone.drag(240, 350, 240, 430);
		phone.waitSeconds(2);
		phone.tap(240, 430);
		phone.waitSeconds(2);
		assertEquals("ModeChooseScreen", screen());
		assertEquals(0, data().getDataUI().songid);
		phone.tap(234, 405);
		phone.waitSeconds(1);
		assertEquals(1, data().getDataUI().modeid);
		assertEquals(1, data().getDataUI().gamemode);
		assertNotNull(find("PanelProp"));
		phone.key("BACK");
		phone.waitSeconds(1);
		phone.key("BACK");
		phone.waitSeconds(1);
		assertEquals("LevelScreen", screen());
		phone.key("BACK");
		phone.waitSeconds(1);
		assertEquals("MenuScreen", screen());
	}

	@Test
	public void freePlayResultSavesTheRecordAndNextGoesToTheFollowingSong() {
		levelFiveWithFirstSongCleared();
		phone.tap(240, 430);
		phone.waitSeconds(2);
		phone.tap(234, 210);
		phone.waitSeconds(1);
		play();
		playThrough();
		assertEquals("LevelEndScreen", screen());
		DataUI ui = data().getDataUI();
		// success holds whether the play died, so 0 here means the player survived to the end.
		assertEquals(0, ui.success);
		// The result takes touches after 6 s.
		phone.waitSeconds(7);
		assertSaved(ui.score, "MG3muf", "highscore-0-0");
		assertSaved(1, "MG3muf", "win-0-0");
		assertTrue((Float) pref("MG3pro", "expNum", Objects::nonNull) > 0);
		phone.tap(383, 644);
		phone.waitSeconds(2);
		assertEquals("LevelScreen", screen());
		// Next leaves freeSelect at 1, the song after song 0.
		assertEquals(1f, ui.freeSelect, 0);
	}
}
