/*
 * Binds the views of the fragment_blood_oxygen_chart_data layout to final fields, among them a
 * HealthDateSwitch, a LineChart, a FrameLayout and fourteen text views. The inflate overloads
 * inflate the layout and hand the root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up sixteen child ids in a fixed order, then builds the binding through the
 * constructor. When any lookup returns null, it abandons the rest and throws a
 * NullPointerException naming that id, so a binding never exists with a missing view. Besides the
 * root, the binding holds only these view references.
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

/**
 * This class is used to access views in the layout file fragment_blood_oxygen_chart_data.xml.
 * 本类用于访问布局文件 fragment_blood_oxygen_chart_data.xml 中的视图。
 */
public final class FragmentBloodOxygenChartDataBinding implements ViewBinding {
  /**
   * The LinearLayout root from bind, returned by getRoot; every other field is a descendant found
   * beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id date_switch and typed as HealthDateSwitch; a view of another class under that id
   * would fail at this assignment.
   */
  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final FrameLayout layoutManualInput;

  /**
   * Typed as the charting library's LineChart, so callers can configure the chart straight through
   * this field.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tvAvgBo;

  @NonNull
  public final TextView tvAvgText;

  @NonNull
  public final TextView tvBoAvg;

  /**
   * Typed as RoundedTextView rather than plain TextView, matching the view class expected under
   * tv_bo_tag.
   */
  @NonNull
  public final RoundedTextView tvBoTag;

  /**
   * The field keeps the layout id tv_change_weight_unit, and bind requires that id like any other.
   */
  @NonNull
  public final TextView tvChangeWeightUnit;

  @NonNull
  public final TextView tvDeviceRecord;

  @NonNull
  public final TextView tvManualEntry;

  @NonNull
  public final TextView tvMaxBo;

  @NonNull
  public final TextView tvMaxText;

  @NonNull
  public final TextView tvMinBo;

  @NonNull
  public final TextView tvMinText;

  @NonNull
  public final TextView tvOverviewText;

  @NonNull
  public final TextView tvRecordMore;

  /**
   * Takes all seventeen views in the order bind supplies them; it performs no null checks, so
   * direct callers must pass real views.
   */
  public FragmentBloodOxygenChartDataBinding(@NonNull LinearLayout rootView,
      @NonNull HealthDateSwitch dateSwitch, @NonNull FrameLayout layoutManualInput,
      @NonNull LineChart lineChart, @NonNull TextView tvAvgBo, @NonNull TextView tvAvgText,
      @NonNull TextView tvBoAvg, @NonNull RoundedTextView tvBoTag,
      @NonNull TextView tvChangeWeightUnit, @NonNull TextView tvDeviceRecord,
      @NonNull TextView tvManualEntry, @NonNull TextView tvMaxBo, @NonNull TextView tvMaxText,
      @NonNull TextView tvMinBo, @NonNull TextView tvMinText, @NonNull TextView tvOverviewText,
      @NonNull TextView tvRecordMore) {
    this.rootView = rootView;
    this.dateSwitch = dateSwitch;
    this.layoutManualInput = layoutManualInput;
    this.lineChart = lineChart;
    this.tvAvgBo = tvAvgBo;
    this.tvAvgText = tvAvgText;
    this.tvBoAvg = tvBoAvg;
    this.tvBoTag = tvBoTag;
    this.tvChangeWeightUnit = tvChangeWeightUnit;
    this.tvDeviceRecord = tvDeviceRecord;
    this.tvManualEntry = tvManualEntry;
    this.tvMaxBo = tvMaxBo;
    this.tvMaxText = tvMaxText;
    this.tvMinBo = tvMinBo;
    this.tvMinText = tvMinText;
    this.tvOverviewText = tvOverviewText;
    this.tvRecordMore = tvRecordMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodOxygenChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodOxygenChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false here and calling addView separately means parent always supplies
    // layout parameters but attaches only when asked; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_blood_oxygen_chart_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodOxygenChartDataBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, look up the child, and break out of this
    // block on null, so the error uses the id of the first failure.
    missingId: {
      id = R.id.date_switch;
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.layout_manual_input;
      FrameLayout layoutManualInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualInput == null) {
        break missingId;
      }

      // line_chart is the third lookup, so its absence is reported before any of the text-view ids
      // that follow.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_avg_bo;
      TextView tvAvgBo = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBo == null) {
        break missingId;
      }

      id = R.id.tv_avg_text;
      TextView tvAvgText = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgText == null) {
        break missingId;
      }

      id = R.id.tv_bo_avg;
      TextView tvBoAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvBoAvg == null) {
        break missingId;
      }

      // As in every step, id is updated before the lookup, so if tv_bo_tag is missing the
      // exception names tv_bo_tag rather than the preceding tv_bo_avg.
      id = R.id.tv_bo_tag;
      RoundedTextView tvBoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBoTag == null) {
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

      id = R.id.tv_max_bo;
      TextView tvMaxBo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBo == null) {
        break missingId;
      }

      id = R.id.tv_max_text;
      TextView tvMaxText = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxText == null) {
        break missingId;
      }

      id = R.id.tv_min_bo;
      TextView tvMinBo = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBo == null) {
        break missingId;
      }

      id = R.id.tv_min_text;
      TextView tvMinText = ViewBindings.findChildViewById(rootView, id);
      if (tvMinText == null) {
        break missingId;
      }

      id = R.id.tv_overview_text;
      TextView tvOverviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all sixteen children were found.
      id = R.id.tv_record_more;
      TextView tvRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordMore == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed, so a missing id is
      // reported before a wrong root class.
      return new FragmentBloodOxygenChartDataBinding((LinearLayout) rootView, dateSwitch,
          layoutManualInput, lineChart, tvAvgBo, tvAvgText, tvBoAvg, tvBoTag, tvChangeWeightUnit,
          tvDeviceRecord, tvManualEntry, tvMaxBo, tvMaxText, tvMinBo, tvMinText, tvOverviewText,
          tvRecordMore);
    }
    // Reached only through a break; id holds the failing lookup's id, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
