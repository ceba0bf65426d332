/*
 * Builds a fixed 300 by 90 purchase button showing a diamond, an x100 amount and a BUY label over
 * a nine-patch background. Only the background takes touches; while it is pressed, updateRe greys
 * all three overlays and lowers each by two units. A click plays the buttonbuy sound via thiclick,
 * which subclasses may override.
 */
package com.qs.music.buttons;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchButton;
import com.qs.utils.MyTextureActor;

public class TemaiBuy extends Group
{
	MyNinePatchButton bk = new MyNinePatchButton(Assets.assetNinePatch("quanjtyP-ann_jd_waP"), Assets.assetNinePatch("quanjtyP-ann_jd_axP"))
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
			if(pressed)
			{
				zuanshi.setColor(0.5f,0.5f,0.5f,1);
				zuanshi.setAnchorPosition(50, 48);
				
				num.setColor(0.5f,0.5f,0.5f,1);
				num.setPosition(80, 28);
				
				buy.setColor(0.5f,0.5f,0.5f,1);
				buy.setPosition(190, 28);
			}
			else
			{
				// These released positions match the constructor's, so releasing restores the
				// initial layout exactly.
				zuanshi.setColor(1,1,1,1);
				zuanshi.setAnchorPosition(50, 50);
				
				num.setColor(1,1,1,1);
				num.setPosition(80, 30);
				
				buy.setColor(1,1,1,1);
				buy.setPosition(190, 30);
			}
		}
	};
	MyTextureActor zuanshi;
	MyFontLabel num, buy;
	public TemaiBuy()
	{
		addActor(bk);
		bk.setSize(300, 90);
		setSize(bk.getWidth(), bk.getHeight());
		
		zuanshi = new MyTextureActor(Assets.assetRegion("jiemzyP-shangf_zs_tbP"));
		zuanshi.setTouchable(Touchable.disabled);
		zuanshi.setAnchorPosition(50, 50);
		addActor(zuanshi);
		
		// The amount and caption are fixed text; no setter here changes them.
		num = new MyFontLabel("x100", Assets.font());
		num.setTouchable(Touchable.disabled);
		num.setPosition(80, 30);
		// The two labels use different scales, 1.44 for the amount and 1.84 for BUY, over the same
		// font.
		num.setScale(1.44f);
		addActor(num);
		
		buy = new MyFontLabel("BUY", Assets.font());
		buy.setTouchable(Touchable.disabled);
		buy.setPosition(190, 30);
		buy.setScale(1.84f);
		addActor(buy);
	}
	
	protected void thiclick()
	{
		MG3.getGame().sp.playsound("buttonbuy");
	}
}
