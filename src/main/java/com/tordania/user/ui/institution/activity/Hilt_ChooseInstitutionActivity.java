package com.tordania.user.ui.institution.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import unnamed.ActivityComponentHolder;
import unnamed.CastUtils;
import unnamed.ChooseInstitutionActivityInjector;
import unnamed.ComponentManagerOwner;

public abstract class Hilt_ChooseInstitutionActivity<VB extends ViewBinding> extends BaseActivity<VB> implements ComponentManagerOwner {
  /**
   * Volatile, so a thread that skips the lock still sees a fully built holder, never a
   * half-published one.
   */
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChooseInstitutionActivity() {
    super();
    // Injection waits for the context listener because the activity has no context during
    // construction.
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
      // Set before injecting, so later listener calls do nothing and a throw from injection is not
      // retried.
      injected = true;
      ((ChooseInstitutionActivityInjector) generatedComponent()).injectActivity((ChooseInstitutionActivity) CastUtils.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is passed as the delegate for view models this factory does not supply.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
