/*
 * A single shared backdrop group of five images pinned to the top of an 800-unit-tall layout,
 * which sway and zoom in place. getMB builds it once and starts the endless sway loop unless
 * MG3.getDoodle().getBad() returns true; later calls reuse it until dclear resets the flag and
 * empties it. ingameMB rebuilds it on every call with a four-second intro sway, which then hands
 * over to the same endless loop. Both paths clear the group first, so each build replaces the
 * previous children.
 */
package com.qs.music.widget;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyTextureActor;

public class MovingBack extends Group {

	/**
	 * Created eagerly when the class loads; every accessor returns this same object, so it can sit
	 * in only one parent at a time.
	 */
	static MovingBack instance = new MovingBack();
	
	/**
	 * True once getMB or ingameMB has built the children; only dclear sets it back to false.
	 */
	static boolean inited;
	
	MyTextureActor back1,peop,deng1,deng2,deng3;
	
	/**
	 * Builds through rebuild on the first call after load or after dclear; later calls return the
	 * group as it is, with its running actions.
	 */
	public static MovingBack getMB(){
		if(!inited){
			instance.rebuild();
		}
		inited=true;
		return instance;
	}
	
	/**
	 * Unlike getMB, this always rebuilds, so it restarts the intro even when the group is already
	 * built.
	 */
	public static MovingBack ingameMB(){
		instance.create();
		inited=true;
		return instance;
	}
	
	private void create(){
		instance.clear();
		
		
		back1 = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_cd_bjP"));
		// Setting y to 800 minus the height lines each image's top edge up with y 800.
		back1.setPosition(0, 800-back1.getHeight());
		addActor(back1);
		
		peop = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_cd_gzP"));
		addActor(peop);
		
		deng1 = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_cd_dz2P"));
		deng1.setPosition(0, 800-deng1.getHeight());
		addActor(deng1);
		
		deng2 = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_cd_dzP"));
		deng2.setPosition(200, 800-deng2.getHeight());
		addActor(deng2);
		
		deng3 = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_cd_dyP"));
		deng3.setPosition(480-deng3.getWidth(), 800-deng3.getHeight());
		addActor(deng3);
		
			// Intro for back1: wait 1 s, spend 1 s drifting to x 24 while zooming to 1.1, 1 s
			// drifting to x -24, then 1 s back to x 0 at scale 1, for 4 s in all.
			back1.addAction(Actions.sequence(
					Actions.delay(1f),
					Actions.parallel(
							Actions.scaleTo(1.1f, 1.1f, 1f, Interpolation.sine),
							Actions.moveTo(+24, 800-back1.getHeight(), 1f, Interpolation.sine)
							),
					Actions.moveTo(-24, 800-back1.getHeight(), 1f, Interpolation.sine),
					Actions.parallel(
							Actions.scaleTo(1f, 1f, 1f, Interpolation.sine),
							Actions.moveTo(0, 800-back1.getHeight(), 1f, Interpolation.sine)
							)
					)
					);	
			
			peop.addAction(Actions.sequence(
					Actions.delay(1f),
					Actions.parallel(
							Actions.scaleTo(1.2f, 1.2f, 1f, Interpolation.sine),
							Actions.moveTo(+48, -50, 1f, Interpolation.sine)
							),
					Actions.moveTo(-48, -50, 1f, Interpolation.sine),
					Actions.parallel(
							Actions.scaleTo(1f, 1f, 1f, Interpolation.sine),
							Actions.moveTo(0, 0, 1f, Interpolation.sine)
							)
					)
					);	
			
			// The lamps follow the same timing but also rise 20 while zoomed: deng1 goes to 0 then
			// -72, deng2 goes to 236 then 164 around 200, and deng3 goes 72 past its right-aligned
			// spot, then back to it.
			deng1.addAction(Actions.sequence(
					Actions.delay(1f),
					Actions.parallel(
							Actions.scaleTo(1.15f, 1.15f, 1f, Interpolation.sine),
							Actions.moveTo(0, 800-deng1.getHeight()+20, 1f, Interpolation.sine)
							),
					Actions.moveTo(-72, 800-deng1.getHeight()+20, 1f, Interpolation.sine),
					Actions.parallel(
							Actions.scaleTo(1f, 1f, 1f, Interpolation.sine),
							Actions.moveTo(0, 800-deng1.getHeight(), 1f, Interpolation.sine)
							)
					)
					);	
			
			deng2.addAction(Actions.sequence(
					Actions.delay(1f),
					Actions.parallel(
							Actions.scaleTo(1.15f, 1.15f, 1f, Interpolation.sine),
							Actions.moveTo(236, 800-deng2.getHeight()+20, 1f, Interpolation.sine)
							),
					Actions.moveTo(164, 800-deng2.getHeight()+20, 1f, Interpolation.sine),
					Actions.parallel(
							Actions.scaleTo(1f, 1f, 1f, Interpolation.sine),
							Actions.moveTo(200, 800-deng2.getHeight(), 1f, Interpolation.sine)
							)
					)
					);		
			
			deng3.addAction(Actions.sequence(
					Actions.delay(1f),
					Actions.parallel(
							Actions.scaleTo(1.15f, 1.15f, 1f, Interpolation.sine),
							Actions.moveTo(552-deng3.getWidth(), 800-deng3.getHeight()+20, 1f, Interpolation.sine)
							),
					Actions.moveTo(480-deng3.getWidth(), 800-deng3.getHeight()+20, 1f, Interpolation.sine),
					Actions.parallel(
							Actions.scaleTo(1f, 1f, 1f, Interpolation.sine),
							Actions.moveTo(480-deng3.getWidth(), 800-deng3.getHeight(), 1f, Interpolation.sine)
							)
					)
					);	
			
			// after the intro animation, switch to the endless loop
			this.addAction(Actions.sequence(
					Actions.delay(4f),
					new Action(){
						@Override
						public boolean act(float delta) {
							// The 4 s delay equals each child's 1+1+1+1 s intro, so the loop
							// begins once the intro has ended. clearActions removes this delay
							// sequence from the group itself, and returning true marks the action
							// done.
							clearActions();
							forerverrun();
							return true;
						}
					}
					)
					);
		
		
		
	}
	
	/**
	 * Each cycle waits 2 s, then runs three 4 s moves, giving a 14 s period. The offsets and
	 * scales match the intro, so every image ends each cycle at its starting spot.
	 */
	private void forerverrun(){
			back1.addAction(Actions.forever(
					Actions.sequence(
							Actions.delay(2f),
							Actions.parallel(
									Actions.scaleTo(1.1f, 1.1f, 4f, Interpolation.sine),
									Actions.moveTo(+24, 800-back1.getHeight(), 4f, Interpolation.sine)
									),
							Actions.moveTo(-24, 800-back1.getHeight(), 4f, Interpolation.sine),
							Actions.parallel(
									Actions.scaleTo(1f, 1f, 4f, Interpolation.sine),
									Actions.moveTo(0, 800-back1.getHeight(), 4f, Interpolation.sine)
									)
							)
					));	
			
			peop.addAction(Actions.forever(
					Actions.sequence(
							Actions.delay(2f),
							Actions.parallel(
									Actions.scaleTo(1.2f, 1.2f, 4f, Interpolation.sine),
							Actions.moveTo(+48, -50, 4f, Interpolation.sine)
							),
					Actions.moveTo(-48, -50, 4f, Interpolation.sine),
					Actions.parallel(
							Actions.scaleTo(1f, 1f, 4f, Interpolation.sine),
							Actions.moveTo(0, 0, 4f, Interpolation.sine)
							)
					)
					));	
			
			deng1.addAction(Actions.forever(
					Actions.sequence(
					Actions.delay(2f),
					Actions.parallel(
							Actions.scaleTo(1.15f, 1.15f, 4f, Interpolation.sine),
							Actions.moveTo(0, 800-deng1.getHeight()+20, 4f, Interpolation.sine)
							),
					Actions.moveTo(-72, 800-deng1.getHeight()+20, 4f, Interpolation.sine),
					Actions.parallel(
							Actions.scaleTo(1f, 1f, 4f, Interpolation.sine),
							Actions.moveTo(0, 800-deng1.getHeight(), 4f, Interpolation.sine)
							)
					)
					));	
			
			deng2.addAction(Actions.forever(
					Actions.sequence(
					Actions.delay(2f),
					Actions.parallel(
							Actions.scaleTo(1.15f, 1.15f, 4f, Interpolation.sine),
							Actions.moveTo(236, 800-deng2.getHeight()+20, 4f, Interpolation.sine)
							),
					Actions.moveTo(164, 800-deng2.getHeight()+20, 4f, Interpolation.sine),
					Actions.parallel(
							Actions.scaleTo(1f, 1f, 4f, Interpolation.sine),
							Actions.moveTo(200, 800-deng2.getHeight(), 4f, Interpolation.sine)
							)
					)
					));	
			
			deng3.addAction(Actions.forever(
					Actions.sequence(
					Actions.delay(2f),
					Actions.parallel(
							Actions.scaleTo(1.15f, 1.15f, 4f, Interpolation.sine),
							Actions.moveTo(552-deng3.getWidth(), 800-deng3.getHeight()+20, 4f, Interpolation.sine)
							),
					Actions.moveTo(480-deng3.getWidth(), 800-deng3.getHeight()+20, 4f, Interpolation.sine),
					Actions.parallel(
							Actions.scaleTo(1f, 1f, 4f, Interpolation.sine),
							Actions.moveTo(480-deng3.getWidth(), 800-deng3.getHeight(), 4f, Interpolation.sine)
							)
					)
					));	
	}
	
	/**
	 * Same layout as create, but with no intro: the loop starts at once, or, when getBad() returns
	 * true, the images stay still.
	 */
	private void rebuild(){
		instance.clear();
		
		back1 = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_cd_bjP"));
		back1.setPosition(0, 800-back1.getHeight());
		addActor(back1);
		
		peop = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_cd_gzP"));
		addActor(peop);
		
		deng1 = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_cd_dz2P"));
		deng1.setPosition(0, 800-deng1.getHeight());
		addActor(deng1);
		
		deng2 = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_cd_dzP"));
		deng2.setPosition(200, 800-deng2.getHeight());
		addActor(deng2);
		
		deng3 = new MyTextureActor(Assets.assetRegion("jiemzyP-tex_cd_dyP"));
		deng3.setPosition(480-deng3.getWidth(), 800-deng3.getHeight());
		addActor(deng3);
		
		if(!MG3.getDoodle().getBad()){
			forerverrun();
		}
		
	}
	
	/**
	 * Empties the group and resets the flag, so the next getMB call builds it again.
	 */
	public static void dclear(){
		inited=false;
		instance.clear();
	}
	
}
