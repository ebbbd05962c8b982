/*
 * Plays a sequence of drawables. getFrameBitmap fetches the current frame from ImageManager's
 * cache and then advances the index once at least animSpeed milliseconds of wall time have passed.
 * A looping animation wraps to 0, a non-looping one stops on its last frame, and reset restarts
 * it.
 */
package com.raldario.neiy.basic;

import android.content.Context;
import android.graphics.Bitmap;

public class Animation {
    private int[] resId;
    private Bitmap[] bmps;
    public int frameWidth;
    public int frameHeight;
    private long animSpeed;
    private int frameCount;
    private int frameIndex;
    private long lastFrameTime;
    private Context mContext;
    private boolean isLoop;

    public Animation(Context context, int[] resId, boolean isLoop) {
        // Defaults to 30 ms per frame.
        this(context, resId, 30L, isLoop);
    }

    public Animation(Context context, int[] resId, long animSpeed, boolean isLoop) {
        mContext = context;
        this.resId = resId;
        bmps = new Bitmap[resId.length];
        this.animSpeed = animSpeed;
        frameCount = resId.length;
        frameIndex = 0;
        this.isLoop = isLoop;
    }

    public int[] getResId() {
        return resId;
    }

    public void reset() {
        // With lastFrameTime at 0, the next getFrameBitmap returns frame 0 and advances at once,
        // because the bitmap is fetched before the index moves.
        lastFrameTime = 0;
        frameIndex = 0;
    }

    public Bitmap getFrameBitmap(boolean isMirror) {
        Bitmap bmp = ImageManager.getBitmap(mContext, resId, frameIndex, isMirror);

        long time = System.currentTimeMillis();

        if (time - lastFrameTime >= animSpeed) {
            lastFrameTime = time;
            frameIndex++;
            if (frameIndex >= frameCount) {
                // A non-looping animation holds its last frame.
                frameIndex = isLoop ? 0 : frameCount - 1;
            }
        }
        return bmp;
    }

    public Bitmap getBitmapByIndex(int index, boolean isMirror) {
        // Reads any frame directly, without touching frameIndex or the timing.
        return ImageManager.load(mContext, resId[index], isMirror);
    }
}
