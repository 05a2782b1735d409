/*
 * Hosts four assessment fragments in a ViewPager with a sliding tab strip above it. initView finds
 * the action bar, tab view and pager. initData then builds the tab titles and fragments, attaches
 * the pager adapter and binds the tabs to the pager. setListener routes the action bar's left
 * button to finish.
 */
package com.tordania.ui.assessment.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.assessment.adapter.AssessmentV2PagerAdapter;
import com.tordania.ui.assessment.fragment.HealthAssessmentV2Fragment;
import com.tordania.ui.assessment.fragment.HeartAssessmentV2Fragment;
import com.tordania.ui.assessment.fragment.InspectAssessmentV2Fragment;
import com.tordania.ui.assessment.fragment.SlowAssessmentV2Fragment;
import com.tordania.widget.SlideTabView;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

public class AssessActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private ViewPager viewPager;

    private AssessmentV2PagerAdapter mPagerAdapter;

    private List<Fragment> fragments;
    private List<String> list;

    private SlideTabView tabView;

    @Override
    protected int setContentView() {
        return R.layout.activity_assessment_v2;
    }

    @Override
    protected void initView() {
        // The frame state is set once here and nothing later changes it, since initRequestParams
        // is empty and no request is made.
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        tabView = (SlideTabView) findViewById(R.id.slideTabView);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void initData() {
        initTab();
    }

    /**
     * Titles and fragments are paired by index, so adding, removing or reordering a tab means
     * changing both lists in step.
     */
    private void initTab() {
        list = new ArrayList<>();
        list.add("慢病测评");
        list.add("心理测评");
        list.add("健康评估");
        list.add("调研问卷");

        fragments = new ArrayList<>();
        fragments.add(new SlowAssessmentV2Fragment());
        fragments.add(new HeartAssessmentV2Fragment());
        fragments.add(new HealthAssessmentV2Fragment());
        fragments.add(new InspectAssessmentV2Fragment());
        // The adapter gets the fragments list itself, so the pager's pages follow the order in
        // which they were added.
        mPagerAdapter = new AssessmentV2PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mPagerAdapter);

        // Text size and the unselected colour are set before initTab, which builds the tabs from
        // list and ties them to viewPager.
        tabView.setTxtSize(16);
        tabView.setNoCurrColor(R.color.gray_999999);
        tabView.initTab(list, viewPager);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
    }

    @Override
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        // The left action bar button simply closes the page.
        finish();
    }
}
