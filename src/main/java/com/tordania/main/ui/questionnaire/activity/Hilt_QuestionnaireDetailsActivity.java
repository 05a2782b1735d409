/*
 * Supplies Hilt injection for the questionnaire details activity: the constructor registers a
 * context-available listener that runs inject(), which fetches the generated injector from a
 * component manager created on first use. ViewModel creation goes through a factory wrapped around
 * the default one so Hilt can supply view models.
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

public abstract class Hilt_QuestionnaireDetailsActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements GeneratedComponentManagerHolder {
  // Lazily initialized in componentManager()
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_QuestionnaireDetailsActivity() {
    super();
    // Registration must happen here so the listener exists before onCreate dispatches the
    // context-available event.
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
    // Lock is taken only while the manager is still null; the inner check stops a second thread
    // from replacing a manager another thread just built.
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
    // Guards against a second injection if the context-available event fires more than once.
    if (!injected) {
      injected = true;
      ((QuestionnaireDetailsActivity_GeneratedInjector) generatedComponent()).injectQuestionnaireDetailsActivity((QuestionnaireDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
