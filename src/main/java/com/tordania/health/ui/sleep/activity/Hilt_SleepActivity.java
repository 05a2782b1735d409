package com.tordania.health.ui.sleep.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.ActivityComponentHolder;
import unnamed.Casts;
import unnamed.ComponentManagerHolder;
import unnamed.SleepActivityInjector;

public abstract class Hilt_SleepActivity<VB extends ViewBinding> extends BaseActivity<VB> implements ComponentManagerHolder {
  public volatile ActivityComponentHolder componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final ActivityComponentHolder getComponentManager() {
    // Checked without the lock and again inside it, so concurrent first calls build only one
    // holder. The volatile field makes the finished holder visible to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public boolean injected = false;

  public Hilt_SleepActivity() {
    // Registered in the constructor, so the listener is in place before the context becomes
    // available.
    registerContextListener();
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  public void injectIfNeeded() {
    // The flag is set before injecting, so each instance is injected at most once.
    if (!injected) {
      injected = true;
      ((SleepActivityInjector) generatedComponent()).injectActivity((SleepActivity) Casts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
