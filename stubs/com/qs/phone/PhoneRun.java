package com.qs.phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game on the stand-in phone and follows the script named by -Dscript (README "Run").
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneRun {
	@Test
	public void run() throws Exception {
		new Phone(System.out).run(System.getProperty("script"));
	}
}
