/*
 * Supplies dependency injection for WeightRecordDetailActivity. A listener registered at
 * construction calls inject as soon as the activity's context exists. inject reaches the component
 * through an ActivityComponentManager built lazily with double-checked locking and injects the
 * cast activity. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.tordania.health.ui.weight.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WeightRecordDetailActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
   /**
    * Created on first use. Volatility and componentManagerLock together give every thread the same
    * fully built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_WeightRecordDetailActivity() {
      this.registerInjectionListener();
   }

   public final void registerInjectionListener() {
      // This listener defers injection until a context is attached to the activity.
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_WeightRecordDetailActivity.this.inject();
         }
      });
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // The first check keeps later calls lock-free. The second, made while holding the lock,
      // makes sure only one thread creates the manager.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public void inject() {
      // The flag is set before injecting, so the injection body runs only once.
      if (!this.injected) {
         this.injected = true;
         ((WeightRecordDetailActivity_GeneratedInjector)this.generatedComponent()).injectWeightRecordDetailActivity((WeightRecordDetailActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory takes ViewModels it can build, and the superclass factory handles all
      // others.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
