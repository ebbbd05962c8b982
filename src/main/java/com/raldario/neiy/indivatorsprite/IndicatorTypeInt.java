/*
 * Contract IndicatorSprite uses for an indicator type: hit counting, icon, matched enemy color,
 * star set, and the avatar it triggers.
 */
package com.raldario.neiy.indivatorsprite;

import android.graphics.Bitmap;

public interface IndicatorTypeInt {

	public void addCount();

	void calc();

	Bitmap getBmp();

	int getCount();

	int getRelateType();

	int[] getStarType();

	void reset();

	public void transAvatar();
}
