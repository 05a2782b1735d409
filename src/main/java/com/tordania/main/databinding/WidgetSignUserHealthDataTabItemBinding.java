/*
 * Wraps the widget_sign_user_health_data_tab_item layout: a FrameLayout root holding a nested
 * FrameLayout, flTab, and a TextView, tvTabText. Either inflate overload builds the tree, and bind
 * finds both children by id before constructing the binding. It uses the same ids, fl_tab and
 * tv_tab_text, as the health profile tab item binding, and the two classes differ only in the
 * layout they inflate.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class WidgetSignUserHealthDataTabItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final TextView tvTabText;

  public WidgetSignUserHealthDataTabItemBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout flTab, @NonNull TextView tvTabText) {
    this.root = root;
    this.flTab = flTab;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetSignUserHealthDataTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSignUserHealthDataTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_sign_user_health_data_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSignUserHealthDataTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flTab is looked up before tvTabText, and id is set before each lookup, so the exception
      // names whichever child is missing first.
      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_text;
      TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      // The outer root and flTab are both FrameLayouts but are separate views; a root of any other
      // type fails this cast with a ClassCastException.
      return new WidgetSignUserHealthDataTabItemBinding((FrameLayout) rootView, flTab, tvTabText);
    }
    // getResourceName maps the id of the failed lookup to a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
