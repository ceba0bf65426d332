/*
 * Combines a nine-patch button with a text label centred on it; while the button is held the label
 * is greyed and placed with the dnof offset instead of upof. Resizing goes through setSize so the
 * background and label stay in step.
 */
package com.qs.music.buttons;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchButton;

public class MG3FontButton extends Group
{
	public MyNinePatchButton bk;
	public MyFontLabel num;
	float upof,dnof;
	public MG3FontButton(NinePatch normal,NinePatch press,BitmapFont font,String str,float scale,float upof,float dnof)
	{
		this.upof = upof;
		this.dnof = dnof;
		bk = new MyNinePatchButton(normal, press)
		{
			@Override
			public void clicked()
			{
				thiclick();
			}
			@Override
			protected void updateRe()
			{
				thiupdatere();
				super.updateRe();
			}
		};
		addActor(bk);
		
		num = new MyFontLabel(str, font);
		num.setAlign(5);
		num.setScale(scale);
		// The group size is still zero here, so the label sits at (0, upof/2) until setSize is
		// called.
		num.setPosition(getWidth()/2, (getHeight()+upof)/2);
		addActor(num);
	}
	
	@Override
	public void setSize(float width, float height)
	{
		super.setSize(width, height);
		bk.setSize(width, height);
		
		num.setPosition(getWidth()/2, (getHeight()+upof)/2);
	}
	
	protected void thiclick()
	{
		
	}
	public void thiupdatere()
	{
		if(bk.pressed)
		{
			num.setColor(0.5f,0.5f,0.5f,1);
			// The label y is half of height plus offset: with height 60 and dnof -4 it lands at
			// 28.
			num.setPosition(getWidth()/2, (getHeight()+dnof)/2);
			
		}
		else
		{
			num.setColor(1,1,1,1);
			num.setPosition(getWidth()/2, (getHeight()+upof)/2);
			
		}
	}
}
