/*
 * Holds one weight input. initData fills it from AppConfig's user data, and the owner reads the
 * result through getWeight, which never throws on bad text.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.util.AppConfig;
import com.tordania.util.NumberUtil;

/**
 * 体重方案第二步：现在的体重（kg），默认填入资料里的体重
 */
public class WeightBasicData2Fragment extends BaseFragment {

    @BindView(R.id.weight_current_et)
    EditText mWeightEt;

    @Override
    protected int setContentView() {
        return R.layout.fragment_weight_basic_data_2;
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
        double weight = AppConfig.getInstance().getUserData().getWeight();
        // A stored weight of 0 or below counts as unset and leaves the field empty; a value such
        // as 62.5 is written through NumberUtil.formatByDecimal.
        if (weight > 0) {
            mWeightEt.setText(NumberUtil.formatByDecimal(weight));
        }
    }

    @Override
    protected void setListener() {
    }

    /**
     * 输入的体重，未填或无法识别时为 0
     */
    public double getWeight() {
        // Spaces are trimmed first, so " 70 " gives 70.0. Empty or non-numeric text such as "abc"
        // throws NumberFormatException and falls back to 0, which callers cannot tell apart from a
        // typed 0.
        try {
            return Double.parseDouble(mWeightEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
