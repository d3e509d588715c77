/*
 * Loads a PNG sprite sheet named by the hex form of an index, slices it into a grid of equal
 * cells, and plays the cells as animation frames. A caller ticks updateframe once per step and
 * calls paint to draw the current cell. The copy constructor shares the image and sets quote, so
 * free on the copy leaves the shared image intact.
 */
package com.ly.a17.tool;

import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;

public class FrameSprite
{

    private int      Width;
    private int       Height;
    private int       max_frame;
    private int      max_x;
    private int       max_y;
    private int       frame;
    private boolean  Endcycle;
    private int       sleeptime;
    private int       time;
    private int       x;
    private int       y;
    private int        angle;
    private boolean  Cycle = true;

    private Image     img;
    
    boolean quote;
    /**
     * With WH true the two sizes are a cell's width and height, and the grid counts come from
     * integer division: a 256x64 sheet with 32x32 cells gives 8 by 2, so 16 frames. With WH false
     * the two values are column and row counts instead.
     */
    public FrameSprite(int fileIndex, int width_x, int width_y, boolean WH)
    {
    	img = Image.createImage("png/"+ Integer.toHexString(fileIndex) + ".png");
    	if (WH)
		{
			Width = width_x;
			Height = width_y;
			max_x = img.getWidth() / width_x;
			max_y = img.getHeight() / width_y;
		}
		else
		{
			Width = img.getWidth() / width_x;
			Height = img.getHeight() / width_y;
			max_x = width_x;
			max_y = width_y;
		}

		max_frame = max_x*max_y;
		sleeptime = 3;
    }

    public FrameSprite(FrameSprite me)
    {
    	quote = true;
        Width = me.Width;
		Height = me.Height;
         max_x = me.max_x;
         max_y = me.max_y;
		img = me.img;
			max_frame = max_x*max_y;
			sleeptime = 3;
    }

    public int getWidth()
    {
        return Width;
    }

    public int getHeight()
    {
        return Height;
    }

    public void changestime(int length)
    {
        sleeptime = length;
    }

    public void setFrame(int frameindex)
    {
        frame = frameindex;
    }

    public void setCycle(boolean set)
    {
        Cycle = set;
    }

    /**
     * With sleeptime 3 the first advance comes on the fourth call, then on every third call.
     * Without cycling the frame stays at max_frame, which paint skips.
     */
    public void updateframe()
    {
        if (time >= sleeptime)
        {
            time = 0;
            frame ++ ;
            if (frame >= max_frame)
            {
                if (Cycle)
                    frame = 0;
                else
                    frame = max_frame;

              Endcycle = true;
            }
        }
        time ++ ;
    }
    
    public boolean getEndcycle()
    {
    	return Endcycle;
    }

    public void paint(Graphics g, int x, int y, int dir, float scale,int color, boolean ScaleThere, int dx, int dy)
    {
        if (frame < max_frame && frame >= 0)
        {
            if (img != null)
            {
                g.drawImageEx(img, x, y, Width,Height,frame%max_x*Width,frame/max_x*Height, dir, 0, color, scale, ScaleThere,dx,dy);
            }
        }
    }

    public void free()
    {
    	if (!quote)
    	if (img != null)
        {
    		img.dispose();
            img = null;
        }
    }



}
