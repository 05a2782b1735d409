/*
 * Binds mRv of MedicalReportDetailInformationFragment to the RecyclerView with id m_r_d_i_rv,
 * failing at construction if that view is absent; unbind nulls it.
 */
package com.tordania.ui.report.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class MedicalReportDetailInformationFragment_ViewBinding implements Unbinder {
  private MedicalReportDetailInformationFragment target;

  public MedicalReportDetailInformationFragment_ViewBinding(
      MedicalReportDetailInformationFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.m_r_d_i_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MedicalReportDetailInformationFragment target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
