/*
 * Stretches a nine-patch over the actor's current bounds, tinted with the actor's colour times the
 * parent alpha.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MyNinePatchActor extends AnchorActor {
	NinePatch patch;

	public MyNinePatchActor() {
	}

	/**
	 * Starts at the patch's total width and height; callers may resize later, and draw fills
	 * whatever size is set.
	 */
	public MyNinePatchActor(NinePatch patch) {
		this.patch = patch;
		if(this.patch != null){
			setSize(this.patch.getTotalWidth(), this.patch.getTotalHeight());
		}
	}
	
	
	public void setTextureRegion(NinePatch patch){
		this.patch = patch;
		if(this.patch != null){
			setSize(this.patch.getTotalWidth(), this.patch.getTotalHeight());
		}
	}
	
	public NinePatch getRegion(){
		return patch;
	}
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		Color temp = spriteBatch.getColor();
		Color colorTmp = this.getColor();
		spriteBatch.setColor(colorTmp.r, colorTmp.g, colorTmp.b, colorTmp.a*parentAlpha);
		// patch must be non-null by the time this runs.
		patch.draw(spriteBatch, getX(), getY(), getWidth(), getHeight());
		spriteBatch.setColor(temp);
	}
	
	
}
