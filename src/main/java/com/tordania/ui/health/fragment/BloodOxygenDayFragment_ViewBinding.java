/*
 * Assigns the fragment's three view fields from the views with ids date_tv, value_tv and
 * line_chart under the given root, failing if one is missing or of the wrong type; unbind sets
 * them back to null.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKLineChart;

public class BloodOxygenDayFragment_ViewBinding implements Unbinder {
  private BloodOxygenDayFragment target;

  public BloodOxygenDayFragment_ViewBinding(BloodOxygenDayFragment target, View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", DKLineChart.class);
  }

  @Override
  public void unbind() {
    BloodOxygenDayFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mValueTv = null;
    target.mLineChart = null;
  }
}
