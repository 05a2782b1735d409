/*
 * Binds WeightValueFragment's single DKLineChart from chart_view and nulls it again on unbind.
 */
package com.tordania.ui.health.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKLineChart;

public class WeightValueFragment_ViewBinding implements Unbinder {
  private WeightValueFragment target;

  public WeightValueFragment_ViewBinding(WeightValueFragment target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mLineChart'", DKLineChart.class);
  }

  @Override
  public void unbind() {
    WeightValueFragment target = this.target;
    // Unbinding twice throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
  }
}
