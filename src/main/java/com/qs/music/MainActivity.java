/*
 * Android entry point. It sets up libGDX with GL 2.0 off, 2× multisampling and room for 500
 * sounds, wraps this activity in a DoodleAnd, and starts MG3 with it.
 */
package com.qs.music;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.qs.doodle.DoodleAnd;

public class MainActivity extends DoodleGame {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		cfg.numSamples = 2;
		cfg.maxSimultaneousSounds = 500;

		DoodleAnd doodleAnd = new DoodleAnd();
		doodleAnd.setAcitvity(this);
		// To Application Instance
		initialize(new MG3(doodleAnd), cfg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Ends the whole process, including the worker threads MG3 started.
		System.exit(0);
	}
}
