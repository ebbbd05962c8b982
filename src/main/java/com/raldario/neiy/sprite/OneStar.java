/*
 * Holds the motion settings for one star: start point, speeds, delay and lifetime, plus the game
 * time when motion began. init stores these and stamps the start time, and the star resource id
 * sets can be swapped through EnemyStar. getDispear also restarts the move clock while the star is
 * marked gone.
 */
package com.raldario.neiy.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.raldario.neiy.basic.Sprite;
import com.raldario.neiy.game.Game;

public class OneStar implements Sprite {
	private int[] STAR_IDS;
	private int[] STARMINI_IDS;
	private int[] STARMINI2_IDS;
	private Bitmap[] _bmpStar;
	private Bitmap[] _bmpStarMini;
	private Bitmap[] _bmpStarMini2;
	private Resources _res;
	private Game _game;

	private Bitmap _curBitmap;
	private float _speedY;
	private float _speedX;
	private float _startY;
	private float _startX;
	private float _delay;
	private float _life;
	private float _startMoveTime;
	private float _x;
	private float _y;

	private int _star;
	private boolean _dispear;

	public OneStar(Game game, Resources res) {
		STARMINI_IDS = new int[3];
		STAR_IDS = new int[1];
		STARMINI2_IDS = new int[3];
		// The bitmap arrays are sized from the default id arrays: one full star and three of each
		// mini kind.
		_bmpStar = new Bitmap[STAR_IDS.length];
		_bmpStarMini = new Bitmap[STARMINI_IDS.length];
		_bmpStarMini2 = new Bitmap[STARMINI2_IDS.length];
		_res = res;
		_game = game;
	}

	/**
	 * This replaces only the id arrays. The bitmap arrays keep the sizes set in the constructor.
	 */
	public void EnemyStar(int[] STARMINI_IDS, int[] STARMINI2_IDS,
			int[] STAR_IDS) {
		this.STARMINI_IDS = STARMINI_IDS;
		this.STARMINI2_IDS = STARMINI2_IDS;
		this.STAR_IDS = STAR_IDS;
	}

	public void calc() {
	}

	public void draw(Canvas canvas) {
	}

	public boolean getDispear() {

		// Reading the flag has a side effect: while the star is gone, every call moves
		// _startMoveTime to the current game time.
		if (_dispear)
			_startMoveTime = _game.getGameTime();
		return _dispear;
	}

	public float getSpeedY() {

		return _speedY;
	}

	public void getRect(RectF rect) {
	}

	/**
	 * Both the current and the start coordinates get the same values, so motion can be measured
	 * from the start point. The start time is stamped from the game clock.
	 */
	public void init(float x, float y, float delay, float life, float SpeedX,
			float SpeedY) {
		_x = x;
		_startX = x;
		_y = y;
		_startY = y;
		_speedX = SpeedX;
		_speedY = SpeedY;
		_delay = delay;
		_life = life;
		_startMoveTime = _game.getGameTime();
		_dispear = false;
	}
}
