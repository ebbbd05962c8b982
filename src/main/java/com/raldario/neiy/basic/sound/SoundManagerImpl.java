/*
 * Singleton that plays looping background music with MediaPlayer and short effects with a
 * SoundPool. The constructor starts a thread that loads each effect into the pool and records its
 * R.raw ID against the pool's sound ID in soundMap. playSoundEffect looks up that ID on the
 * calling thread and hands playback to a single-thread executor, so effects play in the order they
 * were requested. Preferences decide whether music and effects play at all. release frees both
 * players and clears the singleton, so the next getInstance builds a new one.
 */
package com.raldario.neiy.basic.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.raldario.neiy.R;
import com.raldario.neiy.game.Preference;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoundManagerImpl implements SoundManager {

    /**
     * Once set, the context passed to later getInstance calls is ignored until release clears
     * this.
     */
    private static SoundManagerImpl INSTANCE;
    protected SoundPool _soundPool;

    private Context _ctx;
    private MediaPlayer player;

    AudioManager am;
    private float streamVolume;// 音量

    private ConcurrentHashMap<Integer, Integer> soundMap;// 音效对象对应音效ID
    /**
     * Static, so the same executor thread serves every instance and outlives release.
     */
    private static ExecutorService _soundExecutor = Executors.newSingleThreadExecutor();

    private SoundManagerImpl(Context context) {
        _ctx = context;
        // Up to 8 effect streams can play at once on the music stream.
        _soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
        am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        soundMap = new ConcurrentHashMap<Integer, Integer>();

        // Loading runs on its own thread so the constructor returns at once; an effect requested
        // before its put has run finds no entry and stays silent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadMusic();
            }
            
        }).start();
    }

    public static SoundManagerImpl getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (SoundManagerImpl.class) {
                INSTANCE = new SoundManagerImpl(context);
            }
        }
        return INSTANCE;
    }

    private void loadMusic() {
        // SoundPool.load returns a sound ID right away, while decoding continues in the
        // background; each effect is loaded with priority 1.
        soundMap.put(R.raw.btn_click, _soundPool.load(_ctx, R.raw.btn_click, 1));
        soundMap.put(R.raw.die, _soundPool.load(_ctx, R.raw.die, 1));
        soundMap.put(R.raw.firecrackers, _soundPool.load(_ctx, R.raw.firecrackers, 1));
        soundMap.put(R.raw.hit_badguy, _soundPool.load(_ctx, R.raw.hit_badguy, 1));
        soundMap.put(R.raw.hit_balcony, _soundPool.load(_ctx, R.raw.hit_balcony, 1));
        soundMap.put(R.raw.hit_bird, _soundPool.load(_ctx, R.raw.hit_bird, 1));
        soundMap.put(R.raw.hit_dart, _soundPool.load(_ctx, R.raw.hit_dart, 1));
        soundMap.put(R.raw.hit_flowerpot, _soundPool.load(_ctx, R.raw.hit_flowerpot, 1));
        soundMap.put(R.raw.hit_mammal, _soundPool.load(_ctx, R.raw.hit_mammal, 1));
        soundMap.put(R.raw.jump, _soundPool.load(_ctx, R.raw.jump, 1));
        soundMap.put(R.raw.land, _soundPool.load(_ctx, R.raw.land, 1));
        soundMap.put(R.raw.record, _soundPool.load(_ctx, R.raw.record, 1));
        soundMap.put(R.raw.shell_off, _soundPool.load(_ctx, R.raw.shell_off, 1));
        soundMap.put(R.raw.shell_on, _soundPool.load(_ctx, R.raw.shell_on, 1));
        soundMap.put(R.raw.throw_dart, _soundPool.load(_ctx, R.raw.throw_dart, 1));
        soundMap.put(R.raw.trans_fireman, _soundPool.load(_ctx, R.raw.trans_fireman, 1));
        soundMap.put(R.raw.trans_fireman_fly, _soundPool.load(_ctx, R.raw.trans_fireman_fly, 1));
        soundMap.put(R.raw.trans_stoneman, _soundPool.load(_ctx, R.raw.trans_stoneman, 1));
        soundMap.put(R.raw.trans_stoneman_run, _soundPool.load(_ctx, R.raw.trans_stoneman_run, 1));
        soundMap.put(R.raw.trans_waterman, _soundPool.load(_ctx, R.raw.trans_waterman, 1));
        soundMap.put(R.raw.trans_waterman_jump, _soundPool.load(_ctx, R.raw.trans_waterman_jump, 1));

    }

    /**
     * 加载背景音乐
     */
    private void setMusic() {
        if (player == null) {
            // The player is created lazily on the first playBackground and reused until release.
            player = MediaPlayer.create(_ctx, R.raw.background);
            player.setLooping(true);
        }
    }

    @Override
    public void playBackground() {
        setMusic();
        // The player is created even when music is off; only start depends on the preference.
        if (Preference.isMusicEnable()) { // 如果设置中打开了声音，再播放
            if (!player.isPlaying()) {
                player.start();
            }
        }
    }

    @Override
    public void playSoundEffect(int musicType) {
        if (Preference.isSoundEnable()) {
            // Each request gets its own runnable, so a later one cannot replace its sound.
            SoundRunnable soundRunnable = new SoundRunnable();
            soundRunnable.setMusicType(musicType);
            _soundExecutor.submit(soundRunnable);
        }
    }

    private void playSoundEffectImpl(int musicType) {
        streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Same volume on both channels, priority 1, loop count 0 (play once), normal rate 1.
        _soundPool.play(musicType, streamVolume, streamVolume, 1, 0, 1f);
    }

    @Override
    public void release() {
        // A released SoundPool cannot be reused, which is why INSTANCE is cleared below.
        _soundPool.release();
        soundMap.clear();

        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        INSTANCE = null;
    }

    @Override
    public void stopBackground() {
        // Pauses rather than stops, so the next playBackground continues from the same position;
        // player must already exist, so playBackground has to run first.
        if (player.isPlaying()) {
            player.pause();
        }
    }

    // 此线程启动播放音乐特效
    class SoundRunnable implements Runnable {
        /**
         * Holds the pool's sound ID, or 0 when the requested resource was not loaded.
         */
        private int musicType;

        public void setMusicType(int musicType) {
            // 未加载的音效记为0，不播放
            Integer soundId = soundMap.get(musicType);
            this.musicType = soundId != null ? soundId : 0;
        }

        @Override
        public void run() {
            // A 0 marks a missing sound, and the request is skipped.
            if (musicType != 0) {
                playSoundEffectImpl(musicType);
            }
        }
    }
}
