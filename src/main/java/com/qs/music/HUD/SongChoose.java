/*
 * Builds one song row for a list, showing a level's number and name plus its grade and the total
 * of its three high scores. The constructor reads the level's status, its scores and its SSS
 * targets once, then derives a display status and a score rate. rebuild uses those cached values
 * to lay out two sets of labels. The compact set sits inside the 75-high row, and the expanded set
 * is larger and reaches above and below it. draw cross-fades the two sets by setting their alpha
 * from showpan, which is set through setshowpan.
 */
package com.qs.music.HUD;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.music.data.DataMusicAll;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyTextureActor;

public class SongChoose extends Group {

	public int type;
	MyFontLabel lvno;
	MyFontLabel namelabel;
	MyTextureActor dx;
	MyFontLabel lvnoexp;
	MyFontLabel nameexp;
	MyTextureActor ratere;
	MyFontLabel high;
	MyFontLabel scorelabel;
	MyFontLabel missiondetail;
	MyTextureActor xuange;
	/**
	 * Drives the cross-fade in draw: at 0 only the compact labels show, at 2 only the expanded
	 * ones show, and at 1 both have alpha 0.
	 */
	float showpan = 0;
	int id;
	public int statusol;
	public int status; // 0挂1没分2有分
	DataMusicAll.EachLevel lvl;
	String name;
	int score1;
	int score2;
	int score3;
	int score;
	int SSS1;
	int SSS2;
	int SSS3;
	int SSS;
	float rate;
	int mode;
	MG3 game;

	public SongChoose(int i) {

		id = i;

		// Only column 0 of the level's status row is read here, and any stored value of 1 or less
		// is shown as status 0 (grey).
		statusol = (MG3.getDataAll().getDataMusicAll().status[id][0]);
		if (statusol <= 1) {
			status = 0;
		} else {
			status = 1;
		}
		lvl = MG3.getDataAll().getDataMusicAll().lvls[id];
		name = lvl.levelname;

		score1 = (MG3.getDataAll().getDataMusicAll().highscore[id][0]);
		score2 = (MG3.getDataAll().getDataMusicAll().highscore[id][1]);
		score3 = (MG3.getDataAll().getDataMusicAll().highscore[id][2]);
		// Sums the three stored high-score slots into one total, which is shown in scorelabel and
		// used for the rate.
		score = score1 + score2 + score3;

		SSS1 = lvl.SSSA;
		SSS2 = lvl.SSSB;
		SSS3 = lvl.SSSC;
		SSS = SSS1 + SSS2 + SSS3;

		// Float division, so the result is a fraction of the combined SSS target: scores
		// 300+200+100 = 600 against an SSS sum of 1000 give a rate of 0.6.
		rate = score * 1.0f / SSS;
		// A row already at status 1 becomes status 2 (gold tint) only when the rate is strictly
		// above 0.7, so 0.75 qualifies and 0.7 does not.
		if (rate > 0.7 && status == 1) {
			status = 2;
		}

		setSize(457, 75);
		rebuild();
		setTouchable(Touchable.disabled); // 没有点击光效果和检测

	}

	/**
	 * clear() drops the previous children first, so rebuild can be called again without stacking
	 * actors; it does not re-read the level data.
	 */
	public void rebuild() {
		clear();

		game = (MG3) Gdx.app.getApplicationListener();

		BitmapFont font1 = Assets.font();

		// Each label here overrides draw to skip drawing when its alpha is 0 or below, which is
		// how draw hides the inactive set.
		lvno = new MyFontLabel("NO." + (id + 1), font1) {
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (getColor().a <= 0) {
					return;
				}
				super.draw(batch, parentAlpha);
			}
		};
		lvno.setScale(1.4f);
		lvno.setPosition(11, 5);
		lvno.setSize(80, 35);
		lvno.setTouchable(Touchable.disabled);
		addActor(lvno);

		// ".json" is removed before uppercasing, so only the lowercase extension is stripped;
		// names of 18 or more characters keep their first 16 and gain "...", so a 20-character
		// name ends up 19 characters long.
		String shortName = name.replace(".json", "").toUpperCase();
		if (shortName.length() >= 18) {
			shortName = shortName.substring(0, 16).toUpperCase() + "...";
		}
		namelabel = new MyFontLabel(shortName, font1) {
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (getColor().a <= 0) {
					return;
				}
				super.draw(batch, parentAlpha);
			}
		};
		namelabel.setScale(7 / 6f);
		namelabel.setPosition(132, 5);
		namelabel.setSize(200, 20);
		namelabel.setTouchable(Touchable.disabled);
		addActor(namelabel);

		dx = new MyTextureActor(Assets.assetRegion("jiemzyP-xuang_wz_fgxP")) {

			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (getColor().a <= 0) {
					return;
				}
				super.draw(batch, parentAlpha);
			}

		};
		dx.setAnchorXPosition(260);
		dx.setY(0);
		dx.setTouchable(Touchable.disabled);
		addActor(dx);

		// Tints the compact set by display status: gold for 2, white for 1 and dark grey for 0.
		if (status == 2) {
			lvno.setColor(254 / 255f, 237 / 255f, 43 / 255f, 1);
			namelabel.setColor(254 / 255f, 237 / 255f, 43 / 255f, 1);
			dx.setColor(254 / 255f, 237 / 255f, 43 / 255f, 1);
		} else if (status == 1) {
			lvno.setColor(1, 1, 1, 1);
			namelabel.setColor(1, 1, 1, 1);
			dx.setColor(1, 1, 1, 1);
		} else if (status == 0) {
			lvno.setColor(75 / 255f, 75 / 255f, 75 / 255f, 1);
			namelabel.setColor(75 / 255f, 75 / 255f, 75 / 255f, 1);
			dx.setColor(75 / 255f, 75 / 255f, 75 / 255f, 1);
		}

		lvnoexp = new MyFontLabel("NO." + (id + 1), font1) {
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (getColor().a <= 0) {
					return;
				}
				super.draw(batch, parentAlpha);
			}
		};
		lvnoexp.setScale(2f);
		lvnoexp.setPosition(11, 55);
		lvnoexp.setSize(80, 50);
		lvnoexp.setTouchable(Touchable.disabled);
		addActor(lvnoexp);

		// The expanded name allows more text: names of 25 or more characters are cut to 22 plus
		// "...".
		String longName = name.replace(".json", "").toUpperCase();
		if (longName.length() >= 25) {
			longName = longName.substring(0, 22) + "...";
		}
		nameexp = new MyFontLabel(longName, font1) {
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (getColor().a <= 0) {
					return;
				}
				super.draw(batch, parentAlpha);
			}
		};
		nameexp.setScale(1.2f);
		nameexp.setPosition(11, 7);
		nameexp.setSize(200, 30);
		nameexp.setTouchable(Touchable.disabled);
		addActor(nameexp);

		ratere = new MyTextureActor() {
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (getColor().a <= 0) {
					return;
				}
				super.draw(batch, parentAlpha);
			}
		};
		// Picks the grade image in bands 0.1 wide, using strict comparisons: a rate of 0.85 takes
		// the _SSP region, and exactly 0.7 falls through to the _AP band.
		if (rate > 0.9) {
			ratere.setTextureRegion(Assets
					.assetRegion("jiemzyP-jies_zt_SSSP"));
		} else if (rate > 0.8) {
			ratere.setTextureRegion(Assets
					.assetRegion("jiemzyP-jies_zt_SSP"));
		} else if (rate > 0.7) {
			ratere.setTextureRegion(Assets
					.assetRegion("jiemzyP-jies_zt_SP"));
		} else if (rate > 0.6) {
			ratere.setTextureRegion(Assets
					.assetRegion("jiemzyP-jies_zt_AP"));
		} else if (rate > 0.5) {
			ratere.setTextureRegion(Assets
					.assetRegion("jiemzyP-jies_zt_BP"));
		} else if (rate > 0.4) {
			ratere.setTextureRegion(Assets
					.assetRegion("jiemzyP-jies_zt_CP"));
		} else if (rate > 0.3) {
			ratere.setTextureRegion(Assets
					.assetRegion("jiemzyP-jies_zt_DP"));
		} else if (rate > 0.2) {
			ratere.setTextureRegion(Assets
					.assetRegion("jiemzyP-jies_zt_EP"));
		} else {
			ratere.setTextureRegion(Assets
					.assetRegion("jiemzyP-jies_zt_FP"));
		}
		ratere.setAnchorPosition(390, 110);
		// Halves the size after the region is set, so the grade image is shown at half its region
		// size.
		ratere.setSize(ratere.getWidth() / 2, ratere.getHeight() / 2);
		ratere.setTouchable(Touchable.disabled);
		addActor(ratere);
		// Rates of 0.1 or less show no grade image, unless the status-0 branch below adds it back.
		if (rate <= 0.1) {
			ratere.remove();
		}

		// For grey rows the grade actor is reused with another region, grey tint, 1.5 scale and a
		// new anchor, and it is added again even if the 0.1 check removed it.
		if (status == 0) {
			ratere.setTextureRegion(Assets
					.assetRegion("jiemzyP-xuang_sz_tbhP"));
			addActor(ratere);
			ratere.setColor(110 / 255f, 110 / 255f, 110 / 255f, 1);
			ratere.setAnchorPosition(340, 80);
			ratere.setScale(1.5f);

		}

		high = new MyFontLabel("ALLSCORE", Assets.font()) {
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (getColor().a <= 0) {
					return;
				}
				super.draw(batch, parentAlpha);
			}
		};
		high.setPosition(11, -40);
		high.setColor(1, 238 / 255f, 44 / 255f, 1);
		high.setTouchable(Touchable.disabled);
		addActor(high);

		// Inserts thousands separators: a comma follows a digit when the number of digits after it
		// is a positive multiple of 3, so 1234567 becomes "1,234,567" and totals of up to three
		// digits are left as they are.
		String sc = "" + score;
		char[] sca = sc.toCharArray();
		if (sca.length > 3) {
			sc = "";
			for (int i = 0; i < sca.length; i++) {
				sc += sca[i];
				if ((sca.length - i - 1) % 3 == 0 && sca.length - i - 1 > 0) {
					sc += ",";
				}
			}
		}
		scorelabel = new MyFontLabel(sc, font1) {
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (getColor().a <= 0) {
					return;
				}
				super.draw(batch, parentAlpha);
			}
		};
		scorelabel.setScale(7 / 6f);
		scorelabel.setAlign(6);
		scorelabel.setSize(100, 30);
		scorelabel.setPosition(290, -40);
		scorelabel.setColor(1, 238 / 255f, 44 / 255f, 1);
		scorelabel.setTouchable(Touchable.disabled);
		addActor(scorelabel);

		// Always built, but added only for status 0, where it takes the place of the score line at
		// the same position.
		missiondetail = new MyFontLabel("UNLOCK IN STAGE MODE", font1) {
			public void draw(SpriteBatch batch, float parentAlpha) {
				if (getColor().a <= 0) {
					return;
				}
				super.draw(batch, parentAlpha);
			}
		};
		missiondetail.setScale(7 / 6f);
		missiondetail.setAlign(4);
		missiondetail.setSize(100, 30);
		missiondetail.setPosition(11, -40);
		missiondetail.setColor(146 / 255f, 152 / 255f, 162 / 255f, 1);
		missiondetail.setTouchable(Touchable.disabled);

		if (status == 2) {
			lvnoexp.setColor(254 / 255f, 237 / 255f, 43 / 255f, 1);
			nameexp.setColor(254 / 255f, 237 / 255f, 43 / 255f, 1);
		} else if (status == 1) {
			lvnoexp.setColor(1, 1, 1, 1);
			nameexp.setColor(1, 1, 1, 1);
		} else if (status == 0) {
			lvnoexp.setColor(75 / 255f, 75 / 255f, 75 / 255f, 1);
			nameexp.setColor(75 / 255f, 75 / 255f, 75 / 255f, 1);
			// Grey rows swap the ALLSCORE heading and the score value for the unlock note.
			high.remove();
			scorelabel.remove();
			addActor(missiondetail);
		}

	}

	@Override
	public void act(float delta) {
		super.act(delta);

	}

	/**
	 * Writes every frame over the alpha values that rebuild gave these children; dx is not listed,
	 * so it keeps the alpha from its tint.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(getColor().a<=0){
			return;
		}
		
		float a1,a2;
		// a1 = 1 - showpan and a2 = showpan - 1, each raised to 0 when negative; with showpan 1.5
		// that gives a1 = 0 and a2 = 0.5.
		a1=1-showpan;
		a2=showpan-1;
		
		if(a1<0){
			a1=0;
		}
		if(a2<0){
			a2=0;
		}
		lvno.getColor().a=a1;
		namelabel.getColor().a=a1;
		lvnoexp.getColor().a=a2;
		nameexp.getColor().a=a2;
		ratere.getColor().a=a2;
		high.getColor().a=a2;
		scorelabel.getColor().a=a2;
		missiondetail.getColor().a=a2;
		super.draw(batch, parentAlpha);
	}

	/**
	 * Takes effect on the next draw; no redraw or rebuild is triggered here.
	 */
	public void setshowpan(float sp) {
		showpan = sp;
	}

}
