package com.tordania.device.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.ActivityComponentManager;
import unnamed.GeneratedComponentManager;
import unnamed.RemoteDeviceDetailActivityComponent;
import unnamed.UnsafeCasts;

public abstract class Hilt_RemoteDeviceDetailActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_RemoteDeviceDetailActivity() {
      // Added in the constructor so injection completes before super.onCreate returns to a
      // subclass, ahead of any use of injected fields.
      this.registerContextListener();
   }

   // Injects dependencies as soon as a context is attached
   public final void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            inject();
         }
      });
   }

   @Override
   public final ActivityComponentManager getComponentManager() {
      // Checked again inside the lock so only one manager is ever created. Volatile makes the
      // unlocked read see a complete instance.
      if (componentManager == null) {
         synchronized(componentManagerLock) {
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
         // Flagged before injecting, so repeated calls or context events inject only once.
         injected = true;
         ((RemoteDeviceDetailActivityComponent)generatedComponent()).inject((RemoteDeviceDetailActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt view models are resolved through this factory; all others use the default factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
