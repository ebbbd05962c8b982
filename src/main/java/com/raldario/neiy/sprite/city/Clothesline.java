/*
 * Clothesline built on the Line base from the clothesline animation. Its overrides return null for
 * the star type and bitmap and 0 for score and sound, so collision code must accept null from
 * them.
 */
package com.raldario.neiy.sprite.city;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.neiy.basic.AnimConstants;
import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.commom.Line;

public class Clothesline extends Line {
	
	private Animation _animClothline;

	public Clothesline(Context context, Game game) {
		_animClothline = new Animation(context, AnimConstants.CLOTHESLINE_IDS, true);
		setLevel(_animClothline, game);
	}

	@Override
	public int[] getStarType() {
		return null;
	}

	@Override
	public int getScore() {
		return 0;
	}

	@Override
	public int getMusicType() {
		return 0;
	}

	@Override
	public Bitmap getBitmap(boolean isFacingLeft) {
		return null;
	}

}
