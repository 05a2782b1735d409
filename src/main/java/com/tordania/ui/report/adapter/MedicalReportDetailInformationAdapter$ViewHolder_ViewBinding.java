/*
 * Assigns the seven views of a MedicalReportDetailInformationAdapter row holder (title,
 * description, nested list, result and doctor text, and the two divider lines) and sets them back
 * to null on unbind.
 */
package com.tordania.ui.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.CustomListView;

public class MedicalReportDetailInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalReportDetailInformationAdapter.ViewHolder target;

  public MedicalReportDetailInformationAdapter$ViewHolder_ViewBinding(
      MedicalReportDetailInformationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_r_d_i_title_tv_item, "field 'mTitleTv'", TextView.class);
    target.mTitleDesTv = Utils.findRequiredViewAsType(source, R.id.m_r_d_i_title_des_tv_item, "field 'mTitleDesTv'", TextView.class);
    // The nested list must be a CustomListView; any other class at this id makes the lookup throw.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.m_r_d_i_lv_item, "field 'mLv'", CustomListView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_r_d_i_result_tv_item, "field 'mResultTv'", TextView.class);
    target.mDoctorTv = Utils.findRequiredViewAsType(source, R.id.m_r_d_i_doctor_tv_item, "field 'mDoctorTv'", TextView.class);
    // The dividers use the untyped lookup because their holder fields are declared as plain View.
    target.mViewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'mViewTopLine'");
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
  }

  @Override
  public void unbind() {
    MedicalReportDetailInformationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleDesTv = null;
    target.mLv = null;
    target.mResultTv = null;
    target.mDoctorTv = null;
    target.mViewTopLine = null;
    target.mViewBottomLine = null;
  }
}
