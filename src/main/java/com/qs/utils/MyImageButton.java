/*
 * Draws a button face from one of two atlas regions, using the down region whenever the attached
 * MyButtonListener reports a press and the up region otherwise. The choice is remade at the start
 * of every draw, so no separate per-frame update is needed, and the actor's size always follows
 * the up region.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyImageButton extends AnchorActor implements Clickable {
	public boolean pressed;

	protected InputListener listener;
	public MyButtonListener mbl;

	protected AtlasRegion region, up, down;
	
	public MyImageButton(AtlasRegion up, AtlasRegion down) {
		pressed = false;
		this.region = null;
		this.up = null;
		this.down = null;
		setUp(up);
		setDn(down);
		
		addHandler();
	}
	
	/**
	 * Also makes up the current face and resizes the actor to it; a null region keeps the previous
	 * size.
	 */
	public void setUp(AtlasRegion up){
		this.up = up;
		this.region = this.up;
		
		if(this.up != null){
			setSize(this.up.getRegionWidth(), this.up.getRegionHeight());
		}
		super.updateOrigin();
	}
	
	public void setDn(AtlasRegion down){
		this.down = down;
	}
	
	private void addHandler(){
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
		if(region == null){
			return ;
		}
		Color temp = spriteBatch.getColor();
		spriteBatch.setColor(getColor());
		MyAtlasDrawer.drawAtlas(spriteBatch, region, getX(), getY(), anchorX, anchorY,
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		spriteBatch.setColor(temp);
	}

	@Override
	public void clicked() {
		
	}
}
