/*
 * Holds typed references to the views of R.layout.fragment_heart_rate_data under a
 * ConstraintLayout root: a HealthDateSwitch, a LineChart, an ImageView, a LinearLayout, a
 * FrameLayout, a RoundedTextView, thirteen TextViews and three plain Views. inflate creates the
 * tree and passes its root to bind. bind looks up all twenty-two child views in a fixed order,
 * stops and throws at the first one that is absent, and otherwise hands them to the constructor.
 * Callers read the public final fields once bind returns; the class holds no other state.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.health.R;
import com.tordania.health.widget.HealthDateSwitch;

public final class FragmentHeartRateDataBinding implements ViewBinding {
  /**
   * The same object bind received, returned unchanged by getRoot, so attaching getRoot() places
   * the whole bound tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final LineChart lineChart;

  /**
   * Bound from layout_manual_input with a FrameLayout type; if the layout puts a different view
   * class at that id, the assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final FrameLayout manualInputLayout;

  @NonNull
  public final ImageView moreRecordIcon;

  @NonNull
  public final View verDivider1;

  @NonNull
  public final View verDivider2;

  @NonNull
  public final TextView midCountText;

  @NonNull
  public final LinearLayout heartRateCountLayout;

  /**
   * Bound from the id tv_hight_count, spelled that way in the layout; renaming the id in the
   * layout also requires changing the lookup in bind.
   */
  @NonNull
  public final TextView highCountText;

  @NonNull
  public final TextView limitCountText;

  @NonNull
  public final TextView deviceRecordText;

  @NonNull
  public final TextView manualEntryText;

  @NonNull
  public final TextView maxHrText;

  /**
   * Holds the view with id tv_max_hr, while maxHrText holds tv_max_hr_text. The min and avg fields
   * follow the same pairing: minHrValue with tv_min_hr and avgHrValue with tv_avg_hr.
   */
  @NonNull
  public final TextView maxHrValue;

  @NonNull
  public final TextView minHrText;

  @NonNull
  public final TextView minHrValue;

  @NonNull
  public final TextView avgHrText;

  /**
   * Bound from tv_avg_tag and typed as RoundedTextView, so that id must resolve to that widget
   * class.
   */
  @NonNull
  public final RoundedTextView avgTag;

  @NonNull
  public final TextView avgHrValue;

  @NonNull
  public final TextView heartRateAvgText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView overviewText;

  /**
   * Parameters are ordered differently from the field declarations, and thirteen of them share the
   * TextView type. bind must therefore pass arguments in exactly this order. For example, swapping
   * avgHrValue and avgHrText would still compile but store each view in the other's field.
   */
  public FragmentHeartRateDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthDateSwitch dateSwitch, @NonNull ImageView moreRecordIcon,
      @NonNull LinearLayout heartRateCountLayout, @NonNull FrameLayout manualInputLayout,
      @NonNull LineChart lineChart, @NonNull TextView avgHrValue, @NonNull TextView avgHrText,
      @NonNull RoundedTextView avgTag, @NonNull TextView deviceRecordText,
      @NonNull TextView heartRateAvgText, @NonNull TextView highCountText,
      @NonNull TextView limitCountText, @NonNull TextView manualEntryText,
      @NonNull TextView maxHrValue, @NonNull TextView maxHrText, @NonNull TextView midCountText,
      @NonNull TextView minHrValue, @NonNull TextView minHrText,
      @NonNull TextView overviewText, @NonNull View divider, @NonNull View verDivider1,
      @NonNull View verDivider2) {
    this.rootView = rootView;
    this.dateSwitch = dateSwitch;
    this.lineChart = lineChart;
    this.manualInputLayout = manualInputLayout;
    this.moreRecordIcon = moreRecordIcon;
    this.verDivider1 = verDivider1;
    this.verDivider2 = verDivider2;
    this.midCountText = midCountText;
    this.heartRateCountLayout = heartRateCountLayout;
    this.highCountText = highCountText;
    this.limitCountText = limitCountText;
    this.deviceRecordText = deviceRecordText;
    this.manualEntryText = manualEntryText;
    this.maxHrText = maxHrText;
    this.maxHrValue = maxHrValue;
    this.minHrText = minHrText;
    this.minHrValue = minHrValue;
    this.avgHrText = avgHrText;
    this.avgTag = avgTag;
    this.avgHrValue = avgHrValue;
    this.heartRateAvgText = heartRateAvgText;
    this.divider = divider;
    this.overviewText = overviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, when given, only supplies layout parameters,
    // and addView below performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_heart_rate_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateDataBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so leaving this block by break keeps the id of the
    // first missing view. The return at the end of the block is reached only when all twenty-two
    // lookups found a view.
    missingId: {
      id = R.id.date_switch;
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.iv_more_record;
      ImageView moreRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreRecordIcon == null) {
        break missingId;
      }

      id = R.id.layout_heart_rate_count;
      LinearLayout heartRateCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateCountLayout == null) {
        break missingId;
      }

      id = R.id.layout_manual_input;
      FrameLayout manualInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualInputLayout == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_avg_hr;
      TextView avgHrValue = ViewBindings.findChildViewById(rootView, id);
      if (avgHrValue == null) {
        break missingId;
      }

      id = R.id.tv_avg_hr_text;
      TextView avgHrText = ViewBindings.findChildViewById(rootView, id);
      if (avgHrText == null) {
        break missingId;
      }

      id = R.id.tv_avg_tag;
      RoundedTextView avgTag = ViewBindings.findChildViewById(rootView, id);
      if (avgTag == null) {
        break missingId;
      }

      id = R.id.tv_device_record;
      TextView deviceRecordText = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecordText == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_avg;
      TextView heartRateAvgText = ViewBindings.findChildViewById(rootView, id);
      if (heartRateAvgText == null) {
        break missingId;
      }

      id = R.id.tv_hight_count;
      TextView highCountText = ViewBindings.findChildViewById(rootView, id);
      if (highCountText == null) {
        break missingId;
      }

      id = R.id.tv_limit_count;
      TextView limitCountText = ViewBindings.findChildViewById(rootView, id);
      if (limitCountText == null) {
        break missingId;
      }

      id = R.id.tv_manual_entry;
      TextView manualEntryText = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryText == null) {
        break missingId;
      }

      id = R.id.tv_max_hr;
      TextView maxHrValue = ViewBindings.findChildViewById(rootView, id);
      if (maxHrValue == null) {
        break missingId;
      }

      id = R.id.tv_max_hr_text;
      TextView maxHrText = ViewBindings.findChildViewById(rootView, id);
      if (maxHrText == null) {
        break missingId;
      }

      id = R.id.tv_mid_count;
      TextView midCountText = ViewBindings.findChildViewById(rootView, id);
      if (midCountText == null) {
        break missingId;
      }

      id = R.id.tv_min_hr;
      TextView minHrValue = ViewBindings.findChildViewById(rootView, id);
      if (minHrValue == null) {
        break missingId;
      }

      id = R.id.tv_min_hr_text;
      TextView minHrText = ViewBindings.findChildViewById(rootView, id);
      if (minHrText == null) {
        break missingId;
      }

      id = R.id.tv_overview_text;
      TextView overviewText = ViewBindings.findChildViewById(rootView, id);
      if (overviewText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.v_ver_divider_1;
      View verDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (verDivider1 == null) {
        break missingId;
      }

      id = R.id.v_ver_divider_2;
      View verDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (verDivider2 == null) {
        break missingId;
      }

      // Even with every child found, this cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentHeartRateDataBinding((ConstraintLayout) rootView, dateSwitch,
          moreRecordIcon, heartRateCountLayout, manualInputLayout, lineChart, avgHrValue,
          avgHrText, avgTag, deviceRecordText, heartRateAvgText, highCountText, limitCountText,
          manualEntryText, maxHrValue, maxHrText, midCountText, minHrValue, minHrText,
          overviewText, divider, verDivider1, verDivider2);
    }
    // For example, if only v_divider is absent, the nineteen lookups before it succeed, the break
    // leaves id as R.id.v_divider, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
