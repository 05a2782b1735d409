/*
 * Prepares a view-binding activity for Hilt field injection. The constructor registers a
 * context-available listener; when it fires, inject takes the component from an
 * ActivityComponentManager built on first use and passes this, cast to WaterActivity, to its
 * injector. The view model factory comes through DefaultViewModelFactories, with the superclass
 * factory as its base.
 */
package com.tordania.health.ui.water.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WaterActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Created at most once through componentManager(); being volatile lets later reads skip the
   * lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injection, so later context-available callbacks do nothing; a failed injection is
   * not retried.
   */
  public boolean injected = false;

  public Hilt_WaterActivity() {
    super();
    // Called in the constructor, so every instance has the listener before any lifecycle callback
    // runs.
    registerInjectListener();
  }

  // Injects the activity as soon as a context is available.
  public final void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked inside the lock so two threads seeing null build only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Performs field injection on the activity once.
   */
  public void inject() {
    if (!injected) {
      // The flag comes first; a subclass that is not a WaterActivity then fails the cast that
      // follows.
      injected = true;
      ((WaterActivity_GeneratedInjector)this.generatedComponent()).injectWaterActivity((WaterActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to DefaultViewModelFactories as the fallback base.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
