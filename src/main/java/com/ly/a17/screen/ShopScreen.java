/*
 * Runs a two-item purchase dialog as a small state machine that advances when each one-shot sprite
 * animation ends. The main sprite plays the frame and its transitions, while spr1 is a copy
 * showing the item panel, whose action follows the selected index. touchDown picks an item from
 * spr1's collision boxes 1 and 2. The buy button passes "item" plus that index to Store.purchase,
 * and a true result applies the reward in buyResult. Both buying and the back button start the
 * closing sequence, which ends with removeDialog on the parent.
 */
package com.ly.a17.screen;

import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.tool.sprite.SpriteX;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.widget.ImageButton;
import com.nordelor.android.framework.view.widget.OnTouchUPListener;
import com.ly.a17.config.Index;
import com.ly.a17.store.Store;
import com.ly.a17.tool.SL;

public class ShopScreen extends Screen {
	private SpriteX spr, spr1;
	private int index;
	/**
	 * Item labels: entries 0 to 3 are unselected and 4 to 7 are the selected look of the same
	 * items; paint uses i or i + 4.
	 */
	private Image[] title;
	/**
	 * 0 intro, 1 opening panel, 2 idle with back shown, 3 closing, 4 final animation before
	 * removal.
	 */
	private int state;

	public ShopScreen() {
		spr = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_UI) + ".sprite",
				"png/" + Integer.toHexString(Index.RES_GAMEIMG_UIQIETU) + ".png");
		spr.setPosition(427, 240);
		spr.Cycle = false;
		// Copy of the main sprite used only for the item panel; its action is 11 plus the selected
		// index.
		spr1 = new SpriteX(spr);
		spr1.setAction(11);
		spr1.setPosition(427, 240);
		spr1.Cycle = false;
		title = new Image[8];
		title[0] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_UI_SHANGDIANANNIUZHIYUAN1) + ".png");
		title[1] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_UI_SHANGDIANANNIU30001) + ".png");
		title[2] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_UI_SHANGDIANANNIU100001) + ".png");
		title[3] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_UI_SHANGDIANANNIU300001) + ".png");

		title[4] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_UI_SHANGDIANANNIUZHIYUAN2) + ".png");
		title[5] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_UI_SHANGDIANANNIU30002) + ".png");
		title[6] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_UI_SHANGDIANANNIU100002) + ".png");
		title[7] = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_UI_SHANGDIANANNIU300002) + ".png");
		ImageButton buy = new ImageButton("png/"
				+ Integer.toHexString(Index.RES_UI_QUEDING1) + ".png", "png/"
				+ Integer.toHexString(Index.RES_UI_QUEDING2) + ".png");
		buy.addOnTouchUPListener(new OnTouchUPListener() {

			@Override
			public void doAction() {
				// Only a true result applies the reward; on false the dialog stays open.
				if (Store.purchase("item" + index)) {
					buyResult();
				}
			}

			@Override
			public void doTouchThreadAction() {
			}
		});
		buy.setName("buy");
		buy.setVisible(false);
		buy.setPosition(spr1.getCollidesX(4), spr1.getCollidesY(4));
		addContent(buy);

		Image blackImage=Image.createImage("black.png");
		ImageButton black=new ImageButton(blackImage);
		black.setName("black");
		black.setEnlable(false);
		black.setVisible(false);
		// Centres the dim image on the sprite anchor (427, 240); it is disabled, so it takes no
		// touches.
		black.setPosition(427-blackImage.getWidth()/2, 240-blackImage.getHeight()/2);
		addContent(black);
	}

	public void buyResult() {
		// Index 0 adds one to "planenum"; index 1 adds 2000 to the stored "money" and to
		// GameScreen.getmoney. Either way the closing animation starts.
		switch (index) {
		case 0:
			SL.writeInt("planenum", SL.readInt("planenum", 0) + 1);
			break;
		case 1:
			SL.writeInt("money", SL.readInt("money", 0) + 2000);
			GameScreen.getmoney+=2000;
			break;
		}
		state = 3;
		spr.setAction(3);
	}

	@Override
	protected void update() {
				// Each step waits for Endcycle before moving on. Example: after the intro, the buy
				// button and dim layer appear and action 2 plays; once that ends, the back button
				// is added and state 2 waits for input.
				switch (state) {
				case 0:
					if (spr.Endcycle) {
						ImageButton buy=getContent("buy");
						ImageButton black=getContent("black");
						black.setVisible(true);
						buy.setVisible(true);
						spr.setAction(2);
						state = 1;
					}
					break;
				case 1:
					if (spr.Endcycle) {
						ImageButton back = new ImageButton("png/"
								+ Integer.toHexString(Index.RES_UI_TUICHU2) + ".png", "png/"
								+ Integer.toHexString(Index.RES_UI_TUICHU1) + ".png");

						back.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
						back.addOnTouchUPListener(new OnTouchUPListener() {

							@Override
							public void doAction() {
								state = 3;
								spr.setAction(3);
								// Removing back at once keeps it from being pressed again during
								// the closing animation; updraw skips it when absent.
								delContent("back");
							}

							@Override
							public void doTouchThreadAction() {
							}
						});
						back.setName("back");
						addContent(back);
						state = 2;
					}
					break;
				case 3:
					if (spr.Endcycle) {
						spr.setAction(1);
						// All buttons are removed before the last animation, so nothing can be
						// touched while it plays.
						delAllContent();
						state = 4;
					}
					break;
				case 4:
					if (spr.Endcycle) {
						father.removeDialog();
						// Returns before spr.update so the sprite is not advanced after the dialog
						// is removed.
						return;
					}
					break;
				}
				spr.update();
	}

	@Override
	protected void paint(Graphics g) {
		// The item panel is drawn only in states 1 to 3, not during the intro or final animation.
		// With index 1, box 2 gets title[5] and box 1 gets title[0].
		if (state < 4 && state > 0) {
			spr1.paint(g);
			for (int i = 0; i < 2; i++) {
				if (index == i) {
					g.drawImage(title[i + 4],
							spr1.getCollidesX(i + 1),
							spr1.getCollidesY(i + 1));
				} else {
					g.drawImage(title[i],
							spr1.getCollidesX(i + 1),
							spr1.getCollidesY(i + 1));
				}
			}
		}
	}

	@Override
	protected void updraw(Graphics g) {
		// Draws the main sprite and the back button in the upper layer, above the panel drawn by
		// paint.
		spr.paint(g);
		ImageButton back=getContent("back");
		if(back!=null)back.paint(g);
	}

	@Override
	protected void free() {
		for (int i = 0; i < title.length; i++) {
			title[i].dispose();
			title[i] = null;
		}
		title = null;
		spr.free();
		spr = null;
	}

	@Override
	protected boolean touchDown(int x, int y, int id) {
		for (int i = 0; i < 2; i++) {
			// Tests a 1×1 rectangle at the touch point against each item box. The first hit
			// becomes the selection and switches spr1 to action 11 or 12; the method returns false
			// whether or not an item was hit.
			if(SpriteX.intersectRect(spr1.getCollidesX(i+1), spr1.getCollidesY(i+1), spr1.getCollidesWidth(i+1), spr1.getCollidesHeight(i+1), x, y, 1, 1)){
				index=i;
				spr1.setAction(index+11);
				break;
			}
		}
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

	@Override
	protected boolean keyDown(int keyCode) {
		return false;
	}

	@Override
	protected boolean keyUp(int keyCode) {
		return false;
	}

}
