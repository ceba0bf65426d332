/*
 * Plays through lives and saving with the app's Android services as Robolectric shadows them.
 * Closing the app schedules the "life is full" alarm unless notify is off. Lives refill at one per
 * 6 minutes, both from the saved time and while the game runs. A skip's save survives a restart.
 * Stored values are read through pref with a predicate, which waits for the saving thread.
 */
package com.qs.music.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.qs.music.NotificationSendReceiver;
import com.qs.music.OnPhone;
import com.qs.phone.Phone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;

import java.util.List;
import java.util.Objects;

/** J18 and J25: lives, their refill and the "life is full" notification; saving across starts. */
public class LivesAndSavingTest extends OnPhone {

	/**
	 * Two BACK presses and then the tap at (79,678) must close the app, and phone.closed confirms
	 * that they did.
	 */
	private void exitWithYes() {
		phone.key("BACK");
		phone.waitSeconds(1);
		phone.key("BACK");
		phone.waitSeconds(1);
		phone.tap(79, 678);
		assertTrue(phone.closed);
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void closingWithLivesMissingSchedulesTheLifeIsFullNotification() {
		returning();
		start();
		// Read before the exit, so the alarm time can be compared against it with 60 s of slack.
		long now = ShadowSystem.currentTimeMillis();
		exitWithYes();
		// lastboottime appears only once the exit's save has been written, so this waits for the
		// exit to finish.
		assertNotNull("the last save was written", pref("MG3pro", "lastboottime", Objects::nonNull));
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
		assertEquals(1, scheduled.size());
		ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
		// 5 lives missing, one every 6 minutes.
		assertEquals(now + 5 * 360000, alarm.triggerAtTime, 60000);
		assertEquals(NotificationSendReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		alarms().fireAlarm(alarm);
		// Firing only queues the broadcast; idling the main looper runs NotificationSendReceiver,
		// which posts the notification.
		shadowOf(Looper.getMainLooper()).idle();
		List<Notification> posted = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("MG3 Music", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your life is full!", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void theNotificationSettingOffSchedulesNothing() {
		returning();
		// With notify stored as off, closing the app must leave no alarm scheduled.
		saved("MG3sou", "notify", false);
		start();
		exitWithYes();
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}

	@Test
	public void livesComeBackOneEverySixMinutesOnlineAndOffline() {
		returning();
		saved("MG3pro", "lifeNum", 10);
		// 13 minutes offline at one life per 6 minutes gives 2 whole lives, taking lifeNum from 10
		// to 12.
		saved("MG3pro", "lastsystime", java.time.Instant.now().toEpochMilli() - 13 * 60000);
		start();
		assertEquals("two lives while the game was closed", 12, data().getDataProfile().lifeNum);
		stageMode();
		// Moving the device clock on 13 minutes while the song list is open adds two more lives,
		// 12 to 14.
		SystemClock.setCurrentTimeMillis(ShadowSystem.currentTimeMillis() + 13 * 60000);
		phone.waitSeconds(1);
		assertEquals("two lives while it runs", 14, data().getDataProfile().lifeNum);
	}

	@Test
	public void aTapThatSkipsTheLoadingWaitStillCountsTheLivesOffline() {
		returning();
		saved("MG3pro", "lifeNum", 10);
		saved("MG3pro", "lastsystime", java.time.Instant.now().toEpochMilli() - 13 * 60000);
		phone = new Phone(System.out).launch();
		phone.waitSeconds(1.5f);
		// A tap 1.5 s in, well before the usual 6 s wait, jumps straight to the menu, and the
		// offline refill must already have run.
		phone.tap(240, 400);
		assertEquals("MenuScreen", screen());
		assertEquals(12, data().getDataProfile().lifeNum);
	}

	@Test
	public void whatAPlaySavesIsThereAfterTheAppIsStartedAgain() {
		returning();
		start();
		stageMode();
		// Skipping the first song spends 2 of the 20 gems, clears song 0 and opens song 1. These
		// are the values checked after the restart.
		phone.tap(395, 219);
		phone.key("BACK");
		phone.waitSeconds(2);
		exitWithYes();
		// The exit's save is queued last, so once it has landed the skip's have too.
		pref("MG3pro", "lastboottime", Objects::nonNull);
		// The relaunch keeps the shared preferences, so the new game loads what the old one saved.
		phone.stop();
		phone = new Phone(System.out).launch();
		phone.waitSeconds(6);
		assertEquals(18, data().getDataProfile().gemNum);
		assertEquals(2, data().getDataMusicAll().status[0][0]);
		assertEquals(1, data().getDataMusicAll().status[1][0]);
	}
}
