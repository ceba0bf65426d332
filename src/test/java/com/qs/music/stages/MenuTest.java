/*
 * Drives the menu with taps at fixed pixel spots on the 480x800 surface and with BACK keys,
 * letting frames pass between steps. It then checks which screen or panel exists, the in-memory
 * sound settings, the values written to preferences and the calls logged under the Doodle tag.
 * Every test calls returning() and then start() before any input.
 */
package com.qs.music.stages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qs.music.MG3;
import com.qs.music.OnPhone;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** J2 and J19 to J22: the menu, settings, rate, more games and the exit dialog. */
public class MenuTest extends OnPhone {

	/**
	 * Returns true only if a message logged under the Doodle tag equals call exactly. The rate and
	 * more-games tests use it to confirm that showRate or showMoreGame was called.
	 */
	private boolean logged(String call) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Doodle"))
			if (item.msg.equals(call))
				return true;
		return false;
	}

	@Test
	public void freePlayStaysLockedBelowLevelFiveAndStageModeOpens() {
		returning();
		start();
		phone.tap(240, 505);
		// Two seconds are 120 frames of 1/60 s, which gives any screen change time to happen; the
		// menu must still be showing.
		phone.waitSeconds(2);
		assertEquals("MenuScreen", screen());
		stageMode();
		assertEquals("LevelFightScreen", screen());
	}

	@Test
	public void settingsSwitchesAreSavedAtOnceAndCreditsOpen() {
		returning();
		start();
		phone.tap(366, 710);
		phone.waitSeconds(1);
		assertNotNull(find("PanelSet"));
		phone.tap(365, 218);
		phone.tap(365, 368);
		phone.waitSeconds(1);
		// After the two switch taps, sound is off and music is on in memory, and sound and notify
		// are already stored as false in MG3sou.
		assertFalse(data().getDataSound().sound);
		assertTrue(data().getDataSound().music);
		assertSaved(false, "MG3sou", "sound");
		assertSaved(false, "MG3sou", "notify");
		phone.tap(365, 445);
		phone.waitSeconds(1);
		assertNotNull(find("PanelCredits"));
	}

	@Test
	public void rateOpensTheStorePageAndCloses() {
		returning();
		start();
		phone.tap(114, 710);
		phone.waitSeconds(1);
		assertNotNull(find("PanelRate"));
		phone.tap(240, 420);
		phone.waitSeconds(1);
		assertTrue(logged("showRate"));
		assertNull(find("PanelRate"));
	}

	@Test
	public void moreGamesOpensTheStoreAndClearsItsDot() {
		returning();
		start();
		assertNotNull(find("MenuStage$5"));
		phone.tap(240, 609);
		phone.waitSeconds(1);
		assertTrue(logged("showMoreGame"));
		assertSaved(true, "MG3dod", "moreclick");
	}

	@Test
	public void backOpensTheExitDialogWhoseNoStaysAndYesCloses() {
		returning();
		start();
		// The first BACK closes the pop-up ad the menu showed on entry.
		phone.key("BACK");
		assertFalse(MG3.getDoodle().isFullScreenSmallShowing());
		phone.waitSeconds(1);
		phone.key("BACK");
		phone.waitSeconds(1);
		assertNotNull(find("PanelExit2"));
		phone.tap(401, 678);
		phone.waitSeconds(1);
		assertNull(find("PanelExit2"));
		phone.key("BACK");
		phone.waitSeconds(1);
		phone.tap(79, 678);
		phone.waitSeconds(1);
		// closed is set by the first frame that finds the activity finishing.
		assertTrue(phone.closed);
		assertTrue(phone.activity.isFinishing());
	}
}
