/*
 * Sets up the app's notification channel groups and channels on API 26+, builds notifications
 * routed to a BLE or common channel, and manages the notification-listener service. getInstance
 * caches one object holding a NotificationManager, and its init creates the IM and common
 * channels. The static createNotification creates the BLE channel itself on each call but relies
 * on init having already created the common channel. checkNotificationOpen and
 * toggleNotificationListenerService are static and work only on the listener service, independent
 * of the cached instance.
 */
package com.tordania.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.tordania.R;
import com.tordania.ui.device.dd.service.NotifyListenerService;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.widget.dialog.CommonDialog;

/**
 * 通知工具类
 */

public class NotificationChannelManager {
    /**
     * Ids for NotificationManager.notify; a notification posted with the same id replaces the
     * earlier one, so these two are kept distinct.
     */
    public static final int FOREGROUND_NOTIFICATION_ID = 1, BLE_DIS_REMIND_NOTIFICATION_ID = 2;
    public static final int CREATE_FOREGROUND_NOTIFICATION = 100, STOP_FOREGROUND_NOTIFICATION = 101;
    /**
     * Request code of the content PendingIntent in createNotification; every notification built
     * there shares it and the same MainActivity intent.
     */
    public static final int REQUEST_CODE = 1;

    public static final String FOREGROUND_NOTIFICATION_NAME = "foreground_notification_key";

    /**
     * Group and channel ids persist in the system once created, so changing an id makes a new
     * channel rather than renaming the old one; the names are what the user sees in settings.
     */
    public static final String N_GROUP_IM_ID = "tintin_im_group", N_GROUP_IM_NAME = "聊天";
    public static final String N_CHANNEL_IM_ID = "tintin_im_notification", N_CHANNEL_IM_NAME = "新聊天消息";

    public static final String N_GROUP_COMMON_ID = "tintin_common_group", N_GROUP_COMMON_NAME = "通知";
    public static final String N_CHANNEL_COMMON_ID = "tintin_common_notification", N_CHANNEL_COMMON_NAME = "推送消息";

    public static final String N_GROUP_BLE_ID = "tintin_ble_group", N_GROUP_BLE_NAME = "设备";
    public static final String N_CHANNEL_BLE_ID = "tintin_ble_notification", N_CHANNEL_BLE_NAME = "设备消息";

    /**
     * Obtained once in the constructor and used only by the group and channel creation methods.
     */
    private NotificationManager manager;

    /**
     * Created on the first getInstance call; any Context passed to later calls is ignored.
     */
    public static NotificationChannelManager notificationChannelManager;

    public static NotificationChannelManager getInstance(Context context){
        if (notificationChannelManager == null){
            notificationChannelManager = new NotificationChannelManager(context);
        }
        return notificationChannelManager;
    }

    /**
     * The secure setting holds the enabled listener components as one string, and the check is a
     * substring match on this service's fully qualified class name. An empty value or the literal
     * "null" is also treated as not enabled, and the dialog is then shown.
     */
    public static void checkNotificationOpen(Context context){
        String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if(TextUtils.isEmpty(flat)||"null".equals(flat)||!flat.contains(NotifyListenerService.class.getName())){
            new CommonDialog.Build(context).setDefaultContent("应用读取通知权限没有开启，您的设备将无法收到手机通知消息，是否现在去设置？")
                    .setDefaultBtnOkText("去设置").setOnClickListener(new CommonDialog.Build.OnClickListener() {
                @Override
                public void onOkClickListener(DialogInterface p) {
                    p.dismiss();
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    context.startActivity(intent);
                }

                @Override
                public void onCancelClickListener(DialogInterface p) {
                    p.dismiss();
                }
            }).show();
        }
    }

    public NotificationChannelManager(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Channels exist only from API 26, so on older versions nothing is created and channel ids on
     * notifications are ignored. Groups are created first because each channel is given a group
     * with setGroup.
     */
    public void init(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationGroup();
            createNotificationChannel();
        }
    }

    /**
     * 创建通知组
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationGroup() {
        // The BLE group is created here, but its channel is created only in createNotification.
        NotificationChannelGroup nIMGroup = new NotificationChannelGroup(N_GROUP_IM_ID, N_GROUP_IM_NAME);
        NotificationChannelGroup nCommonGroup = new NotificationChannelGroup(N_GROUP_COMMON_ID, N_GROUP_COMMON_NAME);
        NotificationChannelGroup nBleGroup = new NotificationChannelGroup(N_GROUP_BLE_ID, N_GROUP_BLE_NAME);
        manager.createNotificationChannelGroup(nIMGroup);
        manager.createNotificationChannelGroup(nCommonGroup);
        manager.createNotificationChannelGroup(nBleGroup);
    }

    /**
     * 创建通知渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // High importance lets chat messages appear as heads-up notifications; the common channel
        // uses default importance. Recreating an existing channel does not change its importance,
        // because the user's settings take over once it exists.
        NotificationChannel nChannelIM = new NotificationChannel(N_CHANNEL_IM_ID, N_CHANNEL_IM_NAME, NotificationManager.IMPORTANCE_HIGH);
        nChannelIM.setGroup(N_GROUP_IM_ID);

        NotificationChannel nChannelCommon = new NotificationChannel(N_CHANNEL_COMMON_ID, N_CHANNEL_COMMON_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        nChannelCommon.setGroup(N_GROUP_COMMON_ID);

        manager.createNotificationChannel(nChannelIM);
        manager.createNotificationChannel(nChannelCommon);
    }

    /**
     * 创建通知
     */
    public static Notification createNotification(Context context, String content, boolean ble){

        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ble_status);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // This runs on every call, but after the first creation the system keeps the channel's
            // sound, vibration and light settings, so edits here affect only fresh installs.
            NotificationChannel nChannelBle = new NotificationChannel(N_CHANNEL_BLE_ID, N_CHANNEL_BLE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            nChannelBle.setGroup(N_GROUP_BLE_ID);
            nChannelBle.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // A pattern with a single zero entry has no vibrating segment.
            nChannelBle.setVibrationPattern(new long[]{0});
            nChannelBle.enableLights(true);
            nChannelBle.setLightColor(Color.BLUE); //灯光颜色
            nChannelBle.setShowBadge(true);

            manager.createNotificationChannel(nChannelBle);
        }

        // Tapping the notification opens MainActivity; with FLAG_ONE_SHOT the PendingIntent can be
        // sent only once.
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, REQUEST_CODE, intent,PendingIntent.FLAG_ONE_SHOT);

        // Built without a channel id; the channel is attached below only on API 26+.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        // Defaults, priority and sound on the builder apply only before API 26; from then on the
        // channel's importance and sound govern.
        notificationBuilder.setContentTitle("示例应用")
                .setSmallIcon(R.mipmap.ic_app)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_app))
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        // setOnlyAlertOnce(false) makes reposting under the same id alert again; setWhen(0L) sets
        // the shown timestamp to zero.
        if (ble) {
            notificationBuilder.setSound(uri);
            notificationBuilder.setOnlyAlertOnce(false);
            notificationBuilder.setWhen(0L);
        }

        // Non-BLE notifications use the common channel, which exists only after init; on API 26+ a
        // notification posted to a missing channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ble){
                notificationBuilder.setChannelId(N_CHANNEL_BLE_ID);
                notificationBuilder.setGroup(N_GROUP_BLE_ID);
            } else {
                notificationBuilder.setChannelId(N_CHANNEL_COMMON_ID);
                notificationBuilder.setGroup(N_GROUP_COMMON_ID);
            }
        }

        return notificationBuilder.build();
    }

    /**
     * Disabling and then re-enabling the listener component is meant to make the system drop and
     * rebind the service. DONT_KILL_APP keeps the app process alive while the component state
     * changes.
     */
    public static void toggleNotificationListenerService(Context context) {

        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(context, NotifyListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(context, NotifyListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

}
