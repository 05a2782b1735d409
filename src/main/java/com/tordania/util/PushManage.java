/*
 * Lazily created singleton that holds the push channel token and the IM offline-push config ID,
 * both set by other code. The two reporting methods only write these values to the log, and they
 * return early when no token is available. clickNotification opens CommonWebActivity with the
 * tapped message bean.
 */
package com.tordania.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tordania.ui.message.bean.MessageListBean;
import com.tordania.ui.web.CommonWebActivity;

/**
 * <p>描述：推送管理</p>
 */
public class PushManage {

    /**
     * 手机厂商（大写），按厂商选择推送通道和定位检查
     */
    public static final String brand = Build.BRAND == null ? "" : Build.BRAND.toUpperCase();

    private static PushManage instance;

    private String token;
    private int configId;

    public static PushManage getInstance() {
        if (instance == null) {
            instance = new PushManage();
        }
        return instance;
    }

    //	推送通道的token（注册ID）
    public void setToken(String token) {
        this.token = token;
    }

    //	厂商通道在IM离线推送中的证书ID
    public void setConfigId(int configId) {
        this.configId = configId;
    }

    /**
     * 上报推送token；token为null时用已保存的
     */
    public void sendServiceToken(String token, Context context) {
        // A null argument falls back to the stored token, but an empty-string argument does not,
        // and then the method returns early.
        String t = token == null ? this.token : token;
        if (TextUtils.isEmpty(t)) {
            return;
        }
        LogUtil.d("PushManage sendServiceToken->" + t + ",brand->" + brand);
    }

    /**
     * IM离线推送：证书ID和token
     */
    public void pushIMOfflineToken() {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // configId is 0 here if setConfigId was never called.
        LogUtil.d("PushManage pushIMOfflineToken->" + configId + "," + token);
    }

    /**
     * 点击通知：打开消息带的网页
     */
    public static void clickNotification(MessageListBean bean, Context context) {
        if (bean == null) {
            return;
        }
        ActivitySkipUtil.skip(context, CommonWebActivity.class, bean);
    }
}
