/*
 * Makes the ninja hop back and forth across the play area four times, then ends the avatar. Each
 * hop takes 30 calc calls: 10 rising by 10 pixels, 10 level and 10 falling, moving _speedX
 * sideways on every call. After each hop the direction flips and the ninja turns. init raises the
 * game speed by 5, and the end restores it.
 */
package com.raldario.neiy.game.transAvator;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.AnimConstants;
import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Ninja;

public class TransWaterman implements TransAvatar {

    private boolean _isLeft = false;
    private Game _game;
    private Ninja _ninja;
    private int transCount;
    private int count;
    private float _x;
    private float _y;
    private Animation _watermanJumpAnim;
    private float _speedX;

    public TransWaterman(Game game, Context c, Ninja ninja) {
        this._game = game;
        _ninja = ninja;

        _watermanJumpAnim = new Animation(c, AnimConstants.TRANS_WATER_IDS, true);
        // One hop of 30 steps spans the play width; for example, getMostLeft 0 and getMostRight
        // 600 give 20 pixels per step.
        _speedX = (_game.getMostRight() - _game.getMostLeft()) / 30.0F;
    }

    public void calc() {

        // Checked before moving, so the avatar ends on the call after the fourth hop lands.
        // transCount is reset and the +5 speed from init is removed.
        if (transCount == 4) {
            transCount = 0;

            _ninja.endAvatar();
            _game.setSpeed(_game.getSpeed() - 5);
            return;
        }

        Bitmap bmpWaterJump = null;

        count++;
        if (count <= 10) {
            bmpWaterJump = _watermanJumpAnim.getBitmapByIndex(1, !_isLeft);
            if (!_isLeft) {
                _x -= _speedX;
            } else {
                _x += _speedX;
            }
            // The 100 pixels gained here are lost again in steps 21–30, so each hop lands at its
            // starting height.
            _y -= 10;
        } else if (count > 10 && count <= 20) {
            bmpWaterJump = _watermanJumpAnim.getBitmapByIndex(2, !_isLeft);
            if (!_isLeft) {
                _x -= _speedX;
            } else {
                _x += _speedX;
            }
        } else if (count > 20 && count <= 30) {
            bmpWaterJump = _watermanJumpAnim.getBitmapByIndex(3, !_isLeft);
            if (!_isLeft) {
                _x -= _speedX;
            } else {
                _x += _speedX;
            }
            _y += 10;
            // The clamp runs only while descending and keeps the whole bitmap inside the play
            // area.
            if (_x >= _game.getMostRight() - bmpWaterJump.getWidth()) {
                _x = _game.getMostRight() - bmpWaterJump.getWidth();
            } else if (_x <= _game.getMostLeft()) {
                _x = _game.getMostLeft();
            }
            if (count == 30) {
                count = 0;
                transCount++;
                // No jump sound follows the final hop.
                if(transCount!=4)
                _game.playSound(R.raw.trans_waterman_jump);
                _isLeft = !_isLeft;
                // Facing right matches the new _isLeft, because _isLeft true means the next hop
                // moves right.
                _ninja.setIsFacingRight(_isLeft);
            }
        }

        setXY();

        _ninja.setCurbitmap(bmpWaterJump);
    }

    public void setXY() {
        _ninja.setX(_x);
        _ninja.setY(_y);
    }

    @Override
    public void init(boolean isLeft, float x, float y) {

        this._isLeft = isLeft;
        _x = x;
        _y = y;
        // As in the other avatars, a start strictly inside one half of the screen overrides
        // isLeft.
        if (_x > 0 && _x < Game.get_actualWidth() / 2) {
            this._isLeft = true;
        } else if (_x < Game.get_actualWidth() && _x > Game.get_actualWidth() / 2) {
            this._isLeft = false;
        }
        _game.setSpeed(_game.getSpeed() + 5);
    }
}
