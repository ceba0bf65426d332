package com.qs.test;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.TimerTask;

/**
 * Each timer tick plays at most one queued sound, so the queue drains at the timer's rate.
 */
public class SoundPlayerRun extends TimerTask{
	public HashMap<String,Sound> pianosoud;
	Array<Toplay> toplays = new Array<Toplay>();
	@Override
	public void run() {
		play_sound_in_thread__();
	}

	private void play_sound_in_thread__() {
        if(toplays.size==0) return;
        Toplay toplay = toplays.get(0);
        // A failed play, such as a name missing from the map, is printed and skipped. The entry is
        // still removed below, so it cannot block the queue.
        try{
        	pianosoud.get(toplay.soundName).play(toplay.volume);
	    }catch(Exception e){
            e.printStackTrace();
	    }
	    toplays.removeIndex(0);
	}

	public void addToplay(String soundName, float volume) {
		Toplay toplay = new Toplay();
		toplay.soundName = soundName;
		toplay.volume = volume;
		toplays.add(toplay);
	}
	class Toplay{
  	 	String soundName;
  	 	float volume;
	}
	public void clear() {
		toplays.clear();
	}

}
