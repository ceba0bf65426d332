package com.qs.utils;

/**
 * Implemented by the buttons that MyButtonListener calls back on release.
 */
public interface Clickable {
	public void clicked();
}
