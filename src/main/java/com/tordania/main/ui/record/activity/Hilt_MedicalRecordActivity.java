/*
 * Connects the medical record activity to Hilt: a context-available listener registered at
 * construction calls inject(), which looks up the generated injector on a component manager built
 * on first request and injects the subclass. The default ViewModel factory is wrapped so Hilt view
 * models can be created.
 */
package com.tordania.main.ui.record.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MedicalRecordActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManagerHolder {
  // Lazily initialized in componentManager()
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MedicalRecordActivity() {
    super();
    // Must be registered before onCreate, which is where the context-available callback is
    // dispatched.
    setupContextListener();
  }

  public final void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Locks only while the manager is still null; the inner check keeps a racing thread from
    // storing a second manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // Makes injection one-time: any later call sees the flag and does nothing.
    if (!injected) {
      injected = true;
      ((MedicalRecordActivity_GeneratedInjector) generatedComponent()).injectMedicalRecordActivity((MedicalRecordActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
