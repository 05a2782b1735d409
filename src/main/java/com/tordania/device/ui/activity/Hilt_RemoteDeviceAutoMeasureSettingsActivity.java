/*
 * Hooks RemoteDeviceAutoMeasureSettingsActivity into Hilt dependency injection through this
 * abstract superclass. A context-available listener registered by the constructor calls inject().
 * That call takes the component from a lazily created ActivityComponentManager, casts it to the
 * subclass's injector and fills in the subclass's fields once. generatedComponent() reads the same
 * manager, and ViewModels are created through a factory Hilt wraps around the superclass default.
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

public abstract class Hilt_RemoteDeviceAutoMeasureSettingsActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that reading it without the lock in componentManager() observes a completely
    * constructed manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set to true on the first inject(), so repeated context callbacks or direct calls inject only
    * once.
    */
   public boolean injected = false;

   public Hilt_RemoteDeviceAutoMeasureSettingsActivity() {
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
               // Reached only when the field is still null while the lock is held, so at most one
               // manager is assigned.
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
    * Requires this instance to be a RemoteDeviceAutoMeasureSettingsActivity, since the cast inside
    * throws ClassCastException otherwise.
    */
   public void inject() {
      if (!injected) {
         injected = true;
         ((RemoteDeviceAutoMeasureSettingsActivity_GeneratedInjector)generatedComponent()).injectRemoteDeviceAutoMeasureSettingsActivity((RemoteDeviceAutoMeasureSettingsActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass's default factory so Hilt can use it as the delegate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
