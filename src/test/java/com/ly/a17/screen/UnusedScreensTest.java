/*
 * Drives PayScreen and PromptScreen dialogs through the shared test device. Each test shows a
 * dialog over the current screen and advances frames so it can appear. It then taps at 854x480
 * layout coordinates and checks saved SL values, GameScreen's static money fields, toasts and
 * which dialog the screen holds. The helpers show and tapOk carry the common sequence. SL and
 * GameScreen statics build up across the prompt loop, so the checks after it see the combined
 * effect of every type's OK.
 */
package com.ly.a17.screen;

import com.ly.a17.GameTestBase;
import com.ly.a17.MainActivity;
import com.ly.a17.tool.SL;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.release.ReleaseListener;
import com.nordelor.android.framework.view.widget.ImageButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class UnusedScreensTest extends GameTestBase
{
	/**
	 * Taps the centre of the prompt's "ok" widget, found from its position plus half its size,
	 * then runs two frames so the release is handled before the caller looks at the result.
	 */
	private void tapOk(PromptScreen p)
	{
		ImageButton ok = p.getContent("ok");
		device.tap(ok.getX() + ok.getWidth() / 2, ok.getY() + ok.getHeight() / 2);
		device.frames(2);
	}

	/**
	 * Runs 20 frames after showing the dialog, so the prompt is on screen before any tap is sent
	 * to it.
	 */
	private PromptScreen show(Screen father, int type)
	{
		PromptScreen p = new PromptScreen(type);
		father.showDialog(p);
		device.frames(20);
		return p;
	}

	// PayScreen as a dialog plays its intro, its button sets "jihuo" and back closes it.
	@Test
	public void payScreenActivatesAndCloses()
	{
		device.frames(1);
		Screen menu = screen();
		menu.showDialog(new PayScreen());
		// 150 frames let the intro finish before the button at 427,359 is tapped; 789,32 is the
		// back control in the layout.
		device.frames(150);
		device.tap(427, 359);
		device.frames(1);
		assertTrue(SL.readBoolean("jihuo", false));
		device.tap(789, 32);
		device.frames(1);
		assertNull(menu.getDialog());
	}

	// Every PromptScreen type but 1 opens over the menu and its OK does what its type says.
	@Test
	public void everyPromptTypeDoesItsOk()
	{
		device.frames(1);
		Screen menu = screen();
		// These values are seeded because several prompt types spend or move them; after the loop
		// nowmoney has gone from 100 to 0, getmoney from 80 to 30 and the saved money from 800 to
		// 0.
		SL.writeInt("money", 800);
		GameScreen.nowmoney = 100;
		GameScreen.getmoney = 80;
		// Type 1 is left to the level test. After OK, types 5 and 17 must have replaced the prompt
		// with a ShopScreen, and types 0 and 3 must leave it open. Every other type below 18 must
		// close it. Type 18's dialog is not checked here.
		for(int t = 0; t <= 18; t++)
		{
			if(t == 1)
				continue;
			PromptScreen p = show(menu, t);
			tapOk(p);
			if(t == 5 || t == 17)
				assertTrue(menu.getDialog() instanceof ShopScreen);
			else if(t < 18)
				assertEquals("type " + t, t == 0 || t == 3, menu.getDialog() == p);
		}
		assertTrue(SL.readBoolean("unlimited0", false));
		assertEquals(60 + 150, SL.readInt("bullet0", 0));
		assertEquals(0, GameScreen.nowmoney);
		assertEquals(30, GameScreen.getmoney);
		assertEquals(1, SL.readInt("level", 0));
		assertEquals(0, SL.readInt("money", 0));
		// After 30 more frames the screen must be a new MainMenu instance, different from the one
		// the loop started on, so one of the prompts replaced the screen.
		device.frames(30);
		assertNotSame(menu, screen());
		assertTrue(screen() instanceof MainMenu);
	}

	// In a level, prompt 1 (relive) restores full blood, prompt 6 without honor only toasts, back closes a prompt.
	@Test
	public void levelPromptsReliveAndRefuseAmmo()
	{
		device.frames(1);
		SL.writeBoolean("teach", true);
		SL.writeInt("money", 100);
		// The listener's callback builds the GameScreen from the saved levelinfo, with 0xc000000
		// as the default read.
		MainActivity.act.changeScreen(new ReleaseListener()
		{
			public void changeScreen()
			{
				MainActivity.act.setScreen(new GameScreen(SL.readInt("levelinfo", 0xc000000)));
			}
		});
		GameScreen game = (GameScreen) runUntil(GameScreen.class, 30);
		device.frames(10);
		// blood is set to 100 first, so finding it equal to maxblood after OK shows the relive
		// prompt wrote it.
		SL.writeInt("blood", 100);
		PromptScreen p = show(game, 1);
		tapOk(p);
		assertEquals(SL.readInt("maxblood", 0), SL.readInt("blood", 0));
		// The bullet count is read before prompt 6 so the check can show the refusal left it
		// unchanged, with only a toast and the prompt still open.
		int bullets = SL.readInt("bullet0", 0);
		p = show(game, 6);
		tapOk(p);
		assertEquals("Honor Not Enough.", ShadowToast.getTextOfLatestToast());
		assertEquals(bullets, SL.readInt("bullet0", 0));
		assertSame(p, game.getDialog());
		// 507,355 is where the back control sits in this prompt; two frames let the close take
		// effect.
		device.tap(507, 355);
		device.frames(2);
		assertNull(game.getDialog());
	}
}
