/*
 * Prime enemy drawn as a single still frame at the left or right play bound, moving only downward
 * with the level speed. setLevel must come before init and draw: it sets the game, the frame-0
 * bitmap and the bounds. The right bound is reduced by the bitmap width so the shell fits inside.
 * init sets x only; y begins at 0 and changes only in calc.
 */
package com.raldario.neiy.sprite.commom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Enemy;

public class Shell implements Enemy {
	
	private float _mostLeft, _mostRight;

	private float _x, _y;

	private Game _game;

	private boolean _isFacingRight;// 朝向，向右为true

	private Animation _anim;

	private Bitmap _curBitmap;

	public Shell() {

	}

	@Override
	public void calc() {
		_y = _y + _game.getSpeed();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(_curBitmap, _x, _y, null);
	}

	@Override
	public void getRect(RectF rect) {
		// The hit box is the full bitmap with no inset; before setLevel it is an empty box at the
		// origin.
		if (_curBitmap == null) {
			rect.left = rect.right = rect.top = rect.bottom = 0;
		} else {
			rect.left = _x;
			rect.right = _x + _curBitmap.getWidth();
			rect.top = _y;
			rect.bottom = _y + _curBitmap.getHeight();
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

	public void init(boolean isFacingRight) {
		_isFacingRight = isFacingRight;
		
		if (_isFacingRight) {
			_x = _mostLeft;
		} else {
			_x = _mostRight;
		}
	}

	@Override
	public boolean isPrimeEnemy() {
		return true;
	}

	public void setLevel(Game game, Animation anim) {
		_anim = anim;
		_game = game;

		_curBitmap = _anim.getBitmapByIndex(0, false);
		_mostLeft = game.getMostLeft();
		_mostRight = game.getMostRight() - _curBitmap.getWidth();
	}

	@Override
	public float getApproximateTop() {
		return _y;
	}

	@Override
	public int getMusicType() {
		return 0;
	}

	@Override
	public int[] getStarType() {
		return null;
	}

	@Override
	public int getScore() {
		return 0;
	}

	@Override
	public Bitmap getBitmap(boolean isFacingRight) {
		return null;
	}
}
