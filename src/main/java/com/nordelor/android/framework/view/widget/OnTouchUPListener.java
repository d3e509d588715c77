/*
 * Touch-up callbacks, which ImageButton invokes only while visible and enabled.
 */
package com.nordelor.android.framework.view.widget;

public interface OnTouchUPListener {
    public void doTouchThreadAction();

    public void doAction();
}
