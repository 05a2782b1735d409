/*
 * Handles vivo push callbacks. When a clicked notification has skip content, that content is
 * parsed as a MessageListBean and handed to PushManage.clickNotification. Otherwise the
 * notification's ext parameter is kept in a static field for a later read through getParams.
 */
package com.tordania.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tordania.ui.message.bean.MessageListBean;
import com.tordania.util.LogUtil;
import com.tordania.util.PushManage;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * VIVO 推送数据接收器
 */
public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    private static final String TAG = "PushMessageReceiverImpl";
    /**
     * Static, so it is shared by every instance and caller. It is null until the first click
     * without skip content, and getParams resets it.
     */
    private static String sExt;

    /**
     * 收到注册 ID 回调
     *
     * @param context
     * @param token
     */
    @Override
    public void onReceiveRegId(Context context, String token) {
    }

    /**
     * 通知被点击回调
     *
     * @param context
     * @param upsNotificationMessage
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        LogUtil.d(TAG + " VIVO 推送数据 -> " + upsNotificationMessage.getSkipContent());
        if (!TextUtils.isEmpty(upsNotificationMessage.getSkipContent())) {
            PushManage.clickNotification(JSON.parseObject(upsNotificationMessage.getSkipContent(), MessageListBean.class), context);
        } else {
            LogUtil.d(TAG, "onNotificationMessageClicked upsNotificationMessage " + upsNotificationMessage.toString());
            sExt = upsNotificationMessage.getParams().get("ext");
        }
    }

    /**
     * Returns the stored ext value once and clears it to an empty string, so a second call without
     * a new click returns empty text.
     */
    public static String getParams() {
        String ext = sExt;
        sExt = "";
        return ext;
    }

}
