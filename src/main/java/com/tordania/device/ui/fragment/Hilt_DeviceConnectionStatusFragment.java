/*
 * Connects the fragment to Hilt: attaching wraps its context with this fragment, the fragment
 * component is created on first demand, and the subclass receives its injected fields a single
 * time. onAttach calls initializeComponentContext and then inject, which reaches the lazily built
 * FragmentComponentManager through generatedComponent. The same wrapper serves getContext(),
 * inflated views get a wrapper of the inflater's context, and ViewModel lookups use a Hilt factory
 * by default.
 */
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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects {@link DeviceConnectionStatusFragment} once it is attached.
 */
public abstract class Hilt_DeviceConnectionStatusFragment<VB extends ViewBinding> extends BaseFragment<VB> implements
        GeneratedComponentManagerHolder  {
  /**
   * Assigned only by the first initializeComponentContext call and never cleared here. Later
   * attaches reuse it.
   */
  public ContextWrapper componentContext;

  /**
   * Computed together with componentContext and then kept. It decides what getContext() returns
   * when the framework context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in componentManager() cannot observe a partly constructed
   * manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked test is the fast path, and the repeated test under the
    // lock makes sure only one manager is stored even if two threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before any attach, since the flag starts false. After detach it also returns
    // null unless the fix is disabled, in which case the old wrapper comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Super first, so super.getContext() is already set when initializeComponentContext reads it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initializeComponentContext. It is null on the first attach, otherwise the
    // earlier attach's context.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(
            wrappedActivity == null
                    || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around its own context and this fragment, so views
    // inflated through it see this fragment in their context chain.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // The flag is set before the injector runs, so a second onAttach call for the same attach, or
    // a later reattach, does not inject again.
    if (!injected) {
      injected = true;
      ((DeviceConnectionStatusFragment_GeneratedInjector) generatedComponent()).injectDeviceConnectionStatusFragment((DeviceConnectionStatusFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base fragment's factory is passed in as the delegate for Hilt's factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;
}
