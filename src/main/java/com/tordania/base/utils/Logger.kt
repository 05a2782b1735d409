package com.tordania.base.utils

import android.app.Application
import android.content.pm.ApplicationInfo
import android.util.Log

/**
 * The app's logger over android.util.Log. Errors are always written; the other levels only while
 * the app is debuggable.
 */
object Logger {
    private const val TAG = "TinTin"
    private var debug = true

    fun init(application: Application) {
        debug = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(msg: String) = e(TAG, msg)

    fun log(tag: String, msg: String) {
        if (debug) Log.d(tag, msg)
    }

    fun log(msg: String) = log(TAG, msg)
}
