/*
 * Shows a one-time tutorial overlay: hint images drawn at fixed positions over a dimmed screen,
 * with the central one blinking. The first touch sets canfree, and the next update stores "teach"
 * as true, removes the dialog and re-enables the parent's content.
 */
package com.ly.a17.screen;

import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.view.Screen;
import com.ly.a17.config.Index;
import com.ly.a17.tool.SL;

public class TeachScreen extends Screen {

	@Override
	protected void update() {
		// Frame counter that drives the blink in paint.
		time++;
		// touchDown only sets the flag; storing the flag, removing the dialog and re-enabling the
		// parent happen here in update.
		if (canfree) {
			SL.writeBoolean("teach", true);
			father.removeDialog();
			father.setAllContentEnable(true);
		}
	}

	@Override
	protected void paint(Graphics g) {
		g.setColor(0xaf000000);
		g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
		// Blinks with a six-frame period: time 0 to 2 shows the centre image and 3 to 5 hides it,
		// since time / 3 alternates between even and odd.
		if(time/3%2==0)
		g.drawImage(teach[0], 427-teach[0].getWidth()/2, 240-teach[0].getHeight()/2);
		g.drawImage(teach[1], 221, 373);
		g.drawImage(teach[2], 501, 302);
		g.drawImage(teach[4], 262, 311);
		g.drawImage(teach[5], 641, 35);
		g.drawImage(teach[6], 72, 52);
	}

	@Override
	protected void free() {
		// Disposes each loaded image; the constructor fills all seven slots, so none is null here.
		for (int i = 0; i < teach.length; i++) {
			teach[i].dispose();
			teach[i] = null;
		}
		teach = null;
	}

	@Override
	protected boolean touchDown(int x, int y, int id) {
		// A touch anywhere ends the tutorial.
		canfree = true;
		return false;
	}

	@Override
	protected boolean touchMove(int x, int y, int id) {
		return false;
	}

	@Override
	protected boolean touchUp(int x, int y, int id) {
		return false;
	}

	private Image[] teach = new Image[7];
	private boolean canfree;
	private int time;

	@Override
	protected boolean keyDown(int keyCode) {
		return false;
	}

	@Override
	protected boolean keyUp(int keyCode) {
		return false;
	}

	public TeachScreen() {
		teach[0] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_TEACH_DIANJIPINGMU) + ".png");
		teach[1] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_TEACH_GOUMAIZIDAN) + ".png");
		teach[2] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_TEACH_HUANZIDAN) + ".png");
		teach[3] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_TEACH_KAIQIANG) + ".png");
		teach[4] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_TEACH_KONGZHONGZHIYUAN) + ".png");
		teach[5] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_TEACH_ZANTING) + ".png");
		teach[6] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_TEACH_ZHANCHESHENGMING) + ".png");
	}
}
