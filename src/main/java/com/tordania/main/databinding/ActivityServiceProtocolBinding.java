/*
 * Binds the activity_service_protocol layout, giving a RoundedButton, a CheckBox and a WebView
 * under a ConstraintLayout root. The inflate overloads create the view tree and hand its root to
 * bind. bind looks up the three children in order and either returns the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ActivityServiceProtocolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnNext;

  /**
   * Only the CheckBox view is held here. Its checked state lives in the widget and is not copied
   * into this class.
   */
  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final WebView webView;

  public ActivityServiceProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnNext, @NonNull CheckBox cbProtocol, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbProtocol = cbProtocol;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. Because attaching happens afterwards,
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceProtocolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child view can be reported.
    int id;
    missingId: {
      id = R.id.btn_next;
      RoundedButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout root of this layout, otherwise
      // ClassCastException is thrown.
      return new ActivityServiceProtocolBinding((ConstraintLayout) rootView, btnNext, cbProtocol,
          webView);
    }
    // If only cb_protocol is missing, btn_next is found first and the message names cb_protocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
