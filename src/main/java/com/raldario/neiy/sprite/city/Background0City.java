/*
 * Loads a single city bitmap and passes it to the Background0 base through set, with null as the
 * second argument.
 */
package com.raldario.neiy.sprite.city;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.ImageManager;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.commom.Background0;

public class Background0City extends Background0 {

	private Bitmap _bitmp;
	
	public Background0City(Context context, Game game) {
		
		super(context, game);
		_bitmp = ImageManager.load(context,R.drawable.qianjing,false);
		set(_bitmp, null);
	}

}
