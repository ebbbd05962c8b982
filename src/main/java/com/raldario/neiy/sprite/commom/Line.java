/*
 * Abstract rope enemy that picks one random bitmap from its clothline animation and scrolls it
 * straight down from just above the screen. setLevel must come before init. It is not a prime
 * enemy, and it reports itself off screen once its top reaches the bottom edge.
 */
package com.raldario.neiy.sprite.commom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Enemy;

import java.util.Random;

public abstract class Line implements Enemy {
	private Game _game;

	private long _yPosition;

	private Animation _animClothline;

	private Bitmap _rope;

	@Override
	public void calc() {
		_yPosition = _yPosition + _game.getSpeed();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(_rope, 0, _yPosition, null);
	}

	@Override
	public void getRect(RectF rect) {
		
	}
	
	@Override
	public float getX() {
		return 0;
	}

	@Override
	public float getY() {
		return 0;
	}

	@Override
	public int inScreen() {
		if (_yPosition >= Game.get_actualHeight()) {
			return -1;
		} else
			return 0;
	}

	public void init(Random random) {
		int num = _animClothline.getResId().length;// 实际个数
		int selcted = random.nextInt(num);

		_rope = _animClothline.getBitmapByIndex(selcted, false);

		// Starting at minus the bitmap height puts its bottom edge exactly at the top of the
		// screen.
		_yPosition = -_rope.getHeight();
	}

	@Override
	public boolean isPrimeEnemy() {
		return false;
	}

	public void setLevel(Animation animClothline, Game game) {
		_game = game;
		_animClothline = animClothline;
	}

	@Override
	public float getApproximateTop() {
		return _yPosition;
	}
}
