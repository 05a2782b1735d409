/*
 * Connects StressMonthFragment's three view fields to views found by id under the given root, and
 * clears them again on unbind.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKBarRangeChart;

public class StressMonthFragment_ViewBinding implements Unbinder {
  private StressMonthFragment target;

  public StressMonthFragment_ViewBinding(StressMonthFragment target, View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type; the chart uses the bar_chart id.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", DKBarRangeChart.class);
  }

  @Override
  public void unbind() {
    StressMonthFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mValueTv = null;
    target.mBarChart = null;
  }
}
