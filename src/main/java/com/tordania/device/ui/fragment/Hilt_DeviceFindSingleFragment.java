package com.tordania.device.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseFragment;

import unnamed.ContextFixCheck;
import unnamed.DeviceFindSingleFragment_GeneratedInjector;
import unnamed.bg7;
import unnamed.rf3;
import unnamed.uy9;

/**
 * Base class that injects {@link DeviceFindSingleFragment} once it is attached.
 */
public abstract class Hilt_DeviceFindSingleFragment<VB extends ViewBinding> extends BaseFragment<VB> implements
        rf3  {
  /**
   * Filled by the first initComponentContext call and not cleared here, so it reflects the first
   * attach.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so the unsynchronized read in i() only ever sees a completely built manager.
   */
  public volatile dagger.hilt.android.internal.managers.a componentManager;

  public final Object componentManagerLock = new Object();

  public dagger.hilt.android.internal.managers.a createComponentManager() {
    return new dagger.hilt.android.internal.managers.a(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.a i() {
    // Double-checked locking: exactly one manager is created, and reads skip the lock afterwards.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Only the first call does work. It reads super.getContext(), so it must follow super.onAttach.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.a.b(super.getContext(), this);
      disableGetContextFix = ContextFixCheck.shouldDisableGetContextFix(super.getContext());
    }
  }

  @Override
  public final Object e() {
    return i().e();
  }

  @Override
  public Context getContext() {
    // Before any attach the flag is false, so null is returned instead of initializing from a null
    // context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Calling super first makes super.getContext() non-null for initComponentContext.
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Taken before initComponentContext: null on the first attach, else the context of the earlier
    // attach.
    ContextWrapper wrappedActivity = componentContext;
    // The condition is true on the first attach or on a re-attach to the same activity.
    bg7.d(
            wrappedActivity == null
                    || dagger.hilt.android.internal.managers.a.d(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned, so the inflater handed back by super keeps its context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.a.c(inflater, this));
  }

  public void injectIfNeeded() {
    // Set before inject, so the two onAttach overloads together inject only once.
    if (!injected) {
      injected = true;
      ((DeviceFindSingleFragment_GeneratedInjector) e()).inject((DeviceFindSingleFragment) uy9.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a.b(
            this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Never reset, so reattaching does not inject again.
   */
  public boolean injected = false;
}
