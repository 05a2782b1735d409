/*
 * Gives DoctorMessageFragment its Hilt dependency injection: on attach it wraps the host context
 * once, then fills the fragment's fields from the fragment component once. A component manager,
 * created lazily under a lock, backs generatedComponent, inject and the wrapped contexts, so every
 * lookup uses the same component. getContext, onGetLayoutInflater and the default ViewModel
 * factory are overridden so views, inflaters and ViewModels created by the fragment see the
 * Hilt-aware context and factory. Both onAttach overloads run the same sequence: super call,
 * context wrapping, then injection.
 */
package com.tordania.chat.fragment;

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

public abstract class Hilt_DoctorMessageFragment<VB extends ViewBinding> extends BaseFragment<VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Wrapper over the host context tied to this fragment's component. It is null until
     * initializeComponentContext first runs, and getContext returns it in place of the plain
     * context.
     */
    public ContextWrapper componentContext;

    /**
     * Read from the base context when componentContext is set. When true, getContext keeps
     * returning the wrapper even after super.getContext() has become null.
     */
    public boolean disableGetContextFix;

    /**
     * volatile so that the double-checked lazy init in componentManager() gives other threads a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards inject() so that a second onAttach call does not inject the fields again.
     */
    public boolean injected = false;

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second read inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory for the manager; componentManager() calls it at most once per instance.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Sets componentContext and disableGetContextFix together, and only on the first call. Later
     * calls keep the first wrapped context.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to the injector interface, and this is cast to the concrete
            // subclass so that its fields can be filled.
            DoctorMessageFragment_GeneratedInjector fragmentComponent = (DoctorMessageFragment_GeneratedInjector) generatedComponent();
            DoctorMessageFragment DoctorMessageFragment = ((DoctorMessageFragment) UnsafeCasts.unsafeCast(this));
            fragmentComponent.injectDoctorMessageFragment(DoctorMessageFragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach or after detach the base context is null. Unless the fix is disabled,
        // return null as a plain Fragment would, rather than the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt ViewModels get their dependencies, while other
        // ViewModels fall through to the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super runs first so the base context exists before it is wrapped and before injection
        // asks for the component.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context makes views inflated for this fragment
        // resolve against the fragment's component.
        return baseLayoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a context was already wrapped for a different activity, the fragment has moved to a
        // new host. This check fails instead of keeping the old activity's component.
        Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
