/*
 * Binds the action bar of HealthAssessmentRepActivity through ButterKnife: the constructor finds
 * it by id and assigns the field, and unbind clears it.
 */
package com.tordania.ui.report.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class HealthAssessmentRepActivity_ViewBinding implements Unbinder {
  private HealthAssessmentRepActivity target;

  public HealthAssessmentRepActivity_ViewBinding(HealthAssessmentRepActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthAssessmentRepActivity_ViewBinding(HealthAssessmentRepActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
  }

  @Override
  public void unbind() {
    HealthAssessmentRepActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
  }
}
