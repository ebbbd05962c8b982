/*
 * Scrolls a bitmap downward by the game speed, drawing it until the offset reaches the bitmap's
 * own height and skipping it after that; reset starts the scroll again from 0.
 */
package com.raldario.neiy.sprite.commom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.basic.Sprite;
import com.raldario.neiy.game.Game;

public class Background0 implements Sprite {
	private Game _game;
	private Bitmap _background0;
	private float _y;
	
	public Background0(Context context, Game game) {
		_game = game;
		
		_y = 0;
	}
	
	public void reset() {
		_y = 0;
	}
	
	@Override
	public void calc() {
		_y = _y + _game.getSpeed();
	}

	@Override
	public void draw(Canvas canvas) {
		if (_y < _background0.getHeight())
			canvas.drawBitmap(_background0, null, new Rect(0, (int) _y,
					Game.get_actualWidth(), (int) (_y + Game.get_actualHeight())), null);

		// draw advances the scroll itself, so each draw moves it one step; an outside calc call
		// would add a second step.
		calc();
	}

	@Override
	public void getRect(RectF rect) {
		// Nothing
	}
	
	public void set(Bitmap bitmap, Animation animation) {
		_background0 = bitmap;
	}

}
