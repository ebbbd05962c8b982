/*
 * Abstract prime enemy that stays beside one side wall and only scrolls down with the level.
 * setLevel must run first: it stores the per-bitmap fix offsets and copies the game's left and
 * right bounds, so bounds changed later are not seen. init then places the obstacle just above the
 * screen on the chosen side.
 */
package com.raldario.neiy.sprite.commom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Enemy;

public abstract class Obstacle implements Enemy {
	private float _mostright, _mostleft;

	private float _x, _y;

	private Game _game;

	private boolean _isFacingRight;// 朝向，向右为true

	private Animation _anim;

	private Bitmap _curBmp;

	private int _bmpLeftFix, _bmpRightFix, _bmpTopFix, _bmpBottomFix;

	public Obstacle() {

	}

	@Override
	public void calc() {
		_y = _y + _game.getSpeed();
	}

	@Override
	public void draw(Canvas canvas) {
		_curBmp = _anim.getFrameBitmap(!_isFacingRight);

		canvas.drawBitmap(_curBmp, _x, _y, null);
	}

	@Override
	public void getRect(RectF rect) {
		if (_curBmp == null) {
			rect.left = rect.right = rect.top = rect.bottom = 0;
		} else {
			rect.left = _x + 2;
			rect.right = _x + _curBmp.getWidth() - 2;
			// Sides are inset 2 px and the bottom 3 px. The top is raised by _bmpTopFix.
			rect.top = _y - _bmpTopFix;
			rect.bottom = _y + _curBmp.getHeight() - 3;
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
		// The test is strictly greater, so an obstacle exactly at the bottom edge still counts as
		// on screen.
		if (_y > Game.get_actualHeight()) {
			return -1;
		} else
			return 0;
	}

	public void init(boolean isFacingRight) {
		_isFacingRight = isFacingRight;
		if (_isFacingRight) {
			// Facing right places it at the left bound moved further left by the left fix; facing
			// left places it at the right bound plus the right fix, so each fix pushes the image
			// outward past its bound.
			_x = _mostleft - _bmpLeftFix;
		} else {
			_x = _mostright + _bmpRightFix;
		}

		_y = -_curBmp.getHeight();
	}

	@Override
	public boolean isPrimeEnemy() {
		return true;
	}

	public void setLevel(Game game, Animation animObstcale, int bmpLeftFix,
			int bmpRightFix, int bmpTopFix, int bmpBottomFix) {
		_anim = animObstcale;
		_game = game;

		_bmpLeftFix = bmpLeftFix;
		_bmpRightFix = bmpRightFix;
		_bmpTopFix = bmpTopFix;
		_bmpBottomFix = bmpBottomFix;

		_curBmp = animObstcale.getBitmapByIndex(0, false);

		_mostleft = game.getMostLeft();
		_mostright = game.getMostRight() - _curBmp.getWidth();
	}

	@Override
	public float getApproximateTop() {
		return _y;
	}
}
