/*
 * Hooks VeepooWatchDeviceSettingActivity into Hilt dependency injection through this abstract
 * superclass. When a context is attached, a listener added by the constructor calls inject(). That
 * call obtains the component from an ActivityComponentManager, which double-checked locking
 * creates once, casts it to the subclass's injector and injects the subclass a single time.
 * generatedComponent() reads from the same manager, and ViewModel creation goes through a
 * Hilt-wrapped default factory.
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

public abstract class Hilt_VeepooWatchDeviceSettingActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
   /**
    * Volatile, so the unlocked read in componentManager() sees a manager fully assigned by another
    * thread.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Starts false; the first inject() sets it, so later calls skip injection.
    */
   public boolean injected = false;

   public Hilt_VeepooWatchDeviceSettingActivity() {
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
               // Only the first thread to hold the lock while the field is still null creates the
               // manager.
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
    * The cast of this requires a VeepooWatchDeviceSettingActivity instance, or it throws
    * ClassCastException.
    */
   public void inject() {
      if (!injected) {
         injected = true;
         ((VeepooWatchDeviceSettingActivity_GeneratedInjector)generatedComponent()).injectVeepooWatchDeviceSettingActivity((VeepooWatchDeviceSettingActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt wraps the factory the superclass would return and uses it as the delegate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
