/*
 * Forwards notifications posted by other apps to a bound watch, and offers static helpers for
 * notification-access setup. onNotificationPosted runs a chain of early returns, maps the posting
 * package to a numeric type, and hands title, text and type to WatchDevice.notifyDevice. It reads
 * the static ringing flag kept by YouHongWatchPhoneStateReceiver, so app notifications are held
 * back while a call is in progress.
 */
package com.tordania.device.ble;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import java.util.Objects;

import com.tordania.base.utils.Logger;
import com.tordania.device.widget.MessageDialog;

public class NotifyListenerService extends NotificationListenerService {
    /**
     * These names are matched exactly against getPackageName() in onNotificationPosted to pick the
     * type code sent to the watch.
     */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * The setting holds the enabled listener component names in one string. The check is a plain
     * substring test on this class's fully qualified name. An empty value or the literal text
     * "null" also counts as not granted. When access is granted, nothing is shown.
     */
    public static void checkListenerPermission(Context context) {
        String permissionString = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(permissionString) || "null".equals(permissionString) || !permissionString.contains(NotifyListenerService.class.getName())) {
            // 未开启
            new MessageDialog.Builder(context)
                    .setMessage("应用读取通知权限没有开启，您的设备将无法收到手机通知消息，是否现在去设置？")
                    .setPositiveText("去设置")
                    .setCallback(new MessageDialog.Builder.Callback() {
                        @Override
                        public void onConfirm(DialogInterface dialog) {
                            dialog.dismiss();
                            // No result comes back from the settings screen, so callers must run
                            // checkListenerPermission again to learn whether access was granted.
                            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    public static void restartListener(Context context) {
        // Disables and then enables this component, with DONT_KILL_APP so the process keeps
        // running. Ending on ENABLED leaves the listener usable; the reverse order would leave it
        // disabled.
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, NotifyListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, NotifyListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        // Each guard returns without queuing, so a notification dropped here is never sent later.
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        if (!deviceManager.isBound()) {
            return;
        }
        if (!(deviceManager.getDevice() instanceof WatchDevice)) {
            return;
        }
        if (deviceManager.getDevice().isBusy()) {
            return;
        }
        // ringing stays true from a RINGING phone state until IDLE, so app notifications are
        // skipped for the whole call, including after it is answered.
        if (YouHongWatchPhoneStateReceiver.ringing) {
            return;
        }

        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        String notificationPkg = sbn.getPackageName();//获取到通知栏应用包名
        // Objects.toString with a null default keeps a missing extra as null rather than the text
        // "null".
        String notificationTitle = Objects.toString(extras.getCharSequence(Notification.EXTRA_TITLE), null);
        String notificationText = Objects.toString(extras.getCharSequence(Notification.EXTRA_TEXT), null);

        // Whitespace-only text counts as empty. A notification is dropped only when both title and
        // text are blank, so one of them may still reach the watch as null.
        boolean isTitleEmpty = TextUtils.isEmpty(notificationTitle) || TextUtils.isEmpty(notificationTitle.trim());
        boolean isTextEmpty = TextUtils.isEmpty(notificationText) || TextUtils.isEmpty(notificationText.trim());

        if (isTitleEmpty && isTextEmpty) {
            return;
        }
        if ("android".equals(notificationPkg)) {
            return;
        }
        if ("com.huawei.deskclock".equals(notificationPkg)) {
            return;
        }

        // Type 1 is the default for unlisted apps. For example, a post from com.whatsapp ends as
        // type 9 and one from com.tencent.mm as type 2.
        int type = 1;

        if (WECHAT_PACKAGE.equals(notificationPkg)) {
            type = 2;
        } else if (FACEBOOK_PACKAGE.equals(notificationPkg)) {
            type = 3;
        } else if (WHATSAPP_PACKAGE.equals(notificationPkg)) {
            type = 9;
        } else if (TWITTER_PACKAGE.equals(notificationPkg)) {
            type = 7;
        } else if (QQ_PACKAGE.equals(notificationPkg)) {
            type = 10;
        }
        // The cast on the next line relies on the instanceof check above.
        Logger.INSTANCE.log("onNotificationPosted->type->" + type + ",notificationPkg->" + notificationPkg + ",notificationTitle->" + notificationTitle + ",notificationText->" + notificationText);
        ((WatchDevice) deviceManager.getDevice()).notifyDevice(notificationTitle, notificationText, type);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        String notificationPkg = sbn.getPackageName();//包名
        String notificationTitle = extras.getString(Notification.EXTRA_TITLE);
        String notificationText = extras.getString(Notification.EXTRA_TEXT);
    }
}
