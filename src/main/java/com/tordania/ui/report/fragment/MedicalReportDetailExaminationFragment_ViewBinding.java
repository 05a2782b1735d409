/*
 * Connects each of the eight view fields of MedicalReportDetailExaminationFragment to the view
 * with the matching m_r_d_e id inside source. unbind sets all eight back to null.
 */
package com.tordania.ui.report.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class MedicalReportDetailExaminationFragment_ViewBinding implements Unbinder {
  private MedicalReportDetailExaminationFragment target;

  public MedicalReportDetailExaminationFragment_ViewBinding(
      MedicalReportDetailExaminationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error quoting the field description if the id is
    // missing from source or the view is not of the given class. A layout change that drops or
    // retypes any of these views therefore breaks the fragment at bind time.
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.m_r_d_e_content_tv, "field 'mContentTv'", TextView.class);
    target.mDoctorTv = Utils.findRequiredViewAsType(source, R.id.m_r_d_e_doctor_tv, "field 'mDoctorTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.m_r_d_e_date_tv, "field 'mDateTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.m_r_d_e_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mRecommendGoodsImage = Utils.findRequiredViewAsType(source, R.id.m_r_d_e_recommend_goods_image, "field 'mRecommendGoodsImage'", ImageView.class);
    target.mRecommendGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.m_r_d_e_recommend_goods_name_tv, "field 'mRecommendGoodsNameTv'", TextView.class);
    target.mRecommendGoodsNotes1Tv = Utils.findRequiredViewAsType(source, R.id.m_r_d_e_recommend_goods_notes_1_tv, "field 'mRecommendGoodsNotes1Tv'", TextView.class);
    target.mRecommendGoodsNotes2Tv = Utils.findRequiredViewAsType(source, R.id.m_r_d_e_recommend_goods_notes_2_tv, "field 'mRecommendGoodsNotes2Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalReportDetailExaminationFragment target = this.target;
    // unbind runs once. target is nulled before the fields are cleared, so a second call throws
    // IllegalStateException instead of touching the released fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mDoctorTv = null;
    target.mDateTv = null;
    target.mPhoneTv = null;
    target.mRecommendGoodsImage = null;
    target.mRecommendGoodsNameTv = null;
    target.mRecommendGoodsNotes1Tv = null;
    target.mRecommendGoodsNotes2Tv = null;
  }
}
