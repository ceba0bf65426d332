/*
 * Screen showing the MenuStage, using the base screen's lifecycle handling unchanged.
 */
package com.qs.music.screens;

import com.qs.music.stages.MenuStage;

public class MenuScreen extends BaseGameScreen {

	public MenuScreen() {
		stage = new MenuStage();
	}
}
