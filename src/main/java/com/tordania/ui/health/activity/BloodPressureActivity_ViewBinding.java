/*
 * Looks up the seven views that BloodPressureActivity declares with @BindView and assigns them to
 * its fields; unbind sets those fields back to null.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.chart.DK7ScatterRangeChart;

public class BloodPressureActivity_ViewBinding implements Unbinder {
  private BloodPressureActivity target;

  /**
   * The one-argument form searches the whole window through the decor view, so the activity's
   * content view must already be set when it runs.
   */
  public BloodPressureActivity_ViewBinding(BloodPressureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressureActivity_ViewBinding(BloodPressureActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and checks the view's class, and throws if either check
    // fails. No click listeners are set here, so unbind only clears fields.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mBloPreDateValueTv = Utils.findRequiredViewAsType(source, R.id.blo_pre_date_value_tv, "field 'mBloPreDateValueTv'", TextView.class);
    target.mBloPreAvgValueTv = Utils.findRequiredViewAsType(source, R.id.blo_pre_avg_value_tv, "field 'mBloPreAvgValueTv'", TextView.class);
    target.mBloPreSsValueTv = Utils.findRequiredViewAsType(source, R.id.blo_pre_ss_value_tv, "field 'mBloPreSsValueTv'", TextView.class);
    target.mBloPreSyValueTv = Utils.findRequiredViewAsType(source, R.id.blo_pre_sy_value_tv, "field 'mBloPreSyValueTv'", TextView.class);
    target.mScatterChart = Utils.findRequiredViewAsType(source, R.id.scatter_chart, "field 'mScatterChart'", DK7ScatterRangeChart.class);
    target.mBloPreExplainTv = Utils.findRequiredViewAsType(source, R.id.blo_pre_explain_tv, "field 'mBloPreExplainTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodPressureActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mBloPreDateValueTv = null;
    target.mBloPreAvgValueTv = null;
    target.mBloPreSsValueTv = null;
    target.mBloPreSyValueTv = null;
    target.mScatterChart = null;
    target.mBloPreExplainTv = null;
  }
}
