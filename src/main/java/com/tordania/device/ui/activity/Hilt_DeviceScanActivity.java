/*
 * Hooks DeviceScanActivity into Hilt dependency injection through this abstract superclass. The
 * constructor adds a listener so that attaching a context triggers inject(). That call takes the
 * component from an ActivityComponentManager built on first use under a lock, then injects the
 * subclass once. generatedComponent() exposes the same component, and the ViewModel factory routes
 * creation through Hilt.
 */
package com.tordania.device.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeviceScanActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Stays true after the first injection, so later calls to inject() return without work.
    */
   public boolean injected = false;

   public Hilt_DeviceScanActivity() {
      // Registering here, in the constructor, puts the listener in place before any context
      // callback.
      this._initHiltInternal();
   }

   // Injects dependencies as soon as a context is attached
   public final void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            inject();
         }
      });
   }

   @Override
   public final ActivityComponentManager componentManager() {
      if (componentManager == null) {
         synchronized(componentManagerLock) {
            // Double-checked creation: only the first thread to get the lock while the field is
            // null builds the manager.
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }

      return componentManager;
   }

   /**
    * Called at most once per instance, from inside the locked block in componentManager().
    */
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public void inject() {
      if (!injected) {
         injected = true;
         ((DeviceScanActivity_GeneratedInjector)generatedComponent()).injectDeviceScanActivity((DeviceScanActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is handed to Hilt as the delegate it builds on.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
