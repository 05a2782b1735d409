/*
 * Wraps the inflated fragment_blood_pressure_data layout and keeps a typed reference to each of
 * its named child views, so fragment code can reach them without repeated lookups. Instances come
 * from bind, either directly on an existing view tree or through inflate, which first builds the
 * tree from the layout resource and then calls bind. bind resolves every child id in a fixed order
 * and either builds the binding with all of them or throws, so a binding returned by bind never
 * holds a null field. All fields are final and are set once in the constructor.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * Implements ViewBinding so generic code can get the layout root through getRoot; apart from the
 * view references it holds no state.
 */
public final class FragmentBloodPressureDataBinding implements ViewBinding {
  /**
   * Top of the layout: the same view handed to bind, cast to ConstraintLayout, and the object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field from here on holds the child that bind found under the matching R.id entry, for
   * example dateSwitch under R.id.date_switch and vVerDivider4 under R.id.v_ver_divider_4.
   */
  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final ImageView ivMoreRecord;

  @NonNull
  public final FrameLayout layoutManualInput;

  @NonNull
  public final ConstraintLayout layoutSuggestion;

  /**
   * A chart view from the MPAndroidChart library; the binding only stores the reference and puts
   * no data or settings on it.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RoundedTextView tvAvgTag;

  @NonNull
  public final TextView tvBpAvg;

  @NonNull
  public final TextView tvDeviceRecord;

  @NonNull
  public final TextView tvHighestDiastolicText;

  @NonNull
  public final TextView tvHighestDiastolicValue;

  @NonNull
  public final TextView tvHighestSystolicText;

  @NonNull
  public final TextView tvHighestSystolicValue;

  @NonNull
  public final TextView tvManualEntry;

  @NonNull
  public final TextView tvMildText;

  @NonNull
  public final TextView tvMildValue;

  @NonNull
  public final TextView tvModerateText;

  @NonNull
  public final TextView tvModerateValue;

  @NonNull
  public final TextView tvSevereText;

  @NonNull
  public final TextView tvSevereValue;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vVerDivider1;

  @NonNull
  public final View vVerDivider2;

  @NonNull
  public final View vVerDivider3;

  @NonNull
  public final View vVerDivider4;

  /**
   * Stores the given views as they are, without checking them for null; bind is the path that
   * ensures every argument is present, so a direct caller must supply non-null views itself.
   */
  public FragmentBloodPressureDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthDateSwitch dateSwitch, @NonNull ImageView ivMoreRecord,
      @NonNull FrameLayout layoutManualInput, @NonNull ConstraintLayout layoutSuggestion,
      @NonNull LineChart lineChart, @NonNull RoundedTextView tvAvgTag, @NonNull TextView tvBpAvg,
      @NonNull TextView tvDeviceRecord, @NonNull TextView tvHighestDiastolicText,
      @NonNull TextView tvHighestDiastolicValue, @NonNull TextView tvHighestSystolicText,
      @NonNull TextView tvHighestSystolicValue, @NonNull TextView tvManualEntry,
      @NonNull TextView tvMildText, @NonNull TextView tvMildValue, @NonNull TextView tvModerateText,
      @NonNull TextView tvModerateValue, @NonNull TextView tvSevereText,
      @NonNull TextView tvSevereValue, @NonNull TextView tvSuggestion, @NonNull View vDivider,
      @NonNull View vVerDivider1, @NonNull View vVerDivider2, @NonNull View vVerDivider3,
      @NonNull View vVerDivider4) {
    this.rootView = rootView;
    this.dateSwitch = dateSwitch;
    this.ivMoreRecord = ivMoreRecord;
    this.layoutManualInput = layoutManualInput;
    this.layoutSuggestion = layoutSuggestion;
    this.lineChart = lineChart;
    this.tvAvgTag = tvAvgTag;
    this.tvBpAvg = tvBpAvg;
    this.tvDeviceRecord = tvDeviceRecord;
    this.tvHighestDiastolicText = tvHighestDiastolicText;
    this.tvHighestDiastolicValue = tvHighestDiastolicValue;
    this.tvHighestSystolicText = tvHighestSystolicText;
    this.tvHighestSystolicValue = tvHighestSystolicValue;
    this.tvManualEntry = tvManualEntry;
    this.tvMildText = tvMildText;
    this.tvMildValue = tvMildValue;
    this.tvModerateText = tvModerateText;
    this.tvModerateValue = tvModerateValue;
    this.tvSevereText = tvSevereText;
    this.tvSevereValue = tvSevereValue;
    this.tvSuggestion = tvSuggestion;
    this.vDivider = vDivider;
    this.vVerDivider1 = vVerDivider1;
    this.vVerDivider2 = vVerDivider2;
    this.vVerDivider3 = vVerDivider3;
    this.vVerDivider4 = vVerDivider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container; use the
   * three-argument overload when the result will go into a known ViewGroup.
   */
  @NonNull
  public static FragmentBloodPressureDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it, but attachment is
    // always false here. When the inflater attaches, it returns the parent instead of the layout
    // root, and bind would then get the wrong view; attaching afterwards with addView avoids that.
    View root = inflater.inflate(R.layout.fragment_blood_pressure_data, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout, a ConstraintLayout with all listed ids beneath
   * it; a root of another class can pass every lookup and still fail the final cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentBloodPressureDataBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, id holds its resource id.
    int id;
    // The labeled block gives a single exit: a failed lookup breaks out with id still set to the
    // id just tried, and only a full set of views reaches the return inside the block. Lookups run
    // in field order, so when both date_switch and tv_bp_avg are missing the error names
    // date_switch.
    missingId: {
      id = R.id.date_switch;
      // findChildViewById searches the views beneath rootView and returns null when nothing
      // matches; its generic result is cast to the variable's type on assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.iv_more_record;
      ImageView ivMoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreRecord == null) {
        break missingId;
      }

      id = R.id.layout_manual_input;
      FrameLayout layoutManualInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualInput == null) {
        break missingId;
      }

      id = R.id.layout_suggestion;
      ConstraintLayout layoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestion == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_avg_tag;
      RoundedTextView tvAvgTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTag == null) {
        break missingId;
      }

      id = R.id.tv_bp_avg;
      TextView tvBpAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvBpAvg == null) {
        break missingId;
      }

      id = R.id.tv_device_record;
      TextView tvDeviceRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRecord == null) {
        break missingId;
      }

      id = R.id.tv_highest_diastolic_text;
      TextView tvHighestDiastolicText = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestDiastolicText == null) {
        break missingId;
      }

      id = R.id.tv_highest_diastolic_value;
      TextView tvHighestDiastolicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestDiastolicValue == null) {
        break missingId;
      }

      id = R.id.tv_highest_systolic_text;
      TextView tvHighestSystolicText = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestSystolicText == null) {
        break missingId;
      }

      id = R.id.tv_highest_systolic_value;
      TextView tvHighestSystolicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestSystolicValue == null) {
        break missingId;
      }

      id = R.id.tv_manual_entry;
      TextView tvManualEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvManualEntry == null) {
        break missingId;
      }

      id = R.id.tv_mild_text;
      TextView tvMildText = ViewBindings.findChildViewById(rootView, id);
      if (tvMildText == null) {
        break missingId;
      }

      id = R.id.tv_mild_value;
      TextView tvMildValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMildValue == null) {
        break missingId;
      }

      id = R.id.tv_moderate_text;
      TextView tvModerateText = ViewBindings.findChildViewById(rootView, id);
      if (tvModerateText == null) {
        break missingId;
      }

      id = R.id.tv_moderate_value;
      TextView tvModerateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvModerateValue == null) {
        break missingId;
      }

      id = R.id.tv_severe_text;
      TextView tvSevereText = ViewBindings.findChildViewById(rootView, id);
      if (tvSevereText == null) {
        break missingId;
      }

      id = R.id.tv_severe_value;
      TextView tvSevereValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSevereValue == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_ver_divider_1;
      View vVerDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vVerDivider1 == null) {
        break missingId;
      }

      id = R.id.v_ver_divider_2;
      View vVerDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vVerDivider2 == null) {
        break missingId;
      }

      id = R.id.v_ver_divider_3;
      View vVerDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vVerDivider3 == null) {
        break missingId;
      }

      id = R.id.v_ver_divider_4;
      View vVerDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (vVerDivider4 == null) {
        break missingId;
      }

      // Reached only when all 25 child lookups succeeded. The arguments must follow the
      // constructor's parameter order; many parameters share the TextView or View type, so a swap
      // would still compile and silently bind the wrong views.
      return new FragmentBloodPressureDataBinding((ConstraintLayout) rootView, dateSwitch,
          ivMoreRecord, layoutManualInput, layoutSuggestion, lineChart, tvAvgTag, tvBpAvg,
          tvDeviceRecord, tvHighestDiastolicText, tvHighestDiastolicValue, tvHighestSystolicText,
          tvHighestSystolicValue, tvManualEntry, tvMildText, tvMildValue, tvModerateText,
          tvModerateValue, tvSevereText, tvSevereValue, tvSuggestion, vDivider, vVerDivider1,
          vVerDivider2, vVerDivider3, vVerDivider4);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so a
    // missing tv_suggestion is reported by that entry name. Java keeps labels and local variables
    // in separate namespaces, so this local does not clash with the label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partly bound object; the message
    // carries the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
