/*
 * Connects the four view fields of a SleepWeekFragment to the views found by id in the given root,
 * throwing if any view is absent or of the wrong type. unbind sets all four fields back to null.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKBarRangeChart;

public class SleepWeekFragment_ViewBinding implements Unbinder {
  private SleepWeekFragment target;

  public SleepWeekFragment_ViewBinding(SleepWeekFragment target, View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueHourTv = Utils.findRequiredViewAsType(source, R.id.value_hour_tv, "field 'mValueHourTv'", TextView.class);
    target.mValueMinuteTv = Utils.findRequiredViewAsType(source, R.id.value_minute_tv, "field 'mValueMinuteTv'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", DKBarRangeChart.class);
  }

  @Override
  public void unbind() {
    SleepWeekFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mValueHourTv = null;
    target.mValueMinuteTv = null;
    target.mBarChart = null;
  }
}
