package com.nordelor.android.framework.core.graphics.define;

/** Marker for drawing transforms; Graphics implements it and no member of it is read. */
public interface Trans
{
}
