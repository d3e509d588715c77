/*
 * Shared settings: a 33 ms minimum frame interval (1000/30 in integer math), an 854x480 maximum
 * screen, and one Random for all users.
 */
package com.nordelor.android.framework.config;

import java.util.Random;

public interface Device 
{
	/****************
	 * 屏幕分辨率 *
	 ****************/
	/**
	 * 每一帧最小间隔时间
	 */
	final static int MIN_FRAME_INTERVAL			= 1000/30;
	/**
	 * 全局最大屏幕分辨率宽度
	 */
	final static int MAX_SCREEN_WIDTH			= 854;
	/**
	 * 全局最大屏幕分辨率高度
	 */
	final static int MAX_SCREEN_HEIGHT			= 480;

	/**************
	 * 游戏逻辑用随机系数 *
	 **************/
	Random rand = new Random();
}
