/*
 * Draws a 162x41 HUD counter: an icon on the left, a number label, and a plus icon on the right.
 * It counts gems when tp is 0 and life otherwise. Each frame act reads the live value from the
 * shared profile and moves the displayed value toward it, so changes roll up or down instead of
 * jumping. Gems move in frame-scaled steps and are printed with thousands separators. Life moves
 * its current and maximum by one per frame and is printed as current/max, after act refreshes and
 * clamps the profile values.
 */
package com.qs.music.HUD;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyTextureActor;

public class UpNumber extends Group{
	MyTextureActor biaoji;
	MyFontLabel num;
	MyTextureActor add;
	
	int tp;
	/**
	 * shown and shownMax are the values on the label; actual and actualMax are the ones last read
	 * from the profile, and act closes the gap between them.
	 */
	int shown;
	int shownMax;
	int actual;
	int actualMax;
	
	boolean changing = false;
	long now;
	
	MG3 game;
	
	//0 钻石 1 体力
	public UpNumber(int tp, int shown, int shownMax){
		game = ((MG3)Gdx.app.getApplicationListener());
		
		this.tp = tp;
		this.shown = shown;
		this.shownMax = shownMax;
		
		
		setSize(162,41);
		
		if(tp == 0){
			biaoji = new MyTextureActor(Assets.assetRegion("jiemzyP-shangf_zs_tbP"));
		}else{
			biaoji = new MyTextureActor(Assets.assetRegion("jiemzyP-shangf_tl_tbP"));
		}
		// Centres the icon in a square whose side is the group height, at the left edge, which
		// puts it at (20.5, 20.5).
		biaoji.setAnchorPosition(getHeight()/2, getHeight()/2);
		addActor(biaoji);
		
		BitmapFont font = Assets.font();
		
		if(tp == 0){
			String line = shown+"";
			
			// thousands separators
			char[] linearr= line.toCharArray();
			// A comma goes after a digit when the number of digits left after it is a positive
			// multiple of three: 1234567 gives 1,234,567. Numbers of three digits or fewer are
			// left as they are.
			if(linearr.length > 3){
				line = "";
				for(int i=0;i<linearr.length;i++){
					line+=linearr[i];
					
					if((linearr.length-i-1)%3 == 0 && (linearr.length-i-1)>0){
						line+=",";
					}
				}
			}
			
			num = new MyFontLabel(line, font);
		}else if(tp == 0){
			num = new MyFontLabel("99999+", font);	
		}else if(tp == 1){
			num = new MyFontLabel(shown+"/"+shownMax, font);
		}
		
		num.setScale(1);		
		num.setSize(100, 50);
		num.setX(28);
		num.setAnchorYPosition(getHeight()/2);
		num.setAlign(6);
		
		if(tp == 0){
			num.setColor(44f/255f, 228f/255f, 255f/255f, 1f);	
		}else{
			num.setColor(192f/255f, 78f/255f, 217f/255f, 1f);
		}
		addActor(num);
		
		if(tp == 0){
			add = new MyTextureActor(Assets.assetRegion("jiemzyP-shangf_jh_zsP"));
		}else{
			add = new MyTextureActor(Assets.assetRegion("jiemzyP-shangf_jh_tlP"));	
		}
		// Centres the plus icon half the height in from the right edge, at (141.5, 20.5).
		add.setAnchorPosition(getWidth()-getHeight()/2, getHeight()/2);
		addActor(add);
	}
	
	public void act(float delta){
		super.act(delta);
		
		if(tp == 0){
			actual = MG3.getDataAll().getDataProfile().gemNum;
			if(actual < this.shown){
				changing = false;
				
				// Each frame the step is the larger of delta*100 (at least 1) and a tenth of the gap,
				// capped at the gap so shown never passes actual. At 60 fps with a gap of 500 the
				// step is 50. Small gaps close by about 1 per frame.
				int needchange = Math.max(1, (int) ((delta*100)));
				int needchange2 = (this.shown-this.actual)/10;				
				if(needchange<needchange2){
					needchange = needchange2;
				}
				if(needchange > this.shown-this.actual){
					needchange = this.shown-this.actual;
				}
									
				this.shown-=needchange;
				
				String line = shown+"";
				char[] linearr= line.toCharArray();
				if(linearr.length > 3){
					line = "";
					for(int i=0;i<linearr.length;i++){
						line+=linearr[i];
						
						if((linearr.length-i-1)%3 == 0 && (linearr.length-i-1)>0){
							line+=",";
						}
					}
				}
				
				num.setStr(line);
			}else if(actual > this.shown){
				changing = false;
				
				int needchange = Math.max(1, (int) ((delta*100)));
				int needchange2 = (actual-this.shown)/10;				
				if(needchange<needchange2){
					needchange = needchange2;
				}
				if(needchange > actual-this.shown){
					needchange = actual-this.shown;
				}
									
				this.shown+=needchange;
				
				String line = shown+"";
				char[] linearr= line.toCharArray();
				if(linearr.length > 3){
					line = "";
					for(int i=0;i<linearr.length;i++){
						line+=linearr[i];
						
						if((linearr.length-i-1)%3 == 0 && (linearr.length-i-1)>0){
							line+=",";
						}
					}
				}
				
				num.setStr(line);
			}else if(changing == true){
				clearActions();
				changing = false;
			}
		}else if(tp == 1){
			// Runs every frame before the values are read. The clamps below write back into the
			// shared profile, so later readers see lifeMax at most 99 and lifeNum at most lifeMax.
			MG3.getDataAll().getDataProfile().refillonline();
			
			if(MG3.getDataAll().getDataProfile().lifeMax > 99){
				MG3.getDataAll().getDataProfile().lifeMax = 99;	
			}
			if(MG3.getDataAll().getDataProfile().lifeNum > MG3.getDataAll().getDataProfile().lifeMax){
				MG3.getDataAll().getDataProfile().lifeNum = MG3.getDataAll().getDataProfile().lifeMax;
			}
			actual = MG3.getDataAll().getDataProfile().lifeNum;
			actualMax = MG3.getDataAll().getDataProfile().lifeMax;
			
			// Current and maximum each move one step per frame, independently: going from 3/5
			// toward 5/8, the label shows 4/6, then 5/7, then 5/8.
			if(actual!=shown || actualMax!=shownMax){
				if(shown>actual){
					shown--;	
				}else if(shown<actual){
					shown++;
				}
				if(shownMax>actualMax){
					shownMax--;	
				}else if(shownMax<actualMax){
					shownMax++;
				}
				num.setStr(shown+"/"+shownMax);
			}
		}
	}
	
	public void update(){
		clearActions();
	}
}
