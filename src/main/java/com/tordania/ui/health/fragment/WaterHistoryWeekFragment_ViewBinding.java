/*
 * Binds and releases the four views of WaterHistoryWeekFragment for ButterKnife. The constructor
 * finds each view by id in the inflated layout, checks its type, and stores it in the fragment's
 * field; unbind nulls those fields.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKLineChart;

public class WaterHistoryWeekFragment_ViewBinding implements Unbinder {
  private WaterHistoryWeekFragment target;

  public WaterHistoryWeekFragment_ViewBinding(WaterHistoryWeekFragment target, View source) {
    this.target = target;

    target.mTitleTypeTv = Utils.findRequiredViewAsType(source, R.id.title_type_tv, "field 'mTitleTypeTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", DKLineChart.class);
  }

  @Override
  public void unbind() {
    WaterHistoryWeekFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's hold on the views.
    target.mTitleTypeTv = null;
    target.mDateTv = null;
    target.mValueTv = null;
    target.mLineChart = null;
  }
}
