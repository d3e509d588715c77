package com.ly.a17;

import com.ly.a17.ads.AdNetwork;
import com.ly.a17.host.Driver;
import com.ly.a17.host.ShadowNativeRenderer;
import com.ly.a17.store.Store;
import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.COpenGL2DRender;
import com.nordelor.android.framework.COpenGL2DView;
import com.nordelor.android.framework.tool.sprite.SpriteX;
import com.nordelor.android.framework.view.Screen;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Starts MainActivity as the launcher does, after resetting the statics that app classes keep
 * from one test to the next, and drives it through the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase
{
	protected Driver device = new Driver();

	@Before
	public void startGame() throws Exception
	{
		// These statics outlive an activity, so each test starts from a first run.
		COpenGL2DActivity.inst = null;
		COpenGL2DActivity.cjListener = null;
		COpenGL2DActivity.musicPause = false;
		COpenGL2DActivity.soundPause = false;
		COpenGL2DActivity.screenpause = false;
		COpenGL2DActivity.musicpath = null;
		COpenGL2DActivity.reduce = false;
		COpenGL2DRender.reload = false;
		MainActivity.arm = null;
		MainActivity.firearm = null;
		MainActivity.changetype = 0;
		// The cache is private, so it is cleared by reflection; each test then loads its sprites
		// anew.
		Field cache = SpriteX.class.getDeclaredField("cache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
		ShadowNativeRenderer.reset();
		AdNetwork.shown.clear();
		Store.asked.clear();
		Store.setPaid(false);
		// Started last, once every static above has been reset.
		device.controller = Driver.start();
	}

	protected Screen screen()
	{
		return COpenGL2DView.m_renderer.getCurrentScreen();
	}

	/** Runs frames until the current screen is of the given class, at most max frames. */
	protected Screen runUntil(Class<?> c, int max)
	{
		// Returns the current screen even when max runs out; callers assert its class.
		for(int i = 0; i < max && !c.isInstance(screen()); i++)
			device.frames(1);
		return screen();
	}
}
