package com.tordania.health.ui.temp.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TempRecordListActivity: runs its injector once, when the activity first receives a
 * context, and owns the lazily built activity component.
 */
public abstract class Hilt_TempRecordListActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManagerHolder {

  // Generated Component holder.
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  // Flag to check the injection status.
  public boolean injected = false;

  public Hilt_TempRecordListActivity() {
    super();
    // Registered in the constructor so the listener exists before any context arrives. If it were
    // added later, the callback could be missed and nothing would be injected.
    initInjection();
  }

  public final void initInjection() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(@NonNull Context context) {
                injectTempRecordListActivity();
              }
            });
  }

  @Override
  @NonNull
  public final ActivityComponentManager componentManager() {
    // Gets the activity manager, or creates it lazily if it hasn't already been created yet.
    // We use a lock per instance so that two different Activity instances don't block
    // each other from initializing.
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that threads racing past the first check build only one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @NonNull
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects this activity once. */
  public void injectTempRecordListActivity() {
    if (!injected) {
      // Set before injecting, so a repeated callback or a failing inject never runs the injector
      // twice.
      injected = true;
      ((TempRecordListActivity_GeneratedInjector) generatedComponent()).injectTempRecordListActivity((TempRecordListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /** Returns the generated component. */
  @Override
  @NonNull
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }
}
