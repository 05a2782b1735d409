/*
 * Shows a read-only summary of the weight plan being filled in on WeightBasicDataActivity's pager:
 * target weight, current weight and period in weeks. The fragment keeps no plan of its own. It
 * re-reads the activity's shared WeightPlanParam each time pager index 3 is selected, so the text
 * reflects whatever the earlier pages wrote into that object.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.health.activity.WeightBasicDataActivity;
import com.tordania.health.bean.WeightPlanParam;
import com.tordania.util.NumberUtil;

public class WeightBasicData4Fragment extends BaseFragment {
    @BindView(R.id.weight_ideal_tv)
    TextView mWeightIdealTv;
    @BindView(R.id.weight_target_tv)
    TextView mWeightTargetTv;
    @BindView(R.id.weight_period_tv)
    TextView mWeightPeriodTv;

    private WeightBasicDataActivity activity;
    private WeightPlanParam planBean;

    @Override
    protected int setContentView() {
        return R.layout.fragment_weight_basic_data_4;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View v) {
        // Sets state 3 at once because this page loads nothing remotely; the plan result page also
        // sets state 3 after a successful load.
        baseFrameLayout.setState(3);
        // Placeholder only; setData replaces it with the activity's plan object before any field
        // is read.
        planBean = new WeightPlanParam();
    }

    @Override
    protected void initData() {
        activity = (WeightBasicDataActivity) getActivity();
    }

    @Override
    protected void setListener() {
        // Uses the activity cast in initData, so initData must have run before this listener is
        // added.
        activity.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The views stay empty until pager index 3 is selected, and they refresh on every
                // later selection of that index.
                if (i == 3) {
                    setData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void setData() {
        planBean = activity.getPlanBean();
        mWeightTargetTv.setText(NumberUtil.formatByDecimal(planBean.getTargetWeight()) + "kg");
        // The view bound to weight_ideal_tv is filled from the plan's current weight, not from a
        // separately computed value.
        mWeightIdealTv.setText(NumberUtil.formatByDecimal(planBean.getCurrentWeight()) + "kg");
        mWeightPeriodTv.setText(planBean.getPeriod() + "周");
    }
}
