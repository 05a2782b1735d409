/*
 * Binds only the action bar of WeightPlanActivity and clears it in unbind; a second unbind call
 * throws an IllegalStateException.
 */
package com.tordania.ui.health.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class WeightPlanActivity_ViewBinding implements Unbinder {
  private WeightPlanActivity target;

  public WeightPlanActivity_ViewBinding(WeightPlanActivity target) {
    // With no view given, the lookup runs on the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WeightPlanActivity_ViewBinding(WeightPlanActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
  }

  @Override
  public void unbind() {
    WeightPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
  }
}
