/*
 * Stand-in for the ad network: no ad SDK is served here, so it only records what the game asked
 * it to show.
 */
package com.ly.a17.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdNetwork
{
	public static final String BANNER = "banner";
	public static final String MORE_APPS = "more apps";
	public static final List<String> shown = new ArrayList<String>();

	public static void show(String what)
	{
		shown.add(what);
	}
}
