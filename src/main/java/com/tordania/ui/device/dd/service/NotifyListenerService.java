/*
 * Forwards posted notifications to the connected Bluetooth device. For each notification it reads
 * the title and text and maps the source package to a numeric message type. It then calls
 * DdDeviceManager.sendNotifyData, but only when a BLE connection exists, PhoneStateReceiver.isCall
 * is false and no sync is running. System notifications are dropped, and so is this app's own
 * foreground notification.
 */
package com.tordania.ui.device.dd.service;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.tordania.ui.device.dd.receiver.PhoneStateReceiver;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.LogUtil;

public class NotifyListenerService extends NotificationListenerService {
    private static final String FACEBOOK = "com.facebook.katana";
    private static final String TWITTER = "com.twitter.android";
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String WHATSAPP = "com.whatsapp";

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        Notification notice = sbn.getNotification();
        Bundle extras = notice.extras;
        String notificationPkg = sbn.getPackageName();
        CharSequence titleSeq = extras.getCharSequence(Notification.EXTRA_TITLE);
        String notificationTitle = titleSeq != null ? titleSeq.toString() : null;
        // 获取接收消息内容
        CharSequence textSeq = extras.getCharSequence(Notification.EXTRA_TEXT);
        String notificationText = textSeq != null ? textSeq.toString() : null;
        // Message type sent to the device: 1 for any unlisted package, 2 WeChat, 3 Facebook, 9
        // WhatsApp, 7 Twitter, 10 QQ.
        int type = 1;
        if (WECHAT.equals(notificationPkg)) {
            type = 2;
        } else if (FACEBOOK.equals(notificationPkg)) {
            type = 3;
        } else if (WHATSAPP.equals(notificationPkg)) {
            type = 9;
        } else if (TWITTER.equals(notificationPkg)) {
            type = 7;
        } else if (QQ.equals(notificationPkg)) {
            type = 10;
        }
        LogUtil.d("onNotificationPosted->type->" + type + ",notificationPkg->" + notificationPkg + ",notificationTitle->" + notificationTitle + ",notificationText->" + notificationText);

        // Notifications from the "android" system package are never forwarded.
        if ("android".equals(notificationPkg)) {
            return;
        }
        // Skips this app's own notification whose text matches ForegroundService's content text;
        // other notifications from this package are still forwarded.
        if ("com.tordania".equals(notificationPkg)) {
            if ("示例应用正在后台运行中...".equals(notificationText)) {
                return;
            }
        }
        // 调用设备接口,将推送消息发送给蓝牙设备
        if (BleManage.getInstance().getBleBind() != null && BleManage.getInstance().getBleBind().isConnected() && !PhoneStateReceiver.isCall && !DdDeviceManager.getInstance().isSyncing()) {
            DdDeviceManager.getInstance().sendNotifyData(notificationTitle, notificationText, type);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        Bundle extras = sbn.getNotification().extras;
        String notificationPkg = sbn.getPackageName();
        String notificationTitle = extras.getString(Notification.EXTRA_TITLE);
        String notificationText = extras.getString(Notification.EXTRA_TEXT);
    }

}
