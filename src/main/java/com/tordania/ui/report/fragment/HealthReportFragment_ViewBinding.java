/*
 * On construction, binds mRv of a HealthReportFragment to the RecyclerView with id
 * health_report_rv; unbind clears it again.
 */
package com.tordania.ui.report.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class HealthReportFragment_ViewBinding implements Unbinder {
  private HealthReportFragment target;

  public HealthReportFragment_ViewBinding(HealthReportFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.health_report_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthReportFragment target = this.target;
    // A second unbind throws because the first one nulled target. The local copy lets the field be
    // cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
