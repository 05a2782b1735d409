/*
 * Hilt base class for BindDeviceListActivity that injects its members once the activity's context
 * becomes available. The constructor registers a context listener that calls inject, which takes
 * the component from a lazily created ActivityComponentManager. The view model factory is replaced
 * by Hilt's activity factory wrapping the default one.
 */
package com.tordania.device.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BindDeviceListActivity<VB extends ViewBinding> extends BaseActivity<VB>
	implements GeneratedComponentManagerHolder {

	/**
	 * Created lazily by componentManager; volatile so the double-checked lock below sees a fully
	 * built instance.
	 */
	public volatile ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	/**
	 * Set before injecting, so any later call to inject does nothing.
	 */
	public boolean injected = false;

	public Hilt_BindDeviceListActivity() {
		_initHiltInternal();
	}

	public final void _initHiltInternal() {
		addOnContextAvailableListener(
			new OnContextAvailableListener() {
				@Override
				public void onContextAvailable(Context context) {
					inject();
				}
			}
		);
	}

	@Override
	public final ActivityComponentManager componentManager() {
		// Double-checked locking on componentLock makes concurrent first calls create only one
		// manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public void inject() {
		if (!injected) {
			injected = true;
			((BindDeviceListActivity_GeneratedInjector) generatedComponent())
			.injectBindDeviceListActivity(UnsafeCasts.<BindDeviceListActivity>unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
			this, super.getDefaultViewModelProviderFactory());
	}
}
