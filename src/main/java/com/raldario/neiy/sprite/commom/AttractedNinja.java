/*
 * Animates a sprite that spirals into a centre point while spinning, shrinking and fading. init
 * stores the start point (x1, y1) and the centre (x2, y2). calc advances the angle and pulls the
 * point inward. draw renders at that point and only afterwards steps scale, rotation and alpha.
 * calc's end check depends on draw having lowered alpha, so both must run each frame.
 */
package com.raldario.neiy.sprite.commom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.FloatMath;

import com.raldario.neiy.basic.Sprite;
import com.raldario.neiy.game.Game;

public class AttractedNinja implements Sprite {
	private float x1, y1, x2, y2;

	private float _dis;

	private float degree, deltadegree;

	private Game _game;

	private int alpha, deltaAlpha;

	private float rotate, deltaRotate;

	private float scale, deltaScale;

	private boolean _isNinja;

	private boolean _beInited;

	private Matrix _matrix;

	private Paint _paint;

	private Bitmap _bmp;

	public AttractedNinja(Game game, Context context) {
		_game = game;
		// Angle step per calc in radians, about 5 degrees.
		deltadegree = 0.087222F;

		_matrix = new Matrix();
		_paint = new Paint();

	}

	private void calcDistanceToBlackhole() {
		_dis = FloatMath.sqrt((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1));
	}

	public boolean beInited() {
		return _beInited;
	}

	@Override
	public void calc() {
		degree = degree + deltadegree;
		calcDistanceToBlackhole();
		// The distance is measured from the current point and cut by 10% each tick, so it decays
		// geometrically: 100 becomes 90, then 81, and about 35 after 10 ticks.
		_dis = _dis * 0.9F;

		y1 = _dis * FloatMath.sin(degree) + y2;
		x1 = _dis * FloatMath.cos(degree) + x2;

		if (alpha == 0) {
			_beInited = false;
		}

		// A ninja run switches level once its fade ends; the other runs just go idle.
		if (_isNinja && alpha == 0) {
			_game.changeLevel();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		_matrix.reset();
		_matrix.setRotate(rotate, _bmp.getWidth() / 2.0F, _bmp.getHeight() / 2.0F);
		_matrix.postScale(scale, scale);

		_paint.setAlpha(alpha);
		// y is flipped against a 480-unit height, so y1 counts upward; subtracting half the scaled
		// size centres the bitmap on the point.
		_matrix.postTranslate(x1 - (float) _bmp.getWidth() / 2 * scale,
				480F - (y1 + (float) _bmp.getHeight() / 2 * scale));

		canvas.drawBitmap(_bmp, _matrix, _paint);

		if (scale - deltaScale < 0)
			scale = 0;
		else
			scale = scale - deltaScale;

		rotate = rotate - deltaRotate;
		rotate = rotate % 360F;

		// A ninja fades by 8 per draw, reaching 0 on the 32nd draw; the others fade by 6 and need
		// 43 draws.
		alpha = alpha - deltaAlpha;
		if (alpha < 0)
			alpha = 0;

	}

	@Override
	public void getRect(RectF rect) {

	}

	public void init(float x1, float y1, float x2, float y2, Bitmap bitmap,
			boolean isNinja) {
		this.x1 = x1;
		this.x2 = x2;
		this.y1 = y1;
		this.y2 = y2;

		_bmp = bitmap;

		_beInited = true;
		// atan2 keeps the quadrant, so the polar rebuild in calc starts from this point.
		degree = (float) Math.atan2(y1 - y2, x1 - x2);
		rotate = 0f;
		scale = 1.0F;
		deltaRotate = 12.0F;
		deltaScale = 0.0125F;
		alpha = 255;
		if (isNinja)
			deltaAlpha = 8;
		else
			deltaAlpha = 6;

		_isNinja = isNinja;
	}

}
