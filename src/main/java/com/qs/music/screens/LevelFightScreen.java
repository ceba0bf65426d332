/*
 * Screen showing a LevelFightStage, with all lifecycle handling taken from the base screen.
 */
package com.qs.music.screens;

import com.qs.music.stages.LevelFightStage;

public class LevelFightScreen  extends BaseGameScreen {
	
	public LevelFightScreen() {
		stage = new LevelFightStage();
	}
}
