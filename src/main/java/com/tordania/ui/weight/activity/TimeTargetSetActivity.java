/*
 * Lets the user pick how many weeks a weight goal should take and previews what that means per
 * week. The profile bean and target weight arrive as extras. initData asks
 * ToolsUtils.calculateBestWeek for a starting week, selects it on the ruler and renders it, and
 * every ruler change re-renders through setData. onNext converts the shown week count to days and
 * opens TargetPreviewActivity for request code 3, and a result 200 from it is passed up before
 * this screen closes.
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
import com.tordania.util.StringUtil;
import com.tordania.util.ToolsUtils;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.rulerview.SimpleRulerView;

public class TimeTargetSetActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private TextView targetValueTv;
    private SimpleRulerView rulerView;
    private TextView dayValueTv;
    private TextView recommendWeightTv, hintTv;
    private TextView jValueTv, goodValueTv;

    private WeightBean.DataBean bean;
    private float weight;
    /**
     * Week count from calculateBestWeek; setData shows the recommendation label only while the
     * selected week equals it.
     */
    private int bestWeek;

    @Override
    protected int setContentView() {
        return R.layout.activity_time_target_set;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);

        actionbar = (Actionbar) findViewById(R.id.actionbar);
        targetValueTv = (TextView) findViewById(R.id.time_target_value_tv);
        rulerView = (SimpleRulerView) findViewById(R.id.time_ruler_view);
        rulerView.setLineNeat(true);
        rulerView.setExtraText("周");
        rulerView.setOffsetText(10);//设置间隔单位
        rulerView.setDistanceDrawText(1);//设置绘制刻度值的距离

        dayValueTv = (TextView) findViewById(R.id.time_day_value_tv);
        recommendWeightTv = (TextView) findViewById(R.id.time_recommend_tv);
        hintTv = (TextView) findViewById(R.id.time_hint_tv);
        jValueTv = (TextView) findViewById(R.id.time_j_value_tv);
        goodValueTv = (TextView) findViewById(R.id.time_good_value_tv);
    }

    @Override
    protected void initData() {
        bean = (WeightBean.DataBean) getIntent().getSerializableExtra("data");
        weight = getIntent().getFloatExtra("weight", 0);
        if (bean == null) {
            baseFrameLayout.setState(2);
        } else {
            baseFrameLayout.setState(3);
            bestWeek = ToolsUtils.calculateBestWeek(weight, bean.getWeight());
            rulerView.setSelectedIndex(bestWeek);
            setData(bestWeek);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setData(float week) {
        // targetValueTv holds the current week count as text and is what onNext later reads back,
        // so it must stay a plain number.
        targetValueTv.setText("" + (int) week);
        float difference = weight - bean.getWeight();
        // A zero difference is labelled as gain.
        if (difference >= 0) {
            hintTv.setText("每周增重");
        } else {
            hintTv.setText("每周减重");
        }
        if (week == bestWeek) {
            recommendWeightTv.setVisibility(View.VISIBLE);
        } else {
            recommendWeightTv.setVisibility(View.GONE);
        }

        // Worked example: week 8 with target 60 and current 70 shows 56 days and 10 / 8 = 1.25 per
        // week, labelled as a loss.
        dayValueTv.setText((int) (7 * week) + "天");
        jValueTv.setText(StringUtil.double2String(Math.abs(difference) / week));
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        rulerView.setOnValueChangeListener(new SimpleRulerView.OnValueChangeListener() {
            @Override
            public void onChange(SimpleRulerView view, int position, float value) {
                // The ruler value is cut to an int here, so setData receives whole weeks.
                setData((int)value);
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

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    public void onNext(View view) {
        // Reading the label back keeps the next screen in step with what is displayed; for example
        // "8" becomes 56 days.
        float day = Float.parseFloat(targetValueTv.getText().toString()) * 7;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putFloat("time", day);
        bundle.putFloat("weight", weight);
        ActivitySkipUtil.skipForResult(this, TargetPreviewActivity.class, bundle, 3);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding result 200, with or without data, lets WeightDataConfirmActivity close too.
        if (requestCode == 3 && resultCode == 200) {
            if (data != null) {
                setResult(200, data);
            } else {
                setResult(200);
            }
            finish();
        }
    }
}
