/*
 * Once registered with an Application, adds each activity to ActivityStack when it is created and
 * removes it when it is destroyed. All other lifecycle events are ignored.
 */
package com.tordania.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps ActivityStack in step with the activities that are alive.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Each creation adds the instance again, so a recreated activity appears as a new entry.
        ActivityStack.activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removes the first entry equal to the activity; an activity that was never added leaves
        // the list unchanged.
        ActivityStack.activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
