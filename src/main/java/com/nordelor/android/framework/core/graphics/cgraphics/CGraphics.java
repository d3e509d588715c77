/*
 * Draws straight onto an Android Canvas: setGraphics must supply the canvas before any draw, clip
 * or matrix call, since each of them uses it at once and nothing is queued. Images come from the
 * decoded Bitmap this class's nativeLoadTex stores on the ImageRef, copied per call into a region
 * bitmap and placed with a Matrix built from transform, angle, scale and position. Shape calls use
 * the color and line width set earlier through setColor and setLineWidth, with a new Paint each
 * time. Clips replace one another through the canvas save count, and translate, scale and rotate
 * calls accumulate on the canvas matrix until resetMatrix.
 */
package com.nordelor.android.framework.core.graphics.cgraphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;

import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.core.graphics.image.ref.ImageRef;

import java.io.IOException;
import java.io.InputStream;

public final class CGraphics extends Graphics {
	
	
	/**
	 * The canvas given to setGraphics; null before that, so draws fail until it is set.
	 */
	private Canvas g;
	/** The canvas save count from before the current clip; 0 while none is set. */
	private int clipsave;
	/**
	 * Only drawLine applies this; the stroked rectangle, circle and triangle calls leave the
	 * Paint's default stroke width.
	 */
	private int lineWidth;
	/**
	 * Current shape color for rectangles, lines, circles and triangles; text and image calls take
	 * their own color argument instead.
	 */
	private int color;
	
	public CGraphics(COpenGL2DActivity app){
		super(app);
	}
	
	@Override
	public void setGraphics(Canvas canvas)
	{
		g = canvas;
		// A new canvas has no save made by this object, so the old count must not be restored on
		// it.
		clipsave = 0;
	}

	/** Also keeps the decoded bitmap, since a Canvas draws bitmaps, not textures. */
	@Override
	public ImageRef nativeLoadTex(String path)
	{
		ImageRef r = super.nativeLoadTex(path);
		// A cached entry decoded here before already has img, so each asset is decoded once per
		// entry; an entry with a null path is returned as it is.
		if(r.img == null && r.path != null)
		{
			try(InputStream in = m_actMain.getAssets().open(path))
			{
				r.img = BitmapFactory.decodeStream(in);
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		return r;
	}
	
	@Override
	public void drawImage(Image img, int x, int y){
		// Draws the whole bitmap with its top-left at (x, y) and no paint.
		g.drawBitmap(img.ref.img, x, y, null);
	}
	public void drawImage(Image img, int src_x, int src_y, int width, int height, int offset_x,
			int offset_y)
	{
			// As in GLGraphics, the first pair is the screen position and the last pair the source.
			drawRegion(img, offset_x, offset_y, width, height, 0, src_x, src_y, 0);
	}
	
	
	
	@Override
	public void setClip(int x, int y, int width, int height){
		clipx = x;
		clipy = y;
		clipwidth = Device.MAX_SCREEN_WIDTH;
		clipheight = Device.MAX_SCREEN_HEIGHT;
		
		// clipRect only narrows the clip, so the canvas first goes back to its state before the
		// last setClip (keeping the matrix set since) and each clip replaces the one before.
		if(clipsave > 0)
		{
			Matrix m = g.getMatrix();
			g.restoreToCount(clipsave);
			g.setMatrix(m);
		}
		// Saving before clipRect makes clipsave the count to return to when the next clip replaces
		// this one.
		clipsave = g.save();
		g.clipRect(x, y, x+width, y+height);
	}
	@Override
	public void resetClip(){
		// Going through setClip restores the previous clip first, so the full 854x480 area is not
		// cut down by it.
		setClip(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
	}
	@Override
	public int getClipX(){
		// Reads the canvas's own clip bounds in its current coordinates, not the clipx and clipy
		// fields.
		return g.getClipBounds().left;
	}
	@Override
	public int getClipY(){
		return g.getClipBounds().top;
	}
	@Override
	public int getClipWidth(){
		return g.getClipBounds().right-g.getClipBounds().left;
	}
	@Override
	public int getClipHeight(){
		return g.getClipBounds().bottom-g.getClipBounds().top;
	}
	
	@Override
	public void drawImage(Image img, int x, int y, int anchor){
		// The whole image, no transform, with anchor deciding which point of it lands at (x, y).
		drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 0, x, y, anchor);
	}
	@Override
	public void drawRegion(Image img, int src_x, int src_y, int width,
			int height, int transform, int offset_x, int offset_y, int anchor) {
		// Opaque white as the Paint color draws the bitmap unchanged.
		drawImageEx(img, offset_x, offset_y, width, height, src_x, src_y, 0, transform, -1, 1,anchor);
	}
	@Override
	public void drawImageEx(Image img, int x, int y, int width, int height,
			int src_x, int src_y, int angle, int transform, int color,
			int scale, int anchor) {
		// Equal size means the region is the whole image, since a nonzero offset would not fit;
		// createBitmap may then return the source bitmap itself, and same stops it from being
		// recycled below.
		boolean same = false;
		if(img.getWidth()==width&&img.getHeight()==height)
		{
			same = true;
		}
		
		// 垂直方向锚点：2为居中，0x20为底部
		if((anchor&2)!=0)
			y = y - height/2;
		else if((anchor&0x20)!=0)
			y = y - height;
		
		// 水平方向锚点：8为右侧，1为居中
		if((anchor&8)!=0)
			x = x - width;
		else if((anchor&1)!=0)
			x = x - width/2;
		
		// Copies the requested region into its own bitmap so the matrix below only has to place
		// that region.
		Bitmap newMap = Bitmap.createBitmap(img.ref.img,src_x,src_y, width,height);
		Matrix mMatrix = new Matrix();
		// Transforms work in region coordinates before the final translate. A mirror maps x to -x
		// and then shifts by width: with width 40, x 0 goes to 40 and x 40 goes to 0. Turns of 90
		// or 270 degrees about the center of a non-square region move its box: a 40x20 region
		// turned about (20, 10) covers x 10..30 and y -10..30.
		switch (transform) {
		case 1:
			mMatrix.postScale(-1f, 1);// 镜像水平翻转
			mMatrix.postTranslate(width, 0);
			// Mirroring plus a 180-degree turn about the region's center.
			mMatrix.postRotate(180f, width/2, height/2);
			break;
		case 2:
			mMatrix.postScale(-1f, 1);// 镜像水平翻转
			mMatrix.postTranslate(width, 0);
			break;
		case 3:
			mMatrix.postRotate(180f, width/2, height/2);
			break;
		case 4:
			mMatrix.postScale(-1f, 1);// 镜像水平翻转
			mMatrix.postTranslate(width, 0);
			mMatrix.postRotate(270f, width/2, height/2);
			break;
		case 5:
			mMatrix.postRotate(90f, width/2, height/2);
			break;
		case 6:
			mMatrix.postRotate(270f, width/2, height/2);
			break;
		case 7:
			mMatrix.postScale(-1f, 1);// 镜像水平翻转
			mMatrix.postTranslate(width, 0);
			mMatrix.postRotate(90f, width/2, height/2);
			break;
		default:
			break;
		}
		// Angle turns about the region center after the transform, scale follows about the same
		// center, and the translate comes last so both pivots stay in region coordinates.
		mMatrix.postRotate(angle,width/2, height/2);
		// Being an int, this scale only allows whole factors; drawRegion passes 1.
		mMatrix.postScale(scale, scale, width/2, height/2);
		mMatrix.postTranslate(x, y);// 左右平移
		Paint p = new Paint();
		// For an ordinary ARGB bitmap only the alpha of color matters, so 0x80FFFFFF draws it at
		// about half opacity.
		p.setColor(color);
		g.drawBitmap(newMap, mMatrix,p);
		if(!same)
			newMap.recycle();
	}
	@Override
	public void drawImageEx(Image img, int x, int y, int width, int height,
			int src_x, int src_y, int angle, int transform, int color,
			float scale) {
		// Without an anchor, (x, y) is the region's top-left before it is turned and scaled about
		// its center; the float scale allows factors such as 0.5.
		boolean same = false;
		if(img.getWidth()==width&&img.getHeight()==height)
		{
			same = true;
		}
		
		Bitmap newMap = Bitmap.createBitmap(img.ref.img,src_x,src_y, width,height);
		Matrix mMatrix = new Matrix();
		switch (transform) {
		case 1:
			mMatrix.postScale(-1f, 1);// 镜像水平翻转
			mMatrix.postTranslate(width, 0);
			mMatrix.postRotate(180f, width/2, height/2);
			break;
		case 2:
			mMatrix.postScale(-1f, 1);// 镜像水平翻转
			mMatrix.postTranslate(width, 0);
			break;
		case 3:
			mMatrix.postRotate(180f, width/2, height/2);
			break;
		case 4:
			mMatrix.postScale(-1f, 1);// 镜像水平翻转
			mMatrix.postTranslate(width, 0);
			mMatrix.postRotate(270f, width/2, height/2);
			break;
		case 5:
			mMatrix.postRotate(90f, width/2, height/2);
			break;
		case 6:
			mMatrix.postRotate(270f, width/2, height/2);
			break;
		case 7:
			mMatrix.postScale(-1f, 1);// 镜像水平翻转
			mMatrix.postTranslate(width, 0);
			mMatrix.postRotate(90f, width/2, height/2);
			break;
		default:
			break;
		}
		mMatrix.postRotate(angle,width/2, height/2);
		mMatrix.postScale(scale, scale, width/2, height/2);
		mMatrix.postTranslate(x, y);// 左右平移
		Paint p = new Paint();
		p.setColor(color);
		g.drawBitmap(newMap, mMatrix,p);
		if(!same)
			newMap.recycle();
	}
	/**
	 * Draws happen on the canvas as they are called, so there is no queue to process.
	 */
	@Override
	public void update(){

	}
	/**
	 * y is the text baseline, not its top, and this.color is not used.
	 */
	@Override
	public void drawText(String text, int size, int argb, int x, int y) {
		Paint p = new Paint();
		p.setColor(argb);
		p.setTextSize(size);
		p.setFakeBoldText(true);
		g.drawText(text, x, y, p);
	}
	/**
	 * Text goes straight to the canvas without textures, so nothing is kept to free.
	 */
	@Override
	public void freeAllText()
	{
		return ;
	}
	
	@Override
	public void drawColor(int color) {
		g.drawColor(color);
	}
	@Override
	public void fillRect(int x, int y, int width, int height) {
		Paint p = new Paint();
		p.setColor(this.color);
		p.setStyle(Style.FILL);
		// Width and height become the right and bottom edges: (10, 10, 30, 20) covers 10..40 by
		// 10..30.
		g.drawRect(x, y, x + width, y + height, p);
	}
	@Override
	public void drawRect(int x, int y, int width, int height) {
		Paint p = new Paint();
		p.setColor(this.color);
		p.setStyle(Style.STROKE);
		g.drawRect(x, y, x + width, y + height, p);
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2) {
		Paint p = new Paint();
		p.setColor(this.color);
		p.setStrokeWidth(lineWidth);
		g.drawLine(x1, y1, x2, y2, p);
	}

	@Override
	public void drawImageEx(Image img, int x, int y, int width, int height,
			int src_x, int src_y, int angle, int transform, int color,
			float scale, boolean rotate_anchor, int rotatex, int rotatey) {
		boolean same = false;
		if(img.getWidth()==width&&img.getHeight()==height)
		{
			same = true;
		}
		
		Bitmap newMap = Bitmap.createBitmap(img.ref.img,src_x,src_y, width,height);
		Matrix mMatrix = new Matrix();
		switch (transform) {
		case 1:
			mMatrix.postScale(-1f, 1);// 镜像水平翻转
			mMatrix.postTranslate(width, 0);
			mMatrix.postRotate(180f, width/2, height/2); 
	        break;
		case 2:
			mMatrix.postScale(-1f, 1);// 镜像水平翻转
			mMatrix.postTranslate(width, 0);
			break;
		case 3:
			mMatrix.postRotate(180f, width/2, height/2);
			break;
		case 4:
			mMatrix.postScale(-1f, 1);// 镜像水平翻转
			mMatrix.postTranslate(width, 0);
			mMatrix.postRotate(270f, width/2, height/2);
			break;
		case 5:
			mMatrix.postRotate(90f, width/2, height/2);
			break;
		case 6:
			mMatrix.postRotate(270f, width/2, height/2);
			break;
		case 7:
			mMatrix.postScale(-1f, 1);// 镜像水平翻转
			mMatrix.postTranslate(width, 0);
			mMatrix.postRotate(90f, width/2, height/2);
			break;
		default:
			break;
		}
		// With rotate_anchor the turn and scale pivot on (rotatex, rotatey) in region coordinates:
		// (0, 0) spins about the region's top-left corner, which the translate then puts at (x,
		// y).
		if(rotate_anchor)
		{
			mMatrix.postRotate(angle,rotatex, rotatey);
			mMatrix.postScale(scale, scale, rotatex, rotatey);
		}else
		{
			mMatrix.postRotate(angle,width/2, height/2);
			mMatrix.postScale(scale, scale, width/2, height/2);
		}
		
		mMatrix.postTranslate(x, y);// 左右平移
		Paint p = new Paint();
		p.setColor(color);
		g.drawBitmap(newMap, mMatrix,p);
		if(!same)
			newMap.recycle();
	}

	@Override
	public void drawCircle(int x, int y, int r, int seg_num, int start_angle,
			int end_angle) {
		// seg_num is not used. The sweep is end minus start, measured from 3 o'clock and clockwise
		// on screen: 0 to 90 draws the lower-right quarter. Sweeps under 360 join their ends to
		// the center as a wedge, 360 or more draws the whole circle, and zero or negative draws
		// nothing.
		if(end_angle-start_angle>0)
		{
			Paint p = new Paint();
			p.setColor(this.color);
			p.setStyle(Style.STROKE);
			g.drawArc(new RectF(x-r, y-r, x+r, y+r), start_angle, end_angle-start_angle, end_angle-start_angle<360, p);
		}
	}

	@Override
	public void fillCircle(int x, int y, int r, int seg_num, int start_angle,
			int end_angle) {
		if(end_angle-start_angle>0)
		{
			Paint p = new Paint();
			p.setColor(this.color);
			p.setStyle(Style.FILL);
			// Same rules as drawCircle but filled: a sweep under 360 fills a sector, and one of
			// 360 or more fills the whole disk.
			g.drawArc(new RectF(x-r, y-r, x+r, y+r), start_angle, end_angle-start_angle, end_angle-start_angle<360, p);
		}
	}

	@Override
	public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {

		// Closing the path draws the third edge from (x3, y3) back to (x1, y1).
		Path path1 = new Path();
		path1.moveTo(x1, y1);//此点为多边形的起点
		path1.lineTo(x2, y2); 
		path1.lineTo(x3, y3); 
		path1.close(); 
		
		Paint p = new Paint();
		p.setColor(this.color);
		p.setStyle(Style.STROKE);
		g.drawPath(path1, p);	
	}

	@Override
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path path1 = new Path();
		path1.moveTo(x1, y1);//此点为多边形的起点
		path1.lineTo(x2, y2); 
		path1.lineTo(x3, y3); 
		path1.close(); 
		
		Paint p = new Paint();
		p.setColor(this.color);
		p.setStyle(Style.FILL);
		g.drawPath(path1, p);
	}

	@Override
	public void setLineWidth(int w) {
		lineWidth = w;
	}

	@Override
	public void setColor(int color) {
		this.color = color;
	}

	@Override
	public void setTranslate(int x, int y) {
		// Adds to the canvas matrix, so two calls of (10, 0) shift by 20 until resetMatrix.
		g.translate(x, y);
	}

	@Override
	public void setScale(float sx) {
		// Scales about the fixed point (427, 240); factors multiply, so two calls of 2 give 4.
		g.scale(sx, sx,427,240);
	}

	@Override
	public void setRotate(int degree) {
		g.rotate(degree, 427, 240);
	}

	@Override
	public void resetMatrix() {
		// Replaces the canvas matrix with the identity, dropping every translate, scale and rotate
		// made so far.
		g.setMatrix(new Matrix());
	}

	@Override
	public void setScale(float sx, int x, int y) {
		g.scale(sx, sx,x,y);
	}

	@Override
	public void setRotate(int degree, int rx, int ry) {
		g.rotate(degree, rx, ry);
	}
}
