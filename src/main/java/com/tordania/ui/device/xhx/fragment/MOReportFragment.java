/*
 * Shows a four-page report screen with day, week, month and year pages in a ViewPager, labelled by
 * a SlideTabView. The overridden hooks supply the layout id, turn off the action bar and set the
 * base frame's state. initData then builds the pages and tabs through initPager, which uses
 * mViewPager and mSlideView and so needs them bound first.
 */
package com.tordania.ui.device.xhx.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.base.BaseFragmentPagerAdapter;
import com.tordania.widget.SlideTabView;

import java.util.ArrayList;
import java.util.List;

public class MOReportFragment extends BaseFragment {
    @BindView(R.id.slide_view)
    SlideTabView mSlideView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private List<Fragment> fragments;
    private List<String> tabs;

    @Override
    protected int setContentView() {
        return R.layout.fragment_xhx_mo_report;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        initPager();
    }

    private void initPager() {
        // The order of fragments fixes the page order, and it must match the order of tabs below.
        fragments = new ArrayList<>();
        fragments.add(new MOReportDayFragment());
        fragments.add(new MOReportWeekFragment());
        fragments.add(new MOReportMonthFragment());
        fragments.add(new MOReportYearFragment());
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // With four pages the limit is 4 - 1 = 3. This keeps every page alive, so switching tabs
        // never recreates a page.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);

        tabs = new ArrayList<>();
        // These labels read day, week, month and year. Tab index i labels page i in fragments.
        tabs.add("日");
        tabs.add("周");
        tabs.add("月");
        tabs.add("年");
        mSlideView.setSplitEqually(true);
        mSlideView.setPaddingTop(15);
        mSlideView.setPaddingBottom(15);
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        mSlideView.setIndicatorWidth((int) getResources().getDimension(R.dimen.dp_30));
        mSlideView.setIndicatorHeight((int) getResources().getDimension(R.dimen.dp_4));
        mSlideView.setUnselectedColor(getResources().getColor(R.color.gray_999999));
        mSlideView.setSelectedTxtSize((int) getResources().getDimension(R.dimen.sp_16));
        mSlideView.setUnselectedTxtSize((int) getResources().getDimension(R.dimen.sp_16));
        // Called last, after the adapter is set and the tab style is configured, so the tabs are
        // built from the final settings.
        mSlideView.initTab(tabs, mViewPager);
    }


}
