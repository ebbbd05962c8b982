package com.raldario.neiy.basic;

/**
 * playSoundEffect uses these values as keys into the loaded sound map. A value with no loaded
 * entry plays nothing.
 */
public class MusicType {
    // 按钮点击
    static public final int BtnClick = 2130968577;

    static public final int Die = 2130968578;

    static public final int Firecrackers = 2130968579;

    // 打到怪物
    static public final int HitBadguy = 2130968580;
    // 打到阳台
    static public final int HitBalcony = 2130968581;
    // 打到小鸟
    static public final int HitBird = 2130968582;
    // 扔中飞镖
    static public final int HitDart = 2130968583;
    // 花盆打下来
    static public final int HitFlowerpot = 2130968584;
    // 击打老鼠
    static public final int HitMammal = 2130968585;
    static public final int Jump = 2130968586;
    static public final int Land = 2130968587;
    static public final int Printer = 2130968589;
    static public final int Record = 2130968590;
    static public final int Shell_off = 2130968591;
    static public final int Shell_on = 2130968592;
    static public final int Throw_dart = 2130968593;

    static public final int Trans_Stoneman = 2130968596;
    static public final int Trans_Stoneman_run = 2130968597;
    static public final int Trans_Stoneman_stop = 2130968598;

    static public final int Trans_Waterman = 2130968599;
    static public final int Trans_Waterman_jump = 2130968600;

    static public final int Trans_fireman = 2130968594;
    static public final int Trans_Fireman_fly = 2130968595;

    static public final int Trans_Water_slip = 2130968601;
}
