/*
 * Prime enemy projectile that stays hidden, scrolling with the level, until its y reaches the
 * shoot position; then it flies diagonally from one side bound toward the other and is drawn.
 * selectLevel must run before init, which uses the frame-0 height to set the start y to bmpFix
 * minus that height. Once launched, each calc adds speedX toward the facing side and speedY
 * downward on top of the level speed.
 */
package com.raldario.neiy.sprite.commom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Enemy;
import com.raldario.neiy.sprite.StarType;

public class ThrowBall implements Enemy {
	private float _mostLeft, _mostRight;

	private float _x, _y;

	private float _speedX, _speedY;

	private float _shootPosition;

	private Game _game;

	private boolean _isFacingRight;// 朝向，向右为true

	private Animation _anim;

	private Bitmap _bmp;

	public ThrowBall() {

	}

	@Override
	public void calc() {
		// Above the shoot line the ball only drifts with the level; calc and draw test the same
		// condition, so the ball appears on the frame it launches.
		if (_y >= _shootPosition) {
			if(_isFacingRight)
				_x = _x + _speedX;
			else
				_x = _x - _speedX;
			_y = _y + _speedY;
		}

		_y = _y + _game.getSpeed();
	}

	@Override
	public void draw(Canvas canvas) {
		_bmp = _anim.getFrameBitmap(!_isFacingRight);

		if (_y >= _shootPosition)
			canvas.drawBitmap(_bmp, _x, _y, null);
	}

	@Override
	public void getRect(RectF rect) {
		if (_bmp == null) {
			rect.left = rect.right = rect.top = rect.bottom = 0;
		} else {
			rect.left = _x;
			rect.right = _x + _bmp.getWidth();
			rect.top = _y;
			rect.bottom = _y + _bmp.getHeight();
		}
	}

	@Override
	public float getX() {
		return _x;
	}

	@Override
	public float getY() {
		return _y;
	}

	@Override
	public int inScreen() {
		if (_y > Game.get_actualHeight()) {
			return -1;
		} else if (_isFacingRight) {
			// Only the far bound is tested: facing right from 40 with speedX 8 and a right bound
			// of 400, x reaches 400 after 45 steps and is dropped at 408.
			if (_x > _mostRight)
				return -1;
		} else if (_x < _mostLeft)
			return -1;

		return 0;
	}

	public void init(boolean isFacingRight, float shootPosition, float speedX,
			float speedY, float bmpFix) {

		_isFacingRight = isFacingRight;
		
		if (_isFacingRight)
			_x = _mostLeft;
		else
			_x = _mostRight;
		
		_y = bmpFix - _bmp.getHeight();

		_speedX = speedX;
		_speedY = speedY;

		_shootPosition = shootPosition;
	}

	@Override
	public boolean isPrimeEnemy() {
		return true;
	}

	public void selectLevel(Animation anim, Game game) {
		_anim = anim;

		_bmp = anim.getBitmapByIndex(0, false);

		_game = game;

		_mostLeft = game.getMostLeft();
		_mostRight = game.getMostRight() - _bmp.getWidth();
	}

	@Override
	public int getScore() {
		return 50;
	}

	@Override
	public int getMusicType() {
		return 0;
	}

	@Override
	public int[] getStarType() {
		return StarType.Dartstar;
	}

	@Override
	public Bitmap getBitmap(boolean isFacingRight) {
		return null;
	}

	@Override
	public float getApproximateTop() {
		return _y;
	}

}
