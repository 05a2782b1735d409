/*
 * Wraps the inflated fragment_blood_sugar_data layout and keeps a typed reference to each named
 * child view, so fragment code can use them directly. inflate creates the view tree without
 * attaching it, attaches it by hand if asked, and hands the layout root to bind. bind looks up
 * every child id in a fixed order and either returns a binding in which every field is set or
 * throws a NullPointerException naming the first id it could not find. The fields are final and
 * only the constructor sets them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.health.R;
import com.tordania.health.widget.HealthDateSwitch;

/**
 * Implements ViewBinding, whose getRoot gives generic code the top view of the layout; the class
 * holds nothing but view references.
 */
public final class FragmentBloodSugarDataBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each following field holds the child bind found under the matching R.id entry, for example
   * layoutBsMax under R.id.layout_bs_max.
   */
  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final LinearLayout layoutBodyFatRateStatus;

  @NonNull
  public final LinearLayout layoutBsMax;

  @NonNull
  public final FrameLayout layoutManualInput;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tvAfterMealAvg;

  /**
   * Four of the fields, the after-meal max, average, before-meal average and before-meal max tags,
   * are typed RoundedTextView, so the views under those ids must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final RoundedTextView tvAfterMealMaxTag;

  @NonNull
  public final RoundedTextView tvAvgTag;

  @NonNull
  public final TextView tvBeforeMealAvg;

  @NonNull
  public final RoundedTextView tvBeforeMealAvgTag;

  @NonNull
  public final RoundedTextView tvBeforeMealMaxTag;

  @NonNull
  public final TextView tvDeviceRecord;

  @NonNull
  public final TextView tvManualEntry;

  @NonNull
  public final TextView tvMaxAfterMealBs;

  @NonNull
  public final TextView tvMaxAfterMealBsUnit;

  @NonNull
  public final TextView tvMaxBeforeMealBs;

  @NonNull
  public final TextView tvMaxBeforeMealBsUnit;

  @NonNull
  public final TextView tvMildCount;

  @NonNull
  public final TextView tvModerateCount;

  @NonNull
  public final TextView tvOverviewText;

  @NonNull
  public final TextView tvRecordMore;

  @NonNull
  public final TextView tvSevereCount;

  /**
   * Assigns each argument to its field without any null check; only bind verifies that all 22
   * views exist before calling this.
   */
  public FragmentBloodSugarDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthDateSwitch dateSwitch, @NonNull LinearLayout layoutBodyFatRateStatus,
      @NonNull LinearLayout layoutBsMax, @NonNull FrameLayout layoutManualInput,
      @NonNull LineChart lineChart, @NonNull TextView tvAfterMealAvg,
      @NonNull RoundedTextView tvAfterMealMaxTag, @NonNull RoundedTextView tvAvgTag,
      @NonNull TextView tvBeforeMealAvg, @NonNull RoundedTextView tvBeforeMealAvgTag,
      @NonNull RoundedTextView tvBeforeMealMaxTag, @NonNull TextView tvDeviceRecord,
      @NonNull TextView tvManualEntry, @NonNull TextView tvMaxAfterMealBs,
      @NonNull TextView tvMaxAfterMealBsUnit, @NonNull TextView tvMaxBeforeMealBs,
      @NonNull TextView tvMaxBeforeMealBsUnit, @NonNull TextView tvMildCount,
      @NonNull TextView tvModerateCount, @NonNull TextView tvOverviewText,
      @NonNull TextView tvRecordMore, @NonNull TextView tvSevereCount) {
    this.rootView = rootView;
    this.dateSwitch = dateSwitch;
    this.layoutBodyFatRateStatus = layoutBodyFatRateStatus;
    this.layoutBsMax = layoutBsMax;
    this.layoutManualInput = layoutManualInput;
    this.lineChart = lineChart;
    this.tvAfterMealAvg = tvAfterMealAvg;
    this.tvAfterMealMaxTag = tvAfterMealMaxTag;
    this.tvAvgTag = tvAvgTag;
    this.tvBeforeMealAvg = tvBeforeMealAvg;
    this.tvBeforeMealAvgTag = tvBeforeMealAvgTag;
    this.tvBeforeMealMaxTag = tvBeforeMealMaxTag;
    this.tvDeviceRecord = tvDeviceRecord;
    this.tvManualEntry = tvManualEntry;
    this.tvMaxAfterMealBs = tvMaxAfterMealBs;
    this.tvMaxAfterMealBsUnit = tvMaxAfterMealBsUnit;
    this.tvMaxBeforeMealBs = tvMaxBeforeMealBs;
    this.tvMaxBeforeMealBsUnit = tvMaxBeforeMealBsUnit;
    this.tvMildCount = tvMildCount;
    this.tvModerateCount = tvModerateCount;
    this.tvOverviewText = tvOverviewText;
    this.tvRecordMore = tvRecordMore;
    this.tvSevereCount = tvSevereCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no LayoutParams from a container and is not
   * added to one.
   */
  @NonNull
  public static FragmentBloodSugarDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodSugarDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size LayoutParams for it while attachToRoot stays
    // false; with true the inflater would return the parent, and bind would then search from the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_blood_sugar_data, parent, false);
    // Attaching happens only after inflation and requires a non-null parent; a null parent with
    // attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all 22 ids; any other root class reaches the final
   * cast and throws ClassCastException even when every lookup succeeded.
   */
  @NonNull
  public static FragmentBloodSugarDataBinding bind(@NonNull View rootView) {
    // Look up every required child; on the first missing one, id holds its resource id.
    int id;
    // Each lookup sets id before it searches, so when a check breaks out of the block id still
    // names the view that failed. Checks run in field order, so if tv_avg_tag and tv_severe_count
    // are both absent the error names tv_avg_tag.
    missingId: {
      id = R.id.date_switch;
      // Returns null when no view beneath rootView has the id; the result is cast to the declared
      // type on assignment, so a view of the wrong class throws ClassCastException rather than
      // counting as missing.
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.layout_body_fat_rate_status;
      LinearLayout layoutBodyFatRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBodyFatRateStatus == null) {
        break missingId;
      }

      id = R.id.layout_bs_max;
      LinearLayout layoutBsMax = ViewBindings.findChildViewById(rootView, id);
      if (layoutBsMax == null) {
        break missingId;
      }

      id = R.id.layout_manual_input;
      FrameLayout layoutManualInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualInput == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_after_meal_avg;
      TextView tvAfterMealAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterMealAvg == null) {
        break missingId;
      }

      id = R.id.tv_after_meal_max_tag;
      RoundedTextView tvAfterMealMaxTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterMealMaxTag == null) {
        break missingId;
      }

      id = R.id.tv_avg_tag;
      RoundedTextView tvAvgTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTag == null) {
        break missingId;
      }

      id = R.id.tv_before_meal_avg;
      TextView tvBeforeMealAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeMealAvg == null) {
        break missingId;
      }

      id = R.id.tv_before_meal_avg_tag;
      RoundedTextView tvBeforeMealAvgTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeMealAvgTag == null) {
        break missingId;
      }

      id = R.id.tv_before_meal_max_tag;
      RoundedTextView tvBeforeMealMaxTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeMealMaxTag == null) {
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

      id = R.id.tv_max_after_meal_bs;
      TextView tvMaxAfterMealBs = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAfterMealBs == null) {
        break missingId;
      }

      id = R.id.tv_max_after_meal_bs_unit;
      TextView tvMaxAfterMealBsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAfterMealBsUnit == null) {
        break missingId;
      }

      id = R.id.tv_max_before_meal_bs;
      TextView tvMaxBeforeMealBs = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBeforeMealBs == null) {
        break missingId;
      }

      id = R.id.tv_max_before_meal_bs_unit;
      TextView tvMaxBeforeMealBsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBeforeMealBsUnit == null) {
        break missingId;
      }

      id = R.id.tv_mild_count;
      TextView tvMildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMildCount == null) {
        break missingId;
      }

      id = R.id.tv_moderate_count;
      TextView tvModerateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvModerateCount == null) {
        break missingId;
      }

      id = R.id.tv_overview_text;
      TextView tvOverviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewText == null) {
        break missingId;
      }

      id = R.id.tv_record_more;
      TextView tvRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordMore == null) {
        break missingId;
      }

      id = R.id.tv_severe_count;
      TextView tvSevereCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSevereCount == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the argument order has to match the constructor
      // exactly, because many adjacent parameters share the TextView type and a swap would still
      // compile.
      return new FragmentBloodSugarDataBinding((ConstraintLayout) rootView, dateSwitch,
          layoutBodyFatRateStatus, layoutBsMax, layoutManualInput, lineChart, tvAfterMealAvg,
          tvAfterMealMaxTag, tvAvgTag, tvBeforeMealAvg, tvBeforeMealAvgTag, tvBeforeMealMaxTag,
          tvDeviceRecord, tvManualEntry, tvMaxAfterMealBs, tvMaxAfterMealBsUnit, tvMaxBeforeMealBs,
          tvMaxBeforeMealBsUnit, tvMildCount, tvModerateCount, tvOverviewText, tvRecordMore,
          tvSevereCount);
    }
    // Resolves the failing numeric id to its full resource name, of the form package:id/entry, so
    // the message reads as the layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a partial binding: code that receives a binding from bind can rely on
    // every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
