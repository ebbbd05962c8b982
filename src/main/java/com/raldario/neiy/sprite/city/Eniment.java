/*
 * Falling enemy drawn in one of three colours chosen at construction. init places it at the left
 * or right wall one bitmap height above the screen, and calc then moves it straight down at the
 * game's scrolling speed. Its colour also decides which star frames a hit produces.
 */
package com.raldario.neiy.sprite.city;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.ImageManager;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Enemy;
import com.raldario.neiy.sprite.StarType;

public class Eniment implements Enemy{

	private Game _game;
	private Bitmap _bmp;
	private float _x;
	private float _y;
	private boolean _isFacingRight;
	private float _mostleft;
	private float _mostright;
	private int _type;


	public final static int RED = 0;
	public final static int PINK = 1;
	public final static int YELLOW = 2;

	/**
	 * type must be RED, PINK or YELLOW; any other value leaves _bmp null, and the getWidth call in
	 * init then fails.
	 */
	public Eniment(Context context, Game game, int type) {
		_game = game;
		_type = type;
		if(type == RED)
			_bmp = ImageManager.load(context, R.drawable.hongkutou, false);
		else if(type == PINK)
			_bmp = ImageManager.load(context, R.drawable.fenkutou, false);
		else if(type == YELLOW)
			_bmp = ImageManager.load(context, R.drawable.huangkutou, false);
	}
	
	public void init(boolean isFacingRight){
		_isFacingRight = isFacingRight;
		_mostleft = _game.getMostLeft();
		// The right limit subtracts the bitmap width, so a bitmap started on the right wall stays
		// fully on screen.
		_mostright = _game.getMostRight() - _bmp.getWidth();
		if(_isFacingRight)
		{
			_x = _mostleft;
		}
		else
			_x = _mostright;
		
		_y = -_bmp.getHeight();
	}
	
	
	@Override
	public void calc() {
		_y = _y + _game.getSpeed();
		
	}

	@Override
	public float getApproximateTop() {
		return 0;
	}

	@Override
	public void getRect(RectF rectf) {
		if(_bmp == null){
			rectf.bottom = 0;
			rectf.top = 0;
			rectf.right = 0;
			rectf.left = 0;
		}
		else {
			// Unlike Bird, the hitbox covers the whole bitmap with no inset.
			rectf.left =  _x;
			rectf.right = _x + _bmp.getWidth();
			rectf.top = _y;
			rectf.bottom = _y + _bmp.getHeight();
		}		
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(_bmp, _x, _y, null);
	}

	@Override
	public Bitmap getBitmap(boolean isFacingLeft) {
		return _bmp;
	}

	@Override
	public boolean isPrimeEnemy() {
		return true;
	}

	@Override
	public int inScreen() {
		if (_y > Game.get_actualHeight())
		{
			return -1;
		}
		return 0;
	}

	public int getType() {
		return _type;
	}

	@Override
	public int[] getStarType() {
		
		// RED maps to Birdstar, PINK to Dartstar, and every other value, including YELLOW, to
		// Mammalstar.
		return (_type == RED ? StarType.Birdstar :
			(_type == PINK ? StarType.Dartstar : StarType.Mammalstar));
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
