package com.ly.a17;

import android.widget.Toast;

import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.view.release.ReleaseListener;
import com.ly.a17.ads.AdNetwork;
import com.ly.a17.config.Index;
import com.ly.a17.game.Firearms;
import com.ly.a17.screen.MainMenu;
import com.ly.a17.tool.SL;
import com.ly.a17.tool.Table;

import java.util.Random;

/**
 * The launcher activity: starts the engine on the main menu and holds the game's shared state.
 */
public class MainActivity extends COpenGL2DActivity
{
	public static MainActivity act;
	/** The ten guns of the gun table, ids 0..9. */
	public static Firearms[] arm;
	/** The equipped gun. */
	public static Firearms firearm;
	public static Random rand = new Random();
	/** Build flags. */
	public static boolean moble = false;
	public static boolean haveunlimited = false;
	/** The look of the next screen transition, 0 or 1. */
	public static int changetype;

	@Override
	protected void onMain()
	{
		// Set first, because the static helpers below all go through act.
		act = this;
		setChangeListener(new ChangeEffect());
		// The menu is only built when the engine runs this callback, so there is no screen until
		// the first frame.
		changeScreen(new ReleaseListener()
		{
			@Override
			public void changeScreen()
			{
				act.setScreen(new MainMenu(false));
			}
		});
	}

	/**
	 * Builds the guns once and, on the first run (no car saved yet), saves the starting state.
	 */
	public static void initGame()
	{
		// Built once per process; later calls keep the same Firearms objects.
		if(arm == null)
		{
			arm = new Firearms[10];
			for(int i = 0; i < arm.length; i++)
			{
				arm[i] = new Firearms(i);
			}
		}
		// A saved maxblood of 0 marks a first run, so saving 0 there would reset the starting
		// state on the next call.
		if(SL.readInt("maxblood", 0) == 0)
		{
			// Row 0 of the car level table gives the starting car's health, attack and attack gap.
			int car = Table.findData(Index.RES_ZHANCHEDENGJI_YIJI);
			SL.writeInt("level", 0);
			SL.writeInt("maxblood", Table.getData(car, 0, Index.TABLE_ZHANCHEDENGJI_COLUM_XUELIANG));
			SL.writeInt("blood", Table.getData(car, 0, Index.TABLE_ZHANCHEDENGJI_COLUM_XUELIANG));
			SL.writeInt("carattack", Table.getData(car, 0, Index.TABLE_ZHANCHEDENGJI_COLUM_GONGJILI));
			SL.writeInt("carattackgap", Table.getData(car, 0, Index.TABLE_ZHANCHEDENGJI_COLUM_GONGJISUDU));
			SL.writeBoolean("biglevel0", true);
			SL.writeBoolean("smalllevel0", true);
			// Table 0 needs a row for each of the arm.length guns; row i says whether gun i is
			// unlocked from the start.
			int guns = Table.findData(0);
			for(int i = 0; i < arm.length; i++)
			{
				if(Table.getData(guns, i, Index.TABLE_QIANGXIE_COLUM_MORENSHIFOUJIESUO) == 1)
				{
					SL.writeBoolean("firearm" + i, true);
					// Only guns unlocked by default get their first bullets.
					arm[i].firstGiveBullet();
				}
			}
			SL.writeInt("money", 500);
			SL.writeInt("planenum", 1);
		}
		// The saved "current" must be an index into arm, 0..9; it defaults to gun 0.
		firearm = arm[SL.readInt("current", 0)];
	}

	public static void showAdmobAds()
	{
		AdNetwork.show(AdNetwork.BANNER);
	}

	public static void showMoreApps()
	{
		AdNetwork.show(AdNetwork.MORE_APPS);
	}

	/** Shows a toast on the UI thread; callers run on the renderer's thread. */
	public static void showToastMessage(final String text)
	{
		// act must already be set by onMain; the toast runs later, when the UI thread's queue
		// reaches it.
		act.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(act, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
