package com.ly.a17;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ly.a17.ads.AdNetwork;
import com.ly.a17.screen.AboutScreen;
import com.ly.a17.screen.HelpScreen;
import com.ly.a17.screen.MainMenu;
import com.ly.a17.screen.ShopScreen;
import com.ly.a17.tool.SL;
import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.view.Screen;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends GameTestBase
{
	private void until(BooleanSupplier c)
	{
		for(int i = 0; !c.getAsBoolean(); i++)
		{
			// A cap of 900 frames makes a state that never arrives fail the test instead of
			// hanging it.
			assertTrue(i < 900);
			device.frames(1);
		}
	}

	/** Taps through the touch prompt of a menu past its intro until its buttons work. */
	private Screen buttons()
	{
		// remove is true only once a banner has been shown, and it consumes that banner, so the
		// next call waits for a new one.
		until(() -> AdNetwork.shown.remove(AdNetwork.BANNER));
		device.tap(427, 240);
		// The exit button may exist before it reaches its final place; waits until the tap point
		// is inside it.
		until(() -> screen().getContent("exit") != null && screen().getContent("exit").isin(790, 391));
		return screen();
	}

	private Screen menu()
	{
		// With firstin set, the skip button shows, and the tap at 814, 28 jumps to the touch
		// prompt.
		SL.writeBoolean("firstin", true);
		device.frames(1);
		device.tap(814, 28);
		return buttons();
	}

	private AlertDialog dialog(String message)
	{
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals(message, shadowOf(d).getMessage().toString());
		return d;
	}

	private void click(AlertDialog d, int button)
	{
		d.getButton(button).performClick();
		// Runs the click handlers posted to the main looper before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sound and music toggles, Help (prompt, page, back), About (back); the next menu shows the toggles' state. */
	@Test
	public void menuTogglesSoundAndMusicAndOpensHelpAndAbout()
	{
		menu();
		device.tap(706, 391);
		device.frames(1);
		assertTrue(Screen.getSoundPause());
		// While sound is paused, playSound starts nothing and returns -1.
		assertEquals(-1, Screen.playSound("ogg/e000001.ogg", false, 0));
		device.tap(706, 391);
		device.frames(1);
		assertFalse(Screen.getSoundPause());
		device.tap(622, 391);
		device.frames(1);
		assertTrue(Screen.getMusicPause());
		assertFalse(COpenGL2DActivity.music.isBackgroundMusicPlaying());
		device.tap(149, 391);
		runUntil(HelpScreen.class, 30);
		// These frames let the cover open, since the new screen takes no taps until it is open.
		device.frames(15);
		// The first tap at this spot leaves Help open; the second returns to the menu.
		device.tap(55, 25);
		device.frames(15);
		assertTrue(screen() instanceof HelpScreen);
		device.tap(55, 25);
		runUntil(MainMenu.class, 30);
		buttons();
		// The rebuilt menu shows the toggles in the state set above.
		assertTrue(screen().getContent("musicpause").isin(622, 391));
		assertTrue(screen().getContent("sound").isin(706, 391));
		device.tap(622, 391);
		device.frames(1);
		assertFalse(Screen.getMusicPause());
		assertTrue(COpenGL2DActivity.music.isBackgroundMusicPlaying());
		device.tap(233, 391);
		runUntil(AboutScreen.class, 30);
		device.frames(15);
		device.tap(55, 25);
		assertTrue(runUntil(MainMenu.class, 30) instanceof MainMenu);
	}

	/** Exit asks "Sure to exit?" over the paused menu; Cancel or a touch outside resumes it, Sure ends the app through exit(). */
	@Test
	public void exitButtonAsksThenCancelResumesAndSureExits()
	{
		menu();
		device.tap(790, 391);
		AlertDialog d = dialog("Sure to exit?");
		assertTrue(screen().getPause());
		assertTrue(AdNetwork.shown.contains(AdNetwork.MORE_APPS));
		click(d, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(screen().getPause());
		device.tap(790, 391);
		d = dialog("Sure to exit?");
		// An ACTION_UP outside the dialog's bounds closes it, like Cancel.
		d.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -100, -100, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
		assertFalse(screen().getPause());
		device.tap(790, 391);
		// Turns System.exit into an exception the test can catch, and allows every other check,
		// including removing the manager again.
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(Permission p)
			{
			}

			@Override
			public void checkExit(int status)
			{
				throw new SecurityException("exit " + status);
			}
		});
		try
		{
			click(dialog("Sure to exit?"), AlertDialog.BUTTON_POSITIVE);
			fail();
		}
		catch(SecurityException e)
		{
			assertEquals("exit 0", e.getMessage());
		}
		finally
		{
			System.setSecurityManager(null);
		}
		// The activity is finished and the process killed before exit is reached.
		assertTrue(MainActivity.act.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/** A pause before the first frame is harmless; Back asks to exit over the paused screen, and Back again closes the question; an activity pause stops the music and shows one "Press to back game." over a screen that takes no touches; resume restarts the music unless it is off, OK unpauses. */
	@Test
	public void backKeyAndActivityPauseHoldTheScreenUntilAnswered()
	{
		// A pause and resume before the first frame must not break the start.
		device.controller.pause();
		device.controller.resume();
		menu();
		device.key(KeyEvent.KEYCODE_BACK);
		AlertDialog d = dialog("Sure to exit?");
		assertTrue(screen().getPause());
		click(d, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(screen().getPause());
		device.key(KeyEvent.KEYCODE_BACK);
		d = dialog("Sure to exit?");
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(d.isShowing());
		assertFalse(screen().getPause());
		// Cleared so that the next check sees only the ad shown by this pause.
		AdNetwork.shown.clear();
		device.controller.pause();
		d = dialog("Press to back game.");
		assertTrue(screen().getPause());
		assertFalse(COpenGL2DActivity.music.isBackgroundMusicPlaying());
		assertTrue(AdNetwork.shown.contains(AdNetwork.MORE_APPS));
		device.controller.resume();
		assertTrue(COpenGL2DActivity.music.isBackgroundMusicPlaying());
		// A second pause while the question is open shows no second dialog.
		device.controller.pause();
		device.controller.resume();
		assertSame(d, ShadowDialog.getLatestDialog());
		// This tap on Help is ignored while paused; after OK the menu is still current.
		device.tap(149, 391);
		click(d, AlertDialog.BUTTON_POSITIVE);
		assertFalse(screen().getPause());
		device.frames(30);
		assertTrue(screen() instanceof MainMenu);
		// With music off, resuming the activity must not start it.
		Screen.setMusicPause(true);
		device.controller.pause();
		device.controller.resume();
		assertFalse(COpenGL2DActivity.music.isBackgroundMusicPlaying());
	}

	/** With ChangeEffect the old screen stays paused under the closing cover and the new one takes no input until it opens; without a listener the swap comes next frame; a toast from the renderer's thread shows. */
	@Test
	public void screenChangeWaitsForTheCoverAndToastsReachTheUiThread() throws Exception
	{
		Screen menu = menu();
		device.tap(233, 391);
		// Five frames into the closing cover: the old screen is still current and paused.
		device.frames(5);
		assertSame(menu, screen());
		assertTrue(menu.getPause());
		runUntil(AboutScreen.class, 10);
		device.tap(55, 25);
		// This tap came while the cover was still opening, so About ignored it.
		device.frames(15);
		assertTrue(screen() instanceof AboutScreen);
		// Without a listener, the swap happens on the next frame.
		COpenGL2DActivity.setChangeListener(null);
		device.tap(55, 25);
		device.frames(2);
		assertTrue(screen() instanceof MainMenu);
		Thread t = new Thread(() -> MainActivity.showToastMessage("Honor Not Enough."));
		t.start();
		t.join();
		// The toast is only posted; it shows when the main looper runs.
		assertNull(ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Honor Not Enough.", ShadowToast.getTextOfLatestToast());
	}

	/** Screen routing: while a dialog screen shows, touches go to it and Back still asks to exit. */
	@Test
	public void dialogScreenTakesTouchesAndBackKey()
	{
		Screen menu = menu();
		// The shop dialog screen takes this tap, so Help does not open.
		menu.showDialog(new ShopScreen());
		device.tap(149, 391);
		device.frames(30);
		assertSame(menu, screen());
		device.key(KeyEvent.KEYCODE_BACK);
		click(dialog("Sure to exit?"), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(menu.getPause());
		menu.removeDialog();
		device.tap(149, 391);
		assertTrue(runUntil(HelpScreen.class, 30) instanceof HelpScreen);
	}
}
