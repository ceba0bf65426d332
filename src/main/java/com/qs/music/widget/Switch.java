/*
 * A two-state toggle shown as one of two images and flipped by touching a fixed rectangle. A touch
 * flips the state through setSwitch and then calls change, an empty hook that a subclass can
 * override. Calling setSwitch directly only swaps the images and never calls change.
 */
package com.qs.music.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.assets.Assets;
import com.qs.utils.MyTextureActor;

public class Switch extends Group {
	
	private boolean on;
	private float hitWidth = 160, hitHeight = 80;

	private MyTextureActor actorOn;
	private MyTextureActor actorOff;

	public Switch () {
		// Children are drawn without applying this group's transform, so scaling or rotating the
		// switch does not affect them.
		setTransform(false);

		actorOn = new MyTextureActor(Assets.assetRegion("quanjtyP-shez_dk_bjP"));
		addActor(actorOn);
		actorOff = new MyTextureActor(Assets.assetRegion("quanjtyP-shez_gb_bjP"));
		addActor(actorOff);

		addListener(new InputListener() {
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				// Touches from a second or later finger are consumed without toggling.
				if (pointer > 0) return true;
				setSwitch(!on);
				change(on);
				return true;
			}
		});
	}
	
	public void setSwitch(boolean onn){
		on = onn;
		actorOn.setVisible(on);
		actorOff.setVisible(!on);
	}
	
	public void change(boolean onn){
		
	}
	
	// hit area is a fixed rectangle from the origin, where the images are drawn
	@Override
	public Actor hit (float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled) return null;
		// A 160×80 area accepts x from 0 to 160 and y from 0 to 80, whatever the children's
		// bounds.
		return x >= 0 && x <= hitWidth && y >= 0
			&& y <= hitHeight ? this : null;
	}


}
