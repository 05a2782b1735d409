/*
 * Wraps the widget_calendar_week layout: a LinearLayout root that doubles as the container field,
 * two TextViews and a plain View. Both inflate overloads end in bind, which callers may also use
 * directly on an inflated root. bind casts the root first, then looks up the three children in
 * order and throws, naming the first missing ID, if any is absent.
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

public final class WidgetCalendarWeekBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root instead of searching by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvDayOfMonth;

  @NonNull
  public final TextView tvDayOfWeek;

  /**
   * Typed as a plain View, so any widget carrying the ID v_today satisfies the lookup.
   */
  @NonNull
  public final View vToday;

  public WidgetCalendarWeekBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvDayOfMonth, @NonNull TextView tvDayOfWeek, @NonNull View vToday) {
    this.rootView = rootView;
    this.container = container;
    this.tvDayOfMonth = tvDayOfMonth;
    this.tvDayOfWeek = tvDayOfWeek;
    this.vToday = vToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the week view, not the parent, for bind.
    View root = inflater.inflate(R.layout.widget_calendar_week, parent, false);
    if (attachToParent) {
      // Manual attach; requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup, so a root of the wrong type fails with ClassCastException and the
      // missing-view check never runs.
      LinearLayout container = (LinearLayout) rootView;

      // Each step sets id before searching; if tv_day_of_week is absent, id equals
      // R.id.tv_day_of_week when the block is left.
      id = R.id.tv_day_of_month;
      TextView tvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.v_today;
      View vToday = ViewBindings.findChildViewById(rootView, id);
      if (vToday == null) {
        break missingId;
      }

      // Only reached with all three children found; rootView and container end up as the same
      // LinearLayout.
      return new WidgetCalendarWeekBinding((LinearLayout) rootView, container, tvDayOfMonth,
          tvDayOfWeek, vToday);
    }
    // Converts the failed numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
