/*
 * Supplies Hilt injection to SwitchMemberFragment through this abstract BaseFragment subclass.
 * Both onAttach overloads make sure a context wrapper tied to this fragment exists and then call
 * inject(). inject() takes the component from the lazily created FragmentComponentManager and
 * injects the fragment cast to its concrete type. getContext() returns that wrapper in place of
 * the raw context, and onGetLayoutInflater clones the inflater onto a fragment-bound wrapper, so
 * lookups and inflated views resolve through this fragment's component. The default ViewModel
 * factory is wrapped by Hilt's fragment factory.
 */
package com.tordania.main.ui.member.fragment;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SwitchMemberFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManagerHolder {
  // ContextWrapper is added here to store the layout inflater context wrapper.
  public ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is first built. While false, getContext()
   * returns null for a fragment whose base context is null instead of building a wrapper.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager manager;

  public final Object lock = new Object();

  public boolean injected = false;

  /**
   * Provides the FragmentComponentManager which is used to create the FragmentComponent.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked lazy creation on the volatile field, so concurrent first calls produce a
    // single manager.
    if (manager == null) {
      synchronized (lock) {
        if (manager == null) {
          manager = createComponentManager();
        }
      }
    }
    return manager;
  }

  /**
   * Creates the FragmentComponentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // On first attach componentContext is null and the check passes. On a later attach, the
    // existing wrapper must belong to the same activity, because the wrapper and the injected
    // members would otherwise stay bound to an activity the fragment no longer lives in.
    Preconditions.checkState(componentContext == null
                    || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is made before inject() so the component manager can reach it. Reattaching to
    // the same activity keeps the first wrapper.
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public final void ensureContextWrapper() {
    // Built at most once per instance. Both fields are derived from the same base context at that
    // moment.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SwitchMemberFragment_GeneratedInjector) generatedComponent()).injectSwitchMemberFragment(
          (SwitchMemberFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Ensure getContext doesn't crash when this fragment hasn't been attached.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wrap the inflater with an injection inflater and return that.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the inflater's settings but swaps in a wrapper that points to this
    // fragment, so views inflated from it see this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the inherited one, which it keeps as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
