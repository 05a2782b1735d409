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
import unnamed.DeviceConnectionStatusFragment_GeneratedInjector;
import unnamed.bg7;
import unnamed.rf3;
import unnamed.uy9;

/**
 * Base class that injects {@link DeviceConnectionStatusFragment} once it is attached.
 */
public abstract class Hilt_DeviceConnectionStatusFragment<VB extends ViewBinding> extends BaseFragment<VB> implements
        rf3  {
  /**
   * Assigned only by the first initComponentContext call and never cleared here. Later attaches
   * reuse it.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in i() cannot observe a partly constructed manager.
   */
  public volatile dagger.hilt.android.internal.managers.a componentManager;

  public final Object componentManagerLock = new Object();

  public dagger.hilt.android.internal.managers.a createComponentManager() {
    return new dagger.hilt.android.internal.managers.a(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.a i() {
    // Double-checked locking: one manager per fragment, even with concurrent callers. There is no
    // lock once it is set.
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
   * Idempotent. Both fields come from the context at the first attach, so this must run after
   * super.onAttach.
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
    // Until the first attach the flag is false, so this returns null rather than initializing from
    // a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Super first, so super.getContext() is already set when initComponentContext reads it.
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initComponentContext. It is null on the first attach, otherwise the earlier
    // attach's context.
    ContextWrapper wrappedActivity = componentContext;
    // Passes on the first attach, or when re-attached to the same activity.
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
    // A clone is returned; the inflater from super is not modified.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.a.c(inflater, this));
  }

  public void injectIfNeeded() {
    // The flag is set before injection, so repeated or overlapping onAttach calls inject once.
    if (!injected) {
      injected = true;
      ((DeviceConnectionStatusFragment_GeneratedInjector) e()).inject((DeviceConnectionStatusFragment) uy9.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a.b(
            this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Never cleared; an instance is injected at most once over its lifetime.
   */
  public boolean injected = false;
}
