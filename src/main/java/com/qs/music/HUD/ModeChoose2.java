/*
 * Builds a 468x190 card for one play mode of the song whose id is in the UI data. The card shows
 * that mode's high score as a fraction of the mode's reference score. That fraction picks the
 * background patch and a letter-grade badge, and the score is printed with thousands separators. A
 * button listener's pressed flag dims the background on every draw.
 */
package com.qs.music.HUD;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.data.DataMusicAll;
import com.qs.utils.Clickable;
import com.qs.utils.MyButtonListener;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class ModeChoose2 extends Group implements Clickable{
	/**
	 * Read when the object is built, before the constructor body, so the card keeps the song
	 * chosen at that moment.
	 */
	int id = MG3.getDataAll().getDataUI().songid;
	int modei,status,score;
	DataMusicAll.EachLevel lvl;
	int SSS;
	float rate;
	MyNinePatchActor back;
	MyTextureActor modet;
	MyTextureActor ratere;
	MyTextureActor ks;
	MyButtonListener mbl;

	public ModeChoose2(int i){
		modei = i;
		status = MG3.getDataAll().getDataMusicAll().status[id][modei];
		score  = MG3.getDataAll().getDataMusicAll().highscore[id][modei];
		lvl = MG3.getDataAll().getDataMusicAll().lvls[id];
		// Modes 0 and 1 use SSSA and SSSB; any other value uses SSSC.
		if (i==0) SSS = lvl.SSSA;
		else if (i==1) SSS = lvl.SSSB;
		else SSS = lvl.SSSC;
		// For example, score 7200 against SSS 9000 gives 0.8.
		rate = score*1f/SSS;
		if (rate<0){
				back=new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-xuang_bj_hP"));
		} else if (rate<0.7){
				back=new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-xuang_bj_lP"));
		} else {
				back=new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-xuang_bj_fP"));
		}
		back.setSize(468, 190);
		this.setSize(468, 190);
		addActor(back);

		// Modes 0, 1 and 2 each get their own icon.
		if (i==0) modet = new MyTextureActor(Assets.assetRegion("jiemzyP-mos_bk_anP"));
		else if (i==1) modet = new MyTextureActor(Assets.assetRegion("jiemzyP-mos_tw_anP"));
		else if (i==2) modet = new MyTextureActor(Assets.assetRegion("jiemzyP-mos_jd_anP"));
		modet.setAnchorPosition(61, 99);
		addActor(modet);
		ratere = new MyTextureActor();
		// The thresholds are strict: a rate of exactly 0.8 fails rate>0.8 and gets S, not SS.
		if (rate>0.9){
			ratere.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_SSSP"));
		} else if (rate>0.8){
			ratere.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_SSP"));
		} else if (rate>0.7){
			ratere.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_SP"));
		} else if (rate>0.6){
			ratere.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_AP"));
		} else if (rate>0.5){
			ratere.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_BP"));
		} else if (rate>0.4){
			ratere.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_CP"));
		} else if (rate>0.3){
			ratere.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_DP"));
		} else if (rate>0.2){
			ratere.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_EP"));
		} else {
			ratere.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_FP"));
		};
		// Shows the badge at half its texture size.
		ratere.setSize(ratere.getWidth()/2, ratere.getHeight()/2);
		ratere.setAnchorPosition(330, 140);
		ratere.setTouchable(Touchable.disabled);
		addActor(ratere);
		// A rate of 0.1 or less shows no grade, so F appears only for rates above 0.1 and up to
		// 0.2.
		if (rate<=0.1) ratere.remove();
		ks = new MyTextureActor(Assets.assetRegion("jiemzyP-mos_ks_tbP"));
		ks.setAnchorPosition(425, 95);
		addActor(ks);
		MyFontLabel mfl1 = new MyFontLabel("SCORE",Assets.font());
		mfl1.setSize(100, 30);
		mfl1.setColor(1, 0xee/255f, 0x2c/255f, 1);
		mfl1.setAlign(4);
		mfl1.setScale(1.32f);
		mfl1.setPosition(131, 60);
		addActor(mfl1);
		// insert thousands separators
		String notxt = "" + score;
		char[] cnt = notxt.toCharArray();
		if (cnt.length>3){
			notxt ="";
			// A comma follows each digit that has a nonzero multiple of three digits after it:
			// 1234567 becomes "1,234,567", and scores of three digits or fewer stay as they are.
			for (int m=0;m<cnt.length;m++){
				notxt = notxt+cnt[m];
				if ((cnt.length-m-1)%3==0&&cnt.length-m-1>0) notxt = notxt+",";
			}
		}
		MyFontLabel mfl2 = new MyFontLabel(notxt,Assets.font());
		mfl2.setSize(200, 30);
		mfl2.setColor(1, 0xee/255f, 0x2c/255f, 1);
		mfl2.setAlign(6);
		mfl2.setPosition(200, 60);
		mfl2.setScale(1.08f);
		addActor(mfl2);
		MyTextureActor fgx = new MyTextureActor(Assets.assetRegion("jiemzyP-xuang_wz_fgxP"));
		fgx.setX(131);
		fgx.setAnchorYPosition(100);
		addActor(fgx);
		mfl1 = new MyFontLabel("RECORD",Assets.font());
		mfl1.setSize(100, 30);
		mfl1.setAlign(4);
		mfl1.setScale(1.32f);
		mfl1.setPosition(131, 110);
		addActor(mfl1);
		mbl = new MyButtonListener();
		addListener(mbl);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		updateRe();
		super.draw(batch, parentAlpha);
	}
	
	private void updateRe(){
		if (mbl.pressed) back.setColor(0.5f, 0.5f, 0.5f,1);
		else back.setColor(1, 1, 1,1);
	}
	@Override
	public void clicked() {
	}

}
