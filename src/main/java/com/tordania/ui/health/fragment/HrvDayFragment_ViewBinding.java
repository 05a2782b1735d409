/*
 * Connects HrvDayFragment's two label fields and chart field to views looked up by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKBarRangeChart;

public class HrvDayFragment_ViewBinding implements Unbinder {
  private HrvDayFragment target;

  public HrvDayFragment_ViewBinding(HrvDayFragment target, View source) {
    this.target = target;

    // The lookup throws if an id is missing or the view has another type, so the layout must
    // define date_tv, value_tv and line_chart.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mBarChart'", DKBarRangeChart.class);
  }

  @Override
  public void unbind() {
    HrvDayFragment target = this.target;
    // Clearing target before the fields makes a second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mValueTv = null;
    target.mBarChart = null;
  }
}
