/*
 * Tests the sound player's two delivery paths and the parsing of chart tokens and songs. On a
 * device model that the player treats as listed, notes go into a queue that a timer-driven runner
 * drains. On other devices each note and UI sound is posted as a runnable that the next
 * render-thread frame runs. TapSeq turns a token into its sound and a length in last025, and
 * GameAlevel reads a song file into a cycle of steps that getnext() walks through.
 */
package com.qs.music.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.utils.Array;
import com.qs.music.OnPhone;
import com.qs.test.SoundPlayerRun;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

/** J23 and J24: the sound engine and the song charts. */
public class SoundAndChartTest extends OnPhone {

	@Test
	public void listedDevicesQueueNotesOnTimersAndALoudNoteClearsTheQueue() throws Exception {
		// The model is set before start() so the player takes the timer path; without it, the next
		// test sees useTimer false.
		ShadowBuild.setModel("GT-I9100");
		returning();
		start();
		SoundPlayer sp = game().sp;
		assertTrue(sp.useTimer);
		// The timer is cancelled so nothing drains the queue between the asserts.
		sp.timer.cancel();
		Array<?> queue = (Array<?>) field(sp.musicRunner, SoundPlayerRun.class, "toplays");
		queue.clear();
		// A three-note chord queues three sounds. A single note played at 0.9 then leaves only
		// itself in the queue.
		sp.ppplay(new TapSeq("(c.e.g)[K]"), 0, 0.6f);
		assertEquals(3, queue.size);
		sp.ppplay(new TapSeq("c1[K]"), 0, 0.9f);
		assertEquals(1, queue.size);
		sp.musicRunner.run();
		assertEquals("one sound a tick", 0, queue.size);
	}

	@Test
	public void otherDevicesPlayNotesAndUiSoundsOnTheRenderThread() throws Exception {
		returning();
		start();
		SoundPlayer sp = game().sp;
		assertFalse(sp.useTimer);
		Array<?> posted = (Array<?>) field(phone.activity, AndroidApplication.class, "runnables");
		sp.ppplay(new TapSeq("c1[K]"), 0, 0.9f);
		sp.playsound("button");
		// One runnable is posted for the note and one for the button sound, each carrying its own
		// volume.
		assertEquals(2, posted.size);
		assertEquals(0.3f, ((SoundPlayer.MusicThread) posted.get(0)).volume, 0.001f);
		assertEquals(0.33f, ((SoundPlayer.MusicThread) posted.get(1)).volume, 0.001f);
		phone.frame();
		assertEquals(0, posted.size);
		data().getDataSound().music = false;
		sp.ppplay(new TapSeq("c1[K]"), 0, 0.9f);
		assertEquals("music off plays no notes", 0, posted.size);
	}

	@Test
	public void chartTokensGiveNotesRestsAndLengths() {
		// The bracketed letters set last025; the asserts fix the sums for these tokens, for
		// example 4.5 here and 30 for the chord.
		TapSeq note = new TapSeq("c1[KN]");
		assertEquals("c1", note.play);
		assertEquals(4.5f, note.last025, 0);
		assertEquals("c1", new TapSeq("x<c1[L]").play);
		// A token with no note part parses as the rest "empty".
		TapSeq rest = new TapSeq("TV");
		assertEquals("empty", rest.play);
		assertEquals(5f, rest.last025, 0);
		assertEquals(30f, new TapSeq("(c.e.g)[IJMMLL]").last025, 0);
	}

	@Test
	public void aSongParsesIntoOneLoopedCycleOfSteps() {
		returning();
		start();
		GameAlevel level = new GameAlevel();
		level.ReadSong("song/twinkle.json");
		assertEquals(16, level.allpai);
		ObjectInfo first = level.getnext();
		assertEquals("c1", first.sound.get(0).get(0).play);
		assertEquals("(c.e.g)", first.sound.get(1).get(0).play);
		assertEquals(1, first.ptime);
		assertEquals(2f, first.speedd, 0);
		for (int i = 1; i < 16; i++)
			level.getnext();
		// ptime is 1 on the first step and 2 on the 17th, the first step after the 16 that make
		// one cycle.
		assertEquals("the cycle starts again", 2, level.getnext().ptime);
	}
}
