/*
 * The player sprite that climbs a wall, jumps between the two walls, falls, or hands control to an
 * avatar, according to _status. calc advances the current state each frame and picks the animation
 * frame, and draw paints it, faded while temporary invincibility lasts. Transformation classes set
 * the status and take over through Game.calcAvatar. endAvatar returns to climbing with about three
 * seconds of invincibility and clears the indicator.
 */
package com.raldario.neiy.sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.raldario.neiy.GameActivity;
import com.raldario.neiy.R;
import com.raldario.neiy.basic.AnimConstants;
import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.basic.ImageManager;
import com.raldario.neiy.basic.Sprite;
import com.raldario.neiy.game.Game;

public class Ninja implements Sprite {
	private Game _game;
	private float _x;
	private float _y;
	private Bitmap _shellBitmap;
	private float _mostLeft, _mostRight;
	private boolean _invisable;

	private long _invisableStart;

	private int _status;
	private boolean _isLeft;
	private boolean _ninjaDispear;
	private Paint _paint;

	private Bitmap _curBitmap;
	private Animation _AnimationClimb;
	private Animation _AnimationJump;
	private Animation _AnimationNinjaFall;
	private boolean _hasShell;

	public Ninja(Context context, Game game) {
		_game = game;
		_status = NinjaStatus.Climb;
		// 默认朝左
		_isLeft = true;
		_invisableStart = 0; // 无敌开始时间，初始为0

		_paint = new Paint();
		// 初始位置为城墙左侧
		_x = _game.getMostLeft() - 10f;
		// Starts two thirds of the way down the screen. initY and reset put it back there.
		_y = (Game.get_actualHeight() * 2) / 3;

		_mostLeft = _game.getMostLeft();
		_mostRight = _game.getMostRight();

		_invisable = false;
		_ninjaDispear = false;

		_AnimationClimb = new Animation(context, AnimConstants.NINJA_CLIMB, 120,
				true);
		_AnimationNinjaFall = new Animation(context, AnimConstants.NINJA_FALL,
				90, true);
		_AnimationJump = new Animation(context, AnimConstants.NINJA_JUMP, 60,
				true);
		_shellBitmap = ImageManager.load(context, R.drawable.zhaozi, false);
		_curBitmap = _AnimationClimb.getBitmapByIndex(0, false);

	}

	public void reset() {
		// 默认朝左
		_isLeft = true;
		_status = NinjaStatus.Climb;

		// 初始位置为城墙左侧
		_x = _game.getMostLeft() - 10f;
		_y = (Game.get_actualHeight() * 2) / 3;

		_mostLeft = _game.getMostLeft();
		_mostRight = _game.getMostRight();

		_invisable = false;
		_ninjaDispear = false;
	}

	private void calcClimb() {
		// Climbing moves the world, not the ninja: the game's y position advances by the current
		// speed while the ninja stays at a fixed height.
		_game.addYPosition(_game.getSpeed());
		_curBitmap = _AnimationClimb.getFrameBitmap(!_isLeft);

		if (!_isLeft) {
			// The sprite is snapped to the current wall so that it overlaps that edge by 10 scaled
			// pixels. On the right side its own width is subtracted so its right edge sits there.
			_x = _mostRight - _curBitmap.getWidth() + 10 * Game.getScaleX();
		} else {
			_x = _mostLeft - 10 * Game.getScaleX();
		}
	}

	private void calcFall() {
		// Falling sets the game speed negative, scaled and truncated to an int. For example,
		// scaleX 1.5 gives -30.
		_game.setSpeed(-((int) (20 * Game.getScaleX())));
		_curBitmap = _AnimationNinjaFall.getFrameBitmap(_isLeft);

		if (!_isLeft) {
			// Drifts 3 pixels a frame away from the wall it is on or jumped from, while within
			// 100 pixels of that wall's edge.
			if (_x >= _mostRight - 100)
				_x -= 3;
		} else if (_x <= _mostLeft + 100)
			_x += 3;

	}

	private void calcJump() {
		_curBitmap = _AnimationJump.getFrameBitmap(_isLeft);
		int bitmapWidth = _curBitmap.getWidth();

		if (_isLeft) {
			// Each frame moves 31 scaled pixels toward the opposite wall. At scaleX 1, a wall gap
			// of 310 takes about ten frames.
			_x += 31 * Game.getScaleX();
			if (_hasShell)
				bitmapWidth = _shellBitmap.getWidth();
			if (_x >= _mostRight - bitmapWidth + 10 * Game.getScaleX()) {
				_x = _mostRight - bitmapWidth + 10 * Game.getScaleX();
				// On landing it returns to climbing and flips the wall flag. Until this point
				// _isLeft still names the wall the jump started from.
				_status = NinjaStatus.Climb;
				_isLeft = false;
			}
		} else {
			_x -= 31 * Game.getScaleX();
			// The left landing clamps at _mostLeft. The next climb frame then moves it to 10
			// scaled pixels left of that.
			if (_x <= _mostLeft) {
				_x = _mostLeft;
				_status = NinjaStatus.Climb;
				_isLeft = true;
			}
		}
	}

	public boolean NinjaDispear() {
		return _ninjaDispear;
	}

	public void calc() {
		// Invincibility ends 3000 ms after _invisableStart, which endAvatar sets.
		if (_invisable)
			if ((System.currentTimeMillis() - _invisableStart) >= 3000L)
				_invisable = false;

		switch (_status) {
		case NinjaStatus.Climb:
			calcClimb();
			break;
		case NinjaStatus.Jump:
			calcJump();
			break;
		case NinjaStatus.Falldown:
			calcFall();
			break;
		// All three avatar statuses share one path, so Game.calcAvatar drives the whole
		// transformation. Dispear and unknown values leave the ninja unchanged.
		case NinjaStatus.TransFireman:
		case NinjaStatus.TransStoneman:
		case NinjaStatus.TransWaterman:
			_game.calcAvatar();
			break;
		default:
			break;
		}
	}

	public void draw(Canvas canvas) {
		// Alpha 100 of 255 draws the ninja semi-transparent while invincible.
		if (_invisable)
			_paint.setAlpha(100);
		else
			_paint.setAlpha(255);

		canvas.drawBitmap(_curBitmap, _x, _y, _paint);

		if (hasShell())
			canvas.drawBitmap(_shellBitmap,
					_x - 45 * Game.getScaleY(), _y - 30
							* Game.getScaleY(), null);
	}

	public void endAvatar() {
		// The order matters: invincibility and its start time are set before the indicator is
		// cleared and collision timing restarts, so the ninja is not hit the moment the avatar
		// ends.
		GameActivity.isShowSkill = false;
		_invisable = true;
		_invisableStart = System.currentTimeMillis();
		_status = NinjaStatus.Climb;
		_game.clearIndicator();
		_game.setCollisionFirstTime();
	}

	public void endjump() {
		_status = NinjaStatus.Climb;
	}

	public void falldown() {
		_status = NinjaStatus.Falldown;
	}

	public Bitmap getCurbitmap() {
		return _curBitmap;
	}

	public boolean getInvisable() {
		return _invisable;
	}

	public boolean getIsFacingRight() {
		// Returns _isLeft as is. Callers treat true as the left-wall side.
		return _isLeft;
	}

	public void getRect(RectF rect) {

		rect.left = _x;
		rect.right = _x + _curBitmap.getWidth();
		rect.top = _y;
		rect.bottom = _y + _curBitmap.getHeight();
	}

	public int getStatus() {
		return _status;
	}

	public float getX() {
		return _x;
	}

	public float getY() {
		return _y;
	}

	public boolean hasShell() {
		return _hasShell;
	}

	public void initY() {
		_y = (Game.get_actualHeight() * 2) / 3;
	}

	public void invisable() {
		// This only raises the flag. The 3000 ms check in calc measures from the last
		// _invisableStart that endAvatar recorded.
		_invisable = true;
	}

	public boolean jump() {

		return false;
	}

	public void setCurbitmap(Bitmap bitmap) {
		_curBitmap = bitmap;
	}

	public void setHasShell(boolean hasShell) {
		_hasShell = hasShell;
	}

	public void setIsFacingRight(boolean isLeft) {
		_isLeft = isLeft;
	}

	public void setNinjaDispear() {
		_ninjaDispear = true;
	}

	public void setStatus(int status) {
		_status = status;
	}

	public void setX(float x) {
		this._x = x;
	}

	public void setY(float y) {
		this._y = y;
	}

}
