package com.qs.music;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * The Android activity that hosts the game; MainActivity sets it up.
 */
public class DoodleGame extends AndroidApplication {
}
