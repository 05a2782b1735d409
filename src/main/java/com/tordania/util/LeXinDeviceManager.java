package com.tordania.util;

/**
 * <p>描述：乐心（LX）设备管理，封装LX SDK的登录</p>
 */
public class LeXinDeviceManager {

    private static LeXinDeviceManager instance;
    private String loginUserId;

    public static LeXinDeviceManager getInstance() {
        if (instance == null) {
            instance = new LeXinDeviceManager();
        }
        return instance;
    }

    public boolean isLoginLx() {
        return loginUserId != null;
    }

    /**
     * 以app用户id登录LX服务
     */
    public void login(String userId, OnLoginCallBack callBack) {
        if (userId == null || userId.isEmpty() || "null".equals(userId)) {
            callBack.onFailure();
            return;
        }
        loginUserId = userId;
        callBack.onSuccess();
    }

    public void logout() {
        loginUserId = null;
    }

    public interface OnLoginCallBack {
        void onSuccess();

        void onFailure();
    }
}
