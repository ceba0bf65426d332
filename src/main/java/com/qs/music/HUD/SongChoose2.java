/*
 * Builds a level card for stage mode. It reads the level's mode and its status for that mode, then
 * picks the background, mode icon, text colours, mission text, three star images and a skip button
 * from that status. A press on the background is tracked through songselected and ends in the
 * empty songclick hook, which callers override. act rebuilds the card when the stored status
 * differs from the cached one, so changes such as a skip appear on their own. draw skips
 * off-screen cards and dims the background while it is pressed.
 */
package com.qs.music.HUD;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.buttons.SkipButton;
import com.qs.music.data.DataMusicAll;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

import java.util.HashMap;

public class SongChoose2 extends Group {

	public DataMusicAll.EachLevel lvl;
	String name;
	MyNinePatchActor back;
	MyFontLabel numl;
	MyFontLabel namel;
	MyTextureActor line;
	MyFontLabel missl;
	MyTextureActor mode;
	MyTextureActor[] stars = new MyTextureActor[3];
	SkipButton skipb;

	String miss;
	int num;
	public int id;
	int starnum;
	int status;
	int modei; // 0,1,2

	/**
	 * Set on touchDown, cleared when the touch moves more than 5 units or on touchUp; updateRe
	 * reads it to dim the background.
	 */
	boolean songselected = false; // 点击检测

	public SongChoose2(int i) {
		super();
		id = i;
		rebuild();

	}

	public void rebuild() {
		// Removing the old children also drops the old background and its listener, so repeated
		// rebuilds do not stack touch handlers.
		clear();

		lvl = MG3.getDataAll().getDataMusicAll().lvls[id];

		// The level's 1-based mode becomes an index into both the status columns and the icon
		// choice below.
		modei = lvl.mode - 1;
		status = MG3.getDataAll().getDataMusicAll().status[id][modei];

		// Statuses 1 and 2 share the same background, and 0 and 3 each have their own.
		if (status == 0) {
			back = new MyNinePatchActor(
					Assets.assetNinePatch("jiemzyP-xuang_bj_hP"));
		} else if (status == 1) {
			back = new MyNinePatchActor(
					Assets.assetNinePatch("jiemzyP-xuang_bj_lP"));
		} else if (status == 2) {
			back = new MyNinePatchActor(
					Assets.assetNinePatch("jiemzyP-xuang_bj_lP"));
		} else if (status == 3) {
			back = new MyNinePatchActor(
					Assets.assetNinePatch("jiemzyP-xuang_bj_fP"));
		}
		back.setSize(463, 170);
		setSize(463, 170);
		addActor(back);
		
		// Only cards with a non-zero status get a listener, so status 0 cards ignore taps.
		if(status!=0){
			
			back.addListener(new InputListener() {
				
				float tx;
				float ty;

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					songselected = true;
					tx = x;
					ty = y;
					return true;
				}

				@Override
				public void touchDragged(InputEvent event, float x, float y,
						int pointer) {
					// Compares squared distance with 5 squared to avoid a square root: a drag of
					// (3,4) gives exactly 25 and keeps the press, while (4,4) gives 32 and cancels
					// it.
					if ((ty - y) * (ty - y) + (tx - x) * (tx - x) > 5 * 5) {
						songselected = false;
					}
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// A tap counts only if the press was never cancelled by dragging; the flag is
					// reset afterwards in either case.
					if (songselected) {
						songclick();
					}
					songselected = false;
				}
			});
		}
		

		// Status 0 uses one set of mode icons at full size, and every other status uses another
		// set scaled to 0.62.
		if (status == 0) {
			if (modei == 0) {
				mode = new MyTextureActor(
						Assets.assetRegion("jiemzyP-xuang_bk_aP"));
			} else if (modei == 1) {
				mode = new MyTextureActor(
						Assets.assetRegion("jiemzyP-xuang_tw_aP"));
			} else if (modei == 2) {
				mode = new MyTextureActor(
						Assets.assetRegion("jiemzyP-xuang_jd_aP"));
			}

		} else {
			if (modei == 0) {
				mode = new MyTextureActor(
						Assets.assetRegion("jiemzyP-mos_bk_anP"));
			} else if (modei == 1) {
				mode = new MyTextureActor(
						Assets.assetRegion("jiemzyP-mos_tw_anP"));
			} else if (modei == 2) {
				mode = new MyTextureActor(
						Assets.assetRegion("jiemzyP-mos_jd_anP"));
			}
			mode.setScale(0.62f);

		}
		mode.setAnchorPosition(41, 112);
		mode.setTouchable(Touchable.disabled);
		addActor(mode);

		num = 1;
		numl = new MyFontLabel("NO." + (id + 1), Assets.font());
		if (status == 0) {
			numl.setColor(146 / 255f, 152 / 255f, 162 / 255f, 1);
		} else {
			numl.setColor(1f, 1f, 1f, 1f);
		}
		numl.setPosition(87, 114);
		numl.setScale(1.36f);
		numl.setAlign(1);
		numl.setTouchable(Touchable.disabled);
		addActor(numl);

		name = lvl.levelname;
		// Uppercasing first means ".json" in any case is removed; names over 23 characters keep 20
		// and gain "...".
		name = name.toUpperCase().replace(".JSON", "");
		if (name.length() > 23) {
			name = name.substring(0, 20) + "...";
		}
		namel = new MyFontLabel(name, Assets.font());
		if (status == 0) {
			namel.setColor(146 / 255f, 152 / 255f, 162 / 255f, 1);
		} else {
			namel.setColor(1f, 1f, 1f, 1f);
		}
		namel.setPosition(87, 80);
		namel.setScale(0.8f);
		namel.setAlign(1);
		namel.setTouchable(Touchable.disabled);
		addActor(namel);

		line = new MyTextureActor(Assets.assetRegion("jiemzyP-xuang_wz_fgxP"));
		if (status == 0) {
			line.setColor(146 / 255f, 152 / 255f, 162 / 255f, 1);
		} else {
			line.setColor(1f, 1f, 1f, 1f);
		}
		line.setX(87);
		line.setAnchorYPosition(72.5f);
		line.setTouchable(Touchable.disabled);
		addActor(line);

		int missiontype = MG3.getDataAll().getDataMusicAll().lvls[id].missiontype;
		float missiontarget = MG3.getDataAll().getDataMusicAll().lvls[id].missiontarget;
		// The mission target is a float cast to int for display, so 92.5 would show as 92; mission
		// types outside 1 to 9 fall to the default text.
		switch (missiontype) {
		case 1:
			miss = "Not die to complete the song";
			break;
		case 2:
			miss = "Miss no more than "+(int)missiontarget;
			break;
		case 3:
			miss = "Great no more than "+(int)missiontarget+"%";
			break;
		case 4:
			miss = "Perfect no less than "+(int)missiontarget+"%";
			break;
		case 5:
			miss = "The overall evaluation was D";
			break;
		case 6:
			miss = "highest combos reached "+(int)missiontarget;
			break;
		case 7:
			miss = "The music reached AllCombo";
			break;
		case 8:
			miss = "Finish with HP no less than "+(int)missiontarget+"%";
			break;
		case 9:
			miss = "Full HP when finished";
			break;
		default:
			miss = "win the game";
			break;
		}
		miss = miss.toUpperCase();
		missl = new MyFontLabel(miss, Assets.font());
		if (status == 0) {// 浅灰色
			missl.setColor(76 / 255f, 87 / 255f, 104 / 255f, 1);
		} else if (status == 1) {// 白色
			missl.setColor(1, 1, 1, 1);
		} else {// 绿色
			missl.setColor(125 / 255f, 1, 85 / 255f, 1);
		}
		missl.setPosition(25, 45);
		missl.setScale(0.8f);
		missl.setAlign(1);
		missl.setTouchable(Touchable.disabled);
		addActor(missl);

		// Status 0 shows three identical grey stars; otherwise star k is lit when starnum is at
		// least k, so starnum 2 lights the first two.
		starnum = MG3.getDataAll().getDataMusicAll().star[id];
		if (status == 0) {
			stars[0] = new MyTextureActor(
					Assets.assetRegion("jiemzyP-xuang_xx_haP"));
			stars[1] = new MyTextureActor(
					Assets.assetRegion("jiemzyP-xuang_xx_haP"));
			stars[2] = new MyTextureActor(
					Assets.assetRegion("jiemzyP-xuang_xx_haP"));
		} else {
			if (starnum >= 1) {
				stars[0] = new MyTextureActor(
						Assets.assetRegion("jiemzyP-xuang_xx_lP"));
			} else {
				stars[0] = new MyTextureActor(
						Assets.assetRegion("jiemzyP-xuang_xx_aP"));
			}
			if (starnum >= 2) {
				stars[1] = new MyTextureActor(
						Assets.assetRegion("jiemzyP-xuang_xx_lP"));
			} else {
				stars[1] = new MyTextureActor(
						Assets.assetRegion("jiemzyP-xuang_xx_aP"));
			}
			if (starnum >= 3) {
				stars[2] = new MyTextureActor(
						Assets.assetRegion("jiemzyP-xuang_xx_lP"));
			} else {
				stars[2] = new MyTextureActor(
						Assets.assetRegion("jiemzyP-xuang_xx_aP"));
			}
		}
		stars[0].setAnchorPosition(312, 131);
		stars[1].setAnchorPosition(365, 131);
		stars[2].setAnchorPosition(418, 131);
		stars[0].setTouchable(Touchable.disabled);
		stars[1].setTouchable(Touchable.disabled);
		stars[2].setTouchable(Touchable.disabled);

		addActor(stars[0]);
		addActor(stars[1]);
		addActor(stars[2]);

		if (status == 0) {
			MyTextureActor shezhi = new MyTextureActor(
					Assets.assetRegion("jiemzyP-xuang_sz_tbhP"));
			shezhi.setAnchorPosition(270, 129);
			addActor(shezhi);
		}
		
		// Always created, but added only for status 1; a click runs tryskip before SkipButton's
		// own handler.
		skipb=new SkipButton() {
			@Override
			protected void thiclick() {
				tryskip();
				super.thiclick();
			}
		};
		skipb.setPosition(347, 20);
		if(status==1){
			addActor(skipb);
		}

	}
	
	protected void tryskip(){
		// Costs skipnum (2) gems, and the balance is checked first, so this never goes below zero.
		// Without enough gems, zsfrom is set to 4 before the dialog opens.
		if(MG3.getDataAll().getDataProfile().gemNum>=MG3.getDataAll().getDataShop().skipnum){
			// Logs a "Store" analytics event carrying the level id before spending the gems.
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("SkipLevel", ""+id);
			MG3.getDoodle().flurry("Store", params);
			MG3.getDataAll().getDataProfile().addGem(-MG3.getDataAll().getDataShop().skipnum);
			// If skip(id) changes status[id][modei], the next act sees the difference and rebuilds
			// this card.
			MG3.getDataAll().getDataMusicAll().skip(id);
		}else{
			MG3.getDataAll().getDataUI().zsfrom=4;
			MG3.getPanCon().showNodia(null);
		}
 	}

	@Override
	public void act(float delta) {
		// Polls the stored status each frame, the only path by which this card picks up outside
		// changes.
		if (MG3.getDataAll().getDataMusicAll().status[id][modei] != status) {
			rebuild();
		}

		super.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		// Skips drawing, and the highlight update, when the card lies above y 800 or entirely
		// below 0.
		if (getY() > 800 || getY() < -getHeight()) {
			return;
		}
		
		updateRe();

		super.draw(batch, parentAlpha);
	}

	/**
	 * Empty hook called on a completed tap; subclasses put the selection behaviour here.
	 */
	public void songclick() {

	}
	
	private void updateRe(){
		if(songselected){
			back.setColor(0.5f, 0.5f, 0.5f, 1);
		}else{
			back.setColor(1,1,1,1);
		}
	}

	/**
	 * Removes the skip button from its parent; the button is only attached for status 1.
	 */
	public void removeskip() {
		skipb.remove();
	}

}
