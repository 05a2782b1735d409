/*
 * Attaches FoodHistoryWeekFragment's chart and two text fields to the views with ids
 * bar_chart_view, date_tv and value_tv under a given root view, and detaches them on unbind.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKBarRangeChart;

public class FoodHistoryWeekFragment_ViewBinding implements Unbinder {
  private FoodHistoryWeekFragment target;

  public FoodHistoryWeekFragment_ViewBinding(FoodHistoryWeekFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is absent or of another type; the quoted text names
    // the field in that error.
    target.mBarChartView = Utils.findRequiredViewAsType(source, R.id.bar_chart_view, "field 'mBarChartView'", DKBarRangeChart.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodHistoryWeekFragment target = this.target;
    // Calling unbind twice throws, since the first call nulled target before clearing the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChartView = null;
    target.mDateTv = null;
    target.mValueTv = null;
  }
}
