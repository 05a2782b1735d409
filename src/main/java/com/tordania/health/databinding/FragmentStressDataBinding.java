/*
 * Binds the stress data screen's layout to typed view references. inflate creates the
 * fragment_stress_data hierarchy, and bind finds twenty-four required children by id before
 * building the binding around the ConstraintLayout root. The children are a date switch, a line
 * chart, a record icon, a suggestion block, paired label and value text views for each stress band
 * and extreme, an average, a tag and five divider views. A binding is only ever returned with all
 * of them present; the first absent id ends bind with an exception that names it.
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

public final class FragmentStressDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HealthDateSwitch dateSwitch;

  /**
   * Filled from the iv_more_record id, not from an id matching this field name.
   */
  @NonNull
  public final ImageView moreRecordImage;

  /**
   * A nested ConstraintLayout looked up by layout_suggestion. It is a separate child of the root,
   * not the root itself.
   */
  @NonNull
  public final ConstraintLayout suggestionLayout;

  @NonNull
  public final LineChart lineChart;

  /**
   * The stress bands come as text/value pairs (anxiety, calm, nervous, relaxed) plus highest and
   * lowest. Each member of a pair has its own id of the form tv_<name>_text and tv_<name>_value.
   */
  @NonNull
  public final TextView anxietyText;

  @NonNull
  public final TextView anxietyValue;

  @NonNull
  public final TextView calmText;

  @NonNull
  public final TextView calmValue;

  @NonNull
  public final TextView highestStressText;

  @NonNull
  public final TextView highestStressValue;

  @NonNull
  public final TextView lowestStressText;

  @NonNull
  public final TextView lowestStressValue;

  @NonNull
  public final TextView nervousText;

  @NonNull
  public final TextView nervousValue;

  @NonNull
  public final TextView relaxedText;

  @NonNull
  public final TextView relaxedValue;

  @NonNull
  public final TextView stressAvg;

  /**
   * Typed as RoundedTextView. The view at tv_stress_tag must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedTextView stressTag;

  @NonNull
  public final TextView suggestionText;

  /**
   * The divider fields are plain View, so any view class at these ids is accepted. bind only
   * checks that each one exists.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View verDivider1;

  @NonNull
  public final View verDivider2;

  @NonNull
  public final View verDivider3;

  @NonNull
  public final View verDivider4;

  /**
   * Assigns all twenty-five arguments to their fields unchecked. Argument order must match the
   * parameter list exactly, because many of them share the TextView type and a swap would compile.
   */
  public FragmentStressDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthDateSwitch dateSwitch, @NonNull ImageView moreRecordImage,
      @NonNull ConstraintLayout suggestionLayout, @NonNull LineChart lineChart,
      @NonNull TextView anxietyText, @NonNull TextView anxietyValue, @NonNull TextView calmText,
      @NonNull TextView calmValue, @NonNull TextView highestStressText,
      @NonNull TextView highestStressValue, @NonNull TextView lowestStressText,
      @NonNull TextView lowestStressValue, @NonNull TextView nervousText,
      @NonNull TextView nervousValue, @NonNull TextView relaxedText,
      @NonNull TextView relaxedValue, @NonNull TextView stressAvg,
      @NonNull RoundedTextView stressTag, @NonNull TextView suggestionText, @NonNull View divider,
      @NonNull View verDivider1, @NonNull View verDivider2, @NonNull View verDivider3,
      @NonNull View verDivider4) {
    this.rootView = rootView;
    this.dateSwitch = dateSwitch;
    this.moreRecordImage = moreRecordImage;
    this.suggestionLayout = suggestionLayout;
    this.lineChart = lineChart;
    this.anxietyText = anxietyText;
    this.anxietyValue = anxietyValue;
    this.calmText = calmText;
    this.calmValue = calmValue;
    this.highestStressText = highestStressText;
    this.highestStressValue = highestStressValue;
    this.lowestStressText = lowestStressText;
    this.lowestStressValue = lowestStressValue;
    this.nervousText = nervousText;
    this.nervousValue = nervousValue;
    this.relaxedText = relaxedText;
    this.relaxedValue = relaxedValue;
    this.stressAvg = stressAvg;
    this.stressTag = stressTag;
    this.suggestionText = suggestionText;
    this.divider = divider;
    this.verDivider1 = verDivider1;
    this.verDivider2 = verDivider2;
    this.verDivider3 = verDivider3;
    this.verDivider4 = verDivider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed in at construction. Every other field is a descendant found under
    // it.
    return rootView;
  }

  @NonNull
  public static FragmentStressDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind requires.
    // Attaching, when asked, happens by addView right after.
    View root = inflater.inflate(R.layout.fragment_stress_data, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStressDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      // date_switch is the same id name used by the step screens. Lookups are scoped to this
      // rootView, so each layout resolves its own instance.
      id = R.id.date_switch;
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.iv_more_record;
      ImageView moreRecordImage = ViewBindings.findChildViewById(rootView, id);
      if (moreRecordImage == null) {
        break missingId;
      }

      id = R.id.layout_suggestion;
      ConstraintLayout suggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionLayout == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The LineChart cast happens on assignment, so a different view class at line_chart throws
      // here rather than yielding null.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_anxiety_text;
      TextView anxietyText = ViewBindings.findChildViewById(rootView, id);
      if (anxietyText == null) {
        break missingId;
      }

      id = R.id.tv_anxiety_value;
      TextView anxietyValue = ViewBindings.findChildViewById(rootView, id);
      if (anxietyValue == null) {
        break missingId;
      }

      id = R.id.tv_calm_text;
      TextView calmText = ViewBindings.findChildViewById(rootView, id);
      if (calmText == null) {
        break missingId;
      }

      id = R.id.tv_calm_value;
      TextView calmValue = ViewBindings.findChildViewById(rootView, id);
      if (calmValue == null) {
        break missingId;
      }

      id = R.id.tv_highest_stress_text;
      TextView highestStressText = ViewBindings.findChildViewById(rootView, id);
      if (highestStressText == null) {
        break missingId;
      }

      id = R.id.tv_highest_stress_value;
      TextView highestStressValue = ViewBindings.findChildViewById(rootView, id);
      if (highestStressValue == null) {
        break missingId;
      }

      id = R.id.tv_lowest_stress_text;
      TextView lowestStressText = ViewBindings.findChildViewById(rootView, id);
      if (lowestStressText == null) {
        break missingId;
      }

      id = R.id.tv_lowest_stress_value;
      TextView lowestStressValue = ViewBindings.findChildViewById(rootView, id);
      if (lowestStressValue == null) {
        break missingId;
      }

      id = R.id.tv_nervous_text;
      TextView nervousText = ViewBindings.findChildViewById(rootView, id);
      if (nervousText == null) {
        break missingId;
      }

      id = R.id.tv_nervous_value;
      TextView nervousValue = ViewBindings.findChildViewById(rootView, id);
      if (nervousValue == null) {
        break missingId;
      }

      id = R.id.tv_relaxed_text;
      TextView relaxedText = ViewBindings.findChildViewById(rootView, id);
      if (relaxedText == null) {
        break missingId;
      }

      id = R.id.tv_relaxed_value;
      TextView relaxedValue = ViewBindings.findChildViewById(rootView, id);
      if (relaxedValue == null) {
        break missingId;
      }

      id = R.id.tv_stress_avg;
      TextView stressAvg = ViewBindings.findChildViewById(rootView, id);
      if (stressAvg == null) {
        break missingId;
      }

      id = R.id.tv_stress_tag;
      RoundedTextView stressTag = ViewBindings.findChildViewById(rootView, id);
      if (stressTag == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      // The divider lookups use the v_ prefix: v_divider and v_ver_divider_1 to v_ver_divider_4.
      // Removing any of these views from the layout makes bind throw, even though they are plain
      // View.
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

      // The root is cast to ConstraintLayout only after all children resolve. A root of another
      // type throws ClassCastException here, after the lookups.
      return new FragmentStressDataBinding((ConstraintLayout) rootView, dateSwitch, moreRecordImage,
          suggestionLayout, lineChart, anxietyText, anxietyValue, calmText, calmValue,
          highestStressText, highestStressValue, lowestStressText, lowestStressValue, nervousText,
          nervousValue, relaxedText, relaxedValue, stressAvg, stressTag, suggestionText, divider,
          verDivider1, verDivider2, verDivider3, verDivider4);
    }
    // id holds whichever lookup broke out of the block, for example v_ver_divider_4 if only that
    // one is missing. getResourceName gives its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
