/*
 * Alternates between standing still for 60 calls and jumping 20 pixels per call to the opposite
 * edge. After two jumps the avatar ends. init raises the game speed by 8, and the end of calc
 * lowers it by 8.
 */
package com.raldario.neiy.game.transAvator;

import android.content.Context;
import android.graphics.Bitmap;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.AnimConstants;
import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Ninja;
import com.raldario.neiy.sprite.NinjaStatus;

public class TransStoneman implements TransAvatar {

    private boolean _start;
    private int _transStep;
    private boolean _isLeft = false;
    private boolean _isJump;
    private Game _game;
    private Ninja _ninja;
    /**
     * Standing calls since the last landing; 60 starts a jump.
     */
    private int count;
    private long _startTransTime;
    /**
     * Completed jumps; reaching 2 ends the avatar.
     */
    private int transCount;
    private float _x;
    private float _y;

    private Animation _animTansStonemanBmp;
    private Animation _animTansStonemanJumpBmp;

    public TransStoneman(Game game, Context c, Ninja ninja) {
        this._game = game;
        _ninja = ninja;

        _animTansStonemanBmp = new Animation(c, AnimConstants.TRANS_STONEMAN_IDS, true);
        _animTansStonemanJumpBmp = new Animation(c, AnimConstants.STONMAN_JUMP, true);
    }

    public void calc() {
        Bitmap bmpTransStoneman = null;
        if (!_isJump) {
            // The standing frame is mirrored by !_isLeft, while the jump frame uses _isLeft.
            bmpTransStoneman = _animTansStonemanBmp.getFrameBitmap(!_isLeft);
            count++;
            if (count == 60) {
                count = 0;
                _isJump = true;
                _game.playSound(R.raw.trans_waterman_jump);
            }
        } else {
            bmpTransStoneman = _animTansStonemanJumpBmp.getFrameBitmap(_isLeft);
            // A ninja not on the left jumps leftwards until 10 pixels past getMostLeft. It then
            // faces right, so the next jump goes right.
            if (!_isLeft) {
                _x -= 20;
                if (_x <= _game.getMostLeft() - 10) {
                    _x = _game.getMostLeft() - 10;
                    _ninja.setIsFacingRight(true);
                    _isLeft = true;
                    _isJump = false;
                    transCount++;
                }
            } else {
                _x += 20;
                // The right stop subtracts the bitmap width so the sprite ends 15 pixels past the
                // edge; for example, mostRight 480 and width 100 stop at 395.
                if (_x >= _game.getMostRight() - bmpTransStoneman.getWidth() + 15) {
                    _x = _game.getMostRight() - bmpTransStoneman.getWidth() + 15;
                    _ninja.setIsFacingRight(false);
                    _isLeft = false;
                    _isJump = false;
                    transCount++;
                }
            }
        }
        setXY();


        _ninja.setCurbitmap(bmpTransStoneman);


        // This undoes the +8 from init. Only init resets transCount, so every calc while it stays
        // 2 ends the avatar and lowers the speed again.
        if (transCount == 2) {
            _ninja.endAvatar();
            _game.setSpeed(_game.getSpeed() - 8);
        }
    }

    public void destroyEverything() {
        _game.removeAllEnemies();
    }

    public void resetTransTime() {
        // Records the current game time in _startTransTime.
        _startTransTime = _game.getGameTime();
    }

    @Override
    public void setXY() {
        _ninja.setX(_x);
        _ninja.setY(_y);
    }

    @Override
    public void init(boolean isLeft, float x, float y) {

        transCount = 0;
        // Sets the ninja's status at the start, before the first calc runs.
        _ninja.setStatus(NinjaStatus.TransStoneman);
        _start = true;
        _isLeft = isLeft;
        _transStep = 0;
        _x = x;
        _y = y;
        // As in the other avatars, a start strictly inside one half of the screen overrides
        // isLeft.
        if (_x > 0 && _x < Game.get_actualWidth() / 2) {
            this._isLeft = true;
        } else if (_x < Game.get_actualWidth() && _x > Game.get_actualWidth() / 2) {
            this._isLeft = false;
        }

        _game.playSound(R.raw.trans_stoneman);
        _game.setSpeed(_game.getSpeed() + 8);
    }
}
