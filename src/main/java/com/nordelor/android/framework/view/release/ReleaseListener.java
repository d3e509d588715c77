/*
 * Declares one callback, changeScreen, for implementers to carry out a screen switch.
 */
package com.nordelor.android.framework.view.release;

public interface ReleaseListener {
    /**画面跳转的方法*/
    public void changeScreen();
}
