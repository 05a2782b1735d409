/*
 * Keeps the app in the foreground for as long as the service exists, by posting an ongoing
 * notification from onCreate. Tapping the notification opens MainActivity. The notification is
 * removed in onDestroy, and binding is not supported.
 */
package com.tordania.ui.device.dd.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;

public class ForegroundService extends Service {
    private static final int NOTIFICATION_ID = 1;
    public static final int REQUEST_CODE = 1;


    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void startForegroundNotification(){
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once, so only the first tap opens
        // MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                REQUEST_CODE,
                mainIntent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle("示例应用")
                .setSmallIcon(R.mipmap.ic_app)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app))
                .setContentText("示例应用正在后台运行中...")
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true);
        // Channels exist only from Android O, so the channel id is set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("tintin_common_notification");
        }
        // Must run in onCreate so the service enters the foreground as soon as it is created.
        startForeground(NOTIFICATION_ID, builder.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // true also removes the notification posted above.
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
