/*
 * Draws a fixed 95 by 63 skip button with a skip icon, a diamond and a price of 2 over a
 * nine-patch background. Its addHandler installs a listener that tracks drag distance, so once a
 * finger slides too far the button stays unpressed even if it returns over it. A click plays the
 * buttonbuy sound through thiclick.
 */
package com.qs.music.buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyButtonListener;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchButton;
import com.qs.utils.MyTextureActor;

public class SkipButton extends Group
{
	MyNinePatchButton bk = new MyNinePatchButton(Assets.assetNinePatch("jiemzyP-daoj_tg_waP"), Assets.assetNinePatch("jiemzyP-daoj_gmx_axP"))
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
			// The pressed look swaps the skip icon, lowers each overlay by one unit and dims the
			// diamond and price.
			if(pressed)
			{
				skip.setTextureRegion(skip2);
				skip.setAnchorPosition(47.5f, 45);
				
				diam.setAnchorPosition(29, 21);
				diam.setColor(0.5f,0.5f,0.5f,1);
				
				price.setPosition(60, 13);
				price.setColor(0x16/255f,0x72/255f,0.5f,1);
				
			}
			else
			{
				skip.setTextureRegion(skip1);
				skip.setAnchorPosition(47.5f, 46);
				
				diam.setAnchorPosition(29, 22);
				diam.setColor(1,1,1,1);
				
				price.setPosition(60, 14);
				price.setColor(0x2c/255f,0xe4/255f,0xff/255f,1);
			}
		}
		
		@Override
		public void addHandler()
		{
			mbl = new MyButtonListener()
			{
				// nomove stays true only while the touch has not left a 5-unit circle around the
				// touch-down point; px and py hold that point.
				boolean nomove,over;
				float px,py;
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button)
				{
					nomove = true;
					px = x;py = y;
					return super.touchDown(event, x, y, pointer, button);
				}
				// dragging further than 5 units cancels the press
				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{
					over = isOver(event.getListenerActor(), x, y);
					// Squared distance is compared with 25 to avoid a square root: a drag of 3 and
					// 4 units gives 25 and still counts as a press, while 4 and 4 gives 32 and
					// cancels it.
					float dist = (x-px)*(x-px)+(y-py)*(y-py);
					if(dist>25)
					{
						nomove = false;
					}
					
					// nomove is never set back to true during a drag, so pressed stays false until
					// the next touchDown.
					pressed = over&&nomove;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					// Clearing nomove before the base handling means no later drag event can
					// re-press the button before a new touchDown.
					nomove = false;
					super.touchUp(event, x, y, pointer, button);
				}
			};
			this.addListener(mbl);
		}
	};
	
	TextureRegion skip1,skip2;
	MyTextureActor skip,diam;
	MyFontLabel price;
	public SkipButton()
	{
		addActor(bk);
		bk.setSize(95, 63);
		setSize(bk.getWidth(), bk.getHeight());
		
		skip1 = Assets.assetRegion("jiemzyP-xuang_tg_waP");
		skip2 = Assets.assetRegion("jiemzyP-xuang_tg_axP");
				
		skip = new MyTextureActor(skip1);
		skip.setScale(0.75f,0.75f);
		skip.setAnchorPosition(47.5f, 46);
		skip.setTouchable(Touchable.disabled);
		addActor(skip);
		
		diam = new MyTextureActor(Assets.assetRegion("jiemzyP-shangf_zs_tbP"));
		diam.setScale(0.66f);
		diam.setAnchorPosition(29, 22);
		diam.setTouchable(Touchable.disabled);
		addActor(diam);
		
		price = new MyFontLabel("2", Assets.font());
		price.setPosition(60,14);
		price.setAlign(2);
		price.setColor(0x2c/255f,0xe4/255f,0xff/255f,1);
		price.setScale(0.72f);
		price.setTouchable(Touchable.disabled);
		addActor(price);
	}
	
	protected void thiclick()
	{
		MG3.getGame().sp.playsound("buttonbuy");
	}
}
