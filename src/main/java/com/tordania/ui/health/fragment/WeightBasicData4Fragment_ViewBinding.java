/*
 * Binds three TextViews of WeightBasicData4Fragment by view id. The constructor writes them into
 * the fragment's fields, and unbind clears them again. Utils.findRequiredViewAsType throws if an
 * id is missing from the inflated layout or has another view type, so a layout change fails at
 * bind time rather than later.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class WeightBasicData4Fragment_ViewBinding implements Unbinder {
  private WeightBasicData4Fragment target;

  public WeightBasicData4Fragment_ViewBinding(WeightBasicData4Fragment target, View source) {
    this.target = target;

    target.mWeightIdealTv = Utils.findRequiredViewAsType(source, R.id.weight_ideal_tv, "field 'mWeightIdealTv'", TextView.class);
    target.mWeightTargetTv = Utils.findRequiredViewAsType(source, R.id.weight_target_tv, "field 'mWeightTargetTv'", TextView.class);
    target.mWeightPeriodTv = Utils.findRequiredViewAsType(source, R.id.weight_period_tv, "field 'mWeightPeriodTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WeightBasicData4Fragment target = this.target;
    // A second unbind throws instead of silently passing, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeightIdealTv = null;
    target.mWeightTargetTv = null;
    target.mWeightPeriodTv = null;
  }
}
