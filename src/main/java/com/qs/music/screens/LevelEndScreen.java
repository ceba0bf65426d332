/*
 * After a round ends, this screen reads the round's counts, score, song and mode from the shared
 * data, saves the high score, and rates the score against the mode's threshold to get a ratio and
 * letter grade. From that ratio it awards experience, raises the profile level, saves it, and logs
 * a win or lose event. It then plays a timed reveal: plates, counters, captions, the combo row,
 * the score band, the grade letter, and finally three buttons that rise at 5 s. The constructor
 * must fill every field before calling init(), which reads them. Buttons and keys fade the cover
 * actor `front` back to black, then switch screens 0.5 s later.
 */
package com.qs.music.screens;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.HUD.Zhezhao;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.widget.MovingBack;
import com.qs.utils.MyActions;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyIconButton;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyNumberFontLabel;
import com.qs.utils.MyTextureActor;

import java.util.HashMap;

/**
 * Result values are read once in the constructor and baked into actors, so showing a different
 * result needs a new instance.
 */
public class LevelEndScreen extends BaseGameScreen {
	
	MyFontLabel score;
	MyTextureActor rateR;
	MyNumberFontLabel perfect,great,miss,maxcom;
	MyFontLabel condi;
	MyNinePatchActor front;
	BitmapFont font;
	MyTextureActor hand;
	Zhezhao zz;
	
	/**
	 * Letter grade from the same cutoffs that init() uses to pick the rateR texture.
	 */
	String rates="";
	int tg=0;
	float perfnum,greanum,missnum,scornum,maxcnum;
	/**
	 * Seconds since the first render; render() drives the score count-up from this.
	 */
	float rtime=0;
	float per=0;
	/**
	 * True while render() still rewrites the score text; cleared once rtime passes 4.
	 */
	boolean update=true;
	/**
	 * Count-up progress from 0 to 1, reached over the fourth second.
	 */
	float sper=0;
	
	/**
	 * Final values read from the round data; the on-screen numbers are built from these.
	 */
	int perfnumto,greanumto,missnumto,scornumto,maxcnumto;
	int lvnum,xprate;
	int finishtype;
	int get,mode;
	
	float rankr,xpto;
	int lvxp,ranks;
	String conds,songname;
	
	float hplft;
	
	AssetManager assm;
	
	public LevelEndScreen(){
		MG3.getDoodle().showFeatureView(0, 700, 480, 800, false);
		// A 480x800 stage; the coordinates below assume this size.
		stage = new Stage(480, 800, false){
			@Override
			public boolean keyUp(int keycode) {
				// Closes the small full-screen view first, if it is showing, before handling the
				// key.
				if(MG3.getDoodle().isFullScreenSmallShowing()){
					MG3.getDoodle().closeFullScreenSmall();
				}
				// UP and BACK both call fh(0), which reloads the same song's select screen.
				// Touchable gates only touch, so these keys also work during the first 6 seconds.
				if(keycode==Keys.UP){
					fh(0);
				}else if(keycode==Keys.BACK){
					fh(0);
				}
				return super.keyUp(keycode);
			}
		};
		perfnumto=MG3.getDataAll().getDataUI().perfectnum;
		greanumto=MG3.getDataAll().getDataUI().goodnum;
		missnumto=MG3.getDataAll().getDataUI().missnum;
		scornumto=MG3.getDataAll().getDataUI().score;
		maxcnumto=MG3.getDataAll().getDataUI().maxcom;
		lvnum=MG3.getDataAll().getDataUI().songid;
		// A stored choice of 0 gives an experience multiplier of 1.
		xprate=MG3.getDataAll().getDataUI().djchoose[4]+1;
		
		game=MG3.getGame();
		finishtype=MG3.getDataAll().getDataUI().success;
		
		assm=game.assetm;
		
		// Made 1-based to match the SSSA/SSSB/SSSC branches below.
		mode=MG3.getDataAll().getDataUI().modeid+1;
		songname=MG3.getDataAll().getDataMusicAll().lvls[lvnum].levelname;
		lvxp=MG3.getDataAll().getDataMusicAll().lvls[lvnum].XP;
		
		// The high score is saved before any display, so it is stored even if the player leaves at
		// once.
		MG3.getDataAll().getDataMusicAll().saveHigh(scornumto);
		
		if(mode==1){
			ranks=MG3.getDataAll().getDataMusicAll().lvls[lvnum].SSSA;
		}else if(mode==2){
			ranks=MG3.getDataAll().getDataMusicAll().lvls[lvnum].SSSB;
		}else if(mode==3){
			ranks=MG3.getDataAll().getDataMusicAll().lvls[lvnum].SSSC;
		}
		
		// Score over the mode's threshold, capped at 1. Example: 85000 over 100000 gives 0.85,
		// which falls in the "SS" band.
		rankr=scornumto*1f/ranks;
		if(rankr>1) rankr=1;
		// The cutoffs are strict, so a ratio of exactly 0.9 grades "SS", not "SSS".
		if(rankr>0.9){
			rates="SSS";
		}else if(rankr>0.8){
			rates="SS";
		}else if(rankr>0.7){
			rates="S";
		}else if(rankr>0.6){
			rates="A";
		}else if(rankr>0.5){
			rates="B";
		}else if(rankr>0.4){
			rates="C";
		}else if(rankr>0.3){
			rates="D";
		}else if(rankr>0.2){
			rates="E";
		}else{
			rates="F";
		}
		
		// Example: lvxp 100, rankr 0.85 and xprate 2 give 170 experience.
		xpto=lvxp*rankr*xprate;
		// Must run last, because init() reads rankr, xpto and the final counts set above.
		init();
	}
	
	private void init() {
		MyNinePatchActor back=new MyNinePatchActor(Assets.assetNinePatch("zairzyP-tongy_bs_zzP"));
		back.setColor(0, 0, 0, 1);
		back.setSize(480, 800);
		stage.addActor(back);
		
		MovingBack mb = MovingBack.getMB();
		stage.addActor(mb);
		
		// A 2x2 sub-region stretched to full screen and tinted half-transparent black, dimming the
		// moving background beneath it.
		TextureAtlas.AtlasRegion ins=Assets.assetRegion("zairzyP-tongy_bs_zzP");
		TextureRegion ret=new TextureRegion(ins,2,2,2,2);
		MyTextureActor jz=new MyTextureActor(ret);
		jz.setSize(480, 800);
		jz.setColor(0, 0, 0, 0.5f);
		stage.addActor(jz);
		
		//背景板
		if(rankr>0.7){
			MyTextureActor back2BK=new MyTextureActor(Assets.assetRegion("jiemzyP-jies_fg_bjxP"));
			back2BK.setAnchorPosition(240, 529);
			back2BK.setColor(1, 1, 1, 0);
			back2BK.addAction(Actions.forever(Actions.rotateBy(-90, 0.6f)));
			back2BK.addAction(Actions.sequence(Actions.delay(4), Actions.alpha(1, 0.6f, Interpolation.sine)));
			stage.addActor(back2BK);
			MyTextureActor back2FG=new MyTextureActor(Assets.assetRegion("jiemzyP-jies_fg_gyP"));
			back2FG.setAnchorPosition(240, 529);
			back2FG.setColor(1, 1, 1, 0);
			back2FG.addAction(Actions.forever(Actions.rotateBy(-90, 0.6f)));
			back2FG.addAction(Actions.sequence(Actions.delay(4), Actions.alpha(0.75f, 0.6f, Interpolation.sine)));
			stage.addActor(back2FG);
		}
		
		// Three plates under the counters pop in one after another, at 0.5, 0.7 and 0.9 s.
		MyTextureActor back1L=new MyTextureActor(Assets.assetRegion("jiemzyP-jies_jf_dbP"));
		back1L.setAnchorPosition(89, 711);
		back1L.setScale(0);
		stage.addActor(back1L);
		back1L.addAction(Actions.sequence(Actions.delay(0.5f),Actions.scaleTo(1, 1, 0.6f,Interpolation.swingOut)));
		
		MyTextureActor back2L=new MyTextureActor(Assets.assetRegion("jiemzyP-jies_jf_dbP"));
		back2L.setAnchorPosition(240, 711);
		back2L.setScale(0);
		stage.addActor(back2L);
		back2L.addAction(Actions.sequence(Actions.delay(0.7f),Actions.scaleTo(1, 1, 0.6f,Interpolation.swingOut)));
		
		MyTextureActor back3L=new MyTextureActor(Assets.assetRegion("jiemzyP-jies_jf_dbP"));
		back3L.setAnchorPosition(391, 711);
		back3L.setScale(0);
		stage.addActor(back3L);
		back3L.addAction(Actions.sequence(Actions.delay(0.9f),Actions.scaleTo(1, 1, 0.6f,Interpolation.swingOut)));
		
		//文字
		BitmapFont font=Assets.font();
		
		//perfect
		perfect=new MyNumberFontLabel();
		// Each digit 0–9 is mapped to its own region, and each counter uses its own digit set.
		perfect.setNum(0, Assets.assetRegion("jiemzyP-jies_wm_0P"));
		perfect.setNum(1, Assets.assetRegion("jiemzyP-jies_wm_1P"));
		perfect.setNum(2, Assets.assetRegion("jiemzyP-jies_wm_2P"));
		perfect.setNum(3, Assets.assetRegion("jiemzyP-jies_wm_3P"));
		perfect.setNum(4, Assets.assetRegion("jiemzyP-jies_wm_4P"));
		perfect.setNum(5, Assets.assetRegion("jiemzyP-jies_wm_5P"));
		perfect.setNum(6, Assets.assetRegion("jiemzyP-jies_wm_6P"));
		perfect.setNum(7, Assets.assetRegion("jiemzyP-jies_wm_7P"));
		perfect.setNum(8, Assets.assetRegion("jiemzyP-jies_wm_8P"));
		perfect.setNum(9, Assets.assetRegion("jiemzyP-jies_wm_9P"));
		perfect.setDisdown(8);
		perfect.setstr(perfnumto);
		perfect.setColor(1, 1, 1, 0);
		perfect.setAnchorPosition(89, 761);
		perfect.setAlign(1|4);
		// From 1.5 s the counter slides down 50 units, from 761 to 711, while it fades in, so it
		// lands on its plate.
		perfect.addAction(Actions.sequence(Actions.delay(1.5f),MyActions.anchorTo(89, 711, 0.8f, Interpolation.swingOut)));
		perfect.addAction(Actions.sequence(Actions.delay(1.5f),Actions.alpha(1, 0.8f, Interpolation.sine)));
		stage.addActor(perfect);
		
		//good
		great=new MyNumberFontLabel();
		great.setNum(0, Assets.assetRegion("jiemzyP-jies_hh_0P"));
		great.setNum(1, Assets.assetRegion("jiemzyP-jies_hh_1P"));
		great.setNum(2, Assets.assetRegion("jiemzyP-jies_hh_2P"));
		great.setNum(3, Assets.assetRegion("jiemzyP-jies_hh_3P"));
		great.setNum(4, Assets.assetRegion("jiemzyP-jies_hh_4P"));
		great.setNum(5, Assets.assetRegion("jiemzyP-jies_hh_5P"));
		great.setNum(6, Assets.assetRegion("jiemzyP-jies_hh_6P"));
		great.setNum(7, Assets.assetRegion("jiemzyP-jies_hh_7P"));
		great.setNum(8, Assets.assetRegion("jiemzyP-jies_hh_8P"));
		great.setNum(9, Assets.assetRegion("jiemzyP-jies_hh_9P"));
		great.setDisdown(8);
		great.setstr(greanumto);
		great.setColor(1, 1, 1, 0);
		great.setAnchorPosition(240, 761);
		great.setAlign(1|4);
		great.addAction(Actions.sequence(Actions.delay(1.5f),MyActions.anchorTo(240, 711, 0.8f, Interpolation.swingOut)));
		great.addAction(Actions.sequence(Actions.delay(1.5f),Actions.alpha(1, 0.8f, Interpolation.sine)));
		stage.addActor(great);
		
		//miss
		miss=new MyNumberFontLabel();
		miss.setNum(0, Assets.assetRegion("jiemzyP-jies_cg_0P"));
		miss.setNum(1, Assets.assetRegion("jiemzyP-jies_cg_1P"));
		miss.setNum(2, Assets.assetRegion("jiemzyP-jies_cg_2P"));
		miss.setNum(3, Assets.assetRegion("jiemzyP-jies_cg_3P"));
		miss.setNum(4, Assets.assetRegion("jiemzyP-jies_cg_4P"));
		miss.setNum(5, Assets.assetRegion("jiemzyP-jies_cg_5P"));
		miss.setNum(6, Assets.assetRegion("jiemzyP-jies_cg_6P"));
		miss.setNum(7, Assets.assetRegion("jiemzyP-jies_cg_7P"));
		miss.setNum(8, Assets.assetRegion("jiemzyP-jies_cg_8P"));
		miss.setNum(9, Assets.assetRegion("jiemzyP-jies_cg_9P"));
		miss.setDisdown(8);
		miss.setstr(missnumto);
		miss.setColor(1, 1, 1, 0);
		miss.setAnchorPosition(391, 761);
		miss.setAlign(1|4);
		miss.addAction(Actions.sequence(Actions.delay(1.5f),MyActions.anchorTo(391, 711, 0.8f, Interpolation.swingOut)));
		miss.addAction(Actions.sequence(Actions.delay(1.5f),Actions.alpha(1, 0.8f, Interpolation.sine)));
		stage.addActor(miss);
		
		//perfect
		MyTextureActor perc=new MyTextureActor(Assets.assetRegion("jiemzyP-jies_wm_btP"));
		// Captions under the three counters pop in at 2 s.
		perc.setAnchorPosition(89, 655);
		perc.setScale(0);
		perc.addAction(Actions.sequence(Actions.delay(2),Actions.scaleTo(1, 1, 0.6f,Interpolation.swingOut)));
		stage.addActor(perc);
		
		//Good
		MyTextureActor greac=new MyTextureActor(Assets.assetRegion("jiemzyP-jies_hh_btP"));
		greac.setAnchorPosition(240, 655);
		greac.setScale(0);
		greac.addAction(Actions.sequence(Actions.delay(2),Actions.scaleTo(1, 1, 0.6f,Interpolation.swingOut)));
		stage.addActor(greac);
		
		//Miss
		MyTextureActor missc=new MyTextureActor(Assets.assetRegion("jiemzyP-jies_cg_btP"));
		missc.setAnchorPosition(391, 655);
		missc.setScale(0);
		missc.addAction(Actions.sequence(Actions.delay(2),Actions.scaleTo(1, 1, 0.6f,Interpolation.swingOut)));
		stage.addActor(missc);
		
		//MaxCombo
		MyTextureActor combo=new MyTextureActor(Assets.assetRegion("jiemzyP-jies_zd_btP"));
		// Combo caption on the left at x 36 and number on the right at x 324 share y 313; both
		// fade in at 2.5 s.
		combo.setAnchorYPosition(313);
		combo.setX(36);
		combo.setColor(1, 1, 1, 0);
		combo.addAction(Actions.sequence(Actions.delay(2.5f),Actions.alpha(1, 0.6f, Interpolation.sine)));
		stage.addActor(combo);
		
		maxcom=new MyNumberFontLabel();
		maxcom.setNum(0, Assets.assetRegion("jiemzyP-jies_lj_0P"));
		maxcom.setNum(1, Assets.assetRegion("jiemzyP-jies_lj_1P"));
		maxcom.setNum(2, Assets.assetRegion("jiemzyP-jies_lj_2P"));
		maxcom.setNum(3, Assets.assetRegion("jiemzyP-jies_lj_3P"));
		maxcom.setNum(4, Assets.assetRegion("jiemzyP-jies_lj_4P"));
		maxcom.setNum(5, Assets.assetRegion("jiemzyP-jies_lj_5P"));
		maxcom.setNum(6, Assets.assetRegion("jiemzyP-jies_lj_6P"));
		maxcom.setNum(7, Assets.assetRegion("jiemzyP-jies_lj_7P"));
		maxcom.setNum(8, Assets.assetRegion("jiemzyP-jies_lj_8P"));
		maxcom.setNum(9, Assets.assetRegion("jiemzyP-jies_lj_9P"));
		maxcom.setstr(maxcnumto);
		maxcom.setDisdown(-2);
		maxcom.setSize(120, 40);
		maxcom.setAnchorYPosition(313);
		maxcom.setX(324);
		maxcom.setColor(1, 1, 1, 0);
		maxcom.setAlign(2|4);
		maxcom.addAction(Actions.sequence(Actions.delay(2.5f),Actions.alpha(1, 0.6f, Interpolation.sine)));
		stage.addActor(maxcom);
		
		//分隔锯齿
		MyTextureActor jc1=new MyTextureActor(Assets.assetRegion("jiemzyP-jies_zd_bxP"));
		// Both strips start a full screen-width off either side and slide 480 units in to center x
		// 240. They sit just above and below the combo row.
		jc1.setAnchorPosition(-240, 346);
		jc1.addAction(Actions.sequence(Actions.delay(2.5f),Actions.moveBy(480, 0, 0.6f, Interpolation.swingOut)));
		stage.addActor(jc1);
		MyTextureActor jc2=new MyTextureActor(Assets.assetRegion("jiemzyP-jies_zd_bxP"));
		jc2.setAnchorPosition(720, 280);
		jc2.addAction(Actions.sequence(Actions.delay(2.5f),Actions.moveBy(-480, 0, 0.6f, Interpolation.swingOut)));
		stage.addActor(jc2);
		
		//分数背景
		MyTextureActor scoreb=new MyTextureActor(Assets.assetRegion("zairzyP-tongy_hd_bjP"));
		scoreb.setSize(480, 70);
		scoreb.setAnchorPosition(240, 411);
		scoreb.setColor(0, 0, 0, 0);
		// The score band fades to half-transparent black at 3 s.
		scoreb.addAction(Actions.sequence(Actions.delay(3),Actions.alpha(0.5f, 0.5f)));
		stage.addActor(scoreb);
		
		// scornum is still 0 here, so the label starts as "0"; render() replaces the text from 3 s
		// on.
		score=new MyFontLabel(""+(int)scornum,font);
		score.setScale(2);
		score.setAlign(5);
		score.setAnchorPosition(240, 411);
		score.setColor(1, 238/255f, 44/255f, 0);
		// An alpha action with no duration makes the score appear all at once at 3 s, as the
		// count-up starts.
		score.addAction(Actions.sequence(Actions.delay(3),Actions.alpha(1)));
		score.setAlign(5);
		stage.addActor(score);
		
		//评级字母
		rateR=new MyTextureActor();
		// Same strict cutoffs as in the constructor, so the texture always matches rates.
		if(rankr>0.9){		
			rateR.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_SSSP"));
		}else if(rankr>0.8){
			rateR.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_SSP"));
		}else if(rankr>0.7){
			rateR.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_SP"));
		}else if(rankr>0.6){
			rateR.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_AP"));
		}else if(rankr>0.5){
			rateR.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_BP"));
		}else if(rankr>0.4){
			rateR.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_CP"));
		}else if(rankr>0.3){
			rateR.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_DP"));
		}else if(rankr>0.2){
			rateR.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_EP"));
		}else {
			rateR.setTextureRegion(Assets.assetRegion("jiemzyP-jies_zt_FP"));
		}
		rateR.setAnchorPosition(240, 529);
		rateR.setScale(0);
		// The grade letter pops in at 4 s, when the score count-up reaches its final value.
		rateR.addAction(Actions.sequence(Actions.delay(4), Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut)));
		stage.addActor(rateR);
		
		// A finishtype of 0 counts as a win. Event names are "Free" plus a letter from modeid (0
		// gives 'A', 1 gives 'B').
		if(finishtype==0){
			int win=MG3.getDataAll().getDataMusicAll().win[MG3.getDataAll().getDataUI().songid][MG3.getDataAll().getDataUI().modeid];
			// A zero entry for this song and mode means no earlier win is recorded. In that case
			// an extra first-win event is sent, and win() records the win before the regular win
			// event.
			if(win==0){
				HashMap map=new HashMap<>();
				map.put("Free"+(char)(MG3.getDataAll().getDataUI().modeid+'A')+"-FirstWin", ""+MG3.getDataAll().getDataUI().songid);
				MG3.getDoodle().flurry("Free"+(char)(MG3.getDataAll().getDataUI().modeid+'A'), map);
				MG3.getDataAll().getDataMusicAll().win(MG3.getDataAll().getDataUI().songid, MG3.getDataAll().getDataUI().modeid);
			}
			HashMap map=new HashMap<>();
			map.put("Free"+(char)(MG3.getDataAll().getDataUI().modeid+'A')+"-Win", ""+MG3.getDataAll().getDataUI().songid);
			MG3.getDoodle().flurry("Free"+(char)(MG3.getDataAll().getDataUI().modeid+'A'), map);
		}else{
			HashMap map=new HashMap<>();
			map.put("Free"+(char)(MG3.getDataAll().getDataUI().modeid+'A')+"-Lose", ""+MG3.getDataAll().getDataUI().songid);
			MG3.getDoodle().flurry("Free"+(char)(MG3.getDataAll().getDataUI().modeid+'A'), map);
		}
		
		// Touch stays disabled for 6 s, so the buttons, which arrive at 5 s and animate for 0.8 s,
		// cannot be tapped mid-flight. showFullScreenSmall is then called once.
		stage.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(6), Actions.touchable(Touchable.enabled), new Action() {
			
			@Override
			public boolean act(float delta) {
				MG3.getDoodle().showFullScreenSmall();
				return true;
			}
		}));
		
		//返回
		MyIconButton bmenu=new MyIconButton(Assets.assetRegion("quanjtyP-ann_ty_waP"), Assets.assetRegion("quanjtyP-ann_ty_axP"),
				Assets.assetRegion("quanjtyP-tub_xx_waP"), Assets.assetRegion("quanjtyP-tub_xx_axP")){

			@Override
			public void clicked() {
				MG3.getGame().sp.playsound("button");
				LevelEndScreen.this.cd();
				super.clicked();
			}
		};
		bmenu.setIcup(11);
		bmenu.setIcupdn(6);
		// Buttons start below the screen at y -94, rise 250 units to y 156 at 5 s, then squash and
		// stretch back to scale 1 over four 0.2 s steps.
		bmenu.setAnchorPosition(97,-94);
		bmenu.addAction(Actions.sequence(Actions.delay(5), 
				Actions.parallel(Actions.moveBy(0, 250, 0.2f, Interpolation.sine), Actions.scaleTo(0.7f, 1.3f, 0.2f,Interpolation.sine)), 
				Actions.scaleTo(1.2f, 0.8f, 0.2f, Interpolation.sine),Actions.scaleTo(0.9f, 1.1f, 0.2f, Interpolation.sine),Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sine)));
		stage.addActor(bmenu);
		
		//重来
		MyIconButton brestart=new MyIconButton(Assets.assetRegion("quanjtyP-ann_ty_waP"), Assets.assetRegion("quanjtyP-ann_ty_axP"),
				Assets.assetRegion("quanjtyP-tub_zl_waP"), Assets.assetRegion("quanjtyP-tub_zl_axP")){

			@Override
			public void clicked() {
				MG3.getGame().sp.playsound("button");
				LevelEndScreen.this.cl();
				super.clicked();
			}
		};
		brestart.setIcup(11);
		brestart.setIcupdn(6);
		brestart.setAnchorPosition(240,-94);
		brestart.addAction(Actions.sequence(Actions.delay(5), 
				Actions.parallel(Actions.moveBy(0, 250, 0.2f, Interpolation.sine), Actions.scaleTo(0.7f, 1.3f, 0.2f,Interpolation.sine)), 
				Actions.scaleTo(1.2f, 0.8f, 0.2f, Interpolation.sine),Actions.scaleTo(0.9f, 1.1f, 0.2f, Interpolation.sine),Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sine)));
		stage.addActor(brestart);
		
		//切换
		MyIconButton bnext=new MyIconButton(Assets.assetRegion("quanjtyP-ann_ty_waP"), Assets.assetRegion("quanjtyP-ann_ty_axP"),
				Assets.assetRegion("quanjtyP-tub_jx_waP"), Assets.assetRegion("quanjtyP-tub_jx_axP")) {
			
			@Override
			public void clicked() {
				MG3.getGame().sp.playsound("button");
				// Passing 1 makes fh() preselect songid + 1.
				LevelEndScreen.this.fh(1);
			}
		};
		bnext.setIcup(11);
		bnext.setIcupdn(6);
		bnext.setAnchorPosition(240+143,-94);
		bnext.addAction(Actions.sequence(Actions.delay(5), 
				Actions.parallel(Actions.moveBy(0, 250, 0.2f, Interpolation.sine), Actions.scaleTo(0.7f, 1.3f, 0.2f,Interpolation.sine)), 
				Actions.scaleTo(1.2f, 0.8f, 0.2f, Interpolation.sine),Actions.scaleTo(0.9f, 1.1f, 0.2f, Interpolation.sine),Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sine)));
		stage.addActor(bnext);
		
		//exp
		float exp = MG3.getDataAll().getDataProfile().expNum;
		float lv = MG3.getDataAll().getDataProfile().levelNum;
		
		// Experience needed for the current level; level 1 reads xps[0].
		float expmax=MG3.getDataAll().getDataProfile().xps[(int) (lv-1)]; 
		
		// Added after every other actor, so it covers them all. Touch is disabled so it never
		// blocks the buttons. It fades out over 0.5 s to reveal the screen, and cd, fh and cl fade
		// it back in.
		front = new MyNinePatchActor(Assets.assetNinePatch("zairzyP-tongy_bs_zzP"));
		front.setColor(0, 0, 0, 1);
		front.setSize(480, 800);
		front.setTouchable(Touchable.disabled);
		stage.addActor(front);
		front.addAction(Actions.fadeOut(0.5f, Interpolation.sine));
		
		// Example: exp 90, xpto 170 and expmax 100 make 260. One pass leaves 160 at level 2, and
		// the loop repeats while 160 still reaches xps[1].
		exp+=xpto;
		while(exp>=expmax){
			exp-=expmax;
			lv++;
			expmax=MG3.getDataAll().getDataProfile().xps[(int) (lv-1)]; 
		}
		
		MG3.getDataAll().getDataProfile().expNum = exp;
		MG3.getDataAll().getDataProfile().levelNum = (int) lv;
				
		// Level and experience are saved at once, before the player can leave.
		MG3.getDataAll().getDataProfile().saveLV();
	}
	
	/**
	 * Fades the cover to black, then opens MenuScreen after 0.5 s, matching the fade, so the
	 * switch happens on a black screen.
	 */
	protected void cd() {
		front.addAction(Actions.fadeIn(0.5f, Interpolation.sine));
		stage.addAction(Actions.sequence(Actions.delay(0.5f),new Action() {
			
			@Override
			public boolean act(float delta) {
				game.setScreen(new MenuScreen());
				return true;
			}
		}));
	}

	/**
	 * tg is kept in the field because the delayed action reads it 0.5 s later. gamemode 0 sets
	 * idolSelect and opens LevelFightScreen; gamemode 1 sets freeSelect and opens LevelScreen. For
	 * any other gamemode the action ends with no screen change.
	 */
	protected void fh(int tg) {
		this.tg=tg;
		front.addAction(Actions.fadeIn(0.5f, Interpolation.sine));
		stage.addAction(Actions.sequence(Actions.delay(0.5f),new Action() {
			
			@Override
			public boolean act(float delta) {
				if(MG3.getDataAll().getDataUI().gamemode==0){
					MG3.getDataAll().getDataUI().idolSelect = MG3.getDataAll().getDataUI().songid+LevelEndScreen.this.tg;
					game.setScreen(new LevelFightScreen());
				}else if(MG3.getDataAll().getDataUI().gamemode==1){
					MG3.getDataAll().getDataUI().freeSelect = MG3.getDataAll().getDataUI().songid+LevelEndScreen.this.tg;
					game.setScreen(new LevelScreen());
				}
				return true;
			}
		}));
	}
	
	/**
	 * Sets restart to 1 before the fade and preselects the same song. gamemode 1 goes to
	 * ModeChooseScreen instead of LevelScreen.
	 */
	protected void cl() {
		front.addAction(Actions.fadeIn(0.5f, Interpolation.sine));
		MG3.getDataAll().getDataUI().restart=1;
		stage.addAction(Actions.sequence(Actions.delay(0.5f),new Action() {
			
			@Override
			public boolean act(float delta) {
				if(MG3.getDataAll().getDataUI().gamemode==0){
					MG3.getDataAll().getDataUI().idolSelect = MG3.getDataAll().getDataUI().songid;
					game.setScreen(new LevelFightScreen());
				}else if(MG3.getDataAll().getDataUI().gamemode==1){
					MG3.getDataAll().getDataUI().freeSelect = MG3.getDataAll().getDataUI().songid;
					game.setScreen(new ModeChooseScreen());
				}
				return true;
			}
		}));
	}

	/**
	 * Counts the score up from 0 to its final value between 3 and 4 seconds after the first frame.
	 */
	@Override
	public void render(float delta) {
		rtime+=delta;
		if(update&&rtime>3){
			// Example: at rtime 3.5, sper is 0.5, so half the final score is shown.
			sper=rtime-3;
			if(sper>1) sper=1;
			
			scornum=scornumto*sper;
			String me=""+(int)scornum;
			char[] cs=me.toCharArray();
			// group digits in threes with commas
			if(cs.length>3){
				me="";
				for(int i=0;i<cs.length;i++){
					me+=cs[i];
					if((cs.length-i-1)%3==0&&cs.length-i-1>0){
						me+=",";
					}
				}
			}
			score.setStr(me);
		}
		// Cleared only after the block above has run on this frame with sper clamped to 1, so the
		// full score is always written last.
		if(rtime>4&&update){
			update=false;
		}
		
		
		super.render(delta);
	}

}
