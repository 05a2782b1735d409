/*
 * Binds and releases the four views of WaterHistoryMonthFragment for ButterKnife. The constructor
 * looks up each view by id in the inflated layout, checks its type, and assigns it to the
 * fragment's field; unbind clears those fields again.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKLineChart;

public class WaterHistoryMonthFragment_ViewBinding implements Unbinder {
  private WaterHistoryMonthFragment target;

  public WaterHistoryMonthFragment_ViewBinding(WaterHistoryMonthFragment target, View source) {
    this.target = target;

    target.mTitleTypeTv = Utils.findRequiredViewAsType(source, R.id.title_type_tv, "field 'mTitleTypeTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", DKLineChart.class);
  }

  @Override
  public void unbind() {
    WaterHistoryMonthFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mTitleTypeTv = null;
    target.mDateTv = null;
    target.mValueTv = null;
    target.mLineChart = null;
  }
}
