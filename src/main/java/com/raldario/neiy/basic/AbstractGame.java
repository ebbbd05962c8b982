/*
 * Keeps a game clock for a frame loop. calc() adds the wall-clock milliseconds since its previous
 * call to a running total, and blocks while the game is paused until resume() wakes it. resume()
 * also moves the time mark forward, so paused time is never counted. The static screen size gives
 * scale factors against a 480x800 layout.
 */
package com.raldario.neiy.basic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;

public abstract class AbstractGame {
    public static int _actualWidth;
    public static int _actualHeight;
    protected Resources _res;
    protected Handler _handler;
    private Paint _defaultPaint;
    private boolean _isGameStarted = false;
    private long _prevMarkForTotal;
    private long _lastGameTime;
    private long _totalGameTime;
    private boolean _isGamePaused;

    public AbstractGame(Context context, Handler handler) {
        _res = context.getResources();
        _handler = handler;
        _defaultPaint = new Paint();
    }

    /**
     * 根据逻辑时间，计算
     */
    public synchronized boolean calc() throws InterruptedException {
        // The first call starts the clock at zero, so the first span it records is close to zero.
        if (!_isGameStarted) {
            _prevMarkForTotal = System.currentTimeMillis();
            _totalGameTime = 0;
            _isGameStarted = true;
        }
        // wait() releases this monitor; the synchronized resume() takes the same monitor and calls
        // notifyAll to release the loop.
        if (_isGamePaused) {
            wait();
        }
        // The previous total is kept so getLastSpanTime returns this call's delta, not the whole
        // game time.
        _lastGameTime = _totalGameTime;
        long current = System.currentTimeMillis();
        _totalGameTime += current - _prevMarkForTotal;
        _prevMarkForTotal = current;
        return true;
    }

    public int getAnimFrameCount() {
        // One animation frame per 50 ms of game time, e.g. a total of 1230 ms gives frame 24.
        return (int) (_totalGameTime / 50L);
    }

    public long getGameTime() {
        return _totalGameTime;
    }

    public long getLastSpanTime() {
        return _totalGameTime - _lastGameTime;
    }

    public Paint getPaint() {
        return _defaultPaint;
    }

    /**
     * @return the actual screen width/480f
     */
    public static float getScaleX() {
        // For example, a width of 720 gives a scale of 1.5, and 480 gives 1.0.
        return _actualWidth / 480f;
    }

    public static float getScaleY() {
        return _actualHeight / 800f;
    }

    public void pause() {
        _isGamePaused = true;

    }

    public synchronized void resume() {
        _isGamePaused = false;
        // Moving the mark to now drops the paused interval from the next delta calc computes.
        _prevMarkForTotal = System.currentTimeMillis();
        notifyAll();
    }

    public static void setActualWidthHeight(int width, int height) {
        _actualWidth = width;
        _actualHeight = height;
    }

    public static int get_actualHeight() {
        return _actualHeight;
    }

    public static int get_actualWidth() {
        return _actualWidth;
    }

    public void speedUp(float speedUpTime) {
        // Adds the last span multiplied by (speedUpTime - 12): a 20 ms span with speedUpTime 14
        // adds 40 ms, and a speedUpTime below 12 subtracts time.
        _totalGameTime = (long) (_totalGameTime + getLastSpanTime() * (speedUpTime - 12f));
    }
}
