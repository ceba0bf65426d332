/*
 * A 210×150 shop tile that sells ten of one item, picked by kind, for gems. The constructor
 * chooses the icon and title from kind and reads the owned count and ten-unit price from the
 * shared profile and shop data. act refreshes the owned count every frame and draw shows the
 * pressed highlight. clicked either stages a purchase in the UI data and opens the confirm panel,
 * or sets zsfrom and calls showNodia when gems fall short.
 */
package com.qs.music.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.qs.music.MG3;
import com.qs.music.assets.Assets;
import com.qs.utils.Clickable;
import com.qs.utils.MyButtonListener;
import com.qs.utils.MyFontLabel;
import com.qs.utils.MyNinePatchActor;
import com.qs.utils.MyTextureActor;

import java.util.Random;

public class DaojuButton extends Group implements Clickable{

	boolean showing;
	int kind;
	Random random;
	MG3 game;
	MyButtonListener buttonListener;
	boolean buyable;
	MyTextureActor back;
	int daojunum;
	public int costn;
	
	MyTextureActor zuan;
	public MyFontLabel haves;
	MyNinePatchActor xuanzhong;

	
	public DaojuButton(int kind_) {
		
		kind = kind_;
		
		game = (MG3)Gdx.app.getApplicationListener();
		buttonListener = new MyButtonListener();
		addListener(buttonListener);
		
		back = new MyTextureActor(Assets.assetRegion("jiemzyP-shangd_dj_bjP"));
		setSize(210, 150);
		addActor(back);
		
		String str = "";
		TextureAtlas.AtlasRegion ro = null;
		// Kinds 0 to 5 each pick an icon region and a title; any other kind leaves the region null
		// and the title empty.
		switch (kind) {
		case 0:
			ro=Assets.assetRegion("quanjtyP-daoj_xz_1P");
			str = "RANDOM PROP";
			break;
		case 1:
			ro=Assets.assetRegion("quanjtyP-daoj_xz_5P");
			str = "FILL UP HP";
			break;
		case 2:
			ro=Assets.assetRegion("quanjtyP-daoj_xz_3P");
			str = "ELIMINATE MISS";
			break;
		case 3:
			ro=Assets.assetRegion("quanjtyP-daoj_xz_2P");
			str = "UP TO PERFECT";
			break;
		case 4:
			ro=Assets.assetRegion("quanjtyP-daoj_xz_4P");
			str = "DOUBLE EXP";
			break;
		case 5:
			ro=Assets.assetRegion("quanjtyP-daoj_xz_6P");
			str = "NO DEATH";
			break;
		default:
			break;
		}
		
		BitmapFont f = Assets.font();
		MyFontLabel probName = new MyFontLabel(str+"\nx10", f);
		probName.setPosition(7, 85);
		probName.setSize(100, 35);
		probName.setScale(1f);
		probName.setAlign(4);
		addActor(probName);
		
		// Both values are read once here, so costn stays fixed for the life of the tile, while the
		// owned count is read again in act.
		daojunum = MG3.getDataAll().getDataProfile().item[kind];
		costn = MG3.getDataAll().getDataShop().djcost10[kind];
		
		MyFontLabel cost = new MyFontLabel(""+costn, f);
		cost.setSize(120, 43);
		cost.setScale(1.12f);
		cost.setPosition(4, 6);
		cost.setColor(44f/255f, 228f/255f, 1f, 1f);
		cost.setAlign(6);
		addActor(cost);
		
		zuan = new MyTextureActor(ro);
		zuan.setAnchorPosition(getWidth()*3f/4f+10, getHeight()/5f*2f);
		addActor(zuan);
		
		
		haves = new MyFontLabel(""+daojunum, Assets.font());
		haves.setScale(0.8f);
		haves.setAnchorPosition(180, 20);
		haves.setAlign(5);
		haves.setColor(179f/255f, 232f/255f, 36f/255f, 1f);
		
		// Kind 0 never shows an owned count, so haves is built but not added to the group.
		if(this.kind!=0){
			addActor(haves);
		}
		
		// Added last so the highlight frame is drawn over every other child.
		xuanzhong = new MyNinePatchActor(Assets.assetNinePatch("jiemzyP-tongy_qd_xzP"));
		xuanzhong.setSize(getWidth(), getHeight());
		addActor(xuanzhong);
		
	}
	
	/**
	 * Shows the highlight at full alpha while the listener reports a press and hides it at alpha 0
	 * otherwise; draw calls this before painting, so it follows the current press.
	 */
	private void updatere(){
		if(buttonListener.pressed){
			xuanzhong.setColor(1f, 1f, 1f, 1f);
		}else{
			xuanzhong.setColor(1f, 1f, 1f, 0f);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		updatere();
		
		super.draw(batch, parentAlpha);
	}
	
	@Override
	public void act(float delta) {
		if(kind!=0){
			int i = MG3.getDataAll().getDataProfile().item[kind];
			haves.setStr(""+i);
		}
		
		super.act(delta);
	}

	@Override
	public void clicked() {
		
		// A balance equal to costn is enough. For kind 2 the staged values are getkind 12, getnum
		// 10 and getid 2.
		if(MG3.getDataAll().getDataProfile().gemNum >= costn){
			MG3.getDataAll().getDataUI().cost = costn;
			MG3.getDataAll().getDataUI().getkind = kind+10;
			MG3.getDataAll().getDataUI().getnum = 10;
			MG3.getDataAll().getDataUI().getid = kind;
			
			MG3.getPanCon().showConfirm(null);
		}else{
			MG3.getDataAll().getDataUI().zsfrom = 2;
			MG3.getPanCon().showNodia(null);
		}
		
	}
}
