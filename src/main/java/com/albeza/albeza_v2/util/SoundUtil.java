/*
 * Keeps one static SoundPool of up to 10 streams on the ring stream; load adds the click sample to
 * it, and play triggers sound ID 1.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.albeza.albeza_v2_zfhhr.R;

/**
 * 声音工具类
 *
 */
public class SoundUtil {

    private static SoundUtil loadedInstance;
    private static volatile SoundUtil instance = null;
    private static SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_RING, 5);

    private SoundUtil() {

    }


    public static SoundUtil getInstance() {
        if (instance == null) {
            synchronized (SoundUtil.class) {
                if (instance == null) {
                    instance = new SoundUtil();
                }
            }
        }
        return instance;
    }

    public  void load(Context context) {
        if (loadedInstance == null) {
            loadedInstance = new SoundUtil();
        }
        soundPool.load(context, R.raw.click, 1);
    }

    /**
     * Plays at full left and right volume, priority 0, with no loop and at normal rate; nothing
     * plays until a sample has been loaded through load.
     */
    public  void play() {
        if (soundPool != null) {
            soundPool.play(1, 1, 1, 0, 0, 1);
        }
    }
}
