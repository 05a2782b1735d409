/*
 * Binds the activity_service_desc layout, a ConstraintLayout root holding a RoundedButton and a
 * WebView, which bind looks up by id and stores in final fields. The inflate overloads create the
 * layout and then call bind. bind returns a binding only when both children exist, and otherwise
 * throws naming the missing id.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ActivityServiceDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnNext;

  @NonNull
  public final WebView webView;

  public ActivityServiceDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnNext, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, then attaches by
    // hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_service_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDescBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child view can be reported.
    int id;
    missingId: {
      id = R.id.btn_next;
      RoundedButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // If btn_next is missing, the block exits before web_view is searched, so only btn_next is
      // named even when both views are absent.
      return new ActivityServiceDescBinding((ConstraintLayout) rootView, btnNext, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
