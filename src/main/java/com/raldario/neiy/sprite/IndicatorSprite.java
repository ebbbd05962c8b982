/*
 * Tracks consecutive hits on same-colored enemies and shows them as small icons. add picks the
 * indicator type that matches the enemy's color, and it restarts the count when the color changes.
 * On the third matching hit it triggers that type's avatar. While the avatar runs, calcAvatar
 * forwards frames to the type, and clear drops the type and the avatar flag afterward.
 */
package com.raldario.neiy.sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;

import com.raldario.neiy.basic.Sprite;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.indivatorsprite.IndicatorTypeAbstract;
import com.raldario.neiy.indivatorsprite.IndicatorTypeInt;
import com.raldario.neiy.sprite.city.Eniment;

public class IndicatorSprite implements Sprite {
	private Matrix _matrix;
	private Bitmap _curBitmap;
	private IndicatorTypeAbstract[] _types;
	private float _scale;
	private Game _game;

	private boolean _isAvatar;
	private int TRANS_TYPE_NUMBER = 3;
	private IndicatorTypeInt _type;

	public IndicatorSprite(Game game, Context context,
			IndicatorTypeAbstract[] types) {
		_game = game;
		_matrix = new Matrix();
		_isAvatar = false;
		_scale = 0.5f;
		_types = types;

	}

	private void showIcon(Canvas canvas, float y, float x) {
		// The matrix is translated to the icon spot and then translated back, so every icon is
		// drawn from the same base matrix.
		_matrix.postTranslate(x, y);
		canvas.drawBitmap(_curBitmap, _matrix, null);
		_matrix.postTranslate(-x, -y);

	}

	public void add(Enemy target) {
		// The cast assumes every Enemy passed in is an Eniment. Any other class throws
		// ClassCastException.
		int targetType = ((Eniment) target).getType();
		// A hit of a different color replaces the type and zeroes its count, so only an unbroken
		// run of one color builds up.
		if (_type == null || _type.getRelateType() != targetType) {
			_type = getTypeByTarget(targetType);
			_type.reset();
		}
		_type.addCount();
		// The check is for equality, so the avatar fires once, exactly on the third hit. For
		// example red, red, pink resets to one pink, and red, red, red triggers red.
		if (_type.getCount() == TRANS_TYPE_NUMBER) {
			_type.transAvatar();
			_isAvatar = true;
		}
	}

	public void calc() {
	}

	public void calcAvatar() {
		// Valid only after add has set _type. Calling it before then, or after clear, throws
		// NullPointerException.
		_type.calc();
	}

	public void clear() {
		_type = null;
		_isAvatar = false;
	}

	public void draw(Canvas canvas) {
		if (_type != null) {
			_curBitmap = _type.getBmp();
			float scale = Game.getScaleX();
			float transS = 40 * scale;
			float initY = (Game.get_actualHeight() - _curBitmap.getHeight())
					- transS;
			Log.i("mess", "" + initY);
			int iconY = 20;
			// One to three icons are drawn 30 pixels apart. Any other count draws nothing.
			switch (_type.getCount()) {
			case 1:
				showIcon(canvas, iconY, 0);
				break;
			case 2:
				showIcon(canvas, iconY, 0);
				showIcon(canvas, iconY, 30);
				break;
			case 3:
				showIcon(canvas, iconY, 0);
				showIcon(canvas, iconY, 30);
				showIcon(canvas, iconY, 60);
				break;
			}
		}
	}

	public int getCount() {
		return (_type == null) ? 0 : _type.getCount();
	}

	public int[] getIndType() {
		return (_type == null) ? null : _type.getStarType();
	}

	public void getRect(RectF rect) {
	}

	public void getRectWhenAvatar(RectF rect) {

	}

	public IndicatorTypeAbstract getTypeByTarget(int target) {
		IndicatorTypeAbstract type = null;
		// The loop reads the first three entries, so the array passed to the constructor needs at
		// least three.
		for (int i = 0; i < TRANS_TYPE_NUMBER; i++) {
			type = _types[i];
			if (type.getRelateType() == target) {
				return type;
			}
		}
		// With no match, the last entry checked is returned, which is the third type.
		return type;
	}

	public boolean isAvatar() {
		return _isAvatar;
	}

	public void setStepAfterJump() {

	}
}
