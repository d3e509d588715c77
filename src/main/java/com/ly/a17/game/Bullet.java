package com.ly.a17.game;

import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.tool.sprite.SpriteX;
import com.ly.a17.config.Index;
import com.ly.a17.screen.GameScreen;
import com.ly.a17.tool.Table;

/**
 * The boss's missile, built from a row of the missile table (TABLE_ZIDAN). It flies at speed px
 * per update toward the target, can be shot down, and hurts the car once if it arrives. Either
 * way it then plays its explosion and is freeable when that ends.
 */
public class Bullet implements Index {
	SpriteX spr, boom, mark;
	int hp, attack, speed, boomaction, tx, ty;
	float x, y, dx, dy;
	boolean homing, dead;

	public Bullet(int index, int x, int y, int targetX, int targetY) {
		// The high byte selects the table and the low 24 bits the row, e.g. 0x05000003 is row 3 of
		// table 0x05000000.
		int t = Table.findData(index >> 24 << 24), row = index & 0xffffff;
		hp = Table.getData(t, row, TABLE_ZIDAN_COLUM_SHENGMING);
		attack = Table.getData(t, row, TABLE_ZIDAN_COLUM_GONGJILI);
		homing = Table.getData(t, row, TABLE_ZIDAN_COLUM_SHIFOUSHIGENZONGZIDAN) == 1;
		speed = Table.getData(t, row, TABLE_ZIDAN_COLUM_FEIXINGSUDU);
		boomaction = Table.getData(t, row, TABLE_ZIDAN_COLUM_BAOZHADONGZUO);
		if (Table.getData(t, row, TABLE_ZIDAN_COLUM_SHIFOUYOUMIAOZHUNTUBIAO) == 1) {
			mark = new SpriteX("sprite/" + Integer.toHexString(RES_GAMESPX_MIAOZHUNXING) + ".sprite", "png/" + Integer.toHexString(RES_GAMEIMG_MIAOZHUNXING) + ".png");
			mark.setCycle(true);
			mark.setPosition(targetX, targetY);
		}
		// boom is loaded here so that explode and update can use it without null checks.
		boom = load(Table.getData(t, row, TABLE_ZIDAN_COLUM_BAOZHASPX));
		spr = load(Table.getData(t, row, TABLE_ZIDAN_COLUM_SUOYONGSPX));
		spr.setCycle(true);
		spr.setPosition(x, y);
		this.x = x;
		this.y = y;
		tx = targetX;
		ty = targetY;
		// The unit heading is set once; only homing missiles recompute it each update.
		head();
	}

	/**
	 * Link value v: table v>>24<<24, row v&0xffffff, col 0 png id, col 1 sprite id.
	 */
	private static SpriteX load(int v) {
		int t = Table.findData(v >> 24 << 24);
		return new SpriteX("sprite/" + Integer.toHexString(Table.getData(t, v & 0xffffff, 1)) + ".sprite", "png/" + Integer.toHexString(Table.getData(t, v & 0xffffff, 0)) + ".png");
	}

	private void head() {
		float d = (float) Math.sqrt((tx - x) * (tx - x) + (ty - y) * (ty - y));
		// When the start is the target, the heading is 0 and the first update arrives at once,
		// since 0 <= speed.
		dx = d > 0 ? (tx - x) / d : 0;
		dy = d > 0 ? (ty - y) / d : 0;
	}

	private void explode() {
		dead = true;
		boom.setAction(boomaction);
		boom.setCycle(false);
		boom.setPosition((int) x, (int) y);
	}

	/**
	 * Arrives when the distance left along its heading is within one step.
	 */
	public void update() {
		if (dead) {
			boom.update();
			return;
		}
		if (homing) {
			head();
		}
		// Projects the remaining offset onto the heading, so a missile that would overshoot
		// arrives too, e.g. 15 px left at speed 20.
		if ((tx - x) * dx + (ty - y) * dy <= speed) {
			x = tx;
			y = ty;
			// Damage is applied once, because explode sets dead and later updates only run the
			// explosion.
			GameScreen.carblood -= attack;
			explode();
			return;
		}
		x += dx * speed;
		y += dy * speed;
		// The aim mark stays at the target; only the missile sprite moves.
		spr.setPosition((int) x, (int) y);
		spr.update();
		if (mark != null) {
			mark.update();
		}
	}

	public void paint(Graphics g) {
		if (dead) {
			boom.paint(g);
			return;
		}
		if (mark != null) {
			mark.paint(g);
		}
		spr.paint(g);
	}

	/**
	 * Hits after death are ignored; an hp of exactly 0 also explodes.
	 */
	public void addDamage(int damage) {
		if (!dead) {
			hp -= damage;
			if (hp <= 0) {
				explode();
			}
		}
	}

	/**
	 * setAction in explode clears Endcycle, so this waits for the non-cycling explosion to pass
	 * its last frame.
	 */
	public boolean canFree() {
		return dead && boom.Endcycle;
	}

	public SpriteX getSpr() {
		return spr;
	}

	/**
	 * Each of these sprites holds its own reference to its sprite file, so each is freed.
	 */
	public void free() {
		spr.free();
		boom.free();
		if (mark != null) {
			mark.free();
		}
	}
}
