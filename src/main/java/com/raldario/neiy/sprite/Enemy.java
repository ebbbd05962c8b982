/*
 * Sprite that the ninja can hit: it gives its position, scoring, sound type, star set and
 * facing-dependent bitmap.
 */
package com.raldario.neiy.sprite;

import android.graphics.Bitmap;

import com.raldario.neiy.basic.Sprite;

public interface Enemy extends Sprite {
	public float getApproximateTop();

	Bitmap getBitmap(boolean direct);

	int getMusicType();

	int getScore();

	int[] getStarType();

	public float getX();

	public float getY();

	int inScreen();

	boolean isPrimeEnemy();

}
