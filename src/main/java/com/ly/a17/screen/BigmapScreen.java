/*
 * Level-select screen that shows a world map of five big stages and, after zooming in on one, a
 * draggable map of that stage's small levels. touchDown only sets flags (selectlevel, confirm) and
 * fields (index, smallid, drag origin). update() acts on those flags, runs the zoom and other
 * animations, and switches between the two states. paint draws whichever views the state and zoom
 * call for. Progress is read through SL keys such as "biglevel"+i, "smalllevel"+levelId and
 * levelId+"star". Confirming a small level writes the choice to SL and moves to FireArmUI.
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

import java.util.Vector;

/**
 * state and max together give four phases: BIG with !max is the idle world map, BIG with max is
 * zooming in, SMALL with max is the stage map, and SMALL with !max is zooming out. During zoom-out
 * both maps are painted.
 */
public class BigmapScreen extends Screen {

	int angle;

	private int levelinfo;
	int linetime;
	int time;

	Image pathimg;
	boolean big = true;
	float handscale = 0.8f;
	Image hand;

	/**
	 * Static, so the big-stage table row is looked up only by the first instance; later instances
	 * reuse it.
	 */
	public static int table_index = -1;

	int quanalpha = 255;
	float quanscale = 1.0f;
	Image quan;

	boolean confirm;
	boolean selectlevel;

	boolean max;
	float scale = 1.0f;

	SpriteX teachspr;
	/**
	 * Five slots of {x, y, direction}: direction 0 means the slot is free, 1 moves right, 2 left,
	 * 3 down, 4 up.
	 */
	int[][] linevec;
	Image line;
	Image back;

	ImgFont overfont;
	Image nameback;
	Image starback1,starback2;
	Image star;
	ImgFont chinese;
	ImgFont english;

	Image select, select1;
	ImgFont overedimg;

	Image bpoint, rpoint, ypoint, ypoint1, ypoint2;

	/**
	 * Pointer id of the finger currently dragging the stage map, or -1 when no drag is active.
	 */
	int touchindex = -1;

	/**
	 * Zoom pivot passed to g.setScale; it is set to the selected big stage's map coordinates so
	 * the zoom centres on it.
	 */
	int scale_x,scale_y;
	/**
	 * Selected big stage, 0..4, used as a row in the big-stage table.
	 */
	int index;

	// 记录大关卡
	Image overimg;
	Image[] biglevel;
	Image[] name;

	// 记录小关卡
	int[] levelindex;

	/**
	 * Position in the sorted levelindex array, not a level id; the level id is read from the table
	 * row levelindex[smallid].
	 */
	int smallid;

	/**
	 * Stage-map draw offset, kept at or below 0 and no lower than screen size minus image size, so
	 * the image always covers the screen.
	 */
	int backx ;
	int backy ;
	int touchx,touchy;
	int speedx = 5;
	int speedy = 5;

	/**
	 * Rotation in degrees for the selection markers, stepped by 5 and wrapped back to 0.
	 */
	int imgangle;
	float imgscale;

	int state;
	static final int BIG = 0;
	static final int SMALL = 1;

	/**
	 * Horizontal slide offset of the name panel: it starts at minus the panel width and rises to
	 * 0.
	 */
	int clipx;
	
	/**
	 * 
	 * @param big
	 *            大关卡id
	 * @param small
	 *            小关卡id
	 */
	public BigmapScreen(int big, int small) {
		preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_QIEHUANYEMIAN) + ".ogg");
		preloadEffect("ogg/" + Integer.toHexString(Index.RES_SOUND_QIEHUANYEMIAN2) + ".ogg");
		playMusic("ogg/" + Integer.toHexString(Index.RES_MUSIC_MENU) + ".ogg", true);
		hand = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOSHOU)
				+ ".png");
		quan = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOGUANGQUAN)
				+ ".png");
		teachspr = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_YINDAOWENZI)
				+ ".sprite", "png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOWENZI) + ".png");

		// Every slot starts at direction 0, so all five are free for the first spawn.
		linevec = new int[5][3];
		line = Image.createImage("png/" + Integer.toHexString(Index.RES_MAPUI_GUANGBIAO)
				+ ".png");
		back = Image.createImage("png/" + Integer.toHexString(Index.RES_MAPUI_DITU1)
				+ ".png");
		overfont = new ImgFont("0123456789", 10, 12, Index.RES_MAPUI_WANCHENGDUSHUZI);

		// 大名字里面背景
		nameback = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_MAPUI_XIAODITUDANCHUKUANG) + ".png");

		//列表星星背景
		starback1 = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_MAPUI_XINGXINGDANKUANG) + ".png");
		starback2 = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_MAPUI_XINGXINGDANKUANG2) + ".png");

		star = Image
				.createImage("png/" + Integer.toHexString(Index.RES_MAPUI_XIAODITUXINGXING) + ".png");
		chinese = new ImgFont(
				"戈博兰沃吉哈赫卢堡格布大米特潘科希滕贝区施道赖肯多夫开突尼拉特达喀尔普敦内毕塞卢金沙萨雅温利中央墨田江户川涩谷南铜雀麻浦路士林油尖旺皇后布鲁曼顿塔岛布朗克去比弗山庄伦亚埃文科基西罗圣地哥不宜诺保里约拉加斯波马巴西蒙得维的松森",
				14, 14,Index.RES_MAPUI_CHI);

		english = new ImgFont("ABCDEFGHIJKLMNOPQRSTUVWXYZ", 7, 10,Index.RES_MAPUI_ENG);

		// 大地图选中
		select = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_MAPUI_DADITUDIAN2) + ".png");
		select1 = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_MAPUI_DADITUDIAN1) + ".png");
		// 大关卡地图的上面数字的字符
		overedimg = new ImgFont("0123456789/", 16, 15, Index.RES_MAPUI_SHUZI3);

		bpoint = Image.createImage("png/" + Integer.toHexString(Index.RES_MAPUI_LANDIAN)
				+ ".png");
		rpoint = Image.createImage("png/" + Integer.toHexString(Index.RES_MAPUI_HONGDIAN)
				+ ".png");
		ypoint = Image.createImage("png/" + Integer.toHexString(Index.RES_MAPUI_HUANGDIAN1)
				+ ".png");
		ypoint1 = Image.createImage("png/" + Integer.toHexString(Index.RES_MAPUI_HUANGDIAN2)
				+ ".png");
		ypoint2 = Image.createImage("png/" + Integer.toHexString(Index.RES_MAPUI_HUANGDIAN3)
				+ ".png");

		index = 0;
		scale_x = 400;
		scale_y = 320;

		// -1 means not looked up yet; once set it stays for the life of the process.
		if (table_index == -1)
			table_index = Table.findData(Index.RES_DADITU_DIYIGUAN);

		overimg = Image.createImage("png/"
				+ Integer.toHexString(Index.RES_MAPUI_DADITUDANCHUKUANG) + ".png");

		// 返回
		ImageButton backui = new ImageButton("png/"
				+ Integer.toHexString(Index.RES_MAPUI_DAFANHUIANJIAN1) + ".png", "png/"
				+ Integer.toHexString(Index.RES_MAPUI_DAFANHUIANJIAN2) + ".png");
		// In SMALL this only clears max, which starts the zoom-out in update(), and resets the
		// selection to the first level; it does nothing while already zooming out. In BIG it
		// leaves for the main menu unless a zoom-in is in progress.
		backui.addOnTouchUPListener(new OnTouchUPListener() {

			public void doAction() {
				switch (state) {
				case SMALL:

					if (max) {
						max = false;
						smallid = 0;
					}

					break;

				case BIG:
					if (!max) {
						MainActivity.act.changeScreen(new ReleaseListener() {

							public void changeScreen() {
								MainActivity.act.setScreen(new MainMenu(true));
							}
						});
					}
					break;
				}
			}

			public void doTouchThreadAction() {
			}
		});
		addContent(backui);

		// 初始化大级别
		biglevel = new Image[5];
		name = new Image[5];
		for (int i = 0; i < biglevel.length; i++) {
			int imgindex = Table.getData(table_index, i, Index.TABLE_DADITU_COLUM_DAGUANTUPIAN);

			biglevel[i] = Image.createImage("png/"
					+ Integer.toHexString(imgindex) + ".png");

			imgindex = Table.getData(table_index, i, Index.TABLE_DADITU_COLUM_MINGZITUPIAN);
			name[i] = Image.createImage("png/"
					+ Integer.toHexString(imgindex) + ".png");
		}

		// 超过上限时取上限
		if (big != -1 || small != -1) {

			small = small > 9 ? 9 : small;

			index = big > 4 ? 4 : big;
			smallid = small;

			getAllSmallLevel();

			scale = 7f;
			state = SMALL;
			max = true;
		}

		// Set after the clamping above so the pivot matches the big stage that is actually shown.
		scale_x = Table.getData(table_index, index, Index.TABLE_DADITU_COLUM_ZUOBIAOX);
		scale_y = Table.getData(table_index, index, Index.TABLE_DADITU_COLUM_ZUOBIAOY);

	}

	/**
	 * Loads the stage map for index, collects that stage's small levels in level-id order and
	 * centres the map on smallid. It needs smallid < levelindex.length, otherwise the lookup at
	 * the end throws ArrayIndexOutOfBoundsException.
	 */
	private void getAllSmallLevel() {
		// Restarts the name-panel slide each time a stage map is opened.
		clipx = -nameback.getWidth();
		
		pathimg = Image.createImage("png/"
				+ Integer.toHexString(Table.getData(table_index, index, Index.TABLE_DADITU_COLUM_DIMIANTUPIAN))
				+ ".png");

		// 获得当前大关卡的所有小关卡数目
		Vector<Integer> stagerows = new Vector<Integer>();

		int smallindex = Table.findData(Index.RES_XIAODITU_DIYIGUAN);
		// Only the first 50 rows of the small-level table are scanned; rows beyond that are never
		// shown.
		for (int i = 0; i < 50; i++) {
			if (Table.getData(smallindex, i, Index.TABLE_XIAODITU_COLUM_SUOSHUDAGUANID) == index) {
				stagerows.add(i);
			}
		}

		levelindex = new int[stagerows.size()];

		for (int i = 0; i < stagerows.size(); i++) {
			levelindex[i] = stagerows.elementAt(i);
		}

		// 按照小关卡id排列
		for (int i = 0; i < levelindex.length - 1; i++) {
			for (int j = i + 1; j < levelindex.length; j++) {
				int keyA = Table.getData(smallindex, levelindex[i], Index.TABLE_XIAODITU_COLUM_GUANKAID);
				int keyB = Table.getData(smallindex, levelindex[j], Index.TABLE_XIAODITU_COLUM_GUANKAID);
				if (keyA > keyB) {
					int temp = levelindex[i];
					levelindex[i] = levelindex[j];
					levelindex[j] = temp;

				}
			}
		}

		// 根据选中的小关卡来定位地图
		int x = Table.getData(smallindex, levelindex[this.smallid], Index.TABLE_XIAODITU_COLUM_ZUOBIAOX);
		int y = Table.getData(smallindex, levelindex[this.smallid], Index.TABLE_XIAODITU_COLUM_ZUOBIAOY);

		// Places the chosen level at screen point (427, 240). For a level at x = 100, backx = 327,
		// which the clamp below brings back to 0.
		backx = 427 - x;
		backy = 240 - y;

		// 经过修正
		if (backx > 0)
			backx = 0;
		if (backx < Device.MAX_SCREEN_WIDTH - pathimg.getWidth())
			backx = Device.MAX_SCREEN_WIDTH - pathimg.getWidth();
		if (backy > 0)
			backy = 0;
		if (backy < Device.MAX_SCREEN_HEIGHT - pathimg.getHeight())
			backy = Device.MAX_SCREEN_HEIGHT - pathimg.getHeight();

	}

	protected void update() {

		// The tutorial animations run only until SL's "teach" flag becomes true.
		if (!SL.readBoolean("teach", false)) {

			if (big) {

				// The hand pulses between 0.8 and 1.2 in steps of 0.05, so each direction takes 8
				// updates.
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

			// The ring fades by 15 alpha per update while growing by 0.5. After 17 updates alpha
			// is 0 and scale is 9.5, and the next update resets it to 255 and 1.0.
			if (quanalpha > 0) {
				quanalpha -= 15;
				quanscale += 0.5f;
			} else {
				quanalpha = 255;
				quanscale = 1.0f;
			}

		}

		// Taps only raise flags; the sound and the selection action run here, once per tap, and
		// the flags are then cleared.
		if (selectlevel) {
			playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_QIEHUANYEMIAN) + ".ogg", false,
					0);
			selectlevel = false;
		}

		// Confirming on the world map sets max to start the zoom-in. Confirming on a stage map
		// saves the choice and changes screen. The confirm sound plays in both cases.
		if (confirm) {

			switch (state) {
			case BIG:
				max = true;
				break;

			case SMALL:
				// 根据选中的关卡，获得当前的大关卡与小关卡
				int smallindex = Table.findData(Index.RES_XIAODITU_DIYIGUAN);
				SL.writeInt("curbigid", index);

				SL.writeInt("cursmallid", smallid);

				// Stored as the table's level id, while cursmallid above is the sorted position.
				SL.writeInt("levelid", Table.getData(smallindex,
						levelindex[smallid], Index.TABLE_XIAODITU_COLUM_GUANKAID));

				SL.writeInt("smallmax", levelindex.length);
				SL.writeInt("levelinfo", Table.getData(smallindex,
						levelindex[smallid], Index.TABLE_XIAODITU_COLUM_GUANKAXINXI));
				SL.writeInt("star1", Table.getData(smallindex,
						levelindex[smallid], Index.TABLE_XIAODITU_COLUM_YIXINGJIANGLI));
				SL.writeInt("star2", Table.getData(smallindex,
						levelindex[smallid], Index.TABLE_XIAODITU_COLUM_ERXINGJIANGLI));
				SL.writeInt("star3", Table.getData(smallindex,
						levelindex[smallid], Index.TABLE_XIAODITU_COLUM_SANXINGJIANGLI));


				MainActivity.act.changeScreen(new ReleaseListener() {

					public void changeScreen() {
						MainActivity.act.setScreen(new FireArmUI());
					}
				});

				break;
			}

			playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_QIEHUANYEMIAN2) + ".ogg", false,
					0);
			confirm = false;

		}

		imgangle += 5;
		if (imgangle >= 360)
			imgangle = 0;

		imgscale -= 0.1f;
		if (imgscale <= 0)
			imgscale = 1.0f;

		// Panel slides in by 20 px per update; a panel 200 px wide takes 10 updates.
		if(clipx < 0)
		{
			clipx += 20;
			if(clipx >= 0)
				clipx = 0;
		}
		
		switch (state) {
		case BIG:

			// 生成一条移动的边框线
			linetime++;
			// Every 30 updates at most one line is spawned, into the first free slot; the inner
			// break stops after filling one. Math.abs of nextInt()%4 gives 0..3, choosing an entry
			// edge. Side entries sit on one of 8 rows spaced 52 px; top and bottom entries sit on
			// one of 16 columns spaced 54 px from x = 8, centred by half the line size.
			if (linetime >= 30) {
				for (int i = 0; i < linevec.length; i++) {

					if (linevec[i][2] == 0) {
						switch (Math.abs(Device.rand.nextInt() % 4)) {
						case 0:
							linevec[i][0] = -line.getWidth();
							linevec[i][1] = (Math.abs(Device.rand.nextInt() % 8) + 1)
									* 52 - line.getHeight() / 2;
							linevec[i][2] = 1;
							break;
						case 1:
							linevec[i][0] = Device.MAX_SCREEN_WIDTH;
							linevec[i][1] = (Math.abs(Device.rand.nextInt() % 8) + 1)
									* 52 - line.getHeight() / 2;
							linevec[i][2] = 2;
							break;

						case 2:
							linevec[i][0] = Math.abs(Device.rand.nextInt() % 16)
									* 54
									+ 8
									- line.getWidth() / 2;
							linevec[i][1] = -line.getHeight();
							linevec[i][2] = 3;
							break;
						case 3:
							linevec[i][0] = Math.abs(Device.rand.nextInt() % 16)
									* 54
									+ 8
									- line.getWidth() / 2;
							linevec[i][1] = Device.MAX_SCREEN_HEIGHT;
							linevec[i][2] = 4;
							break;
						}
						break;
					}
				}

				linetime = 0;
			}

			// Zoom-in adds 0.5 per update, so going from 1 to 7 takes 12 updates. Only then does
			// the state become SMALL and the stage map get loaded.
			if (max) {

				if (scale < 7f) {
					scale += 0.5f;

				} else {
					state = SMALL;

					getAllSmallLevel();
				}

			}

			break;
		case SMALL:

			if (!max) {

				if (scale > 1) {
					scale -= 0.5f;

				} else {
					scale = 1;
					state = BIG;
					// The stage map is released when zoom-out ends and is reloaded by
					// getAllSmallLevel on the next zoom-in. free() therefore checks it for null.
					pathimg.dispose(); 
					pathimg = null;
					// A drag still held on the stage map ends with it.
					touchindex = -1;
				}
			}

			break;
		}
	}

	protected void paint(Graphics g) {

		if (state == SMALL) {

			// 画大背景

			g.drawImage(pathimg, backx, backy);

			int smallindex = Table.findData(Index.RES_XIAODITU_DIYIGUAN);

			// Offsets of the three star slots inside the star box, so the saved star count has to
			// be at most 3.
			int[][] xy = new int[3][];
			xy[0] = new int[] { 19, 8 };
			xy[1] = new int[] { 38, 8 };
			xy[2] = new int[] { 58, 8 };

			// Draws an 8 px cyan path from each unlocked level back to the one before it in sorted
			// order. Starting at 1 keeps i - 1 in range.
			for (int i = 1; i < levelindex.length; i++) {
				if (SL.readBoolean("smalllevel"
						+ Table.getData(smallindex, levelindex[i], Index.TABLE_XIAODITU_COLUM_GUANKAID), false)) {
					int x = Table.getData(smallindex, levelindex[i], Index.TABLE_XIAODITU_COLUM_ZUOBIAOX)
							+ backx;
					int y = Table.getData(smallindex, levelindex[i], Index.TABLE_XIAODITU_COLUM_ZUOBIAOY)
							+ backy;

					if (i > 0) {

						int oldx = Table.getData(smallindex, levelindex[i - 1],
								Index.TABLE_XIAODITU_COLUM_ZUOBIAOX) + backx;
						int oldy = Table.getData(smallindex, levelindex[i - 1],
								Index.TABLE_XIAODITU_COLUM_ZUOBIAOY) + backy;

						g.setColor(0xff00f6ff);
						g.setLineWidth(8);
						g.drawLine(oldx, oldy, x, y);
					}
				}
			}

			// 重新画看见的
			for (int i = 0; i < levelindex.length; i++) {

				// 大地图中
				int x = Table.getData(smallindex, levelindex[i], Index.TABLE_XIAODITU_COLUM_ZUOBIAOX) + backx;
				int y = Table.getData(smallindex, levelindex[i], Index.TABLE_XIAODITU_COLUM_ZUOBIAOY) + backy;

				int levelid = Table.getData(smallindex, levelindex[i], Index.TABLE_XIAODITU_COLUM_GUANKAID);

				int starx = x + 32;
				int stary = y + 13;
				int namex = x - 49;
				int namey = y + 46;

				int num = SL.readInt(levelid + "star", 0);

				if (smallid == i) {

					g.drawImageEx(ypoint, x - ypoint.getWidth() / 2, y
							- ypoint.getHeight() / 2, ypoint.getWidth(),
							ypoint.getHeight(), 0, 0, imgangle, 0, 0xffffffff,
							1.0f);

					String chinsesename = Table.getString(smallindex,
							levelindex[i], 0);
					String englishname = Table.getString(smallindex,
							levelindex[i], 1);

					g.drawImage(starback2, starx, stary);

					for (int j = 0; j < num; j++) {
						g.drawImage(star, xy[j][0] + starx,
								xy[j][1] + stary);
					}

					// 大字体画动
					g.setClip(namex , namey, nameback.getWidth(), nameback.getHeight());
					
					g.drawImage(nameback, clipx+namex, namey);

					chinese.drawString(g, chinsesename, clipx+namex + 84, namey + 5, 0,
							0, 1.0f, 0xffffffff, false, 0, 0);

					english.drawString(g, englishname, namex + 66 + clipx, namey + 25,
							0, 0, 1.0f, 0xffffffff, false, 0, 0);
					
					g.resetClip();
					
					g.drawImage(ypoint1, x - ypoint1.getWidth() / 2, y
							- ypoint1.getHeight() / 2);

				} else if (SL.readBoolean("smalllevel"
						+ Table.getData(smallindex, levelindex[i], Index.TABLE_XIAODITU_COLUM_GUANKAID), false)) {

					g.drawImage(starback1, starx, stary);

					for (int j = 0; j < num; j++) {
						g.drawImage(star, xy[j][0] + starx, xy[j][1]
								+ stary);
					}

					g.drawImage(bpoint, x - bpoint.getWidth() / 2, y
							- bpoint.getHeight() / 2);

				} else {

					// 未到达的
					g.drawImage(rpoint, x - rpoint.getWidth() / 2, y
							- rpoint.getHeight() / 2);

				}

			}

			// Drawn relative to backx/backy, so the stage-map tutorial moves with the map when it
			// is dragged.
			if (!SL.readBoolean("teach", false)) {
				teachspr.setAction(0);
				teachspr.setPosition(backx + 20, backy + 5);
				teachspr.paint(g);

				// quanalpha goes into the top byte of the colour; alpha 120 gives 0x78ffffff.
				g.drawImageEx(quan, 191 - quan.getWidth() / 2 + backx,
						95 - quan.getHeight() / 2 + backy, quan.getWidth(),
						quan.getHeight(), 0, 0, 0, 0, (quanalpha << 24)
								| 0x00ffffff, quanscale);
				g.drawImageEx(hand, backx + 137, backy + 85, hand.getWidth(), hand
						.getHeight(), 0, 0, 0, 0, 0xffffffff, handscale);
			}

		}

		// The world map is drawn during zoom-out as well, on top of the stage map, scaled about
		// the pivot so it shrinks back toward full view.
		if (state == BIG || !max) {

			g.setScale(scale, scale_x, scale_y);

			g.drawImageEx(back, 0, 0,back.getWidth(), back.getHeight(), 0, 0, angle, 0, 0xffffffff, 1.0f);

			// Line positions advance here by 10 px per painted frame. A slot returns to direction
			// 0 once its line has fully left the screen, so update() can reuse it.
			for (int i = 0; i < linevec.length; i++) {
				switch (linevec[i][2]) {

				case 1:

					linevec[i][0] += 10;
					if (linevec[i][0] > Device.MAX_SCREEN_WIDTH) {

						linevec[i][2] = 0;
					}

					g.drawImageEx(line, linevec[i][0], linevec[i][1], line
							.getWidth(), line.getHeight(), 0, 0, 0, 0,
							0xffffffff, 1.0f);
					break;

				case 2:

					linevec[i][0] -= 10;
					if (linevec[i][0] < -line.getWidth()) {

						linevec[i][2] = 0;
					}

					g.drawImageEx(line, linevec[i][0], linevec[i][1], line
							.getWidth(), line.getHeight(), 0, 0, 0, 2,
							0xffffffff, 1.0f);
					break;

				case 3:

					linevec[i][1] += 10;
					if (linevec[i][1] > Device.MAX_SCREEN_HEIGHT) {

						linevec[i][2] = 0;
					}

					g.drawImageEx(line, linevec[i][0], linevec[i][1], line
							.getWidth(), line.getHeight(), 0, 0, 0, 5,
							0xffffffff, 1.0f);
					break;

				case 4:

					linevec[i][1] -= 10;
					if (linevec[i][1] < -line.getHeight()) {

						linevec[i][2] = 0;
					}

					g.drawImageEx(line, linevec[i][0], linevec[i][1], line
							.getWidth(), line.getHeight(), 0, 0, 0, 6,
							0xffffffff, 1.0f);
					break;
				}
			}

			Table.getData(table_index, index, Index.TABLE_DADITU_COLUM_DAGUANTUPIANX);
			Table.getData(table_index, index, Index.TABLE_DADITU_COLUM_DAGUANTUPIANY);

			// 画地图与选择等级图片
			for (int i = 0; i < 5; i++) {

				// 如果未到达前面的关
				if (!SL.readBoolean("biglevel" + i, false)) {
					break;
				}

				int x = Table.getData(table_index, i, Index.TABLE_DADITU_COLUM_ZUOBIAOX);
				int y = Table.getData(table_index, i, Index.TABLE_DADITU_COLUM_ZUOBIAOY);

				if (index == i) {

					int overimgx = Table.getData(table_index, i, Index.TABLE_DADITU_COLUM_DIBANZUOBIAOX) + x;
					int overimgy = Table.getData(table_index, i, Index.TABLE_DADITU_COLUM_DIBANZUOBIAOY) + y;

					g.drawImage(overimg, overimgx, overimgy);

					// Six small levels per big stage are counted, keyed index*6+j then "star". For
					// index 1 and j 2 the key is "8star". Stars score 1→2, 2→6, 3→10, so the
					// maximum is 60.
					int score10 = 0;
					for (int j = 0; j < 6; j++) {
						int num = SL.readInt(index * 6 + j + "star", 0);

						switch (num) {
						case 1:
							score10 += 2;
							break;
						case 2:
							score10 += 6;
							break;
						case 3:
							score10 += 10;
							break;
						}
					}

					g.drawImage(name[i], overimgx + 18, overimgy + 4);

					// Rescales 0..60 to 0..100; three levels at 3 stars give 30*10/6 = 50.
					score10 = score10 * 10 / 6;
					overfont.drawString(g, score10 + "", overimgx + 102, overimgy
							+ 52, 3, 0, 1.0f, 0xffffffff, false, 0, 0);
					
					// The outer marker turns opposite to select1 below by using 360 - imgangle.
					g.drawImageEx(select, x - select.getWidth() / 2, y
							- select.getHeight() / 2, select.getWidth(), select
							.getHeight(), 0, 0, 360 - imgangle, 0, 0xffffffff,
							1.0f);
				}

				g.drawImage(biglevel[i], x, y, 3);

				if (index == i) {

					g.drawImageEx(select1, x - select1.getWidth() / 2, y
							- select1.getHeight() / 2, select1.getWidth(),
							select1.getHeight(), 0, 0, imgangle, 0, 0xffffffff,
							1.0f);

				}

			}

			// 画教学
			if (!SL.readBoolean("teach", false)) {
				teachspr.setAction(1);
				teachspr.setPosition(326, 46);
				teachspr.paint(g);

				g.drawImageEx(quan, 495 - quan.getWidth() / 2, 131
						- quan.getHeight() / 2, quan.getWidth(), quan
						.getHeight(), 0, 0, 0, 0, (quanalpha << 24)
						| 0x00ffffff, quanscale);
				g.drawImageEx(hand, 441, 121, hand.getWidth(), hand.getHeight(),
						0, 0, 0, 0, 0xffffffff, handscale);
			}
		}

	}

	/**
	 * Releases every image and font. pathimg may already be null after a zoom-out, hence the
	 * check.
	 */
	protected void free() {

		quan.dispose();
		quan = null;
		hand.dispose();
		hand = null;
		teachspr.free();
		teachspr = null;
		line.dispose();
		line = null;

		overfont.free();
		overfont = null;
		chinese.free();
		chinese = null;
		english.free();
		english = null;

		starback1.dispose();
		starback1 = null;
		starback2.dispose();
		starback2 = null;
		nameback.dispose();
		nameback = null;
		star.dispose();
		star = null;

		back.dispose();
		back = null;
		select.dispose();
		select = null;
		select1.dispose();
		select1 = null;

		overimg.dispose();
		overimg = null;
		overimg = null;
		overedimg.free();
		overedimg = null;
		rpoint.dispose();
		rpoint = null;
		ypoint.dispose();
		ypoint = null;
		ypoint1.dispose();
		ypoint1 = null;
		ypoint2.dispose();
		ypoint2 = null;
		bpoint.dispose();
		bpoint = null;

		if (pathimg != null) {
			pathimg.dispose();
			pathimg = null;
		}

		int i = 0;
		for (i = 0; i < biglevel.length; i++) {
			biglevel[i].dispose();
			biglevel[i] = null;
		}
		biglevel = null;

		for (i = 0; i < name.length; i++) {
			name[i].dispose();
			name[i] = null;
		}
		name = null;
	}

	/**
	 * A first tap on a level selects it, and a second tap on the same level confirms it. Taps are
	 * ignored in BIG while zooming in and in SMALL while zooming out.
	 */
	protected boolean touchDown(int x, int y, int id) {
		switch (state) {

		case BIG:

			if (max) {
			} else {
				// 选择大关卡
				for (int i = 0; i < 5; i++) {

					// 如果未到达前面的关
					if (!SL.readBoolean("biglevel" + i, false)) {
						break;
					}

					// Hit box is 64x64, centred on the big stage; only unlocked stages are tested,
					// stopping at the first locked one.
					int pointx = Table.getData(table_index, i, Index.TABLE_DADITU_COLUM_ZUOBIAOX) - 32;
					int pointy = Table.getData(table_index, i, Index.TABLE_DADITU_COLUM_ZUOBIAOY) - 32;

					if (SpriteX.intersectRect(pointx, pointy, 64, 64, x, y, 1,
							1)) {

						if (index == i) {
							confirm = true;
						} else {
							selectlevel = true;
							index = i;
							scale_x = Table.getData(table_index, i, Index.TABLE_DADITU_COLUM_ZUOBIAOX);
							scale_y = Table.getData(table_index, i, Index.TABLE_DADITU_COLUM_ZUOBIAOY);
						}
						break;
					}
				}
			}

			break;
		case SMALL:
			if (max) {
				// 选中
				int smallindex = Table.findData(Index.RES_XIAODITU_DIYIGUAN);
				for (int i = 0; i < levelindex.length; i++) {
					// Hit box is 90x90 around each level, shifted by the map offset so it follows
					// dragging.
					int pointx = Table.getData(smallindex, levelindex[i], Index.TABLE_XIAODITU_COLUM_ZUOBIAOX)
							- 45 + backx;
					int pointy = Table.getData(smallindex, levelindex[i], Index.TABLE_XIAODITU_COLUM_ZUOBIAOY)
							- 45 + backy;

					if (SL.readBoolean(
							"smalllevel"
									+ Table.getData(smallindex, levelindex[i],
											Index.TABLE_XIAODITU_COLUM_GUANKAID), false)) {

						if (SpriteX.intersectRect(pointx, pointy, 90, 90, x, y,
								1, 1)) {

							if (smallid == i) {
								confirm = true;// 选中第2次
							} else {
								selectlevel = true;// 第一次选中
								smallid = i;
								// Selecting a different level replays the name-panel slide.
								clipx = -nameback.getWidth();
							}
							// Returning here keeps a tap on a level from also starting a drag.
							return false;
						}
					}
				}

				// Only the first finger down starts a drag; other pointers are ignored until it
				// lifts.
				if (touchindex == -1) {
					touchindex = id;
					touchx = x;
					touchy = y;
				}

			}

			break;
		}

		return false;
	}

	protected boolean touchMove(int x, int y, int id) {

		// Only the pointer that started the drag moves the map. A move from x = 300 to 280 lowers
		// backx by 20 before clamping.
		if (touchindex == id) {

			// Dragging moves the map by the finger's change since the last event and uses the same
			// clamping as getAllSmallLevel(). It relies on pathimg, which is set while touchindex
			// is: both are dropped when the zoom-out ends.
			backx += (x - touchx);
			backy += (y - touchy);

			if (backx > 0)
				backx = 0;
			if (backx < Device.MAX_SCREEN_WIDTH - pathimg.getWidth())
				backx = Device.MAX_SCREEN_WIDTH - pathimg.getWidth();
			if (backy > 0)
				backy = 0;
			if (backy < Device.MAX_SCREEN_HEIGHT - pathimg.getHeight())
				backy = Device.MAX_SCREEN_HEIGHT - pathimg.getHeight();

			touchx = x;
			touchy = y;

		}

		return false;
	}

	/**
	 * Lifting any other pointer leaves the active drag in place.
	 */
	protected boolean touchUp(int x, int y, int id) {

		if (touchindex == id) {
			touchindex = -1;
		}

		return false;
	}

	/**
	 * Keys are not handled on this screen; both key callbacks return false.
	 */
	protected boolean keyDown(int keyCode) {
		return false;
	}

	protected boolean keyUp(int keyCode) {
		return false;
	}

}
