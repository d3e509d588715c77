/*
 * Draws text from a bitmap font: each character of the given string names a glyph cell of a
 * FrameSprite sheet, in sheet order, with a fixed cell size. drawString shifts the start point by
 * the anchor bits, then paints each character one cell further right.
 */
package com.ly.a17.tool;

import com.nordelor.android.framework.core.graphics.Graphics;

public class ImgFont {
    private char[] list;
    private FrameSprite img;
    private int chrwidth;
    private int chrheight;

    public ImgFont(String chars, int chrwidth, int chrheight, int fileIndex) {
        list = chars.toCharArray();
        img = new FrameSprite(fileIndex, chrwidth, chrheight, true);
        this.chrwidth = chrwidth;
        this.chrheight = chrheight;
    }

    public void free() {
        list = null;
        img.free();
    }

    public int getWidth(String str) {
        return chrwidth * str.length();
    }

    public int getHeight() {
        return chrheight;
    }


    /**
     * Anchor bit 1 centers horizontally, 8 right-aligns, 2 centers vertically, and 32 or 64
     * bottom-aligns. A character not in the list draws nothing but still takes its cell.
     */
    public void drawString(Graphics g, String str, int x, int y, int anchor,
                           int dir, float scale, int color, boolean ScaleThere, int dx, int dy) {
        if (scale <= 0) return;
        char[] chars = str.toCharArray();
        if ((anchor & 1) == 1)
            x -= chars.length * chrwidth / 2;
        if ((anchor & 8) == 8)
            x -= chars.length * chrwidth;
        if ((anchor & 2) == 2)
            y -= (chrheight >> 1);
        if ((anchor & 32) == 32 || (anchor & 64) == 64)
            y -= chrheight;
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            for (int j = 0; j < list.length; j++) {
                if (list[j] == ch) {
                    img.setFrame(j);
                    img.paint(g, x + chrwidth * i, y, dir, scale, color, ScaleThere, dx, dy);
                    break;
                }
            }
        }
    }
}
