package com.tordania;

import android.os.AsyncTask;
import android.os.Looper;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.loopj.android.http.AsyncHttpClient;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;
import com.tencent.qcloud.tuikit.tuichat.custom.IZmtTRTCCall;
import com.tencent.qcloud.tuikit.tuichat.custom.TrtcCallProvider;
import com.tordania.dao.DBUtil;
import com.tordania.device.ble.DeviceManager;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AppManager;
import com.tordania.util.AsyncHttpUtil;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Each Robolectric test stands for a new start of the app, with a new application, but all tests
 * share one class loader, so the app's process-wide singletons outlive the test that filled them:
 * the screens an earlier test opened and never destroyed stay subscribed to the event bus and in
 * the activity stack, and answer every later login or record event with requests of their own,
 * which slows and reorders the later test's own; and the answer to a request an earlier test left
 * running reaches the main thread after that test, to lay out its old screens in the next one;
 * the local database helper keeps the last test's database, which Robolectric has closed, and the
 * file provider the folders of the test that first shared a file, and the settings helper the last
 * test's preferences.
 * Before each test this lets those answers (OkHttp's, the old version's loopj client's and the
 * AsyncTasks', such as the home tab's unread-message count from the database) come in and drops
 * them, and empties the bus, the stack, the database and settings helpers, the newest push channel
 * and the file provider's roots, as a new process would.
 * Robolectric finds it through META-INF/services.
 */
public final class FreshProcessPerTest implements TestEnvironmentLifecyclePlugin {

    /** The JVM's own; each new Application's crash handlers chain from it, as in a new process. */
    private static final Thread.UncaughtExceptionHandler FIRST_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() != null) {
            Dispatcher calls = ((OkHttpClient) get(OKHttpUtil.class, "okHttpClient")).getDispatcher();
            ThreadPoolExecutor oldCalls = (ThreadPoolExecutor) ((AsyncHttpClient) get(AsyncHttpUtil.class, "client")).getThreadPool();
            ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            for (int i = 0; i < 200 && calls.getRunningCallCount() + calls.getQueuedCallCount() + oldCalls.getActiveCount()
                    + tasks.getActiveCount() + tasks.getQueue().size() > 0; i++) {
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            ShadowPausedLooper.resetLoopers();
            // ButterKnife ignores clicks until a runnable on the main looper (just reset) turns them on again
            set(DebouncingOnClickListener.class, "enabled", true);
        }
        Thread.setDefaultUncaughtExceptionHandler(FIRST_HANDLER);
        set(EventBus.class, "sDefault", null);
        // the newest version's devices, whose controllers listen on the bus just emptied
        ((Map<?, ?>) get(DeviceManager.class, "devices")).clear();
        set(DeviceManager.class, "device", null);
        ((Map<?, ?>) get(DeviceManager.class, "models")).clear();
        set(DBUtil.class, "dbUtil", null);
        // the file provider's roots, each authority's as the first test to share a file found them
        ((Map<?, ?>) get(FileProvider.class, "sCache")).clear();
        // the settings singleton keeps the last test's preferences (such as the channels the old
        // information tab chose), where each new application starts with empty ones
        set(AppConfig.class, "mySelf", null);
        ((Stack<?>) get(AppManager.class, "activityStack")).clear();
        com.tordania.base.app.ActivityStack.Companion.getActivities().clear();
        // the newest version's push channel, started on an earlier test's privacy consent: the JPush
        // registration of every later start would set its alias
        com.tordania.common.push.PushManager.pushControl = null;
        // the newest version's call engine: it keeps an earlier test's call screen as its listener
        IZmtTRTCCall call = (IZmtTRTCCall) get(TrtcCallProvider.class, "call");
        if (call != null) {
            call.destroy();
            set(TrtcCallProvider.class, "call", null);
        }
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Object get(Class<?> owner, String name) {
        try {
            return field(owner, name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> owner, String name, Object value) {
        try {
            field(owner, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
