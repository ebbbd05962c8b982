package com.raldario.neiy.basic;

/**
 * Frame id sequences; array order is frame order. The first three arrays are not final, so they
 * can be reassigned, and the contents of every array can be changed.
 */
public class AnimConstants {
    /**
     * 关于ninja的路径
     */
    public static int[] NINJA_CLIMB = {
            2130837665,
            2130837666,
            2130837667,
            2130837668,
            2130837669,
            2130837670
    };
    public static int[] NINJA_JUMP = {
            2130837643,
            2130837644,
            2130837645,
            2130837646};
    public static int[] NINJA_FALL = {
            2130837551,
            2130837552};
    /**
     * 当前背景中所有badguy的怪物路径
     */
    public static final int BADGUY_IDS[] = {
            2130837662, 2130837663};
    public static final int BIRD[] = {2130837557, 2130837558};

    /**
     * dart的路径
     */
    public static final int DART[] = {2130837623, 2130837624, 2130837625, 2130837626,
            2130837627};
    /**
     * 老鼠之类
     */
    public static final int MAMMAL_IDS[] = {2130837612, 2130837613, 2130837614};

    /**
     * 电线的怪物的路径
     */
    public static final int CLOTHESLINE_IDS[] = {2130837653, 2130837654};

    /**
     * flowerpot的怪物路径
     */
    public static final int FLOWERPOT_IDS[] = {2130837700};
    /**
     * 外挂技能
     */
    public static final int SHELL[] = {2130837695};
    public static final int SHELL_IDS[] = {2130837696};
    /**
     * 变身技能
     */
    public static final int TRANS_FIREMAN_IDS[] = {2130837697, 2130837701, 2130837517, 2130837692};
    public static final int TRANS_STONEMAN_IDS[] = {2130837633, 2130837634,
            2130837635, 2130837636, 2130837637, 2130837638};

    public static final int STONMAN_JUMP[] = {
            2130837639, 2130837640,
            2130837641, 2130837642
    };

    public static final int TRANS_WATER_IDS[] = {2130837649, 2130837650, 2130837651, 2130837652};
    /**
     * 关于分数的动画
     */
    public static final int MONSTER_SCORE_IDS[] = {2130837673, 2130837671, 2130837672};

    /**
     * Single ids, not frame sequences.
     */
    public static final int INDICATOR_RED = 2130837618;
    public static final int INDICATOR_YELLOW = 2130837620;
    public static final int INDICATOR_PINK = 2130837559;

}
