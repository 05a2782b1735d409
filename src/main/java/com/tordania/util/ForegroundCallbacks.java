/*
 * Tracks whether any Activity of the app is resumed, using lifecycle callbacks registered once on
 * the Application. foreground turns true at once on any resume, and turns false only if 500 ms
 * pass after a pause without another resume. Listeners hear only about changes between the two
 * states, not about every resume or pause. The delayed check is posted to the main looper.
 */
package com.tordania.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>描述：监听app切到前台或后台（按Activity的onResume/onPause计）</p>
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * onPause后等待这么久仍无Activity恢复，才算切到后台（避免Activity之间跳转误判）
     */
    private static final long CHECK_DELAY = 500;
    private static ForegroundCallbacks instance;
    /**
     * Starts false, so the first resume after start-up reports onBecameForeground.
     */
    private boolean foreground = false;
    private boolean paused = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A copy-on-write list lets a listener add or remove listeners while they are being notified.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Runnable check;

    public static ForegroundCallbacks init(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            // Registered only once, when the instance is created, so repeated init calls add no
            // extra callbacks.
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundCallbacks get() {
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Listeners are told only when the state changes from background to foreground; resuming
        // while already in the foreground notifies no one.
        boolean wasBackground = !foreground;
        foreground = true;
        if (check != null) {
            // Removing the pending check stops a move between activities, where one pauses and
            // another resumes within 500 ms, from being reported as going to the background.
            handler.removeCallbacks(check);
        }
        if (wasBackground) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        // check keeps the latest runnable, so the next pause or resume can remove it and at most
        // one check waits at a time.
        handler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                // Both flags are checked again when the check runs: after a pause at 0 ms with no
                // resume by 500 ms, foreground becomes false and each listener gets
                // onBecameBackground once.
                if (foreground && paused) {
                    foreground = false;
                    for (Listener listener : listeners) {
                        listener.onBecameBackground();
                    }
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }
}
