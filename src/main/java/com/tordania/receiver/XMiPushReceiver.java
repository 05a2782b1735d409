/*
 * Handles Xiaomi push callbacks. A clicked notification's content is parsed from JSON into a
 * MessageListBean and passed to PushManage.clickNotification on the main thread. A successful
 * register result stores the returned token with config id 12388, then calls the service-token and
 * IM offline-token uploads. Every other command result also calls the service-token upload.
 * Pass-through and arrived messages are only logged.
 */
package com.tordania.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tordania.application.DDApplication;
import com.tordania.ui.message.bean.MessageListBean;
import com.tordania.util.LogUtil;
import com.tordania.util.PushManage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XMiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        LogUtil.d("XMiPushReceiver onReceivePassThroughMessage->" + miPushMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(final Context context, final MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        LogUtil.d("XMiPushReceiver onNotificationMessageClicked->" + miPushMessage.toString());
        // Posting to the main looper runs both the parsing and the click handling on the UI thread
        // rather than the thread that delivered the callback. The runnable captures the final
        // parameters.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PushManage.clickNotification(JSON.parseObject(miPushMessage.getContent(), MessageListBean.class), context);
            }
        });
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        LogUtil.d("XMiPushReceiver onNotificationMessageArrived->" + miPushMessage.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        LogUtil.d("XMiPushReceiver onReceiveRegisterResult->" + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Guards against a null or short argument list: with one argument, cmdArg1 gets it and
        // cmdArg2 stays null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        if ("register".equals(command)) {
            // Only result code 0 goes on. Any other code leaves the stored token and config id
            // unchanged.
            if (miPushCommandMessage.getResultCode() == 0L) {
                PushManage.getInstance().setToken(cmdArg1);
                PushManage.getInstance().setConfigId(12388);
                // Here the token is passed as null, unlike the JPush and Huawei paths, which pass
                // it directly. It was stored with setToken two lines above.
                PushManage.getInstance().sendServiceToken(null, DDApplication.app);
                PushManage.getInstance().pushIMOfflineToken();
            }
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        LogUtil.d("XMiPushReceiver onCommandResult ->" + miPushCommandMessage.toString());
        // Runs for every command result, whatever the command or its result code.
        PushManage.getInstance().sendServiceToken(null, DDApplication.app);
    }
}
