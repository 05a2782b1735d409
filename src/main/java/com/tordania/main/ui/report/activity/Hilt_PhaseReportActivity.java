/*
 * Wires the phase report activity into Dagger Hilt. The constructor registers a context-available
 * listener. When the activity receives its context, that listener calls inject, which takes the
 * component from a lazily built ActivityComponentManager and fills the activity's injected
 * members. The injected flag limits this to one run, and the default ViewModel factory is wrapped
 * by Hilt's activity factory.
 */
package com.tordania.main.ui.report.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PhaseReportActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_PhaseReportActivity() {
        super();
        // Registering here, before any lifecycle callback, means injection happens as soon as the
        // context is available, ahead of code that runs after super.onCreate.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking on the volatile field: concurrent first callers build a
            // single manager, and later callers read it without taking the lock.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before the injector runs, so a repeated context callback cannot inject twice.
            injected = true;
            ((PhaseReportActivity_GeneratedInjector) generatedComponent())
                    .injectPhaseReportActivity((PhaseReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
