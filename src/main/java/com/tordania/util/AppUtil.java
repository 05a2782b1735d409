/*
 * Groups static helpers for login state, work-type labels and screen state, plus one MediaPlayer
 * held by the instance. isLogin requires both the AppConfig login flag and a user id; its Context
 * overload also opens LoginActivity when that check fails. Work-type values are 1-based strings:
 * getWorkTypeValue maps a 0-based list position to a value, and getWorkTypeDes maps a value back
 * to its label. play creates the player once, looping at zero volume, and stop releases it so the
 * next play builds a new one.
 */
package com.tordania.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.tordania.R;
import com.tordania.ui.login.activity.LoginActivity;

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

    private static final String[] WORK_TYPES = {"办公室工作", "轻体力工作", "中度体力工作", "中重度体力工作", "极重度体力工作"};

    /**
     * 工作类型的值（"1"起）对应的说明
     */
    public static String getWorkTypeDes(String workType) {
        try {
            // For example, "2" gives index 1, the second label. "0", "6", null or non-numeric text
            // all throw a RuntimeException subtype here and yield an empty string.
            return WORK_TYPES[Integer.parseInt(workType) - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * 选择列表的位置对应的工作类型值
     */
    public static String getWorkTypeValue(int position) {
        // Position 0 becomes "1", the inverse of getWorkTypeDes.
        return String.valueOf(position + 1);
    }

    /**
     * 已登录；未登录时打开登录界面
     */
    public static boolean isLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        ActivitySkipUtil.skip(context, LoginActivity.class);
        return false;
    }

    /**
     * 屏幕是否亮着
     */
    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as screen off.
        return pm != null && pm.isInteractive();
    }

    /**
     * 后台时静音循环播放，保持进程不被回收
     */
    public void play(Context context) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context.getApplicationContext(), R.raw.ble_status);
            // MediaPlayer.create returns null when it cannot build the player. Nothing then plays,
            // and the next call tries again.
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
            // release frees the player, and clearing the field makes the next play create a fresh
            // one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
