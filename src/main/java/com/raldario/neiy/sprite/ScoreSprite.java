/*
 * Draws the score board along the bottom edge with the current game score in white text over it.
 * The score text is rebuilt each frame in one reused StringBuilder.
 */
package com.raldario.neiy.sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.ImageManager;
import com.raldario.neiy.basic.Sprite;
import com.raldario.neiy.game.Game;

import java.util.Random;

public class ScoreSprite implements Sprite {
	private StringBuilder _scoreString;
	private int _addScore;
	private Bitmap _scoreBoard;
	private Game _game;
	private float _y;
	private Random random;
	Paint paint = new Paint();

	public ScoreSprite(Context context, Game game) {
		_scoreString = new StringBuilder(10);
		this._game = game;
		_addScore = 0;
		random = _game.getRandom();
		_scoreBoard = ImageManager.load(context, R.drawable.scoreboard, false);

		// The board's y is fixed once here, so its bottom edge lines up with the screen height.
		_y = Game.get_actualHeight() - _scoreBoard.getHeight();

		paint.setTextSize(24 * Game.getScaleX());
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
	}

	public void calc() {

	}

	public void draw(Canvas canvas) {
		long score = _game.getScore();
		// The builder is empty on entry because draw clears it at the end, so only this frame's
		// score appears.
		_scoreString.append(score);

		canvas.drawBitmap(_scoreBoard, 0, _y, null);

		// The text is inset 30 pixels on each axis, scaled by scaleX and scaleY, from the board's
		// top-left corner.
		canvas.drawText(_scoreString.toString(), 30 * (Game.getScaleX()),
				_y + 30 * (Game.getScaleY()), paint);

		// Without this clear, each frame would append another copy of the score after the last
		// one.
		_scoreString.setLength(0);
	}

	public void getRect(RectF rect) {
	}
}
