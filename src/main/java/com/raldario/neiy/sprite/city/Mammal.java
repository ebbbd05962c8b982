/*
 * Monster that moves along a line, animated with 180 as the timing argument and drawn flipped to
 * the requested facing. When hit it reports the Mammalstar frames, 50 points and the hit_mammal
 * sound.
 */
package com.raldario.neiy.sprite.city;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.AnimConstants;
import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.StarType;
import com.raldario.neiy.sprite.commom.MonsterOnLine;

public class Mammal extends MonsterOnLine{
	
	private Animation _anim;

	public Mammal(Context context, Game game) {
		_anim  = new Animation(context, AnimConstants.MAMMAL_IDS, 180, true);
		setLevel(_anim, game);
	}

	@Override
	public Bitmap getBitmap(boolean isFacingLeft) {
		return _anim.getFrameBitmap(isFacingLeft);
	}

	@Override
	public int[] getStarType() {
		return StarType.Mammalstar;
	}

	@Override
	public int getScore() {
		return 50;
	}

	@Override
	public int getMusicType() {
		return R.raw.hit_mammal;
	}
}
