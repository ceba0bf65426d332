/*
 * Checks that the game's assets and data files load. After launch, five atlases are loaded on the
 * render thread and registered with Assets, and then every literal name passed to assetRegion or
 * assetNinePath under src/main/java must resolve. It also checks the font, that each piano and
 * game sound is in the asset manager, and the lengths and some values of the data tables. Each of
 * the six levels must have a mode from 1 to 3 and a song file that reads with allpai at least 8.
 */
package com.qs.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.qs.music.assets.AssetSound;
import com.qs.music.assets.Assets;
import com.qs.music.data.DataAll;
import com.qs.music.utils.GameAlevel;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AssetsTest extends OnPhone {

	/** Every region name the code looks up, as the literal it passes. */
	private static List<String[]> lookups() throws Exception {
		List<String[]> found = new ArrayList<String[]>();
		// Group 1 is Region or NinePath and chooses the lookup below; group 2 is the quoted name.
		// A call whose argument is not a plain string literal is not matched.
		Pattern call = Pattern.compile("asset(Region|NinePath)\\(\"([^\"]+)\"\\)");
		List<File> files = new ArrayList<File>();
		collect(new File("src/main/java"), files);
		for (File f : files) {
			Matcher m = call.matcher(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
			while (m.find())
				found.add(new String[] { m.group(1), m.group(2) });
		}
		return found;
	}

	/**
	 * Walks the tree depth first and keeps only .java files. The root path is relative, so the
	 * test must run from the project directory.
	 */
	private static void collect(File dir, List<File> files) {
		for (File f : dir.listFiles())
			if (f.isDirectory())
				collect(f, files);
			else if (f.getName().endsWith(".java"))
				files.add(f);
	}

	@Test
	public void everyAtlasRegionFontAndDataFileLoads() throws Exception {
		start();
		phone.onRenderThread(new Runnable() {
			public void run() {
				for (String mode : new String[] { "youxtyP", "beijyxP", "youxAzyP", "youxBzyP", "youxCzyP" }) {
					game().assetm.load("atlas/" + mode + ".atlas", TextureAtlas.class);
					// finishLoading blocks until this atlas is in assetm, so addHash runs after it
					// has loaded.
					game().assetm.finishLoading();
					Assets.addHash("atlas/" + mode + ".atlas");
				}
			}
		});
		Assets.addHash("atlas/zairzyP.atlas");
		List<String[]> lookups = lookups();
		// The floor on the count stops the loop below from passing with nothing to check if the
		// scan finds few or no calls.
		assertTrue(lookups.size() > 400);
		for (String[] l : lookups) {
			Object found = l[0].equals("Region") ? Assets.assetRegion(l[1]) : Assets.assetNinePatch(l[1]);
			assertNotNull(l[1], found);
		}
		assertNotNull(Assets.font());
		for (String name : AssetSound.PIANO_SOUND)
			assertTrue(name, game().assetm.isLoaded("musicplus/" + name + ".ogg"));
		for (String name : AssetSound.GAME_SOUND)
			assertTrue(name, game().assetm.isLoaded("sound/" + name + ".mp3"));

		DataAll data = game().getDataAll();
		assertEquals(6, data.getDataMusicAll().lvls.length);
		assertEquals(100, data.getDataProfile().xps.length);
		assertEquals(7, data.getDataDoodle().reward.length);
		assertEquals(6, data.getDataShop().tlcost.length);
		assertEquals(6, data.getDataShop().djcost10.length);
		assertArrayEquals(new int[] { 50, 130, 300, 650, 1700, 3500 }, data.getDataShop().zuans);
		for (int i = 0; i < 6; i++) {
			assertTrue(data.getDataMusicAll().lvls[i].mode >= 1 && data.getDataMusicAll().lvls[i].mode <= 3);
			GameAlevel level = new GameAlevel();
			level.ReadSong("song/" + data.getDataMusicAll().lvls[i].levelname);
			assertTrue(level.allpai >= 8);
		}
	}
}
