package com.tordania.device.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.ActivityComponentManager;
import unnamed.GeneratedComponentManager;
import unnamed.UnsafeCasts;
import unnamed.YhRingSettingActivityComponent;

public abstract class Hilt_YhRingSettingActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_YhRingSettingActivity() {
      // Hooked in from the constructor so injection has run by the time super.onCreate returns,
      // before subclass code uses injected fields.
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
      // Rechecked under the lock so only one manager is ever made. Volatile lets the unlocked read
      // see a fully built instance.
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
         // Flagged first, so later calls or context events skip injection.
         injected = true;
         ((YhRingSettingActivityComponent)generatedComponent()).inject((YhRingSettingActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt view models come from this factory; others fall back to the default factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
