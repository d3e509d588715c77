/*
 * Checks MySound and MyMusic, the activity's shared effect and music players. A SoundPool shadow
 * logs each call into calls, and a media info provider logs every data source opened. The effect
 * test reads that log after each step to show what reached the pool. The music test counts and
 * compares data sources to show which track was opened and when.
 */
package com.nordelor.android.framework.media;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import com.ly.a17.GameTestBase;
import com.ly.a17.MainActivity;
import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.view.Screen;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@Config(shadows = MediaTest.Pool.class)
public class MediaTest extends GameTestBase
{
	/**
	 * Static, so the shadow Robolectric creates and the test share one log; it is cleared before
	 * each step whose calls are checked.
	 */
	public static final List<String> calls = new ArrayList<String>();

	/** Records what MySound asks of the SoundPool; sounds and streams get distinct ids. */
	@Implements(SoundPool.class)
	public static class Pool extends ShadowSoundPool
	{
		/**
		 * One counter serves loads and plays, so every id differs, and stream ids get 100 added,
		 * putting them above any sound id here.
		 */
		private int next;

		@Implementation
		protected int _load(FileDescriptor fd, long offset, long length, int priority)
		{
			calls.add("load");
			return ++next;
		}

		@Implementation
		protected int _play(int id, float l, float r, int priority, int loop, float rate, int player)
		{
			calls.add("play");
			return 100 + ++next;
		}

		@Implementation
		protected void stop(int stream)
		{
			calls.add("stop " + stream);
		}

		@Implementation
		protected boolean unload(int id)
		{
			calls.add("unload " + id);
			return true;
		}
	}

	/** An effect loads once, plays, stops and unloads; a missing file gives -1; turning sound off stops the streams still kept, the last 16 one-shots and the loops. */
	@Test
	public void effectsLoadOncePlayStopAndUnload()
	{
		MySound s = COpenGL2DActivity.sound;
		calls.clear();
		// Preloading a path twice loads once and returns the same id; the missing file never
		// reaches the pool, so one load is logged.
		int a = s.preloadEffect("ogg/e000001.ogg");
		assertEquals(a, s.preloadEffect("ogg/e000001.ogg"));
		assertEquals(-1, s.preloadEffect("ogg/none.ogg"));
		assertEquals(-1, s.playEffect("ogg/none.ogg", false));
		assertEquals(Arrays.asList("load"), calls);
		// The one-shot starts after the loop, so its stream id is larger.
		int loop = s.playEffect("ogg/e000002.ogg", true);
		int once = s.playEffect("ogg/e000001.ogg", false);
		assertTrue(loop > 100 && once > loop);
		calls.clear();
		// stopEffect logs the one-shot's stop; pausing sound then logs only the loop's stop. While
		// paused, Screen.playSound returns -1.
		s.stopEffect(once);
		Screen.setSoundPause(true);
		assertEquals(Arrays.asList("stop " + once, "stop " + loop), calls);
		assertEquals(-1, Screen.playSound("ogg/e000001.ogg", false, 0));
		Screen.setSoundPause(false);
		// 17 one-shots are played but stopAllEffects issues 16 stops, so only the last 16 one-shot
		// streams are kept.
		for(int i = 0; i < 17; i++)
			s.playEffect("ogg/e000001.ogg", false);
		calls.clear();
		s.stopAllEffects();
		assertEquals(16, calls.size());
		calls.clear();
		// Unloading passes the first load's id to the pool and forgets the path, so the next
		// preload loads again.
		s.unloadEffect("ogg/e000001.ogg");
		s.preloadEffect("ogg/e000001.ogg");
		assertEquals(Arrays.asList("unload " + a, "load"), calls);
	}

	/** Music starts, pauses, rewinds to the track last named (even while paused), stops; a missing file plays nothing. */
	@Test
	public void musicFollowsTheNamedTrack() throws Exception
	{
		List<DataSource> played = new ArrayList<DataSource>();
		// Each descriptor becomes "at <offset>", so a data source shows by its offset which asset
		// it came from.
		DataSource.setFileDescriptorTransform((fd, offset) -> "at " + offset);
		ShadowMediaPlayer.setMediaInfoProvider(d ->
		{
			played.add(d);
			return new ShadowMediaPlayer.MediaInfo(1000, 0);
		});
		MyMusic m = COpenGL2DActivity.music;
		Screen.playMusic("ogg/d000001.ogg", true);
		// Naming the playing track again opens nothing new, so only one data source is logged.
		Screen.playMusic("ogg/d000001.ogg", true);
		assertTrue(m.isBackgroundMusicPlaying());
		assertEquals(1, played.size());
		Screen.setMusicPause(true);
		assertFalse(m.isBackgroundMusicPlaying());
		// A track named while paused does not start; after unpausing, the second data source
		// logged must be d000002's offset.
		Screen.playMusic("ogg/d000002.ogg", true);
		assertFalse(m.isBackgroundMusicPlaying());
		Screen.setMusicPause(false);
		assertTrue(m.isBackgroundMusicPlaying());
		try(AssetFileDescriptor fd = MainActivity.act.getAssets().openFd("ogg/d000002.ogg"))
		{
			assertEquals(DataSource.toDataSource("at " + fd.getStartOffset()), played.get(1));
		}
		m.stopBackgroundMusic();
		assertFalse(m.isBackgroundMusicPlaying());
		// A missing file leaves music stopped without throwing.
		m.playBackgroundMusic("ogg/none.ogg", true);
		assertFalse(m.isBackgroundMusicPlaying());
	}
}
