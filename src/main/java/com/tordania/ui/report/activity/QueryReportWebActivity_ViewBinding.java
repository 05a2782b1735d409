/*
 * Looks up the action bar and WebView of QueryReportWebActivity by id, assigns them to its fields,
 * and clears them again on unbind.
 */
package com.tordania.ui.report.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class QueryReportWebActivity_ViewBinding implements Unbinder {
  private QueryReportWebActivity target;

  public QueryReportWebActivity_ViewBinding(QueryReportWebActivity target) {
    // This form searches the window's decor view, so views anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public QueryReportWebActivity_ViewBinding(QueryReportWebActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    QueryReportWebActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mWebView = null;
  }
}
