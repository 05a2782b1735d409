/*
 * Sends an SOS text message and shows a toast with the outcome. init must run before sendSMS: it
 * registers a receiver for a package-scoped broadcast and keeps the context that sendSMS uses to
 * build the pending intent. unRegister drops both, so init has to be called again before the next
 * send.
 */
package com.tordania.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import java.util.ArrayList;

/**
 * <p>描述：发送短信（SOS求助），发送结果以提示告知</p>
 */
public class SMSManage {
    private static final String ACTION_SENT = "com.tordania.SOS_SMS_SENT";
    private static SMSManage instance;

    private Context context;
    private BroadcastReceiver sentReceiver;

    public static SMSManage getInstance() {
        if (instance == null) {
            instance = new SMSManage();
        }
        return instance;
    }

    //	注册发送结果的接收
    public void init(Context context) {
        // Unregisters any receiver from an earlier init, so repeated calls do not leave more than
        // one registered.
        unRegister();
        this.context = context;
        sentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ToastUtil.showShort(getResultCode() == Activity.RESULT_OK ? "SOS信息已发送" : "SOS信息发送失败");
            }
        };
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        context.registerReceiver(sentReceiver, new IntentFilter(ACTION_SENT), Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 短信内容加上地图链接，超长时分条发送
     */
    public void sendSMS(String content, String phone, String url) {
        SmsManager smsManager = SmsManager.getDefault();
        // divideMessage splits text longer than one SMS into parts; the URL is appended after a
        // space when present.
        ArrayList<String> parts = smsManager.divideMessage(url == null ? content : content + " " + url);
        ArrayList<PendingIntent> sent = new ArrayList<>();
        Intent intent = new Intent(ACTION_SENT).setPackage(context.getPackageName());
        for (int i = 0; i < parts.size(); i++) {
            // Only the last part gets a sent intent and the others get null, so one toast appears
            // per message rather than one per part.
            sent.add(i == parts.size() - 1 ? PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE) : null);
        }
        // With null delivery intents, only the send result is reported, not delivery.
        smsManager.sendMultipartTextMessage(phone, null, parts, sent, null);
    }

    public void unRegister() {
        if (context != null && sentReceiver != null) {
            context.unregisterReceiver(sentReceiver);
        }
        sentReceiver = null;
        context = null;
    }
}
