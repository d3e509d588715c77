package com.ly.a17.game;

import com.nordelor.android.framework.core.graphics.Graphics;
import com.ly.a17.tool.ImgFont;

/**
 * A damage number that rises and fades out over LIFE updates; a crit is drawn larger.
 */
public class DamageNumber {
	static final int LIFE = 30;
	ImgFont font;
	String text;
	int x, y, time;
	boolean crit;

	public DamageNumber(ImgFont font, String text, int x, int y, boolean crit) {
		this.font = font;
		this.text = text;
		this.x = x;
		this.y = y;
		this.crit = crit;
	}

	public void update() {
		time++;
		// Rises 2 px per update, 60 px over LIFE.
		y -= 2;
	}

	public boolean canfree() {
		return time >= LIFE;
	}

	/**
	 * Centred on x, y. ImgFont's colour argument carries the fading alpha.
	 */
	public void paint(Graphics g) {
		// The alpha falls linearly, e.g. time 0 gives 255, 15 gives 127, 29 gives 8; the
		// arithmetic binds before << and |.
		font.drawString(g, text, x, y, 3, 0, crit ? 1.3f : 1f, (LIFE - time) * 255 / LIFE << 24 | 0xffffff, false, 0, 0);
	}
}
