/*
 * Stand-in for the in-app store: no store SDK is served here. It records each purchase asked for
 * and answers unpaid; only a test's own call to setPaid makes it answer paid.
 */
package com.ly.a17.store;

import java.util.ArrayList;
import java.util.List;

public final class Store
{
	public static final List<String> asked = new ArrayList<String>();
	private static boolean paid;

	/** For tests only. */
	public static void setPaid(boolean p)
	{
		paid = p;
	}

	/** Asks the store to sell the item; true when it was paid for. */
	public static boolean purchase(String item)
	{
		asked.add(item);
		return paid;
	}
}
