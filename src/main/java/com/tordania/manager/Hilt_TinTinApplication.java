package com.tordania.manager;

import androidx.annotation.CallSuper;

import com.tordania.base.app.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TinTinApplication. It owns the singleton component and injects the application once, in
 * onCreate.
 */
public abstract class Hilt_TinTinApplication extends BaseApplication implements GeneratedComponentManagerHolder {
    public boolean injected = false;

    /**
     * The supplier builds the singleton component only when the manager first asks for it, and
     * gives it this application as its context.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerTinTinApplication_HiltComponents_SingletonC.builder()
                            .applicationContextModule(new ApplicationContextModule(Hilt_TinTinApplication.this))
                            .build();
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    public void hiltInternalInject() {
        // The guard keeps injection to a single run, even if hiltInternalInject is called again.
        if (!injected) {
            injected = true;
            ((TinTinApplication_GeneratedInjector) generatedComponent())
                    .injectTinTinApplication((TinTinApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set while
        // BaseApplication.onCreate runs.
        hiltInternalInject();
        super.onCreate();
    }
}
