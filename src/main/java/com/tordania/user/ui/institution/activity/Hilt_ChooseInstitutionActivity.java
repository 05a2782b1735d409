/*
 * Wires the activity into Hilt dependency injection. The constructor registers a listener that
 * calls inject once a context is available. inject asks the lazily built component manager for its
 * component and injects the ChooseInstitutionActivity subclass. The manager is shared state
 * guarded by componentLock, and the view model factory is wrapped so Hilt can supply view model
 * dependencies.
 */
package com.tordania.user.ui.institution.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChooseInstitutionActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that skips the lock still sees a fully built manager, never a
   * half-published one.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped to true before the injector runs, so a second call to inject, from any path, is a
   * no-op.
   */
  public boolean injected = false;

  public Hilt_ChooseInstitutionActivity() {
    super();
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    // Injection is deferred to the context-available callback because in the constructor the
    // activity has no context yet.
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
    // The cast below throws ClassCastException unless this object really is a
    // ChooseInstitutionActivity.
    if (!injected) {
      injected = true;
      ((ChooseInstitutionActivity_GeneratedInjector) generatedComponent()).injectChooseInstitutionActivity((ChooseInstitutionActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
