/*
 * Medical-report detail screen with two swipeable pages, examination and description, driven by a
 * ViewPager and a SlideTabView tab strip. A share popup opens from the action bar's right button.
 * initData first prepares the ShareManage popup for this activity, then builds the fragment list,
 * adapter and tabs. rightOnClickListener relies on that popup having been prepared. Tab titles are
 * added in the same order as the fragments, so tab i selects page i.
 */
package com.tordania.ui.report.activity;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseFragmentPagerAdapter;
import com.tordania.ui.report.fragment.MedicalReportDetailExaminationFragment;
import com.tordania.ui.report.fragment.MedicalReportDetailInformationFragment;
import com.tordania.util.ShareManage;
import com.tordania.widget.Actionbar;
import com.tordania.widget.SlideTabView;

import java.util.ArrayList;
import java.util.List;

public class MedicalReportDetailActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.m_r_d_slideview)
    SlideTabView mSlideView;
    @BindView(R.id.m_r_d_viewpage)
    ViewPager mViewPager;
    /**
     * Holds the two pages in display order; both the adapter and the offscreen limit are built
     * from it.
     */
    private List<Fragment> fragments;
    private BaseFragmentPagerAdapter pagerAdapter;
    private MedicalReportDetailExaminationFragment examinationFragment;
    private MedicalReportDetailInformationFragment informationFragment;

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initData() {
        initPop();
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        examinationFragment = new MedicalReportDetailExaminationFragment();
        informationFragment = new MedicalReportDetailInformationFragment();
        fragments.add(examinationFragment);
        fragments.add(informationFragment);

        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With two pages the limit is 1, so the page not on screen is kept alive instead of being
        // recreated on each swipe.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);

        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.medical_report_detail_tab_examination));
        list.add(getResources().getString(R.string.medical_report_detail_tab_des));

        mSlideView.setSplitEqually(true);
        mSlideView.setPaddingTop(16);
        mSlideView.setPaddingBottom(16);
        // getDimension returns pixels as a float and the int cast drops the fraction, e.g. 22.5
        // becomes 22.
        mSlideView.setIndicatorHeight((int) getResources().getDimension(R.dimen.dp_4));
        mSlideView.setIndicatorWidth((int) getResources().getDimension(R.dimen.dp_22));
        mSlideView.setUnselectedColor(getResources().getColor(R.color.black_333333));
        mSlideView.setSelectedTxtSize((int) getResources().getDimension(R.dimen.sp_16));
        mSlideView.setUnselectedTxtSize((int) getResources().getDimension(R.dimen.sp_16));
        // Runs after the adapter is set and the tab style is configured, with titles in the same
        // order as fragments.
        mSlideView.initTab(list, mViewPager);
    }

    private void initPop() {
        ShareManage.getInstance().initPopup(this);
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void rightOnClickListener(View v) {
        // The popup is anchored to the base layout at the bottom centre; initPop prepared it in
        // initData.
        ShareManage.getInstance().showSharePopupAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_medical_report_detail;
    }
}
