/*
 * Looks up the date text, value text and bar chart views of BloodOxygenMonthFragment by their ids
 * on construction, and sets those fields back to null on unbind.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKBarRangeChart;

public class BloodOxygenMonthFragment_ViewBinding implements Unbinder {
  private BloodOxygenMonthFragment target;

  public BloodOxygenMonthFragment_ViewBinding(BloodOxygenMonthFragment target, View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", DKBarRangeChart.class);
  }

  @Override
  public void unbind() {
    BloodOxygenMonthFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mValueTv = null;
    target.mBarChart = null;
  }
}
