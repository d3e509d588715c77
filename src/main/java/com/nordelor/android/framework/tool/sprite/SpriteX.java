package com.nordelor.android.framework.tool.sprite;

import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.tool.sprite.ref.SpriteXRef;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Animated sprite: actions of frames drawn from one png sheet around a reference point (the
 * position). Each sprite file is parsed once and shared, with its image, through SpriteXRef.
 * <pre>
 * Sprite file format:
 * plain text, one item per line, blank lines and lines starting with '#' ignored; numbers are decimal ints separated by spaces
 * a &lt;delay&gt;                       starts a new action; &lt;delay&gt; = ms between frames
 * f                               starts a new frame in the current action
 * r &lt;sx&gt; &lt;sy&gt; &lt;w&gt; &lt;h&gt; &lt;dx&gt; &lt;dy&gt;   a region (sx,sy,w,h) of the png sheet, drawn with its top-left at position+(dx,dy)
 * c &lt;dx&gt; &lt;dy&gt; &lt;w&gt; &lt;h&gt;             a collision box at position+(dx,dy), size w x h
 * </pre>
 */
public class SpriteX
{
	/** One frame: regions {sx, sy, w, h, dx, dy} and collision boxes {dx, dy, w, h}. */
	private static class Frame
	{
		ArrayList<int[]> regions = new ArrayList<int[]>();
		ArrayList<int[]> boxes = new ArrayList<int[]>();
	}

	/** Loaded sprite files by path; the entry's spx holds the shared data and image. */
	private static HashMap<String, SpriteXRef> cache = new HashMap<String, SpriteXRef>();

	/** Set when the last frame has been passed; stays set while cycling. */
	public boolean Endcycle;
	/** Restart at frame 0 after the last frame instead of staying on it. */
	public boolean Cycle;

	private String path;
	private Image img;
	private ArrayList<Integer> delays;
	private ArrayList<ArrayList<Frame>> actions;
	/** Only sprites made from a path hold a cache reference; copies live within their original's. */
	private boolean held;

	private int action;
	private int frame;
	/** ms spent on the current frame. */
	private int time;
	/** Delay set by setDelay, kept across setAction; -1 uses each action's delay from the file. */
	private int delay = -1;
	/** The current frame was entered by the last update, setAction or setFrame. */
	private boolean first = true;
	private int x;
	private int y;
	private int color = -1;
	private boolean visible = true;

	public SpriteX(String spritePath, String pngPath)
	{
		// The cache is keyed by sprite path alone; on a cache hit pngPath is not read and the
		// first sprite's image is used.
		SpriteXRef r = cache.get(spritePath);
		if (r == null)
		{
			r = new SpriteXRef();
			// The first sprite made from a path owns the parsed data that later sprites share.
			r.spx = this;
			path = spritePath;
			load();
			img = Image.createImage(pngPath);
			// The entry is added only after parsing succeeds, so a failed load leaves no cached
			// entry.
			cache.put(spritePath, r);
		}
		else
		{
			share(r.spx);
		}
		// Every sprite made from a path counts, including the first; each must be freed once.
		r.ref++;
		held = true;
	}

	/** A copy sharing data and image, starting from the other's state. */
	public SpriteX(SpriteX s)
	{
		// Copies add no reference, so they must not be used after the last hold on their file has
		// been freed.
		share(s);
		Endcycle = s.Endcycle;
		Cycle = s.Cycle;
		action = s.action;
		frame = s.frame;
		time = s.time;
		delay = s.delay;
		first = s.first;
		x = s.x;
		y = s.y;
		color = s.color;
		visible = s.visible;
	}

	private void share(SpriteX s)
	{
		path = s.path;
		img = s.img;
		delays = s.delays;
		actions = s.actions;
	}

	/** Parses the sprite file at path. */
	private void load()
	{
		delays = new ArrayList<Integer>();
		actions = new ArrayList<ArrayList<Frame>>();
		ArrayList<Frame> act = null;
		Frame f = null;
		try
		{
			// The reader is closed only when parsing finishes; an exception skips the close.
			BufferedReader in = new BufferedReader(new InputStreamReader(COpenGL2DActivity.inst.getAssets().open(path)));
			String line;
			while ((line = in.readLine()) != null)
			{
				line = line.trim();
				if (line.length() == 0 || line.charAt(0) == '#')
					continue;
				String[] t = line.split("\\s+");
				// Holds the numbers after the leading letter; extra numbers are kept, and missing
				// ones throw when read.
				int[] v = new int[t.length - 1];
				for (int i = 0; i < v.length; i++)
					v[i] = Integer.parseInt(t[i + 1]);
				// Other leading letters are ignored. An 'f' before any 'a', or an 'r' or 'c'
				// before any 'f', throws NullPointerException. A bad number throws
				// NumberFormatException, which is not wrapped.
				switch (line.charAt(0))
				{
				case 'a':
					delays.add(v[0]);
					actions.add(act = new ArrayList<Frame>());
					break;
				case 'f':
					act.add(f = new Frame());
					break;
				case 'r':
					f.regions.add(v);
					break;
				case 'c':
					f.boxes.add(v);
					break;
				}
			}
			in.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** True when the two rectangles overlap. */
	public static boolean intersectRect(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2)
	{
		// Strict comparisons: rectangles that only touch do not overlap, e.g. (0,0,10,10) and
		// (10,0,5,5), and a zero size never overlaps.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	private Frame cur()
	{
		// Throws when the action or frame is out of range, including an action with no frames.
		return actions.get(action).get(frame);
	}

	/** Starts an action at frame 0 and clears Endcycle. */
	public void setAction(int action)
	{
		this.action = action;
		Endcycle = false;
		// setFrame also resets the time on the frame and marks the frame as just entered.
		setFrame(0);
	}

	public int getAction()
	{
		return action;
	}

	public int getActionCount()
	{
		return actions.size();
	}

	/** Enters a frame of the current action; Endcycle is left as it is. */
	public void setFrame(int frame)
	{
		this.frame = frame;
		time = 0;
		first = true;
	}

	public int getFrame()
	{
		return frame;
	}

	/** True when the current frame was entered by the last update (or setAction/setFrame). */
	public boolean getFirstFrame()
	{
		return first;
	}

	/** Frame delay in ms for every action of this sprite, until set again. */
	public void setDelay(int delay)
	{
		this.delay = delay;
	}

	public void setCycle(boolean cycle)
	{
		Cycle = cycle;
	}

	public void setPosition(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setX(int x)
	{
		this.x = x;
	}

	public void setY(int y)
	{
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	/**
	 * Counts Device.MIN_FRAME_INTERVAL ms and moves to the next frame once the delay has passed
	 * (every update with delay 0). Passing the last frame sets Endcycle and, with Cycle, restarts
	 * at frame 0; without it the sprite stays on its last frame.
	 */
	public void update()
	{
		first = false;
		time += Device.MIN_FRAME_INTERVAL;
		// A setDelay value of 0 or above overrides the file's delay for every action.
		if (time < (delay >= 0 ? delay : delays.get(action)))
			return;
		// Leftover time is dropped, so each frame lasts a whole number of updates.
		time = 0;
		if (frame + 1 < actions.get(action).size())
		{
			frame++;
			first = true;
		}
		else
		{
			// Endcycle stays set while cycling until the next setAction.
			Endcycle = true;
			if (Cycle)
			{
				frame = 0;
				first = true;
			}
		}
	}

	/** Draws the current frame's regions in the colour set by setcolor. */
	public void paint(Graphics g)
	{
		if (!visible)
			return;
		for (int[] r : cur().regions)
			g.drawImageEx(img, x + r[4], y + r[5], r[2], r[3], r[0], r[1], 0, 0, color, 1.0f);
	}

	/** Union of the current frame's regions relative to the position: {left, top, right, bottom}. */
	private int[] bounds()
	{
		ArrayList<int[]> rs = cur().regions;
		// A frame with no regions gives {0, 0, 0, 0}, a size of 0 at the position.
		int[] b = new int[4];
		for (int i = 0; i < rs.size(); i++)
		{
			int[] r = rs.get(i);
			if (i == 0 || r[4] < b[0])
				b[0] = r[4];
			if (i == 0 || r[5] < b[1])
				b[1] = r[5];
			if (i == 0 || r[4] + r[2] > b[2])
				b[2] = r[4] + r[2];
			if (i == 0 || r[5] + r[3] > b[3])
				b[3] = r[5] + r[3];
		}
		return b;
	}

	public int getFrameLeftPos()
	{
		return x + bounds()[0];
	}

	public int getFrameTopPos()
	{
		return y + bounds()[1];
	}

	public int getFrameRightPos()
	{
		return x + bounds()[2];
	}

	public int getFrameWidth()
	{
		int[] b = bounds();
		return b[2] - b[0];
	}

	public int getFrameHeight()
	{
		int[] b = bounds();
		return b[3] - b[1];
	}

	/** The current frame's box count, only on the update that entered the frame; else 0. */
	public int getCollidesCount()
	{
		// Boxes are reported only on the update that entered the frame, so one frame hits once,
		// not on every update it is shown.
		return first ? cur().boxes.size() : 0;
	}

	/** The current frame's box count at any time. */
	public int getUICollidesCount()
	{
		return cur().boxes.size();
	}

	public int getCollidesX(int i)
	{
		return x + cur().boxes.get(i)[0];
	}

	public int getCollidesY(int i)
	{
		return y + cur().boxes.get(i)[1];
	}

	public int getCollidesWidth(int i)
	{
		return cur().boxes.get(i)[2];
	}

	public int getCollidesHeight(int i)
	{
		return cur().boxes.get(i)[3];
	}

	/** Tint as ARGB; -1 (white) draws the sheet unchanged. */
	public void setcolor(int argb)
	{
		color = argb;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	/** Gives up this sprite's hold once; the last hold on a file disposes the image. */
	public void free()
	{
		if (!held)
			return;
		held = false;
		SpriteXRef r = cache.get(path);
		// Disposes the image shared by every sprite and copy of this path; they must not be
		// painted afterwards.
		if (--r.ref == 0)
		{
			img.dispose();
			cache.remove(path);
		}
	}
}
