/*
 * Installs itself as the default uncaught exception handler after storing the previous one. On a
 * crash it writes the stack trace to a timestamped log file in a crash folder under the app's
 * files directory, then passes the exception to the previous handler so normal crash handling
 * continues. Nothing is recorded until init has run, and saveCrashInfo reads the context that init
 * stores.
 */
package com.tordania.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <p>描述：未捕获异常处理，把异常写入应用目录下的crash文件，再交给系统默认处理</p>
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(ex);
        // Passing on to the stored handler keeps the system's usual crash behaviour after the log
        // is written.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        File dir = new File(context.getFilesDir(), "crash");
        // When the crash folder cannot be created, no log is written, but the previous handler is
        // still called.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            // Failures are only logged, never thrown, so uncaughtException still reaches the
            // previous handler.
            LogUtil.e("CrashHandler save error->" + e);
        }
    }
}
