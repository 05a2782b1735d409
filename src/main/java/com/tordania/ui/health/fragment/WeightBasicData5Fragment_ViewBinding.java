/*
 * Binds the eleven views of WeightBasicData5Fragment by id. There are ten TextViews and one
 * DKPieChart, and the constructor writes each into the fragment's field of the same name. unbind
 * nulls the same eleven fields. Utils.findRequiredViewAsType throws when an id is absent from the
 * inflated layout or the view has another type, so the layout must keep all these ids. The
 * description string passed with each lookup names the field in that error.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.chart.DKPieChart;

public class WeightBasicData5Fragment_ViewBinding implements Unbinder {
  private WeightBasicData5Fragment target;

  /**
   * The source view must be the fragment's inflated layout, and every field is assigned before the
   * fragment uses any of them.
   */
  public WeightBasicData5Fragment_ViewBinding(WeightBasicData5Fragment target, View source) {
    this.target = target;

    target.mWeightPlanCurrentValueTv = Utils.findRequiredViewAsType(source, R.id.weight_plan_current_value_tv, "field 'mWeightPlanCurrentValueTv'", TextView.class);
    target.mWeightPlanDesTv = Utils.findRequiredViewAsType(source, R.id.weight_plan_des_tv, "field 'mWeightPlanDesTv'", TextView.class);
    target.mWeightPlanTargetValueTv = Utils.findRequiredViewAsType(source, R.id.weight_plan_target_value_tv, "field 'mWeightPlanTargetValueTv'", TextView.class);
    target.mJcdxValueTv = Utils.findRequiredViewAsType(source, R.id.jcdx_value_tv, "field 'mJcdxValueTv'", TextView.class);
    target.mJcdxDesTv = Utils.findRequiredViewAsType(source, R.id.jcdx_des_tv, "field 'mJcdxDesTv'", TextView.class);
    // The only view bound as DKPieChart; a plain view under pie_chart would fail the type check.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", DKPieChart.class);
    target.mZfValueTv = Utils.findRequiredViewAsType(source, R.id.zf_value_tv, "field 'mZfValueTv'", TextView.class);
    target.mDbzValueTv = Utils.findRequiredViewAsType(source, R.id.dbz_value_tv, "field 'mDbzValueTv'", TextView.class);
    target.mTsValueTv = Utils.findRequiredViewAsType(source, R.id.ts_value_tv, "field 'mTsValueTv'", TextView.class);
    target.mWeightPlanWeekTv = Utils.findRequiredViewAsType(source, R.id.weight_plan_week_tv, "field 'mWeightPlanWeekTv'", TextView.class);
    target.mTjrlValueTv = Utils.findRequiredViewAsType(source, R.id.tjrl_value_tv, "field 'mTjrlValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WeightBasicData5Fragment target = this.target;
    // Unbinding twice throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to views of a layout that is no longer
    // in use.
    target.mWeightPlanCurrentValueTv = null;
    target.mWeightPlanDesTv = null;
    target.mWeightPlanTargetValueTv = null;
    target.mJcdxValueTv = null;
    target.mJcdxDesTv = null;
    target.mPieChart = null;
    target.mZfValueTv = null;
    target.mDbzValueTv = null;
    target.mTsValueTv = null;
    target.mWeightPlanWeekTv = null;
    target.mTjrlValueTv = null;
  }
}
