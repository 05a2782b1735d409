/*
 * Hilt base for the step day fragment: on attach it wraps the host context for this fragment and
 * injects the subclass's members through the generated injector, no more than once. getContext and
 * onGetLayoutInflater also give out wrapped contexts, and view model creation is routed through
 * Hilt's factory. Every attach path shares contextWrapper, injected and the lazy componentManager.
 */
package com.tordania.health.ui.step.fragment;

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

/** A fragment that injects the class that extends it with Hilt. */
public abstract class Hilt_StepDayDataFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Filled only by the first initializeComponentContext call, so a reattach keeps the wrapper
   * around the original host context.
   */
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before injection begins, so a second attach callback or a reentrant call does not
   * inject again.
   */
  public boolean injected = false;

  /** @see dagger.hilt.android.internal.managers.FragmentComponentManager#generatedComponent() */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked creation: the volatile read avoids the lock after the first call, and the
    // locked re-check keeps concurrent first callers from building two managers.
    if (componentManager == null) {
      // Use a lock to protect against concurrent first access of componentManager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link dagger.hilt.android.internal.managers.FragmentComponentManager}.
   *
   * <p>This method can be overridden if needed.
   */
  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component context, or null while detached unless the context fix is disabled.
   */
  @Override
  public Context getContext() {
    // While detached with the fix on, this returns null rather than the old wrapper. With the fix
    // off, the cached wrapper is still returned after detach, since the flag is set only together
    // with the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  /** Injects the members of this fragment once. */
  public void inject() {
    if (!injected) {
      injected = true;
      ((StepDayDataFragment_GeneratedInjector) generatedComponent())
          .injectStepDayDataFragment((StepDayDataFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory falls back to the inherited default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Clones the inflater into a context wrapped for this fragment. */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper around the inflater is built per call; contextWrapper is not used.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super must run first so super.getContext() is available for wrapping; members are injected
    // before onCreate.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A cached wrapper from a different activity means the fragment was retained across hosts, and
    // the state check fails rather than keep the old context.
    Preconditions.checkState(
        wrappedActivity == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
    initializeComponentContext();
    inject();
  }
}
