/*
 * Binds the target-weight and period EditTexts of WeightBasicData3Fragment from its layout and
 * nulls both in unbind, which throws if the bindings were already cleared.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class WeightBasicData3Fragment_ViewBinding implements Unbinder {
  private WeightBasicData3Fragment target;

  public WeightBasicData3Fragment_ViewBinding(WeightBasicData3Fragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or is not an EditText, so getPlanBean can rely on
    // both fields once binding has succeeded.
    target.mTargetEt = Utils.findRequiredViewAsType(source, R.id.weight_target_et, "field 'mTargetEt'", EditText.class);
    target.mPeriodEt = Utils.findRequiredViewAsType(source, R.id.weight_period_et, "field 'mPeriodEt'", EditText.class);
  }

  @Override
  public void unbind() {
    WeightBasicData3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTargetEt = null;
    target.mPeriodEt = null;
  }
}
