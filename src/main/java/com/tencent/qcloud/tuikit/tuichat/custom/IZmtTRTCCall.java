package com.tencent.qcloud.tuikit.tuichat.custom;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 实时音视频相关功能
 */
public interface IZmtTRTCCall {
    // 通话类型：语音通话
    int CALL_TYPE_AUDIO = 0x1;
    // 通话类型：视频通话
    int CALL_TYPE_VIDEO = 0x2;

    // 命令词：主动邀请
    int ACTION_TYPE_CALL = 0x1;
    // 命令词：主动取消
    int ACTION_TYPE_CANCEL = 0x06;
    // 命令词：接听对方邀请
    int ACTION_TYPE_ACCEPT = 0x02;
    // 命令词：拒绝对方邀请
    int ACTION_TYPE_REJECT = 0x03;
    // 命令词：挂断
    int ACTION_TYPE_HANGUP = 0x04;
    // 命令词：正在忙线
    int ACTION_TYPE_BUSY = 0x05;


    /**
     * 音视频 SDK 登录
     */
    void login(int appId, String userId, String sig);

    /**
     * 音视频 SDK 登出
     */
    void logout();

    /**
     * 初始化
     */
    void init(int sdkAppId, String userId, String userSign);

    /**
     * 释放资源
     */
    void destroy();

    /**
     * 设置监听
     */
    void setListener(IZmtTRTCAVListener listener);

    /**
     * 邀请他人音视频通话
     *
     * @param type     通话类型：语音通话or视频通话
     */
    void call(String targetId, int type);

    /**
     * 同意通话请求
     */
    void accept(String targetId, int roomId, int type);

    /**
     * 拒绝通话请求
     */
    void reject(String targetId, int roomId);

    /**
     * 挂断通话
     *
     * @param targetId 通话对方
     */
    void hangUp(String targetId, int roomId, int action);

    /**
     * 设置 Camera 预览参数并且开始预览
     *
     * @param frontCamera 是否是前置摄像头，传 true 则开启前置摄像头，否则开启后置摄像头
     * @param view        承载视频画面的控件
     */
    void openCamera(boolean frontCamera, TXCloudVideoView view);

    /**
     * 开始播放远端用户的视频
     *
     * @param userId 远端用户 ID
     * @param view   承载视频画面的控件
     */
    void startRemoteView(String userId, TXCloudVideoView view);

    /**
     * 停止播放远端用户的视频
     *
     * @param userId 对方用户 ID
     */
    void stopRemoteView(String userId);

    /**
     * 切换摄像头
     *
     * @param frontCamera 是否是前置摄像头，传 true 则开启前置摄像头，否则开启后置摄像头
     */
    void switchCamera(boolean frontCamera);

    /**
     * 关闭摄像头
     */
    void closeCamera();

    /**
     * 静音
     *
     * @param mute true：静音；false：非静音
     */
    void setMicMute(boolean mute);

    /**
     * 设置手机是否使用扬声器作为播放设备
     */
    void setHandsFree(boolean handsFree);
}
