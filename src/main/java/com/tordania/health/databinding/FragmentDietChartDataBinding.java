/*
 * Holds typed references to the views of the diet chart data layout, found once by id, so callers
 * reach the date switch, the bar chart and the seven text views without lookups of their own. Both
 * inflate methods end in bind. bind looks up each required view in a fixed order, then either
 * builds the holder from all of them or throws a message naming the first id it could not find.
 * The root handed to bind must be a LinearLayout, because bind casts it to one.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.BarChart;
import com.tordania.health.R;
import com.tordania.health.widget.HealthDateSwitch;

public final class FragmentDietChartDataBinding implements ViewBinding {
  /**
   * The layout's top view, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView tvTotalIntake;

  @NonNull
  public final TextView tvMaxIntake;

  @NonNull
  public final TextView tvMinIntake;

  @NonNull
  public final TextView tvPassDay;

  @NonNull
  public final TextView tvLessThanDay;

  @NonNull
  public final TextView tvMoreThanDay;

  @NonNull
  public final TextView tvOverMuchDay;

  private FragmentDietChartDataBinding(@NonNull LinearLayout rootView, @NonNull HealthDateSwitch dateSwitch, @NonNull BarChart barChart, @NonNull TextView tvTotalIntake, @NonNull TextView tvMaxIntake, @NonNull TextView tvMinIntake, @NonNull TextView tvPassDay, @NonNull TextView tvLessThanDay, @NonNull TextView tvMoreThanDay, @NonNull TextView tvOverMuchDay) {
    this.rootView = rootView;
    this.dateSwitch = dateSwitch;
    this.barChart = barChart;
    this.tvTotalIntake = tvTotalIntake;
    this.tvMaxIntake = tvMaxIntake;
    this.tvMinIntake = tvMinIntake;
    this.tvPassDay = tvPassDay;
    this.tvLessThanDay = tvLessThanDay;
    this.tvMoreThanDay = tvMoreThanDay;
    this.tvOverMuchDay = tvOverMuchDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDietChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDietChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, so the returned
    // root is the layout's own view, not the parent. A given parent still supplies the layout
    // params. With attachToParent true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_diet_chart_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDietChartDataBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error code after it. id
    // always holds the last id tried, so the message names the first missing view in lookup order:
    // if bar_chart is absent, date_switch passes and the message names bar_chart.
    missingId: {
      id = R.id.date_switch;
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.tv_total_intake;
      TextView tvTotalIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIntake == null) {
        break missingId;
      }

      id = R.id.tv_max_intake;
      TextView tvMaxIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxIntake == null) {
        break missingId;
      }

      id = R.id.tv_min_intake;
      TextView tvMinIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvMinIntake == null) {
        break missingId;
      }

      id = R.id.tv_pass_day;
      TextView tvPassDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPassDay == null) {
        break missingId;
      }

      id = R.id.tv_less_than_day;
      TextView tvLessThanDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLessThanDay == null) {
        break missingId;
      }

      id = R.id.tv_more_than_day;
      TextView tvMoreThanDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreThanDay == null) {
        break missingId;
      }

      id = R.id.tv_over_much_day;
      TextView tvOverMuchDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverMuchDay == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentDietChartDataBinding((LinearLayout) rootView, dateSwitch, barChart, tvTotalIntake, tvMaxIntake, tvMinIntake, tvPassDay, tvLessThanDay, tvMoreThanDay, tvOverMuchDay);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
