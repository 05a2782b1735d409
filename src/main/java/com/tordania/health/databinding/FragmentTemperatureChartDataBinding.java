/*
 * Holds direct references to the views of the fragment_temperature_chart_data layout so callers
 * avoid repeated lookups. An instance comes from inflate, which builds the layout and passes the
 * new tree to bind, or from bind called on a tree that was already inflated. bind looks up sixteen
 * descendants by id in a fixed order and builds the object only if every one is present. If a
 * lookup fails, bind stops there and throws a NullPointerException naming that id. Every field is
 * final and set once in the constructor.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.health.R;
import com.tordania.health.widget.HealthDateSwitch;

public final class FragmentTemperatureChartDataBinding implements ViewBinding {
  /**
   * The layout's top-level view itself, not found by id; bind casts whatever view it receives to
   * LinearLayout, so a tree with a different root type fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final LinearLayout layoutBodyFatRateStatus;

  @NonNull
  public final FrameLayout layoutManualInput;

  @NonNull
  public final LinearLayout layoutTempMaxMin;

  /**
   * Found under R.id.line_chart. The lookup result is assigned to a LineChart variable, so a view
   * of another type with that id makes bind fail with a ClassCastException rather than return
   * null; the same holds for every looked-up field here.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tvDeviceRecord;

  @NonNull
  public final TextView tvHighCount;

  @NonNull
  public final TextView tvLowCount;

  @NonNull
  public final TextView tvManualEntry;

  @NonNull
  public final TextView tvMaxBodyFatRateUnit;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinBodyFatRateUnit;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvMoreRecord;

  @NonNull
  public final TextView tvTempAvg;

  @NonNull
  public final RoundedTextView tvTempTag;

  /**
   * Stores each view as given, with no checks; the non-null contract is enforced only when the
   * instance comes from bind, which rejects any missing view before calling here.
   */
  public FragmentTemperatureChartDataBinding(@NonNull LinearLayout root,
      @NonNull HealthDateSwitch dateSwitch, @NonNull LinearLayout layoutBodyFatRateStatus,
      @NonNull FrameLayout layoutManualInput, @NonNull LinearLayout layoutTempMaxMin,
      @NonNull LineChart lineChart, @NonNull TextView tvDeviceRecord, @NonNull TextView tvHighCount,
      @NonNull TextView tvLowCount, @NonNull TextView tvManualEntry,
      @NonNull TextView tvMaxBodyFatRateUnit, @NonNull TextView tvMaxTemp,
      @NonNull TextView tvMinBodyFatRateUnit, @NonNull TextView tvMinTemp,
      @NonNull TextView tvMoreRecord, @NonNull TextView tvTempAvg,
      @NonNull RoundedTextView tvTempTag) {
    this.root = root;
    this.dateSwitch = dateSwitch;
    this.layoutBodyFatRateStatus = layoutBodyFatRateStatus;
    this.layoutManualInput = layoutManualInput;
    this.layoutTempMaxMin = layoutTempMaxMin;
    this.lineChart = lineChart;
    this.tvDeviceRecord = tvDeviceRecord;
    this.tvHighCount = tvHighCount;
    this.tvLowCount = tvLowCount;
    this.tvManualEntry = tvManualEntry;
    this.tvMaxBodyFatRateUnit = tvMaxBodyFatRateUnit;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinBodyFatRateUnit = tvMinBodyFatRateUnit;
    this.tvMinTemp = tvMinTemp;
    this.tvMoreRecord = tvMoreRecord;
    this.tvTempAvg = tvTempAvg;
    this.tvTempTag = tvTempTag;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTemperatureChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a given parent serves only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_temperature_chart_data, parent, false);
    // Attaching is done by hand after inflation, so attachToParent may be true only with a
    // non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes straight to bind, so a layout lacking any required id fails
    // here rather than on first use of the field.
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureChartDataBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // Labeled block used as a single exit: each failed lookup breaks to the error path below, and
    // only a complete pass reaches the return inside.
    missingId: {
      id = R.id.date_switch;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id.
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.layout_body_fat_rate_status;
      LinearLayout layoutBodyFatRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBodyFatRateStatus == null) {
        break missingId;
      }

      id = R.id.layout_manual_input;
      FrameLayout layoutManualInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualInput == null) {
        break missingId;
      }

      id = R.id.layout_temp_max_min;
      LinearLayout layoutTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (layoutTempMaxMin == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_device_record;
      TextView tvDeviceRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRecord == null) {
        break missingId;
      }

      id = R.id.tv_high_count;
      TextView tvHighCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHighCount == null) {
        break missingId;
      }

      id = R.id.tv_low_count;
      TextView tvLowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLowCount == null) {
        break missingId;
      }

      id = R.id.tv_manual_entry;
      TextView tvManualEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvManualEntry == null) {
        break missingId;
      }

      id = R.id.tv_max_body_fat_rate_unit;
      TextView tvMaxBodyFatRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBodyFatRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_body_fat_rate_unit;
      TextView tvMinBodyFatRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBodyFatRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_more_record;
      TextView tvMoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecord == null) {
        break missingId;
      }

      id = R.id.tv_temp_avg;
      TextView tvTempAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTempAvg == null) {
        break missingId;
      }

      id = R.id.tv_temp_tag;
      RoundedTextView tvTempTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTag == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentTemperatureChartDataBinding((LinearLayout) rootView, dateSwitch,
          layoutBodyFatRateStatus, layoutManualInput, layoutTempMaxMin, lineChart, tvDeviceRecord,
          tvHighCount, tvLowCount, tvManualEntry, tvMaxBodyFatRateUnit, tvMaxTemp,
          tvMinBodyFatRateUnit, tvMinTemp, tvMoreRecord, tvTempAvg, tvTempTag);
    }
    // Converts the int id into its readable resource name; for example, if date_switch is present
    // but layout_body_fat_rate_status is absent, the second lookup breaks and this resolves that
    // second id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so a caller that
    // handles missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
