/*
 * Plays piano notes and UI sounds taken from the AssetManager through a singleton stored on the
 * MG3 listener. In timer mode two SoundPlayerRun tasks tick every 100 ms, one fed piano sounds and
 * one game sounds. In the other mode each play wraps a pooled MusicThread, which frees itself
 * after playing. A note name is played as-is when it starts with a-g, A-G or '#', is split into
 * several names when it starts with '(', and is ignored otherwise.
 */
package com.qs.music.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.qs.music.MG3;
import com.qs.music.assets.AssetSound;
import com.qs.music.assets.Assets;
import com.qs.test.SoundPlayerRun;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * On devices listed in timerDevices, sounds are queued on SoundPlayerRun timers. On other devices
 * they are posted to the render thread.
 */
public class SoundPlayer {
	public HashMap<String, Sound> pianosoud;
	public HashMap<String, Sound> gamesound;
	MG3 game;
	Timer timer;
	/**
	 * Compared by exact equality with the name from getDevice().
	 */
	String[]timerDevices={"GT-I9100","olympus"};
	String devicename=null;
	/**
	 * Note volumes are scaled to a third before playing.
	 */
	float volumeFactor=(1f/3f);
	boolean useTimer=false;
	float nowtime;
	SoundPlayerRun musicRunner;
	SoundPlayerRun soundRunner;
	Pool<MusicThread>musicThreadPool;
	ExecutorService cachedThreadPool;
	/**
	 * Reusable play task: plays soundName from its map at volume, logs any failure, and returns
	 * itself to the pool in either case.
	 */
	class MusicThread implements Runnable{
		public HashMap<String, Sound> pianosoud;
		String soundName;
		float volume;
		public MusicThread(HashMap<String, Sound> psoud,String sn,float v){
			pianosoud=psoud;
			soundName=sn;
			volume=v;
		}
		public void rebuild(HashMap<String, Sound> psoud,String sn,float v){
			pianosoud=psoud;
			soundName=sn;
			volume=v;
		}
		@Override
		public void run() {
			try {
				pianosoud.get(soundName).play(volume);
			} catch (Exception e) {
				System.out.println("play thread fail");
				e.printStackTrace();
			}
			reset(this);
		}
		
	}	
	
	/**
	 * The AssetManager must already hold every PIANO_SOUND and GAME_SOUND asset, because get fails
	 * for anything not loaded.
	 */
	SoundPlayer(){
		timer=new Timer();
		musicRunner = new SoundPlayerRun();
		soundRunner = new SoundPlayerRun();
		musicThreadPool=new Pool<SoundPlayer.MusicThread>() {
			
			@Override
			protected MusicThread newObject() {
				return new MusicThread(null, null, 0);
			}
		};
		cachedThreadPool=Executors.newCachedThreadPool();
		pianosoud = new HashMap<String, Sound>();
		gamesound = new HashMap<String, Sound>();
		AssetManager assetManager = Assets.getAssetManager();
		for (String id : AssetSound.PIANO_SOUND) {
			Sound sound = assetManager.get(AssetSound.PIANO_SOUND_URL + "/" + id + "."
					+ AssetSound.PIANO_SOUND_EXTENXION, Sound.class);
			pianosoud.put(id, sound);
		}			
		for (String id : AssetSound.GAME_SOUND) {
			Sound sound = assetManager.get(AssetSound.GAME_SOUND_URL + "/" + id + "."
					+ AssetSound.GAME_SOUND_EXTENXION, Sound.class);
			gamesound.put(id, sound);
		}	
		musicRunner.pianosoud=pianosoud;
		// The game-sound runner receives the gamesound map through its pianosoud field.
		soundRunner.pianosoud=gamesound;
		timer.schedule(musicRunner, 0, 100);
		timer.schedule(soundRunner, 0, 100);
		devicename=MG3.getDoodle().getDevice();
		for(String name:timerDevices){
			if(name.equals(devicename)){
				useTimer=true;
				break;
			}
		}		
	}
	public static SoundPlayer getSP(){
		// The first call creates the player and stores it on the application listener, which must
		// be an MG3.
		SoundPlayer sp=((MG3)Gdx.app.getApplicationListener()).sp;
		if(sp==null){
			sp=new SoundPlayer();
			((MG3)Gdx.app.getApplicationListener()).sp=sp;
			sp.game=(MG3)Gdx.app.getApplicationListener();
		}
		return sp;
	}
	public void ppplay(TapSeq ts,float now,float ex){
		if(useTimer){
			ex=ex*volumeFactor;
			// In timer mode, a scaled volume of at least 0.3 (a raw ex of 0.9 or more) first
			// clears the queued notes.
			if(ex>=0.3){
				musicRunner.clear();
			}
			String name=ts.play;
			if((name.charAt(0)>='a'&&name.charAt(0)<='g')
					||((name.charAt(0)>='A'&&name.charAt(0)<='G'))
					||name.charAt(0)=='#'){
				try {
					if(MG3.getDataAll().getDataSound().music)
					musicRunner.addToplay(name, ex);
				} catch (Throwable e) {
					System.out.println("music play fail");
					e.printStackTrace();
				}
			}else if(name.charAt(0)=='('){
				// "(c.e.g)" becomes "c.e.g", which splits on any of . ~ @ % ^ ! & into c, e and g,
				// each played at the same volume.
				name=name.replace("(", "");
				name=name.replace(")", "");
				String[]sname=name.split("[\\.~@%^!&]");
				for(String tname:sname){
					try {
						if(MG3.getDataAll().getDataSound().music)
						musicRunner.addToplay(tname, ex);
					} catch (Throwable e) {
						System.out.println("music play fail");
						e.printStackTrace();
					}
				}
			}
		}else{
			ex=ex*volumeFactor;
			String name=ts.play;
			if((name.charAt(0)>='a'&&name.charAt(0)<='g')
					||((name.charAt(0)>='A'&&name.charAt(0)<='G'))
					||name.charAt(0)=='#'){
				try {
					// The music setting is checked again for each note.
					if(MG3.getDataAll().getDataSound().music)
					{
						MusicThread nt=musicThreadPool.obtain();
						nt.rebuild(pianosoud, name, ex);
						Gdx.app.postRunnable(nt);
					}
				} catch (Throwable e) {
					System.out.println("music play fail");
					e.printStackTrace();
				}
			}else if(name.charAt(0)=='('){
				name=name.replace("(", "");
				name=name.replace(")", "");		
				String[]sname=name.split("[\\.~@%^!&]");
				for(String tname:sname){
					try {
						if(MG3.getDataAll().getDataSound().music)
						{
							MusicThread nt=musicThreadPool.obtain();
							nt.rebuild(pianosoud, tname, ex);
							Gdx.app.postRunnable(nt);
						}
					} catch (Throwable e) {
						System.out.println("music play fail");
						e.printStackTrace();
					}
				}
			}
		}
	}
	public void clear(){
	}
	public void playsound(String soundname){
		// In timer mode, pending UI sounds are cleared so only the newest one plays, at volume 1;
		// otherwise the volume is fixed at 0.33.
		if(MG3.getDataAll().getDataSound().sound)
		{
			if(useTimer){
				soundRunner.clear();
				soundRunner.addToplay(soundname, 1f);
			}else{
				try {
					MusicThread nt=musicThreadPool.obtain();
					nt.rebuild(gamesound, soundname, 0.33f);
					Gdx.app.postRunnable(nt);
				} catch (Exception e) {
					System.out.println("sound play fail");
					e.printStackTrace();
				}
			}
		}
	}

	public void reset(MusicThread mt){
		musicThreadPool.free(mt);
	}
	public void act(float time) {
		nowtime=time;
	}
	public static void playtap(TapSeq ts,float now,float ex){
		SoundPlayer.getSP().ppplay(ts,now,ex);
	}
	public void playseq(Array<TapSeq> as, float now, float ex) {
	}

}
