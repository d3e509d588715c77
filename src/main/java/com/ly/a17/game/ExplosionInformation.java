/*
 * Holds the position and attack value of one explosion.
 */
package com.ly.a17.game;

public class ExplosionInformation {
	
	public int x, y;

	public int attack;
	
}
