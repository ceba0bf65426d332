/*
 * Wraps a libGDX AssetManager reached through the running MG3 application listener, and keeps a
 * map from short atlas names to loaded TextureAtlas objects. An atlas must be loaded by the
 * manager and then registered with addHash or completeLoad before assetRegion or assetNinePatch
 * can find it by an "atlas-region" key. Fonts also come from the manager, apart from a lazily
 * built default font.
 */
package com.qs.music.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.qs.music.MG3;

import java.util.HashMap;

public class Assets
{
	public final static String FONT = "data/LHF-30.fnt";
	AssetManager assm = new AssetManager();
	/**
	 * Keyed by the atlas file name without folder or extension; addHash and remHash create it if
	 * it is still null.
	 */
	HashMap<String,TextureAtlas> atlasall;
	public static AssetManager getAssetManager()
	{
		return ((MG3)Gdx.app.getApplicationListener()).assets.assm;
	}
	
	public static void completeLoad()
	{
		Assets ass =((MG3)Gdx.app.getApplicationListener()).assets; 
		
		// Registers every listed atlas except one skipped path; AssetManager.get throws for any
		// atlas the manager has not finished loading.
		for(String atlaspath:AssetsPictures.ATLAS_ALL)
		{
			if(!atlaspath.equals("atlas/zairzyP.atlas"))
			{
				TextureAtlas atlas = ass.assm.get(atlaspath, TextureAtlas.class);
				// Keeps the text between the first slash and the first dot, so atlas/jiemzyP.atlas
				// becomes jiemzyP.
				String atlasstr = atlaspath.substring(atlaspath.indexOf("/")+1, atlaspath.indexOf("."));
				ass.atlasall.put(atlasstr, atlas);
			}
		}
	}
	
	public static TextureAtlas.AtlasRegion assetRegion(String str)
	{
		// Splits a key such as jiemzyP-daoj_gm_waP into atlas name and region name; an unknown
		// atlas or a key without a dash throws inside the try and yields null.
		String[] sts = str.split("-");
		MG3 game = ((MG3)Gdx.app.getApplicationListener());
		try{
			return game.assets.atlasall.get(sts[0]).findRegion(sts[1]);
		}catch(Exception e)
		{
			return null;
		}
		
	}
	/**
	 * Same key format as assetRegion; createPatch needs nine-patch split data on the region, and
	 * any exception yields null.
	 */
	public static NinePatch assetNinePatch(String str)
	{
		String[] sts = str.split("-");
		MG3 game = ((MG3)Gdx.app.getApplicationListener());
		try{
			return game.assets.atlasall.get(sts[0]).createPatch(sts[1]);
		}catch(Exception e)
		{
			return null;
		}
	}
	
	public static String[] AllAtlas()
	{
		return AssetsPictures.ATLAS_ALL;
	}
	
	public static final BitmapFont font()
	{
		BitmapFont bf = ((MG3)Gdx.app.getApplicationListener()).assets.assm.get(FONT, BitmapFont.class);
		// Linear filtering smooths glyphs when labels scale the font; it is reapplied on every
		// call.
		bf.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		return bf;
	}
	
	static BitmapFont dfft;
	/**
	 * Built on first use and cached in dfft; it is libGDX's built-in font, not one loaded through
	 * the manager.
	 */
	public static final BitmapFont deffont()
	{
		if (dfft == null)
			dfft = new BitmapFont();
		return dfft;
	}
	
	public static void addHash(String atlaspath)
	{
		Assets ass =((MG3)Gdx.app.getApplicationListener()).assets;
		
		if(ass.atlasall==null)
		{//如果未初始化
			ass.atlasall = new HashMap<String,TextureAtlas>();
		}
			TextureAtlas atlas = ass.assm.get(atlaspath, TextureAtlas.class);
			String atlasstr = atlaspath.substring(atlaspath.indexOf("/")+1, atlaspath.indexOf("."));
			ass.atlasall.put(atlasstr, atlas);
	}
	
	public static void remHash(String atlaspath)
	{
		Assets ass =((MG3)Gdx.app.getApplicationListener()).assets;
		
		if(ass.atlasall==null)
		{//如果未初始化
			ass.atlasall = new HashMap<String,TextureAtlas>();
		}
			// Derives the same key as addHash; only the map entry is dropped, and the atlas stays
			// loaded in the manager.
			String atlasstr = atlaspath.substring(atlaspath.indexOf("/")+1, atlaspath.indexOf("."));
			ass.atlasall.remove(atlasstr);
	}
}
