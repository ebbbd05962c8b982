/*
 * Plays background music and sound effects; release frees the players.
 */
package com.raldario.neiy.basic.sound;

/**
 * 声音管理类接口
 */
public interface SoundManager {
    public void playBackground();

    public void playSoundEffect(int musicID);

    public void stopBackground();

    //做清理工作
    public void release();
}
