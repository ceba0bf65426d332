/*
 * Game screen for GameBStage; on app pause it pauses the stage unless the stage's pau flag shows
 * it is already paused.
 */
package com.qs.music.screens;

import com.qs.music.stages.GameBStage;

public class GameBScreen extends BaseGameScreen {
	
	public GameBScreen() {
		stage = new GameBStage();
	}

	@Override
	public void pause() {
		if (!((GameBStage) stage).pau)
			((GameBStage) stage).pause();
		super.pause();
	}
}
