/*
 * Binds the XListView with id speed_rv to SpeedReportFragment's mSpeedLv field, which that
 * fragment's initList uses, and clears it on unbind. A missing or wrongly typed view throws at
 * bind time, and a second unbind throws.
 */
package com.tordania.ui.device.xhx.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.xlistview.XListView;

public class SpeedReportFragment_ViewBinding implements Unbinder {
  private SpeedReportFragment target;

  public SpeedReportFragment_ViewBinding(SpeedReportFragment target, View source) {
    this.target = target;

    target.mSpeedLv = Utils.findRequiredViewAsType(source, R.id.speed_rv, "field 'mSpeedLv'", XListView.class);
  }

  @Override
  public void unbind() {
    SpeedReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpeedLv = null;
  }
}
