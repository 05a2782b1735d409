/*
 * Fills XhxReportIndicatorAdapter.ViewHolder with the name, value and state views of an indicator
 * row, and clears them on unbind().
 */
package com.tordania.ui.device.xhx.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class XhxReportIndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XhxReportIndicatorAdapter.ViewHolder target;

  /**
   * Every lookup is optional and leaves its field null when the id is absent. One holder class
   * serves both indicator row layouts, so fields whose id is not in the inflated layout stay null,
   * and callers must only touch the fields that belong to the row's type.
   */
  @UiThread
  public XhxReportIndicatorAdapter$ViewHolder_ViewBinding(XhxReportIndicatorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findOptionalViewAsType(source, R.id.xhx_report_indicator_name_tv_item, "field 'mNameTv'", TextView.class);
    target.mValueTv = Utils.findOptionalViewAsType(source, R.id.xhx_report_indicator_value_tv_item, "field 'mValueTv'", TextView.class);
    target.mStateTv = Utils.findOptionalViewAsType(source, R.id.xhx_report_indicator_state_tv_item, "field 'mStateTv'", TextView.class);
    target.mName2Tv = Utils.findOptionalViewAsType(source, R.id.xhx_report_indicator_name_2_tv_item, "field 'mName2Tv'", TextView.class);
    target.mValue2Tv = Utils.findOptionalViewAsType(source, R.id.xhx_report_indicator_value_2_tv_item, "field 'mValue2Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XhxReportIndicatorAdapter.ViewHolder target = this.target;
    // Calling unbind() twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mValueTv = null;
    target.mStateTv = null;
    target.mName2Tv = null;
    target.mValue2Tv = null;
  }
}
