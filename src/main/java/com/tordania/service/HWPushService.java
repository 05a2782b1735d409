/*
 * Handles Huawei HMS push callbacks. Received, sent, deleted and error events are only logged. A
 * new token is stored in PushManage with config id 12389, the IM offline token is pushed, and the
 * token is then sent with the service's application context.
 */
package com.tordania.service;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.tordania.util.LogUtil;
import com.tordania.util.PushManage;

public class HWPushService extends HmsMessageService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtil.d("onMessageReceived->" + remoteMessage.toString());
    }


    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        LogUtil.d("onMessageSent->" + s);
    }


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        LogUtil.d("onNewToken->" + s);
        // Here the IM offline token is pushed before sendServiceToken, the reverse of the order in
        // the Xiaomi register path.
        PushManage.getInstance().setToken(s);
        PushManage.getInstance().setConfigId(12389);
        PushManage.getInstance().pushIMOfflineToken();

        PushManage.getInstance().sendServiceToken(s, getApplicationContext());
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        LogUtil.d("onTokenError->" + e.toString());
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        LogUtil.d("onSendError->" + e.toString());
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        LogUtil.d("onDeletedMessages->");
    }
}
