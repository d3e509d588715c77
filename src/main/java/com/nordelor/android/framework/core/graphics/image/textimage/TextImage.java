/*
 * Renders a string into an ARGB bitmap with a bold Courier paint, uploads its pixels as a texture,
 * and caches the ImageRef in GLGraphics under a key built from text, size and color. A later call
 * with the same three values finds that ref and wraps it in a new Image without drawing again, so
 * all such Images share one texture.
 */
package com.nordelor.android.framework.core.graphics.image.textimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.core.graphics.glgraphics.GLGraphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.core.graphics.image.ref.ImageRef;

public final class TextImage extends Image{
	public static final int TEX_WHITE = 0xFFFFFFFF;
	public static final int TEX_RED = 0xFFFF0000;
	public static final int TEX_GREEN = 0xFF00FF00;
	public static final int TEX_BLUE = 0xFF0000FF;
	public static final int TEX_BLACK = 0xFF000000;

	public static Image CreateTextImage(String s, int size, int color){
		return getTextImage(s, size, color);
	}
	
	/**
	 * Returns the smallest power of two not below n, starting at 2: n = 100 gives 128, and n = 0
	 * or 1 gives 2.
	 */
	private static int get2n(int n){
		int t = 2;
		while(t < n){
			t *= 2;
		}
		return t;
	}
	
	private static Image getTextImage(String s, int size, int color){
		// Null or empty text yields null and creates no texture.
		if(s == null || s.length() == 0){
			return null;
		}
	    String path = String.format("font://%s,s%x,c%x", s, size, color);
	    ImageRef ref = GLGraphics.inst.getRef(path);
		Image ret;
	    if(ref != null){
			ret = new Image();
			ret.ref = ref;
	    }else{
			ret = new Image();
			ret.bDisposed = false;
			ret.ref = new ImageRef();
	    			
		    Paint pain = new Paint();
			Typeface font = Typeface.create("Courier", Typeface.BOLD);
		    pain.setColor(color);
		    pain.setTypeface(font);
		    pain.setTextSize(size);
		    pain.setFakeBoldText(true);
		    
		    int width = (int)pain.measureText(s);
		    // Taking one and a half times the size, for example 30 for size 20, leaves room under
		    // the baseline, which is drawn at y = size.
		    int height = size * 3 / 2;
		    int tex_w = get2n(width);
		    int tex_h = get2n(height);

		    // The bitmap and the uploaded texture use the measured width and height; tex_w and
		    // tex_h are only recorded in the ref.
		    Bitmap imgTemp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		    Canvas canvasTemp = new Canvas(imgTemp);
		    canvasTemp.drawColor(0x00000000);

	    	final ImageRef _ref = ret.ref;
    		_ref.width = width;
    		_ref.height = height;
    		_ref.tex_w = tex_w;
    		_ref.tex_h = tex_h;
    		_ref.size = size;
    		_ref.color = color;
    		_ref.text = s;
    		_ref.istext = true;

	    	canvasTemp.drawText(s, 0, size, pain);
		    int[] pixels = new int[imgTemp.getWidth()*imgTemp.getHeight()];
	    	imgTemp.getPixels(pixels, 0, imgTemp.getWidth(), 0, 0, imgTemp.getWidth(), imgTemp.getHeight());
			
			ret.ref.tex = COpenGL2DActivity.inst.loadTexARGB(pixels, width, height);
    		ret.ref.path = path;
			GLGraphics.inst.addRef(ret.ref, path);
	    }
	    
		return ret;
	}
}
