/*
 * Opens the screen for the PushBean carried under "pushBean" when a notification built by
 * MyReceiver is tapped. If the app process is not alive or AppManager tracks no current activity,
 * it starts the launcher activity with the bean inside a "bundle" extra. Otherwise
 * notificationSkip picks the activity by messageType. Type 9 opens MainActivity and then shows the
 * remote-login dialog, which also logs the user out.
 */
package com.tordania.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.tordania.bean.home.message.PushBean;
import com.tordania.ui.assessment.activity.AssessSurveyActivity;
import com.tordania.ui.event.EventLogout;
import com.tordania.ui.information.activity.InformationInfoActivity;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.ui.message.activity.MessageActivity;
import com.tordania.ui.queue.activity.QueueActivity;
import com.tordania.ui.queue.activity.QueueIntellectActivity;
import com.tordania.ui.report.activity.AssessReportListActivity;
import com.tordania.ui.service.activity.PayServiceActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AppManager;
import com.tordania.util.LogUtil;
import com.tordania.widget.DuDialog;

import org.simple.eventbus.EventBus;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Clears the login flag and posts EventLogout before showing the one-button dialog on
     * AppManager's current activity; any dismissal calls finishNoActivity(MainActivity.class).
     * Unlike MyReceiver's version, it logs out by itself and compares no device codes.
     */
    public static void showSingleDialog(){
        AppConfig.getInstance().setIsLogin(false);
        EventBus.getDefault().post(new EventLogout());
        String content = "您的账号在另一台设备登录，如果不是您本人操作，可能您的密码已泄露！";
        final DuDialog duDialog = new DuDialog(AppManager.getAppManager().currentActivity());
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

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null if the extra is missing; the launch path then passes null along, and
        // notificationSkip starts nothing.
        PushBean pushBean = (PushBean) intent.getSerializableExtra("pushBean");
        // The incoming broadcast intent is reused to start the activity, so it keeps its extras;
        // NEW_TASK is required when starting from a receiver Context.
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
     * Same type-to-screen table as MyReceiver.notificationSkip, except that type 9 opens
     * MainActivity and shows the dialog.
     */
    public static void notificationSkip(PushBean pushBean, Context context, Intent intent) {
        if (pushBean != null) {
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
                case 9: // 单点登录
                    // startActivity returns before MainActivity is created, so the dialog attaches
                    // to whichever activity AppManager reports as current at this moment.
                    intent.setClass(context, MainActivity.class);
                    context.startActivity(intent);
                    showSingleDialog();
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
}
