/*
 * Binds the ListView with id lv in a layout to SleepReportFragment's mLv field and clears that
 * field on unbind. A second unbind throws.
 */
package com.tordania.ui.device.xhx.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class SleepReportFragment_ViewBinding implements Unbinder {
  private SleepReportFragment target;

  public SleepReportFragment_ViewBinding(SleepReportFragment target, View source) {
    this.target = target;

    // Throws here if the layout has no lv view or if that view is not a ListView.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
  }

  @Override
  public void unbind() {
    SleepReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
