/*
 * Handles push SDK callbacks for a logged-in user. Pass-through messages are parsed into a
 * PushBean and shown as local notifications, and a tap on one is broadcast to
 * NotificationReceiver. Notifications that the SDK displays itself are parsed when they arrive and
 * routed to a screen when tapped. Message, information and reminder types (0, 1, 7) are stored in
 * the "dao_msg" table and announced with EventMessage. Type 9 means a login on another device: the
 * user is logged out and warned with a dialog, or, when the process is alive but has no activity,
 * flagged through isSingle.
 */
package com.tordania.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
import com.tordania.ui.report.activity.AssessReportListActivity;
import com.tordania.ui.service.activity.PayServiceActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AppManager;
import com.tordania.util.DateUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.widget.DuDialog;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class MiReceiver extends PushMessageReceiver {
    /**
     * Hold the last manager and notification built by buildNotification; each call overwrites
     * both.
     */
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Ids already handed out by random(), stored as both key and value. Entries are only ever
     * added, so ids stay unique for the life of this receiver instance.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();

    /**
     * Static, so it outlives this instance. It is set to true when a type 9 login-elsewhere
     * arrives while the process is alive but has no activity to show the dialog on; this class
     * never sets it back to false.
     */
    public static boolean isSingle = false;

    @Override
    public void onReceivePassThroughMessage(final Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        // The raw message body is the PushBean JSON. It is handled in a task posted to the main
        // looper, so the dialog, activity starts and EventBus posts in later steps run on the UI
        // thread.
        final String mMessage = message.getContent();
        LogUtil.d("MiReceiver onReceivePassThroughMessage->" + mMessage);
        //消息透传

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                receivingNotification(context, mMessage);
            }
        });
    }

    @Override
    public void onNotificationMessageClicked(final Context context, final MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        LogUtil.d("MiReceiver onNotificationMessageClicked->" + message.toString());

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The payload sits in the message's extra map under "params". The lookup runs
                // inside the posted task, after this callback has already returned.
                clickNotification(context, message.getExtra().get("params"));
            }
        });
    }

    @Override
    public void onNotificationMessageArrived(final Context context, final MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        LogUtil.d("MiReceiver onNotificationMessageArrived->" + message.toString());

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The SDK has already displayed this notification. Its notify id is passed on so
                // that a type 9 notice can be removed again.
                parseNotification(context, message.getExtra().get("params"), message.getNotifyId());
            }
        });
    }

    @Override
    public void onReceiveRegisterResult(final Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        LogUtil.d("MiReceiver onReceiveRegisterResult->" + message.toString());

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        LogUtil.d("MiReceiver onCommandResult ->" + message.toString());

    }

    /**
     * 接收通知
     *
     * @param context
     * @param content
     */

    private void receivingNotification(Context context, String content) {
        // Pushes are dropped unless a user is logged in, because the uid stamped on the bean comes
        // from the stored user data. Parse failures are caught and only logged.
        if (AppConfig.getInstance().getIsLogin()) {
            try {
                // Every backslash is stripped before parsing, so escaped text such as
                // {\"title\":\"a\"} parses as {"title":"a"}.
                PushBean bean = JSON.parseObject(content.replace("\\", ""), PushBean.class);
                if (bean != null) {
                    bean.setUid(AppConfig.getInstance().getUserData().getUid());
                    sendNotification(bean, context);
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
     * Logs out only when the push names this user's peopleId and its msg differs from this
     * device's value from StringUtil.getPhoneIMEI, so the device that just logged in stays logged
     * in. The login flag is cleared and EventLogout is posted first. Then a dialog is shown on the
     * current activity, or, with no activity but a live process, isSingle is set. Unlike in
     * sendNotification, nothing is posted when the process is gone, because the SDK has already
     * displayed the notice.
     */
    private void singleLogin(Context context, PushBean bean) {
        if (AppConfig.getInstance().getIsLogin() && AppConfig.getInstance().getUserData().getPeopleId().equals(bean.getNotification().getPeopleId()) && !StringUtil.getPhoneIMEI(context).equals(bean.getNotification().getMsg())) {
            AppConfig.getInstance().setIsLogin(false);
            EventBus.getDefault().post(new EventLogout());
            String sigText = "您的账号在另一台设备登录，如果不是您本人操作，可能您的密码已泄露！";
            if (AppManager.getAppManager().currentActivity() != null) {   //APP 的Activity栈不为空 说明APP在前台
                showSingleDialog(sigText);
            } else if (ActivitySkipUtil.isAppAlive(context, "com.tordania")) {   //App进程未被杀死
                isSingle = true;
            }
        }
    }


    /**
     * 发送通知
     *
     * @param bean
     * @param context
     */
    private void sendNotification(PushBean bean, Context context) {

        // One intent serves every branch; buildNotification turns it into a broadcast addressed to
        // NotificationReceiver.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Types 0 and 1 show the pushed title and digest; types 3 to 8 show a fixed app title with
        // the msg text. Types not listed here, such as 2 or -1, produce no notification and are
        // not stored.
        if (bean.getMessageType() == 0) {   //消息
            buildNotification(intent, bean, context, bean.getNotification().getTitle(), bean.getNotification().getDigest());
        } else if (bean.getMessageType() == 1) {   //资讯
            buildNotification(intent, bean, context, bean.getNotification().getTitle(), bean.getNotification().getDigest());
        } else if (bean.getMessageType() == 3) {   //测评报告
            // Report screens are told to refresh before the notification is built.
            EventBus.getDefault().post(new EventRefreshReport());
            buildNotification(intent, bean, context, "丁丁健康", bean.getNotification().getMsg());
        } else if (bean.getMessageType() == 4) {  //助手咨询
            buildNotification(intent, bean, context, "丁丁健康", bean.getNotification().getMsg());
        } else if (bean.getMessageType() == 5) {  //预约心理师
            buildNotification(intent, bean, context, "丁丁健康", bean.getNotification().getMsg());
        } else if (bean.getMessageType() == 6) {  //预约量表
            buildNotification(intent, bean, context, "丁丁健康", bean.getNotification().getMsg());
        } else if (bean.getMessageType() == 7) {  //量表使用提醒
            buildNotification(intent, bean, context, "丁丁健康", bean.getNotification().getMsg());
        } else if (bean.getMessageType() == 8) {  //量表使用提醒
            buildNotification(intent, bean, context, "丁丁健康", bean.getNotification().getMsg());
        } else if (bean.getMessageType() == 9) {  //单点登录
            // Same login-elsewhere check as singleLogin. Here, though, the app builds the notice
            // itself, so when the process is gone a local notification carries the warning
            // instead.
            if (AppConfig.getInstance().getIsLogin() && AppConfig.getInstance().getUserData().getPeopleId().equals(bean.getNotification().getPeopleId()) && !StringUtil.getPhoneIMEI(context).equals(bean.getNotification().getMsg())) {
                AppConfig.getInstance().setIsLogin(false);
                EventBus.getDefault().post(new EventLogout());
                String sigText = "您的账号在另一台设备登录，如果不是您本人操作，可能您的密码已泄露！";
                if (AppManager.getAppManager().currentActivity() != null) {   //APP 的Activity栈不为空 说明APP在前台
                    showSingleDialog(sigText);
                } else if (ActivitySkipUtil.isAppAlive(context, "com.tordania")) {   //App进程未被杀死
                    isSingle = true;
                } else {
                    buildNotification(intent, bean, context, "丁丁健康", sigText);
                }
            }
        }
    }

    private void showSingleDialog(String sigText) {
        // Needs a current activity to host the dialog; every caller checks currentActivity() for
        // null before calling.
        DuDialog duDialog = new DuDialog(AppManager.getAppManager().currentActivity());
        duDialog.setDialogSingleDefaultLayout(sigText);
        duDialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                duDialog.dismiss();
            }

            @Override
            public void onDialogCancelListener() {

            }
        });
        // The cleanup sits in the dismiss listener rather than the confirm button, so closing the
        // dialog in any way passes MainActivity.class to AppManager.finishNoActivity.
        duDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppManager.getAppManager().finishNoActivity(MainActivity.class);
            }
        });
        duDialog.show();
    }

    /***
     *  创建通知
     */

    private void buildNotification(Intent intent, PushBean bean, Context context, String title, String content) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder = new Notification.Builder(context);

        // The bean travels in the tap broadcast under "pushBean", with a fixed action, addressed
        // explicitly to NotificationReceiver.
        intent.putExtra("pushBean", bean);
        intent.setAction("notification_open_action");
        intent.setClass(context, NotificationReceiver.class);
        // A fresh random request code gives each notification its own PendingIntent. With a shared
        // code, FLAG_UPDATE_CURRENT would overwrite the extras of earlier notifications, and every
        // tap would deliver the latest bean.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, random(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        //设置标题
        builder.setContentTitle(title)
                //设置小图标
                .setSmallIcon(R.mipmap.ic_app)
                //设置大图标
                .setLargeIcon(BitmapFactory.decodeResource(PApplication.app.getResources(), R.mipmap.ic_app))
                //设置内容
                .setContentText(content)
                //设置意图
                .setContentIntent(contentIntent)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                //点击后消息消失
                .setAutoCancel(true);

        notification = builder.build();

        // The user's message switch only suppresses display; the storing below happens either way.
        // The notify id is drawn separately from the request code.
        if (AppConfig.getInstance().getMsgSwitch()) {
            //消息提示显示
            notificationManager.notify(random(), notification);
        }

        // Types 0, 1 and 7 are kept in the message list. A type 7 reminder is first rewritten into
        // a type 0 message, after the notification text has already been taken from it.
        if (bean.getMessageType() == 0 || bean.getMessageType() == 1 || bean.getMessageType() == 7) {
            if (bean.getMessageType() == 7) {
                setPushBean(bean);
            }
            save(context, bean);
        }

    }

    /**
     * Rewrites a reminder in place so it is stored as an ordinary message: the type becomes 0,
     * isChange becomes 1, target becomes the stored user id, the digest becomes the msg text and
     * the title becomes a fixed doctor-reminder label. A missing timestamp is filled with the
     * current time in DateUtil.yyyyMMddHHmm format.
     */
    private void setPushBean(PushBean pushBean) {
        PushBean.NotificationBean notificationBean = pushBean.getNotification();

        String content = pushBean.getNotification().getMsg();

        String target = AppConfig.getInstance().getUserData().getId();

        String time = pushBean.getTimestamp();
        if (TextUtils.isEmpty(time)) {
            pushBean.setTimestamp(DateUtil.yyyyMMddHHmm.format(System.currentTimeMillis()));
        }

        pushBean.setTarget(target);
        pushBean.setIsChange(1);
        pushBean.setMessageType(0);

        notificationBean.setDigest(content);
        notificationBean.setTitle("医生提醒:");

        pushBean.setNotification(notificationBean);
    }

    /**
     * Draws ids from 0 to Integer.MAX_VALUE - 1, since Math.random() is below 1; for example 0.5
     * gives (int) 1073741823.5 = 1073741823. It redraws until the value is not yet in hashMap,
     * then records it.
     */
    private int random() {
        int ran = (int) (Math.random() * Integer.MAX_VALUE);
        while (hashMap.containsKey(ran)) {
            LogUtil.d("通知 重复 ID" + ran);
            ran = (int) (Math.random() * Integer.MAX_VALUE);
        }
        hashMap.put(ran, ran);
        LogUtil.d("通知ID" + ran);
        return ran;
    }

    private void save(Context context, PushBean bean) {
        // Inserts the bean into the "dao_msg" table, then posts EventMessage.
        DBUtil.getInstance(context).insert(bean, "dao_msg");
        EventBus.getDefault().post(new EventMessage());
    }

    /**
     * 解析消息
     *
     * @param context
     * @param content
     */

    private void parseNotification(Context context, String content, int n_id) {
        // Called for notifications the SDK displayed, so nothing is built here. It only stores
        // types 0, 1 and 7, matching buildNotification, and handles type 9. A null or unparseable
        // payload gives a null bean and is skipped.
        if (AppConfig.getInstance().getIsLogin()) {
            LogUtil.d("content->" + (content == null ? null : content.replace("\\", "")));

            PushBean bean = parsePushBean(content);


            if (bean != null) {
                bean.setUid(AppConfig.getInstance().getUserData().getUid());

                if (bean.getMessageType() == 0 || bean.getMessageType() == 1 || bean.getMessageType() == 7) {
                    if (bean.getMessageType() == 7) {
                        setPushBean(bean);
                    }
                    save(context, bean);
                }

                if (bean.getMessageType() == 9) {   //单点登录
                    // While the process is alive the warning is handled in the app, so the SDK's
                    // own notice with this notify id is removed.
                    if (ActivitySkipUtil.isAppAlive(context, "com.tordania")) {
                        LogUtil.d("APP正在运行中取消单点登录通知:通知ID->" + n_id);
                        MiPushClient.clearNotification(context, n_id);
                    }

                    singleLogin(context, bean);

                }
            }
        } else {
            LogUtil.d("未登录收到小米通知不解析");
        }
    }

    /**
     * 点击通知
     *
     * @param context
     * @param content
     */
    private void clickNotification(Context context, String content) {
        // Parsed before the login check so that a logged-out tap can still forward a type 9 bean
        // when relaunching.
        PushBean bean = parsePushBean(content);

        if (AppConfig.getInstance().getIsLogin()) {
            if (bean != null) {
                bean.setUid(AppConfig.getInstance().getUserData().getUid());

            }
            // The bean may be null here. notificationSkip then does nothing, while the relaunch
            // path forwards the null inside the bundle.
            clickNotificationSkip(context, bean);
        } else {
            LogUtil.d("点击通知->未登录收到推送消息");

            // When logged out with a live process, the tap does nothing. With the process gone,
            // the app is relaunched from its launcher intent, which carries the bean under
            // "pushBean" in the "bundle" extra only for type 9.
            if (!ActivitySkipUtil.isAppAlive(context, "com.tordania")) {
                Bundle bd = new Bundle();
                if (bean != null && bean.getMessageType() == 9) {
                    bd.putSerializable("pushBean", bean);
                }
                Intent it = context.getPackageManager().getLaunchIntentForPackage("com.tordania");
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                it.putExtra("bundle", bd);
                context.startActivity(it);
            }
        }

    }

    /**
     * 点击通知跳转页面
     *
     * @param context
     * @param bean
     */
    private void clickNotificationSkip(Context context, PushBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Routes inside the app only when the process is alive and AppManager still holds an
        // activity. Otherwise the launcher intent is started with the bean in the "bundle" extra.
        if (ActivitySkipUtil.isAppAlive(context, "com.tordania")
                && AppManager.getAppManager().currentActivity() != null) {   //APP 的Activity栈不为空 说明APP还没完全退出 APP正在运行中
            LogUtil.d("应用正在运行中");
            notificationSkip(bean, context, intent);
        } else {    //APP进程不存在或Activity栈为空 重新启动APP
            LogUtil.d("应用进程已经杀死");
            Intent it = context.getPackageManager().getLaunchIntentForPackage("com.tordania");
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bd = new Bundle();
            bd.putSerializable("pushBean", bean);
            it.putExtra("bundle", bd);
            context.startActivity(it);
        }
    }


    private void notificationSkip(PushBean pushBean, Context context, Intent intent) {
        if (pushBean != null) {
            // Each target receives the whole bean under "pushBean". Types 3 and 8 add a "type"
            // extra (1 and 2), and type 1 adds the content id as "id".
            intent.putExtra("pushBean", pushBean);
            switch (pushBean.getMessageType()) {
                case 0:
                    intent.setClass(context, MessageActivity.class);
                    context.startActivity(intent);
                    break;
                case 1:
                    intent.setClass(context, InformationInfoActivity.class);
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
                case 9:     //单点登录跳转
                    // Type 9 opens no screen. It repeats the logout check, then shows the warning
                    // dialog or sets isSingle.
                    if (AppConfig.getInstance().getIsLogin() && AppConfig.getInstance().getUserData().getPeopleId().equals(pushBean.getNotification().getPeopleId()) && !StringUtil.getPhoneIMEI(context).equals(pushBean.getNotification().getMsg())) {
                        AppConfig.getInstance().setIsLogin(false);
                        EventBus.getDefault().post(new EventLogout());
                        String sigText = "您的账号在另一台设备登录，如果不是您本人操作，可能您的密码已泄露！";
                        if (AppManager.getAppManager().currentActivity() != null) {   //APP 的Activity栈不为空 说明APP在前台
                            showSingleDialog(sigText);
                        } else if (ActivitySkipUtil.isAppAlive(context, "com.tordania")) {   //App进程未被杀死
                            isSingle = true;
                        }
                    }

                    break;
                // -1 opens the queue screen; any other unlisted type, such as 2, falls through to
                // MainActivity.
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
     * 解析通知消息json
     *
     * @param content
     * @return
     */

    private PushBean parsePushBean(String content) {
        PushBean bean = null;
        try {
            // Any failure, including a null content string that throws inside replace, is caught
            // and yields null.
            bean = JSON.parseObject(content.replace("\\", ""), PushBean.class);
        } catch (Exception e) {
            LogUtil.d("解析通知消息JSON异常->" + e.getMessage());
            e.printStackTrace();
        }
        return bean;
    }
}
