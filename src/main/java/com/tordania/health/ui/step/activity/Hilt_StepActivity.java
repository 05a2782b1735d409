package com.tordania.health.ui.step.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** An activity that injects the class that extends it with Hilt. */
public abstract class Hilt_StepActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that reads a non-null value outside the lock also sees a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject so the members are injected only once, however often the context callback fires.
   */
  public boolean injected = false;

  public Hilt_StepActivity() {
    // Registered in the constructor so the listener exists before the context becomes available;
    // injection then runs from that callback.
    registerContextListener();
  }

  /** @see ActivityComponentManager#generatedComponent() */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Use a lock to protect against concurrent first access of componentManager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link ActivityComponentManager}.
   *
   * <p>This method can be overridden if needed.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /** Injects the members of this activity once. */
  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated callback never retries a failed injection.
      injected = true;
      ((StepActivity_GeneratedInjector) generatedComponent())
          .injectStepActivity((StepActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /** @see androidx.lifecycle.HasDefaultViewModelProviderFactory */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models can be created for this activity.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
