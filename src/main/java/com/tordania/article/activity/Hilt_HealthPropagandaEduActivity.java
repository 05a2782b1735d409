/*
 * Sets up injection for HealthPropagandaEduActivity. The constructor registers a context-available
 * callback that calls inject. inject obtains the component from a lazily created
 * ActivityComponentManager and asks its injector to fill in the activity, cast to
 * HealthPropagandaEduActivity. The same machinery also backs the default ViewModel factory, so
 * dependency-injected ViewModels can be resolved for this activity.
 */
package com.tordania.article.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HealthPropagandaEduActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created on first request inside componentManager and reused afterwards. Being volatile, the
     * reference is published safely to threads that skip the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read and set only in inject. Once true, further calls return without injecting again.
     */
    public boolean injected = false;

    public Hilt_HealthPropagandaEduActivity() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_HealthPropagandaEduActivity.this.inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Works only after the listener has fired or a Context is otherwise available, because
     * generatedComponent builds the component from this activity.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HealthPropagandaEduActivity_GeneratedInjector) generatedComponent()).injectHealthPropagandaEduActivity((HealthPropagandaEduActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // The check is repeated under componentManagerLock because another thread may have created
        // the manager between the first check and acquiring the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
