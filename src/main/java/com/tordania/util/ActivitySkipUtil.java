/*
 * Static helpers that build an explicit Intent for a target class and start it. The Intent can
 * carry no extras, a Bundle of extras, or one Serializable object under the key "data". The plain
 * skip overloads add FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. The skipForResult
 * overloads require an Activity and never add that flag. isAppAlive looks for a running process
 * whose name equals the given package name.
 */
package com.tordania.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tordania.ui.login.activity.PrivacyPolicyActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 页面跳转工具
 */
public class ActivitySkipUtil {

    public static void skip(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // A non-Activity context such as an Application or a Service has no task of its own, so
        // startActivity fails without this flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //	bundle中的数据放入intent
    public static void skip(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //	对象以"data"传递
    public static void skip(Context context, Class<?> cls, Object data) {
        Intent intent = new Intent(context, cls);
        // The cast throws ClassCastException when data is not Serializable. A null passes the cast
        // and is stored as a null extra.
        intent.putExtra("data", (Serializable) data);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //	隐私政策
    public static void skipPrivacyPolicyActivity(Context context) {
        skip(context, PrivacyPolicyActivity.class);
    }

    public static void skipForResult(Activity activity, Class<?> cls, int requestCode) {
        // The result comes back to the calling activity's onActivityResult with this requestCode.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    //	对象以"data"传递
    public static void skipForResult(Activity activity, Class<?> cls, Object data, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data", (Serializable) data);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void skipForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 应用进程是否在运行
     *
     * @param packageName 应用包名
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        // A null list from the system is treated as not running.
        if (processInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // The match is on the exact process name, so a process named with a ":suffix" after
            // the package name does not count.
            if (packageName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
