/*
 * Connects DietChartDataFragment to Dagger Hilt. On attach it builds, once, a ContextWrapper
 * around the host context that is tied to this fragment. It then injects the fragment through the
 * component from a lazily created FragmentComponentManager. getContext() and the layout inflater
 * both hand out such wrappers, and the default ViewModel factory is wrapped so Hilt can create
 * ViewModels. The wrapper is cached, so the fragment must stay with the activity it first attached
 * to; attaching to another activity fails the state check in onAttach(Activity).
 */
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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DietChartDataFragment<VB extends ViewBinding> extends BaseFragment<VB> implements
        GeneratedComponentManagerHolder {
  /**
   * Built by initContext() and then kept for the life of the instance; null until initContext()
   * first runs.
   */
  public ContextWrapper contextWrapper;

  /**
   * Records whether the getContext fix was disabled when the wrapper was built; getContext()
   * reads it to decide whether to return null.
   */
  public boolean disableGetContextFix;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Lazily creates the manager with double-checked locking on componentManagerLock; the volatile
    // field makes the unlocked read safe.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public final void initContext() {
    // The null check makes this idempotent: both onAttach overloads and getContext() call it, but
    // only the first call builds the wrapper and reads the flag.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so the second of the two onAttach paths finds it true and skips
      // injection.
      injected = true;
      ((DietChartDataFragment_GeneratedInjector) this.generatedComponent()).injectDietChartDataFragment((DietChartDataFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only while the superclass context is null and disableGetContextFix is false;
    // once disableGetContextFix is true, the cached wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt builds its own ViewModels and hands the rest to the
    // default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // androidx's onAttach(Context) calls onAttach(Activity) when a host activity exists, and that
    // override already initializes and injects. The two guarded calls that follow then do nothing.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapper bound to this fragment, so views the fragment
    // inflates see that wrapper instead of the plain host context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper from an earlier attach must belong to the activity now attaching. Reattaching the
    // same instance to a new activity, as a retained fragment would be, fails with this message.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
