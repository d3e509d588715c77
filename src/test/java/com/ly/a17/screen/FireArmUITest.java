/*
 * Drives the armory with simulated taps and swipes and checks the values saved through SL and
 * MainActivity's equipped gun. openArmory switches to a fresh FireArmUI and waits for it, while
 * tapAndSettle and openUpgrade give each tap frames to act before the checks. Across tests, (805,
 * 147) and (78, 147) browse, (488, 191) buys or equips, (277, 373) buys bullets, (737, 337)
 * repairs, (516, 390) opens the upgrade prompt and (754, 440) starts the level.
 */
package com.ly.a17.screen;

import com.ly.a17.GameTestBase;
import com.ly.a17.MainActivity;
import com.ly.a17.store.Store;
import com.ly.a17.tool.SL;
import com.nordelor.android.framework.view.release.ReleaseListener;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class FireArmUITest extends GameTestBase
{
	/**
	 * With tutorialsDone it writes the two flags the tutorials check; without it, whatever
	 * tutorial state is saved stays in force.
	 */
	private FireArmUI openArmory(boolean tutorialsDone)
	{
		if(tutorialsDone)
		{
			SL.writeBoolean("teach", true);
			SL.writeBoolean("repairfirst", true);
		}
		MainActivity.act.changeScreen(new ReleaseListener()
		{
			public void changeScreen()
			{
				MainActivity.act.setScreen(new FireArmUI());
			}
		});
		FireArmUI ui = (FireArmUI) runUntil(FireArmUI.class, 60);
		device.frames(10);
		return ui;
	}

	@Before
	public void firstFrame()
	{
		device.frames(1);
	}

	private void tapAndSettle(int x, int y)
	{
		device.tap(x, y);
		device.frames(12);
	}

	private PromptScreen openUpgrade()
	{
		tapAndSettle(516, 390);
		PromptScreen p = (PromptScreen) screen().getDialog();
		device.frames(10);
		return p;
	}

	// Buy gun 1, buy its bullets (the equipped gun 0's unlimited ammo is not gun 1's), equip it, repair, then start the level with the stored blood.
	@Test
	public void buyEquipRefillRepairAndStart()
	{
		SL.writeInt("money", 5000);
		SL.writeInt("blood", 500);
		SL.writeBoolean("unlimited0", true);
		openArmory(true);
		tapAndSettle(805, 147);
		tapAndSettle(488, 191);
		// Buying gun 1 costs 1000 here: 5000 drops to 4000, and the gun arrives with some bullets
		// of its own.
		assertEquals(4000, SL.readInt("money", 0));
		assertTrue(SL.readBoolean("firearm1", false));
		int bullets = SL.readInt("bullet1", 0);
		assertTrue(bullets > 0);
		tapAndSettle(277, 373);
		// Bullets come in lots of 150 for 150 money: 4000 becomes 3850.
		assertEquals(bullets + 150, SL.readInt("bullet1", 0));
		assertEquals(3850, SL.readInt("money", 0));
		tapAndSettle(488, 191);
		assertEquals(1, SL.readInt("current", 0));
		assertSame(MainActivity.arm[1], MainActivity.firearm);
		tapAndSettle(737, 337);
		// Each repair costs 200: blood goes from 500 to 800, then stops at 1000 on the second, and
		// a third at 1000 costs nothing.
		assertEquals(800, SL.readInt("blood", 0));
		assertEquals(3650, SL.readInt("money", 0));
		tapAndSettle(737, 337);
		assertEquals(1000, SL.readInt("blood", 0));
		assertEquals(3450, SL.readInt("money", 0));
		tapAndSettle(737, 337);
		assertEquals(3450, SL.readInt("money", 0));
		device.tap(754, 440);
		assertTrue(runUntil(GameScreen.class, 30) instanceof GameScreen);
		assertEquals(1000, SL.readInt("curblood", 0));
	}

	// Arrows and swipes browse the ten guns (seen by equipping the viewed one) and stop at both ends.
	@Test
	public void browsingStaysWithinTheTenGuns()
	{
		for(int i = 0; i < 10; i++)
			SL.writeBoolean("firearm" + i, true);
		openArmory(true);
		device.touch(MotionEvent.ACTION_DOWN, 400, 120);
		// A 245-pixel swipe to the left shows the next gun, proven by equipping it as gun 1.
		device.touch(MotionEvent.ACTION_MOVE, 155, 120);
		device.touch(MotionEvent.ACTION_UP, 155, 120);
		device.frames(12);
		tapAndSettle(488, 191);
		assertEquals(1, SL.readInt("current", 0));
		device.touch(MotionEvent.ACTION_DOWN, 400, 120);
		// An overlong swipe stops at the last gun, and the next arrow after it leaves gun 9 in
		// view.
		device.touch(MotionEvent.ACTION_MOVE, -3000, 120);
		device.touch(MotionEvent.ACTION_UP, -3000, 120);
		device.frames(12);
		tapAndSettle(805, 147);
		tapAndSettle(488, 191);
		assertEquals(9, SL.readInt("current", 0));
		tapAndSettle(78, 147);
		tapAndSettle(488, 191);
		assertEquals(8, SL.readInt("current", 0));
		device.touch(MotionEvent.ACTION_DOWN, 300, 120);
		device.touch(MotionEvent.ACTION_MOVE, 3000, 120);
		device.touch(MotionEvent.ACTION_UP, 3000, 120);
		device.frames(12);
		tapAndSettle(78, 147);
		tapAndSettle(488, 191);
		assertEquals(0, SL.readInt("current", 0));
		assertSame(MainActivity.arm[0], MainActivity.firearm);
	}

	// Without enough honor each purchase only shows "Honor Not Enough."
	@Test
	public void purchasesWithoutHonorOnlyToast()
	{
		SL.writeInt("money", 100);
		SL.writeInt("blood", 500);
		// teach1 is set so the upgrade prompt is an ordinary purchase, not the car tutorial of
		// carUpgradeTutorialAndLevels.
		SL.writeBoolean("teach1", true);
		openArmory(true);
		tapAndSettle(805, 147);
		tapAndSettle(488, 191);
		tapAndSettle(277, 373);
		tapAndSettle(737, 337);
		PromptScreen p = openUpgrade();
		tapAndSettle(347, 355);
		// Gun, bullets, repair and upgrade each refuse with one toast, four in all, leaving the
		// prompt open and every saved value unchanged.
		assertEquals(4, ShadowToast.shownToastCount());
		assertEquals("Honor Not Enough.", ShadowToast.getTextOfLatestToast());
		assertSame(p, screen().getDialog());
		assertEquals(100, SL.readInt("money", 0));
		assertFalse(SL.readBoolean("firearm1", false));
		assertEquals(0, SL.readInt("bullet1", 0));
		assertEquals(500, SL.readInt("blood", 0));
		assertEquals(0, SL.readInt("level", 0));
	}

	// The first visit allows only bullets then start; the repair tutorial then allows only repair, which unlocks the rest.
	@Test
	public void firstVisitTutorials()
	{
		FireArmUI ui = openArmory(false);
		tapAndSettle(805, 147);
		// Before bullets are bought, the start button is ignored and the armory stays.
		tapAndSettle(754, 440);
		assertSame(ui, screen());
		int bullets = SL.readInt("bullet0", 0);
		tapAndSettle(277, 373);
		assertEquals(bullets + 150, SL.readInt("bullet0", 0));
		assertEquals(350, SL.readInt("money", 0));
		device.tap(754, 440);
		assertTrue(runUntil(GameScreen.class, 30) instanceof GameScreen);
		SL.writeBoolean("teach", true);
		ui = openArmory(false);
		bullets = SL.readInt("bullet0", 0);
		tapAndSettle(805, 147);
		tapAndSettle(277, 373);
		// With teach set but repairfirst not, the arrow and the bullet button do nothing, so gun
		// 0's count is unchanged; only repair goes through, and it charges nothing.
		assertEquals(bullets, SL.readInt("bullet0", 0));
		tapAndSettle(737, 337);
		assertTrue(SL.readBoolean("repairfirst", false));
		assertEquals(350, SL.readInt("money", 0));
		tapAndSettle(805, 147);
		tapAndSettle(277, 373);
		assertEquals(150, SL.readInt("bullet1", 0));
	}

	// Car upgrade through PromptScreen 7, first as the level-2 tutorial (bonus honor, back disabled), then to the top level.
	@Test
	public void carUpgradeTutorialAndLevels()
	{
		SL.writeInt("levelid", 2);
		FireArmUI ui = openArmory(true);
		// With levelid 2 and teach1 unset, the armory opens at 2100 and blocks bullets until the
		// upgrade is done.
		assertEquals(2100, SL.readInt("money", 0));
		tapAndSettle(277, 373);
		assertEquals(2100, SL.readInt("money", 0));
		PromptScreen p = openUpgrade();
		tapAndSettle(507, 355);
		assertSame(p, ui.getDialog());
		tapAndSettle(347, 355);
		assertNull(ui.getDialog());
		assertTrue(SL.readBoolean("teach1", false));
		assertEquals(1, SL.readInt("level", 0));
		assertEquals(1500, SL.readInt("maxblood", 0));
		assertEquals(100, SL.readInt("carattack", 0));
		assertEquals(75, SL.readInt("carattackgap", 0));
		// Level 1 costs 800 (2100 to 1300) and sets the car's blood, attack and attack gap; (507,
		// 355), back on the prompt, did nothing during the tutorial.
		assertEquals(1300, SL.readInt("money", 0));
		tapAndSettle(277, 373);
		assertEquals(1150, SL.readInt("money", 0));
		SL.writeInt("money", 1600);
		openUpgrade();
		tapAndSettle(507, 355);
		assertNull(ui.getDialog());
		openUpgrade();
		tapAndSettle(347, 355);
		assertEquals(2, SL.readInt("level", 0));
		assertEquals(2000, SL.readInt("maxblood", 0));
		// Level 2 costs 1500 (1600 to 100); after it the upgrade button opens no prompt.
		assertEquals(100, SL.readInt("money", 0));
		tapAndSettle(516, 390);
		assertNull(ui.getDialog());
	}

	// The shop asks the store; unpaid gives nothing (back closes), paid gives a bomber (item 0) or 2000 honor (item 1) and closes.
	@Test
	public void shopBuysOnlyWhenPaid()
	{
		FireArmUI ui = openArmory(true);
		for(int i = 0; i < 3; i++)
		{
			// Run 0 is unpaid, runs 1 and 2 are paid; runs 0 and 1 pick item 0 at x 317, run 2
			// picks item 1 at x 537.
			Store.setPaid(i > 0);
			tapAndSettle(795, 30);
			assertTrue(ui.getDialog() instanceof ShopScreen);
			device.frames(30);
			device.tap(i == 2 ? 537 : 317, 215);
			tapAndSettle(427, 344);
			assertEquals("item" + i / 2, Store.asked.get(i));
			// Unpaid, the bomber count stays 1; the paid item 0 raises it to 2, and item 1 adds
			// 2000 money instead.
			assertEquals(i == 0 ? 1 : 2, SL.readInt("planenum", 0));
			assertEquals(i < 2 ? 500 : 2500, SL.readInt("money", 0));
			device.frames(40);
			if(i == 0)
			{
				assertTrue(ui.getDialog() instanceof ShopScreen);
				device.tap(652, 70);
				device.frames(40);
			}
			assertNull(ui.getDialog());
		}
	}
}
