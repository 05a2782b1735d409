/*
 * Binds the step chart screen's layout to typed view references. inflate builds the hierarchy from
 * fragment_step_chart_data and hands its root to bind, which finds each of fourteen required
 * children by id and passes them with the root to the constructor. If any required child is
 * absent, bind throws before an object exists, so a returned binding always has every field set.
 * Callers then read and update views through the final fields instead of repeating id lookups.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.tordania.health.R;
import com.tordania.health.widget.HealthDateSwitch;

public final class FragmentStepChartDataBinding implements ViewBinding {
  /**
   * Top of the inflated layout. bind casts the view it is given to NestedScrollView, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final HealthDateSwitch dateSwitch;

  /**
   * Bound from layout_body_fat_rate_status. Like every field here it is required, so a layout
   * without it makes bind throw rather than leave this null.
   */
  @NonNull
  public final LinearLayout layoutBodyFatRateStatus;

  @NonNull
  public final LinearLayout layoutWeightStatus;

  @NonNull
  public final TextView tvAvgStep;

  @NonNull
  public final TextView tvAvgStepText;

  @NonNull
  public final TextView tvCompleteDay;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvDayMaxStep;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStepDetailText;

  @NonNull
  public final TextView tvStepUnit;

  @NonNull
  public final TextView tvTotalStep;

  @NonNull
  public final TextView tvTotalStepText;

  /**
   * Assigns each argument to its field with no checks. The non-null guarantee comes from bind,
   * which only calls this once every lookup has succeeded.
   */
  public FragmentStepChartDataBinding(@NonNull NestedScrollView rootView,
      @NonNull BarChart barChart, @NonNull HealthDateSwitch dateSwitch,
      @NonNull LinearLayout layoutBodyFatRateStatus, @NonNull LinearLayout layoutWeightStatus,
      @NonNull TextView tvAvgStep, @NonNull TextView tvAvgStepText,
      @NonNull TextView tvCompleteDay, @NonNull TextView tvConsume, @NonNull TextView tvDayMaxStep,
      @NonNull TextView tvDistance, @NonNull TextView tvStepDetailText,
      @NonNull TextView tvStepUnit, @NonNull TextView tvTotalStep,
      @NonNull TextView tvTotalStepText) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.dateSwitch = dateSwitch;
    this.layoutBodyFatRateStatus = layoutBodyFatRateStatus;
    this.layoutWeightStatus = layoutWeightStatus;
    this.tvAvgStep = tvAvgStep;
    this.tvAvgStepText = tvAvgStepText;
    this.tvCompleteDay = tvCompleteDay;
    this.tvConsume = tvConsume;
    this.tvDayMaxStep = tvDayMaxStep;
    this.tvDistance = tvDistance;
    this.tvStepDetailText = tvStepDetailText;
    this.tvStepUnit = tvStepUnit;
    this.tvTotalStep = tvTotalStep;
    this.tvTotalStepText = tvTotalStepText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. The inflater then still builds the root's layout params
    // from parent, and it returns the layout root itself rather than parent, which is the view
    // bind needs. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_step_chart_data, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepChartDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.date_switch;
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.layout_body_fat_rate_status;
      LinearLayout layoutBodyFatRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBodyFatRateStatus == null) {
        break missingId;
      }

      id = R.id.layout_weight_status;
      LinearLayout layoutWeightStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightStatus == null) {
        break missingId;
      }

      id = R.id.tv_avg_step;
      TextView tvAvgStep = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgStep == null) {
        break missingId;
      }

      id = R.id.tv_avg_step_text;
      TextView tvAvgStepText = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgStepText == null) {
        break missingId;
      }

      id = R.id.tv_complete_day;
      TextView tvCompleteDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDay == null) {
        break missingId;
      }

      id = R.id.tv_consume;
      TextView tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tv_day_max_step;
      TextView tvDayMaxStep = ViewBindings.findChildViewById(rootView, id);
      if (tvDayMaxStep == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_step_detail_text;
      TextView tvStepDetailText = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDetailText == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_step;
      TextView tvTotalStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStep == null) {
        break missingId;
      }

      id = R.id.tv_total_step_text;
      TextView tvTotalStepText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStepText == null) {
        break missingId;
      }

      // The root's type is only checked here. A root that is not a NestedScrollView throws
      // ClassCastException after all children were already found.
      return new FragmentStepChartDataBinding((NestedScrollView) rootView, barChart, dateSwitch,
          layoutBodyFatRateStatus, layoutWeightStatus, tvAvgStep, tvAvgStepText, tvCompleteDay,
          tvConsume, tvDayMaxStep, tvDistance, tvStepDetailText, tvStepUnit, tvTotalStep,
          tvTotalStepText);
    }
    // getResourceName turns the int id into its full package:type/entry form, for example ending
    // in id/tv_distance when that lookup failed. The message therefore names the view missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
