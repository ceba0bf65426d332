/*
 * Nine-patch form of a two-state button: a MyButtonListener records presses, and each draw
 * stretches the down patch over the actor's bounds while pressed and the up patch otherwise.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyNinePatchButton extends AnchorActor implements Clickable {
	public boolean pressed;

	protected InputListener listener;
	public MyButtonListener mbl;

	protected NinePatch region, up, down;
	
	public MyNinePatchButton(NinePatch up, NinePatch down) {
		pressed = false;
		this.region = null;
		this.up = null;
		this.down = null;
		setUp(up);
		setDn(down);
		
		addHandler();
	}
	
	/**
	 * up must be non-null, because its total size sets the actor size before the origin is
	 * recomputed.
	 */
	public void setUp(NinePatch up){
		this.up = up;
		this.region = this.up;
		
		setSize(this.up.getTotalWidth(), this.up.getTotalHeight());
		super.updateOrigin();
	}
	
	public void setDn(NinePatch down){
		this.down = down;
	}
	
	public void addHandler(){
		mbl = new MyButtonListener();
		addListener(mbl);
	}

	protected void updateRe(){
		pressed = mbl.isPressed();
		if(pressed){
			this.region = down;
		}else{
			this.region = up;
		}
	}
	
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		updateRe();
		Color temp = spriteBatch.getColor();
		Color colorTmp = this.getColor();
		spriteBatch.setColor(colorTmp.r, colorTmp.g, colorTmp.b, colorTmp.a*parentAlpha);
		// Both patches must be set, as whichever one updateRe picked is drawn without a null
		// check.
		region.draw(spriteBatch, getX(), getY(), getWidth(), getHeight());
		spriteBatch.setColor(temp);
	}

	@Override
	public void clicked() {
		
	}
}
