package com.qs.music;

import com.qs.music.data.DataAll;

/**
 * Loads every store off the render thread once task is set to 1, then clears loading.
 */
public class DataLoadingThread implements Runnable {
	public volatile boolean run = true;
	public volatile boolean loading = true;
	public volatile int task = 0;

	@Override
	public void run() {
		while (run) {
			if (task == 1) {
				DataAll all = MG3.getDataAll();
				all.getDataMusicAll().load();
				all.getDataProfile().load();
				all.getDataShop().load();
				all.getDataSound().load();
				all.getDataUI().load();
				all.getDataDoodle().load();
				task = 0;
				loading = false;
			} else {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
}
