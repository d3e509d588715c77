/*
 * Builds a modal prompt over a parent screen, chosen by one of the STATE_ constants passed to the
 * constructor. The constructor picks an action of the shared UI sprite and places a confirm button
 * on its first collision box. It wires that button to the effect for that case, such as reviving
 * in GameScreen, opening ShopScreen, spending money or storing a car upgrade. A back button is
 * added when the sprite frame has a second box. update keeps the buttons hidden until the one-shot
 * animation ends, paint dims the screen and draws the sprite and upgrade figures, and updraw draws
 * a tutorial hand over the confirm button until "teach1" is stored as true.
 */
package com.ly.a17.screen;

import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.tool.sprite.SpriteX;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.release.ReleaseListener;
import com.nordelor.android.framework.view.widget.ImageButton;
import com.nordelor.android.framework.view.widget.OnTouchUPListener;
import com.ly.a17.MainActivity;
import com.ly.a17.config.Index;
import com.ly.a17.tool.ImgFont;
import com.ly.a17.tool.SL;
import com.ly.a17.tool.Table;

public class PromptScreen extends Screen {

	/**
	 * Prompt kinds passed to the constructor; each value selects a sprite action and confirm
	 * behaviour in its switch, and values 9 to 16 are kept contiguous because they are mapped
	 * arithmetically onto actions 21 to 28.
	 */
	public static final int STATE_DELETESAVE = 0, STATE_RELIVE = 1,
			STATE_OPENLEVEL = 2, STATE_UNLIMITEDBULLET = 3,
			STATE_LEVELMAX = 4, STATE_NOMOREMONEY = 5, STATE_BUYBULLET = 6,
			STATE_CARLEVELUP = 7, STATE_HPMAX = 8, STATE_NOBULLET = 9,
			STATE_BUY3000SUCCESS = 10, STATE_BUY10000SUCCESS = 11,
			STATE_BUY30000SUCCESS = 12, STATE_BUYJIHUOSUCCESS = 13,
			STATE_BUYPLANESUCCESS = 14, STATE_BUYUNLIMITEDBULLETSUCCESS = 15,
			STATE_BUYRELIVESUCCESS = 16, STATE_NOPLANE = 17,
			STATE_BACKMAINMENU = 18;
	private SpriteX spr;
	/**
	 * Prompt kind fixed at construction; update, paint and updraw test it against
	 * STATE_CARLEVELUP.
	 */
	private int type;

	public PromptScreen(int type) {
		this.type = type;
		spr = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_UI)
				+ ".sprite", "png/" + Integer.toHexString(Index.RES_GAMEIMG_UIQIETU) + ".png");
		// The sprite is anchored at (427, 240) and every button position is taken from its
		// collision boxes, so moving the sprite moves the buttons' source coordinates.
		spr.setPosition(427, 240);
		// Plays the chosen action once so that Endcycle eventually turns true, which update uses
		// to reveal the buttons.
		spr.Cycle = false;
		ImageButton ok = new ImageButton("png/"
				+ Integer.toHexString(Index.RES_UI_QUEDING1) + ".png", "png/"
				+ Integer.toHexString(Index.RES_UI_QUEDING2) + ".png");
		ok.setName("ok");
		// Hidden until the intro animation ends; see update.
		ok.setVisible(false);

		switch (type) {
		case STATE_RELIVE:
			spr.setAction(8);
			spr.setFrame(4);
			ok.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
			// Confirm casts the parent to GameScreen, so showing STATE_RELIVE from any other
			// parent type would throw ClassCastException on touch.
			ok.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doAction() {
					((GameScreen) father).relive();
				}

				@Override
				public void doTouchThreadAction() {

				}
			});
			break;
		case STATE_OPENLEVEL:
			spr.setAction(6);
			spr.setFrame(4);
			ok.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
			ok.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doAction() {
					father.removeDialog();
				}

				@Override
				public void doTouchThreadAction() {

				}
			});
			break;
		case STATE_UNLIMITEDBULLET:
			spr.setAction(7);
			spr.setFrame(4);
			ok.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
			ok.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doAction() {
					// Sets the current firearm's flag under a key built from its index, e.g. index
					// 2 gives "unlimited2"; it only writes when the stored value is still false.
					if (!SL.readBoolean("unlimited"
							+ MainActivity.firearm.getIndex(), false)) {
						SL.writeBoolean("unlimited"
								+ MainActivity.firearm.getIndex(), true);
					}
				}

				@Override
				public void doTouchThreadAction() {

				}
			});
			break;
		case STATE_LEVELMAX:
			spr.setAction(17);
			spr.setFrame(4);
			ok.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
			ok.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doAction() {
					father.removeDialog();
				}

				@Override
				public void doTouchThreadAction() {

				}
			});
			break;
		case STATE_NOMOREMONEY:
			spr.setAction(9);
			spr.setFrame(4);
			ok.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
			ok.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doAction() {
					father.showDialog(new ShopScreen());
				}

				@Override
				public void doTouchThreadAction() {

				}
			});
			break;
		case STATE_BUYBULLET:
			spr.setAction(18);
			spr.setFrame(4);
			ok.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
			ok.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doAction() {
					// Price 150 is paid from nowmoney first and the rest from getmoney. Example:
					// nowmoney 100 and getmoney 80 give 180, which is at least 150, so getmoney
					// drops by 50 to 30 and nowmoney becomes 0. With a total under 150 nothing
					// changes and a toast is shown.
					if (GameScreen.nowmoney + GameScreen.getmoney >= 150) {
						MainActivity.firearm.addButtle(150);
						if (GameScreen.nowmoney >= 150) {
							GameScreen.nowmoney -= 150;
						} else {
							GameScreen.getmoney -= (150 - GameScreen.nowmoney);
							GameScreen.nowmoney = 0;
						}
						father.removeDialog();
					} else {
						MainActivity.showToastMessage("Honor Not Enough.");
					}
				}

				@Override
				public void doTouchThreadAction() {

				}
			});
			break;
		case STATE_CARLEVELUP:
			// Scans the first three table rows. The row whose level column equals the stored
			// "level" gives the cost, and the row for level + 1 gives the new blood, attack and
			// attackgap. For stored level 1, the level-1 row supplies money and the level-2 row
			// supplies the stats; a level with no matching row leaves those fields at 0.
			int table_index = Table.findData(Index.RES_ZHANCHEDENGJI_YIJI);
			for (int i = 0; i < 3; i++) {
				if (SL.readInt("level", 0) == Table.getData(table_index, i, Index.TABLE_ZHANCHEDENGJI_COLUM_DENGJI)) {
					money = Table.getData(table_index, i, Index.TABLE_ZHANCHEDENGJI_COLUM_SHENGJISUOXURONGYU);
				} else if (SL.readInt("level", 0) + 1 == Table
						.getData(table_index, i, Index.TABLE_ZHANCHEDENGJI_COLUM_DENGJI)) {
					blood = Table.getData(table_index, i, Index.TABLE_ZHANCHEDENGJI_COLUM_XUELIANG);
					attack = Table.getData(table_index, i, Index.TABLE_ZHANCHEDENGJI_COLUM_GONGJILI);
					attackgap = Table.getData(table_index, i, Index.TABLE_ZHANCHEDENGJI_COLUM_GONGJISUDU);
				}
			}
			// Digit fonts created only in this case; paint draws the upgrade figures with them,
			// and free releases them only when non-null.
			font = new ImgFont("0123456789", 24, 25,
					Index.RES_UI_JIESUANSHUZI);
			moneyfont1 = new ImgFont("0123456789", 16, 15, Index.RES_CARLEVELUPUI_SHUZI6);
			spr.setAction(19);
			spr.setFrame(4);
			ok.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
			ok.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doAction() {
					// Compares stored "money" with the cost found above, then stores the
					// incremented level, the next-level stats and the reduced money before closing
					// the dialog.
					if (SL.readInt("money", 0) >= money) {
						// The first successful upgrade also ends the guided tutorial: with
						// "teach1" set true, update and updraw stop the hand overlay, and the
						// parent's content is re-enabled.
						if (!SL.readBoolean("teach1", false)) {
							SL.writeBoolean("teach1", true);
							father.setAllContentEnable(true);
						}
						SL.writeInt("level", SL.readInt("level", 0) + 1);
						SL.writeInt("maxblood", blood);
						SL.writeInt("carattack", attack);
						SL.writeInt("carattackgap", attackgap);
						SL.writeInt("money", SL.readInt("money", 0) - money);
						father.removeDialog();
					} else {
						MainActivity.showToastMessage("Honor Not Enough.");
					}
				}

				@Override
				public void doTouchThreadAction() {

				}
			});
			break;
		case STATE_HPMAX:

			spr.setAction(20);
			ok.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
			ok.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doAction() {
					father.removeDialog();
				}

				@Override
				public void doTouchThreadAction() {

				}
			});
			break;
		case STATE_NOBULLET:
		case STATE_BUY3000SUCCESS:
		case STATE_BUY10000SUCCESS:
		case STATE_BUY30000SUCCESS:
		case STATE_BUYJIHUOSUCCESS:
		case STATE_BUYPLANESUCCESS:
		case STATE_BUYUNLIMITEDBULLETSUCCESS:
		case STATE_BUYRELIVESUCCESS:
			// Maps the eight contiguous kinds onto consecutive actions: STATE_NOBULLET (9) gives 9
			// - 9 + 21 = 21, and STATE_BUYRELIVESUCCESS (16) gives 28.
			spr.setAction(type - STATE_NOBULLET + 21);
			ok.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
			ok.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doAction() {
					father.removeDialog();
				}

				@Override
				public void doTouchThreadAction() {

				}
			});
			break;
		case STATE_NOPLANE:
			spr.setAction(29);
			spr.setFrame(4);
			ok.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
			ok.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doAction() {
					father.showDialog(new ShopScreen());
				}

				@Override
				public void doTouchThreadAction() {

				}
			});
			break;
		case STATE_BACKMAINMENU:
			spr.setAction(30);
			ok.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
			ok.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doAction() {
					// Switches the activity to a new MainMenu through the ReleaseListener callback
					// instead of only closing the dialog.
					MainActivity.act.changeScreen(new ReleaseListener() {

						@Override
						public void changeScreen() {
							MainActivity.act.setScreen(new MainMenu(true));
						}
					});
				}

				@Override
				public void doTouchThreadAction() {

				}
			});
			break;
		}
		addContent(ok);
		// A second collision box in the current frame means the layout has a back button; it is
		// placed on box 1 and only closes the dialog.
		if (spr.getUICollidesCount() > 1) {
			ImageButton backui = new ImageButton(
					"png/" + Integer.toHexString(Index.RES_UI_FANHUI1) + ".png", "png/"
							+ Integer.toHexString(Index.RES_UI_FANHUI2) + ".png");
			backui.setPosition(spr.getCollidesX(1), spr.getCollidesY(1));
			backui.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doAction() {
					father.removeDialog();
				}

				@Override
				public void doTouchThreadAction() {

				}
			});
			backui.setName("back");
			backui.setVisible(false);
			addContent(backui);
			// Until the first upgrade is confirmed, back is disabled so the only way out is
			// confirming, and the hand and ring images for the guide are loaded; free disposes
			// them.
			if (!SL.readBoolean("teach1", false) && type == STATE_CARLEVELUP) {
				backui.setEnlable(false);
				hand = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOSHOU)
						+ ".png");
				quan = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOGUANGQUAN)
						+ ".png");
			}
		}
		// Rewinds after all collision-box reads, some taken at frame 4, so the one-shot animation
		// starts from its first frame.
		spr.setFrame(0);
	}

	@Override
	protected void update() {
		// While the tutorial is active, the hand scale bounces between 0.8 and 1.2 in steps of
		// 0.05, about eight frames each way. The ring loses 15 alpha and grows 0.5 per frame, so
		// from 255 it reaches 0 after 17 frames at scale 9.5, then resets to 255 and 1.0.
		if (type == STATE_CARLEVELUP && !SL.readBoolean("teach1", false)) {
			if (big) {
				handscale += 0.05f;
				if (handscale >= 1.2f) {
					big = false;
					handscale = 1.2f;
				}
			} else {
				handscale -= 0.05f;
				if (handscale <= 0.8f) {
					big = true;
					handscale = 0.8f;
				}
			}
			if (quanalpha > 0) {
				quanalpha -= 15;
				quanscale += 0.5f;
			} else {
				quanalpha = 0xff;
				quanscale = 1.0f;
			}
		}
		if (spr != null) {
			// Buttons are revealed only once the non-looping animation has finished.
			if (spr.Endcycle) {
				ImageButton ok = getContent("ok");
				if (ok != null) {
					ok.setVisible(true);
				}
				ImageButton back = getContent("back");
				if (back != null) {
					back.setVisible(true);
				}
			}
			spr.update();
		}
	}

	@Override
	protected void paint(Graphics g) {
		// Covers the whole screen with translucent black (alpha 0xaf) before drawing the sprite.
		g.setColor(0xaf000000);
		g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
		spr.paint(g);
		// After the animation ends, the upgrade prompt writes its figures into collision boxes:
		// the next level in box 2 (36 px right), blood in box 3, cost in box 4 (4 px lower) and
		// attackgap in box 5.
		if (spr.Endcycle && type == STATE_CARLEVELUP) {
			font.drawString(g, "" + attackgap, spr.getCollidesX(5),
					spr.getCollidesY(5), 0, 0, 1.0f, -1, false, 0, 0);
			font.drawString(g, "" + (SL.readInt("level", 0) + 1),
					spr.getCollidesX(2) + 36, spr.getCollidesY(2), 0, 0, 1.0f,
					-1, false, 0, 0);
			font.drawString(g, "" + blood, spr.getCollidesX(3),
					spr.getCollidesY(3), 0, 0, 1.0f, -1, false, 0, 0);
			moneyfont1.drawString(g, "" + money, spr.getCollidesX(4),
					spr.getCollidesY(4) + 4, 0, 0, 1.0f, -1, false, 0, 0);
		}
	}

	@Override
	public void updraw(Graphics g) {
		// Repeats the dim layer above everything, then repaints the confirm button on top so it
		// stays bright. It centres the pulsing ring on the button and draws the hand with its
		// corner 54 px left of and 10 px above the button's centre.
		if (type == STATE_CARLEVELUP && !SL.readBoolean("teach1", false)) {
			g.setColor(0xaf000000);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
			ImageButton ok = getContent("ok");
			ok.paint(g);
			int x = ok.getX() + ok.getWidth() / 2;
			int y = ok.getY() + ok.getHeight() / 2;
			// quanalpha goes into the top byte of the colour, so the ring follows the fade set in
			// update while its RGB stays white.
			g.drawImageEx(quan, x - quan.getWidth() / 2, y - quan.getHeight()
					/ 2, quan.getWidth(), quan.getHeight(), 0, 0, 0, 0,
					(quanalpha << 24) | 0xffffff, quanscale);
			g.drawImageEx(hand, x - 54, y - 10, hand.getWidth(),
					hand.getHeight(), 0, 0, 0, 0, 0xffffffff, handscale);
		}
	}

	@Override
	protected void free() {
		spr.free();
		spr = null;
		// Fonts and guide images exist only for some prompt kinds, hence the null checks; spr is
		// always created, so it is freed directly.
		if (moneyfont1 != null) {
			moneyfont1.free();
			moneyfont1 = null;
		}
		if (font != null) {
			font.free();
			font = null;
		}
		if (hand != null) {
			hand.dispose();
			hand = null;
		}
		if (quan != null) {
			quan.dispose();
			quan = null;
		}
	}

	@Override
	protected boolean touchDown(int x, int y, int id) {
		// All touch and key handlers return false and do nothing else; the prompt reacts only
		// through the buttons' listeners.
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

	private ImgFont font, moneyfont1;
	/**
	 * Upgrade cost and next-level stats filled by the STATE_CARLEVELUP table scan; they stay 0 for
	 * every other kind.
	 */
	private int money, blood, attack, attackgap;
	private Image hand;
	/**
	 * Direction of the hand pulse: true while handscale grows.
	 */
	boolean big = true;
	float handscale = 0.8f;
	private Image quan;
	/**
	 * Ring alpha from 0 to 255; update resets it to 255 together with quanscale.
	 */
	int quanalpha = 0xff;
	float quanscale = 1.0f;
	int teachstate;
}
