/*
 * Wraps the widget_health_info_tab layout: a LinearLayout root with two TextView children,
 * tvDivider and tvTabText. bind finds both children by id after either inflate overload builds the
 * views. A binding is returned only when both children exist; otherwise bind throws an exception
 * naming the absent id.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class WidgetHealthInfoTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvTabText;

  public WidgetHealthInfoTabBinding(@NonNull LinearLayout root, @NonNull TextView tvDivider,
      @NonNull TextView tvTabText) {
    this.root = root;
    this.tvDivider = tvDivider;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetHealthInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHealthInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_health_info_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHealthInfoTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run with the divider first, so when both children are absent only tv_divider is
      // named in the exception.
      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_tab_text;
      TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      return new WidgetHealthInfoTabBinding((LinearLayout) rootView, tvDivider, tvTabText);
    }
    // getResourceName converts the id left behind by the failed step into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
