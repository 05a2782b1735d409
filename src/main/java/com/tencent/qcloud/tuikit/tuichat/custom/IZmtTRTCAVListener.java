package com.tencent.qcloud.tuikit.tuichat.custom;

import java.util.Map;

/**
 * 实时音视频事件返回接口（事件回调）
 */
public interface IZmtTRTCAVListener {
    /**
     * 音视频发起
     */
    void onInvited(CustomCallBean callBean);

    /**
     * 取消音视频通话
     */
    void onCancel();

    /**
     * 挂断本次通话
     */
    void onCallEnd();

    /**
     * 拒绝接通
     */
    void onReject(String user);

    /**
     * 处理接听
     */
    void onAccept();

    /**
     * sdk 返回数据错误
     */
    void onError(int errorCode, String errorMsg);

    /**
     * 用户接听-进入房间
     */
    void onUserEnter(String userId);

    /**
     * 用户挂断-离开房间
     */
    void onUserLeave(String userId);

    /**
     * 用户视频可用状态变更
     */
    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    /**
     * 用户音频可用状态变更
     */
    void onUserAudioAvailable(String userId, boolean isAudioAvailable);


    /**
     * 被邀请用户忙
     */
    void onLineBusy(String user);

    /**
     * 用户说话-获取声音大小
     */
    void onUserVoiceVolume(Map<String, Integer> userVolumes);

    /**
     * 通话超时
     */
    void onTimeout();
}
