/*
 * Binds the month fragment's two text views and its chart by view id, and clears them again on
 * unbind. The constructor fills the fields, and unbind nulls them and throws if it is called a
 * second time.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKBarRangeChart;

public class TemperatureMonthFragment_ViewBinding implements Unbinder {
  private TemperatureMonthFragment target;

  public TemperatureMonthFragment_ViewBinding(TemperatureMonthFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted field name appears in that error.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", DKBarRangeChart.class);
  }

  @Override
  public void unbind() {
    TemperatureMonthFragment target = this.target;
    // A second unbind fails here because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mValueTv = null;
    target.mBarChart = null;
  }
}
