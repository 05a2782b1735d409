/*
 * Binds the widget_health_data_chart_marker layout, a ConstraintLayout root with text views for
 * time, unit and value. Both inflate overloads inflate that layout and hand the root to bind,
 * which resolves the three children by id and returns a binding that holds them in final fields.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;

public final class WidgetHealthDataChartMarkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  public WidgetHealthDataChartMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView time, @NonNull TextView unit, @NonNull TextView value) {
    this.rootView = rootView;
    this.time = time;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHealthDataChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHealthDataChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, and parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.widget_health_data_chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHealthDataChartMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookup order is time, unit, value; with only tv_value missing, both earlier lookups succeed
    // and the message names tv_value.
    missingId: {
      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new WidgetHealthDataChartMarkerBinding((ConstraintLayout) rootView, time, unit, value);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
