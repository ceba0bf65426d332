/*
 * A nine-patch icon button whose look follows check and uncheck, not pointer presses.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 支持按钮是否被按住
 */
public class MyCheckNine extends MyIconNinePatchButton{

	boolean checked;
	
	public MyCheckNine(NinePatch up, NinePatch down, TextureRegion upic, TextureRegion downic) {
		super(up, down, upic, downic);
	}
	
	public void check() {
		checked = true;
	}
	
	public void uncheck() {
		checked = false;
	}
	
	@Override
	protected void updateRe() {
		if (checked) {
			region = down;
			icregion = downic;
		} else {
			region = up;
			icregion = upic;
		}
		icwid = icregion.getRegionWidth();
		ichei = icregion.getRegionHeight();
	}
}
