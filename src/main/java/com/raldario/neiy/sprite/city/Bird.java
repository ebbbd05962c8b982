/*
 * Enemy that scrolls down from above the screen until it reaches _startMoveY and then flies
 * diagonally toward the opposite side wall. init must run before calc, because it sets the wall
 * limits, the speeds and the start position.
 */
package com.raldario.neiy.sprite.city;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.neiy.basic.AnimConstants;
import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Enemy;
import com.raldario.neiy.sprite.StarType;

public class Bird implements Enemy {

	private Game _game;
	private Bitmap _curBitmap;
	private Animation animBird;
	private boolean _isFacingRight;
	private float _speedX;
	private float _speedY;
	private float _x;
	private float _y;
	private float _mostleft;
	private float _mostright;
	private int count;
	private float _startMoveY;
	
	public Bird(Context context, Game game) {
		_game = game;
		animBird = new Animation(context, AnimConstants.BIRD, 90, true);
		_curBitmap = animBird.getBitmapByIndex(0, false);
	}

	public void init(boolean isFacingRight, float startMoveY, float speedPlus){
		_isFacingRight = isFacingRight;
		_startMoveY = startMoveY;
		_speedX =  7 + speedPlus;
		_speedY =  3 + speedPlus;
		_mostleft = _game.getMostLeft();
		// The right limit subtracts the width of frame 0, so the bird's right edge stops at the
		// wall.
		_mostright = _game.getMostRight() - _curBitmap.getWidth();
		if(_isFacingRight)
		{
			_x = _mostleft;
		}
		else
			_x = _mostright;
		
		// Starts exactly one bitmap height above the top, just out of view.
		_y = -_curBitmap.getHeight();
	}
	
	@Override
	public void calc() {
		// Before reaching _startMoveY the bird moves only with the scrolling speed.
		if (_y < _startMoveY){
			_y = _y + _game.getSpeed();
		}
		else {
			count++;
			// Sideways flight begins on the fourth call after reaching _startMoveY. With speedPlus
			// 2 and a game speed of 4, each call then moves it 9 sideways and 9 down. Once it
			// reaches the wall it stays there and moves down only at the game speed.
			if(count >= 4)
			{
				if( _isFacingRight )
				{
					_x = _x + _speedX; 
					if(_x >= _mostright)
					{
						_x = _mostright;
						_y = _y + _game.getSpeed();
					}
					else
						_y = _y + _game.getSpeed() + _speedY;
				}	
				else
				{
					_x = _x - _speedX; 
				if(_x <= _mostleft)
				{
					_x = _mostleft;
					_y = _y + _game.getSpeed();
				}
				else
					_y = _y + _game.getSpeed() + _speedY;
				}
			}
		}
	}

	@Override
	public float getApproximateTop() {
		return _y;
	}
	
	@Override
	public void getRect(RectF rectf) {
		if(_curBitmap == null){
			rectf.bottom = 0;
			rectf.top = 0;
			rectf.right = 0;
			rectf.left = 0;
		}
		else {
			// Hitbox is inset 3 on the left and 5 on the right and bottom. For example, a 40x30
			// frame at (100,50) gives left 103, right 135, top 50, bottom 75.
			rectf.left =  _x + 3;
			rectf.right = _x + _curBitmap.getWidth() -5;
			rectf.top = _y;
			rectf.bottom = _y + _curBitmap.getHeight() - 5 ;
		}		
	}

	@Override
	public void draw(Canvas canvas) {
		
		// Advances to the current animation frame and caches it, so getRect and getBitmap use the
		// last drawn frame.
		_curBitmap = animBird.getFrameBitmap(_isFacingRight);
		canvas.drawBitmap(_curBitmap, _x, _y, null);
	}
	
	

	@Override
	public Bitmap getBitmap(boolean isFacingLeft) {
		return _curBitmap;
	}

	@Override
	public boolean isPrimeEnemy() {
		
		return false;
	}

	@Override
	public int inScreen() {	
		// Returns -1 only after the top edge passes the screen height; leaving through the sides
		// is not reported.
		if (_y > Game.get_actualHeight())
		{
			return -1;
		}
		return 0;
	}

	@Override
	public int[] getStarType() {
		return StarType.Birdstar;
	}

	@Override
	public int getMusicType() {
		return 0;
	}
	@Override
	public int getScore() {
		return 50;
	}

	@Override
	public float getX() {
		return _x;
	}

	@Override
	public float getY() {
		return _y;
	}
}
