/*
 * Attaches StepMonthFragment's chart and two text views from the given layout by id and detaches
 * them on unbind. Utils.findRequiredViewAsType reports the quoted field name if a view is missing
 * or has the wrong type.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKBarRangeChart;

public class StepMonthFragment_ViewBinding implements Unbinder {
  private StepMonthFragment target;

  public StepMonthFragment_ViewBinding(StepMonthFragment target, View source) {
    this.target = target;

    target.mBarChartView = Utils.findRequiredViewAsType(source, R.id.bar_chart_view, "field 'mBarChartView'", DKBarRangeChart.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StepMonthFragment target = this.target;
    // A second unbind throws. The target reference is cleared before the fields are nulled, so
    // this object no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChartView = null;
    target.mDateTv = null;
    target.mValueTv = null;
  }
}
