/*
 * Binds the fragment_sleep_chart_date layout, whose root is a ConstraintLayout, to typed fields
 * for its bar chart, its HealthDateSwitch, five TextViews and one RoundedTextView. Both inflate
 * methods end in bind. bind finds the eight children in a fixed order and constructs the binding
 * only when every one is present; otherwise it throws. Beyond these final view references no state
 * is kept.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.health.R;
import com.tordania.health.widget.HealthDateSwitch;

public final class FragmentSleepChartDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final TextView tvAvgSleepDuration;

  @NonNull
  public final TextView tvMaxSleepTime;

  @NonNull
  public final TextView tvMinSleepTime;

  @NonNull
  public final TextView tvSleepMore;

  /**
   * Declared as RoundedTextView, so the view under R.id.tv_sleep_tag must be that class or a
   * subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedTextView tvSleepTag;

  @NonNull
  public final TextView tvSleepTotal;

  public FragmentSleepChartDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull HealthDateSwitch dateSwitch,
      @NonNull TextView tvAvgSleepDuration, @NonNull TextView tvMaxSleepTime,
      @NonNull TextView tvMinSleepTime, @NonNull TextView tvSleepMore,
      @NonNull RoundedTextView tvSleepTag, @NonNull TextView tvSleepTotal) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.dateSwitch = dateSwitch;
    this.tvAvgSleepDuration = tvAvgSleepDuration;
    this.tvMaxSleepTime = tvMaxSleepTime;
    this.tvMinSleepTime = tvMinSleepTime;
    this.tvSleepMore = tvSleepMore;
    this.tvSleepTag = tvSleepTag;
    this.tvSleepTotal = tvSleepTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepChartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepChartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from it, while the method
    // still returns the root itself for bind. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sleep_chart_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepChartDateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the lookup
    // and its resource name is reported.
    int id;
    // The lookup order decides which id is reported. If both bar_chart and date_switch are absent,
    // the break happens at bar_chart, so only bar_chart is named.
    missingId: {
      id = R.id.bar_chart;
      // The found view is cast to BarChart at this assignment. A view with this id of another
      // class fails with a ClassCastException rather than the missing-view exception.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.date_switch;
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.tv_avg_sleep_duration;
      TextView tvAvgSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSleepDuration == null) {
        break missingId;
      }

      id = R.id.tv_max_sleep_time;
      TextView tvMaxSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_min_sleep_time;
      TextView tvMinSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_more;
      TextView tvSleepMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMore == null) {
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

      // Runs only after all eight lookups succeed. The cast fails if the view given to bind is not
      // a ConstraintLayout.
      return new FragmentSleepChartDateBinding((ConstraintLayout) rootView, barChart, dateSwitch,
          tvAvgSleepDuration, tvMaxSleepTime, tvMinSleepTime, tvSleepMore, tvSleepTag, tvSleepTotal);
    }
    // id still holds the lookup that broke the block, so the name reported, of the form
    // package:id/entry, is that of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
