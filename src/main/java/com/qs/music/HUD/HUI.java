/*
 * Runs the heads-up display for a round of play: a progress marker, the running score, a health
 * bar, five item icons, a pause button, a pop-up judgement label with a combo count, and a pool of
 * floating note sprites. Callers report each hit through press, trygood or trymiss, which go
 * through perfect, great or miss to update the counters and then call updatescore to redraw and
 * animate. Score, combo and the two item counters are shared state that these methods read and
 * change. The health bar eases toward blood on its own in its act method, and updateJd moves the
 * progress marker.
 */
package com.qs.music.HUD;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyImageButton;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyNumberFontLabel;
import com.qs.utils.MyTextureActor;

import java.util.Random;

public class HUI extends Group{

	/**
	 * gnum, mnum and pnum count great, miss and perfect results; scorenum is the total that score1
	 * shows, and press also adds to it.
	 */
	public int gnum,mnum,pnum,scorenum;
	public int maxcom=0,nowcom=0;
	/**
	 * Points per hit by combo band: the first number of each pair is for a perfect, the second for
	 * a great, with bands of combo up to 20, 21 to 50, 51 to 100, and above 100.
	 */
	int ss11=20,ss12 = 16,ss21 = 32,ss22 = 30,ss31 = 46,ss32 = 40,ss41 = 50,ss42 = 45;
	/**
	 * blood is the target fraction of the 480-wide health bar; bloodnow is the shown value that
	 * HP's act moves toward it.
	 */
	public float blood=1.0f,bloodnow=1.0f;
	/**
	 * Base time in seconds for the judgement animations; the combo number fades over jig*2 = 0.6
	 * s.
	 */
	float jig = 0.3f;
	/**
	 * Indexed 1 to 5 to match the slots in cosed; index 0 is never filled.
	 */
	public MyTextureActor[] eff = new MyTextureActor[6];
	/**
	 * A ring of ten note sprites; yuefucir is the next slot to use, and a slot whose alpha is 0
	 * counts as free.
	 */
	public MyTextureActor[] yuefu;
	public int yuefucir = 0;
	/**
	 * tst is the current judgement code (1 miss, 2 great, 3 perfect) and lst the previous one, -1
	 * before the first; noteturn alternates between 1 and 0.
	 */
	int lst = -1,tst = -1,noteturn = 1;
	/**
	 * A copy of the selection handed to the constructor, so when trygood and trymiss clear an
	 * entry here the stored selection stays as chosen.
	 */
	public int[] cosed;
	
	MyTextureActor jdjt;
	MyNumberFontLabel score1;
	/**
	 * Uses left for item slot 2, starting at 3 when it is chosen; trymiss spends them.
	 */
	public int a1;
	public MyFontLabel mtg;
	/**
	 * Uses left for item slot 3, starting at 5 when it is chosen; trygood spends them.
	 */
	public int a2;	
	public MyFontLabel gtp;
	public MyTextureActor HP;
	MyTextureActor perf;
	MyNumberFontLabel cn;
	
	public HUI(int[] chosen){
		cosed = chosen.clone();
		yuefu = new MyTextureActor[10];
		this.setTransform(false);
		TextureRegion t;
		// A 2x2 piece of the texture, stretched to 480x10 and tinted black, forms the track that
		// HP is drawn over.
		MyTextureActor jd = new MyTextureActor(new TextureRegion(Assets.assetRegion("zairzyP-tongy_bs_zzP"),2,2,2,2));
		jd.setSize(480, 10);
		jd.setColor(Color.BLACK.r, Color.BLACK.g, Color.BLACK.b,1f);
		jd.setPosition(0, 725f);
		addActor(jd);
		MyNinePatchActor jdb = new MyNinePatchActor(Assets.assetNinePatch("youxtyP-shangf_jd_btP"));
		jdb.setWidth(480);
		jdb.setPosition(0, 798f);
		addActor(jdb);
		jdjt = new MyTextureActor(Assets.assetRegion("youxtyP-shangf_jd_jtP"));
		jdjt.setAnchorPosition(0, 795);
		addActor(jdjt);
		score1 = new MyNumberFontLabel();
		score1.setSize(180, 43);
		score1.setPosition(10, 744f);
		score1.setNum(0,Assets.assetRegion("youxtyP-fens_sz_0P"));
		score1.setNum(1,Assets.assetRegion("youxtyP-fens_sz_1P"));
		score1.setNum(2,Assets.assetRegion("youxtyP-fens_sz_2P"));
		score1.setNum(3,Assets.assetRegion("youxtyP-fens_sz_3P"));
		score1.setNum(4,Assets.assetRegion("youxtyP-fens_sz_4P"));
		score1.setNum(5,Assets.assetRegion("youxtyP-fens_sz_5P"));
		score1.setNum(6,Assets.assetRegion("youxtyP-fens_sz_6P"));
		score1.setNum(7,Assets.assetRegion("youxtyP-fens_sz_7P"));
		score1.setNum(8,Assets.assetRegion("youxtyP-fens_sz_8P"));
		score1.setNum(9,Assets.assetRegion("youxtyP-fens_sz_9P"));
		score1.setDot(Assets.assetRegion("youxtyP-fens_sz_dhP"));
		score1.setDisdown(5);
		score1.setAlign(4);
		score1.setstr(scorenum);
		addActor(score1);
		// Reads cosed[1] to cosed[5], so the selection needs at least six entries; the icons sit
		// at x = 198+41*i, from 239 for slot 1 to 403 for slot 5.
		for (int i=1;i<6;i++){
			if (cosed[i]==1){
				t = null;
				switch (i){
				case 1:t = Assets.assetRegion("quanjtyP-daoj_xz_5P"); break;
				case 2:t = Assets.assetRegion("quanjtyP-daoj_xz_3P"); break;
				case 3:t = Assets.assetRegion("quanjtyP-daoj_xz_2P"); break;
				case 4:t = Assets.assetRegion("quanjtyP-daoj_xz_4P"); break;
				case 5:t = Assets.assetRegion("quanjtyP-daoj_xz_6P"); break;
				}
				eff[i]=new MyTextureActor(t);
				eff[i].setScale(0.5f);
				eff[i].setAnchorPosition(198+i*41,765);
				addActor(eff[i]);
				// Only slots 2 and 3 get a counter badge; when they are not chosen, mtg and gtp
				// stay null, and trymiss and trygood reach them only after checking cosed.
				if (i==2){
					MyTextureActor mm = new MyTextureActor(Assets.assetRegion("youxtyP-daoj_sz_bjP"));
					mm.setAnchorPosition(293, 752);
					addActor(mm);
					a1 = 3;
					mtg = new MyFontLabel(""+a1, Assets.font());
					mtg.setAlign(5);
					mtg.setAnchorPosition(293, 752);
					mtg.setScale(0.5f);
					addActor(mtg);
				} else if (i==3){
					MyTextureActor mm = new MyTextureActor(Assets.assetRegion("youxtyP-daoj_sz_bjP"));
					mm.setAnchorPosition(334, 752);
					addActor(mm);
					a2 = 5;
					gtp = new MyFontLabel(""+a2, Assets.font());
					gtp.setAlign(5);
					gtp.setAnchorPosition(334, 752);
					gtp.setScale(0.5f);
					addActor(gtp);
				}
			} else {
				t = null;
				switch (i){
				case 1:t = Assets.assetRegion("quanjtyP-daoj_wx_5P"); break;
				case 2:t = Assets.assetRegion("quanjtyP-daoj_wx_3P"); break;
				case 3:t = Assets.assetRegion("quanjtyP-daoj_wx_2P"); break;
				case 4:t = Assets.assetRegion("quanjtyP-daoj_wx_4P"); break;
				case 5:t = Assets.assetRegion("quanjtyP-daoj_wx_6P"); break;
				}
				eff[i]=new MyTextureActor(t);
				eff[i].setScale(0.5f);
				eff[i].setAnchorPosition(198+i*41,765);
				addActor(eff[i]);
			}
		}
		// Health rises at 1.0 per second and falls at 0.5 per second, clamped at blood; for
		// example, a drop from 1.0 to 0.8 takes 0.4 s, and the width shrinks from 480 to 384.
		HP = new MyTextureActor(Assets.assetRegion("youxtyP-shangf_sm_jdP")){
			@Override
			public void act(float delta){
				if (bloodnow<blood){
					bloodnow+=1*delta;
					if (bloodnow>blood) 
						bloodnow=blood;
					HP.setWidth(bloodnow*480);
				} else if (bloodnow>blood){
					bloodnow-=delta*0.5;
					if (bloodnow<blood) 
						bloodnow=blood;
					HP.setWidth(bloodnow*480);
				}
				super.act(delta);
			}
		};
		HP.setWidth(blood*480);
		HP.setPosition(0, 725);
		addActor(HP);
		MyImageButton zanting = new MyImageButton(Assets.assetRegion("youxtyP-shangf_zt_anP"), 
				Assets.assetRegion("youxtyP-shangf_zt_axP"));
		zanting.setAnchorPosition(446, 765);
		// Plays the button sound, then calls zantingclick, which does nothing in this class.
		zanting.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				MG3.getGame().sp.playsound("button");
				zantingclick();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		addActor(zanting);
		perf = new MyTextureActor(Assets.assetRegion("youxtyP-lianj_wm_btP"));
		perf.setAnchorPosition(240, 670);
		// Hidden at scale 0 and alpha 0 until updatescore first animates it.
		perf.setScale(0);
		perf.setColor(1, 1, 1, 0);
		addActor(perf);
		cn = new MyNumberFontLabel();
		cn.setNum(0,Assets.assetRegion("youxtyP-lianj_sz_0P"));
		cn.setNum(1,Assets.assetRegion("youxtyP-lianj_sz_1P"));
		cn.setNum(2,Assets.assetRegion("youxtyP-lianj_sz_2P"));
		cn.setNum(3,Assets.assetRegion("youxtyP-lianj_sz_3P"));
		cn.setNum(4,Assets.assetRegion("youxtyP-lianj_sz_4P"));
		cn.setNum(5,Assets.assetRegion("youxtyP-lianj_sz_5P"));
		cn.setNum(6,Assets.assetRegion("youxtyP-lianj_sz_6P"));
		cn.setNum(7,Assets.assetRegion("youxtyP-lianj_sz_7P"));
		cn.setNum(8,Assets.assetRegion("youxtyP-lianj_sz_8P"));
		cn.setNum(9,Assets.assetRegion("youxtyP-lianj_sz_9P"));
		cn.setAnchorPosition(240, 620);
		cn.setDisdown(8);
		cn.setAlign(5);
		addActor(cn);
		cn.setColor(1, 1, 1, 0);
		// All note sprites start transparent, so every slot is free, and they ignore touches.
		for (int i=0;i<10;i++) {
			yuefu[i] = new MyTextureActor(Assets.assetRegion("youxtyP-lianj_wm_yfP"));
			yuefu[i].setColor(1, 1, 1, 0);
			yuefu[i].setTouchable(Touchable.disabled);
			addActor(yuefu[i]);
		}
	}
	
	/**
	 * Only "miss", "great" and "perfect" change the label texture and tst; any other string, such
	 * as the empty one from press, keeps both and replays the last pop. lst is compared before it
	 * is overwritten at the end.
	 */
	public void updatescore(String s){
		score1.setstr(scorenum);
		SequenceAction seac;
		if (s.equals("miss")){
			perf.clearActions();
			// A miss neither resets nor shows the combo number; cn is updated only for hits.
			perf.setTextureRegion(Assets.assetRegion("youxtyP-lianj_cg_btP"));
			perf.setAnchorPosition(240, 670);
			tst=1;
		} else if (s.equals("great")){
			perf.clearActions();
			perf.setTextureRegion(Assets.assetRegion("youxtyP-lianj_hh_btP"));
			perf.setAnchorPosition(240, 685);
			tst=2;
			cn.clearActions();
			cn.setColor(1, 1, 1, 1);
			cn.addAction(Actions.fadeOut(jig*2));
		} else if (s.equals("perfect")){
			perf.clearActions();
			perf.setTextureRegion(Assets.assetRegion("youxtyP-lianj_wm_btP"));
			perf.setAnchorPosition(240, 685);
			Random r = MG3.getRandom();
			// noteturn flips on every perfect, so notes spawn on every other one. A slot that is
			// still fading is skipped without advancing the index, so a burst gives at most two
			// notes.
			if (noteturn==1){
				if (yuefu[yuefucir].getColor().a==0f) {
					yuefu[yuefucir].setAnchorPosition(130, 685);
					yuefu[yuefucir].setColor(1, 1, 1, 1);
					yuefu[yuefucir].setRotation(0);
					// The left note drifts up to 50 units further left, the right one up to 50 to
					// the right; each turns by -10 to 10 degrees and sinks 100 units over 1 s
					// while fading out.
					float ss = r.nextFloat()*-50;
					float sr = r.nextFloat()*20-10;
					yuefu[yuefucir].addAction(Actions.parallel(
							Actions.alpha(0, 1),
							Actions.moveBy(0, -100, 1,Interpolation.swingIn),
							Actions.moveBy(ss, 0, 1),
							Actions.rotateBy(sr, 1)
							));
					yuefucir++;
					// Wraps the index to 0 to 9.
					yuefucir%=10;
				}
				if (yuefu[yuefucir].getColor().a==0f) {
					yuefu[yuefucir].setAnchorPosition(350, 685);
					yuefu[yuefucir].setColor(1, 1, 1, 1);
					yuefu[yuefucir].setRotation(0);
					float ss = r.nextFloat()*50;
					float sr = r.nextFloat()*20-10;
					yuefu[yuefucir].addAction(Actions.parallel(
							Actions.alpha(0, 1),
							Actions.moveBy(0, -100, 1,Interpolation.swingIn),
							Actions.moveBy(ss, 0, 1),
							Actions.rotateBy(sr, 1)
							));
					yuefucir++;
					yuefucir%=10;
				}
			}
			noteturn++;
			noteturn%=2;
			tst=3;
			cn.clearActions();
			cn.setColor(1, 1, 1, 1);
			cn.addAction(Actions.fadeOut(jig*2));
		}
		perf.setColor(1, 1, 1, 1);
		// A second perfect in a row pops from 0.7 to full size; any other case pops from 0.5 to
		// 0.8. With jig 0.3, it fades in over about 0.067 s, scales over 0.1 s, holds for 0.2 s
		// and fades out over 0.3 s.
		if (tst==lst&&tst==3){
			perf.setScale(0.7f);
			seac = Actions.sequence(Actions.parallel(
					Actions.alpha(1, jig/9f*2f,Interpolation.sine),
					Actions.scaleTo(1, 1, jig/6f*2f,Interpolation.sine)
					),Actions.delay(jig/3f*2f),Actions.alpha(0, jig,Interpolation.sine));
		}else {
			perf.setScale(0.5f,0.5f);
			seac = Actions.sequence(Actions.parallel(
					Actions.alpha(1, jig/9f*2f,Interpolation.sine),
					Actions.scaleTo(0.8f, 0.8f, jig/6f*2f,Interpolation.sine)
					),Actions.delay(jig/3f*2f),Actions.alpha(0, jig,Interpolation.sine));
		}
		lst = tst;
		perf.addAction(seac);
		if (!s.equals("miss")){
			cn.setstr(nowcom);
		}

	}

	/**
	 * Adds one point and replays the label without touching the hit counts or the combo.
	 */
	public void press(){
		scorenum++;
		updatescore("");
	}
	/**
	 * With slot 3 chosen and uses left, a great is raised to a perfect; spending the last use
	 * clears the slot and greys its icon, so later calls fall through to great.
	 */
	public void trygood(){
		if (cosed[3]==1&&a2>0){
			a2--;
			gtp.setStr(""+a2);
			if (a2==0) {
				cosed[3] = 0;
				eff[3].setColor(Color.GRAY);
				gtp.setColor(Color.GRAY);
			}
			perfect();
		} else great();
	}
	
	/**
	 * Returns true only when a real miss is recorded; with slot 2 chosen and uses left, the miss
	 * is counted as a great instead.
	 */
	public boolean trymiss(){
		if (cosed[2]==1&&a1>0){
			a1--;
			mtg.setStr(""+a1);
			if (a1==0) {
				cosed[2] = 0;
				eff[2].setColor(Color.GRAY);
				mtg.setColor(Color.GRAY);
			}
			great();
			return false;
		} else {
			miss();
			return true;
		}
	}

	/**
	 * Example: at the 21st hit in a row nowcom is 21, which falls in the second band, so it adds
	 * ss21 = 32.
	 */
	public void perfect(){
		nowcom++;
		if (nowcom>maxcom) maxcom=nowcom;
		if (nowcom<=20) scorenum+=ss11;
			else if (nowcom<=50) scorenum+=ss21;
				else if (nowcom<=100) scorenum+=ss31;
					else scorenum+=ss41;
		pnum++;
		updatescore("perfect");
	}

	public void great(){
		nowcom++;
		if (nowcom>maxcom) maxcom=nowcom;
		if (nowcom<=20) scorenum+=ss12;
			else if (nowcom<=50) scorenum+=ss22;
				else if (nowcom<=100) scorenum+=ss32;
					else scorenum+=ss42;
		gnum++;
		updatescore("great");
	}

	public void miss(){
		nowcom=0;
		updatescore("miss");
		mnum++;
	}
	
	/**
	 * f is the fraction of progress; f = 0.5 puts the marker at x 240.
	 */
	public void updateJd(float f){
		jdjt.setAnchorXPosition(f*480);
	}
	
	protected void zantingclick(){
	}
}
