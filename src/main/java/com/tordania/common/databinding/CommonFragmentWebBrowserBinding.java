/*
 * Binds common_fragment_web_browser, a LinearLayout holding an included toolbar and a WebView. The
 * include is found as a plain View and handed to CommonWidgetTransparentToolbarBinding.bind. The
 * result is then stored as a nested binding rather than a raw view. A missing include or WebView
 * makes bind throw a NullPointerException naming that id.
 */
package com.tordania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.common.R;

public final class CommonFragmentWebBrowserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A nested binding built from the view found under include_toolbar. Reach the toolbar's own
   * children through it.
   */
  @NonNull
  public final CommonWidgetTransparentToolbarBinding includeToolbar;

  @NonNull
  public final WebView webView;

  public CommonFragmentWebBrowserBinding(@NonNull LinearLayout root,
      @NonNull CommonWidgetTransparentToolbarBinding includeToolbar, @NonNull WebView webView) {
    this.root = root;
    this.includeToolbar = includeToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonFragmentWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its LayoutParams, and is only added to when attachToParent is
    // true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.common_fragment_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentWebBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is resolved first. Any failure inside the nested toolbar bind therefore
      // surfaces before web_view is searched for.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      CommonWidgetTransparentToolbarBinding binding_includeToolbar = CommonWidgetTransparentToolbarBinding.bind(includeToolbar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both the include and the WebView were found. The root must be a
      // LinearLayout for this cast to succeed.
      return new CommonFragmentWebBrowserBinding((LinearLayout) rootView, binding_includeToolbar,
          webView);
    }
    // The id still points at whichever lookup returned null, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
