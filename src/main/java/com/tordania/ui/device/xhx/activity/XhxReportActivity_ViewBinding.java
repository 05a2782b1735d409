/*
 * Binds an XhxReportActivity's action bar and three text views from a root view through
 * ButterKnife's Utils lookups. It routes clicks on the three text views to the activity's onClick,
 * and unbind undoes all of it. The views that carry listeners are kept in fields so unbind can
 * detach those listeners later, and unbind may run only once per binding.
 */
package com.tordania.ui.device.xhx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class XhxReportActivity_ViewBinding implements Unbinder {
  private XhxReportActivity target;

  private View view7f080410;

  private View view7f080411;

  private View view7f080412;

  /**
   * With no root given, the lookups search the activity window's decor view, so the activity's
   * content view must already be set.
   */
  public XhxReportActivity_ViewBinding(XhxReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XhxReportActivity_ViewBinding(final XhxReportActivity target, View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    view = Utils.findRequiredView(source, R.id.ring_monitor_overview_tv, "field 'mRingMonitorOverviewTv' and method 'onClick'");
    target.mRingMonitorOverviewTv = Utils.castView(view, R.id.ring_monitor_overview_tv, "field 'mRingMonitorOverviewTv'", TextView.class);
    view7f080410 = view;
    // The debouncing listener passes the clicked view along, so onClick can tell the three text
    // views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ring_sleep_report_tv, "field 'mRingSleepReportTv' and method 'onClick'");
    target.mRingSleepReportTv = Utils.castView(view, R.id.ring_sleep_report_tv, "field 'mRingSleepReportTv'", TextView.class);
    view7f080411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ring_speed_report_tv, "field 'mRingSpeedReportTv' and method 'onClick'");
    target.mRingSpeedReportTv = Utils.castView(view, R.id.ring_speed_report_tv, "field 'mRingSpeedReportTv'", TextView.class);
    view7f080412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XhxReportActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mRingMonitorOverviewTv = null;
    target.mRingSleepReportTv = null;
    target.mRingSpeedReportTv = null;

    // Detaching the listeners means the retained views no longer hold the anonymous listeners that
    // capture the activity.
    view7f080410.setOnClickListener(null);
    view7f080410 = null;
    view7f080411.setOnClickListener(null);
    view7f080411 = null;
    view7f080412.setOnClickListener(null);
    view7f080412 = null;
  }
}
