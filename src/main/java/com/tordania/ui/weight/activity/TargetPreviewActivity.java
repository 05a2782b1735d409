/*
 * Shows a summary of a weight goal before it is saved and, on confirmation, posts it. The profile
 * bean, the plan length in days ("time") and the target weight ("weight") come from
 * TimeTargetSetActivity's extras, and setData derives the remaining distance, the number of weeks
 * and the weekly change from them. onOk runs postTarget, which stores the plan in the bean and
 * sends it as JSON. On a 200 code in the reply it broadcasts EventWeightPlan, returns result 200,
 * opens WeightManagePlanActivity and closes. onReset returns 200 without posting.
 */
package com.tordania.ui.weight.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventWeightPlan;
import com.tordania.ui.weight.bean.WeightBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class TargetPreviewActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private TextView distanceWeightValueTv;
    private TextView targetWeightValueTv;
    private TextView targetTimeValueTv;
    private TextView targetWeekValueTv;

    private WeightBean.DataBean bean;
    /**
     * Plan length in days and target weight, both read from the launching intent and defaulting to
     * 0.
     */
    private float day, weight;
    private ZProgressHUD loadDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_target_preview;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        distanceWeightValueTv = (TextView) findViewById(R.id.distance_target_value_tv);
        targetWeightValueTv = (TextView) findViewById(R.id.target_weight_value_tv);
        targetTimeValueTv = (TextView) findViewById(R.id.target_time_value_tv);
        targetWeekValueTv = (TextView) findViewById(R.id.target_week_value_tv);

        loadDialog = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {
        bean = (WeightBean.DataBean) getIntent().getSerializableExtra("data");
        day = getIntent().getFloatExtra("time", 0);
        weight = getIntent().getFloatExtra("weight", 0);

        // Without a profile nothing can be computed, so the other frame state is shown and setData
        // is skipped.
        if (bean == null) {
            baseFrameLayout.setState(2);
        } else {
            baseFrameLayout.setState(3);
            setData();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        // Worked example: target 60, current 70 and day 56 give a distance of 10, 8 weeks and a
        // weekly figure of 10 / 8 = 1.25 shown as a loss. Weeks are truncated for display, but the
        // weekly figure divides by the unrounded day / 7.
        float distanceValue = Math.abs(weight - bean.getWeight());
        distanceWeightValueTv.setText(StringUtil.double2String(distanceValue));
        targetWeightValueTv.setText((int) (weight) + "公斤");
        targetTimeValueTv.setText((int) (day / 7) + "周");
        String weekly = StringUtil.double2String(distanceValue / (day / 7));
        targetWeekValueTv.setText(weight > bean.getWeight() ? "+ " + weekly + "公斤" : "- " + weekly + "公斤");
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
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

    public void onOk(View view) {
        postTarget();
    }

    private void postTarget() {
        // Without a connection only a toast appears and the bean is left unchanged.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            loadDialog.setMessage("加载中...");
            loadDialog.show();
            // Both values are truncated to int before sending, so 62.8 kg is sent as 62.
            bean.setCycle((int) day);
            bean.setGoalWeight((int) weight);
            OKHttpUtil.post("https://api.example:9000/healthapi/v1/weight/info/add", gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    loadDialog.dismissWithFailure("加载失败");
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply that parses but lacks code 200 is handled the same way as a
                        // network failure.
                        if (jsonObject.optInt("code") == 200) {
                            loadDialog.dismiss();
                            EventBus.getDefault().post(new EventWeightPlan());
                            Intent intent = new Intent();
                            intent.putExtra("flag", 200);
                            setResult(200, intent);

                            // Result 200 makes TimeTargetSetActivity and then
                            // WeightDataConfirmActivity finish in turn, so the plan screen opened
                            // here is what remains.
                            ActivitySkipUtil.skip(TargetPreviewActivity.this, WeightManagePlanActivity.class);
                            finish();
                        } else {
                            loadDialog.dismissWithFailure("加载失败");
                        }
                    } catch (JSONException e) {
                        loadDialog.dismissWithFailure("加载失败");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void onReset(View view) {
        // This uses the same result code as a successful save, so TimeTargetSetActivity also
        // finishes and forwards it, which in turn closes WeightDataConfirmActivity.
        setResult(200);
        finish();
    }
}
