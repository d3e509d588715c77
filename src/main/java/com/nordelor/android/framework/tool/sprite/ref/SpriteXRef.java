/*
 * Pairs a SpriteX instance with an integer in two public fields, with no behaviour.
 */
package com.nordelor.android.framework.tool.sprite.ref;

import com.nordelor.android.framework.tool.sprite.SpriteX;

/** 
  * 精灵引用类
  */ 
public final class SpriteXRef
{
	public SpriteX spx;
	public int ref;
}
