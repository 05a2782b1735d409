/*
 * Supplies a base fragment that attaches a Hilt fragment component to the fragment's lifecycle and
 * uses it to inject HrvDataFragment's members. On attach it calls super first, then wraps the host
 * context once, then injects once. The component manager is created lazily and is shared by
 * generatedComponent and injection. getContext and onGetLayoutInflater hand out wrapped contexts
 * tied to this fragment, and the default ViewModel factory is routed through Hilt's fragment
 * factory.
 */
package com.tordania.health.ui.hrv.fragment;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HrvDataFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked read in componentManager() never sees a half-built manager from
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the one-time creation in componentManager(); it is final so every thread locks the same
   * object.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Overridable hook that componentManager() calls at most once per instance, inside the lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked test skips locking once the manager exists; the locked test keeps two racing
    // first callers from each building one.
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
   * Set to true before injection, so a second onAttach overload or a later reattach does not
   * inject again.
   */
  public boolean injected = false;

  public void injectIfNeeded() {
    // The flag flips before the injector call, so a throwing injection is not retried.
    if (!injected) {
      injected = true;
      ((HrvDataFragment_GeneratedInjector) generatedComponent()).injectHrvDataFragment((HrvDataFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Wrapper around the host context, built once by ensureContext and returned by getContext; null
   * until the first attach.
   */
  public ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built; when true, getContext keeps returning
   * the wrapper after detach.
   */
  public boolean disableGetContextFix;

  public final void ensureContext() {
    // Only the first call builds; later calls keep the first wrapper and flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Super runs first so super.getContext() is non-null when ensureContext wraps it.
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if an earlier attach left a wrapper whose activity is a different instance from this
    // one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // When detached and the getContext fix is not disabled, this returns null. Otherwise it
    // returns the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater from super with a wrapper bound to this fragment, so views it inflates
    // see the fragment-level context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,/* fragment = */ this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the inherited factory along, so ViewModelProvider(this) without an explicit factory
    // goes through Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
