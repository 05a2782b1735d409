/*
 * Looks up the WebView with id web in the given view tree and assigns it to the activity's
 * mWebView; the one-argument constructor searches the window's decor view. A missing view or one
 * of another type makes the lookup fail. unbind nulls the field and works once, because target is
 * cleared the first time and a second call throws IllegalStateException.
 */
package com.tordania.ui.serve.tools;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class HealthToolsActivity_ViewBinding implements Unbinder {
  private HealthToolsActivity target;

  public HealthToolsActivity_ViewBinding(HealthToolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthToolsActivity_ViewBinding(HealthToolsActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    HealthToolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
