/*
 * Fills the chart field of a SportHistoryMonthFragment with the view of id bar_chart, throwing if
 * it is missing or not a DKBarRangeChart. unbind nulls the field, and calling unbind a second time
 * throws IllegalStateException.
 */
package com.tordania.ui.health.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKBarRangeChart;

public class SportHistoryMonthFragment_ViewBinding implements Unbinder {
  private SportHistoryMonthFragment target;

  public SportHistoryMonthFragment_ViewBinding(SportHistoryMonthFragment target, View source) {
    this.target = target;

    target.mBarChartView = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChartView'", DKBarRangeChart.class);
  }

  @Override
  public void unbind() {
    SportHistoryMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChartView = null;
  }
}
