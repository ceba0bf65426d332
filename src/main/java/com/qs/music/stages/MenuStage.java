/*
 * Builds the 480x800 main menu: a dark backdrop, a scrolling background, a fading title, three
 * wide mode buttons, three round icon buttons, an optional limited-offer button with a countdown,
 * and a first-run tutorial overlay. Every button is created off-screen, and swithcontrol, called
 * at the end of init, has ShowAll slide them into place. ModeSelect has hideAll send them away,
 * then swaps the screen half a second later. The back and up keys either close another open panel
 * or toggle the exit panel.
 */
package com.qs.music.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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
import com.qs.music.buttons.MG3FontButton;
import com.qs.music.panels.PanelExit2;
import com.qs.music.screens.LevelFightScreen;
import com.qs.music.screens.LevelScreen;
import com.qs.music.widget.MovingBack;
import com.qs.music.widget.TitleGroup;
import com.qs.utils.MyActions;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyImageButton;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

import java.util.HashMap;

public class MenuStage extends Stage {
	int from = 0;
	int buttonwid, buttonhei;
	int freex, freey, morex, morey, playx, playy;
	int settx, setty, ratex, ratey, dailx, daily;
	int titlex, titley;
	MG3FontButton start, free, moregame;
	MyTextureActor front, hand;
	MyImageButton xianshi, liwu, shezhi, fankui;
	MyFontLabel timedown;
	long timepast;
	long timeleft;
	long nowtime;
	MyTextureActor clickHint;
	PanelExit2 exitPanel;
	TitleGroup titleGroup;
	Zhezhao mask;
	MG3 game;

	public MenuStage() {
		// Fixed 480x800 virtual stage without aspect-ratio keeping; every coordinate below is in
		// these units.
		super(480, 800, false);
		MG3.getDoodle().closeFeatureView();
		game = MG3.getGame();
		init();
	}

	private void init() {
		// Must run before any actor is built, because every position below reads these fields and
		// they are zero until set.
		initLayout();
		MyNinePatchActor back = new MyNinePatchActor(Assets
				.assetNinePatch("zairzyP-tongy_bs_zzP"));
		back.setColor(0, 0, 0, 1);
		back.setSize(480, 800);
		addActor(back);
		addActor(MovingBack.getMB());
		titleGroup = new TitleGroup();
		titleGroup.setPosition(10, 455);
		titleGroup.setColor(1, 1, 1, 0);
		addActor(titleGroup);
		
		start = new MG3FontButton(Assets.assetNinePatch("quanjtyP-ann_jd_waP"),
				Assets.assetNinePatch("quanjtyP-ann_jd_axP"), Assets.font(),
				"STAGE MODE", 1.88f, 11, 6) {
			@Override
			protected void thiclick() {
				ModeSelect(0);

				MG3.getGame().sp
				.playsound("button");
			}
		};
		start.setSize(buttonwid, buttonhei);
		// Starts at x = 240 + 450 - 168 = 522, past the right edge; ShowAll's moveBy(-450) brings
		// it to 72, centring the 336-wide button on x = 240.
		start.setPosition(playx + 450 - buttonwid / 2, playy - buttonhei / 2);
		addActor(start);

		// Free play opens at level 5; below that a grey, touch-disabled button is built, so its
		// click handler cannot be reached by touch.
		if (MG3.getDataAll().getDataProfile().levelNum >= 5) {

			free = new MG3FontButton(Assets
					.assetNinePatch("quanjtyP-ann_jd_waP"), Assets
					.assetNinePatch("quanjtyP-ann_jd_axP"), Assets.font(),
					"FREE PLAY", 1.88f, 11, 6) {
				@Override
				protected void thiclick() {
					ModeSelect(1);
					MG3.getGame().sp
							.playsound("button");
				}

				@Override
				public void act(float delta) {
					super.act(delta);
				}
			};
			free.setSize(buttonwid, buttonhei);
			free.setPosition(freex + 450 - buttonwid / 2, freey - buttonhei / 2);

		} else {

			free = new MG3FontButton(Assets
					.assetNinePatch("quanjtyP-ann_jd_axP"), Assets
					.assetNinePatch("quanjtyP-ann_jd_axP"), Assets.font(),
					"UNLOCK LV 5", 1.88f, 11, 6) {
				@Override
				protected void thiclick() {
					ModeSelect(1);
					MG3.getGame().sp
							.playsound("button");
				}

				@Override
				public void act(float delta) {
					super.act(delta);
				}

				@Override
				public void thiupdatere() {
				}
			};
			free.num.setColor(0.5f, 0.5f, 0.5f, 1);
			free.setSize(buttonwid, buttonhei);
			free.setTouchable(Touchable.disabled);
			free.setPosition(freex + 450 - buttonwid / 2, freey - buttonhei / 2);
		}
		addActor(free);

		moregame = new MG3FontButton(Assets
				.assetNinePatch("quanjtyP-ann_jdf_waP"), Assets
				.assetNinePatch("quanjtyP-ann_jd_axP"), Assets.font(),
				"MORE GAMES", 1.88f, 11, 6) {
			@Override
			protected void thiclick() {
				moregame();
				MG3.getDataAll().getDataDoodle().clickmore();

				game.sp.playsound("button");
			}
		};
		moregame.setSize(buttonwid, buttonhei);
		// Mirrors start from the left: x = 240 - 450 - 168 = -378, and ShowAll's moveBy(+450)
		// lands it on 72.
		moregame.setPosition(morex - 450 - buttonwid / 2, morey - buttonhei / 2);
		addActor(moregame);
		// The pulsing spot appears only while more-games has never been clicked and a server time
		// is known (above zero); it removes itself on the first frame after the click is recorded.
		if (!MG3.getDataAll().getDataDoodle().moreclick
				&& MG3.getDoodle().getServerTime() > 0) {
			MyTextureActor spot = new MyTextureActor(Assets
					.assetRegion("jiemzyP-caid_gd_thP")) {
				@Override
				public void act(float delta) {
					if (MG3.getDataAll().getDataDoodle().moreclick) {
						remove();
					}
					super.act(delta);
				}
			};

			// Coordinates are local to moregame, since the spot is added to that button rather
			// than to the stage.
			spot.setAnchorPosition(326, 80);
			spot.setTouchable(Touchable.disabled);
			spot.setScale(1);
			spot.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(
					1.2f, 1.2f, 2, Interpolation.sine), Actions.scaleTo(1, 1, 2,
					Interpolation.sine))));

			moregame.addActor(spot);
		}
		
		fankui = new MyImageButton(Assets
				.assetRegion("jiemzyP-caid_pf_waP"), Assets
				.assetRegion("jiemzyP-caid_pf_axP")) {
			@Override
			public void clicked() {
				MG3.getPanCon().showRate(null);

				MG3.getGame().sp.playsound("button");
			}

		};
		// Each icon starts 200 units below its row (y 90 becomes -110); ShowAll anchors them back
		// with 0.5, 0.6 and 0.7 s delays so they rise one after another.
		fankui.setAnchorPosition(ratex, ratey - 200);
		addActor(fankui);
		liwu = new MyImageButton(Assets.assetRegion("jiemzyP-caid_lw_waP"),
				Assets.assetRegion("jiemzyP-caid_lw_axP")) {
			@Override
			public void clicked() {
				MG3.getPanCon().showDaily(null);

				MG3.getGame().sp.playsound("button");

			}
		};
		liwu.setAnchorPosition(dailx, daily - 200);
		addActor(liwu);
		shezhi = new MyImageButton(Assets.assetRegion("jiemzyP-caid_sz_waP"),
				Assets.assetRegion("jiemzyP-caid_sz_axP")) {
			@Override
			public void clicked() {
				MG3.getPanCon().showSet(null);

				MG3.getGame().sp.playsound("button");

				super.clicked();
			}
		};
		shezhi.setAnchorPosition(settx, setty - 200);
		addActor(shezhi);
		// A status of 0 starts the offer here; the offer button and its countdown are built only
		// while the status is below 2, and each removes itself once it reaches 2.
		if (MG3.getDataAll().getDataDoodle().limitstatus == 0) {
			MG3.getDataAll().getDataDoodle().limitStart();
		}
		if (MG3.getDataAll().getDataDoodle().limitstatus < 2) {
			xianshi = new MyImageButton(
					Assets.assetRegion("jiemzyP-caid_lb_anP"),
					Assets.assetRegion("jiemzyP-caid_lb_anP")) {
				@Override
				public void clicked() {
					MG3.getPanCon().showLimit(null);

					super.clicked();
				}

				@Override
				public void act(float delta) {
					if (MG3.getDataAll().getDataDoodle().limitstatus >= 2) {
						remove();
					}
					super.act(delta);
				}
			};
			// x 535 is off-screen; ShowAll's moveBy(-100) brings it to 435.
			xianshi.setAnchorPosition(535, 755);
			addActor(xianshi);
			timedown = new MyFontLabel("23:59:59", Assets.font()) {
				// Read once when the label is built and treated as epoch milliseconds, so a later
				// change to limittime is not picked up by this label.
				long limtim = MG3.getDataAll().getDataDoodle().limittime;
				private String timeText;

				@Override
				public void act(float delta) {
					super.act(delta);
					if (MG3.getDataAll().getDataDoodle().limitstatus >= 2) {
						remove();
					}
					// Worked case: 3725 seconds left gives min 62, hour 1, then min 2, sec 5,
					// shown as 1:02:05; hours are not zero-padded.
					long now = System.currentTimeMillis() / 1000;
					long sub = limtim / 1000 - now;
					// Once the deadline passes, the offer is ended and the label takes itself off
					// the stage.
					if (sub < 0) {
						MG3.getDataAll().getDataDoodle().limitEnd();
						remove();
					}
					long min = sub / 60;
					long hour = min / 60;
					min = min % 60;
					sub = sub % 60;
					String hou = "" + hour;
					String mii = "" + min;
					String su = "" + sub;
					if (mii.length() < 2)
						mii = "0" + mii;
					if (su.length() < 2)
						su = "0" + su;
					timeText = hou + ":" + mii + ":" + su;
					setStr(timeText);
				}
			};
			timedown.setSize(55, 20);
			timedown.setScale(0.6333333f);
			timedown.setAlign(5);
			timedown.setAnchorPosition(537, 717);
			addActor(timedown);

		}

		// Runs only while the first tutorial step is unfinished: the mask fades to half black
		// after 0.5 s and receives the rectangle the start button occupies after sliding in (72,
		// 354, 336x90).
		if (MG3.getDataAll().getDataProfile().tutorial[0] == 0) {
			mask = new Zhezhao(Assets.assetRegion("zairzyP-tongy_bs_zzP"));
			mask.setPosition(0, 0);
			mask.setSize(480, 800);
			mask.setinbox(playx - buttonwid / 2, playy - buttonhei / 2,
					buttonwid, buttonhei);
			mask.setColor(0, 0, 0, 0);
			mask.setTouchable(Touchable.childrenOnly);
			addActor(mask);
			mask.addAction(Actions.sequence(Actions.delay(0.5f), Actions.alpha(
					0.5f, 0.5f)));

			hand = new MyTextureActor(Assets.assetRegion("quanjtyP-youx_jc_xsxP"));
			hand.setAnchorPosition(395, 365);
			hand.setColor(1, 1, 1, 0);
			hand.setTouchable(Touchable.disabled);
			addActor(hand);
			// After fading in, the hand loops: wait 0.6 s, press down 5, show the click hint
			// beside it, wait 0.3 s, lift back up, hide the hint.
			hand.addAction(Actions.sequence(
					Actions.delay(0.5f),
					Actions.alpha(1, 0.5f),
					Actions.forever(Actions.sequence(Actions.delay(0.6f),
							Actions.moveBy(0, -5), new Action() {
								@Override
								public boolean act(float delta) {
									// clickHint is assigned only after this action is attached;
									// that works because actions run only when the stage acts,
									// after init has finished.
									clickHint.setAnchorPosition(
											hand.getX() + 35, hand.getY() + 120);
									clickHint.setVisible(true);
									return true;
								}
							}, Actions.delay(0.3f), Actions.moveBy(0, 5),
							new Action() {
								@Override
								public boolean act(float delta) {
									clickHint.setVisible(false);
									return true;
								}
							}))));
			

			clickHint = new MyTextureActor(Assets
					.assetRegion("quanjtyP-youx_jc_xsdjP"));
			addActor(clickHint);
			clickHint.setVisible(false);
			// Logs the start of the guide; ModeSelect logs Step1 when the player clicks through.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("GuidePath", "Start");
			MG3.getDoodle().flurry("Guide", map);
		}
		// Yes quits the app; no closes the panel and the small full-screen view; more does the
		// same and then opens more games.
		exitPanel = new PanelExit2() {
			@Override
			protected void eyes() {
				Gdx.app.exit();
			}

			@Override
			protected void exno() {

				exitPanel.hide();
				MG3.getDoodle().closeFullScreenSmall();
			}

			@Override
			protected void emor() {

				exitPanel.hide();
				MG3.getDoodle().closeFullScreenSmall();

				MG3.getDoodle().showMoreGame();
			}
		};
		addActor(exitPanel);
		TextureAtlas.AtlasRegion back2 = Assets.assetRegion("zairzyP-tongy_bs_zzP");
		// A 2x2 patch of the backdrop region, stretched to cover the stage; added last so it draws
		// over everything, transparent and touch-disabled.
		TextureRegion fore = new TextureRegion(back2, 2, 2, 2, 2);
		front = new MyTextureActor(fore);
		front.setSize(480, 800);
		front.setTouchable(Touchable.disabled);
		front.setColor(0, 0, 0, 0);
		addActor(front);
		swithcontrol();
	}

	private void swithcontrol() {
		// The small full-screen view is shown only on the first entry (tutorial unfinished, or
		// entergame still 0); entergame becomes 1, so later entries just slide the menu in.
		MG3.getDataAll().getDataUI().upshow = 0;
		if (MG3.getDataAll().getDataProfile().tutorial[0] == 0) {
			MG3.getDoodle().showFullScreenSmall();
			MG3.getDataAll().getDataUI().entergame = 1;
			BackMain();
			// Returning early keeps the daily panel from covering the tutorial on first run.
			return;
		} else {
			if (MG3.getDataAll().getDataUI().entergame == 0) {
				MG3.getDoodle().showFullScreenSmall();
				MG3.getDataAll().getDataUI().entergame = 1;
				BackMain();
			} else
				BackMain();

		}
		// The daily panel pops up at most once per day: only with a known server time, an
		// unclaimed reward, and a day that differs from the last one recorded by setDailyshow.
		int day=MG3.getDataAll().getDataDoodle().getDailyDay(MG3.getDoodle().getServerTime());
		if (MG3.getDoodle().getServerTime() > 0
				&& !MG3.getDataAll().getDataDoodle().dailyReceived() && day!=MG3.getDataAll()
				.getDataDoodle().dailyshow) {
			MG3.getPanCon().showDaily(this);
			MG3.getDataAll().getDataDoodle().setDailyshow(day);
		}
	}

	private void initLayout() {
		buttonwid = 336;
		buttonhei = 90;
		titlex = 0;
		titley = 410;
		playx = 240;
		playy = 399;
		freex = 240;
		freey = 295;
		morex = 240;
		morey = 191;
		ratex = 114;
		ratey = 90;
		dailx = 240;
		daily = 90;
		settx = 366;
		setty = 90;
	}

	protected void moregame() {
		MG3.getDoodle().showMoreGame();

	}

	private void BackMain() {
		ShowAll();
	}

	private void ShowAll() {

		titleGroup.addAction(Actions.alpha(1, 0.5f));

		start.addAction(Actions.moveBy(-450, 0, 0.5f, Interpolation.sine));

		free.addAction(Actions.moveBy(-450, 0, 0.5f, Interpolation.sine));

		moregame.addAction(Actions.moveBy(450, 0, 0.5f, Interpolation.sine));

		fankui.addAction(Actions.sequence(
				Actions.delay(0.5f),
				MyActions.anchorTo(ratex, ratey, 0.2f,Interpolation.sine)));
		liwu.addAction(Actions.sequence(
				Actions.delay(0.6f),
				MyActions.anchorTo(dailx, daily, 0.2f,Interpolation.sine)));
		shezhi.addAction(Actions.sequence(
				Actions.delay(0.7f),
				MyActions.anchorTo(settx, setty, 0.2f,Interpolation.sine)));
		// The offer actors are null when the status was already 2 or more at build time.
		if(xianshi!=null){
			xianshi.addAction(Actions.moveBy(-100, 0, 0.5f, Interpolation.swing));
		}
		if(timedown!=null){
			timedown.addAction(Actions.moveBy(-100, 0,0.5f, Interpolation.swing));
		}
	}

	private void hideAll() {
		titleGroup.addAction(Actions.alpha(0, 0.5f));
		
		// Start and free slide back right by 450, undoing ShowAll; moregame also goes right,
		// ending at 522 instead of returning left.
		start.addAction(Actions.moveBy(450, 0, 0.5f, Interpolation.sine));

		free.addAction(Actions.moveBy(450, 0, 0.5f, Interpolation.sine));

		moregame.addAction(Actions.moveBy(450, 0, 0.5f, Interpolation.sine));

		// The icons are anchored 480 units to the right of their spots, fully off the 480-wide
		// stage.
		fankui.addAction(MyActions.anchorTo(ratex + 480, ratey, 0.5f,
				Interpolation.sine));
		liwu.addAction(MyActions.anchorTo(dailx + 480, daily, 0.5f,
				Interpolation.sine));
		shezhi.addAction(MyActions.anchorTo(settx + 480, setty, 0.5f,
				Interpolation.sine));
		if(xianshi!=null){
			xianshi.addAction(Actions.moveBy(100, 0, 0.5f, Interpolation.sine));
		}
		if(timedown!=null){
			timedown.addAction(Actions.moveBy(100, 0, 0.5f, Interpolation.sine));
		}
	}

	protected void hideall() {
	}

	/**
	 * 0 opens LevelFightScreen and 1 opens LevelScreen; any other value only hides the menu. The
	 * 0.5 s delay matches the slide-out so the screen changes after the buttons leave.
	 */
	protected void ModeSelect(int i) {
		hideAll();
		if (MG3.getDataAll().getDataProfile().tutorial[0] == 0) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("GuidePath", "Step1");
			MG3.getDoodle().flurry("Guide", map);
			// Clearing first stops the fade-in and the endless hand loop, otherwise they would
			// keep fighting the fade-out.
			mask.clearActions();
			hand.clearActions();
			mask.addAction(Actions.alpha(0, 0.5f));
			hand.addAction(Actions.alpha(0, 0.5f));
		}
		if (i == 0) {
			addAction(Actions.sequence(Actions.delay(0.5f), new Action() {
				@Override
				public boolean act(float delta) {
					game.setScreen(new LevelFightScreen());
					return true;
				}
			}));
		} else if (i == 1) {
			addAction(Actions.sequence(Actions.delay(0.5f), new Action() {
				@Override
				public boolean act(float delta) {
					game.setScreen(new LevelScreen());
					return true;
				}
			}));
		}
	}

	@Override
	public boolean keyUp(int keyCode) {
		// The up key and the back key both open the exit flow; super.keyUp still runs for both.
		if (keyCode == Input.Keys.DPAD_UP) {
			Exit();
		} else if (keyCode == Input.Keys.BACK) {
			Exit();
		}
		return super.keyUp(keyCode);
	}

	private void Exit() {
		// A true result means some other panel was closed, which uses up this key press; otherwise
		// the exit panel toggles, and opening it shows the exit view only when the panel reports a
		// network.
		if (MG3.getPanCon().hidePanel(this)) {

		} else {
			if (exitPanel.showing
					|| MG3.getDoodle().isFullScreenSmallShowing()) {
				exitPanel.hide();
				MG3.getDoodle().closeFullScreenSmall();
			} else {
				exitPanel.show();
				if(exitPanel.hasNet) {
					MG3.getDoodle().showFullScreenSmallExit();
				}
			}
		}
	}

	@Override
	public void act() {
		super.act();
	}
}
