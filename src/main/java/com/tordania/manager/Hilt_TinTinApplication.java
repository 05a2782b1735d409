package com.tordania.manager;

import androidx.annotation.CallSuper;

import com.tordania.base.app.BaseApplication;

import unnamed.ApplicationContextModule;
import unnamed.ComponentProvider;
import unnamed.GeneratedComponentManager;
import unnamed.SingletonComponentHolder;
import unnamed.TinTinApplicationComponent;
import unnamed.UnsafeCasts;

/**
 * Base for TinTinApplication. It owns the singleton component and injects the application once, in
 * onCreate.
 */
public abstract class Hilt_TinTinApplication extends BaseApplication implements GeneratedComponentManager {
    public boolean injected = false;

    /**
     * The provider builds the singleton component only when the holder first asks for it, and
     * gives it this application as its context.
     */
    public final SingletonComponentHolder componentManager =
            new SingletonComponentHolder(new ComponentProvider() {
                @Override
                public Object get() {
                    return DaggerSingletonComponent.builder()
                            .applicationContextModule(new ApplicationContextModule(Hilt_TinTinApplication.this))
                            .build();
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final SingletonComponentHolder componentManager() {
        return componentManager;
    }

    public void inject() {
        // The guard keeps injection to a single run, even if inject is called again.
        if (!injected) {
            injected = true;
            ((TinTinApplicationComponent) generatedComponent())
                    .injectTinTinApplication((TinTinApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set while
        // BaseApplication.onCreate runs.
        inject();
        super.onCreate();
    }
}
