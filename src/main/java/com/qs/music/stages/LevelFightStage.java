/*
 * A 480x800 scene2d stage for choosing a song from a vertical list of SongChoose2 items, with a
 * scrollbar strip on the right edge. Touch handlers on a 480x700 group drive a float scroll
 * position, songchoose. Each frame, act advances it with fling momentum and edge spring-back, then
 * lays out the items and the scrollbar thumb from it. Tapping an item stores the song and mode ids
 * in the shared UI data and opens the prop panel, whose play path runs splay to log events and
 * switch screens. While the first tutorial step is unfinished, a cover, a hand and a hint guide
 * the user to the first song and then into the panel.
 */
package com.qs.music.stages;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.HUD.SongChoose2;
import com.qs.music.HUD.UpUI;
import com.qs.music.HUD.Zhezhao;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.panels.PanelProp;
import com.qs.music.screens.MenuScreen;
import com.qs.music.screens.SwitchScreen;
import com.qs.music.widget.MovingBack;
import com.qs.utils.MyActions;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

import java.util.HashMap;

public class LevelFightStage extends Stage{
	MG3 game;
	int type;
	
	SongChoose2[] songItems;
	/**
	 * Scroll position in item units: at 0, item 0 sits at y=530, and each unit shifts every item
	 * up by 160 pixels. The valid range is 0 to songItems.length-3, and values outside it spring
	 * back after release.
	 */
	float songchoose=0;
	
	/**
	 * tdown is set by a touch on the list area (x<=460) and gdown by a touch on the scrollbar
	 * strip (x>460).
	 */
	boolean tdown=false,gdown=false;
	float touchStartY=0;
	/**
	 * fsongc holds songchoose at touch start; ttime/touchY and oldtime/oldTouchY hold the last two
	 * drag samples, which touchUp uses to estimate fling speed.
	 */
	float fsongc=0;
	float ttime=0;
	float touchY=0;
	float oldtime=0;
	float oldTouchY=0;
	/**
	 * scolling marks that a list drag happened, running means a momentum glide is active, speed is
	 * in items per second, and modo asks updatechoose to check for spring-back.
	 */
	boolean scolling=false;
	boolean running=false;
	float speed=0;
	boolean modo=false;
	MyNinePatchActor gundongc;
	MyTextureActor gundongt;
	MyTextureActor dimCover;
	UpUI upUI;
	/**
	 * Makes the tutorial panel step in act run only once.
	 */
	boolean give=true;
	
	float statetime;
	PanelProp propPanel;
	
	private Zhezhao tutorialCover;
	private MyTextureActor hand;
	MyTextureActor tutorialHint;
	
	MyTextureActor front;
	
	public LevelFightStage() {
		super(480, 800, false);
		
		addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		//adview show
		MG3.getDoodle().showFeatureView(0, 700,480,800, false);
		
		
		game=MG3.getGame();
		//type
		type=0;
		// Restores the scroll position that splay or backtomain saved.
		songchoose=MG3.getDataAll().getDataUI().idolSelect;
				
		MovingBack mb=MovingBack.getMB();
		addActor(mb);
		
		
		Group group=new Group();
		group.setSize(480, 700);
		addActor(group);
		group.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {

				// The group is 700 high, so touches above it are refused.
				if(y>700)return false;

				if(x<=460&&y<=700){
					// A touch on the list stops its glide.
					running=false;
					tdown=true;
					ttime=statetime;
					touchY=touchStartY=y;
					fsongc=songchoose;
				}else if(x>460&&y<=700){
					gdown=true;
				}
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				
				// During the tutorial, dragging is ignored so the first item stays where the cover
				// highlights it.
				if(MG3.getDataAll().getDataProfile().tutorial[0]==0){
					return;
				}
				
				if(tdown){
					
					// A drag of 160 pixels, one item height, changes songchoose by 1; dragging
					// upward raises songchoose, which moves the items up.
					float touchchange=(y-touchStartY)/160;
					songchoose=fsongc+touchchange;
					scolling=true;
					oldtime=ttime;
					oldTouchY=touchY;
					ttime=statetime;
					touchY=y;
				}
				if(gdown){
					// Clamps the finger to the track from 50 to 650 and maps it linearly, so y=650
					// gives 0 and y=50 gives length-3. With 13 items, y=350 gives r=0.5 and
					// songchoose=5.
					float translateY=650;
					if(y<50){
						translateY=50;
					}else if(y>650){
						translateY=650;
					}else{
						translateY=y;
					}
					
					float r=1.0f*(650-translateY)/600;
					songchoose=r*(songItems.length-3);
					
				}
				
				super.touchDragged(event, x, y, pointer);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				if(scolling){
					scolling=false;
					ttime=statetime;
					touchY=y;
					// Release speed comes from the last two samples in pixels per second, scaled
					// by 1/170 toward items per second. For example, 340 pixels in 0.1 s gives 20,
					// which starts a glide, since only magnitudes above 2.5 do; the speed is
					// capped at ±25.
					float s=(touchY-oldTouchY)/(ttime-oldtime);
					s/=170;
					if(s>2.5f||s<-2.5f){
						running=true;
						if(s>25){
							s=25;
						}else if(s<-25){
							s=-25;
						}
						speed=s;
					}
				}
				if(gdown){
					gdown=false;
				}
				tdown=false;
				// Lets updatechoose pull the list back if it was released out of range.
				modo=true;
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		// One item per level, each starting 470 pixels off the left edge and spaced 160 apart
		// downward from y=530; switchcontrol slides them in.
		songItems=new SongChoose2[MG3.getDataAll().getDataMusicAll().levelnums];
		for(int i=0;i<songItems.length;i++){
			songItems[i]=new SongChoose2(i){
				@Override
				public void songclick() {
					MG3.getDataAll().getDataUI().songid=id;
					// The level's mode is stored zero-based.
					MG3.getDataAll().getDataUI().modeid=lvl.mode-1;
					MG3.getDataAll().getDataUI().gamemode=0;
					
					propPanel.show();
					
					MG3.getGame().sp.playsound("button");
					super.songclick();
				}
			};
			songItems[i].setX(-470);
			songItems[i].setY(530-i*160);
			group.addActor(songItems[i]);
		}
		
		// Scrollbar track and thumb at x=470, both invisible until switchcontrol fades them in.
		gundongc=new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-xuang_gd_cP"));
		gundongc.setHeight(600);
		gundongc.setAnchorPosition(470,350);
		gundongc.setColor(1,1,1,0);
		gundongc.setTouchable(Touchable.disabled);
		group.addActor(gundongc);
		
		gundongt=new MyTextureActor(Assets.assetRegion("jiemzyP-xuang_gd_tP"));
		gundongt.setAnchorPosition(470, 100);
		gundongt.setColor(1,1,1,0);
		gundongt.setTouchable(Touchable.disabled);
		group.addActor(gundongt);
		
		dimCover=new MyTextureActor(Assets.assetRegion("jiemzyP-xuang_db_zzP"));
		dimCover.setWidth(480);
		dimCover.setPosition(0, 0);
		dimCover.setColor(1,1,1,0);
		dimCover.setTouchable(Touchable.disabled);
		addActor(dimCover);
		
		//UpUI
		int upshow=MG3.getDataAll().getDataUI().upshow;
		upUI=new UpUI(upshow){
			@Override
			public void houtui() {
				backtomain();
				super.houtui();
			}
		};
		addActor(upUI);
		
		statetime=0;

		//propPanel
		propPanel=new PanelProp(){
			@Override
			protected void play(){
				splay();
				super.play();
			}

			@Override
			public void hide() {
				//adview show
				MG3.getDoodle().showFeatureView();
				super.hide();
			}

			@Override
			public void show() {
				super.show();
				
				//adview close
				MG3.getDoodle().closeFeatureView();
				// When the panel opens for a song id below 6 and the profile holds a positive
				// item[5] count, dc2s[5].use() is called at once.
				if(MG3.getDataAll().getDataUI().songid<6&&MG3.getDataAll().getDataProfile().item[5]>0){
					dc2s[5].use();
				}
			}

		};
		addActor(propPanel);
		
		//tutorial
		if(MG3.getDataAll().getDataProfile().tutorial[0]==0){
			songchoose=0;
			tutorialCover=new Zhezhao(Assets.assetRegion("zairzyP-tongy_bs_zzP"));
			tutorialCover.setPosition(0, 0);
			tutorialCover.setSize(480, 800);
			// The +470 offsets the first item's start position, which is 470 pixels off screen, so
			// the box matches where the item ends up after sliding in.
			tutorialCover.setinbox(songItems[0].getX()+470, songItems[0].getY()+10, songItems[0].getWidth()-10, songItems[0].getHeight()-10);
			tutorialCover.setColor(0,0,0,0);
			tutorialCover.setTouchable(Touchable.childrenOnly);
			songItems[0].removeskip();
			addActor(tutorialCover);
			
			tutorialCover.addAction(sequence(delay(0.5f),Actions.alpha(0.5f, 0.5f)));
			
			hand=new MyTextureActor(Assets.assetRegion("quanjtyP-youx_jc_xsxP"));
			hand.setAnchorPosition(383,515);
			hand.setColor(1,1,1,0);
			hand.setTouchable(Touchable.disabled);
			addActor(hand);
			// The hand fades in, then loops a tap: it dips 5 pixels, shows the hint above it, and
			// after 0.3 s rises and hides the hint. The hint is created below, but actions first
			// run in act, after construction.
			hand.addAction(sequence(delay(0.5f),alpha(1f, 0.5f),forever(sequence(delay(0.6f),moveBy(0, -5),new Action(){
				@Override
				public boolean act(float delta) {
					tutorialHint.setAnchorPosition(hand.getX()+35, hand.getY()+120);
					tutorialHint.setVisible(true);
					return true;
				}
			},delay(0.3f),moveBy(0, 5),new Action(){
				@Override
				public boolean act(float delta) {
					tutorialHint.setVisible(false);
					return true;
				}
			}))));
			
			tutorialHint=new MyTextureActor(Assets.assetRegion("quanjtyP-youx_jc_xsdjP"));
			addActor(tutorialHint);
			tutorialHint.setVisible(false);
		}
		
		//front
		TextureAtlas.AtlasRegion tarcross=Assets.assetRegion("zairzyP-tongy_bs_zzP");
		// A 2x2 piece of the atlas region stretched to full screen and tinted transparent black;
		// splay fades it in to cover the screen switch.
		TextureRegion frontTR=new TextureRegion(tarcross, 2, 2, 2, 2);
		front=new MyTextureActor(frontTR);
		front.setTouchable(Touchable.disabled);
		front.setSize(480, 800);
		front.setColor(0, 0, 0, 0);
		addActor(front);
		
		switchcontrol();
		
		// After a restart request, the flag is cleared and the prop panel reopens after 0.5 s,
		// with stage touch disabled during the wait.
		if(MG3.getDataAll().getDataUI().restart==1){
			MG3.getDataAll().getDataUI().restart=0;
			addAction(sequence(touchable(Touchable.disabled),delay(.5f),new Action(){
				@Override
				public boolean act(float delta) {
					propPanel.show();
					return true;
				}
			},touchable(Touchable.enabled)));
		}

	}
	/**
	 * Back handling runs in order: an open panel in the global controller, then the prop panel,
	 * and only then leaving to the menu.
	 */
	public void tryback(){
		if(MG3.getPanCon().hidePanel(this)){
			return;
		}
		
		if(propPanel.showing){
			propPanel.hide();
			return;
		}
		
		backtomain();
	}

	
	private void switchcontrol(){
		upUI.show();
		for(int i=0;i<songItems.length;i++){
			songItems[i].addAction(Actions.moveBy(470,0,0.5f,Interpolation.sine));
		}
		dimCover.addAction(Actions.alpha(1,0.5f));
		MG3.getDataAll().getDataUI().upshow=1;
		gundongc.addAction(Actions.alpha(1,0.5f));
		gundongt.addAction(Actions.alpha(1,0.5f));
	}
	protected void splay(){

		// On the first play of this song and mode, first-play events are logged and the pair is
		// marked with firstplay. The event name letter comes from modeid: 0 gives 'A', 1 gives
		// 'B'.
		if(MG3.getDataAll().getDataMusicAll().played[MG3.getDataAll().getDataUI().songid][MG3.getDataAll().getDataUI().modeid]==0){
			HashMap<String, String> performance = new HashMap<String, String>();
			performance.put("Stage-FirstPlay", ""+MG3.getDataAll().getDataUI().songid);
			MG3.getDoodle().flurry("Stage", performance);
			
			HashMap<String, String> perfo = new HashMap<String, String>();
			perfo.put("Free"+(char)('A'+MG3.getDataAll().getDataUI().modeid)+"-FirstPlay", ""+MG3.getDataAll().getDataUI().songid);
			MG3.getDoodle().flurry("Free"+(char)('A'+MG3.getDataAll().getDataUI().modeid), perfo);
			MG3.getDataAll().getDataMusicAll().firstplay(MG3.getDataAll().getDataUI().songid, MG3.getDataAll().getDataUI().modeid);
		}
		HashMap<String, String> performance = new HashMap<String, String>();
		performance.put("Stage-Start", ""+MG3.getDataAll().getDataUI().songid);
		MG3.getDoodle().flurry("Stage", performance);
		
		HashMap<String, String> perfo = new HashMap<String, String>();
		perfo.put("Free"+(char)('A'+MG3.getDataAll().getDataUI().modeid)+"-Start", ""+MG3.getDataAll().getDataUI().songid);
		MG3.getDoodle().flurry("Free"+(char)('A'+MG3.getDataAll().getDataUI().modeid), perfo);
		
		// Saves the scroll position so the list reopens where it was.
		MG3.getDataAll().getDataUI().setIdolSelect(songchoose);
		
		front.addAction(Actions.alpha(1, 0.5f));
		
		// Playing completes tutorial step 0: Step4 is logged, the hand stops, the hint is removed
		// and the step is recorded.
		if(MG3.getDataAll().getDataProfile().tutorial[0]==0){
			HashMap<String, String> path = new HashMap<String, String>();
			path.put("GuidePath", "Step4");
			MG3.getDoodle().flurry("Guide", path);
			
			if(hand!=null){
				hand.clearActions();
			}
			
			if(tutorialHint!=null){
				tutorialHint.remove();
			}
			MG3.getDataAll().getDataProfile().addtutorial(0);
		}
		
		// The screen switch waits 0.5 s, matching the front fade.
		addAction(sequence(delay(.5f),new Action(){
			@Override
			public boolean act(float delta) {
				game.setScreen(new SwitchScreen("jiemian","game"));
				return true;
			}
		}));
	}
	/**
	 * Items slide out and widgets fade for 0.5 s; then the position is saved and the menu screen
	 * opens.
	 */
	private void backtomain(){

		hideall();
		addAction(sequence(delay(.5f),new Action(){
			@Override
			public boolean act(float delta) {
				MG3.getDataAll().getDataUI().setIdolSelect(songchoose);
				game.setScreen(new MenuScreen());
				return true;
			}
		}));
	}
	private void hideall(){
		upUI.hide();
		for(int i=0;i<songItems.length;i++){
			songItems[i].addAction(Actions.moveBy(-470,0,0.5f,Interpolation.sine));
		}
		dimCover.addAction(Actions.alpha(0,0.5f));
		gundongc.addAction(Actions.alpha(0,0.5f));
		gundongt.addAction(Actions.alpha(0,0.5f));
	}
	@Override
	public void act(float delta) {

		// statetime is advanced first because the touch handlers time-stamp drag samples with it.
		statetime+=delta;
		updatechoose(delta);
		
		// oldsc starts at -1, so the first frame only records the index without a sound. Later, a
		// sound plays when the integer part changes from an index between 0 and length-3. The
		// (int) cast truncates toward zero, so -0.5 counts as 0.
		if(oldsc!=(int)songchoose){
			if(oldsc>=0&&oldsc<=songItems.length-3){
				MG3.getGame().sp.playsound("switch");
			}
			oldsc=(int)songchoose;
		}
		
		updatesongs();
		updategdt();
		
		// Second tutorial step, once the panel is showing: the highlight box moves to the panel's
		// play area and the hand glides to (317,75) before repeating the tap loop.
		if(MG3.getDataAll().getDataProfile().tutorial[0]==0&&propPanel.showing&&give){
			HashMap<String, String> performance = new HashMap<String, String>();
			performance.put("GuidePath", "Step3");
			MG3.getDoodle().flurry("Guide", performance);
			tutorialCover.setinbox(135, 102, 213, 99);
			tutorialHint.setVisible(false);
			hand.clearActions();
			hand.addAction(sequence(MyActions.anchorTo(317, 75, 1,Interpolation.sineOut),forever(sequence(delay(0.6f),moveBy(0, -5),new Action(){
				@Override
				public boolean act(float delta) {
					tutorialHint.setAnchorPosition(hand.getX()+35, hand.getY()+120);
					tutorialHint.setVisible(true);
					return true;
				}
			},delay(0.3f),moveBy(0, 5),new Action(){
				@Override
				public boolean act(float delta) {
					tutorialHint.setVisible(false);
					return true;
				}
			})))); 
			give=false;
		}		
		super.act(delta);
	}
	private void updategdt(){
		float t;
		// Maps 0..length-3 onto thumb heights 650..50. With 13 items and songchoose 5, t=300 and
		// the thumb sits at 350.
		t=songchoose/(songItems.length-3);
		if(t<0)t=0;
		t*=600;
		if(t>600)t=600;
		gundongt.setAnchorYPosition(650-t);
	}
	private void updatechoose(float delta){
		// No automatic motion while a finger holds the list.
		if(tdown){
			return;
		}
		
		if(running){
			// The glide stops once the list leaves its range or the speed magnitude drops below
			// 0.25. Speed decays by 0.9 per frame, so the decay depends on frame rate.
			if(songchoose<0||songchoose>songItems.length-3||(speed<0.25&&speed>-0.25)){
				running=false;
			}
			songchoose+=speed*delta;
			speed*=0.9;
		}
		
		if(!running&&modo){
			if(songchoose<0){
				modo=true;
				// Springs back at 5 items per second times the overshoot, with a minimum factor of
				// 1; at -2 the list moves at 10 per second and is clamped exactly to 0.
				float f=0-songchoose;
				f=f<1?1:f;
				songchoose+=delta*f*5;
				if(songchoose>=0){
					songchoose=0;
				}
			}else if(songchoose>songItems.length-3){
				modo=true;
				float f=songchoose-(songItems.length)+3;
				f=f<1?1:f;
				songchoose-=delta*f*5;
				if(songchoose<=songItems.length-3){
					songchoose=songItems.length-3;
				}
			}else{
				modo=false;
			}
		}
		
	}
	int oldsc=-1;
	private void updatesongs(){
		// Item i gets y = 530 - i*160 + songchoose*160, so the item whose index equals songchoose
		// lands at y=530.
		float offset=songchoose*160;
		for(int i=0;i<songItems.length;i++){
			songItems[i].setY(530-i*160+offset);
		}
	}
	@Override
	public boolean keyUp(int keyCode) {
		// Both DPAD_UP and BACK go through tryback. During the tutorial they return false without
		// reaching the base handler.
		if(keyCode==Keys.DPAD_UP){
			if(MG3.getDataAll().getDataProfile().tutorial[0]==0){
				return false;
			}
			tryback();
		}else if(keyCode==Keys.BACK){
			if(MG3.getDataAll().getDataProfile().tutorial[0]==0){
				return false;
			}
			tryback();
		}
		return super.keyUp(keyCode);
	}
}
