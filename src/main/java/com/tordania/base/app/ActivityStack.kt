package com.tordania.base.app

import android.app.Activity

/**
 * The activities alive in this process, oldest first (filled by ActivityTracker).
 */
class ActivityStack {
    companion object {
        val activities: MutableList<Activity> = ArrayList()
    }
}
