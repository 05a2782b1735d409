/*
 * Hooks RemoteDeviceDetailActivity into Hilt dependency injection through this abstract
 * superclass. A listener registered during construction calls inject() when a context is attached.
 * inject() pulls the component from an ActivityComponentManager that is built once on first use,
 * casts it to the subclass's injector and injects the subclass once. generatedComponent() uses the
 * same manager, and the default ViewModel factory is replaced by a Hilt wrapper.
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

public abstract class Hilt_RemoteDeviceDetailActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that a manager written under the lock is visible to the lock-free first check.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Becomes true before injecting, which makes every call to inject() after the first do nothing.
    */
   public boolean injected = false;

   public Hilt_RemoteDeviceDetailActivity() {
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
               // Runs only if the field is still null while the lock is held, so just one manager
               // is ever stored.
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
    * The cast of this requires a RemoteDeviceDetailActivity instance; any other concrete subclass
    * throws ClassCastException.
    */
   public void inject() {
      if (!injected) {
         injected = true;
         ((RemoteDeviceDetailActivity_GeneratedInjector)generatedComponent()).injectRemoteDeviceDetailActivity((RemoteDeviceDetailActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory receives the superclass's factory to build on.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
