/*
 * Builds one enemy from a row of a packed-id data table (stats, sprites, sounds) and runs it frame
 * by frame. Callers construct it, then call update() and paint() each frame, and
 * addDamage()/addHit() when it is struck. update() moves x rightward through a state machine and
 * subtracts attack from GameScreen.carblood while the attack sprite reports collision boxes. The
 * two index families JIANGSHIWANG and ANYINGSILIEZHE get their own multi-stage machines; all other
 * enemies branch on type. After a lethal addDamage the enemy scrolls with the map until its death
 * cycle ends and canfree turns true; free() releases its sprites.
 */
package com.ly.a17.game;

import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.tool.sprite.SpriteX;
import com.nordelor.android.framework.view.Screen;
import com.ly.a17.MainActivity;
import com.ly.a17.config.Index;
import com.ly.a17.screen.GameScreen;
import com.ly.a17.tool.Table;

public class Enemy {
	
	/**
	 * Shared by every instance and resolved only by the first constructor, so later enemies read
	 * this table whatever their own top byte is.
	 */
	private static int table_index = -1;
	/**
	 * Full packed id, compared against Index.RES constants in update() and addDamage() to pick the
	 * special families.
	 */
	int index;

	
	/**
	 * Set only by addDamage() once hp reaches 0 or below; after that addDamage() ignores further
	 * hits.
	 */
	boolean dead;
	/**
	 * Becomes true in update() when the non-looping death action of spr ends.
	 */
	boolean canfree;

	/**
	 * Action of the hit-effect sprite; -1 means no effect, hit stays null and addHit() does
	 * nothing.
	 */
	private int hitid;
	
	private SpriteX hit;
	/**
	 * True while the hit effect plays; update() clears it once hit reports Endcycle.
	 */
	private boolean addhit;
	
	private int type;
	
	private int money;
	
	boolean isboss;
	/**
	 * 100 for bosses, 10 for ZHENGCHANG type, 20 for any other type.
	 */
	int grade;

	
	
	
	SpriteX spr;
	SpriteX deadspx;
	/**
	 * Second copy of spr, created only for the JIANGSHIWANG rows; it slides down from above the
	 * screen and fires bullets.
	 */
	SpriteX clong;
	Bullet bul;
	int clongy;
	/**
	 * Phase of the two special families: 0 initial, 1 transition animation, 2 second phase.
	 */
	int enemystage;
	/**
	 * Frames left of the red/white flash started by a non-lethal hit.
	 */
	int flickertime;
	int dead_action;
	
	/**
	 * Frame counter compared with attgap, or with 90 for clong's shot.
	 */
	int atttime;
	/**
	 * Countdown used in ENEMY_WAITATTACK, reloaded from the table each time that state is entered.
	 */
	int xulitime;
	/**
	 * Damage taken since the last ENEMY_READYATTACK; reaching shoushang makes the enemy back off
	 * instead of attacking.
	 */
	int shoushangnum;
	int shoushang;
	int maxhp;
	int hp;
	int speed;
	int attack;
	int attgap;
	int x, y;
	int attsound;
	int deadsound;
	int movesound;
    public final static int ENEMY_MOVE = 0;	
    public final static int ENEMY_ATTACK = 1;
    public final static int ENEMY_DEAD = 2;
    public final static int ENEMY_READYATTACK = 3;
    public final static int ENEMY_WAITATTACK = 4;
    public final static int ENEMY_BACKATTACK = 5;
    public final static int ENEMY_CHANGESTATE = 6;
    public final static int ENEMY_EXITFIGHT = 7;
	int state;
	int attackRange;
	int width;
	/**
	 * Each constructor copies this into unique_id and then increments it; unique_id is passed to
	 * Screen.playSound.
	 */
	private static int id;
	private int unique_id;
	
	/**
	 * The top byte of index picks the table and the low 24 bits pick the row. For example,
	 * 0x02000032 is table 0x02000000, row 0x32.
	 */
	public Enemy (int index) {
		
		if (table_index == -1)
			table_index = Table.findData(index >> 24 << 24);
		unique_id = id;
		id++;
		
		this.index = index;
		// The row is the low 24 bits of index, so every column read below uses index & 0x00ffffff.
		hitid = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_SHOUSHANGXIAOGUODONGZUOID);
		if (hitid != -1) {
			hit = new SpriteX("sprite/" + Integer.toHexString(Index.RES_GAMESPX_GUAIWUSHOUJIXIAOGUO) + ".sprite", "png/" + Integer.toHexString(Index.RES_GAMEIMG_GUAIWUSHOUJIXIAOGUO) + ".png");
			hit.setAction(hitid);
		}
		type = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_GUAIWULEIXING);
		hp = maxhp = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_SHENGMING);
		attgap = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_GONGJIJIANGE);
		attack = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_GONGJILI);
		speed = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_YIDONGSUDU);
		attackRange = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_GONGJIJULI);
		money = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_GUAIWUDIAOLUORONGYUSHU);
		isboss = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_SHIFOUSHIBOSS) == 1;
		xulitime = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_GONGJIXULIJIANGE);
		shoushang = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_SHOUSHANGTINGGONGZHI);
		// table name, row, column
		
		int spx_index = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_SUOYONGSPX);
		// spx_index is itself a packed table/row id; columns 1 and 0 of that row hold the hex
		// names of the sprite file and image file.
		int spxtable_index = Table.findData(spx_index >> 24 << 24);
		spr = new SpriteX(
				"sprite/" + Integer.toHexString(Table.getData(spxtable_index, spx_index & 0x00ffffff, 1)) + ".sprite", 
				"png/" + Integer.toHexString(Table.getData(spxtable_index, spx_index & 0x00ffffff, 0)) + ".png");
		
		int starty = GameScreen.starty;
		x = -100;
		// nextInt() % n lies in -(n-1)..n-1, so abs gives 0..n-1; with starty 100, y falls in
		// 100..429.
		y = Math.abs(Device.rand.nextInt()%(430-starty))+starty;
		if (type == Index.GUAIWULEIBIE_ZIBAO)
		{
			// Starts ten steps of its own speed further left, e.g. speed 4 gives x = -140.
			x-=speed*10;
		}
		if(isboss)
		{
			// Bosses start a full frame width plus 100 off the left edge, vertically centred in
			// the lane.
			x=-spr.getFrameWidth()-100;
			y=(430 - starty)/2 + starty - 50;
		}
		spr.setPosition(x, y);
		// width is measured on action 1's frame, then the idle action 0 is restored; ZHENGCHANG
		// melee enemies stop at 700 - width.
		spr.setAction(1);
		spr.setCycle(true);
		width = spr.getFrameWidth();
		spr.setAction(0);
		attsound = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_GONGJIYINXIAO);
		deadsound = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_SIWANGYINXIAO);
		movesound = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_YIDONGYINXIAO);
		
		spx_index = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_BAOZHASPX);
		// -1 means no death-effect sprite; deadspx stays null and paint()/update() skip it.
		if (spx_index != -1) {
			dead_action = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_BAOZHADONGZUOID);
			spxtable_index = Table.findData(spx_index >> 24 << 24);
			deadspx = new SpriteX(
					"sprite/" + Integer.toHexString(Table.getData(spxtable_index, spx_index & 0x00ffffff, 1)) + ".sprite", 
					"png/" + Integer.toHexString(Table.getData(spxtable_index, spx_index & 0x00ffffff, 0)) + ".png");
			deadspx.setAction(dead_action);
			deadspx.setCycle(false);
			deadspx.setDelay(90);
		}
		// Only attackRange 1 sets endx, to 100..653 (abs of nextInt % 554 is 0..553, plus 100).
		if (attackRange == 1) {
			// ranged enemies stop at a random x position
			endx = (Math.abs(MainActivity.rand.nextInt()%554)+100);
		}
		if(isboss)
		{
			grade=100;
		}else if(type==Index.GUAIWULEIBIE_ZHENGCHANG)
			grade=10;
		else
			grade=20;
		// Only these rows get clong, starting just above the top edge with action 12, and the
		// Bullet bul.
		if(index==Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG1||index==Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG2||index==Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG3)
		{
			clong=new SpriteX(spr);
			clong.setAction(12);
			clong.setPosition(x, -clong.getFrameHeight());
			bul=new Bullet(Index.RES_ZIDAN_JIANGSHIWANGDAODAN,0,0,900,250);
		}
		
	}
	/**
	 * x at which a non-melee ZHENGCHANG enemy stops to attack.
	 */
	private int endx;
	
	/**
	 * Returns the phase enemystage, not the movement state returned by getState().
	 */
	public int getEnemyState() {
		return enemystage;
	}
	
	public int getMaxHp () {
		return maxhp;
	}
	
	/**
	 * Scales hp to a bar width, e.g. hp 30 of maxhp 120 with imgwidth 80 gives 20.
	 */
	public int getHpLength (int imgwidth) {
		return hp * imgwidth / maxhp;
	}
	
	public int getGrade() {
		return grade;
	}
	
	public int getIndex () {
		return index;
	}
	
	public int getx() {
		return x;
	}
	
	public int gety() {
		return y;
	}
	
	public int getMoney() {
		return money;
	}
	
	/**
	 * clong follows x but keeps its own y; the death effect is drawn only while dead and not yet
	 * freeable; hit is drawn where addHit() put it.
	 */
	public void paint (Graphics g) {
		spr.setPosition(x, y);
		spr.paint(g);
		if(clong!=null)
		{
			clong.setX(x);
			clong.paint(g);
		}
		if (dead && deadspx != null && !canfree) {
			deadspx.setPosition(x, y);
			deadspx.paint(g);
		}
		if (addhit) {
			hit.paint(g);
		}
	}

	public int getState() {
		return state;
	}
	
	
	public void update () {
		if (addhit) {
			// Endcycle is checked before hit.update(), so the flag is cleared on the call after
			// the cycle end is reported.
			if (hit.Endcycle) {
				addhit = false;
			}
			hit.update();
		}
		
		switch(index)
		{
		case Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG1:
		case Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG2:
		case Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG3:
			// The break leaves the switch on index, so spr.update() below still advances the death
			// action until Endcycle sets canfree.
			if(dead)
			{
	    		x-=GameScreen.mapspeed;
	    		if(deadspx!=null)deadspx.update();
	    		if(spr.Endcycle){ canfree = true;}
	    		break;
			}
		    if(enemystage==0)
		    {
		    	// switch to the second stage once hp drops to half
		    	if(hp<=maxhp/2){enemystage=1;spr.setAction(2);spr.Cycle=false;spr.setDelay(90);state=ENEMY_CHANGESTATE;}
			     // While walking left of x 100, clong descends 10 per frame to y -15, then every
			     // 90 frames switches to action 13 and fires a Bullet from its first collision
			     // box; otherwise it retracts 30 per frame.
			     if(state==ENEMY_MOVE&&x<100)
			     {
			    	 if(clong.getY()<-15)
			    	 {
			    		 clong.setY(clong.getY()+10);
			    		 if(clong.getY()>-15)clong.setY(-15);
			    	 }else
			    	 {
			    		 atttime++;
			    	     if(atttime>=90){
			    		  if(clong.getAction()!=13){clong.setAction(13);}
			    		  clong.update();
			    		  if(clong.getCollidesCount()>0)
			    		  {
			    			  GameScreen.addBullet(new Bullet(Index.RES_ZIDAN_JIANGSHIWANGDAODAN,clong.getCollidesX(0),clong.getCollidesY(0),900,250));
								atttime=0;
								
								clong.setAction(12);
			    		  }
			            }
			    	 }
			     }
			     else
			     {
			    	  clong.setAction(12);
		    		  if(clong.getY()>-clong.getFrameHeight())
		    		  {
		    			 clong.setY(clong.getY()-30);
		    			 if(clong.getY()<-clong.getFrameHeight())
		    				 clong.setY(-clong.getFrameHeight());
		    		  }
			     }
				switch (state) {
				
				case ENEMY_MOVE:
					if (x < 400) {
						// x advances only on walk frames 8..18 and above 26; on other frames it
						// drifts back with the map, e.g. frame 5 changes x by -mapspeed.
						if((spr.getFrame()>=8&&spr.getFrame()<19)||spr.getFrame()>26)
						{
							 x += speed;
						}else{
							x-=GameScreen.mapspeed;
						}
					} else {
						
						spr.setAction(1);
						spr.setCycle(false);
						state = ENEMY_READYATTACK;
						atttime = 0;
					}
					// Frames 0 and 19 are footfalls: getFirstFrame() limits the shake and step
					// sound to once per frame.
					if((spr.getFrame() == 0||spr.getFrame() == 19)&&spr.getFirstFrame())
					{
						MainActivity.act.getCurrentScreen().setShoke(5);
						Screen.playSound("ogg/" + Integer.toHexString(Index.RES_SOUND_BOSSBUXING) + ".ogg", false, 0);
					}
					
					break;
				case ENEMY_ATTACK:
					x -= GameScreen.mapspeed;
					MainActivity.act.getCurrentScreen().setShoke(15);
					// Damage is applied on every update in which the attack frame has a collision
					// box, not once per attack.
					if (spr.getCollidesCount() > 0) {
						Screen.playSound("ogg/" + Integer.toHexString(attsound) + ".ogg", false, unique_id);
						GameScreen.carblood -= attack;
					}
					if (spr.Endcycle && hp > 0) {
						spr.setAction(0);
						state = ENEMY_MOVE;
					}
					break;
				case ENEMY_READYATTACK:
					x -= GameScreen.mapspeed;
					if (spr.Endcycle) {
						spr.setAction(4);
						spr.setCycle(true);
						// Reloaded because the previous ENEMY_WAITATTACK counted xulitime down.
						xulitime = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_GONGJIXULIJIANGE);
						shoushangnum = 0;
						state = ENEMY_WAITATTACK;
					}
					break;
				case ENEMY_WAITATTACK:
					x -= GameScreen.mapspeed;
					xulitime--;
					
					// Stage 0 checks accumulated damage only after the countdown ends; enough
					// damage plays action 2 and returns to ENEMY_MOVE without attacking.
					if (xulitime <= 0) {
						if(shoushangnum >= shoushang) {
							spr.setAction(2);
							spr.setCycle(false);
							state = ENEMY_BACKATTACK;
						} else {
							spr.setAction(3);
							state = ENEMY_ATTACK;
						}
					}
					break;
				case ENEMY_BACKATTACK:
					x -= GameScreen.mapspeed;
					if (spr.Endcycle) {
						spr.setAction(0);
						spr.setCycle(true);
						state = ENEMY_MOVE;
					}
					break;
				}
			}else
			if(enemystage==2)
			{
	    		clong.setAction(12);
	    		  if(clong.getY()>-clong.getFrameHeight())
	    		  {
	    			 clong.setY(clong.getY()-10);
	    			 if(clong.getY()<-clong.getFrameHeight())
	    				 clong.setY(-clong.getFrameHeight());
	    		  }
				switch (state) {
					case ENEMY_MOVE:
						if (x < 150) {
							x += speed;
						} else {
							atttime++;
							if (atttime >= attgap) {
								spr.setAction(7);
								spr.setCycle(false);
								state = ENEMY_READYATTACK;
								atttime = 0;
							}
						}
						break;
					case ENEMY_ATTACK:
						if (spr.getCollidesCount() > 0) {
							Screen.playSound("ogg/" + Integer.toHexString(attsound) + ".ogg", false, unique_id);
							GameScreen.carblood -= attack;
						}
						if (spr.Endcycle && hp > 0) {
							spr.setAction(6);
							state = ENEMY_MOVE;
						}
						break;
					case ENEMY_READYATTACK:
						if(spr.Endcycle)
						{
							spr.setAction(10);
							spr.setCycle(true);
							xulitime = Table.getData(table_index, index & 0x00ffffff, Index.TABLE_GUAIWUSHUXINGBIAO_COLUM_GONGJIXULIJIANGE);
							shoushangnum = 0;
							state = ENEMY_WAITATTACK;
						}
						break;
					case ENEMY_WAITATTACK: 
						
						xulitime--; 
						
						// Unlike stage 0, stage 2 checks damage every frame, so enough hits
						// interrupt the charge early.
						if(shoushangnum >= shoushang) {
							
							spr.setAction(8);
							spr.setCycle(false);
							state = ENEMY_BACKATTACK; 
						} else if (xulitime <= 0) {
							spr.setAction(9);
							state = ENEMY_ATTACK;
						}
						break;
					case ENEMY_BACKATTACK:
						if(spr.Endcycle)
						{
							spr.setAction(6);
							spr.setCycle(true);
							state = ENEMY_MOVE;
						}
						break;
				}
			}else
			if(enemystage==1)
			{
				x -= GameScreen.mapspeed;
				
				// Scrolls left until the sprite's right edge offset reaches the left edge, then
				// starts stage 2 walking with action 6.
				if(x<=-(spr.getFrameRightPos()-spr.getX())){
					spr.setDelay(32);
					spr.Cycle =true;
					spr.setAction(6);
					state = ENEMY_MOVE;
					enemystage=2;
				}
	    		clong.setAction(12);
	    		  if(clong.getY()>-clong.getFrameHeight())
	    		  {
	    			 clong.setY(clong.getY()-10);
	    			 if(clong.getY()<-clong.getFrameHeight())
	    				 clong.setY(-clong.getFrameHeight());
	    		  }
			}
			break;
		case Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE1:
		case Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE2:
		case Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE3:
			if(dead)
			{
	    		x-=GameScreen.mapspeed;
	    		if(deadspx!=null)deadspx.update();
	    		if(spr.Endcycle){ canfree = true;}
	    		break;
			}
		     if(enemystage==0)
		     {
		    	 // switch to the second stage once hp drops to a tenth
				if(hp<=maxhp/10){enemystage=1;spr.setAction(3);spr.Cycle=false;spr.setDelay(90);state=ENEMY_CHANGESTATE;}
		    	 switch (state) {
		    	 case ENEMY_MOVE:
						if (x < 200) {
							x += speed;
						} else {
							atttime++;
							if (atttime >= attgap) {
								spr.setAction(1);
								spr.setCycle(false);
								state = ENEMY_ATTACK;
								atttime = 0;
							}
						}
						break;
					case ENEMY_ATTACK:
						if (spr.getCollidesCount() > 0) {
							Screen.playSound("ogg/" + Integer.toHexString(attsound) + ".ogg", false, unique_id);
							GameScreen.carblood -= attack;
						}
						
						if (spr.Endcycle && hp > 0) {
							spr.setAction(0);
							state = ENEMY_MOVE;
							spr.setCycle(true);
						}
						break;
					}
		     }else
		     if(enemystage==1)
		     {
		    	 // The transition action plays while scrolling; when it ends the sprite is hidden
		    	 // and stage 2 starts waiting.
		    	 x -= GameScreen.mapspeed;
		    	 if(spr.Endcycle)
		    	 {
		    		 spr.setCycle(true);
		    		 spr.setVisible(false);
		    		 spr.setDelay(134);
		    		 spr.setAction(0);
		    		 spr.Endcycle=false;
		    		 state=ENEMY_WAITATTACK;
		    		 enemystage=2;
		    	 }
		     }
		     else
		     if(enemystage==2)
		     {
		     	// The hidden sprite waits attgap frames, reappears at x 100 with action 2, deals
		     	// attack once when that action ends, then hides again.
		     	switch (state) {
		     	case ENEMY_ATTACK:
		    		 if(spr.Endcycle)
		    		 {
		    			 GameScreen.carblood -= attack;
		    			 spr.Endcycle = false;
		    			 spr.setFrame(0);
		    			 state=ENEMY_WAITATTACK;
		    			 spr.setVisible(false);
		    		 }
		    		 break;
		    	 case ENEMY_WAITATTACK:
		    		 // Kept on frame 0 while hidden so the attack action later starts from its
		    		 // beginning.
		    		 spr.setFrame(0);
		    		 atttime++;
		    		 if (atttime >= attgap) {
							
		    			 spr.setAction(2);
		    			 spr.setFrame(0);
		    			 spr.setCycle(false);
		    			 spr.setVisible(true);
		    			 spr.Endcycle = false;
		    			 state = ENEMY_ATTACK;
		    			 atttime = 0;
		    			 x=100;
		    			 spr.Endcycle=false;
		    		 }
		    		 break;
		    	 }
		     }
			 break;
		 default:
		     switch (type) {
		     
		        case Index.GUAIWULEIBIE_ZHENGCHANG:
		            if (dead) {
		            	x-=GameScreen.mapspeed;
		            	if(deadspx!=null)deadspx.update();
		            	if(spr.Endcycle){ canfree = true;}
		            	break;
		            }
		            switch (state) {
		            case ENEMY_MOVE:
		                // Melee enemies stop with their right edge at 700, e.g. width 80 stops at
		                // x 620.
		                if (attackRange == 0) {
		                	if (x < 700 - width) {
		                		x += speed;
		                	} else {
		                		atttime++;
		                		if (atttime >= attgap) {
		                			spr.setAction(1);
		                			state = ENEMY_ATTACK;
		                			atttime = 0;
		                		}
		                	}
		                } else {
		                	if (x < endx) {
		                		x += speed;
		                	} else {
		                		atttime++;
		                		if (atttime >= attgap) {
		                			spr.setAction(1);
		                			state = ENEMY_ATTACK;
		                			atttime = 0;
		                		}
		                	}
		                }
		                break;
		            case ENEMY_ATTACK:
		                if (spr.getCollidesCount() > 0) {
		                	Screen.playSound("ogg/" + Integer.toHexString(attsound) + ".ogg", false, unique_id);
		                	GameScreen.carblood -= attack;
		                }
		                if (spr.Endcycle && hp > 0) {
		                	spr.setAction(0);
		                	state = ENEMY_MOVE;
		                }
		                break;
		            }
		            break;
		        case Index.GUAIWULEIBIE_ZIBAO:
		            if (dead) {
		            	x-=GameScreen.mapspeed;
		            	if(deadspx!=null)deadspx.update();
		            	if(spr.Endcycle){ canfree = true;}
		            	break;
		            }
		            switch (state) {
		            case ENEMY_MOVE:
		                // On reaching x 700 it kills itself through addDamage(maxhp), which runs
		                // the blast check there.
		                if (x < 700) {
		                	x += speed;
		                } else {
		                	addDamage(maxhp);
		                }
		                break;
		            }
		            break;
		        }
		     break;
		}

		// Runs after every branch, including the dead ones, so death actions advance and can
		// report Endcycle.
		spr.update();
		// Starting from 5 the colours run white, red, white, red, white, so the flash always ends
		// on white.
		if (flickertime > 0) {
			flickertime--;
			if (flickertime % 2 == 0)
				spr.setcolor(0xffffffff);
			else
				spr.setcolor(0xffff0000);
		}
	}
	
	public boolean isDead () {
		return dead;
	}
	
	public boolean isBoss () {
		return isboss;
	}
	
	public boolean canfree () {
		return canfree;
	}
	
	/**
	 * Lethal damage stops any flash and starts a non-looping death action: 2, or 11 and 3 for the
	 * special families, at delay 90.
	 */
	public void addDamage (int damage) {
		if (dead == false) {
			hp -= damage;
			shoushangnum += damage;
			if (hp <= 0) {
				flickertime = 0;
				spr.setcolor(0xffffffff);
				dead = true;
				spr.setCycle(false);
				spr.setAction(2);
				if(index==Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG1||index==Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG2||index==Index.RES_GUAIWUSHUXINGBIAO_JIANGSHIWANG3)
				{
					spr.setAction(11);
				}
				if(index==Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE1||index==Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE2||index==Index.RES_GUAIWUSHUXINGBIAO_ANYINGSILIEZHE3)
				{
					spr.setAction(3);
				}
				spr.setDelay(90);
				Screen.playSound("ogg/" + Integer.toHexString(deadsound) + ".ogg", false, unique_id);
				// Self-destructing enemies briefly take frame 1 of action 1 to test their frame
				// rectangle against GameScreen.spr; on overlap carblood loses attack.
				if (type == Index.GUAIWULEIBIE_ZIBAO) {
					spr.setAction(1);
					spr.setFrame(1);
					if (SpriteX.intersectRect(
							GameScreen.spr.getFrameLeftPos(), GameScreen.spr.getFrameTopPos(), GameScreen.spr.getFrameWidth(), GameScreen.spr.getFrameHeight(),
							spr.getFrameLeftPos(), spr.getFrameTopPos(), spr.getFrameWidth(), spr.getFrameHeight())) {
						GameScreen.carblood -= attack;
					}
					spr.setFrame(0);
				}
			} else {
				flickertime = 5;
			}
		}
	}
	
	/**
	 * Restarts the hit effect at the given point; a no-op when hitid is -1.
	 */
	public void addHit (int x, int y) { 
		if (hitid != -1) {
			hit.setAction(hitid);
			hit.setPosition(x, y);
			addhit = true;
		}
	}
	
	
	public int getType() {
		return type;
	}
	
	public int getAttack() {
		return attack;
	}
	
	public SpriteX getSpx() {
		return spr;
	}
	
	/**
	 * hit and bul are nulled after freeing so a second call skips them.
	 */
	public void free() {
		spr.free();
		if (hit != null) {
			hit.free();
			hit = null;
		}
		if (deadspx != null) {
			deadspx.free();
		}
		if(bul!=null)
		{
			bul.free();
			bul=null;
		}
		
	}
	
	public void playMoveSound () {
		// -1 in the table means the enemy has no move sound.
		if (movesound != -1) {
			Screen.playSound("ogg/" + Integer.toHexString(movesound) + ".ogg", false, unique_id);
		}
	}
	
}
