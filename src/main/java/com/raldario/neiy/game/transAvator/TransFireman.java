/*
 * Flies the ninja along a scripted path between three columns and two rows for 100 calc calls,
 * then ends the avatar. init sets the start point and takes the direction from which half of the
 * screen the start point is in. Each calc advances count, moves _x or _y for the current phase,
 * writes the position to the ninja, and sets its bitmap.
 */
package com.raldario.neiy.game.transAvator;

import android.content.Context;

import com.raldario.neiy.R;
import com.raldario.neiy.basic.AnimConstants;
import com.raldario.neiy.basic.Animation;
import com.raldario.neiy.game.Game;
import com.raldario.neiy.sprite.Ninja;

public class TransFireman implements TransAvatar {
    private boolean _isLeft;
    private Game _game;
    private Ninja _ninja;
    private float _x;
    private float _y;

    private Animation _animTransFiremanBmp;

    /**
     * Steps since init; its range selects the path phase.
     */
    private int count;
    private float[] pathX;
    private float[] pathY;

    public TransFireman(Game game, Context c, Ninja ninja) {
        this._game = game;
        this._ninja = ninja;
        _animTransFiremanBmp = new Animation(c, AnimConstants.TRANS_FIREMAN_IDS, true);

        // The columns are 100 scaled pixels from the left edge, the centre, and 100 scaled pixels
        // from the right edge.
        pathX = new float[3];
        pathX[0] = 100 * Game.getScaleX();
        pathX[1] = Game.get_actualWidth() / 2;
        pathX[2] = Game.get_actualWidth() - 100 * Game.getScaleX();
        // The rows are at one third and two thirds of the screen height.
        pathY = new float[2];
        pathY[0] = Game.get_actualHeight() / 3;
        pathY[1] = Game.get_actualHeight() * 2 / 3;

    }

    public void calc() {
        count++;
        // Starting on the right, the phases are: steps 1–10 move left by the right-to-centre gap,
        // 11–30 move up one row gap, 31–40 move left to the left column, 41–60 cross the full
        // width rightwards, 61–70 move left, 71–90 move down, and 91–100 move left. For example,
        // with width 800 and scale 1 the columns are 100, 400 and 700, so steps 1–10 move 30 each.
        if (!_isLeft) {
            if (count <= 10) {
                _x -= (pathX[2] - pathX[1]) / 10;
            } else if (count > 10 && count <= 30) {
                _y -= (pathY[1] - pathY[0]) / 20;
            } else if (count > 30 && count <= 40) {
                _x -= (pathX[1] - pathX[0]) / 10;
                if (_x < pathX[0]) {
                    _x = pathX[0];
                }
            } else if (count > 40 && count <= 60) {
                _x += (pathX[2] - pathX[0]) / 20;
                if (_x > pathX[2]) {
                    _x = pathX[2];
                }
            } else if (count > 60 && count <= 70) {
                _x -= (pathX[2] - pathX[1]) / 10;
            } else if (count > 70 && count <= 90) {
                _y += (pathY[1] - pathY[0]) / 20;
            } else if (count > 90 && count <= 100) {
                _x -= (pathX[1] - pathX[0]) / 10;
                if (_x < pathX[0]) {
                    _x = pathX[0];
                }
            } else {
                // Every call after step 100 lands here and calls endAvatar again.
                _ninja.setIsFacingRight(true);
                _ninja.endAvatar();
            }
        } else {
            if (count <= 10) {
                _x += (pathX[1] - pathX[0]) / 10;
            } else if (count > 10 && count <= 30) {
                _y -= (pathY[1] - pathY[0]) / 20;
            } else if (count > 30 && count <= 40) {
                _x += (pathX[2] - pathX[1]) / 10;
                if (_x > pathX[2]) {
                    _x = pathX[2];
                }
            } else if (count > 40 && count <= 60) {
                _x -= (pathX[2] - pathX[0]) / 20;
                if (_x < pathX[0]) {
                    _x = pathX[0];
                }
            } else if (count > 60 && count <= 70) {
                _x += (pathX[1] - pathX[0]) / 10;
            } else if (count > 70 && count <= 90) {
                _y += (pathY[1] - pathY[0]) / 20;
            } else if (count > 90 && count <= 100) {
                _x += (pathX[2] - pathX[1]) / 10;
                if (_x < pathX[0]) {
                    _x = pathX[0];
                }
            } else {
                _ninja.setIsFacingRight(false);
                _ninja.endAvatar();
            }
        }

        setXY();


        // The flight frame is mirrored by _isLeft.
        _ninja.setCurbitmap(_animTransFiremanBmp.getFrameBitmap(_isLeft));
    }

    public void setXY() {
        _ninja.setX(_x);
        _ninja.setY(_y);

    }

    @Override
    public void init(boolean isLeft, float x, float y) {
        count = 0;
        this._isLeft = isLeft;
        this._x = x;
        this._y = y;
        // Position overrides the isLeft argument: x strictly inside the left half forces true, and
        // strictly inside the right half forces false. An x of exactly 0 or half the width keeps
        // the argument; for example, width 800 and x 400 keeps it.
        if (_x > 0 && _x < Game.get_actualWidth() / 2) {
            this._isLeft = true;
        } else if (_x < Game.get_actualWidth() && _x > Game.get_actualWidth() / 2) {
            this._isLeft = false;
        }
        _game.playSound(R.raw.trans_fireman_fly);
    }
}
