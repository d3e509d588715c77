/*
 * Checks that building every screen and dialog and running it for a while loads all of its sounds,
 * music and image files. Sound and music are swapped for subclasses that record any path failing
 * to load, and stderr is captured so missing files reported there also fail the test, with stderr
 * put back in finally. The screens run in order, ending on a GameScreen, over which each dialog is
 * shown in turn.
 */
package com.ly.a17.screen;

import com.ly.a17.GameTestBase;
import com.ly.a17.MainActivity;
import com.ly.a17.tool.SL;
import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.media.MyMusic;
import com.nordelor.android.framework.media.MySound;
import com.nordelor.android.framework.view.Screen;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.*;

public class ScreenAssetsTest extends GameTestBase
{
	/** Every screen and dialog, built as the game builds it and run for a while, opens every image, sprite and sound it names. */
	@Test
	public void everyScreenOpensItsAssets()
	{
		final List<String> failed = new ArrayList<String>();
		COpenGL2DActivity.sound = new MySound(MainActivity.act)
		{
			@Override
			public synchronized int preloadEffect(String path)
			{
				int id = super.preloadEffect(path);
				// A -1 id counts as a failed load.
				if(id == -1)
					failed.add(path);
				return id;
			}
		};
		COpenGL2DActivity.music = new MyMusic(MainActivity.act)
		{
			@Override
			public synchronized void playBackgroundMusic(String path, boolean loop)
			{
				super.playBackgroundMusic(path, loop);
				// Music that is not playing right after the call counts as a failed load.
				if(!isBackgroundMusicPlaying())
					failed.add(path);
			}
		};
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err, true));
		try
		{
			SL.writeBoolean("firstin", true);
			device.frames(1);
			// Copies stored blood into curblood, as LevelTest's open does before building a
			// GameScreen.
			SL.writeInt("curblood", SL.readInt("blood", 0));
			List<Supplier<Screen>> screens = List.of(HelpScreen::new, AboutScreen::new, PayScreen::new, () -> new MainMenu(true),
					() -> new BigmapScreen(-1, -1), FireArmUI::new, () -> new AccountsScreen(true), () -> new AccountsScreen(false),
					() -> new GameScreen(0xc000000));
			for(Supplier<Screen> s : screens)
			{
				MainActivity.act.changeScreen(() -> MainActivity.act.setScreen(s.get()));
				device.frames(40);
			}
			assertTrue(screen() instanceof GameScreen);
			List<Supplier<Screen>> dialogs = new ArrayList<Supplier<Screen>>(List.of(PauseScreen::new, ShopScreen::new, TeachScreen::new));
			for(int t = 1; t <= 18; t++)
			{
				// t changes each turn, so each lambda captures its own final copy.
				final int type = t;
				dialogs.add(() -> new PromptScreen(type));
			}
			for(Supplier<Screen> d : dialogs)
			{
				screen().showDialog(d.get());
				device.frames(20);
			}
		}
		finally
		{
			System.setErr(stderr);
		}
		// Comparing the list's text puts every failed path in the failure message.
		assertEquals("[]", failed.toString());
		assertFalse(err.toString(), err.toString().contains("FileNotFoundException"));
	}
}
