package com.nordelor.android.framework.core.graphics.image.ref;

import android.graphics.Bitmap;

/**
 * Fields are plain data shared through the cache in Graphics; each Image holding the same ref
 * sees changes made through any of them.
 */
public class ImageRef {
	public int tex;
	public int tex_w, tex_h;
	public int width, height;
	public int size;
	public int color;
	public String text;
	public String path;
	public boolean iscolor;
	public boolean istext;
	public Bitmap img;
}
