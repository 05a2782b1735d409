// Stand-in only (no such class in the JPush SDK): the push server's and the SDK service's part,
// for tests and tries. A message or notification sent to an alias reaches this device only when
// the app has set that alias (JPushInterface.setAlias) after init, and is handed to the app's
// receivers as the SDK's broadcasts (action, the package as category, the SDK's extras). A
// notification is shown in the tray; tapping it broadcasts NOTIFICATION_OPENED. The SDK's
// callbacks go to the JPushMessageService subclasses the app's manifest declares: the message
// (onMessage), the notification shown (onNotifyMessageArrived) and tapped (onNotifyMessageOpened,
// the SDK hearing the tap's broadcast itself), each with the server's extras.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.service.JPushMessageService;

public final class JPushHost {

    private static int lastNotificationId = 1000;

    /** The app context whose notification taps the SDK hears. */
    private static Context tapsHeardOn;

    private JPushHost() {
    }

    /** A custom message (not shown by the SDK); false when the device does not hold the alias. */
    public static boolean sendMessage(String alias, String message) {
        if (!reaches(alias)) {
            return false;
        }
        broadcast(intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, message));
        toServices(new ServiceCall() {
            @Override
            public void on(JPushMessageService service) {
                service.onMessage(JPushInterface.appContext, new CustomMessage());
            }
        });
        return true;
    }

    /** A notification the SDK shows itself, with the server's extras as JSON text. */
    public static boolean sendNotification(String alias, String title, String alert, String extrasJson) {
        if (!reaches(alias)) {
            return false;
        }
        Context context = JPushInterface.appContext;
        hearTaps(context);
        int id = ++lastNotificationId;
        Intent opened = intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        putNotificationExtras(opened, id, title, alert, extrasJson);
        PendingIntent tap = PendingIntent.getBroadcast(context, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("jpush", "JPush", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, "jpush")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(alert)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
        Intent received = intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        broadcast(putNotificationExtras(received, id, title, alert, extrasJson));
        final NotificationMessage arrived = notificationMessage(extrasJson);
        toServices(new ServiceCall() {
            @Override
            public void on(JPushMessageService service) {
                service.onNotifyMessageArrived(JPushInterface.appContext, arrived);
            }
        });
        return true;
    }

    /** A tapped notification's broadcast also reaches the SDK, which hands the tap to the services. */
    private static void hearTaps(Context context) {
        if (tapsHeardOn == context) {
            return;
        }
        tapsHeardOn = context;
        IntentFilter opened = new IntentFilter(JPushInterface.ACTION_NOTIFICATION_OPENED);
        opened.addCategory(context.getPackageName());
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NotificationMessage message = notificationMessage(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
                for (JPushMessageService service : services()) {
                    service.onNotifyMessageOpened(context, message);
                }
            }
        }, opened, Context.RECEIVER_NOT_EXPORTED);
    }

    private static NotificationMessage notificationMessage(String extrasJson) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extrasJson;
        return message;
    }

    private interface ServiceCall {
        void on(JPushMessageService service);
    }

    /** The SDK's callback to each of the app's services, on the main thread. */
    private static void toServices(final ServiceCall call) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (JPushMessageService service : services()) {
                    call.on(service);
                }
            }
        });
    }

    private static boolean reaches(String alias) {
        return JPushInterface.appContext != null && JPushInterface.registrationId != null
                && !JPushInterface.alias.isEmpty() && JPushInterface.alias.equals(alias);
    }

    private static Intent putNotificationExtras(Intent intent, int id, String title, String alert, String extrasJson) {
        return intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, id)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushInterface.EXTRA_ALERT, alert)
                .putExtra(JPushInterface.EXTRA_EXTRA, extrasJson);
    }

    static Intent intent(String action) {
        String pkg = JPushInterface.appContext.getPackageName();
        return new Intent(action).addCategory(pkg).setPackage(pkg);
    }

    static void broadcast(Intent intent) {
        JPushInterface.appContext.sendBroadcast(intent);
    }

    /** The app's services that take the SDK's callbacks: those of the manifest that extend JPushMessageService. */
    static List<JPushMessageService> services() {
        Context context = JPushInterface.appContext;
        List<JPushMessageService> found = new ArrayList<>();
        try {
            ServiceInfo[] declared = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : declared == null ? new ServiceInfo[0] : declared) {
                Class<?> type = Class.forName(info.name, false, context.getClassLoader());
                if (JPushMessageService.class.isAssignableFrom(type)) {
                    found.add((JPushMessageService) type.getDeclaredConstructor().newInstance());
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
