/*
 * Sets up the ECG algorithm SDK and cuts a window of ECG samples for the chart display. init
 * restarts the algorithm each time it is called, and getEcgData turns a length in seconds into a
 * sample count at 512 samples per second.
 */
package com.tordania.util;

import android.content.Context;

import com.neurosky.AlgoSdk.NskAlgoSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 心电算法 SDK：初始化心电算法，并从心电数据中截取心电图显示的窗口
 */
public class EcgSDKUtils {

    /**
     * 心电采样率，每秒 512 个点
     */
    public static final int SAMPLE_RATE = 512;
    /**
     * NskAlgoInit 的算法类型：心电
     */
    private static final int ALGO_TYPE_ECG = 0x0800;

    private static EcgSDKUtils instance;

    public static EcgSDKUtils getInstance() {
        if (instance == null) {
            instance = new EcgSDKUtils();
        }
        return instance;
    }

    /**
     * 初始化并启动心电算法，结果由 sdk 的 OnECGAlgoIndexListener 回调
     */
    public void init(Context context, NskAlgoSdk sdk) {
        // Uninitialising first lets init be called again without the earlier algorithm session
        // still running.
        NskAlgoSdk.NskAlgoUninit();
        // The app's files directory is given to the SDK as its working path.
        NskAlgoSdk.NskAlgoInit(ALGO_TYPE_ECG, context.getFilesDir().getAbsolutePath());
        NskAlgoSdk.NskAlgoStart(false);
    }

    /**
     * 从 start 起 seconds 秒的数据，不足时到末尾为止
     */
    public static List<Float> getEcgData(List<Float> data, int seconds, int start) {
        // start is clamped to the range 0 to size, so a negative start reads from 0 and one past
        // the end gives an empty list.
        int from = Math.max(0, Math.min(start, data.size()));
        // Example: 2000 samples, seconds 3, start 1000 gives to = min(2000, 1000 + 1536) = 2000,
        // so 1000 samples come back.
        int to = Math.min(data.size(), from + seconds * SAMPLE_RATE);
        // The window is copied into a new list, so later changes to the source list do not affect
        // it.
        return new ArrayList<>(data.subList(from, to));
    }
}
