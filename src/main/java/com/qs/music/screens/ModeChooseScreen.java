/*
 * Screen showing the ModeChooseStage, using the base screen's lifecycle handling unchanged.
 */
package com.qs.music.screens;

import com.qs.music.stages.ModeChooseStage;

public class ModeChooseScreen extends BaseGameScreen {
	public ModeChooseScreen() {
		stage = new ModeChooseStage();
	}
}
