/*
 * Gives ApplyAddMemberActivity Hilt injection through this abstract BaseActivity subclass. The
 * constructor registers a context-available listener, so inject() runs as soon as the activity has
 * a context. inject() reaches the component through componentManager(), which builds one
 * ActivityComponentManager per instance on first use, and then passes the activity to its
 * injector. ViewModels from the default factory are also routed through Hilt.
 */
package com.tordania.main.ui.member.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ApplyAddMemberActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManagerHolder {
  // Generated Component
  public volatile ActivityComponentManager manager;
  /**
   * Monitor that serializes the first creation of manager, so racing callers end up with one
   * shared manager.
   */
  public final Object lock = new Object();
  public boolean injected = false;

  public Hilt_ApplyAddMemberActivity() {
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

  /**
   * Provides the ActivityComponentManager which is used to create the ActivityComponent.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read skips the monitor once manager is set, and the volatile field publishes
    // the finished object to other threads. The second check inside the lock stops a caller that
    // was waiting from building another manager.
    if (manager == null) {
      synchronized (lock) {
        if (manager == null) {
          manager = createComponentManager();
        }
      }
    }
    return manager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity's members once.
   */
  public void inject() {
    if (!injected) {
      // Set before the injector runs, so any later call to inject(), whether from the context
      // callback or direct, returns without injecting again.
      injected = true;
      ((ApplyAddMemberActivity_GeneratedInjector) generatedComponent()).injectApplyAddMemberActivity(
          (ApplyAddMemberActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the fallback and lets Hilt supply ViewModels that it knows
    // how to build.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
