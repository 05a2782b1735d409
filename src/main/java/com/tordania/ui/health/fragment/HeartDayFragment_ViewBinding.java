/*
 * Binds the date and value TextViews and the DKLineChart by id, each one required and type-checked
 * at bind time. unbind can run only once: it clears target first, so a second call throws, and
 * then it nulls the three fields so the fragment no longer holds the views.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKLineChart;

public class HeartDayFragment_ViewBinding implements Unbinder {
  private HeartDayFragment target;

  public HeartDayFragment_ViewBinding(HeartDayFragment target, View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", DKLineChart.class);
  }

  @Override
  public void unbind() {
    HeartDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mValueTv = null;
    target.mLineChart = null;
  }
}
