/*
 * Keeps a static stack of the activities that callers register with addActivity. currentActivity
 * returns the most recently added one. finishActivity only drops entries that are already
 * finishing or destroyed and finishes nothing. finishNoActivity finishes and drops every activity
 * whose exact class differs from the given one.
 */
package com.tordania.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {

    /**
     * The stack is static, so it is shared by all callers and holds each activity until one of the
     * removal methods drops it.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    //	添加Activity到栈
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    //	当前Activity（栈中最后压入的），栈为空时返回null
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    //	结束Activity：把已结束/已销毁的Activity移出栈
    public void finishActivity() {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // loop runs.
            if (activity.isFinishing() || activity.isDestroyed()) {
                iterator.remove();
            }
        }
    }

    //	结束除cls以外的所有Activity
    public void finishNoActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // equals compares exact classes, so a subclass of cls is finished as well.
            if (!activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }
}
