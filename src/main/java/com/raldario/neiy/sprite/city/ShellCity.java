/*
 * Shell sprite registered with the Shell base through setLevel. Its no-argument getBitmap always
 * returns frame 0 of the animation, unflipped.
 */
package com.raldario.neiy.sprite.city;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.neiy.basic.AnimConstants;
import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.commom.Shell;

public class ShellCity extends Shell {

	private Animation _anim;


	public ShellCity(Context context, Game game) {
		_anim = new Animation(context, AnimConstants.SHELL, true);
		setLevel(game, _anim);
	}

	public Bitmap getBitmap() {
		return _anim.getBitmapByIndex(0, false);
	}
}
