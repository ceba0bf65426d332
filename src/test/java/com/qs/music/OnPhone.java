package com.qs.music;

import com.qs.phone.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that play the game: each test starts the app from a fresh install on the
 * stand-in phone.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OnPhone {
	public Phone phone;

	@Before
	public void launch() {
		phone = new Phone(System.out).launch();
	}

	@After
	public void stopPhone() {
		phone.stop();
	}

	protected MG3 game() {
		return phone.game();
	}

	protected String screen() {
		return phone.screen().getClass().getSimpleName();
	}
}
