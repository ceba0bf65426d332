/*
 * Runs a libGDX stage that shows a scrolling song list with flick inertia, snap-to-row settling
 * and a draggable scrollbar on the right edge. The float songchoose is the shared scroll position.
 * The panel's touch listener writes it while dragging, and each act() frame runs updatechoose
 * (inertia, wrap, snapping, expand animation), then updatesongs (row layout) and updategdt
 * (scrollbar thumb). Construction slides every part in from x = -480. startgame and backmode slide
 * them back out and switch screens after a 0.5 s delay that matches the slide, saving songchoose
 * first.
 */
package com.qs.music.stages;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.qs.music.HUD.SongChoose;
import com.qs.music.HUD.UpUI;
import com.qs.music.HUD.Zhezhao;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.screens.MenuScreen;
import com.qs.music.screens.ModeChooseScreen;
import com.qs.music.widget.MovingBack;
import com.qs.utils.MyImageButton;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

public class Levelstage extends Stage {
	int levelmode = 0;
	int songnum;
	public SongChoose songs[];
	/**
	 * songchoose is the fractional index of the centred song; speed is fling velocity in songs per
	 * second.
	 */
	float songchoose = 0, speed = 0;
	boolean running;
	public UpUI uu;
	boolean holding = false, songflip = false;
	/**
	 * pressflip and formalchoose record the drag start; oldtime/oldy and releasetime/releasey hold
	 * the last two touch samples used to estimate fling velocity.
	 */
	float pressflip = 0, formalchoose = 0, statetime = 0, oldtime = 0, oldy = 0, releasetime = 0, releasey = 0;
	/**
	 * True while the list still has to settle onto a whole-number position.
	 */
	boolean modo = false;
	MyNinePatchActor listPanel, selectHighlight;
	MyImageButton startButton;
	/**
	 * Ranges 0 to 2: up to 1 it opens the gap around the centred row, and above 1 it fades in the
	 * start button.
	 */
	float expand = 2;
	boolean clicking = false, click = false, clicktry = false;
	/**
	 * oldsc is the last whole index heard, for the switch sound; it starts at -1 so the first
	 * frame is silent.
	 */
	int oldsc = -1, tochoose;
	boolean starting = false;
	MG3 game;
	Zhezhao shade;
	MyNinePatchActor gundongc;
	MyTextureActor gundongt,hand;
	private boolean gdown;

	public Levelstage() {
		super(480, 800, false);
		MG3.getDoodle().showFeatureView();
		levelmode = 1;
		game = MG3.getGame();
		init();
	}

	private void init() {
		songchoose = MG3.getDataAll().getDataUI().freeSelect;
		MyNinePatchActor tongyjm=new  MyNinePatchActor(Assets.assetNinePatch("zairzyP-tongy_bs_zzP"));
		tongyjm.setColor(0, 0, 0, 1);
		tongyjm.setSize(480,800);
		addActor(tongyjm);
		
		/**
		 * background
		 */
		addActor(MovingBack.getMB());
		listPanel = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-xuang_bj_tpP"));
		listPanel.setSize(480, 704);
		listPanel.setPosition(-480, 0);
		addActor(listPanel);
		listPanel.addListener(new InputListener() {
			float downx, downy;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Touches above y 700 are refused, so the header above the 704-high panel gets
				// them.
				if (y > 700) {
					return false;
				}
				// A tap counts only when the list is fully expanded, the touch is in the centre
				// band and it is left of the scrollbar strip.
				if (expand >= 1.5f && y >= 280 && y <= 465&& x<460) {
					clicktry = true;
					clicking = true;
					downx = x;
					downy = y;
				}
				
				// A touch on the list area stops inertia and records where the drag started.
				if (x < 460) {
					running = false;
					songflip = true;
					modo = true;
					pressflip = y;
					formalchoose = songchoose;
					releasetime = statetime;
					releasey = y;
					return true;
				}else if (x >= 460) {
					//拖动滚动条
					songflip = true;
					gdown = true;
					return true;
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Movement under 5 px (squared distance 25) keeps a pending tap alive; anything
				// larger turns the gesture into a drag.
				if ((downx - x) * (downx - x) + (downy - y) * (downy - y) < 25 && clicktry) {
					return;
				} else {
					clicktry = false;
					clicking = false;
				}
				if (songflip) {
					// 80 px of drag moves one song. Dragging up 160 px from formalchoose 3 gives
					// songchoose 5.
					float sch = (y - pressflip) / 80;
					songchoose = formalchoose + sch;
					// Shifts the samples so touchUp can take velocity from the last two moves.
					oldtime = releasetime;
					oldy = releasey;
					releasetime = statetime;
					releasey = y;
				}
				if (gdown) {
					float barY = y;
					if(barY<50){
						barY=50;
					}else if(barY>650){
						barY=650;
					}
					// Maps thumb y 650 to index 0 and y 50 to the last index. With 10 songs, y =
					// 350 gives ppl 0.5 and songchoose 4.5.
					float ppl=(650-barY)*1f/(650-50);
					songchoose=ppl*(songs.length-1);
				}
				super.touchDragged(event, x, y, pointer);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (clicktry) {
					clicktry = false;
					startgame();
				}
				// Offsets the choice by the 60 px band the finger lifted in. If the truncated
				// result falls outside the index range, the method returns without setting click.
				if (clicking) {
					int mubia = 0;
					if (y > 167 && y <= 227) {
						mubia = 1;
					} else if (y > 107 && y <= 167) {
						mubia = 2;
					} else if (y > 47 && y <= 107) {
						mubia = 3;
					} else if (y > 330 && y < 390) {
						mubia = -1;
					} else if (y > 390 && y < 450) {
						mubia = -2;
					} else if (y > 450 && y < 510) {
						mubia = -3;
					}
					songflip = false;
					int songchos = (int) (mubia + songchoose);
					if (songchos < 0) {
						return;
					} else if (songchos > songs.length - 1) {
						return;
					}
					tochoose = songchos;
					click = true;
					clicking = false;
					return;
				}
				releasetime = statetime;
				releasey = y;
				// Converts the last move into songs per second. A 40 px move in 0.05 s gives 0.5 /
				// 0.05 = 10, which is over 5, so inertia starts; speed is clamped to ±50.
				float t = releasetime - oldtime;
				float v = releasey - oldy;
				v /= 80;// 单位为歌值
				speed = v / t;
				if (Math.abs(speed) > 5) {
					if (speed > 50) {
						speed = 50;
					} else if (speed < -50) {
						speed = -50;
					}
					running = true;
				}
				// Releasing the scrollbar hands control to updatechoose, which stops inertia once
				// speed is under 0.5 and then settles onto a row.
				if(gdown){
					gdown=false;
					running=true;
				}
				songflip = false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
		selectHighlight = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-xuang_xz_bjP")) {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				// Dims the highlight while a tap is pending, as press feedback.
				if (clicktry) {
					setColor(0.5f, 0.5f, 0.5f, 1);
				} else {
					setColor(1, 1, 1, 1);
				}
				super.draw(batch, parentAlpha);
			};
		};
		selectHighlight.setSize(465, 75);
		selectHighlight.setX(-480);
		selectHighlight.setAnchorYPosition(367.5f);
		selectHighlight.setTouchable(Touchable.disabled);
		addActor(selectHighlight);
		// 加入开始
		startButton = new MyImageButton(Assets.assetRegion("jiemzyP-mos_ks_tbP"), Assets.assetRegion("jiemzyP-mos_ks_tbP")) {
		};
		startButton.setScale(0.8f, 1);
		// Placed 480 px off-screen so the slide-in leaves it at x 427.
		startButton.setAnchorPosition(-480 + 427, 369);
		startButton.setTouchable(Touchable.disabled);
		addActor(startButton);
		songnum = MG3.getDataAll().getDataMusicAll().levelnums;
		songs = new SongChoose[songnum];
		for (int i = 0; i < songnum; i++) {
			songs[i] = new SongChoose(i);
			// Only x matters here; updatesongs sets y every frame.
			songs[i].setPosition(-470, 355 - i * 80);
			songs[i].setX(-490 + 20);
			addActor(songs[i]);
		}
		// 滚动条
		gundongc = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-xuang_gd_cP"));
		gundongc.setHeight(600);
		gundongc.setAnchorPosition(-10, 350);
		gundongc.setTouchable(Touchable.disabled);
		addActor(gundongc);
		gundongt = new MyTextureActor(Assets.assetRegion("jiemzyP-xuang_gd_tP"));
		gundongt.setAnchorPosition(-10, 100);
		gundongt.setTouchable(Touchable.disabled);
		addActor(gundongt);
		/**
		 * 头部要素
		 */
		int upshow = MG3.getDataAll().getDataUI().upshow;
		uu = new UpUI(upshow) {
			// The header's back action goes through the same exit path as the back key.
			public void houtui() {
				backmode();
				super.houtui();
			};
		};
		addActor(uu);
		switchcontrol();
	}

	protected void startgame() {
		// Songs with status 0 cannot be started, nor can a second song once one is starting.
		if (starting || songs[(int) songchoose].status == 0) {
			return;
		}
		MG3.getGame().sp.playsound("button");
		starting = true;
		hidemode();
		// Waits out the 0.5 s slide-out, then stores the song id and scroll position and opens the
		// mode chooser.
		addAction(Actions.sequence(Actions.delay(0.5f), new Action() {
			public boolean act(float delta) {
				MG3.getDataAll().getDataUI().songid = (int) songchoose;
				MG3.getDataAll().getDataUI().setFreeSelect(songchoose);
				game.setScreen(new ModeChooseScreen());
				return true;
			}
		}));
	}

	protected void backmode() {
		// If the panel controller closes an open panel, back only closes that panel.
		if (MG3.getPanCon().hidePanel(this)) {
			return;
		}
		hideall();
		addAction(Actions.sequence(Actions.delay(0.5f), new Action() {
			public boolean act(float delta) {
				game.setScreen(new MenuScreen());
				MG3.getDataAll().getDataUI().setFreeSelect(songchoose);
				return true;
			}
		}));
	}

	public void act(float delta) {
		statetime += delta;
		updatechoose(delta);
		// Plays the switch sound whenever the whole part of songchoose changes.
		if (oldsc != (int) songchoose) {
			if (oldsc >= 0 && oldsc <= songs.length - 1) {
				MG3.getGame().sp.playsound("switch");
			}
			oldsc = (int) songchoose;
		}
		updatesongs();
		updategdt();
		super.act(delta);
	}

	private void updategdt() {
		// Index 0 puts the thumb at y 650 and the last index puts it at 50, with values clamped in
		// between.
		float pls=songchoose/(songs.length-1);
		if(pls<0){
			pls=0;
		}else if(pls>1){
			pls=1;
		}
		pls*=(650-50);
		gundongt.setAnchorYPosition(650-pls);
	}

	private void updatesongs() {
		for (int i = 0; i < songs.length; i++) {
			// This capped copy drives the layout, while this.expand drives the centre panel and
			// the button alpha.
			float expand = this.expand;
			if (expand > 1) {
				expand = 1;
			}
			// Wraps the distance so the list reads as circular. With 10 songs and songchoose 9,
			// song 0 gets l = 9 - 10 = -1 and sits one row below the centre.
			float l = songchoose - i;
			if (l > songs.length / 2) {
				l -= songs.length;
			} else if (l < -songs.length / 2) {
				l += songs.length;
			}
			float l2 = Math.abs(l);
			if (l2 <= 0.5) {
				songs[i].setshowpan((1 - l2 * 2) * this.expand);
			} else {
				songs[i].setshowpan(0);
			}
			float pc = pcacu(l, expand);
			songs[i].setY(360 + pc - 13);
			if (expand > 0) {
				selectHighlight.setHeight(75 + expand * 120);
			}else{
				selectHighlight.setHeight(75);
			}
			selectHighlight.setAnchorYPosition(367.5f);
			// Alpha is expand - 1, so the button stays invisible until expand passes 1.
			startButton.setColor(1, 1, 1, this.expand - 1);
			float f = Math.abs(pc);
			// Rows fade between 240 and 300 px from centre; f = 270 gives alpha 0.5.
			if (f > 300) {
				songs[i].setColor(1, 1, 1, 0);
			} else if (f > 240) {
				songs[i].setColor(1, 1, 1, (300 - f) / 60);
			} else {
				songs[i].setColor(1, 1, 1, 1);
			}
		}
	}

	/**
	 * Returns a row's vertical offset: 55 px per song when collapsed, 60 otherwise. Rows above are
	 * pushed up by up to 60·expand and rows below down by up to 100·expand, ramping linearly over
	 * the nearest row. With expand 1, l = 0.5 gives 60 and l = -0.5 gives -80.
	 */
	float pcacu(float l, float expand) {
		if (expand == 0) {
			return l * 55;
		} else if (l >= 1) {
			return l * 60 + expand * 60;
		} else if (l > 0) {
			return l * 60 + l * expand * 60;
		} else if (l == 0) {
			return l * 60;
		} else if (l >= -1) {
			return l * 60 - l * expand * 100 * -1;
		} else {
			return l * 60 - expand * 100;
		}
	}

	private void updatechoose(float delta) {
		// Freezes the position once a start is pending, so the saved index stays fixed during the
		// slide-out.
		if (starting) {
			return;
		}
		if (songchoose < 0) {
			songchoose += songs.length;
		} else if (songchoose >= songs.length) {
			songchoose -= songs.length;
		}
		if (click) {
			click = false;
		}
		if (!click && running) {
			// One last step is still applied after running is cleared; speed then decays by 0.9
			// each frame.
			if (songchoose < 0 || songchoose > songs.length - 1 || Math.abs(speed) < 0.5) {
				running = false;
			}

			songchoose += speed * delta;
			speed *= 0.9;
			modo = true;
		}
		if (!click && !songflip && !running && modo) {
			// An out-of-range position is pulled back at 5 songs per second or more, growing with
			// the overshoot.
			if (songchoose < 0) {
				modo = true;
				float l = 0 - songchoose;
				if (l < 1) {
					l = 1;
				}
				songchoose += l * delta * 5;
			} else if (songchoose > songs.length - 1) {
				modo = true;
				float l = songchoose - songs.length + 1;
				if (l < 1) {
					l = 1;
				}
				songchoose -= l * delta * 5;
			} else {
				// A position within 0.05 of a whole number snaps to it; otherwise it moves at 1
				// song per second toward the nearer whole number. 3.7 rises until it passes 3.95,
				// then becomes 4.
				float l = songchoose % 1;
				if (l > 0.95f) {
					songchoose = songchoose - l + 1;
					modo = false;
				} else if (l < 0.05f && l > 0) {
					songchoose -= l;
					modo = false;
				} else if (l > 0.5f && l <= 0.95f) {
					modo = true;
					songchoose += 1 * delta;
				} else if (l <= 0.5f && l >= 0.05f) {
					modo = true;
					songchoose -= 1 * delta;
				} else {
					modo = false;
				}
			}
		}
		// When fully at rest, expand grows at 2 per second to 2. Any motion shrinks it at 4 per
		// second, unless a tap is pending.
		if (!click && !songflip && !running && !modo) {
			expand += delta * 2;
			if (expand > 2) {
				expand = 2;
			}
		} else if(!clicktry){
			expand -= delta * 4;
			if (expand < 0) {
				expand = 0;
			}
		}
	}

	private void switchcontrol() {
		// Each sliding part moves 480 px over 0.5 s; hidemode applies the reverse move.
		listPanel.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.sine));
		selectHighlight.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.sine));
		startButton.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.sine));
		for (int i = 0; i < songs.length; i++) {
			songs[i].addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.sine));
		}
		// Sets the header display mode before showing the header.
		MG3.getDataAll().getDataUI().upshow = 1;
		gundongc.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.sine));
		gundongt.addAction(Actions.moveBy(480, 0, 0.5f, Interpolation.sine));
		uu.show();
	}

	private void hideall() {
		hidemode();
		hideother();
	}

	private void hidemode() {
		listPanel.addAction(Actions.moveBy(-480, 0, 0.5f, Interpolation.sine));
		selectHighlight.addAction(Actions.moveBy(-480, 0, 0.5f, Interpolation.sine));
		startButton.addAction(Actions.moveBy(-480, 0, 0.5f, Interpolation.sine));
		for (int i = 0; i < songs.length; i++) {
			songs[i].addAction(Actions.moveBy(-480, 0, 0.5f, Interpolation.sine));
		}
		gundongc.addAction(Actions.moveBy(-480, 0, 0.5f, Interpolation.sine));
		gundongt.addAction(Actions.moveBy(-480, 0, 0.5f, Interpolation.sine));
	}

	private void hideother() {
		uu.hide();
	}

	public boolean keyUp(int keyCode) {
		// D-pad up and the back key both leave the screen.
		if (keyCode == Keys.DPAD_UP) {
			backmode();
		} else if (keyCode == Keys.BACK) {
			backmode();
		}
		return super.keyUp(keyCode);
	}

	public boolean keyDown(int keyCode) {
		return super.keyDown(keyCode);
	}
}
