/*
 * Places an icon over a nine-patch button and swaps between two regions, tr1 when released and tr2
 * when pressed, each anchored with its own vertical offset. The icon ignores touches so the button
 * receives them, and clicks go to thiclick, left empty here for subclasses to override.
 */
package com.qs.music.buttons;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.utils.MyNinePatchButton;
import com.qs.utils.MyTextureActor;

public class MG3IconButton extends Group
{
	public MyNinePatchButton bk;
	public MyTextureActor icon;
	float upof,dnof;
	TextureRegion tru,trd;
	public MG3IconButton(NinePatch normal,NinePatch press,TextureRegion tr1,TextureRegion tr2,float upof,float dnof)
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
		
		tru = tr1;
		trd = tr2;
		
		icon = new MyTextureActor(tr1);
		icon.setTouchable(Touchable.disabled);
		// Size is zero until setSize, so the icon is first anchored at (0, upof/2).
		icon.setAnchorPosition(getWidth()/2, (getHeight()+upof)/2);
		addActor(icon);
	}
	
	@Override
	public void setSize(float width, float height)
	{
		super.setSize(width, height);
		bk.setSize(width, height);
		
		icon.setAnchorPosition(getWidth()/2, (getHeight()+upof)/2);
	}
	
	protected void thiclick()
	{
		
	}
	public void thiupdatere()
	{
		// Runs before the base updateRe on every refresh; with height 80 and upof 6 the released
		// icon is anchored at y 43.
		if(bk.pressed)
		{
			icon.setTextureRegion(trd);
			icon.setAnchorPosition(getWidth()/2, (getHeight()+dnof)/2);
			
		}
		else
		{
			icon.setTextureRegion(tru);
			icon.setAnchorPosition(getWidth()/2, (getHeight()+upof)/2);
			
		}
	}
}
