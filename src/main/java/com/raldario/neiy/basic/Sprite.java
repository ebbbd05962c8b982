/*
 * Contract for a game object: calc updates its state, draw paints it onto a Canvas, and getRect
 * writes its bounds into a rect the caller supplies.
 */
package com.raldario.neiy.basic;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface Sprite {
    void calc();

    void draw(Canvas canvas);

    void getRect(RectF rect);
}
