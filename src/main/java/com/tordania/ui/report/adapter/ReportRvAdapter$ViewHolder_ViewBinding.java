/*
 * Assigns the two divider lines, the date and hospital text views and the clickable layout of a
 * ReportRvAdapter row holder, and sets them back to null on unbind.
 */
package com.tordania.ui.report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class ReportRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportRvAdapter.ViewHolder target;

  public ReportRvAdapter$ViewHolder_ViewBinding(ReportRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Dividers use the untyped lookup because their holder fields are declared as plain View.
    target.mViewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'mViewTopLine'");
    target.mReportDateTv = Utils.findRequiredViewAsType(source, R.id.report_date_tv_item, "field 'mReportDateTv'", TextView.class);
    target.mReportHospitalTv = Utils.findRequiredViewAsType(source, R.id.report_hospital_tv_item, "field 'mReportHospitalTv'", TextView.class);
    // report_layout must be a LinearLayout, otherwise the lookup throws.
    target.mReportLayout = Utils.findRequiredViewAsType(source, R.id.report_layout, "field 'mReportLayout'", LinearLayout.class);
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
  }

  @Override
  public void unbind() {
    ReportRvAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTopLine = null;
    target.mReportDateTv = null;
    target.mReportHospitalTv = null;
    target.mReportLayout = null;
    target.mViewBottomLine = null;
  }
}
