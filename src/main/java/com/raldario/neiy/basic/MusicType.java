/*
 * Names raw sound resources that callers pass as the musicID to SoundManager.playSoundEffect.
 * SoundManagerImpl plays only IDs that its loadMusic put in the sound map; any other value plays
 * nothing. Printer, Trans_Stoneman_stop and Trans_Water_slip are literal integers, not R.raw
 * references.
 */
package com.raldario.neiy.basic;

import com.raldario.neiy.R;

public class MusicType {
    // 按钮点击
    static public final int BtnClick = R.raw.btn_click;

    /**
     * Die and Firecrackers are both loaded by loadMusic, so they can be played.
     */
    static public final int Die = R.raw.die;

    static public final int Firecrackers = R.raw.firecrackers;

    // 打到怪物
    static public final int HitBadguy = R.raw.hit_badguy;
    // 打到阳台
    static public final int HitBalcony = R.raw.hit_balcony;
    // 打到小鸟
    static public final int HitBird = R.raw.hit_bird;
    // 扔中飞镖
    static public final int HitDart = R.raw.hit_dart;
    // 花盆打下来
    static public final int HitFlowerpot = R.raw.hit_flowerpot;
    // 击打老鼠
    static public final int HitMammal = R.raw.hit_mammal;
    /**
     * Jump and Land are played through the same pooled-effect path as the hit sounds above.
     */
    static public final int Jump = R.raw.jump;
    static public final int Land = R.raw.land;
    static public final int Printer = 2130968589;
    static public final int Record = R.raw.record;
    static public final int Shell_off = R.raw.shell_off;
    static public final int Shell_on = R.raw.shell_on;
    static public final int Throw_dart = R.raw.throw_dart;

    /**
     * The transform sounds come in pairs: the transform itself, then an action sound while the
     * form is active.
     */
    static public final int Trans_Stoneman = R.raw.trans_stoneman;
    static public final int Trans_Stoneman_run = R.raw.trans_stoneman_run;
    static public final int Trans_Stoneman_stop = 2130968598;

    static public final int Trans_Waterman = R.raw.trans_waterman;
    static public final int Trans_Waterman_jump = R.raw.trans_waterman_jump;

    static public final int Trans_fireman = R.raw.trans_fireman;
    static public final int Trans_Fireman_fly = R.raw.trans_fireman_fly;

    static public final int Trans_Water_slip = 2130968601;
}
