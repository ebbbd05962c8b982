/*
 * City obstacle whose animation, built from BADGUY_IDS with 600 as its timing argument, supplies
 * the bitmap for the requested facing. When hit, it reports the Badguystar frames, 300 points and
 * the hit_badguy sound.
 */
package com.raldario.neiy.sprite.city;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.AnimConstants;
import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.StarType;
import com.raldario.neiy.sprite.commom.Obstacle;

public class BadguyCity extends Obstacle {
	
	private Animation _animBadguyCity;

	public BadguyCity(Context context, Game game) {
		_animBadguyCity = new Animation(context,AnimConstants.BADGUY_IDS, 600, true);
		// The four numeric arguments are passed to Obstacle.setLevel unchanged; their meaning is
		// defined there.
		setLevel(game, _animBadguyCity, 0, 3, 5, 3);
	}

	@Override
	public Bitmap getBitmap(boolean isFacingLeft) {
		
		return _animBadguyCity.getFrameBitmap(isFacingLeft);
	}

	@Override
	public int[] getStarType() {
		return StarType.Badguystar;
	}

	@Override
	public int getScore() {
		return 300;
	}

	@Override
	public int getMusicType() {
		return R.raw.hit_badguy;
	}
}
