/*
 * Hooks BindRemoteDeviceActivity into Hilt dependency injection through this abstract superclass.
 * The constructor registers a context listener whose inject() call fetches the component from a
 * lazily built ActivityComponentManager and injects the subclass a single time.
 * generatedComponent() reads from that same manager, and ViewModels come from a Hilt-aware default
 * factory.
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

public abstract class Hilt_BindRemoteDeviceActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set to true before the injector runs, so a repeated inject() call leaves the fields alone.
    */
   public boolean injected = false;

   public Hilt_BindRemoteDeviceActivity() {
      // Called in the constructor so the listener is in place before the activity gets its
      // context.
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
            // The second check under the lock stops two threads that both saw null from each
            // building a manager.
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

   /**
    * The cast of this assumes the concrete instance is a BindRemoteDeviceActivity; any other
    * subclass fails here with ClassCastException.
    */
   public void inject() {
      if (!injected) {
         injected = true;
         ((BindRemoteDeviceActivity_GeneratedInjector)generatedComponent()).injectBindRemoteDeviceActivity((BindRemoteDeviceActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass's factory is passed to Hilt's activity factory as its delegate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
