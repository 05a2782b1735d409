// Plain stand-in for the MiPush SDK (its log hook), written from the callers in this tree.
// The SDK stand-in writes no log lines, so the logger is only kept.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }
}
