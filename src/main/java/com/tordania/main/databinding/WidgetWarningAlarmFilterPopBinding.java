/*
 * Wraps the widget_warning_alarm_filter_pop layout: a ConstraintLayout root with a RecyclerView,
 * rvMenu, and a plain View, viewBottom. inflate builds the tree, and bind looks both children up
 * by id, throwing if either is absent. The list contents are supplied by whatever adapter callers
 * set on rvMenu.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class WidgetWarningAlarmFilterPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final View viewBottom;

  public WidgetWarningAlarmFilterPopBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvMenu, @NonNull View viewBottom) {
    this.root = root;
    this.rvMenu = rvMenu;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetWarningAlarmFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWarningAlarmFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by addView when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_warning_alarm_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWarningAlarmFilterPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no child has the id; storing id first lets the
      // exception name the missing child. rv_menu is checked before view_bottom.
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Typed as plain View, so any view type carrying view_bottom satisfies this lookup.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with a
      // ClassCastException.
      return new WidgetWarningAlarmFilterPopBinding((ConstraintLayout) rootView, rvMenu,
          viewBottom);
    }
    // getResourceName maps the id from the failed lookup to its resource name, so a missing
    // view_bottom appears by name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
