/*
 * Gives the fragment Hilt injection. Attaching builds a context wrapper around the framework
 * context and this fragment. inject() then asks the lazily created FragmentComponentManager for
 * its component and hands the fragment to it once. The wrapper is built once and shared by
 * getContext(). Layout inflation uses a fresh wrapper of the inflater's context, and the default
 * ViewModel factory is Hilt's, wrapping the base fragment's.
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
 * Base class that injects {@link DeviceFindSingleFragment} once it is attached.
 */
public abstract class Hilt_DeviceFindSingleFragment<VB extends ViewBinding> extends BaseFragment<VB> implements
        GeneratedComponentManagerHolder  {
  /**
   * Filled by the first initializeComponentContext call and not cleared here, so it reflects the
   * first attach.
   */
  public ContextWrapper componentContext;

  /**
   * Starts false and is set from the framework context when the wrapper is first built.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so the unsynchronized read in componentManager() only ever sees a completely built
   * manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * A dedicated lock for componentManager(), so creating the manager does not contend with code
   * that locks the fragment itself.
   */
  public final Object componentManagerLock = new Object();

  /**
   * componentManager() calls this only inside the lock and only while no manager is stored.
   */
  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
      // The null check ties the wrapper and the flag to the first call. Later calls, including
      // ones from getContext(), change nothing.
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
    // On a detached fragment the framework context is null, and by default this returns null
    // rather than the kept wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Calling super first makes super.getContext() non-null for initializeComponentContext.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Taken before initializeComponentContext: null on the first attach, else the context of the
    // earlier attach.
    ContextWrapper wrappedActivity = componentContext;
    // A reattach to the same activity passes. A different activity throws, because
    // componentContext still wraps the first one.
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
    // Guarded so injection happens once per instance, however many attach callbacks run.
    if (!injected) {
      injected = true;
      ((DeviceFindSingleFragment_GeneratedInjector) generatedComponent()).injectDeviceFindSingleFragment((DeviceFindSingleFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Nothing in this class clears it.
   */
  public boolean injected = false;
}
