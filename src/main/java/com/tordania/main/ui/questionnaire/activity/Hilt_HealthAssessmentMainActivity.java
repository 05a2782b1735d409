/*
 * Gives the health assessment activity its Hilt wiring: a listener registered in the constructor
 * calls inject() once a context is available. inject() asks the lazily built component for the
 * generated injector and hands it the concrete subclass. The default ViewModel factory is wrapped
 * so injected view models can be built.
 */
package com.tordania.main.ui.questionnaire.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.tordania.common.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HealthAssessmentMainActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManagerHolder {
  // Lazily initialized in componentManager()
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_HealthAssessmentMainActivity() {
    super();
    // Registered in the constructor, before any lifecycle callback, so the listener is already in
    // place when ComponentActivity dispatches context availability during onCreate.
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
    // The volatile read avoids locking after creation; the recheck under componentLock keeps two
    // threads from creating separate managers.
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
    // Setting the flag first makes repeated context callbacks harmless: only the first call
    // injects.
    if (!injected) {
      injected = true;
      ((HealthAssessmentMainActivity_GeneratedInjector) generatedComponent()).injectHealthAssessmentMainActivity((HealthAssessmentMainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
