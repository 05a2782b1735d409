/*
 * Prepares a view-binding fragment for Hilt field injection. It holds one lazily created
 * FragmentComponentManager, a context wrapper built on first attach, and a flag that limits
 * injection through WaterDayFragment_GeneratedInjector to one run. Either onAttach overload runs
 * the wrap and inject steps, and the guards absorb repeats. getContext and onGetLayoutInflater
 * expose wrapped contexts instead of the raw host, and view models come through
 * DefaultViewModelFactories.
 */
package com.tordania.health.ui.water.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Abstract over VB; inject casts this to WaterDayFragment, so any other subclass fails at runtime.
 */
public abstract class Hilt_WaterDayFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * The component manager instance for this fragment, created lazily.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Ensures createComponentManager runs only once when several threads ask for the manager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set first so a second onAttach or a nested inject call returns at once; an injector failure
   * leaves the flag set and is not retried.
   */
  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Only the first caller to win the lock reaches this assignment.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // `getContext` can return null when `isAdded` is false.
  public android.content.ContextWrapper contextWrapper;

  /**
   * Fixed when contextWrapper is first built; before that it is false.
   */
  public boolean disableGetContextFix;

  /**
   * Creates the context wrapper once, on first use.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // Reads the host through super.getContext(), since the override here would recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The same host context is passed so the flag reflects the context that was wrapped.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Performs field injection on the fragment once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((WaterDayFragment_GeneratedInjector)generatedComponent()).injectWaterDayFragment((WaterDayFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public android.content.Context getContext() {
    // Before attach this returns null unless disableGetContextFix is set. Otherwise it returns the
    // cached wrapper, never the base context.
    if (super.getContext() == null && !disableGetContextFix) {
      // Example: once detached with the flag false, this returns null; with the flag true it
      // returns the wrapper kept from attach.
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation through DefaultViewModelFactories, with the superclass factory as
    // its base.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // If the Activity overload already ran these steps, both calls do nothing here.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built each time around the inflater given, apart from contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext so only a wrapper from an earlier attach is checked.
    android.content.ContextWrapper contextWrapper = this.contextWrapper;
    // Fails when the cached wrapper leads to another activity, so one instance is never injected
    // against two hosts.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
