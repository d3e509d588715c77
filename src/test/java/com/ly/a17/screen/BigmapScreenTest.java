/*
 * Drives the world map through the simulated device from GameTestBase, tapping, dragging and
 * running frames, then checks the map's public state fields and the values saved through SL. Each
 * test opens the map with openMap, which builds it from the saved big and small ids, and keeps
 * that instance until a screen change forces a fresh lookup with runUntil.
 */
package com.ly.a17.screen;

import com.ly.a17.GameTestBase;
import com.ly.a17.MainActivity;
import com.ly.a17.tool.SL;
import com.nordelor.android.framework.view.release.ReleaseListener;

import android.view.MotionEvent;

import org.junit.Test;

import static org.junit.Assert.*;

public class BigmapScreenTest extends GameTestBase
{
	/**
	 * Runs one frame before asking for the change, then waits up to 30 frames for the map and 10
	 * more so it has settled before any tap.
	 */
	private BigmapScreen openMap()
	{
		device.frames(1);
		MainActivity.act.changeScreen(new ReleaseListener()
		{
			public void changeScreen()
			{
				MainActivity.act.setScreen(new BigmapScreen(SL.readInt("curbigid", -1), SL.readInt("cursmallid", -1)));
			}
		});
		BigmapScreen map = (BigmapScreen) runUntil(BigmapScreen.class, 30);
		device.frames(10);
		return map;
	}

	// Zoom into big level 0, drag the map, pick stage 1, open the armory; back returns to the stage, zooms out (a drag still held then ends), then to the menu.
	@Test
	public void pickStageOpensArmoryAndBackReturns()
	{
		SL.writeBoolean("smalllevel1", true);
		SL.writeBoolean("teach", true);
		SL.writeBoolean("repairfirst", true);
		BigmapScreen map = openMap();
		device.tap(495, 131);
		device.frames(15);
		assertEquals(BigmapScreen.SMALL, map.state);
		assertEquals(0, map.backx);
		device.touch(MotionEvent.ACTION_DOWN, 700, 300);
		device.touch(MotionEvent.ACTION_MOVE, 600, 250);
		// The offset follows the finger one to one: a drag of (-100, -50) from (700, 300) moves
		// the map by exactly that.
		assertEquals(-100, map.backx);
		assertEquals(-50, map.backy);
		device.touch(MotionEvent.ACTION_MOVE, 0, 0);
		device.touch(MotionEvent.ACTION_UP, 0, 0);
		// A further drag to (0, 0) would reach (-700, -300), but the offset stops at 854 - 1200 =
		// -346 and 480 - 700 = -220.
		assertEquals(854 - 1200, map.backx);
		assertEquals(480 - 700, map.backy);
		// Stage 1 sits at map point (430, 210), so the offset is added to turn it into a screen
		// point; the first tap only selects it.
		device.tap(430 + map.backx, 210 + map.backy);
		device.frames(1);
		assertEquals(1, map.smallid);
		assertSame(map, screen());
		device.tap(430 + map.backx, 210 + map.backy);
		assertTrue(runUntil(FireArmUI.class, 30) instanceof FireArmUI);
		assertEquals(0, SL.readInt("curbigid", -1));
		assertEquals(1, SL.readInt("cursmallid", -1));
		assertEquals(1, SL.readInt("levelid", -1));
		assertEquals(0xc000001, SL.readInt("levelinfo", -1));
		assertEquals(6, SL.readInt("smallmax", -1));
		device.frames(10);
		device.tap(55, 25);
		// Back from the armory builds a new map, so the old reference is replaced; it reopens on
		// the saved stage.
		map = (BigmapScreen) runUntil(BigmapScreen.class, 30);
		assertEquals(BigmapScreen.SMALL, map.state);
		assertEquals(1, map.smallid);
		device.frames(10);
		device.touch(MotionEvent.ACTION_DOWN, 700, 300);
		map.onTouchDown(new int[]{55, 25, 1});
		device.frames(1);
		map.onTouchUp(new int[]{55, 25, 1});
		device.frames(15);
		assertEquals(BigmapScreen.BIG, map.state);
		device.touch(MotionEvent.ACTION_MOVE, 600, 250);
		device.touch(MotionEvent.ACTION_UP, 600, 250);
		device.tap(55, 25);
		assertTrue(runUntil(MainMenu.class, 30) instanceof MainMenu);
	}

	// Locked big levels and stages can't be picked; an unlocked big level is picked by one tap and entered by a second.
	@Test
	public void lockedLevelsCannotBePicked()
	{
		BigmapScreen map = openMap();
		device.tap(190, 150);
		device.frames(15);
		assertEquals(0, map.index);
		assertEquals(BigmapScreen.BIG, map.state);
		SL.writeBoolean("biglevel1", true);
		device.tap(190, 150);
		device.frames(15);
		assertEquals(1, map.index);
		assertEquals(BigmapScreen.BIG, map.state);
		device.tap(190, 150);
		device.frames(15);
		assertEquals(BigmapScreen.SMALL, map.state);
		assertEquals(6, map.levelindex[0]);
		// No stage of big level 1 is unlocked, so two taps leave the map showing with no stage
		// chosen.
		device.tap(191, 95);
		device.frames(1);
		device.tap(191, 95);
		device.frames(30);
		assertSame(map, screen());
		assertEquals(0, map.smallid);
	}
}
