/*
 * Screen for the Levelstage; creating it also calls showFeatureView on MG3.getDoodle().
 */
package com.qs.music.screens;

import com.qs.music.MG3;
import com.qs.music.stages.Levelstage;

public class LevelScreen extends BaseGameScreen {
	int levelmode=0;
	
	public LevelScreen() {
		stage = new Levelstage();
		
		MG3.getDoodle().showFeatureView();
	}
}
