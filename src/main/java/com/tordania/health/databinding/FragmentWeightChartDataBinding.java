/*
 * Gives typed, final references to the views of the fragment_weight_chart_data layout, whose root
 * is a NestedScrollView. A caller either inflates the layout through inflate, which hands the new
 * tree to bind, or passes an existing tree straight to bind. bind looks up every required child by
 * id in a fixed order and builds the holder only when all of them are found. Otherwise it throws,
 * naming the first id it could not find. After that the instance only hands out the views it was
 * built with and holds no other state.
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

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.tordania.health.R;
import com.tordania.health.widget.HealthDateSwitch;

/**
 * Holds one reference per required child view plus the root. Every field is final and set once by
 * the constructor, so the holder always points at the tree it was bound to, even after that tree
 * is detached.
 */
public final class FragmentWeightChartDataBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to NestedScrollView, and getRoot hands
   * it back.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final LinearLayout layoutBodyFatRateStatus;

  @NonNull
  public final LinearLayout layoutWeightStatus;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TabLayout tabLayoutWeight;

  /**
   * The average, maximum and minimum figures each come as a value TextView paired with a separate
   * unit TextView. Updating one of a pair does not touch the other.
   */
  @NonNull
  public final TextView tvAvgBodyFatRate;

  @NonNull
  public final TextView tvAvgBodyFatRateUnit;

  @NonNull
  public final TextView tvAvgWeight;

  @NonNull
  public final TextView tvAvgWeightText;

  @NonNull
  public final TextView tvAvgWeightUnit;

  @NonNull
  public final TextView tvChangeWeight;

  @NonNull
  public final TextView tvChangeWeightUnit;

  @NonNull
  public final TextView tvDeviceRecord;

  @NonNull
  public final TextView tvManualEntry;

  @NonNull
  public final TextView tvMaxBodyFatRate;

  @NonNull
  public final TextView tvMaxBodyFatRateUnit;

  @NonNull
  public final TextView tvMaxWeight;

  @NonNull
  public final TextView tvMaxWeightUnit;

  @NonNull
  public final TextView tvMinBodyFatRate;

  @NonNull
  public final TextView tvMinBodyFatRateUnit;

  @NonNull
  public final TextView tvMinWeight;

  @NonNull
  public final TextView tvMinWeightUnit;

  @NonNull
  public final TextView tvWeightStatusMore;

  /**
   * Stores the arguments without checking them. Non-null references are guaranteed only when the
   * instance comes from bind, which rejects any missing view before it calls this constructor.
   */
  public FragmentWeightChartDataBinding(@NonNull NestedScrollView rootView,
      @NonNull HealthDateSwitch dateSwitch, @NonNull LinearLayout layoutBodyFatRateStatus,
      @NonNull LinearLayout layoutWeightStatus, @NonNull LineChart lineChart,
      @NonNull TabLayout tabLayoutWeight, @NonNull TextView tvAvgBodyFatRate,
      @NonNull TextView tvAvgBodyFatRateUnit, @NonNull TextView tvAvgWeight,
      @NonNull TextView tvAvgWeightText, @NonNull TextView tvAvgWeightUnit,
      @NonNull TextView tvChangeWeight, @NonNull TextView tvChangeWeightUnit,
      @NonNull TextView tvDeviceRecord, @NonNull TextView tvManualEntry,
      @NonNull TextView tvMaxBodyFatRate, @NonNull TextView tvMaxBodyFatRateUnit,
      @NonNull TextView tvMaxWeight, @NonNull TextView tvMaxWeightUnit,
      @NonNull TextView tvMinBodyFatRate, @NonNull TextView tvMinBodyFatRateUnit,
      @NonNull TextView tvMinWeight, @NonNull TextView tvMinWeightUnit,
      @NonNull TextView tvWeightStatusMore) {
    this.rootView = rootView;
    this.dateSwitch = dateSwitch;
    this.layoutBodyFatRateStatus = layoutBodyFatRateStatus;
    this.layoutWeightStatus = layoutWeightStatus;
    this.lineChart = lineChart;
    this.tabLayoutWeight = tabLayoutWeight;
    this.tvAvgBodyFatRate = tvAvgBodyFatRate;
    this.tvAvgBodyFatRateUnit = tvAvgBodyFatRateUnit;
    this.tvAvgWeight = tvAvgWeight;
    this.tvAvgWeightText = tvAvgWeightText;
    this.tvAvgWeightUnit = tvAvgWeightUnit;
    this.tvChangeWeight = tvChangeWeight;
    this.tvChangeWeightUnit = tvChangeWeightUnit;
    this.tvDeviceRecord = tvDeviceRecord;
    this.tvManualEntry = tvManualEntry;
    this.tvMaxBodyFatRate = tvMaxBodyFatRate;
    this.tvMaxBodyFatRateUnit = tvMaxBodyFatRateUnit;
    this.tvMaxWeight = tvMaxWeight;
    this.tvMaxWeightUnit = tvMaxWeightUnit;
    this.tvMinBodyFatRate = tvMinBodyFatRate;
    this.tvMinBodyFatRateUnit = tvMinBodyFatRateUnit;
    this.tvMinWeight = tvMinWeight;
    this.tvMinWeightUnit = tvMinWeightUnit;
    this.tvWeightStatusMore = tvWeightStatusMore;
  }

  /**
   * Returns the inflated or bound root, which a fragment normally returns as its content view. The
   * return type is narrowed to NestedScrollView from the interface's View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is created detached and its root layout parameters
   * are not resolved against any container.
   */
  @NonNull
  public static FragmentWeightChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. With true, LayoutInflater would return the parent rather
    // than the layout root, and bind would then search the wrong view. The parent is still passed
    // so that the root's layout parameters are generated for that container.
    View root = inflater.inflate(R.layout.fragment_weight_chart_data, parent, false);
    // Attaching by hand keeps root pointing at the layout root. A true flag with a null parent
    // cannot be honoured here, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches rootView's descendants for the
   * id. A view with the wrong class assigned to a typed local fails with a ClassCastException
   * rather than the missing-id error.
   */
  @NonNull
  public static FragmentWeightChartDataBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when control leaves the block early it holds the id that
    // failed. That is what the error message reports.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, landing on the
    // throw below. Only when all 23 child lookups succeed does control reach the constructor.
    missingId: {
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

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tab_layout_weight;
      TabLayout tabLayoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutWeight == null) {
        break missingId;
      }

      id = R.id.tv_avg_body_fat_rate;
      TextView tvAvgBodyFatRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBodyFatRate == null) {
        break missingId;
      }

      id = R.id.tv_avg_body_fat_rate_unit;
      TextView tvAvgBodyFatRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBodyFatRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_avg_weight;
      TextView tvAvgWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgWeight == null) {
        break missingId;
      }

      id = R.id.tv_avg_weight_text;
      TextView tvAvgWeightText = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgWeightText == null) {
        break missingId;
      }

      id = R.id.tv_avg_weight_unit;
      TextView tvAvgWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_change_weight;
      TextView tvChangeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWeight == null) {
        break missingId;
      }

      id = R.id.tv_change_weight_unit;
      TextView tvChangeWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_device_record;
      TextView tvDeviceRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRecord == null) {
        break missingId;
      }

      id = R.id.tv_manual_entry;
      TextView tvManualEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvManualEntry == null) {
        break missingId;
      }

      id = R.id.tv_max_body_fat_rate;
      TextView tvMaxBodyFatRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBodyFatRate == null) {
        break missingId;
      }

      id = R.id.tv_max_body_fat_rate_unit;
      TextView tvMaxBodyFatRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBodyFatRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_max_weight;
      TextView tvMaxWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWeight == null) {
        break missingId;
      }

      id = R.id.tv_max_weight_unit;
      TextView tvMaxWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_min_body_fat_rate;
      TextView tvMinBodyFatRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBodyFatRate == null) {
        break missingId;
      }

      id = R.id.tv_min_body_fat_rate_unit;
      TextView tvMinBodyFatRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBodyFatRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_min_weight;
      TextView tvMinWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvMinWeight == null) {
        break missingId;
      }

      id = R.id.tv_min_weight_unit;
      TextView tvMinWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_status_more;
      TextView tvWeightStatusMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightStatusMore == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is not a NestedScrollView fails here
      // with a ClassCastException even though every child was found.
      return new FragmentWeightChartDataBinding((NestedScrollView) rootView, dateSwitch,
          layoutBodyFatRateStatus, layoutWeightStatus, lineChart, tabLayoutWeight,
          tvAvgBodyFatRate, tvAvgBodyFatRateUnit, tvAvgWeight, tvAvgWeightText, tvAvgWeightUnit,
          tvChangeWeight, tvChangeWeightUnit, tvDeviceRecord, tvManualEntry, tvMaxBodyFatRate,
          tvMaxBodyFatRateUnit, tvMaxWeight, tvMaxWeightUnit, tvMinBodyFatRate,
          tvMinBodyFatRateUnit, tvMinWeight, tvMinWeightUnit, tvWeightStatusMore);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message shows, for example, the tv_max_weight entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No holder is created on failure, so callers never receive a partly filled instance. The
    // exception is unchecked, and callers that do not catch it will crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
