/*
 * Wraps the widget_calendar_day layout, whose LinearLayout root also serves as the container
 * field, plus two required TextViews. inflate creates the view and defers to bind. bind casts the
 * root, then finds the two text views by ID and throws with the missing ID's name if either is
 * absent.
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

public final class WidgetCalendarDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvApptStatus;

  @NonNull
  public final TextView tvDay;

  public WidgetCalendarDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvApptStatus, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.container = container;
    this.tvApptStatus = tvApptStatus;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot returns the day view itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.widget_calendar_day, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_appt_status;
      TextView tvApptStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApptStatus == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, so both fields reference
      // one view.
      return new WidgetCalendarDayBinding((LinearLayout) rootView, container, tvApptStatus, tvDay);
    }
    // Resolves the failed ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
