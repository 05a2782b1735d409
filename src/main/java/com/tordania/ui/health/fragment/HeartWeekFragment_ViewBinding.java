/*
 * Binds the three view fields of HeartWeekFragment from an inflated view by id, and clears them
 * again on unbind. Each lookup uses Butter Knife's required-view helper, which throws when the id
 * is missing or the view has another type.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKBarRangeChart;

public class HeartWeekFragment_ViewBinding implements Unbinder {
  private HeartWeekFragment target;

  public HeartWeekFragment_ViewBinding(HeartWeekFragment target, View source) {
    this.target = target;

    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", DKBarRangeChart.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HeartWeekFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChart = null;
    target.mDateTv = null;
    target.mValueTv = null;
  }
}
