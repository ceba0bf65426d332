/*
 * On a fresh launch the loading screen shows first. Six seconds later the menu is up, the loading
 * thread has cleared loading, the level data and sp exist, and lives stand at 15.
 */
package com.qs.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.qs.phone.Phone;

import org.junit.Test;

public class StartTest extends OnPhone {

	@Test
	public void launchLoadsAndReachesTheMenu() {
		phone = new Phone(System.out).launch();
		assertEquals("LoadingScreen", screen());
		phone.waitSeconds(6);
		assertEquals("MenuScreen", screen());
		assertFalse(game().dlt.loading);
		assertNotNull(game().getDataAll().getDataMusicAll().lvls);
		assertNotNull(game().sp);
		assertEquals("a fresh install's first load adds no lives", 15, game().getDataAll().getDataProfile().lifeNum);
	}
}
