/*
 * Builds the mode-selection screen: a panel and three ModeChoose2 choices start off-screen to the
 * left and slide in over half a second, an UPBuy bar sits on top, and a PanelProp opens when a
 * mode is picked. Picking a mode writes modeid and gamemode into the shared UI data. Confirming
 * the prop panel logs analytics events, fades a black overlay in, and then switches to the game
 * through SwitchScreen. The back path unwinds in order: an open managed panel first, then the prop
 * panel, and only then the UI slides out and LevelScreen is set.
 */
package com.qs.music.stages;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.HUD.ModeChoose2;
import com.qs.music.HUD.UPBuy;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.panels.PanelProp;
import com.qs.music.screens.LevelScreen;
import com.qs.music.screens.SwitchScreen;
import com.qs.music.widget.MovingBack;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class ModeChooseStage extends Stage {
	MG3 game;
	MovingBack background;
	//UI
	private MyNinePatchActor modePanel;
	ModeChoose2 modeChoiceOne;
	ModeChoose2 modeChoiceTwo;
	ModeChoose2 modeChoiceThree;
	UPBuy upBuy;
	PanelProp propPanel;
	MyTextureActor front;
	public ModeChooseStage(){
		// Fixed 480x800 virtual size; all positions below assume it.
		super(480, 800, false);
		MG3.getDoodle().showFeatureView();
		game = MG3.getGame();
		background=MovingBack.getMB();
		this.addActor(background);
		modePanel=new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-xuang_bj_tpP"));
		modePanel.setSize(480, 704);
		// Starts one panel width to the left, so the moveBy(480) in switchcontrol lands it at x=0.
		modePanel.setPosition(-480, 0);
		this.addActor(modePanel);
		// Each choice stores its own index (0, 1, 2) as modeid, which splay later pairs with
		// songid, and sets gamemode to 1 before opening the prop panel.
		modeChoiceOne = new ModeChoose2(0) {
			@Override
			public void clicked() {
				MG3.getDataAll().getDataUI().modeid=0;
				MG3.getDataAll().getDataUI().gamemode = 1;
				MG3.getGame().sp.playsound("button");
				propPanel.show();
			}
		};
		modeChoiceTwo = new ModeChoose2(1) {
			@Override
			public void clicked() {
				MG3.getDataAll().getDataUI().modeid=1;
				MG3.getDataAll().getDataUI().gamemode = 1;
				MG3.getGame().sp.playsound("button");
				propPanel.show();
			}
		};
		modeChoiceThree = new ModeChoose2(2) {
			@Override
			public void clicked() {
				MG3.getDataAll().getDataUI().modeid=2;
				MG3.getDataAll().getDataUI().gamemode = 1;
				MG3.getGame().sp.playsound("button");
				propPanel.show();
			}
		};
		// x=-470 plus the 470 slide in switchcontrol puts each choice at x=0.
		modeChoiceOne.setPosition(-470, 495);
		modeChoiceTwo.setPosition(-470, 300);
		modeChoiceThree.setPosition(-470, 105);
		this.addActor(modeChoiceOne);
		this.addActor(modeChoiceTwo);
		this.addActor(modeChoiceThree);	
		int upshow = MG3.getDataAll().getDataUI().upshow;	
		// upshow is read before switchcontrol sets it to 1, so UPBuy gets the value left by the
		// previous visit.
		upBuy = new UPBuy(upshow) {
			@Override
			public void houtui() {
				// Runs this stage's back handling before UPBuy's own back behaviour.
				backtolevel();		
				super.houtui();
			}
		};		
		this.addActor(upBuy);	
		// The choice handlers above read this field when clicked, not when created, so assigning
		// it here still works for them.
		propPanel = new PanelProp() {
			@Override
			protected void play() {
				//跳转screen
				splay();
				super.play();
			}	
			@Override
			public void hide() {
				// The feature view is closed while the prop panel is open and shown again when it
				// hides.
				MG3.getDoodle().showFeatureView();
				super.hide();
			}
			@Override
			public void show() {
				MG3.getDoodle().closeFeatureView();
				super.show();
			}
		};
		this.addActor(propPanel);
		
		// A 2x2 patch of the region is stretched to cover the screen as a fade overlay; it starts
		// fully transparent and ignores touches, so it blocks nothing until splay fades it to
		// alpha 1.
		TextureRegion bz_bs_zz=new TextureRegion(Assets.assetRegion("zairzyP-tongy_bs_zzP"),2,2,2,2);
		front=new MyTextureActor(bz_bs_zz);
		front.setTouchable(Touchable.disabled);
		front.setSize(480, 800);
		front.setColor(0, 0, 0, 0);
		this.addActor(front);
		switchcontrol();
		// A restart flag of 1 is cleared and the prop panel is reopened after the 0.5 s slide-in,
		// with stage input disabled during the wait.
		if(MG3.getDataAll().getDataUI().restart==1){
			MG3.getDataAll().getDataUI().restart=0;
			this.addAction(sequence(touchable(Touchable.disabled),
					delay(0.5f),new Action(){

						@Override
						public boolean act(float delta) {
							propPanel.show();
							return true;
						}
						
					},touchable(Touchable.enabled)
					));
		}
	}
	private void switchcontrol() {
		// Slide distances match the starting offsets of each actor.
		modePanel.addAction(moveBy(480, 0, 0.5f,Interpolation.sine));
		modeChoiceOne.addAction(moveBy(470, 0, 0.5f,Interpolation.sine));
		modeChoiceTwo.addAction(moveBy(470, 0, 0.5f,Interpolation.sine));
		modeChoiceThree.addAction(moveBy(470, 0, 0.5f,Interpolation.sine));
		upBuy.show();
		// Marks the bar as shown for the next time this stage is built.
		MG3.getDataAll().getDataUI().upshow=1;
	}

	protected void splay() {
		// The first-play event is sent only while played[songid][modeid] is 0, and firstplay then
		// records it; the start event is sent on every play. The event name is "Free" plus the
		// letter 'A'+modeid, so modeid 2 gives "FreeC" and the key "FreeC-Start" maps to the song
		// id as text.
		if(MG3.getDataAll().getDataMusicAll().played[MG3.getDataAll().getDataUI().songid][MG3.getDataAll().getDataUI().modeid]==0){
			java.util.HashMap<String, String> map =new java.util.HashMap<String, String>();
			map.put("Free"+ (char)('A'+MG3.getDataAll().getDataUI().modeid) +"-FirstPlay",""+MG3.getDataAll().getDataUI().songid);
			MG3.getDoodle().flurry("Free"+ (char)('A'+MG3.getDataAll().getDataUI().modeid), map);
			MG3.getDataAll().getDataMusicAll().firstplay(MG3.getDataAll().getDataUI().songid,MG3.getDataAll().getDataUI().modeid);
		}
		java.util.HashMap<String, String> map =new java.util.HashMap<String, String>();
		map.put("Free"+ (char)('A'+MG3.getDataAll().getDataUI().modeid) +"-Start",""+MG3.getDataAll().getDataUI().songid);
		MG3.getDoodle().flurry("Free"+ (char)('A'+MG3.getDataAll().getDataUI().modeid), map);
		front.addAction(alpha(1, 0.5f));
		// The screen change waits 0.5 s, the same time the overlay takes to reach full black.
		this.addAction(sequence(delay(0.5f),new Action(){

			@Override
			public boolean act(float delta) {
				game.setScreen(new SwitchScreen("jiemian","game"));
				return false;
			}
			
		}));
	}
	private void backtolevel() {
		// Back first closes whatever panel the panel controller reports hiding, then the prop
		// panel; leaving the screen only happens when neither was open.
		if(MG3.getPanCon().hidePanel(this)) return;
		
		if(propPanel.showing){
			propPanel.hide();
			return;
		}
		
		this.hideui();
		// The 0.5 s delay lets hideui's slide-out finish before LevelScreen replaces this stage.
		this.addAction(sequence(delay(0.5f),new Action(){

			@Override
			public boolean act(float delta) {
				game.setScreen(new LevelScreen());
				return true;
			}
			
		}));
	}
	private void hideui() {
		// Exact reverse of switchcontrol, sending each actor back to its starting offset.
		modePanel.addAction(moveBy(-480, 0, 0.5f,Interpolation.sine));
		modeChoiceOne.addAction(moveBy(-470, 0, 0.5f,Interpolation.sine));
		modeChoiceTwo.addAction(moveBy(-470, 0, 0.5f,Interpolation.sine));
		modeChoiceThree.addAction(moveBy(-470, 0, 0.5f,Interpolation.sine));		
	}
	@Override
	public boolean keyUp(int keyCode) {
		// UP and BACK both trigger the back path, and the key is still passed on to Stage.
		if (keyCode == Keys.UP){
			backtolevel();
		}else if(keyCode==Keys.BACK){
			backtolevel();
		}
		return super.keyUp(keyCode);
	}
}
