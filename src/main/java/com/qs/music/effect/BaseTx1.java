/*
 * Base actor for a frame animation whose Animation and frame list are assigned by other code. act
 * turns the elapsed time into the current frame, and draw renders that frame with the actor's
 * tint. A negative dtime works as a start delay, and nothing is drawn while ctr is null.
 */
package com.qs.music.effect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.qs.music.MG3;
import com.qs.utils.AnchorActor;
import com.qs.utils.MyAtlasDrawer;

public class BaseTx1 extends AnchorActor{
	
	public Animation txani;
	public float dtime;
	public boolean debug=false;
	public TextureAtlas.AtlasRegion[] trs;
	public TextureAtlas.AtlasRegion ctr;
	public boolean add=false;

	@Override
	public void act(float delta) {
		dtime += delta;
	if (dtime < 0) 
			ctr = null;//停滞时间没到尚未播放时
		else
			ctr = (TextureAtlas.AtlasRegion) txani.getKeyFrame(dtime);
		super.act(delta);
	}
	
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(ctr==null)return;
		Color c = batch.getColor();
		Color col = getColor();
		float alpha = col.a;
		alpha *= parentAlpha;
		batch.setColor(col.r, col.g, col.b, alpha);
		if(add&&!MG3.getDoodle().getBad())
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		// With debug set, every frame in trs is drawn stacked at the same spot instead of only the
		// current one. Additive blending applies only when add is set and getBad() returns false.
		if(debug){
			for(int i=0;i<trs.length;i++){
				MyAtlasDrawer.drawAtlas(batch, trs[i], getX(), getY(), anchorX,
						anchorY, getWidth(),getHeight(), getScaleX(),
						getScaleY(), getRotation());
			}
		}else{
			MyAtlasDrawer.drawAtlas(batch, ctr, getX(), getY(), anchorX,
					anchorY, getWidth(),getHeight(), getScaleX(),
					getScaleY(), getRotation());
		}
			
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		batch.setColor(c);
	}
}
