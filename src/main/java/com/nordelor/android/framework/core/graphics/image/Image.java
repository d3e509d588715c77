/*
 * Wraps a shared ImageRef holding a texture id, a logical size and a padded texture size, plus a
 * flag that stops a second dispose. createImage loads through Graphics.inst, while
 * createColorImage fills a power-of-two bitmap with one colour, uploads its pixels with
 * loadTexARGB and registers the ref under a key built from size and colour, reusing a ref already
 * registered under that key. Both factories need Graphics.inst to be set first. dispose hands the
 * image back to Graphics.inst.deleteImage once.
 */
package com.nordelor.android.framework.core.graphics.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.ref.ImageRef;

public class Image {

	/**
	 * Starts true, so a bare new Image counts as disposed until a factory clears the flag, and
	 * dispose on it does nothing.
	 */
	public boolean bDisposed = true;
	public ImageRef ref = null;

	public static Image createImage(String path) {
		final Image image = new Image();
		image.ref = Graphics.inst.nativeLoadTex(path);
		image.bDisposed = false;
		return image;
	}

	public static Image createColorImage(int w, int h, int r, int g, int b,
			int a) {
		// Packs r into bits 0 to 7, g into 8 to 15, b into 16 to 23 and a into the top byte; a is
		// not masked, so only its low 8 bits survive the shift. r 0x12, g 0x34, b 0x56, a 0xFF
		// gives 0xFF563412.
		int color = a << 24;
		color |= (r & 0xff) | ((g & 0xff) << 8) | ((b & 0xff) << 16);
		// A width of 100 pads to 128: ref.width keeps 100 while tex_w is 128.
		final int tex_w = get2n(w);
		final int tex_h = get2n(h);
		Bitmap mBitmap = Bitmap.createBitmap(tex_w, tex_h,
				Bitmap.Config.ARGB_8888);
		Canvas canvasTemp = new Canvas(mBitmap);
		canvasTemp.drawColor(color);
		// The hex parts are separated, so distinct size and colour combinations get distinct keys.
		final String path = String.format("recti://%x,%x,%x", w, h, color);
		ImageRef ref = Graphics.inst.getRef(path);
		// A cached ref gains a reference; the bitmap drawn above goes unused on this path.
		if (ref != null) {
			System.out.println("in ref " + path);
			Graphics.inst.addRef(ref, path);
			final Image image = new Image();
			image.bDisposed = false;
			image.ref = ref;

			return image;
		} else {
			final Image image = new Image();
			image.bDisposed = false;
			image.ref = new ImageRef();
			image.ref.width = w;
			image.ref.height = h;
			image.ref.tex_w = tex_w;
			image.ref.tex_h = tex_h;
			image.ref.path = path;
			image.ref.color = color;
			image.ref.iscolor = true;
			// Reads the whole padded bitmap, tex_w * tex_h pixels, with a row stride equal to its
			// width.
			int data[] = new int[mBitmap.getWidth() * mBitmap.getHeight()];
			mBitmap.getPixels(data, 0, mBitmap.getWidth(), 0, 0,
					mBitmap.getWidth(), mBitmap.getHeight());

			image.ref.tex = COpenGL2DActivity.inst.loadTexARGB(data, tex_w,
					tex_h);
			Graphics.inst.addRef(image.ref, path);
			return image;
		}
	}

	/**
	 * Takes a packed colour as it is; an equal int yields the same key as the other overload, so
	 * the two share cached refs.
	 */
	public static Image createColorImage(int w, int h, int color) {
		final int tex_w = get2n(w);
		final int tex_h = get2n(h);
		Bitmap mBitmap = Bitmap.createBitmap(tex_w, tex_h,
				Bitmap.Config.ARGB_8888);
		Canvas canvasTemp = new Canvas(mBitmap);
		canvasTemp.drawColor(color);
		final String path = String.format("recti://%x,%x,%x", w, h, color);
		ImageRef ref = Graphics.inst.getRef(path);
		if (ref != null) {
			System.out.println("in ref " + path);
			Graphics.inst.addRef(ref, path);
			final Image image = new Image();
			image.bDisposed = false;
			image.ref = ref;
			return image;
		} else {
			final Image image = new Image();
			image.bDisposed = false;
			image.ref = new ImageRef();
			image.ref.width = w;
			image.ref.height = h;
			image.ref.tex_w = tex_w;
			image.ref.tex_h = tex_h;
			image.ref.path = path;
			image.ref.color = color;
			image.ref.iscolor = true;

			int data[] = new int[mBitmap.getWidth() * mBitmap.getHeight()];
			mBitmap.getPixels(data, 0, mBitmap.getWidth(), 0, 0,
					mBitmap.getWidth(), mBitmap.getHeight());

			image.ref.tex = COpenGL2DActivity.inst.loadTexARGB(data, tex_w,
					tex_h);
			Graphics.inst.addRef(image.ref, path);
			return image;
		}
	}

	// Smallest power of two (at least 2) that is not below n
	private static int get2n(int n) {
		int i = 2;
		// 0 and 1 both give 2; 128 stays 128 and 129 gives 256.
		while (i < n) {
			i *= 2;
		}
		return i;
	}

	public int getWidth() {
		// 0 when no ref was ever set.
		return (ref != null) ? ref.width : 0;
	}

	public int getHeight() {
		return (ref != null) ? ref.height : 0;
	}

	public int getTexWidth() {
		return (ref != null) ? ref.tex_w : 0;
	}

	public int getTexHeight() {
		return (ref != null) ? ref.tex_h : 0;
	}

	public void dispose() {
		// The flag turns repeated dispose calls into no-ops, so deleteImage runs once per image.
		if (!bDisposed) {
			Graphics.inst.deleteImage(this);
			bDisposed = true;
		}
	}
}
