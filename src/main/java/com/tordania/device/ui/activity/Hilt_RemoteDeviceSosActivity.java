/*
 * Hooks RemoteDeviceSosActivity into Hilt dependency injection through this abstract superclass.
 * The constructor registers a context listener whose callback calls inject(). That method reads
 * the component from an ActivityComponentManager created lazily under a lock and injects the
 * subclass only the first time. generatedComponent() shares that manager, and ViewModels are
 * obtained from a factory Hilt builds around the superclass default.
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

public abstract class Hilt_RemoteDeviceSosActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the lock-free null check in componentManager() cannot see a half-built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Records that injection has started, so repeated inject() calls do not inject the fields
    * twice.
    */
   public boolean injected = false;

   public Hilt_RemoteDeviceSosActivity() {
      // Registering in the constructor ensures the callback exists before the activity receives a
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
            if (componentManager == null) {
               // Rechecked inside the lock: a thread that waited here finds the manager already
               // set and keeps it.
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
         ((RemoteDeviceSosActivity_GeneratedInjector)generatedComponent()).injectRemoteDeviceSosActivity((RemoteDeviceSosActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass's default factory becomes the delegate of Hilt's activity factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
