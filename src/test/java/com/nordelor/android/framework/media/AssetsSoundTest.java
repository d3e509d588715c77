/*
 * Runs AssetsSound against Robolectric's media player and uses anonymous subclasses whose schedule
 * and callback hooks count down latches. Playback runs on the sound's own thread, so the checks
 * must wait on those latches or poll isPlaying. The first test walks play, pause, resume and stop.
 * The second checks that play over a running loop ends the loop first.
 */
package com.nordelor.android.framework.media;

import com.ly.a17.GameTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

public class AssetsSoundTest extends GameTestBase
{
	/** AssetsSound plays an asset on its thread, reports the near end, pauses, resumes and stops with a callback. */
	@Test
	public void playsAndStops() throws Exception
	{
		// Every data source reports 1000 ms, which getDuration must then return.
		ShadowMediaPlayer.setMediaInfoProvider(d -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		CountDownLatch near = new CountDownLatch(1), ended = new CountDownLatch(1);
		AssetsSound s = new AssetsSound(null)
		{
			@Override
			public void schedule(int total, int position)
			{
				near.countDown();
			}

			@Override
			public void callback()
			{
				ended.countDown();
			}
		};
		assertFalse(s.isPlaying());
		s.play("ogg/d000000.ogg");
		// Waiting for schedule, the near-end report, ensures the thread is playing before state is
		// checked; checking at once could run before it starts.
		assertTrue(near.await(5, TimeUnit.SECONDS));
		assertTrue(s.isPlaying());
		assertEquals(1000, s.getDuration());
		assertEquals("ogg/d000000.ogg", s.getName());
		s.pause();
		assertFalse(s.isPlaying());
		// A second pause resumes, so pause toggles.
		s.pause();
		assertTrue(s.isPlaying());
		s.stop();
		assertTrue(ended.await(5, TimeUnit.SECONDS));
		assertFalse(s.isPlaying());
	}

	/** Play over a loop ends the loop's thread before the new sound starts on its own. */
	@Test
	public void playOverALoopEndsTheLoopFirst() throws Exception
	{
		CountDownLatch ended = new CountDownLatch(2);
		AssetsSound s = new AssetsSound("ogg/d000000.ogg")
		{
			@Override
			public void callback()
			{
				ended.countDown();
			}
		};
		s.loop();
		// Polls for up to about five seconds until the loop's thread is playing.
		for(int i = 0; i < 500 && !s.isPlaying(); i++)
			Thread.sleep(10);
		assertTrue(s.isLooping());
		s.play();
		// play() must already have ended the loop, dropping the count from 2 to 1, before it
		// returns.
		assertEquals(1, ended.getCount());
		for(int i = 0; i < 500 && !s.isPlaying(); i++)
			Thread.sleep(10);
		assertFalse(s.isLooping());
		s.stop();
		assertTrue(ended.await(5, TimeUnit.SECONDS));
	}
}
