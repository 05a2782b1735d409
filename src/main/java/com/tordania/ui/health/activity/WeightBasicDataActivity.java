/*
 * Runs a five-page wizard that collects the data for a weight plan. Each page is a fragment in a
 * view pager driven only by the previous and next buttons. A click on next checks the current
 * page's input with isCheckEmpty and copies the accepted values into the activity's planBean,
 * which getPlanBean exposes, before the pager moves on. Each page change updates the progress bar,
 * the "n/5" counter, whether previous is visible and the label on next. On the last page, next
 * opens WeightActivity and closes this screen, but only if the fifth fragment reports a successful
 * save.
 */
package com.tordania.ui.health.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseFragmentPagerAdapter;
import com.tordania.health.bean.WeightPlanParam;
import com.tordania.ui.health.fragment.WeightBasicData1Fragment;
import com.tordania.ui.health.fragment.WeightBasicData2Fragment;
import com.tordania.ui.health.fragment.WeightBasicData3Fragment;
import com.tordania.ui.health.fragment.WeightBasicData4Fragment;
import com.tordania.ui.health.fragment.WeightBasicData5Fragment;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.HorizontalProgressBar;
import com.tordania.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class WeightBasicDataActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.weight_progress_bar)
    HorizontalProgressBar mProgressBar;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.previous_tv)
    TextView mPreviousTv;
    @BindView(R.id.next_tv)
    TextView mNextTv;

    /**
     * Page fragments in wizard order; onClick casts entries to their concrete types by index, so
     * reordering this list breaks those casts.
     */
    private List<Fragment> fragments;
    /**
     * Plan accumulated across pages; the member id is set in initView and the other fields are
     * filled by onClick one page at a time.
     */
    private WeightPlanParam planBean;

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
    protected int setContentView() {
        return R.layout.activity_weight_basic_data;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        // Hidden at start because onPageSelected only runs on a page change, not for the initial
        // page 0.
        mPreviousTv.setVisibility(View.INVISIBLE);
        planBean = new WeightPlanParam();
        planBean.setMemberId(AppConfig.getInstance().getUserData().getId());
    }

    @Override
    protected void initData() {
        initPager();
    }

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new WeightBasicData1Fragment());
        fragments.add(new WeightBasicData2Fragment());
        fragments.add(new WeightBasicData3Fragment());
        fragments.add(new WeightBasicData4Fragment());
        fragments.add(new WeightBasicData5Fragment());

        // Progress runs from 1 to 5, one step per page; it starts at 1 here because page 0 fires
        // no selection event.
        mProgressBar.setMaxProgress(fragments.size());
        mProgressBar.setAnimDuration(500);
        mProgressBar.setProgress(1);
        BaseFragmentPagerAdapter viewPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(viewPagerAdapter);
        // A limit of 4 with five pages keeps every page's fragment around, so values entered on
        // earlier pages survive moving back and forth.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 shows progress 3 and the text "3/5".
                mProgressBar.setProgress(position + 1);
                mProgressTv.setText((position + 1) + "/" + fragments.size());
                if (position > 0) {
                    mPreviousTv.setVisibility(View.VISIBLE);
                } else {
                    mPreviousTv.setVisibility(View.INVISIBLE);
                }

                // The last page (position 4) gets "start weight management", page 3 gets "view
                // weight plan", and all others get "next step".
                if (position >= fragments.size() - 1) {
                    mNextTv.setText("开启体重管理");
                } else if (position == 3) {
                    mNextTv.setText("查看体重方案");
                } else {
                    mNextTv.setText("下一步");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @OnClick({R.id.next_tv, R.id.previous_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previous_tv:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.next_tv:
                // On the last page nothing happens unless the fifth fragment reports a successful
                // save; the user then stays on that page.
                if (mViewPager.getCurrentItem() == fragments.size() - 1) {
                    //开启体重管理
                    WeightBasicData5Fragment fragment = (WeightBasicData5Fragment) fragments.get(4);
                    if (fragment.isSaveSuccess()) {
                        ActivitySkipUtil.skip(this, WeightActivity.class);
                        finish();
                    }
                } else {
                    // Only pages 0 to 2 are validated here; page 3 has no case and advances
                    // directly.
                    switch (mViewPager.getCurrentItem()) {
                        case 0:
                            //基础数据1
                            WeightBasicData1Fragment data1Fragment = (WeightBasicData1Fragment) fragments.get(0);
                            WeightPlanParam planBean1 = data1Fragment.getPlanBean();
                            if (!isCheckEmpty(planBean1)) {
                                return;
                            }
                            // The fields are copied only after the fragment's own bean passes the
                            // checks, so a rejected page leaves planBean unchanged.
                            planBean.setSex(planBean1.getSex());
                            planBean.setHeight(planBean1.getHeight());
                            planBean.setBirthday(planBean1.getBirthday());
                            planBean.setHasGlycuresis(planBean1.getHasGlycuresis());
                            planBean.setWorkType(planBean1.getWorkType());
                            break;
                        case 1:
                            WeightBasicData2Fragment data2Fragment = (WeightBasicData2Fragment) fragments.get(1);
                            // Unlike pages 0 and 2, the weight is written into planBean before the
                            // check, because isCheckEmpty on page 1 only reads currentWeight.
                            planBean.setCurrentWeight(data2Fragment.getWeight());
                            if (!isCheckEmpty(planBean)) {
                                return;
                            }
                            break;
                        case 2:
                            WeightBasicData3Fragment data3Fragment = (WeightBasicData3Fragment) fragments.get(2);
                            WeightPlanParam planBean3 = data3Fragment.getPlanBean();
                            if (!isCheckEmpty(planBean3)) {
                                return;
                            }
                            planBean.setPeriod(planBean3.getPeriod());
                            planBean.setTargetWeight(planBean3.getTargetWeight());

                            break;
                    }
                    // Reached only after the checks pass; the page change triggers onPageSelected,
                    // which refreshes the progress bar and buttons.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
                break;
        }
    }


    /**
     * 检查基础数据是否为空
     */
    private boolean isCheckEmpty(WeightPlanParam bean) {
        if (mViewPager.getCurrentItem() == 0) {
            if (bean.getSex() < 0) {
                ToastUtil.showShort("请选择性别");
                return false;
            }
            if (TextUtils.isEmpty(bean.getBirthday())) {
                ToastUtil.showShort("请选择生日");
                return false;
            }
            if (bean.getHeight() <= 0) {
                ToastUtil.showShort("请选择身高");
                return false;
            }
            if (bean.getHasGlycuresis() <= 0) {
                ToastUtil.showShort("请选择是否患有糖尿病");
                return false;
            }
            if (TextUtils.isEmpty(bean.getWorkType())) {
                ToastUtil.showShort("请设置您的工作类型");
                return false;
            }
        } else if (mViewPager.getCurrentItem() == 1) {
            if (bean.getCurrentWeight() <= 0) {
                ToastUtil.showShort("请设置您的体重");
                return false;
            }
        } else if (mViewPager.getCurrentItem() == 2) {
            if (bean.getTargetWeight() <= 0) {
                ToastUtil.showShort("请设置您的体重目标");
                return false;
            }
            if (bean.getPeriod() <= 0) {
                ToastUtil.showShort("请设置您的目标周期");
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the same instance the wizard is filling in, not a copy.
     */
    public WeightPlanParam getPlanBean() {
        return planBean;
    }

    public ViewPager getViewPager(){
        return mViewPager;
    }
}
