package com.ly.a17;

import com.ly.a17.screen.MainMenu;
import com.ly.a17.tool.SL;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartTest extends GameTestBase
{
	@Test
	public void firstFrameOpensMainMenuAndSavesStartingState()
	{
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
		assertSame(MainActivity.arm[0], MainActivity.firearm);
	}
}
