package com.ly.a17;

import com.nordelor.android.framework.ChangeJudgeListener;
import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;

/**
 * The screen transition: a black cover closes over the old screen, the screens swap, and the
 * cover opens on the new one. MainActivity.changetype 0 fades, 1 slides two doors.
 */
public class ChangeEffect implements ChangeJudgeListener
{
	/**
	 * The cover takes STEPS calls of changeOver to close and STEPS calls of openOver to open
	 * again.
	 */
	static final int STEPS = 10;
	/** 0 is open, STEPS is fully covered. */
	private int step;

	@Override
	public boolean changeOver()
	{
		if(step < STEPS)
		{
			// Keeps returning false while the cover is still closing; true only once it is fully
			// closed.
			step++;
			return false;
		}
		return true;
	}

	@Override
	public boolean openOver()
	{
		// Never goes below 0, so extra calls after the cover is open keep returning true.
		if(step > 0)
		{
			step--;
		}
		return step == 0;
	}

	@Override
	public void paint(Graphics g)
	{
		g.resetMatrix();
		if(MainActivity.changetype == 1)
		{
			// Each door grows to 427 px wide when fully closed, e.g. step 5 gives 427 * 5 / 10 =
			// 213.
			int w = 427 * step / STEPS;
			g.setColor(0xff000000);
			g.fillRect(0, 0, w, Device.MAX_SCREEN_HEIGHT);
			g.fillRect(Device.MAX_SCREEN_WIDTH - w, 0, w, Device.MAX_SCREEN_HEIGHT);
		}
		else
		{
			// Only the alpha varies and the colour is black, e.g. step 5 gives 127 << 24.
			g.setColor((255 * step / STEPS) << 24);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
		}
	}
}
