/*
 * Models one gun during play. Its stats come from one row of a data table, and the rounds in its
 * magazine live in this object. Its reserve ammo and unlimited-ammo flag are stored through SL
 * under keys built from the gun index. Each frame, update runs the reload animation when the
 * magazine is empty or a change is requested. paint draws the reload bar, crosshair, gun and
 * bullet shells, and calls fire while firing is allowed. A shot sets a random hit point near the
 * crosshair, which attackRange and haveDamage expose. createImage must run before setPosition or
 * paint, since both read the gun image.
 */
package com.ly.a17.game;

import android.graphics.Rect;

import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.tool.sprite.SpriteX;
import com.nordelor.android.framework.view.Screen;
import com.ly.a17.config.Index;
import com.ly.a17.tool.SL;
import com.ly.a17.tool.Table;

import java.util.Vector;

public class Firearms {
	/**
	 * Shared by every gun: resolved once from the first gun built, so all guns must come from the
	 * same table.
	 */
	private static int tableIndex = -1;	
	int attack_time;
	int attack;
	int maxattack;
	int crit;//暴击概率（百分比）
	public boolean change;
	int magazine_size;//弹匣大小
	int range_r;//爆炸范围
	int speed;//（发射间隔）
	int shoke;//随机震动距离
	int shoke_r;//扩散范围
	int bulletnum;//弹夹内子弹数
	boolean isfire;
	boolean lock;
	int unlockmoeney;//解锁价格
	int firesound;
	int changesound;
	
	/**
	 * 开火动画X偏移
	 */
	int firex;

	/**
	 * 开火动画Y偏移
	 */
	int firey;

	/**
	 * 子弹X偏移
	 */
	int bulletx;

	/**
	 * 子弹Y偏移
	 */
	int bullety;

	/**
	 * 开火动画
	 */
	SpriteX fire;

	/**
	 * 是否造成伤害*/
	boolean havadamage;
	
	//当前枪位置
	int x, y;

	/**
	 * 枪axy
	 */
	int armx,army;
	Image img;//枪图
   
	int angle = 0;
	int py;
	public static final int CHANGE_SPEED = 30;

	/**
	 * 子弹
	 */
	SpriteX bullet;

	/**
	 * 子弹表
	 */
	Vector<SpriteX> bullet_vec = new Vector<SpriteX>();

	/**
	 * 枪图缩放
	 */
	float scale;

	/**
	 * 枪表下标
	 */
	int index;
	int icon;

	/**
	 * 攻击伤害点
	 */
	int attack_x, attack_y;
	
	int changespeed;
	int time;
	boolean over;
	int changetime;
	
	Image zhunxing;
	Image back;
	Image light;
	Image bulletimg;

	/**
	 * 枪指针
	 * 
	 * @param index 枪下表
	 */
	public Firearms(int index) {
		// The top byte of index picks the table and the low 24 bits pick the row, e.g. 0x05000003
		// looks up table 0x05000000, row 3.
		this.index = index;
		if (tableIndex == -1) {
			tableIndex = Table.findData(index >> 24 << 24);
		}
		
		zhunxing = Image.createImage("png/"+Integer.toHexString(Index.RES_GAMEIMG_ZHUNXING)+".png");
		back = Image.createImage("png/"+Integer.toHexString(Index.RES_GAMEIMG_HUANZIDANDANKUANG)+".png");
		light = Image.createImage("png/"+Integer.toHexString(Index.RES_GAMEIMG_HUANZIDANGUANG)+".png");
		bulletimg = Image.createImage("png/"+Integer.toHexString(Index.RES_GAMEIMG_ZIDANTIAO)+".png");
		
		speed = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_SHESU);
		shoke_r = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_DOUDONGBANJING);
		attack = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_GONGJILI);
		maxattack = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_GONGJISHANGXIAN);
		crit = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_BAOJILV);
		magazine_size = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_DANJIARONGLIANG);
		range_r = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_GONGJIBANJING);
		// A gun starts unlocked only when the table column holds exactly 1.
		lock = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_MORENSHIFOUJIESUO) != 1;
		unlockmoeney = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_JIESUOHUAFEI);
		
		imgindex = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_SUOYONGTUPIAN);
		
		int spx_index = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_HUOHUA);
		// Sprite ids use the same top-byte table encoding; in that table, column 1 names the
		// sprite file and column 0 its png.
		int spxtable_index = Table.findData(spx_index >> 24 << 24);
		fire = new SpriteX(
				"sprite/"
						+ Integer.toHexString(Table.getData(spxtable_index, spx_index
								& 0xffffff, 1)) + ".sprite",
				"png/"
						+ Integer.toHexString(Table.getData(spxtable_index, spx_index
								& 0xffffff, 0)) + ".png");
		firex = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_HUOHUAZUOBIAOX);
		firey = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_HUOHUAZUOBIAOY);

		icon = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_ICON);
		
		
		spx_index = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_ZIDANKE);
		spxtable_index = Table.findData(spx_index >> 24 << 24);
		bullet = new SpriteX(
					"sprite/"
							+ Integer.toHexString(Table.getData(spxtable_index,
									spx_index & 0xffffff, 1)) + ".sprite",
					"png/"
							+ Integer.toHexString(Table.getData(spxtable_index,
									spx_index & 0xffffff, 0)) + ".png");
		bulletx = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_ZIDANKEZUOBIAOX);
		bullety = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_ZIDANKEZUOBIAOY);
		// Shells must not loop, so each copy reaches Endcycle and paint then drops it from
		// bullet_vec.
		bullet.setDelay(0);
		bullet.setCycle(false);

		scale = 1f;
		// The spread read from the table above is replaced by a fixed 20.
		shoke_r = 20;
		py=0;
		this.firesound = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_KAIQIANGYINXIAO);
		this.changesound = Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_SHANGTANGYINXIAO);
		// Starting with a full cooldown lets the first fire call shoot at once.
		attack_time = speed;
	}

	/**
	 * Kept so createImage and freeImage can load and drop the picture more than once.
	 */
	private int imgindex;
	/**
	 * 创建枪图
	 */
	public void createImage() {
		img = Image.createImage("png/"
				+ Integer.toHexString(imgindex) + ".png");
	}

	public void freeImage() {
		if (img != null) {
			img.dispose();
			img = null;
		}
	}
	
	/**
	 * 获得名图
	 */
	public int getNameImg(){
		return Table.getData(tableIndex, index & 0xffffff, Index.TABLE_QIANGXIE_COLUM_QIANGMINGTUPIAN);
	}

	public int getIndex() {
		return index;
	}

	/**
	 * 获得图标
	 * 
	 * @return
	 */
	public int getIcon() {
		return icon;
	}

	/**
	 * Reload only runs when rounds remain in reserve (or ammo is unlimited) and either the
	 * magazine is empty or change is set; otherwise time is reset to zero for the bar.
	 */
	public void update() {
		if((SL.readInt("bullet" + index, 0) <= 0 && !SL.readBoolean("unlimited" + index, false)) || (bulletnum!=0 && !change)){
			time = 0;
			return;
		}
		// Ticks of the reload: 6 to lower the gun (py 0 to 300 in steps of 50), 30 waiting, and 6
		// to raise it, so the bar is full at tick 42.
		time ++;
		if(!over){
			if(py<300){
				angle-=10;
				py+=50;
				if(py>=300){
					Screen.playSound("ogg/"+Integer.toHexString(changesound)+".ogg", false, index);
				}
			}else{
				changetime++;
				if(changetime>=CHANGE_SPEED){
					changetime=0;
					over = true;
				}
			}
		}else{
			if(py>0){
				angle += 10;
				py-=50;
			}else{
				angle = 0;
				py=0;
				// Magazine is refilled only after the gun is back in place, then the cooldown is
				// set so the next shot is immediate.
				upBullet();
				over = false;
				attack_time=speed;
				change = false;
			}
		}
	}

	/**
	 * 绘制
	 * 
	 * @param g
	 */
	public void paint(Graphics g) {
		// The cooldown advances here while not firing; while firing it advances inside fire, so it
		// moves once per frame either way.
		if (!isfire) {
			attack_time++;
		}
		if (showFire()) {
			
			// havadamage still holds the result of the previous frame's fire call, so the muzzle
			// flash follows a real shot.
			if(havadamage){
				fire.setPosition(armx + firex, army + firey);
	
				fire.update();
				fire.paint(g);
			}
			fire();
		} else {
			havadamage = false;
			scale = 1f;
			shoke = 0;
		}
		// Same condition as the reload in update; bar width is time*177/42, e.g. tick 21 gives 88
		// px, and the clip reveals the bullet strip to that width.
		if((SL.readInt("bullet" + index, 0) > 0 || SL.readBoolean("unlimited" + index, false)) && (bulletnum==0 || change)){
			// 427,240 is the centre of the 854x480 screen.
			int backx = 427 - back.getWidth()/2;
			int backy = 240 - back.getHeight()/2;
			g.drawImage(back, backx, backy);
			g.drawImage(light, backx + 70 + (time * (177)/42) - light.getWidth() , backy + 32);
			g.setClip(backx + 70, backy + 32, time * (177)/42 , 31);
			g.drawImage(bulletimg, backx + 76, backy + 36);
			g.resetClip();
		}
		g.drawImage(zhunxing, x - zhunxing.getWidth() / 2, y - zhunxing.getHeight()/2);
		g.setColor(0xff00ffd8);
		g.setLineWidth(3);
		// Four crosshair ticks start 10 px from the centre and run 22 px; shoke pushes them
		// outward after a shot.
		g.drawLine(x, y-10-shoke, x, y-10-22-shoke);
		g.drawLine(x-10-shoke, y, x-10-22-shoke, y);
		g.drawLine(x, y+10+shoke, x, y+10+22+shoke);
		g.drawLine(x+10+shoke, y, x+10+22+shoke, y);
		
		/**绘制枪械
		 * 
		 */
		g.drawImageEx(img, armx, army + py, img.getWidth(), img.getHeight(), 0, 0, angle, 0, -1, scale, angle != 0, armx+img.getWidth(), army+img.getHeight());
		/**
		 * 绘制子弹
		 */
		int temp = 0;
		// temp counts removed shells so that i - temp stays on the element that slid into the
		// removed slot.
		for (int i = 0; i - temp < bullet_vec.size(); i++) {
			SpriteX b = bullet_vec.elementAt(i - temp);
			if (b.Endcycle) {
				bullet_vec.removeElementAt(i - temp);
				temp++;
			} else {
				b.update();
				b.paint(g);
			}
		}
	}

	//重置枪位置
	public void reset() {
		// Clears the lowering, tilt and recoil scale left by reload or firing.
		py=0;
		angle=0;
		scale = 1f;
	}

	/**
	 * Overwrites the reserve with five magazines, e.g. 150 for a 30-round gun.
	 */
	public void firstGiveBullet() {
		setButtle(magazine_size * 5);
	}

	/**
	 * 获得解锁所需金钱
	 * 
	 * @return
	 */
	public int getUnlockmoeney() {
		return unlockmoeney;
	}

	public void setFire(boolean is) {
		isfire = is;
		if (!isfire) {
			scale = 1f;
			shoke = 0;
		}
	}

	/**
	 * 获得攻击速度
	 * 
	 * @return
	 */
	public int getAttackSpeed() {
		return speed;
	}

	/**
	 * 是否暴击
	 * 
	 * @return
	 */
	public boolean getCrit() {
		// nextInt()%100 lies in -99..99, and abs gives 0..99, so the chance is crit percent, e.g.
		// crit 15 succeeds for 0..14.
		return Math.abs(Device.rand.nextInt() % 100) < crit;
	}

	/**
	 * 获得爆击概率
	 * 
	 * @return
	 */
	public int getCritNum() {
		return crit;
	}

	/**
	 * 获得攻击力
	 * 
	 * @return
	 */
	public int getAttack() {
		return attack;
	}

	/**
	 * 获得伤害加成后的攻击力
	 * 
	 * @return
	 */
	public int getDamage() {
		// Result ranges over attack..maxattack inclusive, e.g. 10 and 15 give a modulus of 6 and
		// results 10 to 15.
		return attack
				+ Math.abs(Device.rand.nextInt() % (maxattack - attack + 1));
	}

	/**
	 * Firing needs rounds in the magazine, the fire input held and no reload in progress.
	 */
	private boolean showFire() {
		return bulletnum > 0 && isfire && !change;
	}

	public boolean haveDamage() {
		return havadamage;
	}

	/**
	 * 获得攻击范围
	 * 
	 * @return
	 */
	public Rect attackRange() {
		// A hit area exists only in the frame that shot; a radius of 0 or 1 means a single point,
		// otherwise a square 2*range_r wide.
		if (!havadamage) {
			return null;
		}
		if(range_r<=1){
			return new Rect(attack_x, attack_y, attack_x + 1, attack_y + 1);
		}else{
			return new Rect(attack_x - range_r, attack_y - range_r, attack_x
					+ range_r, attack_y + range_r);
		}
	}

	/**
	 * 当前枪中子弹
	 * 
	 * @return
	 */
	public int getNowBullet() {
		return bulletnum;
	}

	/**
	 * 总子弹数
	 * 
	 * @return
	 */
	public int getMaxBullet() {
		return SL.readInt("bullet" + index, 0);
	}

	/**
	 * 开火
	 * 
	 * @return
	 */
	public boolean fire() {
		// Always returns true. When the cooldown has reached speed, it uses one round, spawns a
		// shell copy at the gun and places the hit point.
		if (attack_time >= speed) {
			attack_time = 0;
			bulletnum--;
			SpriteX spr = new SpriteX(
					bullet);
			spr.setPosition(bulletx + armx, bullety + army);
			bullet_vec.addElement(spr);
			havadamage = true;
			// Each axis moves by nextInt()%shoke_r, so with 20 the hit lands up to 19 px either
			// side of the crosshair.
			attack_x = x + Device.rand.nextInt() % shoke_r;
			attack_y = y + Device.rand.nextInt() % shoke_r;
			Screen.playSound("ogg/"+Integer.toHexString(firesound)+".ogg", false, index);
			// Recoil lasts one frame: the next call without a shot, or a paint without firing,
			// restores scale, spread and py.
			scale = 1.1f;
			shoke = shoke_r;
			py=10;
		} else {
			havadamage = false;
			attack_time++;
			scale = 1f;
			shoke = 0;
			py=0;
		}
		return true;
	}

	/**
	 * 添加子弹
	 * 
	 * @param num 子弹数
	 */
	public void setButtle(int num) {
		// Replaces the reserve count rather than adding to it; addButtle adds.
		SL.writeInt("bullet" + index, num);
	}

	/**
	 * True whenever the magazine is not full, even by one round.
	 */
	public boolean needChange() {
		return bulletnum < magazine_size;
	}

	/**
	 * Moves into the magazine only the missing rounds, e.g. magazine 30, 5 loaded and 10 in
	 * reserve gives 15 loaded and reserve 0. Unlimited fills it without touching the reserve.
	 */
	public void upBullet() {
		int dvalue = magazine_size - bulletnum;
		if(SL.readBoolean("unlimited"+index, false)){
			bulletnum = magazine_size;
		}else if (SL.readInt("bullet" + index, 0) >= dvalue) {
			bulletnum = magazine_size;
			SL.writeInt("bullet" + index, SL.readInt("bullet" + index, 0) - dvalue);
		} else {
			bulletnum = bulletnum + SL.readInt("bullet" + index, 0);
			SL.writeInt("bullet" + index, 0);
		}
	}

	public boolean addButtle(int num) {
		SL.writeInt("bullet" + index, SL.readInt("bullet" + index, 0) + num);
		return true;
	}

	/**
	 * The crosshair is at x,y; the gun sits at the screen bottom and sinks up to 50 px as y goes
	 * down, e.g. y=240 adds 25.
	 */
	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
		armx = x;
		army = 480 - img.getHeight() + (int) (y / 480f * 50f);
	}
}
