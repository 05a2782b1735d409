/*
 * Adds Dagger Hilt injection to a fragment base class. Attaching wraps the host context first,
 * then injects the fragment at most once through a fragment component whose manager is created on
 * first use under a per-instance lock. The injector cast requires this instance to be a
 * StressRecordListFragment. The context returned by getContext and the inflater from
 * onGetLayoutInflater are both wrapped around this fragment, and initContext needs an attached
 * base context to build them.
 */
package com.tordania.health.ui.stress.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StressRecordListFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManagerHolder {

  // Lazily initialized ContextWrapper around the fragment's context.
  public ContextWrapper contextWrapper;

  /**
   * Read once, together with the wrapper; it decides whether getContext may keep returning the
   * cached wrapper after the base context becomes null.
   */
  public boolean disableGetContextFix;

  // Generated Component holder.
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  // Flag to check the injection status.
  public boolean injected = false;

  @Override
  @NonNull
  public final FragmentComponentManager componentManager() {
    // Gets the fragment manager, or creates it lazily if it hasn't already been created yet.
    // We use a lock per instance so that two different Fragment instances don't block
    // each other from initializing.
    if (componentManager == null) {
      synchronized (componentLock) {
        // The re-check under componentLock ensures only one manager is ever stored, even when two
        // threads pass the unlocked null check at once.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @NonNull
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initContext() {
    // Built only on the first attach, and later attaches reuse it, which is why the Activity
    // overload of onAttach compares the wrapper's activity with the new host.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Injects this fragment once. */
  public void injectStressRecordListFragment() {
    // Both onAttach overloads call this. Setting the flag before injecting keeps the second call
    // from injecting again.
    if (!injected) {
      injected = true;
      ((StressRecordListFragment_GeneratedInjector) generatedComponent()).injectStressRecordListFragment((StressRecordListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /** Returns the generated component. */
  @Override
  @NonNull
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Nullable
  @Override
  public Context getContext() {
    // A null base context gives null unless the fix is disabled, in which case an earlier wrapper
    // is returned. Before any attach that flag is still false.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    injectStressRecordListFragment();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a fragment-bound wrapper lets views inflated here resolve against
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectStressRecordListFragment();
  }
}
