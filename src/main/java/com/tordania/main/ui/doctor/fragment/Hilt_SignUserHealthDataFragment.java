/*
 * Wires Hilt member injection into a BaseFragment subclass for SignUserHealthDataFragment.
 * Attaching wraps the host context once and then injects members through the component held by a
 * lazily created FragmentComponentManager, guarded so that injection happens only once. The
 * wrapper is returned by getContext, and the layout inflater and the default view model factory
 * are routed through the same component. Because this state stays with the instance, reattaching
 * to another activity is refused.
 */
package com.tordania.main.ui.doctor.fragment;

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

public abstract class Hilt_SignUserHealthDataFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Lazily assigned in componentManager(). volatile is what makes the double-checked locking
     * there safe to publish.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Fast path without the lock; the locked recheck ensures only one thread calls
        // createComponentManager.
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
     * Creates the ComponentManager that will be used by this Fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContextWrapper() {
        // Built only once. Later attaches keep the first wrapper and the first disableGetContextFix.
        if (componentContext == null) {
            // super.getContext gives the unwrapped host context. Using this.getContext would
            // recurse through initContextWrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the fix on this returns null. With the fix disabled, it returns
        // the first wrapper even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default, so view models resolved through the default
        // provider can draw on this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper over the inflater's context, so inflated views can
        // reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // The check allows no earlier wrapper, or one whose activity is this same instance. A
        // different activity means the fragment was reused across hosts, and the check fails.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        // Both onAttach overloads reach inject; the injected flag makes the repeat harmless.
        inject();
    }

    /**
     * Injects the Fragment.
     */
    public void inject() {
        if (!injected) {
            // The casts expect the component to implement
            // SignUserHealthDataFragment_GeneratedInjector and the instance to be a
            // SignUserHealthDataFragment; otherwise a ClassCastException is thrown.
            injected = true;
            ((SignUserHealthDataFragment_GeneratedInjector) generatedComponent()).injectSignUserHealthDataFragment((SignUserHealthDataFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
