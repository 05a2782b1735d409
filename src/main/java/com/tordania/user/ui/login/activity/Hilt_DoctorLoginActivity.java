/*
 * Hooks the doctor login activity into Hilt injection. Construction registers a context-available
 * listener. That listener's inject call builds the component manager on demand, fetches its
 * component and injects the DoctorLoginActivity subclass at most once. The manager is shared
 * through componentLock and a volatile field, and view model creation is routed through a
 * Hilt-aware factory.
 */
package com.tordania.user.ui.login.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DoctorLoginActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread reading outside the lock sees a fully constructed manager or null.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Final, so every thread synchronizes on the same monitor for the lifetime of the instance.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DoctorLoginActivity() {
    super();
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once per instance, inside the lock in componentManager; overriding it changes
   * which manager is built.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DoctorLoginActivity_GeneratedInjector) generatedComponent()).injectDoctorLoginActivity((DoctorLoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The super factory is passed in as the fallback for view models Hilt does not know about.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
