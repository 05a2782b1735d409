/*
 * Hooks the fragment into Hilt injection: on attach it wraps the framework context with this
 * fragment, creates the fragment's component on first use and injects the subclass's fields once.
 * componentManager() builds a FragmentComponentManager lazily under double-checked locking,
 * generatedComponent() reads the component from it, and inject() casts that component to the
 * fragment's injector. getContext() and onGetLayoutInflater() hand out wrappers tied to this
 * fragment, and the default ViewModel factory is routed through Hilt. Both onAttach overloads call
 * super first, so super.getContext() is already set when the wrapper is built.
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
 * Base class that injects {@link BindDevicesListFragment} once it is attached.
 */
public abstract class Hilt_BindDevicesListFragment<VB extends ViewBinding> extends BaseFragment<VB> implements
    GeneratedComponentManagerHolder  {
  /**
   * Set only on the first initializeComponentContext call and never cleared here, so it keeps the
   * value from the first attach.
   */
  public ContextWrapper componentContext;

  /**
   * Read once, together with the wrapper. While false, getContext() returns null whenever the
   * framework context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked read in componentManager() sees a fully built manager once another
   * thread has published it.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Only the creation step in componentManager() synchronizes on this, and it is final so every
   * thread locks the same object.
   */
  public final Object componentManagerLock = new Object();

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The outer check skips locking once a manager exists, and the inner one stops two threads
    // that both saw null from each creating a manager.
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
    // Before the first attach the flag is still false, so this returns null. If the fix is
    // disabled, a detached fragment keeps returning the wrapper from its last attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext, so this holds the previous attach's value, or null on
    // the first attach.
    ContextWrapper wrappedActivity = componentContext;
    // Throws when the fragment is attached to an activity other than the one its kept wrapper
    // points at.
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
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // Setting the flag before injecting means repeated calls inject only once, whether they come
    // from both onAttach overloads or from a later reattach.
    if (!injected) {
      injected = true;
      ((BindDevicesListFragment_GeneratedInjector) generatedComponent()).injectBindDevicesListFragment((BindDevicesListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;
}
