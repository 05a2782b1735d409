/*
 * Binds a StepDayFragment's date and value text views from its layout and clears them again in
 * unbind, which may run only once per binding.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class StepDayFragment_ViewBinding implements Unbinder {
  private StepDayFragment target;

  public StepDayFragment_ViewBinding(StepDayFragment target, View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StepDayFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mValueTv = null;
  }
}
