/*
 * Decodes drawables into bitmaps once and keeps them in two static maps keyed by resource ID, one
 * for plain images and one for horizontally mirrored ones. load checks the matching map, decodes
 * on a miss, flips the image if asked, and stores the result. clear() empties both maps. The
 * constants name the menu, HUD and background drawables.
 */
package com.raldario.neiy.basic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.raldario.neiy.R;

import java.util.HashMap;

public class ImageManager {
    public static final int EXIT1 = R.drawable.tuichu;
    public static final int EXIT2 = R.drawable.tuichu1;
    public static final int CHAOREN = R.drawable.chaoren;
    public static final int START1 = R.drawable.kaishi;
    public static final int START2 = R.drawable.kaishi1;

    public static final int OPTION1 = R.drawable.xuanze;
    public static final int OPTION2 = R.drawable.xuanze1;

    public static final int HELP1 = R.drawable.bangzhu;
    public static final int HELP2 = R.drawable.bangzhu1;

    public static final int HIGHSCORE = R.drawable.defen;

    public static final int ABOUT1 = R.drawable.guanyu;
    public static final int ABOUT2 = R.drawable.guanyu2;

    public static final int MORE1 = R.drawable.gengduoyouxi0;
    public static final int MORE2 = R.drawable.gengduoyouxi2;

    public static final int BACKGROUND = R.drawable.yuanjing;
    public static final int BACKGROUND0 = R.drawable.qianjing;
    public static final int BORDER = R.drawable.zuojing;
    public static final int BORDER1 = R.drawable.youjing;

    public static final int BANNER = R.drawable.zuigaofen;

    public static final int SCOREBOARD = R.drawable.scoreboard;
    public static final int GAMEOVER_BG = R.drawable.gameover_bg;

    public static final int RESUME = R.drawable.jixu;
    public static final int CONTINUE = 0;
    public static final int PAUSE = R.drawable.zanting;

    public static final int RETRY = R.drawable.jixuyouxi1;
    public static final int RETRY_CLICK = R.drawable.jixuyouxi;

    public static final int RETURN = R.drawable.fanhuizhu1;
    public static final int RETURN_CLICK = R.drawable.fanhuizhu;

    public static final int SHELL = R.drawable.zhaozi;
    public static final int SHELL_EMPTY = R.drawable.zaozi1;


    public static final int ICON_RED = R.drawable.hongkutou;
    public static final int ICON_YELLOW = R.drawable.huangkutou;
    public static final int ICON_PINK = R.drawable.fenkutou;

    /**
     * Entries stay until clear() is called; nothing evicts them by size.
     */
    private static HashMap<Integer, Bitmap> _cache = new HashMap<Integer, Bitmap>();
    private static HashMap<Integer, Bitmap> _mirrorCache = new HashMap<Integer, Bitmap>();

    // 对称变化
    private static Matrix mx = new Matrix();

    // 对称矩阵构造
    static {
        // A matrix with -1 as the x scale maps x to -x; createBitmap uses it to flip the image
        // left to right.
        Matrix tmp = new Matrix();
        tmp.setValues(new float[]{-1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F});
        mx.postConcat(tmp);
    }

    public static Bitmap getBitmap(Context context, int[] resIds, int index, boolean isMirror) {
        // index must lie within resIds, or the array access throws.
        return load(context, resIds[index], isMirror);

    }

    public static Bitmap load(Context context, int resId, boolean isMirror) {
        Bitmap bmp = null;
        if (isMirror) {
            bmp = _mirrorCache.get(resId);
        } else {
            bmp = _cache.get(resId);
        }

        // On a mirror miss, the image is decoded again rather than taken from _cache, so a
        // resource used both ways is decoded twice.
        if (bmp == null) {
            long starttime = System.currentTimeMillis();
            // BitmapFactory.decodeResource returns null when it cannot decode; the mirror branch
            // then calls getWidth on null, and the plain branch stores null, so the next call
            // tries again.
            bmp = readBitmap(context.getResources(), resId);
            if (isMirror) {
                // 图片水平镜像
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mx, true);
                _mirrorCache.put(resId, bmp);
            } else
                _cache.put(resId, bmp);

            long endtime = System.currentTimeMillis();
            // Logs how many milliseconds the decode took, under the tag "differ".
            Log.i("differ", "loadBmp: " + (endtime - starttime));
        }

        return bmp;
    }

    public static Bitmap readBitmap(Resources res, int resId) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // ARGB_8888 uses 4 bytes per pixel, so a 100x100 image takes 40,000 bytes in the cache.
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;
        opts.inInputShareable = true;

        return BitmapFactory.decodeResource(res, resId, opts);
    }

    public static void clear() {
        // This only drops the map references; the bitmaps are not recycled here.
        _cache.clear();
        _mirrorCache.clear();
    }
}
