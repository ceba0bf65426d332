/*
 * Renders a non-negative integer with one atlas region per digit and an optional separator glyph
 * between groups of three. setNum and setDot supply glyphs, setstr builds the ordered glyph list
 * and its total width, and draw lays the list out from the right edge, overlapping neighbours by
 * disdown.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

import java.util.ArrayList;

public class MyNumberFontLabel extends AnchorActor {
	AtlasRegion[] num = new AtlasRegion[10];
	int numcount = 0;
	boolean usedot = false;
	AtlasRegion dotre = null;
	int nom = -1;
	ArrayList<AtlasRegion> numss = new ArrayList<AtlasRegion>();
	float disdown = 0;

	float numwid;
	float maxhei;
	int laywid;
	int layhei;

	public MyNumberFontLabel() {
		setSize(0, 0);
	}

	/**
	 * numcount counts filled slots, so replacing a digit leaves it unchanged; maxhei only grows.
	 */
	public void setNum(int i, AtlasRegion region) {
		if (num[i] != null) {
			numcount--;
		}
		if (region != null) {
			numcount++;
		}
		num[i] = region;
		if (region != null && maxhei < region.getRegionHeight()) {
			maxhei = num[i].getRegionHeight();
		}
	}

	public void setDot(AtlasRegion region) {
		this.dotre = region;
		this.usedot = true;
	}

	public void setstr(int m) {
		this.nom = m;
		numss.clear();
		if (m == 0) {
			numwid = num[0].getRegionWidth();
			numss.add(num[0]);
		} else {
			numwid = 0;
			int n = m;
			while (n > 0) {
				int c = n % 10;
				numwid += num[c].getRegionWidth();
				n = n / 10;
				numss.add(0, num[c]);
			}
			numwid = numwid - disdown * (numss.size() - 1);

			if (usedot) {
				String string = String.valueOf(m);
				int dotnum = (string.length() - 1) / 3;
				numwid += dotnum * dotre.getRegionWidth();
				// For 1234567 (two separators) p takes 4 then 1, giving 1 dot 2 3 4 dot 5 6 7;
				// working right to left keeps earlier indices valid.
				for (int p = string.length() - 3; p > 0; p = p - 3) {
					numss.add(p, dotre);
				}
				numwid = numwid - dotnum * disdown;
			}
		}
	}

	public void setDisdown(float disdown) {
		this.disdown = disdown;
	}

	/**
	 * Maps align 1 to 9 onto a column and row of 0 to 2; 5 gives 1 and 1, centring both ways,
	 * while 1 keeps bottom-left.
	 */
	public void setAlign(int align) {
		align -= 1;
		laywid = align % 3;
		layhei = align / 3;
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		// Nothing is drawn until all ten digits are set and a non-negative number is stored.
		if (numcount < 10) {
			return;
		}
		if (nom < 0) {
			return;
		}
		Color temp = spriteBatch.getColor();
		Color colorTmp = this.getColor();
		spriteBatch.setColor(colorTmp.r, colorTmp.g, colorTmp.b, colorTmp.a
				* parentAlpha);
		float x = getX() + numwid + laywid * (getWidth() - numwid) / 2;
		float y = getY() + layhei * (getHeight() - maxhei) / 2;
		for (int n = numss.size() - 1; n >= 0; n--) {
			x -= numss.get(n).getRegionWidth();
			if (n != numss.size() - 1) {
				x += disdown;
			}
			AtlasRegion tmpp = this.numss.get(n) ;
			MyAtlasDrawer.drawAtlas(spriteBatch, tmpp, x, y, anchorX, anchorY, tmpp.originalWidth, 
					tmpp.originalHeight, getScaleX(), getScaleY(), getRotation());
		}
		spriteBatch.setColor(temp);
	}
}
