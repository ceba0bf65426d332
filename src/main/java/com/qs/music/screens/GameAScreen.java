/*
 * Game screen for GameAStage; on app pause it pauses the stage unless the stage's pau flag shows
 * it is already paused.
 */
package com.qs.music.screens;

import com.qs.music.stages.GameAStage;

public class GameAScreen extends BaseGameScreen {
	public GameAScreen() {
		stage = new GameAStage();
	}

	@Override
	public void pause() {
		if (!((GameAStage) stage).pau)
			((GameAStage) stage).pause();
		super.pause();
	}
}
