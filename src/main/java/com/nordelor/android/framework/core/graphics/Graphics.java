/*
 * Base for the drawing back ends: it declares the clip, shape, image, text and matrix operations a
 * subclass implements, and keeps a reference-counted cache of images keyed by path. nativeLoadTex
 * decodes an asset, uploads its pixels as a texture through the activity and counts each later
 * load of the same path. addRef registers or counts an ImageRef built elsewhere, and deleteImage
 * drops one count, freeing texture and bitmap with the last. freeAllImage deletes textures but
 * keeps the records, so reLoad can rebuild each from its stored text, color or asset path;
 * gcAllImages frees everything and empties the cache.
 */
package com.nordelor.android.framework.core.graphics;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.define.Trans;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.core.graphics.image.ref.ImageRef;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class Graphics implements Trans
{
	/**
	 * The activity that opens assets, uploads pixel arrays as textures (loadTexARGB), deletes them
	 * (deleteTex) and loads raw bitmaps (loadBmp).
	 */
	protected COpenGL2DActivity m_actMain;
	public Graphics(COpenGL2DActivity app)
	{
		this.m_actMain = app;
		inst = this;
	}
	/**
	 * Set by every constructor, so it holds the most recently built Graphics; null until one
	 * exists.
	 */
	static public Graphics inst = null;
	/**返回不小于i的2的幂，最小为2*/
	private static int get2n(int i){
		int ret;
		// Doubles from 2 until reaching i: 100 gives 128, 64 gives 64, and anything up to 2,
		// including 0 or negatives, gives 2.
		for(ret=2; ret<i; ret*=2);
		
		return ret;
	}
	/**
	 * Rebuilds the texture of every cached record in place, writing the new handle into the same
	 * ImageRef, so code holding that ImageRef draws with the new texture without reloading it.
	 */
	public void reLoad()
	{
		if(!lstSceneImages.isEmpty())
		{
			Iterator<String> iterater = lstSceneImages.keySet().iterator();
			while(iterater.hasNext())
			{
				String _key = iterater.next();
				ImageRec ref = lstSceneImages.get(_key);
				int _tsize = ref.inst.size;
				int _tcolor = ref.inst.color;
				String _ttext = ref.inst.text;
				if(ref.inst.istext)
				{
					Paint p = new Paint();
			        Typeface font = Typeface.create("Courier",Typeface.BOLD);
			        p.setColor(_tcolor);
			        p.setTypeface(font);
			        p.setTextSize(_tsize);
			        p.setFakeBoldText(true);
			        // The text bitmap is as wide as the measured string and 1.5 times the font
			        // size high; with size 20 it is 30 px high and the baseline sits at y 20,
			        // leaving 10 px below it.
			        int cn_w = (int) p.measureText(_ttext);
			        int cn_h = _tsize*3/2;
			        get2n(cn_w);
			        get2n(_tsize*3/2);
			        
			        Bitmap bmp = Bitmap.createBitmap(cn_w ,cn_h ,Config.ARGB_8888);
			        Canvas canvasTemp = new Canvas(bmp);
		        	canvasTemp.drawColor(0);
			        canvasTemp.drawText(_ttext,0,_tsize, p);
			        
			        int bmpw = bmp.getWidth();
					int bmph = bmp.getHeight();
					// getPixels copies the bitmap row by row (stride bmpw) into ARGB ints, the
					// form loadTexARGB uploads.
					int[] pix = new int[bmpw*bmph];
					bmp.getPixels(pix, 0, bmpw, 0, 0, bmpw, bmph);

					ref.inst.tex = COpenGL2DActivity.inst.loadTexARGB(pix, cn_w, cn_h);
				}else{
					// Solid-color records get a bitmap rounded up to powers of two and filled with
					// the stored color: a 100x50 record becomes 128x64.
					if(ref.inst.iscolor){
		        		int temp_w = get2n(ref.inst.width);
		        		int temp_h = get2n(ref.inst.height);
				        
				        Bitmap bmp = Bitmap.createBitmap(temp_w ,temp_h ,Config.ARGB_8888);
				        Canvas canvasTemp = new Canvas(bmp);
			        	canvasTemp.drawColor(_tcolor);
			        
				        int bmpw = bmp.getWidth();
						int bmph = bmp.getHeight();
						int[] pix = new int[bmpw*bmph];
						bmp.getPixels(pix, 0, bmpw, 0, 0, bmpw, bmph);
						
						ref.inst.tex = COpenGL2DActivity.inst.loadTexARGB(pix, temp_w, temp_h);
					}else{
						// Other records are decoded again from their asset path and their sizes
						// refreshed; if opening the asset throws, the trace is printed and the
						// record keeps its old tex value.
						try (InputStream in = COpenGL2DActivity.inst.getAssets().open(ref.inst.path)) {
							Bitmap map = BitmapFactory.decodeStream(in);
							
							int bmpw = map.getWidth();
							int bmph = map.getHeight();
							int[] pix = new int[bmpw*bmph];
							map.getPixels(pix, 0, bmpw, 0, 0, bmpw, bmph);
							int tex = m_actMain.loadTexARGB(pix, map.getWidth(), map.getHeight());
							ref.inst.width = map.getWidth();
							ref.inst.height = map.getHeight();
							ref.inst.tex_w = get2n(map.getWidth());
							ref.inst.tex_h = get2n(map.getHeight());
							ref.inst.path = ref.inst.path;
							ref.inst.tex = tex;
							
							map.recycle();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
		        }
			}
		}
	}
	
	
	/**
	 * Reads the whole asset into a byte array and hands it to the activity's loadBmp, returning
	 * that result, or 0 when opening or reading throws.
	 */
	int nativeLoadBmp(String filen){
		int bmp = 0;
		try (InputStream in = m_actMain.getAssets().open(filen)) {
			byte[] btFile = new byte[in.available()];
			in.read(btFile);
			bmp = m_actMain.loadBmp(btFile);
		} catch (IOException e) {
			e.printStackTrace();
		}

		
		return bmp;
	}
	
	/**
	 * Assembles four bytes starting at star as a little-endian int: bytes 0x01, 0x02, 0x00, 0x00
	 * give 0x0201, which is 513.
	 */
	private int getInt(byte[] pro, int star){
		int temp = 0;
		temp |= (pro[star+0] & 0xff);
		temp |= (pro[star+1] &0xff) << 8;
		temp |= (pro[star+2] &0xff) <<16;
		temp |= (pro[star+3] &0xff) <<24;
		return temp;
	}
	
	/**
	 * The path is both the asset name and the cache key. A hit returns the shared ImageRef and
	 * adds a count; a miss uploads the texture at the image's own size, records width and height
	 * plus power-of-two tex_w and tex_h (100x50 gives 128x64), and starts the count at 1. If the
	 * asset cannot be opened, the returned ImageRef is new and uncached, so a later call tries
	 * again.
	 */
	public ImageRef nativeLoadTex(String path){
		ImageRef image = null;
		if(lstSceneImages.containsKey(path))
		{
			ImageRec ref = lstSceneImages.get(path);
			image = ref.inst;
			ref.nRef++;
		}else{
			image = new ImageRef();
			try (InputStream in = COpenGL2DActivity.inst.getAssets().open(path)) {
				Bitmap map = BitmapFactory.decodeStream(in);
				
				int bmpw = map.getWidth();
				int bmph = map.getHeight();
				int[] pix = new int[bmpw*bmph];
				map.getPixels(pix, 0, bmpw, 0, 0, bmpw, bmph);
				int tex = m_actMain.loadTexARGB(pix, map.getWidth(), map.getHeight());
				image.width = map.getWidth();
				image.height = map.getHeight();
				image.tex_w = get2n(map.getWidth());
				image.tex_h = get2n(map.getHeight());
				image.path = path;
				image.tex = tex;
				ImageRec ref = new ImageRec();
				ref.inst = image;
				ref.nRef = 1;
				lstSceneImages.put(path, ref);
				
				map.recycle();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}   
		
		return image;
	}
	/**
	 * When the path is already cached, only the count rises and the given inst is not stored, so
	 * callers keep using the cached ImageRef via getRef.
	 */
	public void addRef(ImageRef inst, String path){
		if(haveRef(path))
			{
				ImageRec r = lstSceneImages.get(path);
				r.nRef++;
			}
		else
		{
				ImageRec r = new ImageRec();
				r.inst = inst;
				r.nRef = 1;
				lstSceneImages.put(path,r);
		}
	}
	
	boolean haveRef(String path)
	{
			return lstSceneImages.containsKey(path);
	}
	
	/**
	 * Looks up without changing the count; null when the path was never added or was removed.
	 */
	public ImageRef getRef(String path)
	{
		ImageRef ret = null;
		if(!lstSceneImages.containsKey(path))
			return ret;
		
		ImageRec ref = lstSceneImages.get(path);
		
		ret = ref.inst;
		
		return ret;
	}
	
	/**
	 * Frees every record regardless of its count, then empties the cache; ImageRef objects still
	 * held elsewhere keep a tex value that no longer names a texture.
	 */
	public void gcAllImages(){
		Iterator<Map.Entry<String, ImageRec>> iter = lstSceneImages.entrySet().iterator();
		while(iter.hasNext())
		{
			Map.Entry<String, ImageRec> entry = iter.next();
			ImageRec ref = entry.getValue();
			if(ref.inst.img != null){
				ref.inst.img.recycle();
			}
			m_actMain.deleteTex(ref.inst.tex);
		}
		lstSceneImages.clear();
	}
	
	/**
	 * Releases one count for the image's path: a count of 2 drops to 1 and the entry stays, while
	 * a count of 1 deletes the texture, recycles any bitmap and removes the entry. Paths not in
	 * the cache are ignored, so releasing again after removal does nothing.
	 */
	public void deleteImage(Image img)
	{
		if(!lstSceneImages.containsKey(img.ref.path))
			return;
		ImageRec ref = lstSceneImages.get(img.ref.path);
		if(ref.nRef > 1)
		{
				ref.nRef--;
		}
		else
		{
				m_actMain.deleteTex(ref.inst.tex);
				if(ref.inst.img != null)
						ref.inst.img.recycle();
				lstSceneImages.remove(img.ref.path);
		}
	}
	
	/**
	 * Deletes every texture but leaves entries and counts in the cache, which is what lets reLoad
	 * recreate them later.
	 */
	public void freeAllImage()
	{
		Iterator<Map.Entry<String, ImageRec>> iter = lstSceneImages.entrySet().iterator();
		while(iter.hasNext())
		{
			Map.Entry<String, ImageRec> entry = iter.next();
			ImageRec ref = entry.getValue();
			m_actMain.deleteTex(ref.inst.tex);
		}
	}
	
	abstract public void setGraphics(Canvas g);
	
	/**裁剪区x坐标*/
	protected int clipx = 0;
	/**裁剪区y坐标*/
	protected int clipy = 0;
	/**裁剪区宽度*/
	protected int clipwidth = Device.MAX_SCREEN_WIDTH;
	/**裁剪区高度*/
	protected int clipheight = Device.MAX_SCREEN_HEIGHT;
	
	/**渲染队列*/
	protected ArrayList<int[]> lstDraw = new ArrayList<int[]>();


	/**
	 * Keyed by asset path in nativeLoadTex and by the caller's path in addRef; each value holds
	 * the shared ImageRef and its count.
	 */
	private HashMap<String, ImageRec> lstSceneImages = new HashMap<String, ImageRec>();
	/**设置裁剪区*/
	public abstract void setClip(int x, int y, int width, int height);
	/**重置裁剪区*/
	public abstract void resetClip();
	/**获取裁剪区的X*/
	public abstract int getClipX();
	/**获取裁剪区的Y*/
	public abstract int getClipY();
	/**获取裁剪区的宽度*/
	public abstract int getClipWidth();
	/**获取裁剪区的高度*/
	public abstract int getClipHeight();
	/**g2d渲染，将图片绘制在指定窗口*/
	public abstract void drawImage(Image img, int x, int y);
	
	public abstract void drawImage(Image img, int x, int y, int anchor);
	
	public abstract void drawImage(Image img, int src_x, int src_y, int width, int height, int offset_x,
			int offset_y);
	/**g2d渲染，将指定区域图片绘制，anchor参数指定图片锚点*/
	public abstract void drawRegion(Image img, int src_x, int src_y, int width, int height, int transform,
			int offset_x, int offset_y, int anchor);

	public abstract void drawColor(int color);
	
	public abstract void drawRect(int x, int y, int width, int height);
	
	public abstract void drawCircle(int x, int y, int r, int seg_num, int start_angle, int end_angle);
	
	public abstract void fillCircle(int x, int y, int r, int seg_num, int start_angle, int end_angle);
	
	public abstract void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3);
	
	public abstract void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3);
	
	public abstract void drawLine(int x1, int y1, int x2, int y2);
	
	/**g2d绘制，将指定的图片绘制在指定窗口
	 和旋转缩放参数*/
	public abstract void drawImageEx(Image img, int x, int y, int width, int height, int src_x, int src_y,
			int angle, int transform, int color, int scale, int anchor);
	
	public abstract void drawImageEx(Image img, int x, int y, int width, int height, int src_x, int src_y,
			int angle, int transform, int color, float scale);
	
	public abstract void drawImageEx(Image img, int x, int y, int width, int height, int src_x, int src_y,
			int angle, int transform, int color, float scale, boolean rotate_anchor, int rotatex, int rotatey);
	
	/**
	 * 更新渲染队列
	 */
	public abstract void update();
	
	public abstract void drawText(String text, int size, int argb, int x, int y);
	
	public abstract void freeAllText();
	
	public abstract void setColor(int color);
	
	public abstract void fillRect(int x, int y, int width, int height);
	
	public abstract void setLineWidth(int w);
	
	public abstract void setTranslate(int x, int y);
	
	public abstract void setScale(float sx);
	
	public abstract void setRotate(int degree);
	
	public abstract void resetMatrix();
	
	public abstract void setScale(float sx, int x, int y);
	
	public abstract void setRotate(int degree, int rx, int ry);

}
