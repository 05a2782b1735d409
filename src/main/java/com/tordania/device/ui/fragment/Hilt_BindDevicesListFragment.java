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

import unnamed.BindDevicesListFragment_GeneratedInjector;
import unnamed.ContextFixCheck;
import unnamed.bg7;
import unnamed.rf3;
import unnamed.uy9;

/**
 * Base class that injects {@link BindDevicesListFragment} once it is attached.
 */
public abstract class Hilt_BindDevicesListFragment<VB extends ViewBinding> extends BaseFragment<VB> implements
    rf3  {
  /**
   * Set only on the first initComponentContext call and never cleared here, so it keeps the value
   * from the first attach.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked read in i() sees a fully built manager once another thread has
   * published it.
   */
  public volatile dagger.hilt.android.internal.managers.a componentManager;

  public final Object componentManagerLock = new Object();

  public dagger.hilt.android.internal.managers.a createComponentManager() {
    return new dagger.hilt.android.internal.managers.a(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.a i() {
    // Double-checked locking: only one manager is ever created, and after that the lock is
    // skipped.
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
   * Runs once. Both fields are read from the context present at the first attach, so call this
   * only after super.onAttach.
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
    // Before attach, the flag is still false, so null is returned instead of building from a null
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
    // Super runs first so that super.getContext() is non-null when the component context is built.
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initComponentContext, so this holds the previous attach's value, or null on the
    // first attach.
    ContextWrapper wrappedActivity = componentContext;
    // The condition holds on the first attach, or on a re-attach to the same activity.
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
    // Returns a clone, so the inflater from super keeps its own context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.a.c(inflater, this));
  }

  public void injectIfNeeded() {
    // The flag is set before injecting. Both onAttach paths call this, and a fragment is injected
    // only once.
    if (!injected) {
      injected = true;
      ((BindDevicesListFragment_GeneratedInjector) e()).inject((BindDevicesListFragment) uy9.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Never reset, so a reattached instance is not injected again.
   */
  public boolean injected = false;
}
