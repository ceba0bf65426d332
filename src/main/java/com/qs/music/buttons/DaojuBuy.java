/*
 * Builds a buy button of caller-given width and fixed height 35 from a nine-patch background with
 * a diamond icon, a price label and a buy graphic on top. The overlays ignore touches so input
 * reaches the background button, whose updateRe redraws them in a pressed or released style. A
 * click plays the buttonbuy sound through thiclick, which subclasses can override.
 */
package com.qs.music.buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchButton;
import com.qs.utils.MyTextureActor;

public class DaojuBuy extends Group
{
	MyNinePatchButton bk = new MyNinePatchButton(Assets.assetNinePatch("jiemzyP-daoj_gmx_waP"), Assets.assetNinePatch("jiemzyP-daoj_gmx_axP"))
	{
		@Override
		public void clicked()
		{
			thiclick();
		}

		@Override
		protected void updateRe()
		{
			super.updateRe();
			// The pressed style greys the diamond, darkens the price text and lowers each overlay
			// by one unit so the button looks pushed in.
			if(pressed)
			{
				zuanshi.setColor(0.5f,0.5f,0.5f,1);
				zuanshi.setAnchorYPosition(19.5f);
				num.setColor(0x16/255f,0.44117647f,0x7F/255f,1);
				num.setY(11);
				buy.setTextureRegion(t2);
				buy.setAnchorPosition(getWidth()/2-35, 19.5f);
			}
			else
			{
				zuanshi.setColor(1f,1f,1f,1);
				zuanshi.setAnchorYPosition(20.5f);
				num.setColor(0x2c/255f,0xe1/255f,0xfe/255f,1);
				num.setY(12);
				buy.setTextureRegion(t1);
				buy.setAnchorPosition(getWidth()/2-35, 20.5f);
			}
		}
	};
	
	MyTextureActor zuanshi;
	MyFontLabel num;
	
	TextureRegion t1,t2;
	MyTextureActor buy;
	public DaojuBuy(float width)
	{
		addActor(bk);
		bk.setSize(width, 35);
		setSize(bk.getWidth(), bk.getHeight());
		
		zuanshi = new MyTextureActor(Assets.assetRegion("jiemzyP-shangf_zs_tbP"));
		zuanshi.setAnchorPosition(getWidth()/2, 20.5f);
		zuanshi.setScale(0.8f);
		zuanshi.setTouchable(Touchable.disabled);
		addActor(zuanshi);
		
		// The price reads 999 until setprice replaces the text.
		num = new MyFontLabel("999", Assets.font());
		num.setPosition(getWidth()/2+25+5, 12);
		num.setScale(0.8f);
		num.setColor(0x2c/255f,0xe1/255f,0xfe/255f,1);
		num.setTouchable(Touchable.disabled);
		addActor(num);
		
		t1 = Assets.assetRegion("jiemzyP-daoj_gm_waP");
		t2 = Assets.assetRegion("jiemzyP-daoj_gm_axP");
		buy = new MyTextureActor(t1);
		buy.setScale(1);
		// Starts at y 22, while updateRe uses 20.5 or 19.5, so the graphic shifts once the first
		// refresh runs.
		buy.setAnchorPosition(getWidth()/2-35, 22);
		buy.setTouchable(Touchable.disabled);
		addActor(buy);
	}
	
	public void setprice(String str)
	{
		num.setStr(str);
	}
	
	protected void thiclick()
	{
		MG3.getGame().sp.playsound("buttonbuy");
	}
}
