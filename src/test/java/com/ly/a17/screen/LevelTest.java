package com.ly.a17.screen;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ly.a17.GameTestBase;
import com.ly.a17.MainActivity;
import com.ly.a17.game.Bullet;
import com.ly.a17.game.Enemy;
import com.ly.a17.game.Firearms;
import com.ly.a17.host.ShadowNativeRenderer;
import com.ly.a17.tool.SL;
import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.media.MediaTest;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.release.ReleaseListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Vector;

import static org.junit.Assert.*;

public class LevelTest extends GameTestBase
{
	private GameScreen gs;

	private void open(int id, boolean teach)
	{
		device.frames(1);
		SL.writeBoolean("teach", teach);
		SL.writeInt("levelid", id);
		// Mirrors what the map writes: six stages per big level, so id 7 gives big level 1, stage
		// 1. Star thresholds are s × (100 + 10 × id); for level 1, star3 is 330.
		SL.writeInt("levelinfo", 0xc000000 + id);
		SL.writeInt("curbigid", id / 6);
		SL.writeInt("cursmallid", id % 6);
		SL.writeInt("smallmax", 6);
		for(int s = 1; s <= 3; s++)
			SL.writeInt("star" + s, s * (100 + 10 * id));
		MainActivity.act.changeScreen(new ReleaseListener()
		{
			public void changeScreen()
			{
				// curblood is copied from blood just before the level is built, as the armory's
				// start button does.
				SL.writeInt("curblood", SL.readInt("blood", 0));
				MainActivity.act.setScreen(new GameScreen(SL.readInt("levelinfo", 0)));
			}
		});
		gs = (GameScreen) runUntil(GameScreen.class, 20);
		device.frames(10);
	}

	/**
	 * Returns the first live enemy at or past x, or one that is attacking, checking for up to max
	 * frames. With max = 0 it checks once without running a frame, and it returns null if none
	 * qualify.
	 */
	private Enemy enemyPast(int x, int max)
	{
		for(int i = 0; i <= max; i++, device.frames(1))
			for(Enemy e : gs.enemy)
				if(!e.isDead() && (e.getx() >= x || e.getState() == Enemy.ENEMY_ATTACK))
					return e;
		return null;
	}

	private int centreY(Enemy e)
	{
		return e.getSpx().getFrameTopPos() + e.getSpx().getFrameHeight() / 2;
	}

	private void aim(int x, int y)
	{
		// The aim moves twice the finger's travel, so the drag from the centre covers half the
		// distance. For example, a target 100 pixels right of gs.x needs a 50-pixel drag. Odd
		// distances lose a pixel.
		int mx = 427 + (x - gs.x) / 2, my = 240 + (y - gs.y) / 2;
		device.touch(MotionEvent.ACTION_DOWN, 427, 240);
		device.touch(MotionEvent.ACTION_MOVE, mx, my);
		device.touch(MotionEvent.ACTION_UP, mx, my);
	}

	private void shoot(Enemy e)
	{
		int x = e.getx();
		device.frames(1);
		// 3 × new - 2 × old = new + 2 × (new - old) leads the target by two frames of its
		// movement.
		aim(3 * e.getx() - 2 * x, centreY(e));
		// Fire is held for one frame; the 8 frames after it let the shot land.
		device.touch(MotionEvent.ACTION_DOWN, 774, 408);
		device.frames(1);
		device.touch(MotionEvent.ACTION_UP, 774, 408);
		device.frames(8);
	}

	private Screen shootAllUntil(Class<?> c, int max)
	{
		for(int i = 0; i < max && !c.isInstance(screen()); i++)
		{
			// Checks the current frame only, so each pass either shoots or runs exactly one frame.
			Enemy e = enemyPast(40, 0);
			if(e == null)
				device.frames(1);
			else
				shoot(e);
		}
		return runUntil(c, 100);
	}

	private void press(int x, int y)
	{
		device.tap(x, y);
		device.frames(1);
	}

	/** The colour of the last frame's first draw of the png, or null where it was not drawn. */
	private Integer colour(String png)
	{
		int tex = Graphics.inst.getRef(png).tex;
		int[] f = ShadowNativeRenderer.lastFrame;
		// lastFrame is a list of records, each starting with its own length; a length of 0 ends
		// the list.
		for(int i = 0; i < f.length && f[i] > 0; i += f[i])
			if(f[i + 1] <= 2 && f[i + 2] == tex)
				return f[i + 13];
		return null;
	}

	private boolean drawn(String png)
	{
		return colour(png) != null;
	}

	@Test // The start banner shows before the title; after the title, both waves are shot down by dragging the aim and pressing fire; the win shows 3 stars, pays their money and continue opens the next stage
	public void aimingAndFiringWinsTheLevelAndContinueOpensTheNextStage()
	{
		open(0, true);
		assertTrue(drawn("png/18000001.png"));
		// No enemy appears during the first 200 frames, while the banner and title show.
		assertNull(enemyPast(-200, 200));
		int money = SL.readInt("money", 0);
		assertTrue(shootAllUntil(AccountsScreen.class, 300) instanceof AccountsScreen);
		assertEquals(4, SL.readInt("kill", 0));
		assertEquals(3, SL.readInt("0star", 0));
		// Kills pay 15 each, and three stars pay level 0's star3 threshold of 300.
		assertEquals(money + 4 * 15 + 300, SL.readInt("money", 0));
		device.frames(12);
		press(332, 354);
		assertTrue(runUntil(FireArmUI.class, 30) instanceof FireArmUI);
		assertEquals(1, SL.readInt("levelid", 0));
		assertEquals(1, SL.readInt("cursmallid", 0));
		assertTrue(SL.readBoolean("smalllevel1", false));
		assertEquals(0xc000001, SL.readInt("levelinfo", 0));
		assertEquals(330, SL.readInt("star3", 0));
	}

	@Test // A runner blows up at the car once and the car flickers red; walkers hurt it on their attack frames; at 0 the level is lost and the armory opens
	public void attacksOnTheCarLoseTheLevelAndReturnToTheArmory()
	{
		open(0, true);
		GameScreen.starty = 400;
		Enemy runner = new Enemy(0x2000001);
		gs.enemy.add(runner);
		int blood = GameScreen.carblood;
		boolean red = false;
		// Runs until the runner has left the list and the car has been drawn red at least once.
		for(int i = 0; i < 300 && (gs.enemy.contains(runner) || !red); i++, device.frames(1))
			red |= Integer.valueOf(0xffff0000).equals(colour("png/7000002.png"));
		assertTrue(red);
		assertEquals(blood - runner.getAttack(), GameScreen.carblood);
		GameScreen.carblood = 10000 + 40;
		// Waits for the first hit after carblood is reset; an enemy must be attacking on that
		// frame.
		for(int i = 0; i < 600 && GameScreen.carblood == 10040; i++)
			device.frames(1);
		boolean attacking = false;
		for(Enemy e : gs.enemy)
			attacking |= e.getState() == Enemy.ENEMY_ATTACK;
		assertTrue(attacking);
		assertTrue(runUntil(FireArmUI.class, 600) instanceof FireArmUI);
		// After the loss, the blood saved for the armory is 200.
		assertEquals(200, SL.readInt("blood", 0));
	}

	@Test // From car level 1 the car itself hits an enemy with "carattack" every "carattackgap" frames
	public void upgradedCarAttacksEnemies()
	{
		device.frames(1);
		SL.writeInt("level", 1);
		SL.writeInt("carattack", 100);
		SL.writeInt("carattackgap", 75);
		open(0, true);
		enemyPast(-200, 300);
		int lost = 0;
		// The loop stops on the first frame with any damage, so lost is exactly one hit of
		// carattack.
		for(int i = 0; i < 200 && lost == 0; i++)
		{
			device.frames(1);
			for(Enemy e : gs.enemy)
				lost += e.getMaxHp() - e.getHpLength(e.getMaxHp());
		}
		assertEquals(100, lost);
	}

	@Test // The lightning scenery flashes and strikes again later; the air strike takes a plane, freezes the walkers, then deals 50000 to every enemy, the last too when one leaves the list that frame; without a plane it does nothing
	public void airStrikeKillsEveryEnemyAndUsesAPlane()
	{
		// The seed fixes the lightning timing.
		Device.rand.setSeed(1);
		open(24, true);
		assertFalse(drawn("png/a000013.png"));
		for(int i = 0; i < 450 && !drawn("png/a000013.png"); i++)
			device.frames(1);
		assertTrue(drawn("png/a000013.png"));
		SL.writeInt("planenum", 1);
		Enemy e = enemyPast(100, 400);
		// An enemy gone as soon as it dies leaves the list first on the strike's frame.
		gs.enemy.add(0, new Enemy(e.getIndex())
		{
			public boolean canfree()
			{
				return isDead();
			}
		});
		// A copy of the list, since the killed enemies leave gs.enemy.
		Vector<Enemy> all = new Vector<Enemy>(gs.enemy);
		press(512, 415);
		assertEquals(0, SL.readInt("planenum", -1));
		int x = e.getx();
		device.frames(5);
		// The walkers stay frozen while the plane comes in.
		assertEquals(x, e.getx());
		for(int i = 0; i < 200 && gs.kill < all.size(); i++)
			device.frames(1);
		for(Enemy d : all)
			assertFalse(gs.enemy.contains(d));
		assertEquals(all.size(), gs.kill);
		// With no plane left, the button changes nothing.
		press(512, 415);
		assertEquals(0, SL.readInt("planenum", -1));
	}

	@Test // Reload refills the magazine from the saved reserve; the +ammo button opens the ammo prompt, whose OK sells 150 rounds for 150 of the level's money
	public void reloadAndBuyingAmmoInTheLevel()
	{
		open(0, true);
		Firearms gun = MainActivity.firearm;
		int reserve = gun.getMaxBullet();
		// Holding fire for 20 frames spends 3 of the 12-round magazine.
		device.touch(MotionEvent.ACTION_DOWN, 774, 408);
		device.frames(20);
		device.touch(MotionEvent.ACTION_UP, 774, 408);
		assertEquals(9, gun.getNowBullet());
		press(641, 398);
		device.frames(60);
		assertEquals(12, gun.getNowBullet());
		assertEquals(reserve - 3, gun.getMaxBullet());
		int money = GameScreen.nowmoney;
		press(223, 445);
		Screen prompt = gs.getDialog();
		assertTrue(prompt instanceof PromptScreen);
		device.frames(30);
		// OK is pressed 20 pixels inside its top-left corner.
		press(prompt.getContent("ok").getX() + 20, prompt.getContent("ok").getY() + 20);
		assertNull(gs.getDialog());
		assertEquals(reserve - 3 + 150, gun.getMaxBullet());
		assertEquals(money - 150, GameScreen.nowmoney);
	}

	@Test // Pause freezes the level, toggles sound and music, continues, asks before exit (Back on the question closes it), restarts to the armory, and select level saves the level's money and opens the world map
	public void pauseMenu()
	{
		open(0, true);
		press(823, 31);
		assertTrue(gs.getDialog() instanceof PauseScreen);
		// sprx stays the same while paused, which shows the level is frozen.
		int sprx = gs.sprx;
		device.frames(5);
		assertEquals(sprx, gs.sprx);
		press(602, 293);
		assertTrue(Screen.getSoundPause());
		press(602, 293);
		assertFalse(Screen.getSoundPause());
		press(602, 193);
		assertTrue(Screen.getMusicPause());
		press(602, 193);
		assertFalse(Screen.getMusicPause());
		// Exit asks first. The negative button and the Back key each close the question and leave
		// the pause menu open.
		press(462, 284);
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		press(462, 284);
		exit = (AlertDialog) ShadowDialog.getLatestDialog();
		exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(exit.isShowing());
		// Continue resumes the level, so sprx moves again.
		press(292, 204);
		device.frames(2);
		assertNull(gs.getDialog());
		assertTrue(gs.sprx > sprx);
		press(823, 31);
		press(462, 204);
		assertTrue(runUntil(FireArmUI.class, 30) instanceof FireArmUI);
		open(0, true);
		int money = SL.readInt("money", 0);
		// getmoney is the level's money. Selecting a level adds it to the saved honor.
		GameScreen.getmoney = 70;
		press(823, 31);
		press(292, 284);
		assertTrue(runUntil(BigmapScreen.class, 30) instanceof BigmapScreen);
		assertEquals(money + 70, SL.readInt("money", 0));
	}

	@Test // The first play freezes at each step until the player drags the aim, fires, kills, and calls the air strike, then ends in TeachScreen, which saves "teach"
	public void firstPlayTutorialEndsInTeachScreen()
	{
		open(0, false);
		Enemy e = enemyPast(200, 500);
		int x = e.getx();
		device.frames(3);
		// The enemy is frozen until the aim is dragged, and still frozen after aiming until it is
		// shot.
		assertEquals(x, e.getx());
		aim(e.getx(), centreY(e));
		device.frames(3);
		assertEquals(x, e.getx());
		for(int i = 0; i < 20 && !e.isDead(); i++)
			shoot(e);
		e = enemyPast(200, 300);
		// The second wave waits frozen until the air strike is called.
		assertEquals(6, gs.enemy.size());
		x = e.getx();
		device.frames(3);
		assertEquals(x, e.getx());
		press(512, 415);
		for(int i = 0; i < 200 && gs.getDialog() == null; i++)
			device.frames(1);
		assertTrue(gs.getDialog() instanceof TeachScreen);
		device.tap(427, 240);
		device.frames(1);
		assertNull(gs.getDialog());
		assertTrue(SL.readBoolean("teach", false));
	}

	@Test // Reduced mode: a touch aims and fires at once; a crit doubles the damage, shows the enemy's hit effect and a damage number that ends after its life; lifting stops fire
	public void reducedModeTouchFiresAndACritShowsHitAndNumber()
	{
		// This screen size turns on reduced mode, which must happen before the level is opened.
		RuntimeEnvironment.setQualifiers("w480dp-h320dp-land");
		device.frames(1);
		// Every shot is a crit. The gun is replaced before open so that the level uses it.
		MainActivity.firearm = new Firearms(0)
		{
			@Override
			public boolean getCrit()
			{
				return true;
			}
		};
		open(0, true);
		assertTrue(MainActivity.reduce);
		Enemy e = enemyPast(100, 400);
		device.touch(MotionEvent.ACTION_DOWN, e.getx(), centreY(e));
		device.frames(2);
		assertTrue(e.getMaxHp() - e.getHpLength(e.getMaxHp()) >= 240);
		assertEquals(1, gs.damage.size());
		assertTrue(drawn("png/7000045.png"));
		device.touch(MotionEvent.ACTION_UP, e.getx(), centreY(e));
		int n = MainActivity.firearm.getNowBullet();
		device.frames(30);
		assertEquals(0, gs.damage.size());
		// After the finger lifts, the magazine no longer drains.
		assertEquals(n, MainActivity.firearm.getNowBullet());
	}

	@Test // A missile shot down on its way does the car no harm; one that arrives hurts the car once; each is freed after its explosion
	public void missilesShotDownAreHarmlessAndArrivingOnesHurtOnce()
	{
		RuntimeEnvironment.setQualifiers("w480dp-h320dp-land");
		open(0, true);
		int blood = GameScreen.carblood;
		Bullet m = new Bullet(0x1b000000, 0, 100, 900, 250);
		GameScreen.addBullet(m);
		// In reduced mode the finger follows the missile, so it keeps firing at it.
		device.touch(MotionEvent.ACTION_DOWN, 0, 100);
		for(int i = 0; i < 150 && GameScreen.bullet.contains(m); i++)
		{
			device.touch(MotionEvent.ACTION_MOVE, m.getSpr().getX(), m.getSpr().getY());
			device.frames(1);
		}
		device.touch(MotionEvent.ACTION_UP, 0, 0);
		assertFalse(GameScreen.bullet.contains(m));
		assertEquals(blood, GameScreen.carblood);
		m = new Bullet(0x1b000000, 0, 100, 900, 250);
		GameScreen.addBullet(m);
		for(int i = 0; i < 200 && GameScreen.bullet.contains(m); i++)
			device.frames(1);
		assertFalse(GameScreen.bullet.contains(m));
		// A missile that arrives takes 80 once.
		assertEquals(blood - 80, GameScreen.carblood);
	}

	@Test // Boss levels: boss A comes after the title and fires missiles, turns to its second stage at half hp and walks back in; boss B turns at a tenth and strikes the car; a level ends once its boss is freed
	public void bossesChangeStageAndTheLevelEndsWithTheBoss()
	{
		open(5, true);
		// One plane is kept for the strike that ends the boss level.
		SL.writeInt("planenum", 1);
		Enemy boss = enemyPast(-2000, 300);
		assertTrue(boss.isBoss());
		for(int i = 0; i < 600 && GameScreen.bullet.isEmpty(); i++)
			device.frames(1);
		assertFalse(GameScreen.bullet.isEmpty());
		boss.addDamage(boss.getMaxHp() / 2);
		device.frames(1);
		assertEquals(1, boss.getEnemyState());
		for(int i = 0; i < 600 && boss.getEnemyState() == 1; i++)
			device.frames(1);
		assertEquals(2, boss.getEnemyState());
		press(512, 415);
		assertTrue(shootAllUntil(AccountsScreen.class, 300) instanceof AccountsScreen);
		open(11, true);
		boss = enemyPast(-2000, 300);
		// A hit of 1 short of nine tenths keeps boss B in stage 0. The last point leaves it at a
		// tenth, which turns it to stage 1.
		boss.addDamage(boss.getMaxHp() * 9 / 10 - 1);
		device.frames(1);
		assertEquals(0, boss.getEnemyState());
		boss.addDamage(1);
		device.frames(1);
		assertEquals(1, boss.getEnemyState());
		int blood = GameScreen.carblood;
		for(int i = 0; i < 300 && GameScreen.carblood == blood; i++)
			device.frames(1);
		assertEquals(2, boss.getEnemyState());
		assertEquals(blood - boss.getAttack(), GameScreen.carblood);
	}

	@Test // Level 1 drops gun 1 after the title and lends it with 9999 rounds; leaving the level, before or after the drop, gives back the player's gun and gun 1's own reserve
	public void levelOneLendsTheDroppedGunUntilTheLevelEnds()
	{
		device.frames(1);
		// Gun 1's own reserve of 7 must come back after the lent 9999.
		SL.writeInt("bullet1", 7);
		Firearms own = MainActivity.firearm;
		for(int drop = 0; drop < 2; drop++)
		{
			open(1, true);
			// drop = 0 leaves at once. drop = 1 waits up to 400 frames for the drop.
			for(int i = 0; i < 400 * drop && MainActivity.firearm == own; i++)
				device.frames(1);
			assertSame(drop == 1 ? MainActivity.arm[1] : own, MainActivity.firearm);
			assertTrue(MainActivity.arm[1].getMaxBullet() > 9000);
			press(823, 31);
			press(292, 284);
			assertTrue(runUntil(BigmapScreen.class, 30) instanceof BigmapScreen);
			assertSame(own, MainActivity.firearm);
			assertEquals(7, SL.readInt("bullet1", 0));
		}
	}

	/**
	 * Opens the results screen over stored blood, with curblood as the level's start.
	 */
	private void results(int blood)
	{
		SL.writeInt("blood", blood);
		MainActivity.act.changeScreen(new ReleaseListener()
		{
			public void changeScreen()
			{
				MainActivity.act.setScreen(new AccountsScreen(false));
			}
		});
		runUntil(AccountsScreen.class, 20);
		device.frames(12);
	}

	@Test // Results rules: the count sound stays stopped once the figures are final; stars by the blood kept (80%: 3, 50%: 2, else 1); only star money not yet paid is paid; replay keeps the stage and unlocks the next; continue from a big level's last stage unlocks the next big level
	@Config(shadows = MediaTest.Pool.class)
	public void resultsPayNewStarMoneyOnceAndUnlockWhatComesNext()
	{
		device.frames(1);
		SL.writeInt("levelid", 5);
		SL.writeInt("curbigid", 0);
		SL.writeInt("cursmallid", 5);
		SL.writeInt("smallmax", 6);
		SL.writeInt("star1", 150);
		SL.writeInt("star2", 300);
		SL.writeInt("star3", 450);
		SL.writeInt("curblood", 1000);
		int money = SL.readInt("money", 0);
		// 400 of 1000 is 40%, so 1 star pays star1's 150.
		results(400);
		device.frames(60);
		// The figures are final after 60 frames, so no new play call may follow.
		MediaTest.calls.clear();
		device.frames(5);
		assertFalse(MediaTest.calls.contains("play"));
		assertEquals(1, SL.readInt("5star", 0));
		assertEquals(money + 150, SL.readInt("money", 0));
		// Replay keeps level 5. Stage 5 is big level 0's last, so stage 6 and big level 1 unlock.
		press(522, 354);
		assertTrue(runUntil(FireArmUI.class, 30) instanceof FireArmUI);
		assertEquals(5, SL.readInt("levelid", 0));
		assertTrue(SL.readBoolean("smalllevel6", false));
		assertTrue(SL.readBoolean("biglevel1", false));
		// 600 gives 2 stars, paying only 300 - 150. 900 gives 3, paying 450 - 300, and the repeat
		// pays nothing.
		results(600);
		assertEquals(2, SL.readInt("5star", 0));
		assertEquals(money + 300, SL.readInt("money", 0));
		results(900);
		results(900);
		assertEquals(3, SL.readInt("5star", 0));
		assertEquals(money + 450, SL.readInt("money", 0));
		// Cleared so that continue must unlock big level 1 itself.
		SL.writeBoolean("biglevel1", false);
		press(332, 354);
		assertTrue(runUntil(FireArmUI.class, 30) instanceof FireArmUI);
		assertEquals(6, SL.readInt("levelid", 0));
		assertEquals(1, SL.readInt("curbigid", 0));
		assertEquals(0, SL.readInt("cursmallid", 0));
		assertTrue(SL.readBoolean("biglevel1", false));
		assertEquals(0xc000006, SL.readInt("levelinfo", 0));
		// 160 = 100 + 10 × 6, matching the threshold pattern open writes.
		assertEquals(160, SL.readInt("star1", 0));
	}
}
