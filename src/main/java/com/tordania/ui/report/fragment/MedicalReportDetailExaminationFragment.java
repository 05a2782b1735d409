/*
 * Binds eight views of the examination detail layout: a content text, doctor, date and phone
 * texts, and a recommended item's image, name and two note texts. initView sets the base frame to
 * state 3, while initData and setListener are empty, so no bound view is filled in here.
 */
package com.tordania.ui.report.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;

/**
 * 体检仪器
 */

public class MedicalReportDetailExaminationFragment extends BaseFragment {

    @BindView(R.id.m_r_d_e_content_tv)
    TextView mContentTv;
    @BindView(R.id.m_r_d_e_doctor_tv)
    TextView mDoctorTv;
    @BindView(R.id.m_r_d_e_date_tv)
    TextView mDateTv;
    @BindView(R.id.m_r_d_e_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.m_r_d_e_recommend_goods_image)
    ImageView mRecommendGoodsImage;
    @BindView(R.id.m_r_d_e_recommend_goods_name_tv)
    TextView mRecommendGoodsNameTv;
    @BindView(R.id.m_r_d_e_recommend_goods_notes_1_tv)
    TextView mRecommendGoodsNotes1Tv;
    @BindView(R.id.m_r_d_e_recommend_goods_notes_2_tv)
    TextView mRecommendGoodsNotes2Tv;

    @Override
    protected int setContentView() {
        // The layout name is spelled datail, and it must match the resource file name exactly as
        // written.
        return R.layout.fragment_medical_report_datail_examination;
    }

    @Override
    protected void initView(View mRootView) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

}
