/*
 * Wires the fragment's chart view to its layout. The constructor looks up R.id.bar_chart in source
 * and stores it on the target. unbind clears it, and a second unbind throws.
 */
package com.tordania.ui.health.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKBarRangeChart;

public class SportHistoryWeekFragment_ViewBinding implements Unbinder {
  private SportHistoryWeekFragment target;

  public SportHistoryWeekFragment_ViewBinding(SportHistoryWeekFragment target, View source) {
    this.target = target;

    // Throws if source lacks that id or the view is not a DKBarRangeChart. The error message
    // quotes the field name.
    target.mBarChartView = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChartView'", DKBarRangeChart.class);
  }

  @Override
  public void unbind() {
    SportHistoryWeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChartView = null;
  }
}
