/*
 * Wraps the widget_message_menu_delete_popup layout, whose whole content is a single
 * RoundedTextView root. There are no children to look up, so bind only checks the view for null
 * and casts it. The view is reached only through root or getRoot.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

public final class WidgetMessageMenuDeletePopupBinding implements ViewBinding {
  @NonNull
  public final RoundedTextView root;

  public WidgetMessageMenuDeletePopupBinding(@NonNull RoundedTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RoundedTextView getRoot() {
    return root;
  }

  @NonNull
  public static WidgetMessageMenuDeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMessageMenuDeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_message_menu_delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMessageMenuDeletePopupBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the cast and yield a binding whose root is
    // null. With no child lookups, this is the only guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetMessageMenuDeletePopupBinding((RoundedTextView) rootView);
  }
}
