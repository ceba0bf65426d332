package com.qs.doodle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.qs.music.MG3;
import com.qs.music.NotificationSendReceiver;
import com.qs.music.data.DataProfile;

import java.util.HashMap;

/**
 * Doodle on Android.
 * Stand-ins (the services are not rebuilt here): the banner and pop-up ads (showFeatureView,
 * closeFeatureView, showFullScreenSmall, closeFullScreenSmall, showFullScreenSmallExit) only log
 * and keep their shown state; showMoreGame and showRate only log instead of opening store pages;
 * flurry only logs the analytics event; doBilling only logs, and getBillingResult answers unpaid:
 * no purchase ever completes. getServerTime answers from this device's clock.
 * badCheck, getBootTime, getDevice, notification and setAdFree do their real work.
 */
public class DoodleAnd implements Doodle {
	static final String TAG = "Doodle";
	static final BillingResult UNPAID = new BillingResult() {
		public Result getResult() {
			return null;
		}
	};

	Activity activity;
	boolean bad;
	boolean adFree;
	boolean fullScreenSmallShowing;
	BillingResult billingResult = UNPAID;

	public void setAcitvity(Activity activity) {
		this.activity = activity;
	}

	public void badCheck() {
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		bad = am.isLowRamDevice();
	}

	public boolean getBad() {
		return bad;
	}

	public void showFeatureView() {
		showFeatureView(0, 700, 480, 800, false);
	}

	public void showFeatureView(int x, int y, int width, int height, boolean top) {
		if (!adFree)
			Log.i(TAG, "showFeatureView " + x + "," + y + "," + width + "," + height);
	}

	public void closeFeatureView() {
		Log.i(TAG, "closeFeatureView");
	}

	public void showFullScreenSmall() {
		if (adFree)
			return;
		fullScreenSmallShowing = true;
		Log.i(TAG, "showFullScreenSmall");
	}

	public void closeFullScreenSmall() {
		fullScreenSmallShowing = false;
		Log.i(TAG, "closeFullScreenSmall");
	}

	public boolean isFullScreenSmallShowing() {
		return fullScreenSmallShowing;
	}

	public void showFullScreenSmallExit() {
		showFullScreenSmall();
	}

	public void showMoreGame() {
		Log.i(TAG, "showMoreGame");
	}

	public void showRate() {
		Log.i(TAG, "showRate");
	}

	public void flurry(String event, HashMap<String, String> params) {
		Log.i(TAG, "flurry " + event + " " + params);
	}

	public long getServerTime() {
		return System.currentTimeMillis() / 1000;
	}

	public long getBootTime() {
		return SystemClock.elapsedRealtime();
	}

	public String getDevice() {
		return Build.MODEL;
	}

	/**
	 * Schedules NotificationSendReceiver for the time the lives are full again, one life per 6
	 * minutes.
	 */
	public void notification() {
		DataProfile profile = MG3.getDataAll().getDataProfile();
		int missing = profile.lifeMax - profile.lifeNum;
		if (missing <= 0)
			return;
		Intent intent = new Intent(activity, NotificationSendReceiver.class);
		intent.putExtra("id", 0);
		PendingIntent pending = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarm = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + missing * 360000L, pending);
	}

	public void setAdFree() {
		adFree = true;
		closeFeatureView();
		MG3.getDataAll().getDataDoodle().setADFree();
	}

	public void doBilling(int index) {
		Log.i(TAG, "doBilling " + index);
	}

	public BillingResult getBillingResult() {
		return billingResult;
	}
}
