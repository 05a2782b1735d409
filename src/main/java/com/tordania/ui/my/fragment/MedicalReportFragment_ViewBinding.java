/*
 * Binds MedicalReportFragment's list and web view fields to views in the inflated layout by id,
 * and clears those fields on unbind. The constructor throws if either view is missing or has
 * another type.
 */
package com.tordania.ui.my.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class MedicalReportFragment_ViewBinding implements Unbinder {
  private MedicalReportFragment target;

  public MedicalReportFragment_ViewBinding(MedicalReportFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.health_report_rv, "field 'mRv'", RecyclerView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    MedicalReportFragment target = this.target;
    // Unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mWeb = null;
  }
}
