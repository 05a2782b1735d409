/*
 * Hooks RemoteDeviceContactsActivity into Hilt dependency injection through this abstract
 * superclass. The constructor registers a listener so that inject() runs when the activity
 * receives its context. inject() takes the component from an ActivityComponentManager created on
 * first demand with double-checked locking, then injects the subclass one time.
 * generatedComponent() shares that manager, and a Hilt factory supplies ViewModels by default.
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

public abstract class Hilt_RemoteDeviceContactsActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
   /**
    * Volatile, paired with componentManagerLock, so the lazy initialisation stays correct when
    * threads race.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Flipped before the injector call, so only the first of any repeated inject() calls does work.
    */
   public boolean injected = false;

   public Hilt_RemoteDeviceContactsActivity() {
      // Placed in the constructor so injection is queued before any context becomes available.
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
            if (componentManager == null) {
               // The inner null check prevents a second thread, which waited on the lock, from
               // replacing an existing manager.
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
         ((RemoteDeviceContactsActivity_GeneratedInjector)generatedComponent()).injectRemoteDeviceContactsActivity((RemoteDeviceContactsActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass's factory serves as the delegate of the Hilt factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
