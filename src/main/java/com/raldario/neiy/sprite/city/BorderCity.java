/*
 * Loads the left and right city border bitmaps and passes both, in that order, to the Border base
 * through setLevel.
 */
package com.raldario.neiy.sprite.city;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.ImageManager;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.commom.Border;

public class BorderCity extends Border {
	
	private Bitmap _borderLeft;
	private Bitmap _borderRight;

	public BorderCity(Context context, Game game){
		_borderLeft = ImageManager.load(context, R.drawable.zuojing, false);
		_borderRight = ImageManager.load(context, R.drawable.youjing, false);
		setLevel(game, _borderLeft, _borderRight);
	}
}
