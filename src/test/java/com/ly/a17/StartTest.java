/*
 * Checks the game's start-up through GameTestBase's driven activity: the first frame swaps in the
 * main menu and initGame's first-run save, the intro leads through the touch prompt to the menu
 * buttons and the map, a recreated activity starts over, and a second start reuses the saved
 * values. Each test runs frames and taps screen coordinates, then reads the current screen, the
 * saved values and the music path.
 */
package com.ly.a17;

import com.ly.a17.ads.AdNetwork;
import com.ly.a17.host.Driver;
import com.ly.a17.screen.BigmapScreen;
import com.ly.a17.screen.MainMenu;
import com.ly.a17.tool.SL;
import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.view.Screen;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartTest extends GameTestBase
{
	@Test
	public void firstFrameOpensMainMenuAndSavesStartingState()
	{
		// The launcher's screen change only takes effect once a frame runs, so no screen is
		// current yet.
		assertNull(screen());
		device.frames(1);
		assertTrue(screen() instanceof MainMenu);
		assertTrue(SL.readInt("maxblood", 0) > 0);
		assertEquals(SL.readInt("maxblood", 0), SL.readInt("blood", 0));
		assertTrue(SL.readBoolean("biglevel0", false));
		assertTrue(SL.readBoolean("smalllevel0", false));
		assertTrue(SL.readBoolean("firearm0", false));
		assertTrue(SL.readInt("bullet0", 0) > 0);
		assertTrue(SL.readInt("money", 0) >= 350);
		assertTrue(SL.readInt("planenum", 0) >= 1);
		// A first run saves no "current", so readInt's default of 0 picks gun 0.
		assertSame(MainActivity.arm[0], MainActivity.firearm);
	}

	/** The intro plays with its music and no skip button, then the touch prompt, the start animation, the buttons and the map. */
	@Test
	public void firstRunPlaysIntroThenTouchToStartAndMenuButtons()
	{
		device.frames(1);
		assertNull(screen().getContent("skip"));
		assertEquals("ogg/e00003c.ogg", COpenGL2DActivity.musicpath);
		assertTrue(COpenGL2DActivity.music.isBackgroundMusicPlaying());
		device.tap(427, 240);
		// Frames run until the intro saves firstin, with 2000 frames as the limit.
		for(int i = 0; i < 2000 && !SL.readBoolean("firstin", false); i++)
			device.frames(1);
		assertTrue(SL.readBoolean("firstin", false));
		assertEquals("ogg/d000001.ogg", COpenGL2DActivity.musicpath);
		device.frames(60);
		assertNull(screen().getContent("exit"));
		assertEquals(AdNetwork.BANNER, AdNetwork.shown.get(0));
		device.tap(427, 240);
		device.frames(40);
		assertEquals(109, screen().getContent("help").getX());
		assertEquals(750, screen().getContent("exit").getX());
		assertTrue(screen().getContent("exit").isin(790, 391));
		device.tap(427, 353);
		assertTrue(runUntil(BigmapScreen.class, 40) instanceof BigmapScreen);
	}

	/** An activity made again while the process lives starts the game anew in its own view, and can pause. */
	@Test
	public void recreatedActivityStartsAgainInItsOwnView()
	{
		device.frames(30);
		Screen first = screen();
		device.controller.recreate();
		assertSame(device.controller.get(), COpenGL2DActivity.inst);
		// A new Driver on the same controller drives the recreated activity's view.
		Driver again = new Driver();
		again.controller = device.controller;
		again.frames(1);
		assertTrue(screen() instanceof MainMenu);
		assertNotSame(first, screen());
		device.controller.pause();
		assertTrue(screen().getPause());
	}

	/** A second start keeps the saved progress and offers a skip button that jumps to the touch prompt. */
	@Test
	public void secondStartKeepsProgressAndSkipsIntro() throws Exception
	{
		device.frames(1);
		SL.writeInt("money", 1234);
		SL.writeBoolean("firstin", true);
		// startGame resets the statics but not the SL values, so initGame finds maxblood set and
		// skips the first-run save.
		device = new Driver();
		startGame();
		device.frames(1);
		assertEquals(1234, SL.readInt("money", 0));
		assertTrue(SL.readBoolean("firearm0", false));
		assertNotNull(screen().getContent("skip"));
		// Tapping where the skip button sits jumps past the intro to the touch prompt, so the next
		// frame has no skip content.
		device.tap(814, 28);
		device.frames(1);
		assertNull(screen().getContent("skip"));
		assertEquals("ogg/d000001.ogg", COpenGL2DActivity.musicpath);
		device.frames(60);
		device.tap(427, 240);
		device.frames(40);
		assertTrue(screen().getContent("exit").isin(790, 391));
	}
}
