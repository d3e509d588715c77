/*
 * Pairs a cached ImageRef with the count of holders Graphics keeps.
 */
package com.nordelor.android.framework.core.graphics;

import com.nordelor.android.framework.core.graphics.image.ref.ImageRef;

public class ImageRec
{
	protected ImageRef inst;
	protected int nRef;
}
