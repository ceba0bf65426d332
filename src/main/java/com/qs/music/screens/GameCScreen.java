/*
 * Game screen for GameCStage; on app pause it pauses the stage unless the stage's pau flag shows
 * it is already paused.
 */
package com.qs.music.screens;

import com.qs.music.stages.GameCStage;

public class GameCScreen extends BaseGameScreen {
	
	public GameCScreen() {
		stage = new GameCStage();
	}

	@Override
	public void pause() {
		if (!((GameCStage) stage).pau)
			((GameCStage) stage).pause();
		super.pause();
	}
}
