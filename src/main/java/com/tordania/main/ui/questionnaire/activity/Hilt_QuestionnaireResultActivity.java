/*
 * Hooks the questionnaire result activity into Hilt: a listener added in the constructor triggers
 * inject() when the context becomes available, and inject() casts the lazily created component to
 * the generated injector and injects the subclass. The ViewModel factory is wrapped so
 * Hilt-provided view models resolve.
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

public abstract class Hilt_QuestionnaireResultActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManagerHolder {
  // Lazily initialized in componentManager()
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_QuestionnaireResultActivity() {
    super();
    // Adding the listener at construction means it is registered before onCreate delivers the
    // context-available callback.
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
    // Fast path without locking once built; the repeat check inside the lock means exactly one
    // manager is ever stored.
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
    // The flag flips before injecting, so any later context callback returns without injecting
    // again.
    if (!injected) {
      injected = true;
      ((QuestionnaireResultActivity_GeneratedInjector) generatedComponent()).injectQuestionnaireResultActivity((QuestionnaireResultActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
