/*
 * Draws a single texture region at the actor's position, size, scale and rotation, tinted with the
 * actor's colour times the parent alpha. Atlas regions go through MyAtlasDrawer with the anchor
 * values, while plain regions use the batch's own transformed draw around the actor origin.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyTextureActor extends AnchorActor {
	protected TextureRegion region;

	float leftUv ,rightUv ,topUv,bottomUv; 
	
	/**
	 * Leaves region null, so draw does nothing until setTextureRegion is called.
	 */
	public MyTextureActor() {
	}

	public MyTextureActor(Texture texture) {
		this(new TextureRegion(texture));
	}

	public MyTextureActor(TextureRegion textureRegion) {
		leftUv = 0f;
		rightUv = 1f;
		topUv = 1f;
		bottomUv = 0f;
		setTextureRegion(textureRegion);
	}

	/**
	 * Atlas regions are sized by their original, unstripped dimensions rather than the packed
	 * region size; a null region keeps the old size.
	 */
	public void setTextureRegion(TextureRegion newRegion){
		region = newRegion;
		if(region != null){
			if(region instanceof AtlasRegion){
				setSize(((AtlasRegion)region).originalWidth, ((AtlasRegion)region).originalHeight);
			}else{
				setSize(region.getRegionWidth(), region.getRegionHeight());
			}
		}
	}
	
	public TextureRegion getRegion(){
		return region;
	}
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		if (region == null) {
			return;
		}
		Color temp = spriteBatch.getColor();

		Color colorTmp = this.getColor();
		float realParentAlpha = colorTmp.a * parentAlpha;

		spriteBatch.setColor(colorTmp.r, colorTmp.g, colorTmp.b, realParentAlpha);

		if (region instanceof AtlasRegion) {
			MyAtlasDrawer.drawAtlas(spriteBatch, (AtlasRegion) region, getX(), getY(), anchorX, anchorY,
					getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		}else{
			spriteBatch.draw(region, getX(), getY(),
					getOriginX(), getOriginY(), getWidth(), getHeight(),
					getScaleX(), getScaleY(), getRotation());
		}
		spriteBatch.setColor(temp);
	}

}
