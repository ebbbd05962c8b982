/*
 * Scrolls the left and right wall strips with the game speed and sets the game's horizontal play
 * bounds. Two copies of each strip, one bitmap height apart, leapfrog each other so the wall looks
 * continuous in either scroll direction. Both sides use the left bitmap's height.
 */
package com.raldario.neiy.sprite.commom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.neiy.basic.Sprite;
import com.raldario.neiy.game.Game;

public abstract class Border implements Sprite {
	private Bitmap _borderLeft;
	private Bitmap _borderRight;
	
	private Game _game;

	private float border_Y;
	private float border1_Y;

	@Override
	public void calc() {
		System.out.println("border----->" + _game.getSpeed());
		border_Y = border_Y + _game.getSpeed();
		border1_Y = border1_Y + _game.getSpeed();

		if (_game.getSpeed() > 0) {
			// When scrolling down, once the upper copy reaches the top edge, the other copy is
			// moved a full height above it: with height 800, border1_Y at 0 sends border_Y to
			// -800.
			if (border1_Y >= 0)
				border_Y = border1_Y - _borderLeft.getHeight();

			if (border_Y >= 0)
				border1_Y = border_Y - _borderLeft.getHeight();
		} else {
			if (border1_Y <= 0)
				border_Y = border1_Y + _borderLeft.getHeight();

			if (border_Y <= 0)
				border1_Y = border_Y + _borderLeft.getHeight();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(_borderLeft, 0, border_Y, null);

		canvas.drawBitmap(_borderLeft, 0, border1_Y, null);

		canvas.drawBitmap(_borderRight, _game.getMostRight(), border_Y,
				null);

		canvas.drawBitmap(_borderRight, _game.getMostRight(), border1_Y,
				null);
	}

	@Override
	public void getRect(RectF rect) {

	}
	
	public void setLevel(Game game, Bitmap borderLeft, Bitmap borderRight) {
		_game = game;
		_borderLeft =borderLeft;
		_borderRight = borderRight;
		init();
	}
	
	public void init() {
		// The lower copy's bottom starts 240 px below the screen, and the second copy sits
		// directly above it.
		border_Y = Game.get_actualHeight() - _borderLeft.getHeight() + 240;
		border1_Y = border_Y - _borderLeft.getHeight();

		_game.setMostLeft(_borderLeft.getWidth());
		_game.setMostRight(Game.get_actualWidth() - _borderRight.getWidth());
	}
}
