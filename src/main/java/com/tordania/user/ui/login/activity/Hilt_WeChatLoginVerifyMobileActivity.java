package com.tordania.user.ui.login.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import unnamed.ActivityComponentHolder;
import unnamed.CastUtils;
import unnamed.ComponentManagerOwner;
import unnamed.WeChatLoginVerifyMobileActivityInjector;

public abstract class Hilt_WeChatLoginVerifyMobileActivity<VB extends ViewBinding> extends BaseActivity<VB> implements ComponentManagerOwner {
  /**
   * Volatile, so a thread taking the fast path without the lock never sees a partly built holder.
   */
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_WeChatLoginVerifyMobileActivity() {
    super();
    // Injection needs a context, which only exists after construction, so it runs from this
    // listener.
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

  // Lazily creates the component holder with double-checked locking.
  @Override
  public final ActivityComponentHolder componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentHolder createComponentManager() {
    return new ActivityComponentHolder(this);
  }

  public void inject() {
    if (!injected) {
      // Set first, so repeated listener calls are no-ops and an exception from injection is not
      // retried.
      injected = true;
      ((WeChatLoginVerifyMobileActivityInjector) generatedComponent()).injectActivity((WeChatLoginVerifyMobileActivity) CastUtils.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is kept as the delegate for view models this factory does not supply.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
