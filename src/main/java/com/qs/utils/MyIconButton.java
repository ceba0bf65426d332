/*
 * A button that draws a background region with an icon centred on it. Each frame it swaps between
 * the up and down region/icon pairs based on MyButtonListener's press state. The icon can be
 * nudged with one pair of offsets for the up state (icup, iclf) and another for the down state
 * (icupdn, iconLeftDownX). The actor takes its size from the up region. clicked does nothing here.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyIconButton extends AnchorActor implements Clickable{
	protected InputListener listener;
    public MyButtonListener mbl;
    protected boolean pressed = false;
    
    protected TextureRegion region = null;
    protected TextureRegion icregion = null;
    
    protected TextureRegion up = null;
    protected TextureRegion down = null;
    protected TextureRegion upic = null;
    protected TextureRegion downic = null;
    
    float icwid = 0;
    float ichei = 0;
    
    float icup = 0;
    float iclf = 0;
    
    float icupdn = 0;
    float iconLeftDownX = 0;
    
    /**
     * All four regions must be non-null before the first draw, because updateRe reads the chosen
     * icon's size. The listener is attached last.
     */
    public MyIconButton(TextureRegion up, TextureRegion down, TextureRegion upic, TextureRegion downic){
		setUp(up);
		setDn(down);
		setUpic(upic);
		setDnic(downic);
		addHandler();
	}

    // 设置一般状态下背景图片
    public void setUp(TextureRegion up) {
        this.up = up;
        region = this.up;
        // The actor is resized to the up region and its origin re-centred. The down region is
        // later drawn stretched to this same size.
        setSize(this.up.getRegionWidth(), this.up.getRegionHeight());
        super.updateOrigin();
    }

    // 设置按钮按下背景图片
    public void setDn(TextureRegion down) {
        this.down = down;
    }
    
    public void setUpic(TextureRegion upic) {
    	this.upic = upic;
    }
    public void setDnic(TextureRegion downic) {
    	this.downic = downic;
    }

    private void addHandler() {
        mbl = new MyButtonListener();
        addListener(mbl);
    }

    // 更新背景图片
    protected void updateRe() {
        // The press state is cached so draw picks the icon branch from the same reading.
        pressed = mbl.isPressed();

        if (pressed) {
            region = down;
            icregion = downic;
        } else {
            region = up;
            icregion = upic;
        }
        
        // The icon's size is re-read every frame, so up and down icons may differ in size.
        icwid = icregion.getRegionWidth();
        ichei = icregion.getRegionHeight();
    }
    public void setIcup(float up){
    	icup = up;
    }
    public void setIclf(float up){
    	iclf = up;
    }
    public void setIcupdn(float up){
    	icupdn = up;
    }
    
    public void setIclfdn(float up){
    	iconLeftDownX = up;
    }
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        updateRe();
        Color batchColor = batch.getColor();
        Color actorColor = getColor();
        batch.setColor(actorColor.r, actorColor.g, actorColor.b, actorColor.a * parentAlpha);
        
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), 
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        
        if(!pressed){
            TextureRegion icr = icregion;
            // The icon is centred on the actor's unscaled box, then shifted left by half of iclf
            // times scaleX. Example: x 0, width 100, icwid 40, iclf 10, scale 1 gives 0 − 20 + 50
            // − 5 = 25.
            float icx = getX() - icwid / 2 + getWidth() / 2 - iclf / 2 * getScaleX();
            float icy = getY() - ichei / 2 + getHeight() / 2;
            // The icon's origin takes the actor's anchor fractions of the icon's own size, so the
            // icon scales and rotates about its matching point.
            batch.draw(icr, icx, icy + icup / 2 * getScaleY(), icwid * anchorX, ichei * anchorY, 
                    icwid, ichei, getScaleX(), getScaleY(), getRotation());
        }else{
        	TextureRegion icr = icregion;
            // In the down state, iconLeftDownX and icupdn replace iclf and icup. Both are halved
            // the same way.
            float icx = getX() - icwid / 2 + getWidth() / 2 - iconLeftDownX / 2 * getScaleX();
            float icy = getY() - ichei / 2 + getHeight() / 2;
            batch.draw(icr, icx, icy + icupdn / 2 * getScaleY(), icwid * anchorX, ichei * anchorY, 
                                 icwid, ichei, getScaleX(), getScaleY(), getRotation());	
        }
        // The batch colour is restored so later actors are not tinted by this one.
        batch.setColor(batchColor);
    }

	@Override
	public void clicked() {
		
	}
	
	
}
