/*
 * Handles JPush broadcasts for the app. A custom message is parsed from EXTRA_MESSAGE into a
 * PushBean and shown as a local notification. A notification JPush has already shown is parsed
 * from the "params" field of EXTRA_EXTRA and only saved or acted on. A tap on a JPush notification
 * opens the screen that matches the bean's messageType. Pushes are shown, saved or routed only
 * while AppConfig reports a logged-in user, and types 0, 1 and 7 are written to the "dao_msg"
 * table. Type 9 compares the pushed msg with this phone's IMEI and, when they differ, logs the
 * user out and shows a dialog or sets the static isSingle flag; taps on local notifications go to
 * NotificationReceiver.
 */
package com.tordania.receiver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.home.message.PushBean;
import com.tordania.dao.DBUtil;
import com.tordania.ui.assessment.activity.AssessSurveyActivity;
import com.tordania.ui.event.EventLogout;
import com.tordania.ui.event.EventMessage;
import com.tordania.ui.event.EventRefreshReport;
import com.tordania.ui.information.activity.InformationInfoActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.message.activity.MessageActivity;
import com.tordania.ui.queue.activity.QueueActivity;
import com.tordania.ui.queue.activity.QueueIntellectActivity;
import com.tordania.ui.queue.bean.QueueIntellectBean;
import com.tordania.ui.report.activity.AssessReportListActivity;
import com.tordania.ui.service.activity.PayServiceActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AppManager;
import com.tordania.util.DateUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.widget.DuDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Ids already issued by random(), used only as a set (key equals value) so that each id this
     * instance hands out differs from the ones before it.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * Cached system service, assigned by buildNotification or lazily in parseNotification before
     * it cancels a JPush notification.
     */
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Set when a remote-login push arrives while the app process is alive but AppManager tracks no
     * current activity, so no dialog can be shown yet; it is static and nothing in this file
     * resets it.
     */
    public static boolean isSingle = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each branch compares the action with a JPush constant; a registration broadcast is only
        // logged.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtil.e("极光用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtil.e("收到极光自定义消息");
            // For custom messages this receiver builds the visible notification itself.
            receivingNotification(context, intent.getExtras());
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtil.e("收到极光通知");
            // The notification is already on screen here; parseNotification only saves it and
            // reacts to types 9 and 10.
            parseNotification(context, intent.getExtras());
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtil.e("点击打开极光通知");
            clickNotification(context, intent.getExtras());
        } else {
            LogUtil.e("Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Strips every backslash from EXTRA_MESSAGE before parsing, e.g. {\"messageType\":0} becomes
     * {"messageType":0}, then stamps the logged-in user's uid on the bean and passes it to
     * sendNotification.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        printData(bundle);
        if (AppConfig.getInstance().getIsLogin()) {
            try {
                // A missing EXTRA_MESSAGE makes replace throw NullPointerException, which the
                // broad catch below logs along with parse errors.
                PushBean pushBean = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_MESSAGE).replace("\\", ""), PushBean.class);
                if (pushBean != null) {
                    pushBean.setUid(AppConfig.getInstance().getUserData().getUid());
                    sendNotification(pushBean, context);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d("PushBean Exception:" + e.getMessage());
            }
        } else {
            LogUtil.d("未登录 收到推送消息");
        }
    }

    /**
     * Picks title and text by messageType: types 0 and 1 use the pushed title and digest, types 3
     * to 8 use a fixed app title with the pushed msg. Type 9 may log out and alert the user; any
     * other type, such as 2 or 10, produces nothing here.
     */
    private void sendNotification(PushBean pushBean, Context context) {
        Intent intent = new Intent();
        // This intent becomes the tap payload; buildNotification adds the bean and points it at
        // NotificationReceiver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (pushBean.getMessageType() == 0) {
            buildNotification(intent, pushBean, context, pushBean.getNotification().getTitle(), pushBean.getNotification().getDigest());
        } else if (pushBean.getMessageType() == 1) {
            buildNotification(intent, pushBean, context, pushBean.getNotification().getTitle(), pushBean.getNotification().getDigest());
        } else if (pushBean.getMessageType() == 3) { // 更新报告
            // The refresh event is posted before the notification is built and whatever the
            // message switch says.
            EventBus.getDefault().post(new EventRefreshReport());
            buildNotification(intent, pushBean, context, "丁丁健康", pushBean.getNotification().getMsg());
        } else if(pushBean.getMessageType() == 4){
            buildNotification(intent, pushBean, context, "丁丁健康", pushBean.getNotification().getMsg());
        } else if(pushBean.getMessageType() ==5){
            buildNotification(intent, pushBean, context, "丁丁健康", pushBean.getNotification().getMsg());
        } else if(pushBean.getMessageType() ==6){
            buildNotification(intent, pushBean, context, "丁丁健康", pushBean.getNotification().getMsg());
        } else if(pushBean.getMessageType() ==7){
            buildNotification(intent, pushBean, context, "丁丁健康", pushBean.getNotification().getMsg());
        } else if(pushBean.getMessageType() ==8){
            buildNotification(intent, pushBean, context, "丁丁健康", pushBean.getNotification().getMsg());
        } else if(pushBean.getMessageType() ==9){ // 账号在异地登录通知
            // Acts only while still logged in and only when the push names the same peopleId as
            // the stored user.
            if(AppConfig.getInstance().getIsLogin() && AppConfig.getInstance().getUserData().getPeopleId().equals(pushBean.getNotification().getPeopleId())){
                // The pushed msg is compared with this phone's IMEI, so a push naming this same
                // device changes nothing.
                if(!StringUtil.getPhoneIMEI(context).equals(pushBean.getNotification().getMsg())){ // 判断 手机码 不一样 执行弹框
                    // The login flag is cleared and EventLogout posted before any UI, so the user
                    // is logged out even when neither a dialog nor a notification appears.
                    AppConfig.getInstance().setIsLogin(false);
                    EventBus.getDefault().post(new EventLogout());
                    String content = "您的账号在另一台设备登录，如果不是您本人操作，可能您的密码已泄露！";
                    // Three outcomes: a dialog over the tracked activity, the isSingle flag when
                    // the process is alive without a tracked activity, or a system notification
                    // when it is not alive.
                    if(AppManager.getAppManager().currentActivity() != null){ // 弹框
                        showSingleDialog(content);
                    } else {
                        if(ActivitySkipUtil.isAppAlive(context,"com.tordania")){
                            isSingle = true;
                        } else { // 通知
                            // The fixed warning text replaces the pushed msg, which was compared
                            // above as a device code.
                            buildNotification(intent, pushBean, context, "丁丁健康", content);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a one-button dialog on AppManager's current activity, so that activity must be
     * non-null, as both callers check. Confirming dismisses it, and any dismissal calls
     * finishNoActivity(MainActivity.class).
     */
    private void showSingleDialog(String content){
        DuDialog duDialog = new DuDialog(AppManager.getAppManager().currentActivity());
        duDialog.setDialogSingleDefaultLayout(content);
        duDialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                duDialog.dismiss();
            }

            @Override
            public void onDialogCancelListener() {

            }
        });
        duDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppManager.getAppManager().finishNoActivity(MainActivity.class);
            }
        });
        duDialog.show();
    }

    @TargetApi(16)
    private void buildNotification(Intent intent, PushBean pushBean, Context context, String title, String content) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        intent.putExtra("pushBean", pushBean);
        intent.setAction("notification_open_action");
        intent.setClass(context, NotificationReceiver.class);
        // The notification id is also the request code, so each notification keeps its own
        // PendingIntent and a tap delivers its own bean.
        int id = random();
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_app)
                .setLargeIcon(BitmapFactory.decodeResource(PApplication.app.getResources(), R.mipmap.ic_app))
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true);
        notification = builder.build();
        // The notification is built even when the switch is off; only notify() is skipped.
        if (AppConfig.getInstance().getMsgSwitch()) {
            notificationManager.notify(id, notification);
        }
        // Type 7 is rewritten by setPushBean into a type 0 entry before save, so it is stored and
        // later opened like an ordinary message.
        if (pushBean.getMessageType() == 0 || pushBean.getMessageType() == 1 || pushBean.getMessageType() == 7) {
            if (pushBean.getMessageType() == 7) {
                setPushBean(pushBean);
            }
            save(context, pushBean);
        }
    }

    /**
     * Reshapes a type 7 push in place: msg becomes the digest, the title becomes a fixed
     * doctor-reminder label, target becomes the user's id, isChange becomes 1 and messageType
     * becomes 0. A blank timestamp is filled with the current time formatted by
     * DateUtil.yyyyMMddHHmm. The notification object is edited directly, so setNotification hands
     * back the same object.
     */
    private void setPushBean(PushBean pushBean) {
        PushBean.NotificationBean notificationBean = pushBean.getNotification();
        String digest = pushBean.getNotification().getMsg();
        String target = AppConfig.getInstance().getUserData().getId();
        String timestamp = pushBean.getTimestamp();
        if (TextUtils.isEmpty(timestamp)) {
            pushBean.setTimestamp(DateUtil.yyyyMMddHHmm.format(System.currentTimeMillis()));
        }
        pushBean.setTarget(target);
        pushBean.setIsChange(1);
        pushBean.setMessageType(0);
        notificationBean.setDigest(digest);
        notificationBean.setTitle("医生提醒:");
        pushBean.setNotification(notificationBean);
    }

    /**
     * Draws an int in 0..2147483646 (Math.random() is below 1, so the cast never reaches
     * Integer.MAX_VALUE), redraws while hashMap already holds it (the loop body only logs the
     * repeat), then records it. Uniqueness holds only against this instance's map.
     */
    private int random() {
        int n;
        for (n = (int) ((Math.random() * 2147483647)); hashMap.containsKey(n); n = (int) ((Math.random() * 2147483647))) {
            LogUtil.d("通知 重复 ID" + n);
        }
        hashMap.put(n, n);
        LogUtil.d("通知ID" + n);
        return n;
    }

    /**
     * The insert runs before EventMessage is posted, so a subscriber that reads dao_msg on that
     * event sees the new row.
     */
    private void save(Context context, PushBean pushBean) {
        DBUtil.getInstance(context).insert(pushBean, "dao_msg");
        EventBus.getDefault().post(new EventMessage());
    }

    /**
     * Does nothing when logged out or when parsePushBean returns null. Types 0, 1 and 7 are saved
     * as in buildNotification. Type 9 may cancel JPush's notification and then runs singleLogin,
     * and type 10 is forwarded over EventBus.
     */
    private void parseNotification(Context context, Bundle bundle) {
        printData(bundle);
        if (AppConfig.getInstance().getIsLogin()) {
            PushBean pushBean = parsePushBean(bundle);
            if (pushBean != null) {
                pushBean.setUid(AppConfig.getInstance().getUserData().getUid());
                if (pushBean.getMessageType() == 0 || pushBean.getMessageType() == 1 || pushBean.getMessageType() == 7) {
                    if (pushBean.getMessageType() == 7) {
                        setPushBean(pushBean);
                    }
                    save(context, pushBean);
                }
                if (pushBean.getMessageType() == 9) { // 账号在异地登录通知
                    // Bundle.getInt returns 0 when the key is absent, and 0 passes the >= 0 check
                    // below.
                    int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                    // The shown notification is cancelled only while the app is alive; singleLogin
                    // runs in either case.
                    if(ActivitySkipUtil.isAppAlive(context,"com.tordania")){ // 应用在运行 取消通知
                        LogUtil.d("APP正在运行中取消单点登录通知:通知ID->" + notificationId);
                        if (notificationId >= 0) {
                            // The field can still be null here because buildNotification has not
                            // run on this instance.
                            if (notificationManager == null) {
                                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            }
                            notificationManager.cancel(notificationId);
                        }
                    }
                    singleLogin(context, pushBean); // 单点登录
                } else if(pushBean.getMessageType() ==10){
                    QueueIntellectBean queueIntellectBean = new QueueIntellectBean();
                    queueIntellectBean.setAppUserDetail(pushBean.getAppUserDetail());
                    // Only appUserDetail is copied, so subscribers receive a fresh
                    // QueueIntellectBean rather than the PushBean.
                    EventBus.getDefault().post(queueIntellectBean);
                }
            }
        } else {
            LogUtil.d("解析通知->未登录收到通知不解析");
        }
    }

    /**
     * Logged in: stamps the uid and routes through clickNotificationSkip, even with a null bean.
     * Logged out: if the app is not running it is launched, and the bean is passed only for type
     * 9; if it is running, the tap does nothing.
     */
    private void clickNotification(Context context, Bundle bundle) {
        // Parsed before the login check so the logged-out path can still read the message type.
        PushBean pushBean = parsePushBean(bundle);
        if (AppConfig.getInstance().getIsLogin()) {
            if (pushBean != null) {
                pushBean.setUid(AppConfig.getInstance().getUserData().getUid());
            }
            clickNotificationSkip(context, pushBean);
        } else {
            LogUtil.d("点击通知->未登录收到推送消息");
            if(!ActivitySkipUtil.isAppAlive(context,"com.tordania")){ // 没有运行APP
                Bundle bd = new Bundle();
                if(pushBean != null) {
                    if (pushBean.getMessageType() == 9) { // 账号在异地登录通知
                        bd.putSerializable("pushBean", pushBean);
                    }
                }
                Intent launchIntent = context.getPackageManager().
                        getLaunchIntentForPackage("com.tordania");
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // The launch activity gets an empty Bundle under "bundle" unless the push was type
                // 9.
                launchIntent.putExtra("bundle", bd);
                context.startActivity(launchIntent);
            }
        }
    }

    /**
     * When the process is dead or no activity is tracked, restarts through the launcher intent
     * with the bean under "pushBean" inside a "bundle" extra; otherwise notificationSkip starts
     * the target screen directly.
     */
    private void clickNotificationSkip(Context context, PushBean pushBean) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called with a receiver's
        // Context, not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!ActivitySkipUtil.isAppAlive(context, "com.tordania") || AppManager.getAppManager().currentActivity() == null) { // 应用进程已经杀死
            LogUtil.d("应用进程已经杀死");
            Intent launchIntent = context.getPackageManager().
                    getLaunchIntentForPackage("com.tordania");
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            bundle.putSerializable("pushBean", pushBean);
            launchIntent.putExtra("bundle", bundle);
            context.startActivity(launchIntent);
        } else { // 应用在运行
            LogUtil.d("应用正在运行中");
            notificationSkip(pushBean, context, intent);
        }
    }

    /**
     * A null bean starts nothing; otherwise every started intent carries the bean under
     * "pushBean". Types 0 and 7 share MessageActivity, 5 and 6 share PayServiceActivity, 3 and 8
     * add a "type" extra of 1 and 2, -1 opens QueueActivity, and unknown types fall back to
     * MainActivity.
     */
    private void notificationSkip(PushBean pushBean, Context context, Intent intent) {
        if (pushBean != null) {
            intent.putExtra("pushBean", pushBean);
            switch (pushBean.getMessageType()) {
                case 0:
                    intent.setClass(context, MessageActivity.class);
                    context.startActivity(intent);
                    break;
                case 1:
                    intent.setClass(context, InformationInfoActivity.class);
                    // InformationInfoActivity also gets the pushed contentId under "id".
                    intent.putExtra("id", pushBean.getNotification().getContentId());
                    context.startActivity(intent);
                    break;
                case 3:
                    intent.putExtra("type", 1);
                    intent.setClass(context, AssessReportListActivity.class);
                    context.startActivity(intent);
                    break;
                case 4:
                    intent.setClass(context, MainActivity.class);
                    context.startActivity(intent);
                    break;
                case 5:
                    intent.setClass(context, PayServiceActivity.class);
                    context.startActivity(intent);
                    break;
                case 6:
                    intent.setClass(context, PayServiceActivity.class);
                    context.startActivity(intent);
                    break;
                case 7:
                    intent.setClass(context, MessageActivity.class);
                    context.startActivity(intent);
                    break;
                case 8:
                    intent.putExtra("type", 2);
                    intent.setClass(context, AssessSurveyActivity.class);
                    context.startActivity(intent);
                    break;
                case 9: // 单点登录
                    // Unlike NotificationReceiver.notificationSkip, no screen is started;
                    // singleLogin shows the dialog or sets isSingle.
                    singleLogin(context, pushBean);
                    break;
                case 10:
                    intent.setClass(context, QueueIntellectActivity.class);
                    context.startActivity(intent);
                    break;
                case -1:
                    intent.setClass(context, QueueActivity.class);
                    context.startActivity(intent);
                    break;
                default:
                    intent.setClass(context, MainActivity.class);
                    context.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Logs title, notification id, alert, message and extras, then every key; it only logs and
     * does not change handling. The bundle must be non-null.
     */
    private void printData(Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        LogUtil.e("title : " + title);
        int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        LogUtil.e("notificationId : " + notificationId);
        String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
        LogUtil.e("alert : " + alert);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        LogUtil.e("message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        LogUtil.e("extras : " + extras);
        LogUtil.e("all msg:" + printBundle(bundle));
    }

    /**
     * Writes each key on a new line; the notification id is read with getInt and all other keys
     * with getString, so a non-string value under another key prints as null.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Returns null when EXTRA_EXTRA is not valid JSON, or when fastjson cannot parse params.
     * Backslashes are stripped as in receivingNotification.
     */
    private PushBean parsePushBean(Bundle bundle) {
        PushBean pushBean = null;
        try {
            JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            // optString yields an empty string rather than throwing when params is absent.
            String var = json.optString("params");
            LogUtil.d("var->" + var.replace("\\", ""));
            pushBean = JSON.parseObject(var.replace("\\", ""), PushBean.class);
        } catch (JSONException e) {
            LogUtil.d("解析通知消息JSON异常->" + e.getMessage());
            e.printStackTrace();
        } catch (com.alibaba.fastjson.JSONException e) {
            LogUtil.d("解析通知消息JSON异常->" + e.getMessage());
            e.printStackTrace();
        }
        return pushBean;
    }

    /**
     * Same remote-login check as the type 9 branch of sendNotification, but when no activity is
     * tracked and the app is not alive it does nothing instead of posting a notification. The bean
     * and its notification must be non-null.
     */
    private void singleLogin(Context context, PushBean pushBean) {
        if(AppConfig.getInstance().getIsLogin() && AppConfig.getInstance().getUserData().getPeopleId().equals(pushBean.getNotification().getPeopleId())){
            if(!StringUtil.getPhoneIMEI(context).equals(pushBean.getNotification().getMsg())){ //手机码不一样 执行弹框
                AppConfig.getInstance().setIsLogin(false);
                EventBus.getDefault().post(new EventLogout());
                String content = "您的账号在另一台设备登录，如果不是您本人操作，可能您的密码已泄露！";
                if(AppManager.getAppManager().currentActivity() != null){ // 弹框
                    showSingleDialog(content);
                } else {
                    if(ActivitySkipUtil.isAppAlive(context,"com.tordania")){
                        isSingle = true;
                    }
                }
            }
        }
    }

}
