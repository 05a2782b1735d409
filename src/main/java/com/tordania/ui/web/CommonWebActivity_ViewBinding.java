/*
 * Looks up the action bar, the WebView and the bottom shadow layout by id in the given view tree
 * and assigns them to the activity's fields; the one-argument constructor searches the window's
 * decor view. A missing view or one of another type makes the lookup fail. unbind nulls all three
 * fields and throws IllegalStateException on a second call, because target is cleared the first
 * time.
 */
package com.tordania.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.bottom_shadow_layout, "field 'mShadowLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mWebView = null;
    target.mShadowLayout = null;
  }
}
