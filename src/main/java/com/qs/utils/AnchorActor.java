/*
 * An Actor whose origin is always kept at the fractions anchorX and anchorY of its size (the
 * centre by default). The origin is recomputed whenever the size or anchor changes. The
 * setAnchor*Position methods place the actor by where its anchor should land, not by its
 * lower-left corner.
 */
package com.qs.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 具有锚点的Actor
 */
public class AnchorActor extends Actor{

    protected float    anchorX = 0.5f;
    protected float    anchorY = 0.5f;

    public AnchorActor() {
        // The size is still zero at this point, so the origin stays (0, 0) until a later resize
        // calls sizeChanged.
        updateOrigin();
    }

    public float getAnchorX() {
        return anchorX;
    }
    public float getAnchorY() {
        return anchorY;
    }
    public void setAnchor(float ax, float ay) {
        this.anchorX = ax;
        this.anchorY = ay;
        anchorChanged();
    }
    public void setAnchorX(float af) {
        this.anchorX = af;
        anchorChanged();
    }
    public void setAnchorY(float af) {
        this.anchorY = af;
        anchorChanged();
    }

    @Override
    protected void sizeChanged() {
        updateOrigin();
    }
    
    protected void anchorChanged() {
        updateOrigin();
    }
    
    
    public void updateOrigin() {
        // With a 100x40 size and the default anchors, the origin is (50, 20).
        setOrigin(getWidth() * anchorX, getHeight() * anchorY);
    }
    
    /**
     * 设置锚点位置
     * @param x
     * @param y
     */
    public void setAnchorPosition(float x, float y) {
    	// The current origin is subtracted. For example, a 100x40 actor with centred anchors and
    	// setAnchorPosition(200, 100) ends up at (150, 80). Set the size first, or the offset is
    	// zero.
    	setPosition(x - getOriginX(), y - getOriginY()); 
    }
    
    /**
     * 设置锚点位置
     * @param x
     */
    public void setAnchorXPosition(float x) {
    	setX(x - getOriginX()); 
    }
    public void setAnchorYPosition(float y) {
    	setY(y - getOriginY()); 
    }
    
    
    
}
