/*
 * Lets the user choose a target weight on a ruler, starting from a best weight worked out from
 * height and sex, and shows how much must be gained or lost along with the BMI-based healthy
 * range. The current data arrives in the launching intent. onNext passes it and the chosen weight
 * to the time-target screen, and a result of 200 from that screen closes this one.
 */
package com.tordania.ui.weight.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.weight.bean.WeightBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.util.ToolsUtils;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.rulerview.SimpleRulerView;

/**
 * @Description: 目标体重设置
 */
public class WeightTargetSetActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private TextView targetValueTv, recommendWeightTv, hintTv, jValueTv, goodValueTv;
    private SimpleRulerView rulerView;
    private WeightBean.DataBean bean;
    /**
     * Computed once in initData from the bean's height and the user's sex; setData compares the
     * ruler value with the truncated bestWeight.
     */
    private float bestWeight, bestMinWeight, bestMaxWeight;

    @Override
    protected int setContentView() {
        return R.layout.activity_weight_target_set;
    }

    @Override
    protected void initView() {
        actionbar = findViewById(R.id.actionbar);
        targetValueTv = findViewById(R.id.weight_target_value_tv);
        rulerView = findViewById(R.id.weight_ruler_view);
        rulerView.setExtraText("公斤");
        rulerView.setOffsetText(10);
        recommendWeightTv = findViewById(R.id.weight_recommend_tv);
        hintTv = findViewById(R.id.weight_hint_tv);
        jValueTv = findViewById(R.id.weight_j_value_tv);
        goodValueTv = findViewById(R.id.weight_good_value_tv);
    }

    @Override
    protected void initData() {
        bean = (WeightBean.DataBean) getIntent().getSerializableExtra("data");

        // With no "data" extra the frame goes to state 2 and no ruler values are set up.
        if (bean == null) baseFrameLayout.setState(2);
        else {
            baseFrameLayout.setState(3);

            //计算最佳体重区间
            bestWeight = ToolsUtils.calculateBestWeight2Height(AppConfig.getInstance().getUserData().getSex(), "" + bean.getHeight());
            // The healthy range comes from height at BMI 18.5 and BMI 24.
            bestMinWeight = ToolsUtils.calculateBestWeight2BMI(18.5f, "" + bean.getHeight());
            bestMaxWeight = ToolsUtils.calculateBestWeight2BMI(24f, "" + bean.getHeight());

            // The ruler starts at the truncated best weight, and setData fills the texts for that
            // same value.
            rulerView.setSelectedIndex((int) bestWeight);
            setData((int) bestWeight);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setData(int value) {
        targetValueTv.setText(value + "");

        // The difference decides the hint: 60 against a current 65 gives -5, shown as "需减重" and 5;
        // a value equal to the current weight counts as a gain.
        int j = value - bean.getWeight();
        if (j >= 0) hintTv.setText("需增重");
        else hintTv.setText("需减重");

        // The recommended tag shows only while the ruler sits exactly on the truncated best
        // weight.
        if (value == (int) bestWeight) recommendWeightTv.setVisibility(View.VISIBLE);
        else recommendWeightTv.setVisibility(View.GONE);

        jValueTv.setText(Math.abs(j) + "");
        goodValueTv.setText("您的最佳体重范围：" + StringUtil.double2String(bestMinWeight) + "kg-" + StringUtil.double2String(bestMaxWeight) + "kg");
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        rulerView.setOnValueChangeListener(new SimpleRulerView.OnValueChangeListener() {
            @Override
            public void onChange(SimpleRulerView ruler, int position, float value) {
                LogUtil.d("position->" + position + ",value->" + value);
                setData((int) value);
            }
        });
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

    public void onNext(View view) {
        // The target is read back from the shown text that setData wrote, so it is always a whole
        // number.
        float weight = Float.parseFloat(targetValueTv.getText().toString());
        if (bean.getWeight() == weight) ToastUtil.showShort("体重目标不能和现在的体重一样哦");
        else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", bean);
            bundle.putFloat("weight", weight);
            // Request code 2 must match the check in onActivityResult.
            ActivitySkipUtil.skipForResult(this, TimeTargetSetActivity.class, bundle, 2);
        }
    }

    @Override
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with result 200 closes this screen; 200 is passed back only when the
        // returned intent carries flag 200.
        if (requestCode == 2 && resultCode == 200) {
            if (data != null && data.getIntExtra("flag", 0) == 200) setResult(200);
            finish();
        }
    }
}
