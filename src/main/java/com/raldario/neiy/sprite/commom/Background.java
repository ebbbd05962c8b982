/*
 * Abstract full-screen backdrop. setLevel stores the game and the bitmap, and draw stretches the
 * whole bitmap over the actual screen size each frame, so setLevel must run before the first draw.
 */
package com.raldario.neiy.sprite.commom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.raldario.neiy.basic.Sprite;
import com.raldario.neiy.game.Game;

public abstract class Background implements Sprite {
	private Game _game;

	private Bitmap _background;

	@Override
	public void calc() {

	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(_background, null, new Rect(0, 0, Game.get_actualWidth(), Game.get_actualHeight()), null);
	}

	@Override
	public void getRect(RectF rect) {
			
	}
	
	public void setLevel(Game game, Bitmap bitmap) {
		_game = game;
		_background = bitmap;
	}

}
