/*
 * Shows the end-of-level result. On a win, the constructor rates the level with one to three stars
 * from remaining blood. It pays any reward for a better rating into stored money and adds
 * next-level and replay buttons. On death, no stars, money or buttons are added. Progress lives in
 * SL keys, so stars and money are written before anything is drawn. update counts the shown money,
 * kills and score up to their stored values and grows the stars in one at a time. A touch jumps
 * straight to the final values.
 */
package com.ly.a17.screen;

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

public class AccountsScreen extends Screen {

	private SpriteX spr;
	private SpriteX spr1;
	private Image star;

	private ImgFont font;

	private int money;
	private int starnum;

	/**
	 * Displayed values that count up toward money, the stored kills and the stored grade.
	 */
	private int tempmoney;
	private int tempkill;
	private int tempgrade;
	private boolean dead;

	/**
	 * Scale of the star now appearing: it shrinks from 3 to about 1, then that star counts as
	 * placed.
	 */
	private float starscale;
	private int nowstar;

	private boolean touch;

	private int soundid = -1;

	public AccountsScreen(boolean dead) {
		spr = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_UI) + ".sprite",
				"png/" + Integer.toHexString(Index.RES_GAMEIMG_UIQIETU) + ".png");
		spr.setPosition(427, 240);
		spr.Cycle = false;
		// Panel sprite is frozen on one frame; spr1 copies it and plays the win (15) or death (16)
		// panel, whose collide points place stars, numbers and buttons.
		spr.setAction(2);
		spr.setFrame(5);
		spr1 = new SpriteX(spr);
		spr1.setAction(dead ? 16 : 15);
		spr1.setPosition(427, 240);
		spr1.Cycle = false;
		this.dead = dead;
		star = Image.createImage("png/" + Integer.toHexString(Index.RES_UI_JIESUANXINGXING) + ".png");
		font = new ImgFont("0123456789", 24, 25, Index.RES_UI_JIESUANSHUZI);
		ImageButton ib = null;
		if (!dead) {
			// Stars come from remaining blood as a percentage of curblood: 80 or more gives 3, 50
			// or more gives 2, otherwise 1.
			int bloodpercent = SL.readInt("blood", 0) * 100 / SL.readInt("curblood", 0);
			
			int tempstar = SL.readInt(SL.readInt("levelid", 0) + "star", 0);
			if (bloodpercent >= 80) {
				if(SL.readInt(SL.readInt("levelid", 0) + "star", 0)<3){
					// Money is paid only when beating the saved rating, as the difference between
					// reward tiers, e.g. 1 star saved and 3 now earned pays star3 minus star1.
					money = SL.readInt("star3", 0) - SL.readInt("star"+tempstar, 0);
					SL.writeInt(SL.readInt("levelid", 0) + "star", 3);
				}
				starnum = 3;
			} else if (bloodpercent >= 50) {
				if(SL.readInt(SL.readInt("levelid", 0) + "star", 0)<2){
					money = SL.readInt("star2", 0) - SL.readInt("star"+tempstar, 0);
					SL.writeInt(SL.readInt("levelid", 0) + "star", 2);
				}
				starnum = 2;
			} else {
				if(SL.readInt(SL.readInt("levelid", 0) + "star", 0)<1){
					money = SL.readInt("star1", 0) ;
					SL.writeInt(SL.readInt("levelid", 0) + "star", 1);
				}
				starnum = 1;
			}

			// Reward is saved at once, even if the player leaves before the counters finish.
			SL.writeInt("money", SL.readInt("money", 0) + money);

			ib = new ImageButton("png/" + Integer.toHexString(Index.RES_UI_XIAYIGUAN1) + ".png",
					"png/" + Integer.toHexString(Index.RES_UI_XIAYIGUAN2) + ".png");
			//继续游戏
			ib.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doTouchThreadAction() {

				}

				@Override
				public void doAction() {
					Screen.stopSound(soundid);
					// Past level 49 the ids are not advanced.
					if(SL.readInt("levelid", 0)<49){
						int max = SL.readInt("smallmax", 0);
						// On the last small level of a chapter, the next chapter opens and the
						// small index restarts at 0.
						if(SL.readInt("cursmallid", 0)==max-1){
							SL.writeInt("curbigid", SL.readInt("curbigid", 0)+1);
							SL.writeInt("cursmallid", 0);
							SL.writeBoolean("biglevel"+SL.readInt("curbigid", 0), true);
						}else{
							SL.writeInt("cursmallid", SL.readInt("cursmallid", 0)+1);
						}
						SL.writeInt("levelid", SL.readInt("levelid", 0) +1);
						SL.writeBoolean("smalllevel"+SL.readInt("levelid", 0), true);
						
						int smallindex = Table.findData(Index.RES_XIAODITU_DIYIGUAN);
						// Copies the new level's info and star rewards from the matching table row
						// so the next result screen can pay them.
						for(int i=0;i<Table.getDateLength(smallindex);i++){
							int levelid = Table.getData(smallindex, i, Index.TABLE_XIAODITU_COLUM_GUANKAID);
							if(SL.readInt("levelid", 0)==levelid){
								SL.writeInt("levelinfo", Table.getData(smallindex, i, Index.TABLE_XIAODITU_COLUM_GUANKAXINXI));
								SL.writeInt("star1", Table.getData(smallindex, i, Index.TABLE_XIAODITU_COLUM_YIXINGJIANGLI));
								SL.writeInt("star2", Table.getData(smallindex, i, Index.TABLE_XIAODITU_COLUM_ERXINGJIANGLI));
								SL.writeInt("star3", Table.getData(smallindex, i, Index.TABLE_XIAODITU_COLUM_SANXINGJIANGLI));
								break;
							}
						}
					}
					MainActivity.act.changeScreen(new ReleaseListener() {

						@Override
						public void changeScreen() {
							MainActivity.changetype = 0;
							MainActivity.act.setScreen(new FireArmUI());
						}
					});

				}
			});
			ImageButton chongwan = new ImageButton("png/" + Integer.toHexString(Index.RES_UI_ZHONGXINKAISHI1) + ".png",
					"png/" + Integer.toHexString(Index.RES_UI_ZHONGXINKAISHI2) + ".png");
			//重玩游戏
			chongwan.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doTouchThreadAction() {

				}

				@Override
				public void doAction() {

					MainActivity.act.changeScreen(new ReleaseListener() {

						@Override
						public void changeScreen() {
							Screen.stopSound(soundid);
							int max = SL.readInt("smallmax", 0);
							if(SL.readInt("cursmallid", 0)==max-1){
								// Replay unlocks the next level (and chapter) without moving the
								// current ids, so the same level is played again.
								SL.writeBoolean("biglevel"+(SL.readInt("curbigid", 0)+1), true);
							}
							SL.writeBoolean("smalllevel"+(SL.readInt("levelid", 0) + 1), true);
							MainActivity.changetype = 0;
							MainActivity.act.setScreen(new FireArmUI());
						}
					});

				}
			});
			// Collide point 7 places the replay button; point 6 places next-level below.
			chongwan.setPosition(spr1.getCollidesX(7), spr1.getCollidesY(7));
			addContent(chongwan);
		}

		if (ib != null) {
			ib.setPosition(spr1.getCollidesX(6), spr1.getCollidesY(6));
			addContent(ib);
		}

		starscale = 3.0f;
	}

	@Override
	protected void update() {
		// Counting sound starts on the first update and loops until the stop below.
		if(soundid==-1){
			soundid = Screen.playSound("ogg/"+Integer.toHexString(Index.RES_SOUND_TONGJIJISHU2)+".ogg", true, 0);
		}
		if (tempmoney < money) {
			// Steps of 10, so the shown money can pass money by up to 9 before stopping.
			tempmoney += 10;
		}
		if (tempkill < SL.readInt("kill", 0)) {
			tempkill += 1;
		}
		// Grade rises by 5 until it is within 5 of the target, then snaps to it, e.g. 23 goes 0,
		// 5, 10, 15, 23.
		if (tempgrade < SL.readInt("grade", 0) - 5) {
			tempgrade += 5;
		} else {
			tempgrade = SL.readInt("grade", 0);
		}
		if (nowstar < starnum) {
			if (starscale > 1.0f) {
				starscale -= 0.2f;
			} else {
				starscale = 3f;
				nowstar += 1;
			}
		}
		if (tempmoney >= money && tempkill >= SL.readInt("kill", 0)
				&& tempgrade >= SL.readInt("grade", 0) && nowstar >= starnum) {
			Screen.stopSound(soundid);
		}
		// A touch anywhere skips the animation by setting every counter to its final value.
		if (touch) {
			tempmoney = money;
			tempkill = SL.readInt("kill", 0);
			tempgrade = SL.readInt("grade", 0);
			nowstar = starnum;
		}
	}

	@Override
	protected void paint(Graphics graphics) {
		spr1.paint(graphics);
		spr.paint(graphics);
		if (nowstar < starnum) {
			// The star being placed is drawn scaled at its own slot; collide points 0 to 2 are
			// star slots and 3 to 5 are the number positions.
			graphics.drawImageEx(star, spr1.getCollidesX(nowstar), spr1.getCollidesY(nowstar), star.getWidth(),
					star.getHeight(), 0, 0, 0, 0, -1, starscale);
		}
		for (int i = 0; i < nowstar; i++) {
			graphics.drawImage(star, spr1.getCollidesX(i), spr1.getCollidesY(i));
		}

		font.drawString(graphics, "" + tempmoney, spr1.getCollidesX(3), spr1.getCollidesY(3), 0, 0, 1.0f, -1, false, 0, 0);
		font.drawString(graphics, "" + tempkill, spr1.getCollidesX(4), spr1.getCollidesY(4), 0, 0, 1.0f, -1, false, 0, 0);
		font.drawString(graphics, "" + tempgrade, spr1.getCollidesX(5), spr1.getCollidesY(5), 0, 0, 1.0f, -1, false, 0, 0);
	}

	@Override
	protected boolean touchDown(int x, int y, int id) {
		touch = true;
		return false;
	}

	@Override
	protected boolean touchUp(int x, int y, int id) {
		return false;
	}

	@Override
	protected boolean touchMove(int x, int y, int id) {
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

	@Override
	protected void free() {
		spr.free();
		spr = null;
		star.dispose();
		star = null;
		font.free();
		font = null;
	}

}
