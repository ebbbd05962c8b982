/*
 * Abstract enemy that paces left and right between the game's play bounds while scrolling down
 * with the level. setLevel takes frame 0 for sizing and places the monster 150 scaled units above
 * the screen. init then picks the starting wall and the pace speed. draw refreshes the current
 * frame, so calc's right bound follows the latest frame width.
 */
package com.raldario.neiy.sprite.commom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Enemy;

public abstract class MonsterOnLine implements Enemy {
	private Game _game;

	private float _x, _y;

	private float _speed;

	private boolean _isFacingRight;

	private Animation _anim;

	private Bitmap _curBitmap;

	@Override
	public void calc() {
		float mostleft = _game.getMostLeft();
		float mostright = _game.getMostRight()
				- _curBitmap.getWidth();

		if (_isFacingRight) {
			_x = _x + _speed;
			// Reaching a bound clamps x and reverses direction: with a right limit of 400 and
			// speed 5, x 398 becomes 403, clamps to 400 and turns left.
			if (_x >= mostright) {
				_x = mostright;
				_isFacingRight = false;
			}
		} else {
			_x = _x - _speed;
			if (_x <= mostleft) {
				_x = mostleft;
				_isFacingRight = true;
			}
		}

		_y = _y + _game.getSpeed();
	}

	@Override
	public void draw(Canvas canvas) {
		_curBitmap = _anim.getFrameBitmap(!_isFacingRight);
		canvas.drawBitmap(_curBitmap, _x, _y, null);
	}

	@Override
	public void getRect(RectF rect) {
		if (_curBitmap == null) {
			rect.left = rect.right = rect.top = rect.bottom = 0;
		} else {
			// The hit box is inset 3 px on every side of the frame.
			rect.left = _x + 3;
			rect.right = _x + _curBitmap.getWidth() - 3;
			rect.top = _y + 3;
			rect.bottom = _y + _curBitmap.getHeight() - 3;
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
		if (_y >= Game.get_actualHeight())
			return -1;
		else
			return 0;
	}

	public void init(boolean isFacing, float monsterSpeed) {
		_isFacingRight = isFacing;
		if (_isFacingRight) {
			_x = _game.getMostLeft();
		} else {
			_x = _game.getMostRight() - _curBitmap.getWidth();
		}
		_speed = monsterSpeed;
	}

	@Override
	public boolean isPrimeEnemy() {
		return false;
	}

	public void setLevel(Animation anim, Game game) {
		_game = game;
		_anim = anim;

		_curBitmap = _anim.getBitmapByIndex(0, false);

		_y = -150 * Game.getScaleX();
	}

	@Override
	public float getApproximateTop() {
		return _y;
	}
}
