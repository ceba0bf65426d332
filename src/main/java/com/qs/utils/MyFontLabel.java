/*
 * A text actor that measures its string at the actor's scale and draws it in one of nine positions
 * inside its box. Both cacuSize and draw apply the actor's scale, and in draw also its colour, to
 * the shared BitmapFont, then put the font's scale back. Every scale setter and setStr triggers a
 * re-measure.
 */
package com.qs.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 好用的label：居中显示、设置锚点、
 */
public class MyFontLabel extends AnchorActor{
	BitmapFont font;
	String text;
	float strwid;
	public float strhei;
	public MyFontLabel(String text,BitmapFont font){
		this.text = text;
		this.font = font;
		// The box starts at 0x0, so callers must set a size for centre and right alignment to have
		// any room.
		setSize(0, 0);
		cacuSize();
	}
	private void cacuSize() {
		if(text == null){
			strwid = 0;
			strhei = 0;
			return;
		}
		float fontScaleX = font.getScaleX();
		float fontScaleY = font.getScaleY();
		// The font's own scale is saved, the text is measured at the actor's scale, and the saved
		// scale is restored at the end.
		font.setScale(getScaleX(), getScaleY());
		
		BitmapFont.TextBounds bounds = font.getWrappedBounds(text, 0);
		strwid = bounds.width;
		
		strhei = bounds.height;
		font.setScale(fontScaleX, fontScaleY);
	}
	@Override
	public void setScale(float scale) {
		super.setScale(scale);
		cacuSize();
	}
	@Override
	public void setScale(float scaleX, float scaleY) {
		super.setScale(scaleX, scaleY);
		cacuSize();
	}
	@Override
	public void setScaleX(float scaleX) {
		super.setScaleX(scaleX);
		cacuSize();
	}
	@Override
	public void setScaleY(float scaleY) {
		super.setScaleY(scaleY);
		cacuSize();
	}
	public void setStr(String str){
		this.text = str;
		cacuSize();
	}
	int laywid;
	int layhei;
	/**
	 * Codes 1–3, 4–6 and 7–9 set the vertical slot layhei to 0, 1 or 2. Within each group, the
	 * horizontal slot laywid is left, centre or right. For example, 6 means right and middle. Any
	 * other code keeps the previous setting, which starts as 0, 0.
	 */
	public void setAlign(int align){
		switch(align){
		case 1:
			laywid = 0;
			layhei = 0;
			break;
		case 2:
			laywid = 1;
			layhei = 0;
			break;
		case 3:
			laywid = 2;
			layhei = 0;
			break;
		case 4:
			laywid = 0;
			layhei = 1;
			break;
		case 5:
			laywid = 1;
			layhei = 1;
			break;
		case 6:
			laywid = 2;
			layhei = 1;
			break;
		case 7:
			laywid = 0;
			layhei = 2;
			break;
		case 8:
			laywid = 1;
			layhei = 2;
			break;
		case 9:
			laywid = 2;
			layhei = 2;
			break;
		default:
			break;
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Null or empty text draws nothing and leaves the font untouched.
		if(text == null || text.equals("")) return;
		float fontScaleX = font.getScaleX();
		float fontScaleY = font.getScaleY();
		Color oldcolor = font.getColor();
		Color color = getColor();
		// Multiplying by parentAlpha lets a fading parent fade the text too.
		font.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		font.setScale(getScaleX(), getScaleY());
		float actx;
		if(laywid == 0) actx = getX();
		else if(laywid == 1) actx = getX() + getWidth() / 2f;
		else actx = getX() + getWidth();
		float acty;
		// drawMultiLine takes y as the top of the text, so strhei is added. Slot 0 puts the text's
		// bottom on getY, slot 2 puts its top on the box top, and slot 1 centres it. Example: y
		// 110, height 35, strhei 20 gives 110 + 20 + 17.5 − 10 = 137.5.
		if(layhei == 0) acty = getY() + strhei;
		else if(layhei == 1) acty = getY() + strhei + getHeight() / 2f - strhei / 2f;
		else acty = getY() + strhei + getHeight() - strhei;
		if(laywid == 0)
			font.drawMultiLine(batch, this.text, actx, acty,
					0, BitmapFont.HAlignment.LEFT); 
		else if(laywid == 1)
			font.drawMultiLine(batch, this.text, actx, acty,
					0, BitmapFont.HAlignment.CENTER); 
		else
			font.drawMultiLine(batch, this.text, actx, acty,
					0, BitmapFont.HAlignment.RIGHT); 
		font.setScale(fontScaleX, fontScaleY);
		font.setColor(oldcolor);
	}
}
