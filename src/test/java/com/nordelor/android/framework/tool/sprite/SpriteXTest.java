/*
 * Loads test.sprite with the 154x32 png and checks SpriteX parsing, frame stepping, texture
 * sharing and painting. run() advances a sprite n updates and writes each frame index, adding e
 * while Endcycle is set, so a whole timing sequence compares as one string.
 */
package com.nordelor.android.framework.tool.sprite;

import com.ly.a17.GameTestBase;
import com.ly.a17.host.ShadowNativeRenderer;
import com.nordelor.android.framework.core.graphics.Graphics;

import org.junit.Test;

import static org.junit.Assert.*;

public class SpriteXTest extends GameTestBase
{
	private static final String SPR = "sprite/test.sprite", PNG = "png/7000045.png";

	private static String run(SpriteX s, int n)
	{
		StringBuilder b = new StringBuilder();
		for(int i = 0; i < n; i++)
		{
			s.update();
			b.append(s.getFrame()).append(s.Endcycle ? "e" : "");
		}
		return b.toString();
	}

	/** Sprite file: actions, frame bounds as the union of regions, boxes at position + offset. */
	@Test
	public void parsesActionsBoundsAndBoxes()
	{
		SpriteX s = new SpriteX(SPR, PNG);
		s.setPosition(100, 200);
		assertEquals(2, s.getActionCount());
		// At 100,200 the bounds are the union of the two regions painted later, 16x16 at 92,192
		// and 32x8 at 104,180: x 92 to 136 gives width 44, y 180 to 208 gives height 28.
		assertArrayEquals(new int[]{92, 180, 136, 44, 28}, new int[]{s.getFrameLeftPos(), s.getFrameTopPos(), s.getFrameRightPos(), s.getFrameWidth(), s.getFrameHeight()});
		assertEquals(1, s.getUICollidesCount());
		// The box sits at position plus its offset, here 100-8 and 200-8, 16x16.
		assertArrayEquals(new int[]{92, 192, 16, 16}, new int[]{s.getCollidesX(0), s.getCollidesY(0), s.getCollidesWidth(0), s.getCollidesHeight(0)});
	}

	/** Frame timing in MIN_FRAME_INTERVAL steps, Cycle, setDelay, Endcycle, setAction resets, first-frame box rule. */
	@Test
	public void timingEndcycleAndCollides()
	{
		SpriteX s = new SpriteX(SPR, PNG);
		// Without Cycle: frame 0 for three updates, then 1, with Endcycle set from the eighth
		// update on and held.
		assertEquals("00011111e1e", run(s, 9));
		s.setAction(0);
		assertFalse(s.Endcycle);
		s.setCycle(true);
		// With Cycle the eighth update wraps back to frame 0 and sets Endcycle, and the ninth does
		// the same.
		assertEquals("00011110e0e", run(s, 9));
		s.setDelay(0);
		s.setAction(0);
		// Delay 0 steps every update: frame 1, then 0 with Endcycle, then 1 with Endcycle.
		assertEquals("10e1e", run(s, 3));
		SpriteX t = new SpriteX(SPR, PNG);
		t.setAction(1);
		// Action 1 steps 1, then 2, then stays on 2 with Endcycle.
		assertEquals("122e", run(t, 3));
		t.setAction(1);
		assertTrue(t.getFirstFrame());
		assertEquals(0, t.getFrame());
		assertEquals(0, t.getCollidesCount());
		// With delay 100 and four updates, the box count becomes 1 while getFirstFrame is still
		// true. One more update clears getFirstFrame and the count returns to 0; the UI count
		// stays 1 throughout.
		t.setDelay(100);
		run(t, 4);
		assertEquals(1, t.getCollidesCount());
		assertEquals(1, t.getUICollidesCount());
		run(t, 1);
		assertFalse(t.getFirstFrame());
		assertEquals(0, t.getCollidesCount());
		assertEquals(1, t.getUICollidesCount());
	}

	/** One texture per sprite file through the cache; copies keep their own state; the last free disposes it. */
	@Test
	public void sharesTextureUntilLastFree()
	{
		// Counting from the current size keeps the check independent of textures other code has
		// loaded.
		int before = ShadowNativeRenderer.textures.size();
		SpriteX a = new SpriteX(SPR, PNG);
		SpriteX b = new SpriteX(SPR, PNG);
		// The copy shares the texture but not state: setting c's action, position and Cycle leaves
		// a at 0, 0 and false.
		SpriteX c = new SpriteX(a);
		assertEquals(before + 1, ShadowNativeRenderer.textures.size());
		c.setAction(1);
		c.setPosition(5, 6);
		c.setCycle(true);
		assertEquals(2, b.getActionCount());
		assertArrayEquals(new int[]{0, 0, 0}, new int[]{a.getAction(), a.getX(), a.Cycle ? 1 : 0});
		c.free();
		// A second free of the same sprite changes nothing; only a's free, the last holder,
		// deletes the texture.
		b.free();
		b.free();
		assertEquals(before + 1, ShadowNativeRenderer.textures.size());
		a.free();
		assertEquals(before, ShadowNativeRenderer.textures.size());
	}

	/** paint queues each region of the frame with the tint; an invisible sprite queues nothing. */
	@Test
	public void paintDrawsRegionsInColour()
	{
		SpriteX s = new SpriteX(SPR, PNG);
		s.setPosition(100, 200);
		s.setcolor(0xffff0000);
		s.paint(Graphics.inst);
		Graphics.inst.update();
		int tex = Graphics.inst.getRef(PNG).tex;
		// Each region is one 15-word command. It holds the texture and its 256x32 size, a
		// destination of 92,192 or 104,180, and a size of 16x16 or 32x8. Then come source origins
		// 0,0 or 16,0, the tint 0xffff0000 and 0x10000.
		assertArrayEquals(new int[]{15, 1, tex, 256, 32, 92, 192, 16, 16, 0, 0, 0, 0, 0xffff0000, 0x10000,
				15, 1, tex, 256, 32, 104, 180, 32, 8, 16, 0, 0, 0, 0xffff0000, 0x10000}, ShadowNativeRenderer.lastFrame);
		// An invisible sprite queues nothing, so the next frame's buffer is empty.
		s.setVisible(false);
		s.paint(Graphics.inst);
		Graphics.inst.update();
		assertEquals(0, ShadowNativeRenderer.lastFrame.length);
	}
}
