/*
 * Stand-in for the device: its GL thread and touch screen. Starts MainActivity in Robolectric on
 * an 854x480 landscape display ("small" as the argument gives a small one, the game's reduced
 * mode) and reads one command a line from standard input:
 *   frames N | down X Y | move X Y | up X Y | tap X Y | back | pause | resume | dialog positive|negative
 * Coordinates are in the 854x480 layout. After each command it prints the current screen, its
 * dialog, the last frame's draw commands and live textures, and the last toast.
 */
package com.ly.a17.host;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ly.a17.MainActivity;
import com.nordelor.android.framework.COpenGL2DView;
import com.nordelor.android.framework.view.Screen;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Driver
{
	public static void main(String[] args)
	{
		if(args.length > 0 && args[0].equals("small"))
			System.setProperty("a17.small", "true");
		int failures = JUnitCore.runClasses(Driver.class).getFailureCount();
		System.exit(failures == 0 ? 0 : 1);
	}

	public ActivityController<MainActivity> controller;
	private boolean surface;

	/** Starts the activity as the launcher does. */
	public static ActivityController<MainActivity> start()
	{
		// The device plays any track: an hour of sound, ready at once. (Robolectric's looping
		// player doubles its pending events on every loop, so a short track soon stalls the run.)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		if(Boolean.getBoolean("a17.small"))
			RuntimeEnvironment.setQualifiers("w480dp-h320dp-land");
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Runs frames as the GL thread would, 33 ms apart. */
	public void frames(int n)
	{
		if(!surface)
		{
			COpenGL2DView.m_renderer.onSurfaceCreated(null, null);
			COpenGL2DView.m_renderer.onSurfaceChanged(null, 854, 480);
			surface = true;
		}
		for(int i = 0; i < n; i++)
		{
			ShadowSystemClock.advanceBy(Duration.ofMillis(33));
			COpenGL2DView.m_renderer.onDrawFrame(null);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Sends a touch at layout coordinates, scaled to the display. */
	public void touch(int action, int x, int y)
	{
		android.view.Display d = controller.get().getWindowManager().getDefaultDisplay();
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x * d.getWidth() / 854f, y * d.getHeight() / 480f, 0);
		controller.get().dispatchTouchEvent(e);
		e.recycle();
	}

	/** A finger down, one frame, and up again. */
	public void tap(int x, int y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void key(int code)
	{
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void command(String line)
	{
		String[] w = line.trim().split("\\s+");
		switch(w[0])
		{
		case "frames": frames(Integer.parseInt(w[1])); break;
		case "down": touch(MotionEvent.ACTION_DOWN, Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
		case "move": touch(MotionEvent.ACTION_MOVE, Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
		case "up": touch(MotionEvent.ACTION_UP, Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
		case "tap": tap(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
		case "back": key(KeyEvent.KEYCODE_BACK); break;
		case "pause": controller.pause(); break;
		case "resume": controller.resume(); break;
		case "dialog":
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			dialog.getButton(w[1].equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			break;
		default: System.out.println("unknown command: " + line); return;
		}
		System.out.println(status());
	}

	public static String status()
	{
		Screen s = COpenGL2DView.m_renderer.getCurrentScreen();
		String toast = ShadowToast.getTextOfLatestToast();
		return "screen=" + (s == null ? "-" : s.getClass().getSimpleName())
				+ " dialog=" + (s == null || s.getDialog() == null ? "-" : s.getDialog().getClass().getSimpleName())
				+ " draws=" + ShadowNativeRenderer.commandCount()
				+ " textures=" + ShadowNativeRenderer.textures.size()
				+ " toast=" + (toast == null ? "-" : toast);
	}

	@Test
	public void run() throws Exception
	{
		controller = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null)
		{
			if(!line.trim().isEmpty() && !line.startsWith("#"))
				command(line);
		}
	}
}
