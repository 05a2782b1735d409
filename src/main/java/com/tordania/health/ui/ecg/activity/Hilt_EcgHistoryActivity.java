package com.tordania.health.ui.ecg.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.EcgHistoryActivityInjector;
import unnamed.d9;
import unnamed.rf3;
import unnamed.uy9;

public abstract class Hilt_EcgHistoryActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements rf3 {
  /**
   * volatile lets the double-checked locking in i() publish a fully built d9 to other threads.
   */
  public volatile d9 componentManager;

  public final Object lock = new Object();

  /**
   * Makes inject() do its work only once, even if the context becomes available again.
   */
  public boolean injected = false;

  public Hilt_EcgHistoryActivity() {
    // Injection runs when the context becomes available, so fields are set before subclass code
    // uses them.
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
  public final d9 i() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link d9} instance. This does not cache the instance
   * and can lead to multiple instances. This is used by i() to retrieve the
   * cached component.
   */
  public d9 createComponentManager() {
    return new d9(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((EcgHistoryActivityInjector) e())
            .injectEcgHistoryActivity((EcgHistoryActivity) uy9.a(this));
    }
  }

  @Override
  public final Object e() {
    return i().e();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
