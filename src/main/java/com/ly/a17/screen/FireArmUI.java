/*
 * A weapon-selection screen: ten weapon cards scroll sideways, and buttons buy, equip, refill or
 * repair against values kept through SL keys such as "money", "blood" and "firearm"+i. Touch drags
 * and the arrow buttons change index, the selected card. Each frame, update slides the scroll
 * offset rectx toward that card and moves the buy/equip buttons with it. paint draws the cards and
 * the selected weapon's stats, and updraw lays tutorial overlays on top. The flags "teach",
 * "repairfirst" and "teach1" choose which tutorial runs and which buttons stay enabled, and free
 * releases every image and font loaded in the constructor.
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

public class FireArmUI extends Screen {
	/**
	 * Step of the first tutorial: 0 points at the buy-bullet button, 1 points at start; the
	 * buy-bullet handler sets it to 1.
	 */
	int teachstate;
	/**
	 * Direction of the hint hand's pulse: true grows handscale toward 1.2, false shrinks it toward
	 * 0.8.
	 */
	boolean big = true;
	float handscale = 0.8f;
	int quanalpha = 255;
	float quanscale = 1.0f;

	private Image[] icon;
	private Image[] firename;
	private Image uped;
	private Image unlimitedImg;
	private Image line;
	private Image lock ; 
	private Image background;
	private Image rect;
	private ImgFont moneyfont;
	private ImgFont numfont;
	private ImgFont blood;
	private ImgFont moneyfont1;
	/**
	 * Position of the selected card, 0 to 9; it also picks MainActivity.arm, icon and firename
	 * entries and the "firearm"+index key.
	 */
	private int index = 0;
	private boolean add;
	/**
	 * False while a finger is down on a drag; update snaps rectx to the selected card only while
	 * this is true.
	 */
	private boolean touchup = true;
	private int alpha = 255;
	/**
	 * Horizontal scroll offset of the carousel; card a is drawn at a*245+321+rectx, so the offset
	 * -index*245 puts the selected card at x=321.
	 */
	private int rectx;
	/**
	 * Last x seen during a drag, so each move adds only the change since the previous event.
	 */
	private int touchx;
	Image hand;
	Image quan;
	SpriteX teachspr;
	public FireArmUI() {
		// Music is started before any other resource is loaded.
		playMusic("ogg/" + Integer.toHexString(Index.RES_MUSIC_MENU) + ".ogg", true);
		
		// A stored blood of 200 or less is raised to exactly 200 each time this screen opens; for
		// example 50 becomes 200.
		if(SL.readInt("blood", 0)<=200){
			SL.writeInt("blood", 200);
		}
		
		touchup = true;
		index = SL.readInt("current",0);
		// Start already scrolled to the saved card, so update has nothing to animate on the first
		// frame; for example a saved index of 3 gives rectx -735.
		rectx = -index*245;
		
		icon = new Image[10];
		firename = new Image[10];
		// The icon and name arrays have ten slots, and paint reads all ten, so the carousel
		// expects ten weapons.
		for(int a=0;a<MainActivity.arm.length;a++){
			icon[a] = Image.createImage("png/" + Integer.toHexString(MainActivity.arm[a].getIcon()) + ".png");
			firename[a] = Image.createImage("png/" + Integer.toHexString(MainActivity.arm[a].getNameImg()) + ".png");
		}
		
		final ImageButton start = new ImageButton("png/" + Integer.toHexString(Index.RES_FIREARMUI_KAISHIYOUXI1) + ".png", "png/" + Integer.toHexString(Index.RES_FIREARMUI_KAISHIYOUXI2) + ".png");
		start.setPosition(Device.MAX_SCREEN_WIDTH-start.getWidth(), Device.MAX_SCREEN_HEIGHT-start.getHeight());
		start.setName("start");
		start.addOnTouchUPListener(new OnTouchUPListener() {
			
			@Override
			public void doTouchThreadAction() {
				
			}
			
			@Override
			public void doAction() {
				// Whichever branch runs, blood is copied to "curblood" and GameScreen opens on the
				// "levelinfo" level, defaulting to the first level.
				if(MainActivity.moble){
					MainActivity.act.changeScreen(new ReleaseListener() {
						
						@Override
						public void changeScreen() {
							SL.writeInt("curblood", SL.readInt("blood", 0));
							MainActivity.act.setScreen(new GameScreen(SL.readInt("levelinfo", Index.RES_GUANKAXINXI_DIYIGUAN)));
						}
					});
				}
				else{
					MainActivity.act.changeScreen(new ReleaseListener() {
						
						@Override
						public void changeScreen() {
							SL.writeInt("curblood", SL.readInt("blood", 0));
							MainActivity.act.setScreen(new GameScreen(SL.readInt("levelinfo", Index.RES_GUANKAXINXI_DIYIGUAN)));
						}
					});
				}
			}
		});
		addContent(start);
		
		final ImageButton repair = new ImageButton("png/" + Integer.toHexString(Index.RES_FIREARMUI_XIULIZHANCHEANNIU2) + ".png", "png/" + Integer.toHexString(Index.RES_FIREARMUI_XIULIZHANCHEANNIU1) + ".png");
		repair.setPosition(662,307);
		repair.setName("repair");
		repair.addOnTouchUPListener(new OnTouchUPListener() {
			
			@Override
			public void doTouchThreadAction() {
				
			}
			
			@Override
			public void doAction() {
				// A repair costs 200 and adds 300 blood, capped at maxblood; for example blood 100
				// with max 350 becomes 350. Nothing is charged when blood is already full.
				int blood = SL.readInt("blood", 0);
				int maxblood = SL.readInt("maxblood", 0);
				if(blood<maxblood){
					if(SL.readInt("money", 0)>=200){
						blood+=300;
						if(blood>maxblood){
							blood = maxblood;
						}
						SL.writeInt("blood", blood);
						SL.writeInt("money", SL.readInt("money", 0)-200);
					}else{
						MainActivity.showToastMessage("Honor Not Enough.");
					}
				}
				// The first press ends the repair tutorial and re-enables every button, whether or
				// not a repair went through.
				if(!SL.readBoolean("repairfirst",false)){
					SL.writeBoolean("repairfirst", true);
					setAllContentEnable(true);
				}
			}
		});
		addContent(repair);
		
		ImageButton back = new ImageButton("png/" + Integer.toHexString(Index.RES_FIREARMUI_FANHUIANNIU1) + ".png", "png/" + Integer.toHexString(Index.RES_FIREARMUI_FANHUIANNIU2) + ".png");
		back.setPosition(0, 0);
		back.addOnTouchUPListener(new OnTouchUPListener() {
			
			@Override
			public void doTouchThreadAction() {
				
			}
			
			@Override
			public void doAction() {
				MainActivity.act.changeScreen(new ReleaseListener() {
					
					@Override
					public void changeScreen() {
						MainActivity.act.setScreen(new BigmapScreen(SL.readInt("curbigid", -1), SL.readInt("cursmallid", -1)));
					}
				});
			}
		});
		addContent(back);
		
		ImageButton shop = new ImageButton(new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_SHANGDIANANNIU) + ".sprite", "png/" + Integer.toHexString(Index.RES_FIREARMUI_SHANGDIANANNIU) + ".png"));
		shop.addOnTouchUPListener(new OnTouchUPListener() {
			
			@Override
			public void doTouchThreadAction() {
				
			}
			
			@Override
			public void doAction() {
				showDialog(new ShopScreen());
			}
		});
		shop.setPosition(Device.MAX_SCREEN_WIDTH, 0);
		addContent(shop);
		
		final ImageButton buybullet = new ImageButton("png/" + Integer.toHexString(Index.RES_FIREARMUI_GOUMAIZIDANANNIU) + ".png");
		buybullet.setEnableImage("png/" + Integer.toHexString(Index.RES_FIREARMUI_GOUMAIZIDANANNIU2) + ".png");
		buybullet.setPosition(207, 353);
		buybullet.setSound("ogg/" + Integer.toHexString(Index.RES_SOUND_GOUMAIZIDAN) + ".ogg");
		buybullet.setName("buybullet");
		buybullet.addOnTouchUPListener(new OnTouchUPListener() {
			
			@Override
			public void doTouchThreadAction() {
				
			}
			
			@Override
			public void doAction() {
				// The check and the purchase both go to the viewed card at index.
				if(!SL.readBoolean("unlimited" + MainActivity.arm[index].getIndex(), false)){
					// A refill costs 150 and adds 150 bullets. It is skipped when this weapon's
					// "unlimited" flag is set, and that flag is keyed by getIndex(), not by card
					// position.
					if(SL.readInt("money", 0)>=150){
						MainActivity.arm[index].addButtle(150);
						SL.writeInt("money", SL.readInt("money", 0)- 150);
					}else{
						MainActivity.showToastMessage("Honor Not Enough.");
					}
				}
				// In the bullet tutorial, after the first press only start stays usable, and
				// teachstate 1 moves the overlay to the start button.
				if(!SL.readBoolean("teach",false)){
					ImageButton startgame = getContent("start");
					startgame.setEnlable(true);
					final ImageButton buybullettemp = getContent("buybullet");
					buybullettemp.setEnlable(false);
					teachstate = 1;
				}
			}
		});
		addContent(buybullet);
		
		if(MainActivity.haveunlimited){
			ImageButton unlimited = new ImageButton("png/" + Integer.toHexString(Index.RES_FIREARMUI_WUXIANZIDANANNIU) + ".png");
			unlimited.setEnableImage("png/" + Integer.toHexString(Index.RES_FIREARMUI_WUXIANZIDANANNIU2) + ".png");
			unlimited.setPosition(207, 395);
			unlimited.setSound("ogg/" + Integer.toHexString(Index.RES_SOUND_GOUMAIZIDAN) + ".ogg");
			unlimited.setName("unlimited");
			unlimited.addOnTouchUPListener(new OnTouchUPListener() {
				
				@Override
				public void doTouchThreadAction() {
					
				}
				
				@Override
				public void doAction() {
					// Records the card's position under "fireindex" only when the weapon does not
					// yet have unlimited ammo.
					if(!SL.readBoolean("unlimited" + MainActivity.arm[index].getIndex(), false)){
						SL.writeInt("fireindex", index);
					}
				}
			});
			addContent(unlimited);
		}
		
		// The strengthen button exists only after its tutorial is done or on the level where that
		// tutorial runs: level 3 when moble is set, otherwise level 2. getContent("strengthen")
		// elsewhere relies on this.
		if(SL.readBoolean("teach1", false) || (MainActivity.moble && SL.readInt("levelid", 0)==3) || (!MainActivity.moble && SL.readInt("levelid", 0)==2)){
			ImageButton strengthen = new ImageButton("png/" + Integer.toHexString(Index.RES_FIREARMUI_QIANGHUAZHANCHE1) + ".png","png/" + Integer.toHexString(Index.RES_FIREARMUI_QIANGHUAZHANCHE2) + ".png");
			strengthen.setPosition(456, 368);
			strengthen.addOnTouchUPListener(new OnTouchUPListener() {
				
				@Override
				public void doTouchThreadAction() {
					
				}
				
				@Override
				public void doAction() {
					// Below level 2 it only shows prompt 7.
					if(SL.readInt("level", 0)<2){
						showDialog(new PromptScreen(7));
					}
				}
			});
			strengthen.setName("strengthen");
			addContent(strengthen);
		}
		
		ImageButton uparm = new ImageButton("png/" + Integer.toHexString(Index.RES_FIREARMUI_ZHUANGBEIANNIU) + ".png");
		uparm.setPosition(447,176);
		uparm.setName("uparm");
		uparm.setSound("ogg/" + Integer.toHexString(Index.RES_SOUND_HUANQIANG) + ".ogg");
		uparm.addOnTouchUPListener(new OnTouchUPListener() {
			
			@Override
			public void doTouchThreadAction() {
				// Equipping happens in doTouchThreadAction, while doAction is empty; it sets the
				// active weapon and saves the position as "current", which paint uses for the
				// equipped badge.
				MainActivity.firearm = MainActivity.arm[index];
				SL.writeInt("current", index);
			}
			
			@Override
			public void doAction() {
				
			}
		});
		addContent(uparm);
		
		ImageButton buy = new ImageButton("png/" + Integer.toHexString(Index.RES_FIREARMUI_GOUMAIANNIU) + ".png");
		buy.setPosition(447, 176);
		buy.setName("buy");
		buy.setSound("ogg/" + Integer.toHexString(Index.RES_SOUND_GOUMAIQIANGZHI) + ".ogg");
		buy.addOnTouchUPListener(new OnTouchUPListener() {
			
			@Override
			public void doTouchThreadAction() {
				
			}
			
			@Override
			public void doAction() {
				// Charges the unlock price, marks the position as owned and gives the starting
				// bullets. update hides this button once "firearm"+index is set, so an owned
				// weapon is not bought twice.
				if(SL.readInt("money", 0)>=MainActivity.arm[index].getUnlockmoeney()){
					SL.writeInt("money", SL.readInt("money", 0) - MainActivity.arm[index].getUnlockmoeney());
					SL.writeBoolean("firearm"+index, true);
					MainActivity.arm[index].firstGiveBullet();
				}else{
					MainActivity.showToastMessage("Honor Not Enough.");
				}
			}
		});
		addContent(buy);
		
		ImageButton leftarray = new ImageButton("png/" + Integer.toHexString(Index.RES_FIREARMUI_JIANTOU1) + ".png");
		leftarray.setPosition(50,111);
		leftarray.addOnTouchUPListener(new OnTouchUPListener() {
			
			@Override
			public void doTouchThreadAction() {
				
			}
			
			@Override
			public void doAction() {
				// Only index changes here; update then slides rectx 25 pixels a frame to the new
				// card.
				if(index>0){
					index--;
				}
			}
		});
		addContent(leftarray);
		
		ImageButton rightarray = new ImageButton("png/" + Integer.toHexString(Index.RES_FIREARMUI_JIANTOU1) + ".png");
		rightarray.setTrans(2);
		rightarray.setPosition(777,111);
		rightarray.addOnTouchUPListener(new OnTouchUPListener() {
			
			@Override
			public void doTouchThreadAction() {
				
			}
			
			@Override
			public void doAction() {
				// Nine is the last of the ten card positions.
				if(index<9){
					index++;
				}
			}
		});
		addContent(rightarray);
		
		uped = Image.createImage("png/" + Integer.toHexString(Index.RES_FIREARMUI_YIZHUANGBEI) + ".png");
		unlimitedImg = Image.createImage("png/" + Integer.toHexString(Index.RES_FIREARMUI_WUQIONGHAO) + ".png");
		line = Image.createImage("png/" + Integer.toHexString(Index.RES_FIREARMUI_CHANGTIAO) + ".png");
		lock = Image.createImage("png/" + Integer.toHexString(Index.RES_FIREARMUI_SUO) + ".png");
		background = Image.createImage("png/" + Integer.toHexString(Index.RES_FIREARMUI_WUQIJIEMIAN) + ".png");
		rect = Image.createImage("png/" + Integer.toHexString(Index.RES_FIREARMUI_WUQIKUANG1) + ".png");
		moneyfont = new ImgFont("0123456789",16,16,Index.RES_FIREARMUI_SHUZI1);
		numfont = new ImgFont("0123456789%",16,15,Index.RES_FIREARMUI_SHUZI2);
		blood = new ImgFont("0123456789/",16,15,Index.RES_MAPUI_SHUZI3);
		moneyfont1 = new ImgFont("0123456789",14,13,Index.RES_FIREARMUI_XIULISHUZI);
		
		// tutorial: only the highlighted button stays usable
		if(!SL.readBoolean("teach",false) || !SL.readBoolean("repairfirst",false)){
			// Everything is disabled, then only the button for the pending step is re-enabled. The
			// hint images load only when a tutorial runs, which is why free checks them for null.
			setAllContentEnable(false);
			if(!SL.readBoolean("teach",false)){
				buybullet.setEnlable(true);
			}
			if(!SL.readBoolean("repairfirst",false)){
				repair.setEnlable(true);
			}
			hand = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOSHOU) + ".png");
			quan = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOGUANGQUAN) + ".png");
			teachspr = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_YINDAOWENZI) + ".sprite", "png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOWENZI) + ".png");
		}
		// Strengthen tutorial: the player is granted 1600 money each time the screen opens with
		// the tutorial still pending, and only strengthen stays enabled.
		if(!SL.readBoolean("teach1", false) && ((MainActivity.moble && SL.readInt("levelid", 0)==3) || (!MainActivity.moble && SL.readInt("levelid", 0)==2))){
			setAllContentEnable(false);
			SL.writeInt("money", SL.readInt("money", 0)+1600);
			getContent("strengthen").setEnlable(true);
			hand = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOSHOU) + ".png");
			quan = Image.createImage("png/" + Integer.toHexString(Index.RES_GAMEIMG_YINDAOGUANGQUAN) + ".png");
		}
	}

	@Override
	protected void update() {
		// Recomputed every frame from the same flags the constructor and updraw test, so a flag
		// written by a handler takes effect on the next frame.
		boolean tutorial = !SL.readBoolean("teach", false) || !SL.readBoolean("repairfirst",false) || 
			(!SL.readBoolean("teach1", false) && ((MainActivity.moble && SL.readInt("levelid", 0)==3) || (!MainActivity.moble && SL.readInt("levelid", 0)==2)));
		if(tutorial){
			// Steps of 0.05 take eight frames each way between 0.8 and 1.2.
			if(big){
				handscale += 0.05f;
				if(handscale>=1.2f){
					big = false;
					handscale = 1.2f;
				}
			}
			else{
				handscale -= 0.05f;
				if(handscale<=0.8f){
					big = true;
					handscale = 0.8f;
				}
			}
			// The ring fades by 15 a frame while growing by 0.5. From 255 it reaches 0 after 17
			// frames at scale 9.5, then restarts at 255 and 1.0.
			if(quanalpha>0){
				quanalpha-=15;
				quanscale+= 0.5f;
			}
			else{
				quanalpha = 255;
				quanscale = 1.0f;
			}
		}
		
		// Moves 25 pixels a frame toward -index*245 and clamps on overshoot; for example going
		// from card 0 to card 2 (0 to -490) takes 20 frames, the last one clamped.
		if(touchup){
			if(rectx<-index*245){
				rectx+=25;
				if(rectx>-index*245){
					rectx = -index*245;
				}
			}else if(rectx>-index*245){
				rectx-=25;
				if(rectx<-index*245){
					rectx = -index*245;
				}
			}
		}
		
		final ImageButton uparm = getContent("uparm");
		final ImageButton buy = getContent("buy");
		
		// At any time exactly one of buy or equip is shown for an unowned card; for an owned card,
		// equip is hidden when it is already the active weapon.
		if(uparm!=null){
			if(!SL.readBoolean("firearm"+index,false)){
				uparm.setVisible(false);
				buy.setVisible(true);
			}
			else{
				if(MainActivity.firearm.getIndex()==MainActivity.arm[index].getIndex()){
					uparm.setVisible(false);
				}
				else{
					uparm.setVisible(true);
				}
				buy.setVisible(false);
			}
			// The buttons follow the selected card's x plus 127; once settled that is 321+127 =
			// 448.
			int x = index*245+321 + rectx+127;
			int y = 176;
			uparm.setPosition(x,y);
			buy.setPosition(x,y);
		}
		
		if(MainActivity.haveunlimited){
			ImageButton unlimited = getContent("unlimited");
			ImageButton buybullet = getContent("buybullet");
			// A weapon with unlimited ammo disables both ammo buttons. Otherwise they are
			// re-enabled only outside any tutorial, so that the tutorial's own enable pattern is
			// kept.
			if(SL.readBoolean("unlimited" + MainActivity.arm[index].getIndex(), false)){
				unlimited.setEnlable(false);
				buybullet.setEnlable(false);
			}else if(!tutorial){
				// Re-enabled only once no tutorial holds the buttons to its own.
				unlimited.setEnlable(true);
				buybullet.setEnlable(true);
			}
		}
	}

	@Override
	protected void paint(Graphics g) {
		g.drawImage(background,0,0);
		// Cards are drawn only inside this window, so cards scrolled outside it are cut off.
		g.setClip(85,63,697,158);
		for(int a=0;a<10;a++){
			// Cards are 245 pixels apart, and rectx shifts them all together.
			int x = a*245+321+rectx;
			if(a==index){
				g.drawImage(rect, x, 64);
				g.drawImage(icon[a], x+(rect.getWidth()-icon[a].getWidth())/2, 64+(rect.getHeight()-icon[a].getHeight())/2);
				// The equipped badge uses the saved "current" position and is drawn only on the
				// selected card.
				if(SL.readInt("current",0)==a){
					g.drawImage(uped, x+(rect.getWidth()-uped.getWidth())/2, 142);
				}
				numfont.drawString(g, ""+MainActivity.arm[a].getUnlockmoeney(), x+43,186,0,0,1.0f,-1,false,0,0);
				if(!SL.readBoolean("firearm"+a,false)){
					g.drawImage(lock, x+(rect.getWidth()-lock.getWidth())/2, 64+(rect.getHeight()-lock.getHeight())/2);
				}
			}
			else{
				// Unselected cards are drawn with tint 0xffafafaf at scale 0.78; the price text
				// uses the same scale around the card centre.
				g.drawImageEx(rect, x, 64, rect.getWidth(), rect.getHeight(), 0, 0, 0, 0, 0xffafafaf, 0.78f);
				g.drawImageEx(icon[a], x+(rect.getWidth()-icon[a].getWidth())/2, 64+(rect.getHeight()-icon[a].getHeight())/2, icon[a].getWidth(), icon[a].getHeight(), 0, 0, 0, 0, 0xffafafaf, 0.78f);
				if(!SL.readBoolean("firearm"+a,false)){
					g.drawImageEx(lock, x+(rect.getWidth()-lock.getWidth())/2, 64+(rect.getHeight()-lock.getHeight())/2, lock.getWidth(), lock.getHeight(), 0, 0, 0, 0, 0xffafafaf, 0.78f);
				}
				numfont.drawString(g, ""+MainActivity.arm[a].getUnlockmoeney(), x+43,186,0,0,0.78f,-1,true,x+rect.getWidth()/2,64+rect.getHeight()/2);
			}
		}
		g.resetClip();
		g.drawImage(firename[index],34,240,32);
		// The bar shrinks as attack speed grows: its width is (10-speed)/8 of the image, so speed
		// 2 fills it and speed 6 fills half.
		g.drawImage(line, 99, 258,(8-(MainActivity.arm[index].getAttackSpeed()-2))*line.getWidth()/8, line.getHeight(),0,0);
		// Attack fills the bar at 3500; for example 1750 gives half width.
		g.drawImage(line, 99, 292, MainActivity.arm[index].getAttack()*line.getWidth()/3500, line.getHeight(),0,0);
		// Crit is a percentage, so 100 fills the bar.
		g.drawImage(line, 99, 329, MainActivity.arm[index].getCritNum()*line.getWidth()/100, line.getHeight(),0,0);

		
		// The shown attack-speed figure is the raw value times 33.
		numfont.drawString(g, ""+MainActivity.arm[index].getAttackSpeed()*33,374,253,17,0,1.0f,-1,false,0,0);
		numfont.drawString(g, ""+MainActivity.arm[index].getAttack(),374,284,17,0,1.0f,-1,false,0,0);
		numfont.drawString(g, ""+MainActivity.arm[index].getCritNum()+"%",374,320,17,0,1.0f,-1,false,0,0);
		
		if(SL.readBoolean("unlimited" + MainActivity.arm[index].getIndex(), false)){
			g.drawImage(unlimitedImg, 145,392,3);
		}else{
			// The bullet figure is maxBullet plus nowBullet; the infinity image replaces it for
			// weapons with unlimited ammo.
			numfont.drawString(g, ""+(MainActivity.arm[index].getMaxBullet()+MainActivity.arm[index].getNowBullet()),145,392,3,0,1.0f,-1,false,0,0);
		}
		
		moneyfont.drawString(g, ""+SL.readInt("money", 0), 399, 26, 0, 0, 1.0f, -1, false, 0, 0);
		blood.drawString(g,SL.readInt("blood", 0)+"/"+SL.readInt("maxblood", 0), 526, 346, 0, 0, 1.0f, -1, false,0, 0);
		// Refill price label, matching the 150 charged by the buy-bullet handler.
		moneyfont1.drawString(g, "150", 356,378,32,0,1.0f,-1,false,0,0);
	}

	@Override
	protected void updraw(Graphics g) {
		// Repair price label, matching the 200 charged by the repair handler. It is drawn again
		// inside the repair tutorial so it shows above the dark layer.
		moneyfont1.drawString(g, "200", 737,332,0,0,1.0f,-1,false,0,0);
		// Same level test as the constructor: dims the whole screen, then repaints the strengthen
		// button over the dark layer with the ring and hand at its spot.
		if(!SL.readBoolean("teach1", false) && ((MainActivity.moble && SL.readInt("levelid", 0)==3) || (!MainActivity.moble && SL.readInt("levelid", 0)==2))){
			g.setColor(0xaf000000);
			g.fillRect(0,0,Device.MAX_SCREEN_WIDTH,Device.MAX_SCREEN_HEIGHT);
			final ImageButton strengthen = getContent("strengthen");
			strengthen.paint(g);
			// The alpha is packed into the top byte of the white tint, so the ring fades as
			// quanalpha falls.
			g.drawImageEx(quan,510 - quan.getWidth()/2,390-quan.getHeight()/2,quan.getWidth(),quan.getHeight(),0,0,0,0,0xffffff|(quanalpha<<24),quanscale);
			g.drawImageEx(hand,456 ,380,hand.getWidth(),hand.getHeight(),0,0,0,0,0xffffffff,handscale);
		}
		// The bullet tutorial runs before the repair tutorial; the repair overlay shows only once
		// "teach" is set.
		if(!SL.readBoolean("teach", false)){
			g.setColor(0xaf000000);
			g.fillRect(0,0,Device.MAX_SCREEN_WIDTH,Device.MAX_SCREEN_HEIGHT);
			// teachstate picks the highlighted button and the hint sprite action: 2 for
			// buy-bullet, 3 for start.
			if(teachstate==0){
				ImageButton buybullet = getContent("buybullet");
				buybullet.paint(g);
				teachspr.setAction(2);
				teachspr.setPosition(123, 289);
				teachspr.paint(g);
				g.drawImageEx(quan,254 - quan.getWidth()/2,374-quan.getHeight()/2,quan.getWidth(),quan.getHeight(),0,0,0,0,0xffffff|(quanalpha<<24),quanscale);
				g.drawImageEx(hand, 200, 364, hand.getWidth(), hand.getHeight(), 0, 0, 0, 0, 0xffffffff,handscale);
			}else if(teachstate==1){
				ImageButton start = getContent("start");
				start.paint(g);
				teachspr.setAction(3);
				teachspr.setPosition(435, 353);
				teachspr.paint(g);
				g.drawImageEx(quan,730 - quan.getWidth()/2,437-quan.getHeight()/2,quan.getWidth(),quan.getHeight(),0,0,0,0,0xffffff|(quanalpha<<24),quanscale);
				g.drawImageEx(hand, 676, 427, hand.getWidth(), hand.getHeight(), 0, 0, 0, 0, 0xffffffff,handscale);
			}
		}else if(!SL.readBoolean("repairfirst",false)){
			g.setColor(0xaf000000);
			g.fillRect(0,0,Device.MAX_SCREEN_WIDTH,Device.MAX_SCREEN_HEIGHT);
			ImageButton repair = getContent("repair");
			repair.paint(g);
			// The repair price is drawn again after the dark fill so it stays readable.
			moneyfont1.drawString(g, "200", 737,332,0,0,1.0f,-1,false,0,0);
			teachspr.setAction(7);
			teachspr.setPosition(552, 260);
			teachspr.paint(g);
			g.drawImageEx(quan,735 - quan.getWidth()/2,340-quan.getHeight()/2,quan.getWidth(),quan.getHeight(),0,0,0,0,0xffffff|(quanalpha<<24),quanscale);
			g.drawImageEx(hand, 681, 330, hand.getWidth(), hand.getHeight(), 0, 0, 0, 0, 0xffffffff,handscale);
		}
	}

	@Override
	protected void free() {
		// The hint images and sprite exist only if a tutorial ran in the constructor, so they are
		// checked for null; everything else was always loaded.
		if(hand!=null){
			hand.dispose();
			hand = null;
		}
		if(quan!=null){
			quan.dispose();
			quan = null;
		}
		if(teachspr!=null){
			teachspr.free();
			teachspr = null;
		}
		moneyfont1.free();
		moneyfont1 = null;
		rect.dispose();
		rect = null;
		numfont.free();
		numfont = null;
		moneyfont.free();
		moneyfont = null;
		blood.free();
		blood = null;
		background.dispose();
		background = null;
		lock.dispose();
		lock = null;
		line.dispose();
		line = null;
		unlimitedImg.dispose();
		unlimitedImg = null;
		uped.dispose();
		uped = null;
		for(int a=0;a<icon.length;a++){
			icon[a].dispose();
			icon[a] = null;
		}
		icon = null;
		for(int a=0;a<firename.length;a++){
			firename[a].dispose();
			firename[a] = null;
		}
		firename = null;
	}

	@Override
	protected boolean touchDown(int x, int y, int id) {
		// Dragging is allowed only after both the bullet and repair tutorials are done. The
		// strengthen tutorial does not block it.
		if(SL.readBoolean("teach", false) && SL.readBoolean("repairfirst",false)){
			touchup = false;
			touchx = x;
		}
		return false;
	}

	@Override
	protected boolean touchMove(int x, int y, int id) {
		if(SL.readBoolean("teach", false) && SL.readBoolean("repairfirst",false) && !touchup){
			// Adds only the change since the last move event, then clamps.
			rectx+=(x-touchx);
			touchx = x;
			// -2205 is -9*245, the offset that centres the last card. The next lines pick the
			// card: for example rectx -100 gives 222/245 = 0, and -123 gives 245/245 = 1, so the
			// choice flips about half a card past each one.
			if(rectx<=-2205){
				rectx = -2205;
			}
			if(rectx>=0){
				rectx = 0;
			}
			
			// pick the card nearest to the current scroll offset
			index = Math.abs(rectx-122)/245;
		}
		// Returns false in every case.
		return false;
	}

	@Override
	protected boolean touchUp(int x, int y, int id) {
		if(SL.readBoolean("teach", false) && SL.readBoolean("repairfirst",false)){
			// Lifting the finger lets update snap rectx to the card chosen during the drag.
			touchup = true;
		}
		return false;
	}

	@Override
	protected boolean keyDown(int keyCode) {
		// No keys are handled on this screen.
		return false;
	}

	@Override
	protected boolean keyUp(int keyCode) {
		return false;
	}

}
