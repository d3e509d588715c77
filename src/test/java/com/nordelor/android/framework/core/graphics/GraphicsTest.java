/*
 * Exercises the graphics layer through ShadowNativeRenderer, which records each live texture's
 * size by id and the int command buffer of the last frame. The cache tests create, share and
 * dispose file, colour and text images. They check that a texture id stays in textures while any
 * holder remains and disappears with the last one. The lost-context test checks that
 * onSurfaceCreated reissues every cached texture. The command test decodes a frame buffer word by
 * word. The last test draws with CGraphics into a real Canvas under native graphics mode and reads
 * pixels back.
 */
package com.nordelor.android.framework.core.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.ly.a17.GameTestBase;
import com.ly.a17.host.ShadowNativeRenderer;
import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.COpenGL2DView;
import com.nordelor.android.framework.core.graphics.cgraphics.CGraphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.core.graphics.image.textimage.TextImage;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static com.ly.a17.host.ShadowNativeRenderer.textures;
import static org.junit.Assert.*;

public class GraphicsTest extends GameTestBase
{
	/**
	 * A 154x32 image; the sizes asserted below and the opaque pixel at 16,16 come from this file.
	 */
	private static final String PNG = "png/7000045.png";

	/** Image cache by path: one texture per path, freed when the last holder disposes it. */
	@Test
	public void imageCacheCountsReferences()
	{
		Image a = Image.createImage(PNG), b = Image.createImage(PNG);
		assertSame(a.ref, b.ref);
		// Both images share one texture of the image's own size, while the Image reports a
		// 256-wide texture, the next power of two above 154; 32 already is one.
		assertArrayEquals(new int[]{154, 32}, textures.get(a.ref.tex));
		assertArrayEquals(new int[]{154, 32, 256, 32}, new int[]{a.getWidth(), a.getHeight(), a.getTexWidth(), a.getTexHeight()});
		// The second dispose by the same holder must not release b's share, so a holder counts at
		// most once.
		a.dispose();
		a.dispose();
		assertTrue(textures.containsKey(b.ref.tex));
		b.dispose();
		assertFalse(textures.containsKey(b.ref.tex));
	}

	/** A second onSurfaceCreated reloads every cached texture with a new id; freeAllImage and gcAllImages. */
	@Test
	public void reloadAfterLostContext()
	{
		// A frame runs first so the surface exists; onSurfaceCreated is then called again by hand,
		// as after a lost context.
		device.frames(1);
		Graphics g = Graphics.inst;
		Image[] imgs = {Image.createImage(PNG), Image.createColorImage(100, 60, 0xff00ff00), TextImage.CreateTextImage("Go", 20, TextImage.TEX_RED)};
		int[] old = new int[3];
		int[][] size = new int[3][];
		// Keeps each image's old texture id and recorded size, so the reload can be shown to give
		// new ids of the same size.
		for(int i = 0; i < 3; i++)
			size[i] = textures.get(old[i] = imgs[i].ref.tex);
		COpenGL2DView.m_renderer.onSurfaceCreated(null, null);
		device.frames(1);
		for(int i = 0; i < 3; i++)
		{
			assertNotEquals(old[i], imgs[i].ref.tex);
			assertArrayEquals(size[i], textures.get(imgs[i].ref.tex));
		}
		// freeAllImage deletes the textures but keeps the cache entry, so reLoad can recreate
		// them; gcAllImages drops the entry and its texture together.
		g.freeAllImage();
		assertFalse(textures.containsKey(imgs[0].ref.tex));
		assertSame(imgs[0].ref, g.getRef(PNG));
		g.reLoad();
		assertTrue(textures.containsKey(imgs[0].ref.tex));
		g.gcAllImages();
		assertNull(g.getRef(PNG));
		assertFalse(textures.containsKey(imgs[0].ref.tex));
	}

	/** The frame's command list: each command starts with its length; image, clip, matrix and shape commands. */
	@Test
	public void commandListHandedToNativeDraw()
	{
		device.frames(1);
		int[] f = ShadowNativeRenderer.lastFrame;
		int i = 0;
		// Stepping by each command's leading length must land exactly on the buffer's end. The
		// last command is 6 words: length, type 5 and a clip of 0,0,854,480.
		while(i < f.length)
			i += f[i];
		assertEquals(f.length, i);
		assertArrayEquals(new int[]{6, 5, 0, 0, 854, 480}, java.util.Arrays.copyOfRange(f, i - 6, i));
		Graphics g = Graphics.inst;
		Image img = Image.createImage(PNG);
		int t = img.ref.tex;
		g.setClip(10, 20, 30, 40);
		g.setTranslate(5, 6);
		g.drawImage(img, 1, 2);
		g.drawRegion(img, 0, 0, 20, 10, 0, 100, 100, 3);
		g.drawImageEx(img, 10, 10, 20, 20, 0, 0, 90, 0, -1, 150, 0);
		g.setColor(0xff00ff00);
		g.fillRect(1, 2, 3, 4);
		g.drawLine(1, 2, 3, 4);
		g.setRotate(30);
		g.resetMatrix();
		g.update();
		// Traced: 6,5,10,20,30,40 is the clip and 4,13,5,6 the translate. drawImage gives 11 words
		// with the 154x32 source at 1,2. drawRegion's 90,95 is 100,100 less half of 20x10, centred
		// by anchor 3. drawImageEx's 150 arrives as 0x18000, 1.5 × 0x10000. fillRect stores
		// corners 1,2,4,6 while drawLine keeps 1,2,3,4. The rotation by 30 is about 427,240, the
		// centre of 854x480.
		assertArrayEquals(new int[]{6, 5, 10, 20, 30, 40, 4, 13, 5, 6, 11, 0, t, 256, 32, 1, 2, 154, 32, 0, 0,
				11, 0, t, 256, 32, 90, 95, 20, 10, 0, 0, 15, 1, t, 256, 32, 10, 10, 20, 20, 0, 0, 90, 0, -1, 0x18000,
				3, 3, 0xff00ff00, 6, 7, 1, 2, 4, 6, 6, 12, 1, 2, 3, 4, 5, 14, 30, 427, 240, 2, 16}, ShadowNativeRenderer.lastFrame);
	}

	/** Colour images (both forms share a key), power-of-two textures, reference counts per holder. */
	@Test
	public void colourImages()
	{
		// The four channel arguments 0x11, 0x22, 0x33, 0xff pack into 0xff332211 with the first in
		// the low byte, so both calls hit the same cache entry.
		Image a = Image.createColorImage(100, 60, 0x11, 0x22, 0x33, 0xff);
		Image b = Image.createColorImage(100, 60, 0xff332211);
		assertSame(a.ref, b.ref);
		// The image keeps its 100x60 size while its texture is rounded up to powers of two,
		// 128x64.
		assertArrayEquals(new int[]{100, 60, 128, 64}, new int[]{a.getWidth(), a.getHeight(), a.getTexWidth(), a.getTexHeight()});
		assertArrayEquals(new int[]{128, 64}, textures.get(a.ref.tex));
		// Each of these two sizes must come back exactly as given.
		Image c = Image.createColorImage(1, 0x12, -1), d = Image.createColorImage(0x11, 2, -1);
		assertArrayEquals(new int[]{1, 0x12, 0x11, 2}, new int[]{c.getWidth(), c.getHeight(), d.getWidth(), d.getHeight()});
		a.dispose();
		assertTrue(textures.containsKey(b.ref.tex));
		b.dispose();
		assertFalse(textures.containsKey(b.ref.tex));
	}

	/** TextImage cached by text, size and colour; drawText queues it and freeAllText frees it. */
	@Test
	public void textImagesAndDrawText()
	{
		// Same text, size and colour share a reference; another colour makes a new one, and empty
		// text gives null.
		Image a = TextImage.CreateTextImage("Hello", 20, TextImage.TEX_RED);
		assertSame(a.ref, TextImage.CreateTextImage("Hello", 20, TextImage.TEX_RED).ref);
		assertNotSame(a.ref, TextImage.CreateTextImage("Hello", 20, TextImage.TEX_BLUE).ref);
		assertNull(TextImage.CreateTextImage("", 20, -1));
		assertTrue(a.getWidth() > 0);
		// Size 20 gives height 30 in a 32-high texture; the width only has to fit a power-of-two
		// texture width.
		assertEquals(30, a.getHeight());
		assertEquals(32, a.getTexHeight());
		assertTrue(a.getTexWidth() >= a.getWidth() && Integer.bitCount(a.getTexWidth()) == 1);
		Graphics g = Graphics.inst;
		// Two draws of the same text give two 11-word image commands, 22 words. Their x,y sit at
		// words 5,6 and 16,17, and word 2 of the first is its texture id.
		g.drawText("Hi", 16, -1, 5, 6);
		g.drawText("Hi", 16, -1, 50, 6);
		g.update();
		int[] f = ShadowNativeRenderer.lastFrame;
		assertEquals(22, f.length);
		assertArrayEquals(new int[]{5, 6, 50, 6}, new int[]{f[5], f[6], f[16], f[17]});
		assertTrue(textures.containsKey(f[2]));
		g.freeAllText();
		assertFalse(textures.containsKey(f[2]));
	}

	/** CGraphics draws shapes, images (plain, anchored, turned in place) and text into a Canvas; a clip is replaced by the next one. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void cgraphicsDrawsOnCanvas() throws Exception
	{
		// Native graphics mode makes the Canvas really paint, so pixels can be read back.
		Bitmap bmp = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
		CGraphics g = new CGraphics(COpenGL2DActivity.inst);
		g.setGraphics(new Canvas(bmp));
		g.setColor(0xff00ff00);
		g.fillRect(0, 0, 10, 10);
		assertEquals(0xff00ff00, bmp.getPixel(5, 5));
		// The reference pixel is read from the asset and must be opaque, so drawing it over the
		// empty bitmap reproduces it exactly.
		Bitmap src = BitmapFactory.decodeStream(COpenGL2DActivity.inst.getAssets().open(PNG));
		int px = src.getPixel(16, 16);
		assertEquals(0xff, px >>> 24);
		Image img = Image.createImage(PNG);
		g.drawImage(img, 100, 100);
		// Anchor 3 centres: at 400,200 the image starts at 400-77 and 200-16, half of 154 and 32,
		// so source pixel 16,16 lands at 339,200.
		g.drawImage(img, 400, 200, 3);
		assertEquals(px, bmp.getPixel(116, 116));
		assertEquals(px, bmp.getPixel(400 - 77 + 16, 200 - 16 + 16));
		// The copied area starts at source 16,16 and is placed at 200,300, so that source pixel
		// shows at the destination's corner.
		g.drawImage(img, 200, 300, 16, 16, 16, 16);
		assertEquals(px, bmp.getPixel(200, 300));
		g.drawText("W", 30, 0xffffffff, 600, 300);
		int lit = 0;
		for(int y = 270; y < 305; y++)
			for(int x = 600; x < 630; x++)
				lit += bmp.getPixel(x, y) != 0 ? 1 : 0;
		assertTrue(lit > 10);
		// The turned 32x16 area must leave pixels only in rows 50 to 65 of the 32x32 box scanned,
		// so it keeps its 16-row height.
		g.drawImageEx(img, 300, 50, 32, 16, 0, 16, 0, 3, -1, 1f);
		int in = 0, below = 0;
		for(int y = 50; y < 82; y++)
			for(int x = 300; x < 332; x++)
				if(bmp.getPixel(x, y) != 0)
				{
					if(y < 66) in++; else below++;
				}
		assertTrue(in > 0);
		assertEquals(0, below);
		// A 50x50 clip hides a fill at 60,60; after resetClip the same fill lands.
		g.setClip(0, 0, 50, 50);
		assertEquals(50, g.getClipWidth());
		g.fillRect(60, 60, 10, 10);
		assertEquals(0, bmp.getPixel(65, 65));
		g.resetClip();
		g.fillRect(60, 60, 10, 10);
		assertEquals(0xff00ff00, bmp.getPixel(65, 65));
	}
}
