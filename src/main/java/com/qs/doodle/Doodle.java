package com.qs.doodle;

import java.util.HashMap;

/**
 * What the game asks of the platform: device facts, times, ads, store pages, billing, analytics and
 * the "life is full" notification.
 */
public interface Doodle {

	/**
	 * A purchase's outcome, polled every frame. getResult gives a Result once per completed
	 * purchase, else null.
	 */
	public interface BillingResult {
		public Result getResult();

		public static class Result {
			public int increment;
			public boolean adFree;
		}
	}

	public void badCheck();

	public boolean getBad();

	public void showFeatureView();

	public void showFeatureView(int x, int y, int width, int height, boolean top);

	public void closeFeatureView();

	public void showFullScreenSmall();

	public void closeFullScreenSmall();

	public boolean isFullScreenSmallShowing();

	public void showFullScreenSmallExit();

	public void showMoreGame();

	public void showRate();

	public void flurry(String event, HashMap<String, String> params);

	/** Seconds since the epoch; negative when unknown. */
	public long getServerTime();

	/** Milliseconds since boot. */
	public long getBootTime();

	public String getDevice();

	public void notification();

	public void setAdFree();

	public void doBilling(int index);

	public BillingResult getBillingResult();
}
