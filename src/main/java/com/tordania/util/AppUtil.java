package com.tordania.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.tordania.R;

/**
 * <p>描述：应用工具：登录状态、屏幕状态、后台保活播放</p>
 */
public class AppUtil {

    private static AppUtil instance;
    private MediaPlayer mediaPlayer;

    public static AppUtil getInstance() {
        if (instance == null) {
            instance = new AppUtil();
        }
        return instance;
    }

    /**
     * 已登录且有用户数据
     */
    public static boolean isLogin() {
        return AppConfig.getInstance().getIsLogin() && AppConfig.getInstance().getUserData().getId() != null;
    }

    /**
     * 屏幕是否亮着
     */
    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isInteractive();
    }

    /**
     * 后台时静音循环播放，保持进程不被回收
     */
    public void play(Context context) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context.getApplicationContext(), R.raw.ble_status);
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0f, 0f);
        }
        mediaPlayer.start();
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
