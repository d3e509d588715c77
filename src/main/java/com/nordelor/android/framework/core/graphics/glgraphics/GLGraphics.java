/*
 * Records 2D drawing calls as int-array commands in the inherited lstDraw list instead of drawing
 * at once, and update() packs the whole list into one flat int array for the activity's
 * nativeDraw, then empties the list. Each drawing or state call appends one command (drawColor
 * appends two), so commands reach nativeDraw in call order. State changes such as colour, clip,
 * line width and transforms sit in the stream ahead of the commands queued after them. The
 * constructor publishes this object as Graphics.inst, which Image relies on to load and cache
 * textures.
 */
package com.nordelor.android.framework.core.graphics.glgraphics;

import android.graphics.Canvas;

import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.core.graphics.image.textimage.TextImage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class GLGraphics extends
		Graphics {

	/**
	 * Text images keyed by their ref path; only freeAllText disposes and empties this map.
	 */
	HashMap<String, Image> text = new HashMap<>();

	/**
	 * Command ids, written into slot 1 of each queued array, right after the length.
	 */
	private final static int GL_DRAWIMAGE = 0;
	private final static int GL_DRAWIMAGEEX = 1;
	private final static int GL_DRAWIMAGEEX_ROTATEANCHOR = 2;
	private final static int GL_SETCOLOR = 3;
	private final static int GL_SETLINEWIDTH = 4;
	private final static int GL_SETCLIP = 5;
	private final static int GL_DRAWRECT = 6;
	private final static int GL_FILLRECT = 7;
	private final static int GL_DRAWTRIANGLE = 8;
	private final static int GL_FILLTRIANGLE = 9;
	private final static int GL_DRAWCIRCLE = 10;
	private final static int GL_FILLCIRCLE = 11;
	private final static int GL_DRAWLINE = 12;
	private final static int GL_TRANSLATE = 13;
	private final static int GL_ROTATE = 14;
	private final static int GL_SCALE = 15;
	private final static int GL_RESETMATRIX = 16;

	public GLGraphics(
			COpenGL2DActivity actMain) {
		super(actMain);
		// Image factories call through Graphics.inst, so a GLGraphics must be built before any
		// Image is created.
		inst = this;
	}

	/**
	 * Reports the fixed device maximum, not the current clip.
	 */
	public int getScreenWidth() {
		return Device.MAX_SCREEN_WIDTH;
	}

	public int getScreenHeight() {
		return Device.MAX_SCREEN_HEIGHT;
	}

	// Every command is an int array: [total length, command id, arguments...]
	@Override
	public void setClip(int x, int y, int width, int height) {
		// Casting truncates: with Scale_Width 1.5, x = 7 gives 10.5 and stores 10. The fields keep
		// the scaled values, so the clip getters return screen-scaled numbers, not the ones passed
		// in.
		clipx = (int) (x * COpenGL2DActivity.Scale_Width);
		clipy = (int) (y * COpenGL2DActivity.Scale_Height);
		clipwidth = (int) (width * COpenGL2DActivity.Scale_Width);
		clipheight = (int) (height * COpenGL2DActivity.Scale_Height);
		// Slot 0 is the length 6; the clip is stored already scaled by the screen factors.
		int iDraw[] = new int[] { 6, GL_SETCLIP, clipx, clipy,
				clipwidth, clipheight };
		lstDraw.add(iDraw);
	}

	@Override
	public void resetClip() {
		// Goes through setClip, so the full-screen size is scaled as well and a clip command is
		// queued.
		setClip(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
	}

	@Override
	public int getClipX() {
		return clipx;
	}

	@Override
	public int getClipY() {
		return clipy;
	}

	@Override
	public int getClipWidth() {
		return clipwidth;
	}

	@Override
	public int getClipHeight() {
		return clipheight;
	}

	@Override
	public void drawImage(Image img, int x, int y, int layout) {
		// Draws the whole image, anchored by layout.
		drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 0, x, y, layout);
	}

	@Override
	public void drawImage(Image img, int x, int y) {
		// Whole image with its top-left corner at x, y and no layout shift.
		drawImage(img, x, y, img.getWidth(), img.getHeight(), 0, 0);
	}

	@Override
	public void drawRegion(Image img, int offset_x, int offset_y, int width,
			int height, int no_use, int x, int y, int layout) {
		// Layout bits move the anchor: 2 centres vertically, 0x20 puts y at the bottom edge, 1
		// centres horizontally and 8 puts x at the right edge; the centre bit wins when both bits
		// of a pair are set. With height 40, y 100 and layout 2, y becomes 80. no_use is ignored.
		if ((layout & 2) > 0) {
			y = y - height / 2;
		} else if ((layout & 0x20) > 0) {
			y = y - height;
		}
		if ((layout & 1) > 0) {
			x = x - width / 2;
		} else if ((layout & 8) > 0) {
			x = x - width;
		}
		drawImage(img, x, y, width, height, offset_x, offset_y);
	}

	@Override
	public void drawImage(Image img, int x, int y, int width, int height,
			int offset_x, int offset_y) {
		// The texture id and padded texture size come from the image's ref, so the image must have
		// a non-null ref.
		int iDraw[] = new int[] { 11, GL_DRAWIMAGE, img.ref.tex, img.ref.tex_w,
				img.ref.tex_h, x, y, width, height, offset_x, offset_y };
		lstDraw.add(iDraw);
	}

	@Override
	public void drawImageEx(Image img, int x, int y, int width, int height,
			int offset_x, int offset_y, int rotate_angle, int mirror,
			int color, int scale, int layout) {
		if (img.bDisposed) {
		}
		// The anchor shift uses the unscaled width and height and the same bits as drawRegion.
		if ((layout & 2) > 0) {
			y = y - height / 2;
		} else if ((layout & 0x20) > 0) {
			y = y - height;
		}
		if ((layout & 1) > 0) {
			x = x - width / 2;
		} else if ((layout & 8) > 0) {
			x = x - width;
		}
		// scale is in percent: 150 gives 1.5, packed as (1 << 16) | 32768 = 98304.
		float scalef = (float) scale / 100.0f;
		// 16.16 fixed point
		int scaleu = 0;
		scaleu |= (((int) scalef)) << 16;
		scaleu |= ((int) ((scalef - (int) scalef) * 65536));
		// Slot 0 is the length 15, matching the fifteen values listed.
		int iDraw[] = new int[] { 15, GL_DRAWIMAGEEX, img.ref.tex,
				img.ref.tex_w, img.ref.tex_h, x, y, width, height, offset_x,
				offset_y, rotate_angle, mirror, color, scaleu };
		lstDraw.add(iDraw);
	}

	@Override
	public void drawImageEx(Image img, int x, int y, int width, int height,
			int offset_x, int offset_y, int rotate_angle, int mirror,
			int color, float scalef) {
		// Takes the factor directly and applies no layout shift; 0.25 packs as 0 in the high half
		// and 16384 in the low half.
		int scaleu = 0;
		scaleu |= (((int) scalef)) << 16;
		scaleu |= ((int) ((scalef - (int) scalef) * 65536));
		int iDraw[] = new int[] { 15, GL_DRAWIMAGEEX, img.ref.tex,
				img.ref.tex_w, img.ref.tex_h, x, y, width, height, offset_x,
				offset_y, rotate_angle, mirror, color, scaleu };
		lstDraw.add(iDraw);
	}

	@Override
	public void update() {
		int total_len = 0;
		int i;
		// The first pass sums the lengths so the flat array is allocated only once.
		for (i = 0; i < lstDraw.size(); i++) {
			total_len += lstDraw.get(i).length;
		}
		int dat[] = new int[total_len];
		int cur_index = 0;
		for (i = 0; i < lstDraw.size(); i++) {
			int ary[] = lstDraw.get(i);
			// Copies ary[0] values but advances by the real length; the two agree because each
			// command's slot 0 holds its own length, so every command lands right after the one
			// before it. A setColor (3) then a drawLine (6) fill indices 0 to 2 and 3 to 8.
			System.arraycopy(ary, 0, dat, cur_index, ary[0]);
			cur_index += ary.length;
		}
		// Clearing before the native call sends each frame's commands once; with nothing queued,
		// an empty array is sent.
		lstDraw.clear();
		m_actMain.nativeDraw(dat);
	}

	@Override
	public void setGraphics(Canvas g) {
	}

	private Image createText(String text, int size, int color) {
		return TextImage.CreateTextImage(text, size, color);
	}

	@Override
	public void freeAllText() {
		// An entry that is already disposed is skipped by Image.dispose's own flag check.
		Iterator<Map.Entry<String, Image>> iter = text.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Image> entry = iter.next();
			Image img = entry.getValue();
			img.dispose();
		}
		text.clear();
	}

	@Override
	public void drawText(String text, int size, int argb, int x, int y) {
		// Each drawn string is cached by path so freeAllText can dispose it later; a repeated path
		// keeps the first entry, the one that holds the texture.
		Image image=createText(text, size, argb);
		this.text.putIfAbsent(image.ref.path, image);
		// The freshly created image is the one drawn, whether or not it went into the map.
		drawImage(image, x, y);
	}

	@Override
	public void drawColor(int color) {
		// The colour command stays in the stream for the commands after it, not just this fill.
		setColor(color);
		fillRect(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
	}

	@Override
	public void drawRect(int x, int y, int width, int height) {
		// Stored as corner coordinates: x 10 with width 30 gives a right edge of 40. Unlike
		// setClip, no screen scaling is applied.
		int iDraw[] = new int[] { 6, GL_DRAWRECT, x, y, x + width,
				y + height };
		lstDraw.add(iDraw);
	}

	@Override
	public void fillRect(int x, int y, int width, int height) {
		int iDraw[] = new int[] { 6, GL_FILLRECT, x, y, x + width,
				y + height };
		lstDraw.add(iDraw);
	}

	@Override
	public void drawLine(int x1, int y1, int x2, int y2) {
		int iDraw[] = new int[] { 6, GL_DRAWLINE, x1, y1, x2, y2 };
	    lstDraw.add(iDraw);
	}

	@Override
	public void drawImageEx(Image img, int x, int y, int width, int height,
			int offset_x, int offset_y, int rotate_angle, int mirror,
			int color, float scalef, boolean rotate_anchor, int rotatex,
			int rotatey) {

		int scaleu = 0;
		scaleu |= (((int) scalef)) << 16;
		scaleu |= ((int) ((scalef - (int) scalef) * 65536));
		// Sends the same fifteen values as drawImageEx, then the anchor flag as 1 or 0 and the
		// pivot point, eighteen in all.
		int iDraw[] = new int[] { 18, GL_DRAWIMAGEEX_ROTATEANCHOR,
				img.ref.tex, img.ref.tex_w, img.ref.tex_h, x, y, width, height,
				offset_x, offset_y, rotate_angle, mirror, color, scaleu,
				rotate_anchor ? 1 : 0, rotatex, rotatey };
		lstDraw.add(iDraw);
	}

	@Override
	public void drawCircle(int x, int y, int r, int seg_num, int start_angle,
			int end_angle) {
		// The segment count and the start and end angles pass through unchanged.
		int iDraw[] = new int[] { 8, GL_DRAWCIRCLE, x, y, r,
				seg_num, start_angle, end_angle };
		lstDraw.add(iDraw);
	}

	@Override
	public void fillCircle(int x, int y, int r, int seg_num, int start_angle,
			int end_angle) {
		int iDraw[] = new int[] { 8, GL_FILLCIRCLE, x, y, r,
				seg_num, start_angle, end_angle };
		lstDraw.add(iDraw);

	}

	@Override
	public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		int iDraw[] = new int[] { 8, GL_DRAWTRIANGLE, x1, y1, x2,
				y2, x3, y3 };
		lstDraw.add(iDraw);
	}

	@Override
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		int iDraw[] = new int[] { 8, GL_FILLTRIANGLE, x1, y1, x2,
				y2, x3, y3 };
		lstDraw.add(iDraw);
	}

	@Override
	public void setLineWidth(int width) {
		int iDraw[] = new int[] { 3, GL_SETLINEWIDTH, width };
		lstDraw.add(iDraw);
	}

	@Override
	public void setColor(int color) {
		int iDraw[] = new int[] { 3, GL_SETCOLOR, color };
		lstDraw.add(iDraw);
	}

	@Override
	public void setTranslate(int x, int y) {
		int iDraw[] = new int[] { 4, GL_TRANSLATE, x, y };
		lstDraw.add(iDraw);
	}

	@Override
	public void setScale(float scale) {
		// Pivots on the fixed point (427, 240); setRotate below uses the same point.
		setScale(scale, 427, 240);
	}

	@Override
	public void setRotate(int angle) {
		setRotate(angle, 427, 240);
	}

	@Override
	public void resetMatrix() {
		// Only the length and the id, with no arguments.
		lstDraw.add(new int[] { 2, GL_RESETMATRIX });
	}

	@Override
	public void setScale(float scale, int x, int y) {
		int scaleu = 0;
		// Same 16.16 packing as drawImageEx: 2.0 becomes 131072.
		scaleu |= (((int) scale)) << 16;
		scaleu |= ((int) ((scale - (int) scale) * 65536));
		int iDraw[] = new int[] { 5, GL_SCALE, scaleu, x, y };
		lstDraw.add(iDraw);
	}

	@Override
	public void setRotate(int angle, int x, int y) {
		int iDraw[] = new int[] { 5, GL_ROTATE, angle, x, y };
		lstDraw.add(iDraw);
	}
}
