/*
 * Loads the yuanjing bitmap and registers it with the Background base for the given game through
 * setLevel.
 */
package com.raldario.neiy.sprite.city;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.ImageManager;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.commom.Background;

public class BackgroundCity extends Background {
	
	private Bitmap _background;

	public BackgroundCity(Context context, Game game) {
		_background = ImageManager.load(context,R.drawable.yuanjing, false);
		setLevel(game, _background);
	}
}
