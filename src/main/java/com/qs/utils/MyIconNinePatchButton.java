/*
 * A button with a nine-patch background and a centred icon. Each frame it swaps between up and
 * down patches and icons according to MyButtonListener's press state. The icon uses one pair of
 * offsets when up (icup, iclf) and another when down (icupdn, iconLeftDownX). The actor's size
 * comes from the up patch's total size. clicked does nothing here, and subclasses may replace
 * updateRe to choose states another way.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyIconNinePatchButton extends AnchorActor implements Clickable{
	protected InputListener listener;
    public MyButtonListener mbl;
    protected boolean pressed = false;
    
    protected NinePatch region = null;
    protected TextureRegion icregion = null;
    
    protected NinePatch up = null;
    protected NinePatch down = null;
    protected TextureRegion upic = null;
    protected TextureRegion downic = null;
    
    float icwid = 0;
    float ichei = 0;
    
    float icup = 0;
    float iclf = 0;
    
    float icupdn = 0;
    float iconLeftDownX = 0;
    
    /**
     * All four parts must be non-null before the first draw, because updateRe reads the chosen
     * icon's size. The listener is attached last.
     */
    public MyIconNinePatchButton(NinePatch up, NinePatch down, TextureRegion upic, TextureRegion downic) {
        setUp(up);
        setDn(down);
        setUpic(upic);
        setDnic(downic);
        addHandler();
    }

    // 设置一般状态下背景图片
    public void setUp(NinePatch up) {
        this.up = up;
        region = this.up;
        // The total width and height of the up patch set the actor's size, and the origin is then
        // re-centred on it.
        setSize(this.up.getTotalWidth(), this.up.getTotalHeight());
        super.updateOrigin();
    }

    // 设置按钮按下背景图片
    public void setDn(NinePatch down) {
        // The down patch does not resize the actor; it is stretched to the size set from the up
        // patch.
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
        // The press state is cached so draw's icon branch uses the same reading.
        pressed = mbl.isPressed();

        if (pressed) {
            region = down;
            icregion = downic;
        } else {
            region = up;
            icregion = upic;
        }
        
        // The icon's size is re-read each frame, so up and down icons may differ in size.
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
        // The patch is stretched to the actor's box. This call takes no scale or rotation, so
        // those affect only the icon.
        region.draw(batch, getX(), getY(), getWidth(), getHeight());
        if(!pressed){
            TextureRegion icr = icregion;
            // The icon is centred on the box, then moved left by half of iclf times scaleX and up
            // by half of icup times scaleY. Example: y 10, height 60, ichei 20, icup 8, scale 1
            // gives 10 − 10 + 30 + 4 = 34.
            float icx = getX() - icwid / 2 + getWidth() / 2 - iclf / 2 * getScaleX();
            float icy = getY() - ichei / 2 + getHeight() / 2;
            // The icon's origin takes the actor's anchor fractions of the icon's own size, so the
            // icon scales and rotates about its matching point.
            batch.draw(icr, icx, icy + icup / 2 * getScaleY(), icwid * anchorX, ichei * anchorY, 
                    icwid, ichei, getScaleX(), getScaleY(), getRotation());
        }else{
            TextureRegion icr = icregion;
            float icx = getX() - icwid / 2 + getWidth() / 2 - iconLeftDownX / 2 * getScaleX();
            float icy = getY() - ichei / 2 + getHeight() / 2;
            batch.draw(icr, icx, icy + icupdn / 2 * getScaleY(), icwid * anchorX, ichei * anchorY, 
                                 icwid, ichei, getScaleX(), getScaleY(), getRotation());   
        }
        // The batch colour is put back after the tinted draw so later actors are not affected.
        batch.setColor(batchColor);
    }

	@Override
	public void clicked() {
		
	}
	
	
}
