/*
 * Binds the dk_widget_switch_button layout: a FrameLayout root with two ImageViews, ivSwitchClose
 * and ivSwitchOpen. bind returns an instance only after finding both, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;

public final class DkWidgetSwitchButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Both images are kept as separate fields; nothing in this class shows or hides either one.
   */
  @NonNull
  public final ImageView ivSwitchClose;

  @NonNull
  public final ImageView ivSwitchOpen;

  public DkWidgetSwitchButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSwitchClose, @NonNull ImageView ivSwitchOpen) {
    this.rootView = rootView;
    this.ivSwitchClose = ivSwitchClose;
    this.ivSwitchOpen = ivSwitchOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkWidgetSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkWidgetSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams; attachToRoot is false, so the
    // returned view is the FrameLayout itself.
    View root = inflater.inflate(R.layout.dk_widget_switch_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkWidgetSwitchButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_switch_close is checked before iv_switch_open, so it is the one reported when both are
      // absent.
      id = R.id.iv_switch_close;
      ImageView ivSwitchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchClose == null) {
        break missingId;
      }

      id = R.id.iv_switch_open;
      ImageView ivSwitchOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchOpen == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other root class throws ClassCastException here.
      return new DkWidgetSwitchButtonBinding((FrameLayout) rootView, ivSwitchClose, ivSwitchOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
