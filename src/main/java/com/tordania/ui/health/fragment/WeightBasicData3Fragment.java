/*
 * Collects two inputs and packs them into a new WeightPlanParam on each getPlanBean call; nothing
 * is prefilled, because initData is empty.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.health.bean.WeightPlanParam;

/**
 * 体重方案第三步：目标体重（kg）和目标周期（周）
 */
public class WeightBasicData3Fragment extends BaseFragment {

    @BindView(R.id.weight_target_et)
    EditText mTargetEt;
    @BindView(R.id.weight_period_et)
    EditText mPeriodEt;

    @Override
    protected int setContentView() {
        return R.layout.fragment_weight_basic_data_3;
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
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    /**
     * 目标体重和周期，未填或无法识别的为 0
     */
    public WeightPlanParam getPlanBean() {
        WeightPlanParam bean = new WeightPlanParam();
        // Each field is parsed on its own, so a bad target weight still keeps a valid period. For
        // example, target "60.5" and period "8" give 60.5 and 8, while period "8.5" fails parseInt
        // and becomes 0.
        try {
            bean.setTargetWeight(Double.parseDouble(mTargetEt.getText().toString().trim()));
        } catch (NumberFormatException e) {
            bean.setTargetWeight(0);
        }
        try {
            bean.setPeriod(Integer.parseInt(mPeriodEt.getText().toString().trim()));
        } catch (NumberFormatException e) {
            bean.setPeriod(0);
        }
        return bean;
    }
}
