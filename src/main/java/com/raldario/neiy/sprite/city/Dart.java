/*
 * Thrown dart whose animation, built with 30 as its timing argument, is registered through
 * selectLevel. When hit it reports the Dartstar frames and the hit_dart sound; getScore is not
 * overridden here, so the base class supplies it.
 */
package com.raldario.neiy.sprite.city;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.AnimConstants;
import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.StarType;
import com.raldario.neiy.sprite.commom.ThrowBall;

public class Dart extends ThrowBall {
	
	private Animation _animDart;

	public Dart(Context context, Game game) {
		_animDart = new Animation(context, AnimConstants.DART, 30, true);
		selectLevel(_animDart, game);
	}

	@Override
	public Bitmap getBitmap(boolean isFacingLeft) {
		return _animDart.getFrameBitmap(isFacingLeft);
	}

	@Override
	public int[] getStarType() {
		return StarType.Dartstar;
	}

	@Override
	public int getMusicType() {
		
		return R.raw.hit_dart;
	}

}
