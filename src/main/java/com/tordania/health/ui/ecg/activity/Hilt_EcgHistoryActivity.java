/*
 * Hilt base class for EcgHistoryActivity: it injects the activity once its context becomes
 * available and provides Hilt's default ViewModel factory. The component manager is created lazily
 * under a lock and then cached, and every generatedComponent() call goes through that one cached
 * instance.
 */
package com.tordania.health.ui.ecg.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EcgHistoryActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the double-checked locking in componentManager() publish a fully built
   * ActivityComponentManager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Guards the one-time creation of componentManager.
   */
  public final Object lock = new Object();

  /**
   * Set before injecting, so later calls to inject() do nothing.
   */
  public boolean injected = false;

  public Hilt_EcgHistoryActivity() {
    // Registered in the constructor so injection happens when the context becomes available,
    // before subclass code uses injected fields.
    _initHiltInjection();
  }

  public final void _initHiltInjection() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Checked again inside the lock because another thread may have created the manager while
        // this one waited.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager} instance. This does not cache the instance
   * and can lead to multiple instances. This is used by componentManager() to retrieve the
   * cached component.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((EcgHistoryActivity_GeneratedInjector) generatedComponent())
            .injectEcgHistoryActivity((EcgHistoryActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt ViewModels can be created for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
