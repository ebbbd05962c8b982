/*
 * Lists drawable resource IDs that make up each sprite's frames, in the order they are shown. An
 * array is handed to Animation, which steps through it by index, looping or holding the last
 * frame. Single-value constants name one image rather than a sequence.
 */
package com.raldario.neiy.basic;

import com.raldario.neiy.R;

public class AnimConstants {
    /**
     * 关于ninja的路径
     */
    public static int[] NINJA_CLIMB = {
            R.drawable.ren,
            R.drawable.ren1,
            R.drawable.ren2,
            R.drawable.ren3,
            R.drawable.ren4,
            R.drawable.ren5
    };
    /**
     * NINJA_CLIMB, NINJA_JUMP and NINJA_FALL are not final, so any code can replace these arrays
     * at run time; the other arrays here are final references, but their elements can still be
     * changed.
     */
    public static int[] NINJA_JUMP = {
            R.drawable.jump1,
            R.drawable.jump2,
            R.drawable.jump3,
            R.drawable.jump4};
    public static int[] NINJA_FALL = {
            R.drawable.diao,
            R.drawable.diao1};
    /**
     * 当前背景中所有badguy的怪物路径
     */
    public static final int BADGUY_IDS[] = {
            R.drawable.pen, R.drawable.pen1};
    /**
     * A two-frame looping array alternates between its two images each time the frame interval
     * passes.
     */
    public static final int BIRD[] = {R.drawable.fei1, R.drawable.fei2};

    /**
     * dart的路径
     */
    public static final int DART[] = {R.drawable.huoqiu1, R.drawable.huoqiu2, R.drawable.huoqiu3,
            R.drawable.huoqiu4, R.drawable.huoqiu5};
    /**
     * 老鼠之类
     */
    public static final int MAMMAL_IDS[] = {R.drawable.guaiwu, R.drawable.guaiwu1,
            R.drawable.guaiwu2};

    /**
     * 电线的怪物的路径
     */
    public static final int CLOTHESLINE_IDS[] = {R.drawable.liangyishen, R.drawable.liangyishen2};

    /**
     * flowerpot的怪物路径
     */
    public static final int FLOWERPOT_IDS[] = {R.drawable.zuolouti};
    /**
     * 外挂技能
     */
    public static final int SHELL[] = {R.drawable.zaozi1};
    /**
     * SHELL_IDS holds the same drawable as ImageManager.SHELL, while SHELL above holds the
     * drawable of ImageManager.SHELL_EMPTY.
     */
    public static final int SHELL_IDS[] = {R.drawable.zhaozi};
    /**
     * 变身技能
     */
    public static final int TRANS_FIREMAN_IDS[] = {R.drawable.zhengwudi, R.drawable.zuowudi,
            R.drawable.beiwudi, R.drawable.youwudi};
    /**
     * Six frames; at Animation's default of 30 ms per frame, one pass takes about 180 ms.
     */
    public static final int TRANS_STONEMAN_IDS[] = {R.drawable.jstexiao, R.drawable.jstexiao1,
            R.drawable.jstexiao2, R.drawable.jstexiao3, R.drawable.jstexiao4,
            R.drawable.jstexiao5};

    public static final int STONMAN_JUMP[] = {
            R.drawable.jstiao, R.drawable.jstiao1,
            R.drawable.jstiao2, R.drawable.jstiao3
    };

    public static final int TRANS_WATER_IDS[] = {R.drawable.kua, R.drawable.kua1, R.drawable.kua2,
            R.drawable.kua3};
    /**
     * 关于分数的动画
     */
    public static final int MONSTER_SCORE_IDS[] = {2130837673, 2130837671, 2130837672};

    /**
     * These are single IDs, not frame arrays, so they are loaded with ImageManager.load rather
     * than through Animation.
     */
    public static final int INDICATOR_RED = R.drawable.hong;
    public static final int INDICATOR_YELLOW = R.drawable.huang;
    public static final int INDICATOR_PINK = R.drawable.fen;

}
