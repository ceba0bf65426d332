/*
 * Drives the shop, the daily reward and the limited offer by tapping screen positions, then checks
 * gems, props, lives and saved values. Billing goes through DoodleAnd, whose purchases never
 * complete, so one test swaps its billingResult by reflection for one that pays once. The clock
 * tests move the device clock with SystemClock.setCurrentTimeMillis. They rely on getServerTime,
 * which reads System.currentTimeMillis, following that change.
 */
package com.qs.music.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.qs.doodle.Doodle;
import com.qs.doodle.DoodleAnd;
import com.qs.music.MG3;
import com.qs.music.OnPhone;
import com.qs.music.data.DataProfile;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Field;

/** J15 to J17: the shop, the daily reward and the limited offer. */
public class ShopTest extends OnPhone {

	/** The shop on the song list, opened from the gem counter and set to the given tab. */
	private void shop(int tab) {
		stageMode();
		phone.tap(196, 33);
		phone.waitSeconds(1);
		assertNotNull(find("ShopPanel"));
		// The tabs sit 110 px apart from x 173: tab 0 is at 173, tab 1 at 283 and tab 2 at 393.
		phone.tap(173 + 110 * tab, 189);
		phone.waitSeconds(1);
	}

	private int items() {
		// Sums the counts of every prop kind, so a purchase shows up as a change in the total.
		int n = 0;
		for (int i : data().getDataProfile().item)
			n += i;
		return n;
	}

	@Test
	public void diamondPacksGoToBillingWhichCreditsOnlyAPaidPurchaseOnce() throws Exception {
		returning();
		start();
		shop(0);
		// The first diamond pack calls doBilling, which only logs, so gems stay at 20.
		phone.tap(133, 288);
		phone.waitSeconds(1);
		assertEquals("unpaid: nothing is credited", 20, data().getDataProfile().gemNum);

		Field billing = DoodleAnd.class.getDeclaredField("billingResult");
		billing.setAccessible(true);
		// getResult gives a 50-gem Result once and then null. The game polls it each frame, so
		// after a second gems reach 20 + 50 = 70, credited only once.
		billing.set(MG3.getDoodle(), new Doodle.BillingResult() {
			boolean taken;

			public Result getResult() {
				if (taken)
					return null;
				taken = true;
				Result paid = new Result();
				paid.increment = 50;
				return paid;
			}
		});
		phone.waitSeconds(1);
		assertEquals(70, data().getDataProfile().gemNum);
		assertNotNull(find("DialogGetReward"));
		assertSaved(70, "MG3pro", "gemNum");
	}

	@Test
	public void propsAreBoughtTenAtATimeAndTooFewGemsAskForMore() {
		returning();
		saved("MG3pro", "gemNum", 60);
		start();
		shop(1);
		int before = items();
		phone.tap(133, 288);
		phone.waitSeconds(1);
		// Confirming ten props costs 25 gems, taking 60 down to 35.
		phone.tap(140, 490);
		phone.waitSeconds(1);
		assertEquals(35, data().getDataProfile().gemNum);
		assertEquals(before + 10, items());
		phone.key("BACK");
		phone.waitSeconds(1);
		// The next prop needs more than the 35 gems left, so DialogDia asks for gems with zsfrom
		// set to 2, and nothing is charged.
		phone.tap(347, 288);
		phone.waitSeconds(1);
		assertNotNull(find("DialogDia"));
		assertEquals(2, data().getDataUI().zsfrom);
		assertEquals(35, data().getDataProfile().gemNum);
	}

	@Test
	public void livesAndMaxLivesAreBoughtAndEachMaxTierOnlyOnce() {
		returning();
		saved("MG3pro", "gemNum", 100);
		saved("MG3pro", "lifeMax", 97);
		start();
		shop(2);
		DataProfile profile = data().getDataProfile();
		phone.tap(133, 288);
		phone.waitSeconds(1);
		phone.tap(140, 490);
		phone.waitSeconds(1);
		assertEquals(95, profile.gemNum);
		assertEquals(20, profile.lifeNum);
		phone.key("BACK");
		phone.waitSeconds(1);
		// The first max-lives tier costs 30 gems (95 to 65), marks tilbuy[0], and lifts lifeMax
		// from 97 but stops it at 99.
		phone.tap(347, 443);
		phone.waitSeconds(1);
		phone.tap(140, 490);
		phone.waitSeconds(1);
		assertEquals(65, profile.gemNum);
		assertEquals(1, profile.tilbuy[0]);
		assertEquals("max lives stop at 99", 99, profile.lifeMax);
		phone.key("BACK");
		phone.waitSeconds(1);
		phone.tap(347, 443);
		phone.waitSeconds(1);
		assertNull("a bought tier is not sold again", find("DialogConfirm"));
		assertEquals(65, profile.gemNum);
	}

	@Test
	public void dailyRewardGrowsDayByDayAndAMissedDayStartsAgain() {
		// Unlike returning(), this stores no dailyshow or lastsystime, so the panel opens at
		// start. Claiming day 0 at (131,227) takes gems from 20 to 25.
		saved("MG3pro", "tutorial-0", 1);
		start();
		assertNotNull("it opens by itself on the first visit of the day", find("PanelDaily"));
		phone.tap(131, 227);
		phone.waitSeconds(1);
		assertEquals(25, data().getDataProfile().gemNum);
		assertSaved(1, "MG3dod", "nextDailyVal");
		phone.key("BACK");
		phone.waitSeconds(1);
		phone.tap(240, 710);
		phone.waitSeconds(1);
		phone.tap(131, 227);
		phone.tap(344, 227);
		phone.waitSeconds(1);
		assertEquals("a claimed day pays once", 25, data().getDataProfile().gemNum);

		// getDailyDay is given the server time, which follows the moved clock. One day on gives
		// day 1; a second day with no claim gives 0.
		SystemClock.setCurrentTimeMillis(ShadowSystem.currentTimeMillis() + 24 * 3600 * 1000L);
		assertEquals(1, data().getDataDoodle().getDailyDay(MG3.getDoodle().getServerTime()));
		SystemClock.setCurrentTimeMillis(ShadowSystem.currentTimeMillis() + 24 * 3600 * 1000L);
		assertEquals("a missed day resets the streak", 0, data().getDataDoodle().getDailyDay(MG3.getDoodle().getServerTime()));
	}

	@Test
	public void limitedOfferSellsOnceForAHundredGemsWithinADay() {
		returning();
		start();
		phone.tap(435, 45);
		phone.waitSeconds(1);
		phone.tap(240, 505);
		phone.waitSeconds(1);
		// With only 20 gems, the 100-gem offer opens DialogDia with zsfrom set to 1.
		assertNotNull("too few gems", find("DialogDia"));
		assertEquals(1, data().getDataUI().zsfrom);
		phone.key("BACK");
		phone.key("BACK");
		phone.waitSeconds(1);

		// Set directly. Buying the offer then leaves gems at 120, adds 18 props and sets
		// limitstatus to 2, which hides the button MenuStage$9 a second later.
		data().getDataProfile().gemNum = 100;
		int before = items();
		phone.tap(435, 45);
		phone.waitSeconds(1);
		phone.tap(240, 505);
		phone.waitSeconds(1);
		assertEquals(120, data().getDataProfile().gemNum);
		assertEquals(before + 18, items());
		assertEquals(2, data().getDataDoodle().limitstatus);
		phone.waitSeconds(1);
		assertNull(find("MenuStage$9"));
	}

	@Test
	public void limitedOfferEndsAfterTwentyFourHours() {
		returning();
		start();
		assertNotNull(find("MenuStage$9"));
		assertSaved(1, "MG3dod", "limitstatus");
		// 24 hours and one second after the offer starts, limitstatus goes from 1 to 2 and the
		// button disappears.
		SystemClock.setCurrentTimeMillis(ShadowSystem.currentTimeMillis() + 24 * 3600 * 1000L + 1000);
		phone.waitSeconds(1);
		assertNull(find("MenuStage$9"));
		assertEquals(2, data().getDataDoodle().limitstatus);
	}
}
