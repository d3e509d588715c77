/*
 * ImageButton calls these on touch-down, only while visible and enabled.
 */
package com.nordelor.android.framework.view.widget;

public interface OnTouchDownListener {
    public void doTouchThreadAction();

    public void doAction();
}
