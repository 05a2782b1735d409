package com.tordania.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tordania.ui.tools.alarm.activity.AlarmActivity;
import com.tordania.ui.tools.alarm.bean.AlarmBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppManager;
import com.tordania.util.LogUtil;

/**
 * Opens AlarmActivity for every alarm broadcast, whether or not the app is running. The AlarmBean
 * is read from the "bundle" extra under "data" and forwarded only when present; the old pill
 * reminder's broadcasts (extras "alarmBean", "index") open the old AlarmActivity instead.
 */
public class AlarmNativeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("收到闹钟提醒广播");

        AlarmBean bean = null;
        Bundle bd = intent.getBundleExtra("bundle");

        if (null != bd) {
            bean = (AlarmBean) bd.getSerializable("data");
        }

        Intent n = new Intent(context, AlarmActivity.class);  //跳转闹钟页面
        if (intent.hasExtra("alarmBean")) {   //旧版用药提醒：带着 alarmBean、index 打开它自己的闹钟页面
            n = new Intent(context, com.tordania.activity.home.tools.pills.AlarmActivity.class).putExtras(intent);
        }
        if (null != bean) {
            n.putExtra("data", bean);
        }
        // A receiver's context has no activity task, so startActivity from here needs
        // FLAG_ACTIVITY_NEW_TASK.
        n.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(n);

        // These branches only log; the alarm page has already been started above.
        if (!ActivitySkipUtil.isAppAlive(context, "com.tordania")) {
            LogUtil.d("闹钟：应用进程已经杀死");
        } else if (AppManager.getAppManager().currentActivity() != null) {   //APP 的Activity栈不为空 说明APP还没完全退出 APP正在运行中
            LogUtil.d("闹钟：应用正在运行中");
        } else {
            LogUtil.d("闹钟：应用进程已经杀死");
        }
    }
}
