/*
 * Binds the fragment_sleep_day_data layout, whose root is a LinearLayout, to typed fields for its
 * 19 child views. These are an arc progress bar, a date switch, three container layouts, a line
 * chart, two RoundedTextViews and eleven TextViews. Either inflate method ends in bind, and bind
 * can also be called on a view that is already inflated. bind builds the binding only when all 19
 * lookups succeed; otherwise it throws an exception naming the first absent id. The object holds
 * only final references.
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
import com.tordania.health.widget.DKArcProgressBar;
import com.tordania.health.widget.HealthDateSwitch;

public final class FragmentSleepDayDataBinding implements ViewBinding {
  /**
   * Unlike the other root views here, this root is a LinearLayout, so bind casts to that type and
   * getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DKArcProgressBar arcBarSleep;

  @NonNull
  public final HealthDateSwitch dateSwitch;

  /**
   * The containers are looked up like any other view. Each field's declared class, FrameLayout,
   * LinearLayout or ConstraintLayout, must match the view under its id, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutManualInput;

  @NonNull
  public final LinearLayout layoutSleepDayNight;

  @NonNull
  public final ConstraintLayout layoutSleepManual;

  @NonNull
  public final LineChart lineChart;

  /**
   * This field and tvSleepTag are both RoundedTextView fields, and each is looked up under its own
   * id.
   */
  @NonNull
  public final RoundedTextView tvArcBarSleepTag;

  @NonNull
  public final TextView tvArcBarTotalSleep;

  @NonNull
  public final TextView tvDeepSleep;

  @NonNull
  public final TextView tvLightSleep;

  @NonNull
  public final TextView tvSleepDayStatusMore;

  @NonNull
  public final TextView tvSleepDaytime;

  @NonNull
  public final TextView tvSleepLevel;

  @NonNull
  public final TextView tvSleepLevelDesc;

  @NonNull
  public final TextView tvSleepNight;

  @NonNull
  public final RoundedTextView tvSleepTag;

  @NonNull
  public final TextView tvSleepTotal;

  @NonNull
  public final TextView tvSober;

  @NonNull
  public final TextView tvTotalSleep;

  public FragmentSleepDayDataBinding(@NonNull LinearLayout rootView,
      @NonNull DKArcProgressBar arcBarSleep, @NonNull HealthDateSwitch dateSwitch,
      @NonNull FrameLayout layoutManualInput, @NonNull LinearLayout layoutSleepDayNight,
      @NonNull ConstraintLayout layoutSleepManual, @NonNull LineChart lineChart,
      @NonNull RoundedTextView tvArcBarSleepTag, @NonNull TextView tvArcBarTotalSleep,
      @NonNull TextView tvDeepSleep, @NonNull TextView tvLightSleep,
      @NonNull TextView tvSleepDayStatusMore, @NonNull TextView tvSleepDaytime,
      @NonNull TextView tvSleepLevel, @NonNull TextView tvSleepLevelDesc,
      @NonNull TextView tvSleepNight, @NonNull RoundedTextView tvSleepTag,
      @NonNull TextView tvSleepTotal, @NonNull TextView tvSober, @NonNull TextView tvTotalSleep) {
    this.rootView = rootView;
    this.arcBarSleep = arcBarSleep;
    this.dateSwitch = dateSwitch;
    this.layoutManualInput = layoutManualInput;
    this.layoutSleepDayNight = layoutSleepDayNight;
    this.layoutSleepManual = layoutSleepManual;
    this.lineChart = lineChart;
    this.tvArcBarSleepTag = tvArcBarSleepTag;
    this.tvArcBarTotalSleep = tvArcBarTotalSleep;
    this.tvDeepSleep = tvDeepSleep;
    this.tvLightSleep = tvLightSleep;
    this.tvSleepDayStatusMore = tvSleepDayStatusMore;
    this.tvSleepDaytime = tvSleepDaytime;
    this.tvSleepLevel = tvSleepLevel;
    this.tvSleepLevelDesc = tvSleepLevelDesc;
    this.tvSleepNight = tvSleepNight;
    this.tvSleepTag = tvSleepTag;
    this.tvSleepTotal = tvSleepTotal;
    this.tvSober = tvSober;
    this.tvTotalSleep = tvTotalSleep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The covariant return gives callers the LinearLayout directly, without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSleepDayDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not applied
    // until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepDayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the root rather
    // than the parent. The parent only supplies layout params, and addView below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sleep_day_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepDayDataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the lookup
    // and its resource name is reported.
    int id;
    // Runs 19 lookups in a fixed order. If, for example, line_chart and tv_sober are both absent,
    // the block breaks at line_chart with id equal to R.id.line_chart, so tv_sober is never
    // checked.
    missingId: {
      id = R.id.arc_bar_sleep;
      // The generic lookup result is cast to DKArcProgressBar at this assignment. A view with this
      // id of a different class fails here with a ClassCastException, not with the missing-view
      // exception.
      DKArcProgressBar arcBarSleep = ViewBindings.findChildViewById(rootView, id);
      if (arcBarSleep == null) {
        break missingId;
      }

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

      id = R.id.layout_sleep_day_night;
      LinearLayout layoutSleepDayNight = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleepDayNight == null) {
        break missingId;
      }

      id = R.id.layout_sleep_manual;
      ConstraintLayout layoutSleepManual = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleepManual == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_arc_bar_sleep_tag;
      RoundedTextView tvArcBarSleepTag = ViewBindings.findChildViewById(rootView, id);
      if (tvArcBarSleepTag == null) {
        break missingId;
      }

      id = R.id.tv_arc_bar_total_sleep;
      TextView tvArcBarTotalSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvArcBarTotalSleep == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep;
      TextView tvDeepSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleep == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep;
      TextView tvLightSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_day_status_more;
      TextView tvSleepDayStatusMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDayStatusMore == null) {
        break missingId;
      }

      id = R.id.tv_sleep_daytime;
      TextView tvSleepDaytime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDaytime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_level;
      TextView tvSleepLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLevel == null) {
        break missingId;
      }

      id = R.id.tv_sleep_level_desc;
      TextView tvSleepLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_sleep_night;
      TextView tvSleepNight = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepNight == null) {
        break missingId;
      }

      id = R.id.tv_sleep_tag;
      RoundedTextView tvSleepTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTag == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total;
      TextView tvSleepTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotal == null) {
        break missingId;
      }

      id = R.id.tv_sober;
      TextView tvSober = ViewBindings.findChildViewById(rootView, id);
      if (tvSober == null) {
        break missingId;
      }

      id = R.id.tv_total_sleep;
      TextView tvTotalSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSleep == null) {
        break missingId;
      }

      // Reached only when all 19 views were found. The cast throws a ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new FragmentSleepDayDataBinding((LinearLayout) rootView, arcBarSleep, dateSwitch,
          layoutManualInput, layoutSleepDayNight, layoutSleepManual, lineChart, tvArcBarSleepTag,
          tvArcBarTotalSleep, tvDeepSleep, tvLightSleep, tvSleepDayStatusMore, tvSleepDaytime,
          tvSleepLevel, tvSleepLevelDesc, tvSleepNight, tvSleepTag, tvSleepTotal, tvSober,
          tvTotalSleep);
    }
    // The name has the form package:id/entry. A missing tv_total_sleep, for example, gives a
    // message ending in id/tv_total_sleep.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException instead of returning null, so a caller
    // of bind never receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
