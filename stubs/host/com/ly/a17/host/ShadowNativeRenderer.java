/*
 * Stand-in for the native renderer (libngraphics) that COpenGL2DActivity loads: a Robolectric
 * shadow of its native methods. It keeps the surface size, hands out texture ids and keeps each
 * texture's size, and keeps the last frame's command buffer. It draws nothing.
 */
package com.ly.a17.host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nordelor.android.framework.COpenGL2DActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

@Implements(value = COpenGL2DActivity.class, isInAndroidSdk = false)
public class ShadowNativeRenderer extends ShadowActivity
{
	public static int width;
	public static int height;
	/** Live textures: id to {width, height}. */
	public static final HashMap<Integer, int[]> textures = new HashMap<Integer, int[]>();
	public static int[] lastFrame = new int[0];
	private static int nextId;

	public static void reset()
	{
		textures.clear();
		lastFrame = new int[0];
		width = height = 0;
	}

	/** How many draw commands the last frame held; each command starts with its length. */
	public static int commandCount()
	{
		int n = 0;
		for(int i = 0; i < lastFrame.length && lastFrame[i] > 0; i += lastFrame[i])
			n++;
		return n;
	}

	private static int add(int w, int h)
	{
		textures.put(++nextId, new int[]{w, h});
		return nextId;
	}

	private static int addBitmap(byte[] bs)
	{
		Bitmap b = BitmapFactory.decodeByteArray(bs, 0, bs.length);
		return b == null ? add(0, 0) : add(b.getWidth(), b.getHeight());
	}

	@Implementation
	protected void nativeInitGL(String apkpath, int w, int h)
	{
		width = w;
		height = h;
	}

	@Implementation
	protected void nativeResize(int w, int h)
	{
		width = w;
		height = h;
	}

	@Implementation
	public void nativeDraw(int[] pixels)
	{
		lastFrame = pixels;
	}

	@Implementation
	public int loadTex(byte[] bs)
	{
		return addBitmap(bs);
	}

	@Implementation
	public int loadTexARGB(int[] ia)
	{
		return add(ia.length, 1);
	}

	@Implementation
	public int loadTexARGB(int[] ia, int w, int h)
	{
		return add(w, h);
	}

	@Implementation
	public void deleteTex(int id)
	{
		textures.remove(id);
	}

	@Implementation
	public int loadBmp(byte[] bs)
	{
		return addBitmap(bs);
	}
}
