/*
 * Binds the week fragment's date text, value text and chart to their fields by view id. unbind
 * clears all three fields and refuses to run twice.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKBarRangeChart;

public class TemperatureWeekFragment_ViewBinding implements Unbinder {
  private TemperatureWeekFragment target;

  public TemperatureWeekFragment_ViewBinding(TemperatureWeekFragment target, View source) {
    this.target = target;

    // Throws through ButterKnife if a view is missing or has the wrong type, naming the quoted
    // field.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", DKBarRangeChart.class);
  }

  @Override
  public void unbind() {
    TemperatureWeekFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mValueTv = null;
    target.mBarChart = null;
  }
}
