// Stand-in only (no such class in the MiPush SDK): the push server's and the SDK service's part,
// for tests and tries. A message sent to an alias reaches this device only when the app has
// registered and set that alias, and is handed to the app's PushMessageReceiver as the SDK's
// broadcast. A notification is shown in the tray; tapping it delivers the click to the receiver.
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

public final class MiPushHost {

    private static int lastNotifyId = 2000;

    private MiPushHost() {
    }

    /** A pass-through message the app handles itself; false when the device does not hold the alias. */
    public static boolean sendPassThrough(String alias, String content) {
        if (!reaches(alias)) {
            return false;
        }
        MiPushMessage message = new MiPushMessage();
        message.content = content;
        message.passThrough = 1;
        broadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        return true;
    }

    /** A notification the SDK shows itself, with the server's key-value extras. */
    public static boolean sendNotification(String alias, String title, String description, Map<String, String> extra) {
        if (!reaches(alias)) {
            return false;
        }
        Context context = MiPushClient.appContext;
        MiPushMessage message = new MiPushMessage();
        message.content = description;
        message.notifyId = ++lastNotifyId;
        message.extra.putAll(extra);
        Intent clicked = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        PendingIntent tap = PendingIntent.getBroadcast(context, message.notifyId, clicked,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("mipush", "MiPush", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, "mipush")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(description)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        manager.notify(message.notifyId, notification);
        broadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        return true;
    }

    private static boolean reaches(String alias) {
        return MiPushClient.appContext != null && MiPushClient.regId != null
                && !MiPushClient.alias.isEmpty() && MiPushClient.alias.equals(alias);
    }

    static void broadcast(Intent intent) {
        MiPushClient.appContext.sendBroadcast(intent.setPackage(MiPushClient.appContext.getPackageName()));
    }
}
