/*
 * Sets up Hilt injection for WeChatLoginVerifyMobileActivity. Control runs from the constructor,
 * which queues an inject call for when the context becomes available, through generatedComponent
 * and the lazily built component manager, to the injector for the concrete subclass. The manager
 * is created once under componentLock, the injected flag stops repeat injection, and the view
 * model factory is replaced by a Hilt wrapper.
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

public abstract class Hilt_WeChatLoginVerifyMobileActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread taking the fast path without the lock never sees a partly built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Never reset in this class, so injection happens at most once per activity instance.
   */
  public boolean injected = false;

  public Hilt_WeChatLoginVerifyMobileActivity() {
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The injector cast requires the runtime class to be WeChatLoginVerifyMobileActivity;
    // otherwise a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((WeChatLoginVerifyMobileActivity_GeneratedInjector) generatedComponent()).injectWeChatLoginVerifyMobileActivity((WeChatLoginVerifyMobileActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models resolve through the returned factory; others fall back to the super
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
