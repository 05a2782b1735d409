/*
 * Holds typed references to the views of R.layout.fragment_hrv_data under a ConstraintLayout root:
 * a HealthDateSwitch, an ImageView, a nested ConstraintLayout, a LineChart, a RoundedTextView,
 * fourteen TextViews and five plain Views. inflate turns the layout into views and passes the root
 * to bind. bind looks up all twenty-four children in a fixed order, throwing at the first missing
 * one, and otherwise passes them to the constructor. After bind returns, callers read the public
 * final fields; nothing else is stored.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentHrvDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found through R.id.date_switch, the same id constant the heart-rate binding uses; each lookup
   * only searches beneath its own root view, so both layouts can reuse it.
   */
  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ImageView moreRecordIcon;

  @NonNull
  public final View verDivider1;

  @NonNull
  public final View verDivider2;

  @NonNull
  public final TextView excellentText;

  @NonNull
  public final View verDivider3;

  @NonNull
  public final View verDivider4;

  @NonNull
  public final TextView excellentValue;

  @NonNull
  public final TextView goodText;

  @NonNull
  public final TextView goodValue;

  @NonNull
  public final TextView highestHrvText;

  @NonNull
  public final TextView highestHrvValue;

  /**
   * Bound from tv_hrv_avg; unlike the other paired views in this layout, its id carries no _value
   * suffix.
   */
  @NonNull
  public final TextView hrvAvgValue;

  /**
   * Bound from tv_hrv_tag and typed as RoundedTextView, so that id must resolve to that widget
   * class.
   */
  @NonNull
  public final RoundedTextView hrvTag;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final TextView lowValue;

  @NonNull
  public final TextView lowestHrvText;

  @NonNull
  public final TextView lowestHrvValue;

  /**
   * Bound from tv_normale_text, with normalValue bound from tv_normale_value; those id spellings
   * must match the layout exactly.
   */
  @NonNull
  public final TextView normalText;

  @NonNull
  public final TextView normalValue;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView suggestionText;

  /**
   * Declared last among the fields, yet looked up third in bind and passed as the fourth
   * constructor argument.
   */
  @NonNull
  public final ConstraintLayout suggestionLayout;

  /**
   * Argument order here matches the lookup order in bind, not the field order, and fourteen
   * parameters share the TextView type. A mismatched call still compiles. For example, swapping
   * goodText and goodValue in bind would leave each field holding the other view.
   */
  public FragmentHrvDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthDateSwitch dateSwitch, @NonNull ImageView moreRecordIcon,
      @NonNull ConstraintLayout suggestionLayout, @NonNull LineChart lineChart,
      @NonNull TextView excellentText, @NonNull TextView excellentValue,
      @NonNull TextView goodText, @NonNull TextView goodValue,
      @NonNull TextView highestHrvText, @NonNull TextView highestHrvValue,
      @NonNull TextView hrvAvgValue, @NonNull RoundedTextView hrvTag,
      @NonNull TextView lowText, @NonNull TextView lowValue, @NonNull TextView lowestHrvText,
      @NonNull TextView lowestHrvValue, @NonNull TextView normalText,
      @NonNull TextView normalValue, @NonNull TextView suggestionText,
      @NonNull View divider, @NonNull View verDivider1, @NonNull View verDivider2,
      @NonNull View verDivider3, @NonNull View verDivider4) {
    this.rootView = rootView;
    this.dateSwitch = dateSwitch;
    this.lineChart = lineChart;
    this.moreRecordIcon = moreRecordIcon;
    this.verDivider1 = verDivider1;
    this.verDivider2 = verDivider2;
    this.excellentText = excellentText;
    this.verDivider3 = verDivider3;
    this.verDivider4 = verDivider4;
    this.excellentValue = excellentValue;
    this.goodText = goodText;
    this.goodValue = goodValue;
    this.highestHrvText = highestHrvText;
    this.highestHrvValue = highestHrvValue;
    this.hrvAvgValue = hrvAvgValue;
    this.hrvTag = hrvTag;
    this.lowText = lowText;
    this.lowValue = lowValue;
    this.lowestHrvText = lowestHrvText;
    this.lowestHrvValue = lowestHrvValue;
    this.normalText = normalText;
    this.normalValue = normalValue;
    this.divider = divider;
    this.suggestionText = suggestionText;
    this.suggestionLayout = suggestionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrvDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrvDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if any, only supplies layout parameters, and addView
    // below attaches and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hrv_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrvDataBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means a break leaves id holding the first view not found. The
    // constructor call at the end of the block runs only after all twenty-four lookups succeed.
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

      id = R.id.layout_suggestion;
      ConstraintLayout suggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionLayout == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_excellent_text;
      TextView excellentText = ViewBindings.findChildViewById(rootView, id);
      if (excellentText == null) {
        break missingId;
      }

      id = R.id.tv_excellent_value;
      TextView excellentValue = ViewBindings.findChildViewById(rootView, id);
      if (excellentValue == null) {
        break missingId;
      }

      id = R.id.tv_good_text;
      TextView goodText = ViewBindings.findChildViewById(rootView, id);
      if (goodText == null) {
        break missingId;
      }

      id = R.id.tv_good_value;
      TextView goodValue = ViewBindings.findChildViewById(rootView, id);
      if (goodValue == null) {
        break missingId;
      }

      id = R.id.tv_highest_hrv_text;
      TextView highestHrvText = ViewBindings.findChildViewById(rootView, id);
      if (highestHrvText == null) {
        break missingId;
      }

      id = R.id.tv_highest_hrv_value;
      TextView highestHrvValue = ViewBindings.findChildViewById(rootView, id);
      if (highestHrvValue == null) {
        break missingId;
      }

      id = R.id.tv_hrv_avg;
      TextView hrvAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (hrvAvgValue == null) {
        break missingId;
      }

      id = R.id.tv_hrv_tag;
      RoundedTextView hrvTag = ViewBindings.findChildViewById(rootView, id);
      if (hrvTag == null) {
        break missingId;
      }

      id = R.id.tv_low_text;
      TextView lowText = ViewBindings.findChildViewById(rootView, id);
      if (lowText == null) {
        break missingId;
      }

      id = R.id.tv_low_value;
      TextView lowValue = ViewBindings.findChildViewById(rootView, id);
      if (lowValue == null) {
        break missingId;
      }

      id = R.id.tv_lowest_hrv_text;
      TextView lowestHrvText = ViewBindings.findChildViewById(rootView, id);
      if (lowestHrvText == null) {
        break missingId;
      }

      id = R.id.tv_lowest_hrv_value;
      TextView lowestHrvValue = ViewBindings.findChildViewById(rootView, id);
      if (lowestHrvValue == null) {
        break missingId;
      }

      id = R.id.tv_normale_text;
      TextView normalText = ViewBindings.findChildViewById(rootView, id);
      if (normalText == null) {
        break missingId;
      }

      id = R.id.tv_normale_value;
      TextView normalValue = ViewBindings.findChildViewById(rootView, id);
      if (normalValue == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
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

      id = R.id.v_ver_divider_3;
      View verDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (verDivider3 == null) {
        break missingId;
      }

      id = R.id.v_ver_divider_4;
      View verDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (verDivider4 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new FragmentHrvDataBinding((ConstraintLayout) rootView, dateSwitch, moreRecordIcon,
          suggestionLayout, lineChart, excellentText, excellentValue, goodText, goodValue,
          highestHrvText, highestHrvValue, hrvAvgValue, hrvTag, lowText, lowValue, lowestHrvText,
          lowestHrvValue, normalText, normalValue, suggestionText, divider, verDivider1,
          verDivider2, verDivider3, verDivider4);
    }
    // For example, if tv_hrv_tag is the only absent view, the eleven lookups before it succeed, id
    // stays at R.id.tv_hrv_tag, and the thrown message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
