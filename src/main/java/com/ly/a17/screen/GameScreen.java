/*
 * Runs one level of the game: the constructor reads the level and spawn rows from Table, loads
 * images, sounds and the on-screen buttons, and resets the shared static state (bullet list, car
 * health, money). update() advances one frame in phases: an intro title fade and car slide-in, a
 * countdown sprite, then wave spawning, bullet and enemy damage, the plane sequence and the win or
 * loss check, and finally a result sprite before switching screens. paint() draws the scrolling
 * background layers, y-sorted enemies and the HUD, and updraw() adds the tutorial overlays. A
 * tutorial step counter is moved forward from update(), the button listeners and the touch
 * handlers, and free() saves money and health and gives back any lent weapon.
 */
package com.ly.a17.screen;

import android.graphics.Rect;

import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.tool.sprite.SpriteX;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.release.ReleaseListener;
import com.nordelor.android.framework.view.widget.ImageButton;
import com.nordelor.android.framework.view.widget.OnTouchDownListener;
import com.nordelor.android.framework.view.widget.OnTouchUPListener;
import com.ly.a17.MainActivity;
import com.ly.a17.config.Index;
import com.ly.a17.game.Bullet;
import com.ly.a17.game.DamageNumber;
import com.ly.a17.game.Enemy;
import com.ly.a17.game.ExplosionInformation;
import com.ly.a17.game.Firearms;
import com.ly.a17.tool.ImgFont;
import com.ly.a17.tool.SL;
import com.ly.a17.tool.Table;

import java.util.Vector;

/**
 * Overrides the Screen hooks for per-frame logic, drawing, overlay drawing, release and touch
 * input; most state lives in fields so those hooks can share it, and MainActivity.firearm is the
 * weapon every hook works on.
 */
public class GameScreen extends Screen
{
	/**
	 * Car sprite, positioned and updated in paint(). Its action number encodes the car state: with
	 * saved level 0 it is 0 when healthy and 3 when under half health; otherwise 1 idle, 2
	 * attacking, 4 damaged idle and 5 damaged attacking.
	 */
	public static SpriteX spr;
	/**
	 * Shared list of live bullets; addBullet appends to it, update() frees and removes finished
	 * ones, and free() frees every remaining one and empties it. Being static, it outlives this
	 * screen until free() clears it.
	 */
	public static Vector<Bullet> bullet = new Vector<Bullet>();
	public static boolean ingame;
	Image[] background;
	public static int starty;
	/**
	 * Two x positions per layer, one for each copy of the layer image drawn side by side, so the
	 * pair tiles across the screen while both scroll left.
	 */
	int[][] background_x;
	int[] background_y;
	int[] background_speed;
	/**
	 * Frames to wait after a wave has spawned all its enemies before the next wave starts; the
	 * counter must pass this value, so the pause is 91 frames.
	 */
	private static final int GAP_TIME = 90;
	/**
	 * Enemies spawned in the current wave; it is reset to 0 when the wave advances and is copied
	 * into refreshNum when the boss dies, which makes the spawn loop treat the wave as full.
	 */
	int num;
	/**
	 * Direction of the intro title pulse: true while alpha rises towards 255, false while it falls
	 * back to 135.
	 */
	private boolean add = true;
	/**
	 * Pointer id that currently drags the aim in full mode, or -1 when no finger owns it. It is
	 * reset before a dialog opens, so the next touchDown can claim a new pointer even if the old
	 * one never reported touchUp here.
	 */
	int moveindex = -1;
	/**
	 * Opacity of the intro title, pulsing between 135 and 255 in steps of 10; each return to 135
	 * counts one pulse in startnum.
	 */
	private int alpha;
	/**
	 * Rotation in degrees of the countdown rings, stepped by 10 and wrapped to 0 at 360; the two
	 * rings are drawn with angle and 360-angle so they turn in opposite directions.
	 */
	private int angle;
	private Image starttitle;
	private SpriteX title;
	/**
	 * False during the intro title pulses; set after four pulses, which hands control to the
	 * countdown sprite.
	 */
	private boolean start;
	private int startnum;
	/**
	 * Explosion sprites spawned during the plane sequence; paint() draws and advances each one and
	 * drops it once its cycle has ended.
	 */
	private Vector<SpriteX> bz = new Vector<SpriteX>();
	private SpriteX planebaozha;
	/**
	 * Side of the screen used by the last plane-sequence explosion, so successive explosions
	 * alternate between the left and right halves.
	 */
	private int oldspace;
	private Image plane;
	/**
	 * X of the plane image; it starts one image width left of the screen and moves 50 px per frame
	 * while the plane sequence runs.
	 */
	private int planex;
	/**
	 * Frames since the last spawn while the alive count is between refreshMin and refreshMax;
	 * reset on every spawn.
	 */
	int time;
	private int gap;
	/**
	 * Set once the level is won or lost; from then on update() only plays the result sprite and
	 * shared per-frame work, and input is ignored.
	 */
	private boolean over;
	/**
	 * Meaningful only once over is set: true for a win, false for a loss. It selects the result
	 * sprite and the next screen.
	 */
	private boolean complete;
	Image unlimited;
	private Image back1;
	private Image back2;
	/**
	 * Car x during the intro: it grows by 10 per frame from 0 and stops at 900; the countdown
	 * rings and title are only drawn once it reaches 900.
	 */
	int sprx;
	/**
	 * Public copy of the front layer's scroll speed, set once in the constructor.
	 */
	public static int mapspeed;
	private SpriteX gameover;
	private SpriteX gamecomplete;
	private int completetime;
	/**
	 * Money already saved before this level; the HUD shows nowmoney + getmoney and free() saves
	 * that sum.
	 */
	public static int nowmoney;
	/**
	 * Money earned from freed enemies during this level.
	 */
	public static int getmoney;
	ImgFont font;
	ImgFont moneyfont;
	ImgFont planenum;
	Image moneyback;
	Image blood;
	// car health, stored with an offset of 10000
	public static int carblood;
	/**
	 * Frames counted after the plane has left the screen; explosions are rolled on every third
	 * count and the sequence ends at 90.
	 */
	private int bztime;
	/**
	 * Spawn limits from the spawn row: below refreshMin alive enemies a new one spawns at once; up
	 * to refreshMax one spawns every refreshTime frames; refreshNum caps spawns per wave.
	 */
	int refreshMin;
	int refreshMax;
	int refreshTime;
	int refreshNum;
	/**
	 * Number of regular waves in the level; together with refreshNum it sets the kill target
	 * refreshNum * wavemax for levels without a boss.
	 */
	private int wavemax;
	private int wave;
	Image bulletback;
	Image car;
	Vector<DamageNumber> damage;
	ImgFont damageFont;
	ImgFont critFont;
	/**
	 * Enemies currently in play; entries are added by spawning and removed once canfree() reports
	 * them finished.
	 */
	Vector<Enemy> enemy;
	/**
	 * Enemy templates read from the spawn row. They are never put into play: spawning picks one at
	 * random and builds a new Enemy from its index.
	 */
	Vector<Enemy> showenemy;
	/**
	 * True while the plane sequence runs. It blocks a second trigger, pauses wave spawning, and
	 * freezes every enemy that is not already dead.
	 */
	private boolean hongzha;
	private boolean showrelive;
	private Enemy boss;
	private boolean isboss;
	/**
	 * Makes the opening alarm sound play on the first non-over frame only.
	 */
	boolean startrun;
	/**
	 * Set when the boss is freed; a boss level is won once this is set and no enemies remain.
	 */
	private boolean bossdead;
	/**
	 * Saved level id; values 1 and 2 load a falling pickup sprite that swaps in a lent weapon,
	 * arm[1] or arm[2].
	 */
	int levelid;
	SpriteX diaoluo;
	boolean showdiaoluo;
	/**
	 * The player's own weapon, held while a lent weapon from the pickup replaces
	 * MainActivity.firearm; free() puts it back.
	 */
	Firearms firetemp;
	private ImgFont stageimg;
	Image jindutiao1;
	Image jindutiao2;
	Image jindutiaoicon;
	/**
	 * Blasts queued by freed self-destructing enemies. The enemy pass applies the queue before the
	 * removal pass fills it, so a blast queued in one frame hits enemies in the next frame, after
	 * which the queue is cleared.
	 */
	private Vector<ExplosionInformation> explosion = new Vector<ExplosionInformation>();
	
	/**
	 * Builds the level from levelindex, whose top byte selects a Table and whose lower 24 bits
	 * select the row. Resource ids become file names by hex-formatting the id, as in "png/" + hex
	 * + ".png".
	 */
	public GameScreen(int levelindex)
	{
		// Music stays silent through the intro and countdown; update() raises it to 0.8 when the
		// countdown sprite ends its cycle.
		Screen.setMusicVolume(0);
		ingame = true;
		Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_BAOJING111) + ".ogg");
		Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_TONGXIN) + ".ogg");
		Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_DAOJISHITHREE) + ".ogg");
		Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_DAOJISHITWO) + ".ogg");
		
		Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_DAOJISHIONE) + ".ogg");
		Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_JINGBAO) + ".ogg");
		Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_WIN) + ".ogg");
		
		Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_ZHANDOUSHIBAI) + ".ogg");
		Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_BOSSBAOZHA) + ".ogg");
		
		Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_WUXIANDIAN) + ".ogg");
		Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_FEIJIZHUILUO) + ".ogg");
		// Saved money and health are loaded; health is held with the 10000 offset, so every health
		// check in this class subtracts 10000 first.
		nowmoney = SL.readInt("money", 0);
		getmoney = 0;
		carblood = SL.readInt("blood", 0) + 10000;
		maxblood = SL.readInt("maxblood", 0);
		levelid = SL.readInt("levelid", 0);
		// For level ids 1 and 2 the pickup starts above the screen at y -100 and falls to y 320.
		// The lent gun's saved ammo is kept in tempbuttle and replaced by 9999 for this level, and
		// free() writes the saved value back.
		if(levelid == 1)
		{
			diaoluo = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_DIAOLUO) + ".sprite", "png/" + Integer.toHexString(Index.RES_GAMEIMG_DIAOLUO) + ".png");
			diaoluo.setAction(0);
			diaoluo.setPosition(427, -100);
			showdiaoluo = true;
			MainActivity.arm[1].createImage();
			tempbuttle = SL.readInt("bullet" + MainActivity.arm[1].getIndex(), 0);
			MainActivity.arm[1].setButtle(9999);
		}
		if(levelid == 2)
		{
			diaoluo = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_DIAOLUO) + ".sprite", "png/" + Integer.toHexString(Index.RES_GAMEIMG_DIAOLUO) + ".png");
			diaoluo.setAction(2);
			diaoluo.setPosition(427, -100);
			showdiaoluo = true;
			MainActivity.arm[2].createImage();
			tempbuttle = SL.readInt("bullet" + MainActivity.arm[2].getIndex(), 0);
			MainActivity.arm[2].setButtle(9999);
		}
		jindutiao1 = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_CHUGUAIJINDU1) + ".png");
		jindutiao2 = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_CHUGUAIJINDU2) + ".png");
		jindutiaoicon = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_CHUGUAIJIANTOU) + ".png");
		nobullet = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_ZIDANBUZU) + ".png");
		plane = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_HONGZHAJI) + ".png");
		planebaozha = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_KONGZHONGHONGZHA) + ".sprite", "png/" + Integer.toHexString(Index.RES_GAMEIMG_KONGZHONGHONGZHA) + ".png");
		// Aim point starts at 427,240, the same point where the countdown sprite and rings are
		// drawn.
		x = 427;
		y = 240;
		this.levelindex = levelindex;
		back1 = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_DAOJISHIQUAN1) + ".png");
		back2 = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_DAOJISHIQUAN2) + ".png");
		title = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_DAOJISHI) + ".sprite", "png/" + Integer.toHexString(Index.RES_GAMEIMG_DAOJISHI) + ".png");
		title.setDelay(396*3);
		title.setPosition(427, 240);
		// Key of the level table: the top byte of levelindex with the lower 24 bits cleared. For
		// example, 0x05000003 gives key 0x05000000 and row 3.
		tableindex = Table.findData((levelindex >> 24) << 24);
		if(!MainActivity.reduce)
		{
			// Full mode uses three layers. Each layer reads three columns, image, y and speed,
			// found by adding a * 3 to the layer-0 column numbers. A layer whose image column is
			// -1 stays null, and paint() skips null layers 1 and 2.
			background = new Image[3];
			background_x = new int[3][2];
			background_speed = new int[3];
			background_y = new int[3];
			for(int a = 0; a < background.length; a++)
			{
				if(Table.getData(tableindex, levelindex & 0xffffff, Index.TABLE_GUANKAXINXI_COLUM_LUMIAN + a * 3) != -1)
				{
					background[a] = Image.createImage("png/" + Integer.toHexString(Table.getData(tableindex, levelindex & 0xffffff, Index.TABLE_GUANKAXINXI_COLUM_LUMIAN + a * 3)) + ".png");
					background_y[a] = Table.getData(tableindex, levelindex & 0xffffff, Index.TABLE_GUANKAXINXI_COLUM_LUMIANZUOBIAOY + a * 3);
					background_speed[a] = Table.getData(tableindex, levelindex & 0xffffff, Index.TABLE_GUANKAXINXI_COLUM_LUMIANSUDU + a * 3);
					// The second copy starts exactly one image width to the right of the first, so
					// the two copies meet edge to edge.
					background_x[a][0] = 0;
					background_x[a][1] = background[a].getWidth();
				}
			}
		}
		else
		{
			// Reduced mode uses one layer at y 0: saved curbigid 0 picks one background image, any
			// other value picks the other. Its speed still comes from the first speed column of
			// the level row.
			background = new Image[1];
			background_x = new int[1][2];
			background_speed = new int[1];
			background_y = new int[1];
			background[0] = Image.createImage("png/" + Integer.toHexString(SL.readInt("curbigid", 0)==0?Index.RES_BACKGROUND_CHENGSHIZHOU:Index.RES_BACKGROUND_SHAMO) + ".png");
			background_y[0] = 0;
			background_speed[0] = Table.getData(tableindex, levelindex & 0xffffff, Index.TABLE_GUANKAXINXI_COLUM_LUMIANSUDU);
			background_x[0][0] = 0;
			background_x[0][1] = background[0].getWidth();
		}
		starty = Table.getData(tableindex, levelindex & 0xffffff, Index.TABLE_GUANKAXINXI_COLUM_SHUAGUAIQISHIY);
		mapspeed = background_speed[0];
		type = Table.getData(tableindex, levelindex & 0xffffff, Index.TABLE_GUANKAXINXI_COLUM_GUANKADONGTAIYUANSU);
		// The animated element is only loaded in full mode; the two sprite kinds start at a random
		// x in [0, MAX_SCREEN_WIDTH), one at y 0 and one at y 170.
		if(!MainActivity.reduce)
		{
			if(type == Index.GUANKADONGTAIYUANSULEIXING_SHANDIAN)
			{
				element_spx = new SpriteX("sprite/" + Integer.toHexString(Index.RES_BACKGROUND_SHANDIANSPX) + ".sprite", "png/" + Integer.toHexString(Index.RES_BACKGROUND_SHANDIAN) + ".png");
				element_spx.setPosition(Math.abs(Device.rand.nextInt() % Device.MAX_SCREEN_WIDTH), 0);
				elementtime = 0;
			}
			else if(type == Index.GUANKADONGTAIYUANSULEIXING_HAILANG)
			{
				element_spx = new SpriteX("sprite/" + Integer.toHexString(Index.RES_BACKGROUND_HAILANGSPX) + ".sprite", "png/" + Integer.toHexString(Index.RES_BACKGROUND_HAILANG) + ".png");
				element_spx.setPosition(Math.abs(Device.rand.nextInt() % Device.MAX_SCREEN_WIDTH), 170);
				elementtime = 0;
			}
			else if(type == Index.GUANKADONGTAIYUANSULEIXING_YANGGUANG1)
			{
				element_img = Image.createImage("png/" + Integer.toHexString(Index.RES_BACKGROUND_YANGGUANG1) + ".png");
			}
			else if(type == Index.GUANKADONGTAIYUANSULEIXING_YANGGUANG2)
			{
				element_img = Image.createImage("png/" + Integer.toHexString(Index.RES_BACKGROUND_YANGGUANG2) + ".png");
			}
		}
		// The level row points to a spawn row; its table key and row are split the same way as
		// levelindex.
		int line = Table.getData(tableindex, levelindex & 0xffffff, Index.TABLE_GUANKAXINXI_COLUM_SHUAGUAIBIAO);
		int refreshindex = Table.findData((line >> 24) << 24);
		refreshMax = Table.getData(refreshindex, line & 0xffffff, Index.TABLE_SHUAGUAIBIAO_COLUM_SHUAXINSHANGXIAN);
		refreshMin = Table.getData(refreshindex, line & 0xffffff, Index.TABLE_SHUAGUAIBIAO_COLUM_SHUAXINXIAXIAN);
		refreshTime = Table.getData(refreshindex, line & 0xffffff, Index.TABLE_SHUAGUAIBIAO_COLUM_SHUAXINSHIJIAN);
		refreshNum = Table.getData(refreshindex, line & 0xffffff, Index.TABLE_SHUAGUAIBIAO_COLUM_BOCIGUAIWUSHANGXIAN);
		wavemax = Table.getData(refreshindex, line & 0xffffff, Index.TABLE_SHUAGUAIBIAO_COLUM_BOSHU);
		spr = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_CHE) + ".sprite", "png/" + Integer.toHexString(Index.RES_GAMEIMG_CHE) + ".png");
		// The car's starting action depends on the saved level: 0 for level 0, otherwise 1,
		// matching the healthy actions update() restores.
		if(SL.readInt("level", 0) == 0)
		{
			spr.setAction(0);
		}
		else
		{
			spr.setAction(1);
		}
		// Prepares the current weapon before play: image, ammo, reset state, aim at the starting
		// point, and not firing.
		MainActivity.firearm.createImage();
		MainActivity.firearm.upBullet();
		MainActivity.firearm.reset();
		MainActivity.firearm.setPosition(x, y);
		MainActivity.firearm.setFire(false);
		car = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_ZHANCHE) + ".png");
		unlimited = Image.createImage("png/" + Integer.toHexString(Index.RES_FIREARMUI_WUQIONGHAO) + ".png");
		if(!MainActivity.reduce)
		{
			stageimg = new ImgFont("0123456789-", 19, 25, Index.RES_GAMEIMG_GUANKASHUZI);
		}
		font = new ImgFont("0123456789/", 14, 16, Index.RES_GAMEIMG_SHUZI1);
		moneyfont = new ImgFont("0123456789", 13, 18, Index.RES_GAMEIMG_RONGYUSHUZI);
		planenum = new ImgFont("0123456789", 16, 19, Index.RES_GAMEIMG_ZHANJISHUZI);
		moneyback = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_ZHANDOUXUETIAO) + ".png");
		blood = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_ZHANDOUXUETIAO2) + ".png");
		bulletback = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_ZIDANKUANG) + ".png");
		ImageButton kill = new ImageButton("png/" + Integer.toHexString(Index.RES_GAMEIMG_KONGZHONGZHIYUAN1) + ".png", "png/" + Integer.toHexString(Index.RES_GAMEIMG_KONGZHONGZHIYUAN2) + ".png");
		kill.setName("kill");
		// Starts the plane sequence only if the saved plane count is positive and no sequence is
		// running, and it spends one plane from the saved count. The tutorial step 6 to 7 moves
		// even when no plane is available.
		kill.addOnTouchUPListener(new OnTouchUPListener()
		{
			public void doAction()
			{
				if(SL.readInt("planenum", 0) > 0 && !hongzha)
				{
					Screen.playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_TONGXIN) + ".ogg", false, 0);
					Screen.playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_FEIJIZHUILUO) + ".ogg", false, 0);
					hongzha = true;
					initPlane();
					SL.writeInt("planenum", SL.readInt("planenum", 0) - 1);
				}
				if(teachstate == 6)
				{
					teachstate = 7;
				}
			}
			public void doTouchThreadAction()
			{
			}
		});
		// Centred on 512,415, the same point where the tutorial ring and hand are drawn for step
		// 6.
		kill.setPosition(512 - kill.getWidth() / 2, 415 - kill.getHeight() / 2);
		addContent(kill);
		ImageButton upbullet = new ImageButton("png/" + Integer.toHexString(Index.RES_GAMEIMG_HUANZIDANANNIU1) + ".png", "png/" + Integer.toHexString(Index.RES_GAMEIMG_HUANZIDANANNIU2) + ".png");
		upbullet.setPosition(591, 368);
		upbullet.addOnTouchUPListener(new OnTouchUPListener()
		{
			public void doAction()
			{
				// Asks for a reload only when the weapon has reserve ammo or is saved as
				// unlimited, and the weapon itself reports needChange().
				if((MainActivity.firearm.getMaxBullet() > 0 || SL.readBoolean("unlimited" + MainActivity.firearm.getIndex(), false)) && MainActivity.firearm.needChange())
				{
					MainActivity.firearm.change = true;
				}
			}
			public void doTouchThreadAction()
			{
			}
		});
		addContent(upbullet);
		ImageButton addbuttle = new ImageButton("png/" + Integer.toHexString(Index.RES_GAMEIMG_JIAZIDAN1) + ".png", "png/" + Integer.toHexString(Index.RES_GAMEIMG_JIAZIDAN2) + ".png");
		addbuttle.setPosition(183, 420);
		addbuttle.addOnTouchUPListener(new OnTouchUPListener()
		{
			public void doAction()
			{
				// The buy-ammo dialog is not shown for a weapon saved as unlimited.
				if(!SL.readBoolean("unlimited" + MainActivity.firearm.getIndex(), false))
				{
					moveindex = -1;
					showDialog(new PromptScreen(PromptScreen.STATE_BUYBULLET));
				}
			}
			public void doTouchThreadAction()
			{
			}
		});
		addContent(addbuttle);
		ImageButton pause = new ImageButton("png/" + Integer.toHexString(Index.RES_GAMEIMG_ZANTING) + ".png");
		pause.setPosition(800, 8);
		pause.setName("pause");
		pause.addOnTouchUPListener(new OnTouchUPListener()
		{
			public void doAction()
			{
				// Sounds are paused and the drag pointer is dropped before the pause dialog opens.
				Screen.pauseAllSound();
				moveindex = -1;
				showDialog(new PauseScreen());
			}
			public void doTouchThreadAction()
			{
			}
		});
		addContent(pause);
		damage = new Vector<DamageNumber>();
		damageFont = new ImgFont("0123456789", 18, 25, Index.RES_GAMEIMG_SHUZI3);
		critFont = new ImgFont("0123456789", 26, 29, Index.RES_GAMEIMG_SHUZI2);
		enemy = new Vector<Enemy>();
		showenemy = new Vector<Enemy>();
		// Up to three regular enemy templates are taken from the spawn row. In reduced mode a row
		// that also names a boss adds none, so the spawn loop, which needs at least one template,
		// never spawns regular enemies on such levels.
		int enemyindex = Table.getData(refreshindex, line & 0xffffff, Index.TABLE_SHUAGUAIBIAO_COLUM_GUAIWU1);
		if(enemyindex != -1)
		{
			if((Table.getData(refreshindex, line & 0xffffff, Index.TABLE_SHUAGUAIBIAO_COLUM_BOSS) == -1) || !MainActivity.reduce)
			{
				showenemy.addElement(new Enemy(enemyindex));
			}
		}
		enemyindex = Table.getData(refreshindex, line & 0xffffff, Index.TABLE_SHUAGUAIBIAO_COLUM_GUAIWU2);
		if(enemyindex != -1)
		{
			if((Table.getData(refreshindex, line & 0xffffff, Index.TABLE_SHUAGUAIBIAO_COLUM_BOSS) == -1) || !MainActivity.reduce)
			{
				showenemy.addElement(new Enemy(enemyindex));
			}
		}
		enemyindex = Table.getData(refreshindex, line & 0xffffff, Index.TABLE_SHUAGUAIBIAO_COLUM_GUAIWU3);
		if(enemyindex != -1)
		{
			if((Table.getData(refreshindex, line & 0xffffff, Index.TABLE_SHUAGUAIBIAO_COLUM_BOSS) == -1) || !MainActivity.reduce)
			{
				showenemy.addElement(new Enemy(enemyindex));
			}
		}
		// A boss row marks the level as a boss level, preloads the roar for two boss families,
		// builds the boss now for use when the countdown ends, and picks a different start title
		// and music track.
		enemyindex = Table.getData(refreshindex, line & 0xffffff, Index.TABLE_SHUAGUAIBIAO_COLUM_BOSS);
		if(enemyindex != -1)
		{
			isboss = true;
			if(enemyindex==Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG1 || enemyindex==Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG2 || enemyindex==Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG3)
			{
				Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_GUAISHOUHAOJIAO3) + ".ogg");
			}
			if(enemyindex==Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE1 || enemyindex==Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE2 || enemyindex==Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE3)
			{
				Screen.preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_GUAISHOUHAOJIAO) + ".ogg");
			}
			boss = new Enemy(enemyindex);
			starttitle = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEDIALOG_TISHI2) + ".png");
			playMusic("ogg/" + Integer.toHexString(Index.RES_MUSIC_BACK1) + ".ogg", true);
		}
		else
		{
			starttitle = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEDIALOG_TISHI1) + ".png");
			playMusic("ogg/" + Integer.toHexString(Index.RES_MUSIC_BACK) + ".ogg", true);
		}
		alpha = 135;
		bossblood1 = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_BOSSXUETIAO1) + ".png");
		bossblood2 = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_BOSSXUETIAO2) + ".png");
		enemyblood1 = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_GUAIWUXUETIAO1) + ".png");
		enemyblood2 = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_GUAIWUXUETIAO2) + ".png");
		// The fire button exists only in full mode; in reduced mode touchDown fires directly at
		// the touched point.
		if(!MainActivity.reduce)
		{
			ImageButton fire = new ImageButton("png/" + Integer.toHexString(Index.RES_GAMEIMG_KAIQIANG1) + ".png", "png/" + Integer.toHexString(Index.RES_GAMEIMG_KAIQIANG2) + ".png");
			fire.setPosition(710, 344);
			fire.setName("fire");
			fire.setSound(null);
			fire.addOnTouchDownListener(new OnTouchDownListener()
			{
				// Pressing fire moves tutorial step 2 to 3 and starts firing. With no ammo loaded,
				// none in reserve and no unlimited flag, it shows the no-ammo image for 99 frames.
				public void doAction()
				{
					if(teachstate == 2)
					{
						teachstate = 3;
					}
					MainActivity.firearm.setFire(true);
					if(MainActivity.firearm.getMaxBullet() <= 0 && MainActivity.firearm.getNowBullet() <= 0 && !SL.readBoolean("unlimited" + MainActivity.firearm.getIndex(), false))
					{
						nobullet_time = 33 * 3;
					}
				}
				public void doTouchThreadAction()
				{
				}
			});
			fire.addOnTouchUPListener(new OnTouchUPListener()
			{
				// Releasing the button stops fire; update() also stops fire on any frame where
				// this button does not hold focus.
				public void doAction()
				{
					MainActivity.firearm.setFire(false);
				}
				public void doTouchThreadAction()
				{
				}
			});
			addContent(fire);
		}
		// Until the tutorial is saved as done, every button starts disabled and the tutorial
		// images are loaded; the touch handlers and update() enable buttons again step by step.
		if(!SL.readBoolean("teach", false))
		{
			setAllContentEnable(false);
			array = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOJIANTOU) + ".png");
			hand = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOSHOU) + ".png");
			quan = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOGUANGQUAN) + ".png");
			teachspr = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_YINDAOWENZI) + ".sprite", "png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOWENZI) + ".png");
		}
	}
	
	public static void addBullet(Bullet bul)
	{
		bullet.add(bul);   
	}
	
	/**
	 * Places the plane one image width left of the screen and restarts the explosion counter; the
	 * kill button calls it when it sets hongzha.
	 */
	public void initPlane()
	{
		planex = -plane.getWidth();
		bztime = 0;
	}
	
	/**
	 * Restores full health both in the save and in carblood, keeping the 10000 offset, and
	 * unpauses the screen.
	 */
	public void relive()
	{
		setPause(false);
		showrelive = false;
		SL.writeInt("blood", SL.readInt("maxblood", 0));
		carblood = SL.readInt("maxblood", 0) + 10000;
	}
	
	/**
	 * Animates the tutorial hint: the hand scale bounces between 0.8 and 1.2 in 0.05 steps, and
	 * the ring loses 15 alpha and gains 0.5 scale per call. From 255 the ring reaches 0 after 17
	 * calls, at about scale 9.5, and then restarts at 255 and scale 1.0.
	 */
	private void updateHand()
	{
		if(big)
		{
			handscale += 0.05f;
			if(handscale >= 1.2f)
			{
				big = false;
				handscale = 1.2f;
			}
		}
		else 
		{
			handscale -= 0.05f;
			if(handscale <= 0.8f)
			{
				big = true;
				handscale = 0.8f;
			}
		}
		if(quanalpha > 0)
		{
			quanalpha -= 15;
			quanscale += 0.5f;
		}
		else
		{
			quanalpha = 255;
			quanscale = 1.0f;
		}
	}

	/**
	 * Order of one frame: tutorial gates, car health look, fire focus check, then the phase logic
	 * (intro, countdown, spawning, win or loss, scrolling) or the result sprite, then bullets,
	 * damage numbers, car attack, blasts, enemies, the plane sequence, the weapon and the hit
	 * flicker.
	 */
	@Override
	protected void update()
	{
		if(nobullet_time>0)
		{
			nobullet_time--;
		}
		// Tutorial steps 1, 2 and 6 freeze the game and only animate the hint; the player's input
		// moves them on.
		if(teachstate == 1)
		{
			updateHand();
			return;
		}
		else if(teachstate == 2)
		{
			updateHand();
			return;
		}
		else if(teachstate == 4)
		{
			// Step 4 spawns six enemies at once, each shifted 20 px further left than the one
			// before, counts them in teachkill, disables fire and moves to step 5.
			for(int a = 0; a < 6; a++)
			{
				// The absolute value of the remainder gives an index from 0 to size - 1.
				int line = Math.abs(Device.rand.nextInt() % showenemy.size());
				Enemy en = new Enemy(showenemy.elementAt(line).getIndex());
				en.playMoveSound();
				en.getSpx().setX(en.getSpx().getX() - a * 20);
				enemy.addElement(en);
				teachkill++;
			}
			ImageButton fire = (ImageButton)getContent("fire");
			if(fire != null)
			{
				fire.setEnlable(false);
			}
			teachstate = 5;
		}
		else if(teachstate == 6)
		{
			updateHand();
			return;
		}
		// Health before this frame's damage; the flicker at the end of update() compares against
		// it.
		int blood = carblood;
		// Half health uses integer division. For example, maxblood 201 gives a threshold of 100,
		// so the damaged action starts at 99 health.
		if((carblood - 10000) < (maxblood / 2))
		{
			if(SL.readInt("level", 0) == 0)
			{
				if(spr.getAction() != 3)
				{
					spr.setAction(3);
				}
			}
			else
			{
				if(spr.getAction() < 4)
				{
					spr.setAction(4);
				}
			}
		}
		else
		{
			if(SL.readInt("level", 0) == 0)
			{
				if(spr.getAction() != 0)
				{
					spr.setAction(0);
				}
			}
			else
			{
				if(spr.getAction() != 1 && spr.getAction() != 2)
				{
					spr.setAction(1);
				}
			}
		}
		// Firing stops on any frame where the fire button is missing focus or reports no focus, so
		// a finger that slides off the button stops the gun.
		ImageButton fire = (ImageButton)getContent("fire");
		if(fire != null)
		{
			if(getFocus() == null || getFocus() != fire || !getFocus().getFocus())
			{
				MainActivity.firearm.setFire(false);
			}
		}
		if(!over)
		{
			if(!startrun)
			{
				Screen.playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_JINGBAO) + ".ogg", false, 0);
				startrun = true;
			}
			if(!start)
			{
				// Intro phase: alpha pulses 135 to 255 and back; after four pulses start is set.
				// The car slides in at the same time.
				if(add)
				{
					alpha+=10;
					if(alpha>=255)
					{
						add = false;
						alpha = 255;
					}
				}
				else
				{
					alpha-=10;
					if(alpha<=135)
					{
						add = true;
						alpha = 135;
						startnum++;
						if(startnum>=4)
						{
							start = true;
							startnum = 0;
						}
					}
				}
				if(sprx<900)
				{
					sprx+=10;
				}
			}
			else
			{
				// Countdown phase: the title sprite plays once. A sound is played on the first
				// frame that shows each of frames 0 to 3, found by comparing with oldframe.
				if(!title.Endcycle)
				{
					title.update();
					angle+=10;
					if(angle>=360)
					{
						angle = 0;
					}
					if(oldframe != title.getFrame())
					{
						if(title.getFrame() == 0)
						{
							Screen.playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_DAOJISHITHREE) + ".ogg", false, 0);
						}
						else if(title.getFrame() == 1)
						{
							Screen.playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_DAOJISHITWO) + ".ogg", false, 0);
						}
						else if(title.getFrame() == 2)
						{
							Screen.playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_DAOJISHIONE) + ".ogg", false, 0);
						}
						else if(title.getFrame() == 3)
						{
							Screen.playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_BAOJING111) + ".ogg", false, 0);
						}
					}
					oldframe = title.getFrame();
					// When the countdown ends, the music is raised. If the tutorial is pending,
					// one random regular enemy is put in play; otherwise a boss level puts its
					// boss in play and plays that boss family's roar. Regular waves come from the
					// spawn loop below.
					if(title.Endcycle)
					{
						Screen.setMusicVolume(0.8f);
						if(!SL.readBoolean("teach", false))
						{
							int line = Math.abs(Device.rand.nextInt() % showenemy.size());
							Enemy en = new Enemy(showenemy.elementAt(line).getIndex());
							en.playMoveSound();
							enemy.addElement(en);
						}
						else
						{
							if(isboss)
							{
								enemy.addElement(boss);
								int enemyindex = boss.getIndex();
								if(enemyindex==Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG1 || enemyindex==Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG2 || enemyindex==Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG3)
								{
									Screen.playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_GUAISHOUHAOJIAO3) + ".ogg", false, 0);
								}
								if(enemyindex==Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE1 || enemyindex==Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE2 || enemyindex==Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE3)
								{
									Screen.playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_GUAISHOUHAOJIAO) + ".ogg", false, 0);
								}
							}
						}
					}
				}
				else
				{
					// The drop sprite falls 10 px per frame to y 320, then moves once to the next
					// action. An odd action ending its cycle means the pickup is done.
					if(showdiaoluo)
					{
						if(diaoluo.getY() < 320)
						{
							diaoluo.setY(diaoluo.getY() + 10);
						}
						else if(diaoluo.getAction()%2 == 0)
						{
							diaoluo.setAction(diaoluo.getAction()+1);
						}
						diaoluo.update();
						if(diaoluo.getAction()%2 != 0 && diaoluo.Endcycle)
						{
							showdiaoluo = false;
							if(levelid == 1)
							{
								firetemp = MainActivity.firearm;
								MainActivity.firearm = MainActivity.arm[1];
							}
							else
							{
								firetemp = MainActivity.firearm;
								MainActivity.firearm = MainActivity.arm[2];
							}
							MainActivity.firearm.upBullet();
							MainActivity.firearm.reset();
							MainActivity.firearm.setPosition(x, y);
						}
					}
					// Regular spawning runs while waves remain or a boss is alive, never during
					// the plane sequence, and only once the tutorial is done.
					if((wave < wavemax || (isboss && !bossdead)) && !hongzha)
					{
						if(SL.readBoolean("teach", false))
						{
							if(showenemy.size()>0)
							{
								// Example with refreshMin 2, refreshMax 5, refreshTime 60 and
								// refreshNum 10: with 1 alive, one spawns this frame; with 3
								// alive, one spawns every 60 frames; with 5 alive, none spawn.
								// After 10 spawns the wave waits 91 frames, then wave goes up by
								// one and num goes back to 0.
								if(num < refreshNum)
								{
									if(enemy.size()<refreshMin)
									{
										int line = Math.abs(Device.rand.nextInt() % showenemy.size());
										Enemy en = new Enemy(showenemy.elementAt(line).getIndex());
										en.playMoveSound();
										enemy.addElement(en);
										time = 0;
										num++;
										// sxnum counts every regular spawn of the level and drives
										// the progress bar in paint().
										sxnum++;
									}
									else
									{
										time++;
										if(enemy.size()<refreshMax)
										{
											if(time >= refreshTime)
											{
												int line = Math.abs(Device.rand.nextInt() % showenemy.size());
												Enemy en = new Enemy(showenemy.elementAt(line).getIndex());
												en.playMoveSound();
												enemy.addElement(en);
												time = 0;
												num++;
												sxnum++;
											}
										}
									}
								}
								else
								{
									gap++;
									if(gap > GAP_TIME)
									{
										num = 0;
										wave++;
										gap = 0;
									}
								}
							}
						}
					}
				}
			}
			if(!over)
			{
				// Win check: a boss level is won when the boss is dead and nothing remains in
				// play; any other level is won once kill reaches refreshNum * wavemax, for example
				// 30 for 10 per wave over 3 waves. Kills and grade are saved, fire stops and the
				// win sound plays.
				if(isboss)
				{
					if(bossdead)
					{
						if(enemy.size() <= 0)
						{
							SL.writeInt("kill", kill);
							SL.writeInt("grade", grade);
							MainActivity.firearm.setFire(false);
							over = true;
							complete = true;
							playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_WIN) + ".ogg", false, 0);
							MainActivity.showAdmobAds();
						}
					}
				}
				else
				{
					if(kill >= refreshNum * wavemax)
					{
						if(!over)
						{
							SL.writeInt("kill", kill);
							SL.writeInt("grade", grade);
							MainActivity.firearm.setFire(false);
							over = true;
							complete = true;
							playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_WIN) + ".ogg", false, 0);
							MainActivity.showAdmobAds();
						}
					}
				}
				// Loss check runs after the win check, so a frame that already set over as a win
				// is not turned into a loss.
				if((carblood - 10000) <= 0)
				{
					if(!over)
					{
						SL.writeInt("kill", kill);
						SL.writeInt("grade", grade);
						MainActivity.firearm.setFire(false);
						over = true;
						complete = false;
						playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_ZHANDOUSHIBAI) + ".ogg", false, 0);
						MainActivity.showAdmobAds();
					}
				}
			}
			else 
			{
				ImageButton pause = (ImageButton)getContent("pause");
				if(pause != null)
				{
					pause.setEnlable(false);
				}
			}
			// Scrolling example with width 854 and speed 4: the copies stay 854 apart. When one
			// reaches x -856, it moves forward by 1708 to 852, which is just right of the other
			// copy at -2.
			for(int a = 0; a < background.length; a++)
			{
				background_x[a][0] -= background_speed[a];
				background_x[a][1] -= background_speed[a];
				if(background_x[a][0] < -background[a].getWidth())
				{
					background_x[a][0] += background[a].getWidth() * 2;
				}
				if(background_x[a][1] < -background[a].getWidth())
				{
					background_x[a][1] += background[a].getWidth() * 2;
				}
			}
			// The element drifts left with the front layer. Once its cycle ends, every 150 frames
			// there is a one-in-three chance that it restarts from frame 0 at a new random x;
			// paint() advances its frames.
			if(element_spx != null)
			{
				element_spx.setX(element_spx.getX() - background_speed[0]);
				if(element_spx.Endcycle)
				{
					elementtime++;
					if(elementtime >= 150)
					{
						if(Math.abs(Device.rand.nextInt() % 3) == 0)
						{
							element_spx.Endcycle = false;
							element_spx.setFrame(0);
							element_spx.setX(Math.abs(Device.rand.nextInt() % Device.MAX_SCREEN_WIDTH));
						}
						elementtime = 0;
					}
				}
			}
		}
		else
		{
			// Result phase: the result sprite is created on first use and plays once. A win waits
			// 30 more frames, then shows AccountsScreen; a loss frees the weapon image and shows
			// FireArmUI. The return skips the rest of the frame once the change is requested.
			if(complete)
			{
				if(gamecomplete == null)
				{
					gamecomplete = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_ZHANDOUSHENGLI) + ".sprite", "png/" + Integer.toHexString(Index.RES_GAMEIMG_ZHANDOUSHENGLI) + ".png");
					gamecomplete.setPosition(427, 240);
					gamecomplete.setCycle(false);
				}
				gamecomplete.update();
				if(gamecomplete.Endcycle)
				{
					completetime++;
					if(completetime >= 30)
					{
						MainActivity.act.changeScreen(new ReleaseListener()
						{
							public void changeScreen()
							{
								MainActivity.changetype = 1;
								MainActivity.act.setScreen(new AccountsScreen(false));
							}
						});
						return;
					}
				}
			}
			else
			{
				if(gameover == null)
				{
					gameover = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_ZHANDOUSHIBAI) + ".sprite", "png/" + Integer.toHexString(Index.RES_GAMEIMG_ZHANDOUSHIBAI) + ".png");
					gameover.setPosition(427, 240);
					gameover.setCycle(false);
				}
				gameover.update();
				if(gameover.Endcycle)
				{
					MainActivity.act.changeScreen(new ReleaseListener()
					{
						public void changeScreen()
						{
							MainActivity.changetype = 0;
							MainActivity.firearm.freeImage();
							MainActivity.act.setScreen(new FireArmUI());
						}
					});
					return;
				}
			}
		}
		int temp = 0;
		// a counts visits and temp counts removals, so a - temp is the element's current index
		// after earlier removeElementAt calls have shifted the vector left. The bound is checked
		// against that index, so the items after a removal are still visited.
		for(int a = 0; a - temp < bullet.size(); a++)
		{
			// Bullets still alive take weapon damage when their frame box, extended by 10 px above
			// and below, overlaps the weapon's attack rectangle; a critical hit doubles the
			// damage.
			Bullet bul = bullet.elementAt(a - temp);
			bul.update();
			if(bul.canFree())
			{
				bul.free();
				bullet.removeElementAt(a - temp);
				temp++;
			}
			else
			{
				if(MainActivity.firearm.haveDamage())
				{
					Rect r = MainActivity.firearm.attackRange();
					int dam;
					if(MainActivity.firearm.getCrit())
					{
						dam = MainActivity.firearm.getDamage() * 2;
					}
					else
					{
						dam = MainActivity.firearm.getDamage();
					}
					if(SpriteX.intersectRect(bul.getSpr().getFrameLeftPos(), bul.getSpr().getFrameTopPos() - 10, bul.getSpr().getFrameWidth(), bul.getSpr().getFrameHeight() + 20, 
							r.left, r.top, r.width(), r.height()))
					{
						bul.addDamage(dam);
					}
				}
			}
		}
		temp = 0;
		// Damage numbers are updated and dropped once canfree() reports them done, with the same
		// index shift as the bullet loop.
		for(int a = 0; a - temp < damage.size(); a++)
		{
			DamageNumber dam = damage.elementAt(a - temp);
			dam.update();
			if(dam.canfree())
			{
				damage.removeElementAt(a - temp);
				temp++;
			}
		}
		// After the tutorial, a car with saved level above 0 attacks every carattackgap frames by
		// switching to action 2, or to 5 when the damaged actions (3 and above) are in use.
		if(SL.readBoolean("teach", false) && SL.readInt("level", 0) > 0)
		{
			cargap++;
			if(cargap >= SL.readInt("carattackgap", 0))
			{
				cargap = 0;
				if(spr.getAction() < 3)
				{
					spr.setAction(2);
				}
				else
				{
					spr.setAction(5);
				}
			}
		}
		// During an attack action, a frame with collision boxes picks one random enemy as the
		// car's target for this frame. When the attack cycle ends the car goes back to idle 1, or
		// damaged idle 4.
		int attacktager = -1;
		if(enemy.size() > 0)
		{
			if(spr.getAction() == 2 || spr.getAction() == 5)
			{
				if(spr.getCollidesCount() > 0)
				{
					attacktager = Math.abs(Device.rand.nextInt() % enemy.size());
				}
				if(spr.Endcycle)
				{
					if(spr.getAction() < 3)
					{
						spr.setAction(1);
					}
					else
					{
						spr.setAction(4);
					}
				}
			}
		}
		// Each queued blast covers a 240 by 180 box centred on where the self-destructing enemy
		// was, and damages every living enemy overlapping it by that enemy's attack.
		for(int a = 0; a < enemy.size(); a++)
		{
			Enemy en = enemy.elementAt(a);
			for(int b = 0; b < explosion.size(); b++)
			{
				ExplosionInformation info = explosion.elementAt(b);
				if(!en.isDead() && SpriteX.intersectRect(info.x - 120, info.y - 90, 240, 180, en.getSpx().getFrameLeftPos(), en.getSpx().getFrameTopPos(), en.getSpx().getFrameWidth(), en.getSpx().getFrameHeight()))
				{
					en.addDamage(info.attack);
				}
			}
		}
		explosion.removeAllElements();
		temp = 0;
		// Each enemy takes the one-frame plane damage of 50000 if it is flagged. A finished enemy
		// may queue a blast, move tutorial step 3 to 4, mark the boss dead, count a kill and
		// grade, and always adds its money before it is freed and removed.
		for(int a = 0; a - temp < enemy.size(); a++)
		{
			Enemy en = enemy.elementAt(a - temp);
			if(hongzhadamage)
			{
				en.addDamage(50000);
			}
			if(en.canfree())
			{
				if(en.getType() == Index.GUAIWULEIBIE_ZIBAO)
				{
					ExplosionInformation info = new ExplosionInformation();
					info.attack = en.getAttack();
					info.x = en.getx();
					info.y = en.gety();
					explosion.addElement(info);
				}
				if(!SL.readBoolean("teach", false) && teachstate == 3)
				{
					teachstate = 4;
				}
				// A dead boss sets refreshNum to the current num, so the spawn loop treats the
				// wave as full and stops adding enemies.
				if(en.isBoss())
				{
					bossdead = true;
					refreshNum = num;
				}
				else
				{
					// Kills count only after the tutorial and once teachkill has fallen to 0 or
					// below; from step 7 on, each regular kill lowers teachkill.
					if(SL.readBoolean("teach", false) && teachkill <= 0)
					{
						kill++;
					}
					if(teachstate >= 7)
					{
						teachkill--;
					}
				}
				if(SL.readBoolean("teach", false))
				{
					grade += en.getGrade();
				}
				en.free();
				enemy.removeElementAt(a - temp);
				temp++;
				getmoney += en.getMoney();
			}
			else
			{
				// While the plane sequence runs, only enemies already dying are updated, so the
				// others hold still until the damage lands.
				if(!hongzha || en.isDead())
				{
					en.update();
					// Tutorial step 0 advances to 1 once an enemy reaches its attack state or x 200. Step 5
					// advances to 6 the same way and enables the bomb button.
					if(!SL.readBoolean("teach", false) && teachstate == 0 && (en.getState() == Enemy.ENEMY_ATTACK || en.getx() >= 200))
					{
						teachstate = 1;
					}
					if(!SL.readBoolean("teach", false) && teachstate == 5 && (en.getState() == Enemy.ENEMY_ATTACK || en.getx() >= 200))
					{
						teachstate = 6;
						ImageButton kill = (ImageButton)getContent("kill");
						kill.setEnlable(true);
					}
				}
				// The car target index is compared with the enemy's current position a - temp, so
				// removals earlier in this pass shift which enemy is hit, and only a visible enemy
				// takes the saved car attack.
				if(attacktager == a - temp)
				{
					if(en.getSpx().isVisible())
					{
						en.addDamage(SL.readInt("carattack", 0));
					}
				}
				// Weapon damage applies to living enemies overlapping the attack rectangle. A
				// floating number is added only for critical hits, at the aim point.
				if(!en.isDead())
				{
					if(MainActivity.firearm.haveDamage())
					{
						boolean crit;
						int dam;
						Rect r = MainActivity.firearm.attackRange();
						if(MainActivity.firearm.getCrit())
						{
							crit = true;
							dam = MainActivity.firearm.getDamage() * 2;
						}
						else
						{
							crit = false;
							dam = MainActivity.firearm.getDamage();
						}
						// these bosses only take damage on their collision boxes once past their first state
						if((en.getIndex()==Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE1 || en.getIndex()==Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE2 || en.getIndex()==Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE3) && en.getEnemyState() > 1 && en.getSpx().isVisible())
						{
							if(en.getSpx().getUICollidesCount() > 0)
							{
								for(int b = 0; b < en.getSpx().getCollidesCount(); b++)
								{
									if(SpriteX.intersectRect(r.left, r.top, r.width(), r.height(), en.getSpx().getCollidesX(b), en.getSpx().getCollidesY(b), 
											en.getSpx().getCollidesWidth(b), en.getSpx().getCollidesHeight(b)))
									{
										en.addDamage(dam);
										en.addHit(x, y);
										if(crit)
										{
											damage.addElement(new DamageNumber((crit?critFont:damageFont), "" + dam, x, y, crit));
										}
										break;
									}
								}
							}
						}
						else
						{
							if(SpriteX.intersectRect(r.left, r.top, r.width(), r.height(), en.getSpx().getFrameLeftPos(), en.getSpx().getFrameTopPos(), en.getSpx().getFrameWidth(), en.getSpx().getFrameHeight()))
							{
								en.addDamage(dam);
								en.addHit(x, y);
								if(crit)
								{
									damage.addElement(new DamageNumber((crit?critFont:damageFont), "" + dam, x, y, crit));
								}
							}
						}
					}
				}
			}
		}
		// The flag lives exactly one frame: it is set when the sequence ends and read by the enemy
		// pass on the next frame before this line clears it.
		if(hongzhadamage)
		{
			hongzhadamage = false;
		}
		// The plane moves 50 px per frame until it reaches the screen width. Then on every third
		// count there is a 3-in-5 chance of an explosion at x 100 to 426 or 427 to 753,
		// alternating sides, and y 220 to 399. At count 90 the sequence ends and flags the damage.
		if(hongzha)
		{
			planex += 50;
			if(planex >= Device.MAX_SCREEN_WIDTH)
			{
				bztime++;
				if(bztime % 3 == 0)
				{
					if(Math.abs(Device.rand.nextInt() % 5) < 3)
					{
						playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_BOSSBAOZHA) + ".ogg", false, 0);
						SpriteX bz1 = new SpriteX(planebaozha);
						if(oldspace == 1)
						{
							bz1.setPosition(Math.abs(Device.rand.nextInt() % 327) + 100, Math.abs(Device.rand.nextInt() % 180) + 220);
							bz.add(bz1);
							oldspace = 0;
						}
						else
						{
							bz1.setPosition(Math.abs(Device.rand.nextInt() % 327) + 427, Math.abs(Device.rand.nextInt() % 180) + 220);
							bz.add(bz1);
							oldspace = 1;
						}
					}
				}
				if(bztime >= 90)
				{
					bztime = 0;
					hongzha = false;
					hongzhadamage = true;
					// Finishing the plane sequence in tutorial step 7 opens the TeachScreen
					// dialog, stops fire, clears the fire button's focus and the pointer state,
					// and returns before the weapon is updated.
					if(teachstate == 7)
					{
						teachstate = 8;
						showDialog(new TeachScreen());
						MainActivity.firearm.setFire(false);
						ImageButton fire1 = (ImageButton)getContent("fire");
						if(fire1 != null)
						{
							fire1.setFocus(false);
						}
						delPointIndex();
						return;
					}
				}
			}
		}
		MainActivity.firearm.update();
		// The flicker starts when carblood finishes the frame lower than the snapshot. It runs
		// for 5 frames, alternating red and untinted on odd and even counts.
		if(blood>carblood)
		{
			flickertime = 5;
		}
		if(flickertime>0)
		{
			flickertime--;
			if(flickertime%2==0)
			{
				spr.setcolor(-1);
			}
			else
			{
				spr.setcolor(0xffff0000);
			}
		}
	}

	/**
	 * Draw order from back to front: layer 1, the sprite element of one kind, layer 2, the other
	 * sprite element, layer 0, the image overlays, the car, enemies, bullets, pickup, damage
	 * numbers, bottom car images, the plane and its explosions, the weapon, the HUD, then the
	 * title, result and countdown sprites.
	 */
	@Override
	protected void paint(Graphics g)
	{
		if(background.length>1)
		{
			if(background[1] != null)
			{
				g.drawImage(background[1], background_x[1][0], background_y[1]);
				g.drawImage(background[1], background_x[1][1], background_y[1]);
			}
		}
		if(type == Index.GUANKADONGTAIYUANSULEIXING_SHANDIAN)
		{
			if(element_spx != null)
			{
				if(!element_spx.Endcycle)
				{
					element_spx.paint(g);
					element_spx.update();
				}
			}
		}
		if(background.length>2)
		{
			if(background[2] != null)
			{
				g.drawImage(background[2], background_x[2][0], background_y[2]);
				g.drawImage(background[2], background_x[2][1], background_y[2]);
			}
		}
		if(type == Index.GUANKADONGTAIYUANSULEIXING_HAILANG)
		{
			if(element_spx != null)
			{
				if(!element_spx.Endcycle)
				{
					element_spx.paint(g);
					element_spx.update();
				}
			}
		}
		g.drawImage(background[0], background_x[0][0], background_y[0]);
		g.drawImage(background[0], background_x[0][1], background_y[0]);
		if(type == Index.GUANKADONGTAIYUANSULEIXING_YANGGUANG1)
		{
			if(element_img != null)
			{
				g.drawImage(element_img, 0, 0);
			}
		}
		if(type == Index.GUANKADONGTAIYUANSULEIXING_YANGGUANG2)
		{
			if(element_img != null)
			{
				g.drawImage(element_img, Device.MAX_SCREEN_WIDTH - element_img.getWidth(), 0);
			}
		}
		// The car is placed and advanced here rather than in update(), so its animation follows
		// paint calls.
		spr.setPosition(sprx, 350);
		spr.update();
		spr.paint(g);
		// draw order of enemies, sorted by y
		int[] temp = new int[enemy.size()];
		for(int a = 0; a < temp.length; a++)
		{
			temp[a] = a;
		}
		// The index array is sorted by ascending enemy y with pairwise swaps. Enemies lower on
		// screen are drawn later and appear in front of higher ones.
		for(int a = 0; a < temp.length - 1; a++)
		{
			for(int b = a + 1; b < temp.length; b++)
			{
				Enemy en = enemy.elementAt(temp[a]);
				Enemy en1 = enemy.elementAt(temp[b]);
				if(en.gety() > en1.gety())
				{
					int tempid = temp[a];
					temp[a] = temp[b];
					temp[b] = tempid;
				}
			}
		}
		for(int a = 0; a < temp.length; a++)
		{
			Enemy en = enemy.elementAt(temp[a]);
			en.paint(g);
			if(!en.isDead())
			{
				// The health bar sits 5 px above the frame top: the empty bar in full, the filled
				// bar cut to getHpLength of its width.
				if(en.getSpx().isVisible())
				{
					g.drawImage(enemyblood2, en.getx() - enemyblood2.getWidth() / 2, en.getSpx().getFrameTopPos() - 5 - enemyblood2.getHeight());
					g.drawImage(enemyblood1, en.getx() - enemyblood1.getWidth() / 2, en.getSpx().getFrameTopPos() - 5 - enemyblood1.getHeight(), 
							en.getHpLength(enemyblood1.getWidth()), enemyblood1.getHeight(), 0, 0);
				}
			}
		}
		for(int a = 0; a < bullet.size(); a++)
		{
			Bullet bul = bullet.elementAt(a);
			bul.paint(g);
		}
		if(showdiaoluo)
		{
			if(diaoluo!=null)
			{
				diaoluo.paint(g);
			}
		}
		for(int a = 0; a < damage.size(); a++)
		{
			DamageNumber dam = damage.elementAt(a);
			dam.paint(g);
		}
		// cary bounces between 0 and 10, one step per paint, making the two car images bob; the
		// images sit mirrored on either side of x 427.
		if(down)
		{
			cary--;
			if(cary<=0)
			{
				cary = 0;
				down = false;
			}
		}
		else
		{
			cary++;
			if(cary>=10)
			{
				cary = 10;
				down = true;
			}
		}
		g.drawImage(car, 427-car.getWidth(), Device.MAX_SCREEN_HEIGHT - car.getHeight() - cary + 10);
		g.drawImage(car, 427, Device.MAX_SCREEN_HEIGHT - car.getHeight() - cary + 10);
		if(hongzha)
		{
			g.drawImage(plane, planex, 20);
		}
		int bztemp = 0;
		// Finished explosion sprites are removed during drawing, with the same index shift as the
		// update loops.
		for(int a = 0; a - bztemp < bz.size(); a++)
		{
			SpriteX bz1 = bz.elementAt(a - bztemp);
			if(bz1.Endcycle)
			{
				bz.removeElementAt(a - bztemp);
				bztemp++;
			}
			else
			{
				bz1.paint(g);
				bz1.update();
			}
		}
		MainActivity.firearm.paint(g);
		g.drawImage(moneyback, 4, 0);
		// The health bar width is proportional to health: with maxblood 200, health 50 and a 300
		// px image, 50 * 300 / 200 draws 75 px.
		g.drawImage(blood, 50, 42, (carblood - 10000) * blood.getWidth() / maxblood, blood.getHeight(), 0, 0);
		moneyfont.drawString(g, "" + (nowmoney + getmoney), 74, 17, 0, 0, 1, 0xffffffff, false, 0, 0);
		g.drawImage(bulletback, 2, 434);
		// An unlimited weapon shows the loaded count and the unlimited image in place of the
		// reserve count.
		if(SL.readBoolean("unlimited" + MainActivity.firearm.getIndex(), false))
		{
			font.drawString(g, MainActivity.firearm.getNowBullet() + "/", 110, 474, 40, 0, 1, 0xffffffff, false, 0, 0);
			g.drawImage(unlimited, 113, Device.MAX_SCREEN_HEIGHT-unlimited.getHeight()-7);
		}
		else
		{
			font.drawString(g, MainActivity.firearm.getNowBullet() + "/", 110, 474, 40, 0, 1, 0xffffffff, false, 0, 0);
			font.drawString(g, MainActivity.firearm.getMaxBullet() + "", 110, 474, 36, 0, 1, 0xffffffff, false, 0, 0);
		}
		// The boss bar shows from construction until the boss reports canfree(), including before
		// it enters play.
		if(boss != null && !boss.canfree())
		{
			g.drawImage(bossblood2, 256, 39);
			g.drawImage(bossblood1, 256, 39, boss.getHpLength(bossblood1.getWidth()), bossblood1.getHeight(), 0, 0);
		}
		// The start title is drawn only during the intro, with alpha moved into the top byte of
		// the tint colour.
		if(!start && !title.Endcycle)
		{
			g.drawImageEx(starttitle, (Device.MAX_SCREEN_WIDTH - starttitle.getWidth())/2, (Device.MAX_SCREEN_HEIGHT - starttitle.getHeight())/2, starttitle.getWidth(), starttitle.getHeight(), 0, 0, 0, 0, 0x00FFFFFF | (alpha << 24), 1);
		}
		if(over)
		{
			if(complete)
			{
				if(dialog == null)
				{
					if(gamecomplete != null)
					{
						gamecomplete.paint(g);
					}
				}
			}
			else
			{
				if(dialog == null)
				{
					if(gameover != null)
					{
						gameover.paint(g);
					}
				}
			}
		}
		// The rings and countdown appear only after the car has finished sliding to 900, and they
		// stay until the countdown ends.
		if(!title.Endcycle)
		{
			if(sprx >= 900)
			{
				g.drawImageEx(back1, 427 - back1.getWidth() / 2, 240 - back1.getHeight() / 2, back1.getWidth(), back1.getHeight(), 0, 0, 360-angle, 0, 0xFFFFFFFF, 1);
				g.drawImageEx(back2, 427 - back2.getWidth() / 2, 240 - back2.getHeight() / 2, back2.getWidth(), back2.getHeight(), 0, 0, angle, 0, 0xFFFFFFFF, 1);
				title.paint(g);
			}
		}
		// Spawn progress on levels without a boss. For example, refreshNum 10 and wavemax 3 give
		// max 30, and 15 spawns on a 300 px bar fill 150 px with the arrow at x 256 + 150.
		if(!isboss)
		{
			g.drawImage(jindutiao2, 256, 24);
			int length = jindutiao2.getWidth();
			int max = refreshNum * wavemax;
			g.drawImage(jindutiao1, 256, 24, sxnum * length / max, jindutiao1.getHeight(), 0, 0);
			g.drawImage(jindutiaoicon, sxnum * length / max + 256 - jindutiaoicon.getWidth() / 2, 2);
		}
		// The no-ammo image stays opaque while more than 51 frames remain, then fades with alpha
		// time * 5, for example 40 frames give alpha 200.
		if(nobullet_time>0)
		{
			g.drawImageEx(nobullet, (Device.MAX_SCREEN_WIDTH-nobullet.getWidth())/2, (Device.MAX_SCREEN_HEIGHT-nobullet.getHeight())/2, nobullet.getWidth(), nobullet.getHeight(), 0, 0, 0, 0, nobullet_time>(17*3)?0xffffffff:(0xffffff|((nobullet_time*5)<<24)), 1);
		}
		// The stage label shows the saved indices shifted to start at 1, for example 0 and 2 show
		// as 1-3.
		if(stageimg != null)
		{
			stageimg.drawString(g, (SL.readInt("curbigid", 0)+1) + "-" + (SL.readInt("cursmallid", 0)+1), 460, 12, 0, 0, 1, 0xffffffff, false, 0, 0);
		}
	}
	
	/**
	 * Draws the plane count, then the tutorial overlays: each step dims the screen with
	 * translucent black and draws the highlighted button and hint above the dimming.
	 */
	@Override
	public void updraw(Graphics g)
	{
		planenum.drawString(g, "" + SL.readInt("planenum", 0), 532, 440, 0, 0, 1, 0xFFFFFFFF, false, 0, 0);
		if(teachstate == 1)
		{
			g.setColor(0xaf000000);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
			// In reduced mode step 1 points at the first enemy in play, putting the ring and hand
			// at its horizontal centre and mid-height with the hint text above it; full mode uses
			// fixed positions for the drag hint.
			if(MainActivity.reduce)
			{
				int x = enemy.elementAt(0).getx();
				int y = enemy.elementAt(0).getSpx().getFrameTopPos() + enemy.elementAt(0).getSpx().getFrameHeight() / 2;
				teachspr.setAction(5);
				teachspr.setPosition(x - teachspr.getFrameWidth() / 2, enemy.elementAt(0).getSpx().getFrameTopPos() - teachspr.getFrameHeight());
				teachspr.paint(g);
				g.drawImageEx(quan, x - quan.getWidth() / 2, y - quan.getHeight() / 2, quan.getWidth(), quan.getHeight(), 0, 0, 0, 0, 0x00FFFFFF | (quanalpha << 24), quanscale);
				g.drawImageEx(hand, x - 54, y - 10, hand.getWidth(), hand.getHeight(), 0, 0, 0, 0, 0xFFFFFFFF, handscale);
			}
			else
			{
				teachspr.setAction(4);
				teachspr.setPosition(21 + 13, 101 + 37);
				teachspr.paint(g);
				g.drawImage(hand, 52 + 24, 220 + 50);
				g.drawImage(array, 21 + 25, 180 + 19);
			}
		}
		if(teachstate == 2)
		{
			g.setColor(0xaf000000);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
			ImageButton fire = (ImageButton)getContent("fire");
			if(fire != null)
			{
				fire.paint(g);
			}
			teachspr.setAction(5);
			teachspr.setPosition(694, 292);
			teachspr.paint(g);
			g.drawImageEx(quan, 774 - quan.getWidth() / 2, 408 - quan.getHeight() / 2, quan.getWidth(), quan.getHeight(), 0, 0, 0, 0, 0x00FFFFFF | (quanalpha << 24), quanscale);
			g.drawImageEx(hand, 720, 398, hand.getWidth(), hand.getHeight(), 0, 0, 0, 0, 0xFFFFFFFF, handscale);
		}
		if(teachstate == 6)
		{
			g.setColor(0xaf000000);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
			ImageButton kill = (ImageButton)getContent("kill");
			kill.paint(g);
			teachspr.setAction(6);
			teachspr.setPosition(368, 314);
			teachspr.paint(g);
			g.drawImageEx(quan, 512 - quan.getWidth() / 2, 415 - quan.getHeight() / 2, quan.getWidth(), quan.getHeight(), 0, 0, 0, 0, 0x00FFFFFF | (quanalpha << 24), quanscale);
			g.drawImageEx(hand, 458, 405, hand.getWidth(), hand.getHeight(), 0, 0, 0, 0, 0xFFFFFFFF, handscale);
		}
	}

	private SpriteX element_spx;
	private Image element_img;
	private int type;
	private int elementtime;
	/**
	 * Starts at -1 so the countdown's first frame differs from it and plays its sound.
	 */
	private int oldframe = -1;
	Image nobullet;
	/**
	 * Saved ammo of the lent weapon, written back in free() so the temporary 9999 does not
	 * persist.
	 */
	int tempbuttle = 0;
	Image hand;
	Image quan;
	SpriteX teachspr;
	/**
	 * Tutorial step: 0 waits for an enemy to attack or reach x 200; 1 asks for a drag, or a tap in
	 * reduced mode, which leads to 3; 2 waits for the fire button; 3 waits for a kill; 4 spawns
	 * six enemies; 5 waits for them to approach; 6 waits for the kill button; 7 waits for the
	 * plane sequence to end; 8 hands over to the dialog.
	 */
	private int teachstate;
	Image array;
	boolean big = true;
	float handscale = 0.8f;
	int quanalpha = 255;
	float quanscale = 1.0f;
	int pointx;
	int pointy;
	/**
	 * Horizontal drag distance summed during step 1; at 30 px the fire button is enabled.
	 */
	int movelength;
	int nobullet_time;
	private int sxnum;
	int maxblood;
	int tableindex;
	int levelindex;
	/**
	 * Aim point that moves the weapon and marks where hits and damage numbers appear; limited to
	 * the screen in full mode.
	 */
	int x;
	int y;
	private boolean showtitil;
	/**
	 * Enemies spawned by tutorial step 4 that still lower the count; kills are not counted while
	 * it is above 0.
	 */
	int teachkill;
	int kill;
	int grade;
	int cary;
	boolean down;
	int cargap;
	private Image enemyblood1;
	private Image enemyblood2;
	private Image bossblood1;
	private Image bossblood2;
	private boolean hongzhadamage;
	private int flickertime;
	
	/**
	 * Saves money and health without the offset and zeroes the shared statics. It returns a lent
	 * weapon: if it was swapped in, its image is freed, its saved ammo restored and the player's
	 * weapon put back; if the pickup never landed, the lent weapon is restored directly. Then
	 * every image, sprite and font is released.
	 */
	@Override
	protected void free()
	{
		Screen.setMusicVolume(0.8f);
		ingame = false;
		SL.writeInt("money", nowmoney + getmoney);
		SL.writeInt("blood", carblood - 10000);
		carblood = 0;
		getmoney = 0;
		nowmoney = 0;
		if(firetemp != null)
		{
			if(firetemp != MainActivity.firearm)
			{
				MainActivity.firearm.freeImage();
				MainActivity.firearm.setButtle(tempbuttle);
				MainActivity.firearm = firetemp;
				firetemp = null;
			}
			else
			{
				MainActivity.firearm.setButtle(tempbuttle);
			}
		}
		else if(diaoluo != null)
		{
			// Left before the drop: the lent gun still holds the temporary 9999.
			MainActivity.arm[levelid].freeImage();
			MainActivity.arm[levelid].setButtle(tempbuttle);
		}
		MainActivity.firearm.freeImage();
		if(stageimg != null)
		{
			stageimg.free();
			stageimg = null;
		}
		if(diaoluo != null)
		{
			diaoluo.free();
			diaoluo = null;
		}
		if(element_img != null)
		{
			element_img.dispose();
			element_img = null;
		}
		if(element_spx != null)
		{
			element_spx.free();
			element_spx = null;
		}
		title.free();
		title = null;
		back1.dispose();
		back1 = null;
		back2.dispose();
		back2 = null;
		car.dispose();
		car = null;
		nobullet.dispose();
		nobullet = null;
		if(hand != null)
		{
			hand.dispose();
			hand = null;
		}
		if(quan != null)
		{
			quan.dispose();
			quan = null;
		}
		if(teachspr != null)
		{
			teachspr.free();
			teachspr = null;
		}
		if(array != null)
		{
			array.dispose();
			array = null;
		}
		jindutiao1.dispose();
		jindutiao1 = null;
		jindutiao2.dispose();
		jindutiao2 = null;
		jindutiaoicon.dispose();
		jindutiaoicon = null;
		// The shared bullet list is emptied here because it is static and would otherwise carry
		// bullets into the next screen.
		for(int a = 0; a < bullet.size(); a++)
		{
			Bullet bul = bullet.elementAt(a);
			bul.free();
		}
		bullet.removeAllElements();
		bz.removeAllElements();
		plane.dispose();
		plane = null;
		planebaozha.free();
		planebaozha = null;
		starttitle.dispose();
		starttitle = null;
		bossblood1.dispose();
		bossblood1 = null;
		bossblood2.dispose();
		bossblood2 = null;
		enemyblood1.dispose();
		enemyblood1 = null;
		enemyblood2.dispose();
		enemyblood2 = null;
		for(int a = 0; a < showenemy.size(); a++)
		{
			Enemy en = showenemy.elementAt(a);
			en.free();
		}
		showenemy.removeAllElements();
		for(int a = 0; a < background.length; a++)
		{
			background[a].dispose();
			background[a] = null;
		}
		background = null;
		spr.free();
		spr = null;
		blood.dispose();
		blood = null;
		moneyback.dispose();
		moneyback = null;
		bulletback.dispose();
		bulletback = null;
		font.free();
		font = null;
		moneyfont.free();
		moneyfont = null;
		planenum.free();
		planenum = null;
		unlimited.dispose();
		unlimited = null;
		if(gamecomplete != null)
		{
			gamecomplete.free();
			gamecomplete = null;
		}
		if(gameover != null)
		{
			gameover.free();
			gameover = null;
		}
		damageFont.free();
		damageFont = null;
		critFont.free();
		critFont = null;
		for(int a = 0; a < enemy.size(); a++)
		{
			Enemy en = enemy.elementAt(a);
			en.free();
		}
		enemy.removeAllElements();
	}

	/**
	 * Input is taken only after the tutorial or in steps 1 and 3, and never once the level is
	 * over. Reduced mode aims and fires at the touched point; full mode lets the first free
	 * pointer claim the drag.
	 */
	@Override
	protected boolean touchDown(int x, int y, int id)
	{
		if((SL.readBoolean("teach", false) || teachstate == 1 || teachstate == 3) && !over)
		{
			if(MainActivity.reduce)
			{
				MainActivity.firearm.setPosition(x, y);
				MainActivity.firearm.setFire(true);
				this.x = x;
				this.y = y;
				if(teachstate == 1)
				{
					teachstate = 3;
				}
				if(MainActivity.firearm.getMaxBullet() <= 0 && MainActivity.firearm.getNowBullet() <= 0 && !SL.readBoolean("unlimited" + MainActivity.firearm.getIndex(), false))
				{
					nobullet_time = 99;
				}
			}
			else
			{
				if(moveindex == -1)
				{
					pointx = x;
					pointy = y;
					moveindex = id;
				}
			}
		}
		return true;
	}

	/**
	 * In full mode the drag is relative and doubled: moving the finger 15 px right moves the aim
	 * 30 px right, then the aim is limited to the screen bounds. Only moves from the pointer that
	 * claimed the drag count.
	 */
	@Override
	protected boolean touchMove(int x, int y, int id)
	{
		if((SL.readBoolean("teach", false) || teachstate == 1 || teachstate == 3) && !over)
		{
			if(MainActivity.reduce)
			{
				MainActivity.firearm.setPosition(x, y);
				MainActivity.firearm.setFire(true);
				this.x = x;
				this.y = y;
				return false;
			}
			else
			{
				if(id == moveindex)
				{
					if(teachstate == 1)
					{
						movelength += Math.abs(x - pointx);
						if(movelength>=30)
						{
							teachstate = 2;
							ImageButton fire = (ImageButton)getContent("fire");
							if(fire != null)
							{
								fire.setEnlable(true);
							}
						}
					}
					this.x += (x - pointx)*2;
					this.y += (y - pointy)*2;
					if(this.x <= 0)
					{
						this.x = 0;
					}
					if(this.y <= 0)
					{
						this.y = 0;
					}
					if(this.x > Device.MAX_SCREEN_WIDTH)
					{
						this.x = Device.MAX_SCREEN_WIDTH;
					}
					if(this.y > Device.MAX_SCREEN_HEIGHT)
					{
						this.y = Device.MAX_SCREEN_HEIGHT;
					}
					pointx = x;
					pointy = y;
					MainActivity.firearm.setPosition(this.x, this.y);
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Lifting a finger stops fire in reduced mode; in full mode it only releases the drag claim,
	 * since the fire button handles its own release.
	 */
	@Override
	protected boolean touchUp(int x, int y, int id)
	{
		if(MainActivity.reduce)
		{
			MainActivity.firearm.setFire(false);
		}
		else
		{
			if(id == moveindex)
			{
				moveindex = -1;
			}
		}
		return false;
	}

	/**
	 * Keys are not handled; both key hooks return false.
	 */
	@Override
	protected boolean keyDown(int keyCode)
	{
		return false;
	}

	@Override
	protected boolean keyUp(int keyCode)
	{
		return false;
	}
}
