/*
 * Hooks EditEmergencyContactActivity into Hilt: a listener set up in the constructor calls
 * inject(), which asks a lazily built ActivityComponentManager for the component and passes this
 * instance to its injector. generatedComponent() uses the same manager.
 */
package com.tordania.main.ui.profile.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditEmergencyContactActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_EditEmergencyContactActivity() {
    // Registered before the activity has a context, so the callback injects members as soon as one
    // is attached.
    registerContextListener();
  }

  public final void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The second null check inside the lock keeps two racing threads from each building a manager;
    // volatile lets the first check see a finished one.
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

  // Members are injected only once, when the context first becomes available.
  public void inject() {
    if (!injected) {
      // Set before the injector call, so a throwing injection is not retried; the cast assumes
      // this object is an EditEmergencyContactActivity.
      injected = true;
      ((EditEmergencyContactActivity_GeneratedInjector) generatedComponent()).injectEditEmergencyContactActivity((EditEmergencyContactActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, passed in as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
