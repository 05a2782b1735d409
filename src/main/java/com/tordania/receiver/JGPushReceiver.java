/*
 * Receives JPush callbacks for connection changes, registration, commands, alias results, custom
 * messages and notification events, and writes each one to the debug log. Registration is the only
 * callback that changes app state: the new registration ID goes into the PushManage singleton and
 * is then passed on with the application context. The notification-opened handler logs the message
 * and returns early when it carries no extras.
 */
package com.tordania.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.tordania.application.DDApplication;
import com.tordania.util.LogUtil;
import com.tordania.util.PushManage;

public class JGPushReceiver extends JPushMessageReceiver {

    //长连接状态变化
    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
        // The connected flag is only logged, so nothing here reacts to the connection dropping.
        LogUtil.d("JGPushReceiver onConnected-->" + connected);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        LogUtil.d("JGPushReceiver onRegister-->" + s);
        // The ID is stored before sendServiceToken is called, so the singleton already holds it.
        // DDApplication.app is the context passed on, not the context this callback receives.
        PushManage.getInstance().setToken(s);
        PushManage.getInstance().sendServiceToken(s, DDApplication.app);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        LogUtil.d("JGPushReceiver onCommandResult-->" + cmdMessage.toString());
    }

    //通知触发的监听事件
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        LogUtil.d("JGPushReceiver onMultiActionClicked-->" + intent.toString());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtil.d("JGPushReceiver onAliasOperatorResult-->" + jPushMessage.toString());
    }

    //自定义消息接收
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.d("JGPushReceiver onMessage-->" + customMessage.toString());
    }

    //通知触发的监听事件
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        LogUtil.d("JGPushReceiver onNotifyMessageArrived-->" + notificationMessage.toString());
    }

    //通知触发的监听事件
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        LogUtil.d("JGPushReceiver onNotifyMessageDismiss-->" + notificationMessage.toString());

    }

    //通知触发的监听事件
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtil.d("JGPushReceiver onNotifyMessageOpened-->" + notificationMessage.toString());
        if (TextUtils.isEmpty(notificationMessage.notificationExtras)) {
            return ;
        }
    }

}
