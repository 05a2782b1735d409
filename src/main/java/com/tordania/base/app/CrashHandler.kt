package com.tordania.base.app

import android.content.Context
import com.tordania.base.utils.Logger

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before.
 */
class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.e("CrashHandler", "${context.packageName} crashed in ${thread.name}: ${android.util.Log.getStackTraceString(throwable)}")
        previous?.uncaughtException(thread, throwable)
    }
}
