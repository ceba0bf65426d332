/*
 * Darkens an area with eight black tiles laid around a rectangular hole. setinbox splits the area
 * into three columns and three rows at the box edges. It then sizes tile i from column i%3 and row
 * i/3, and the centre tile is never added, which leaves the hole.
 */
package com.qs.music.HUD;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.qs.utils.MyTextureActor;

public class Zhezhao extends Group{
	TextureRegion np;
	TextureRegion mid;
	
	float[] xs;
	float[] ys;
	float[] ws;
	float[] hs;
	
	float inboxx;
	float inboxy;
	float inboxwid;
	float inboxhei;
	
	MyTextureActor[] zhe;
	
	public Zhezhao(TextureRegion reg){
		np = new TextureRegion(reg);
		
		// Every tile uses the 2x2 patch at offset (2, 2) of the region, tinted black.
		mid = new TextureRegion(reg,2,2,2,2);
		
		xs = new float[3];
		ys = new float[3];
		ws = new float[3];
		hs = new float[3];
		
		// 3x3 mask tiles; the centre one (index 4) stays off the stage
		zhe = new MyTextureActor[9]; 
		for(int i=0;i<9;i++){
			zhe[i] = new MyTextureActor(mid);
			zhe[i].setColor(0, 0, 0, 1);
			if(i!=4) addActor(zhe[i]);
		}
	}
	
	public void setinbox(float x,float y,float wid, float hei){
		inboxx = x;
		inboxy = y;
		inboxwid = wid;
		inboxhei = hei;
		
		xs[0] = getX();
		xs[1] = inboxx;
		xs[2] = inboxx+inboxwid;
		
		ys[0] = getY();
		ys[1] = inboxy;
		ys[2] = inboxy+inboxhei;
		
		// For a 480x800 group at the origin with a 50x60 box at (100, 200), the columns are 100,
		// 50 and 330 wide and the rows 200, 60 and 540 high.
		ws[0] = inboxx - getX();
		ws[1] = inboxwid;
		ws[2] = getWidth()-inboxwid-inboxx;
		
		hs[0] = inboxy - getY();
		hs[1] = inboxhei;
		hs[2] = getHeight()-inboxhei-inboxy;
		
		for(int i=0;i<9;i++){
			int j = i%3;
			int k = i/3;
			
			zhe[i].setPosition(xs[j], ys[k]);
			zhe[i].setSize(ws[j], hs[k]);
		}
	}
}
