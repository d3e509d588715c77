/*
 * Transition hooks the renderer polls each frame while switching screens.
 */
package com.nordelor.android.framework;

import com.nordelor.android.framework.core.graphics.Graphics;

public interface ChangeJudgeListener
{
	boolean changeOver();
	boolean openOver();
	void paint(Graphics g);
}
