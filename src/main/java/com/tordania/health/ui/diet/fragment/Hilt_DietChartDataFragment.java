package com.tordania.health.ui.diet.fragment;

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
import unnamed.DietChartDataFragment_GeneratedInjector;
import unnamed.GeneratedComponentManager;
import unnamed.Preconditions;
import unnamed.UnsafeCasts;

/**
 * Base for DietChartDataFragment: inject() casts this to DietChartDataFragment, so any other
 * subclass fails with ClassCastException on attach.
 */
public abstract class Hilt_DietChartDataFragment<VB extends ViewBinding> extends BaseFragment<VB> implements
        GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  /**
   * Records whether the superclass context was fixed when the wrapper was built; getContext()
   * reads it to decide whether to return null.
   */
  public boolean contextReady;

  public volatile dagger.hilt.android.internal.managers.a componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final dagger.hilt.android.internal.managers.a getComponentManager() {
    // Double-checked locking on a volatile field: concurrent first calls create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.a createComponentManager() {
    return new dagger.hilt.android.internal.managers.a(this);
  }

  public final void initContext() {
    // The wrapper is built once; later calls keep the first wrapper even if the superclass context
    // has changed.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.a.b(super.getContext(), this);
      contextReady = ContextFixCheck.isContextFixed(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DietChartDataFragment_GeneratedInjector) this.generatedComponent()).injectDietChartDataFragment((DietChartDataFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only while the superclass context is null and contextReady is false; once
    // contextReady is true, the cached wrapper is returned even after detach.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is set up before injection. Both steps are idempotent, so a second attach
    // repeats neither.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment use the clone, not the superclass inflater.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.a.c(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach must pass this comparison of the existing wrapper with this activity;
    // otherwise checkState fails with the message shown.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.a.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
