/*
 * Loads a user's latest health readings and shows them on four cards: blood sugar, blood pressure,
 * cholesterol and weight. initData calls loadData, which sends one GET with the current user's
 * people id through OKHttpUtil. A body with code 200 and non-null data is parsed into
 * BaseIndicatorBean and passed to setData. A network failure, another code, missing data or a body
 * that is not JSON sets the base frame layout to state 1. setData fills each card from its bean or
 * with "--" texts, counts the beans present, and sets state 2 when none were present and 3
 * otherwise; onAnewLoadListener repeats the load.
 */
package com.tordania.ui.document.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.document.bean.BaseIndicatorBean;
import com.tordania.util.AppConfig;
import com.tordania.widget.CircleArcProgressView;
import com.tordania.widget.actionbar.Actionbar;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseIndicatorActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    private Actionbar actionbar;
    private TextView pressureStateTv;
    private TextView pressureTimeTv;
    private TextView pressureDateTv;
    private CircleArcProgressView pressureProgressBar;
    private TextView bloodTimeTv;
    private CircleArcProgressView beforeProgressBar;
    private LinearLayout pressureEditLayout;
    private LinearLayout bloodEditLayout;
    TextView beforeStateTv;
    TextView beforeValueTv;
    TextView beforeUnitTv;
    private TextView pressureValueTv;
    private TextView choleTimeTv;
    private TextView choleValueTv;
    private TextView choleStateTv;
    private CircleArcProgressView choleProgressBar;
    private TextView weightTimeTv;
    private TextView weightValueTv;
    private TextView weightStateTv;
    private CircleArcProgressView weightProgressBar;

    @Override
    protected int setContentView() {
        return R.layout.activity_base_indicator_v2;
    }

    @Override
    protected void initView() {
        // Every view is looked up once here, and setData and setListener dereference these fields,
        // so initView must have run before either.
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        pressureStateTv = (TextView) findViewById(R.id.pressure_state_tv);
        pressureTimeTv = (TextView) findViewById(R.id.pressure_time_tv);
        pressureDateTv = (TextView) findViewById(R.id.pressure_date_tv);
        pressureProgressBar = (CircleArcProgressView) findViewById(R.id.pressure_progress_bar);
        bloodTimeTv = (TextView) findViewById(R.id.blood_time_tv);
        beforeProgressBar = (CircleArcProgressView) findViewById(R.id.before_progress_bar);
        pressureEditLayout = (LinearLayout) findViewById(R.id.pressure_edit_layout);
        bloodEditLayout = (LinearLayout) findViewById(R.id.blood_edit_layout);
        beforeStateTv = (TextView) findViewById(R.id.before_state_tv);
        beforeValueTv = (TextView) findViewById(R.id.before_value_tv);
        beforeUnitTv = (TextView) findViewById(R.id.before_unit_tv);
        pressureValueTv = (TextView) findViewById(R.id.pressure_value_tv);
        choleTimeTv = (TextView) findViewById(R.id.chole_time_tv);
        choleValueTv = (TextView) findViewById(R.id.chole_value_tv);
        choleStateTv = (TextView) findViewById(R.id.chole_state_tv);
        bloodTimeTv = (TextView) findViewById(R.id.blood_time_tv);
        choleProgressBar = (CircleArcProgressView) findViewById(R.id.chole_progress_bar);
        weightTimeTv = (TextView) findViewById(R.id.weight_time_tv);
        weightValueTv = (TextView) findViewById(R.id.weight_value_tv);
        weightStateTv = (TextView) findViewById(R.id.weight_state_tv);
        weightTimeTv = (TextView) findViewById(R.id.weight_time_tv);
        weightProgressBar = (CircleArcProgressView) findViewById(R.id.weight_progress_bar);
        // Each of the four arcs gets the action bar color for its dot.
        pressureProgressBar.setProgressDotColor(getResources().getColor(R.color.actionbar_color));
        beforeProgressBar.setProgressDotColor(getResources().getColor(R.color.actionbar_color));
        choleProgressBar.setProgressDotColor(getResources().getColor(R.color.actionbar_color));
        weightProgressBar.setProgressDotColor(getResources().getColor(R.color.actionbar_color));
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        // The path ends with the logged-in user's people id, so the user data in AppConfig must
        // already be set when this runs.
        String url = String.format("https://api.vendor.example:9000/healthapi/v2/index/all/last/%s",
                AppConfig.getInstance().getUserData().getPeopleId()) + "?apikey=YOUR_API_KEY";
        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure sets state 1, the same state as any other failed load.
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // Code 200 with a null bean or null data, any other code, or a body that is
                    // not JSON, sets state 1.
                    if (code == 200) {
                        // The body is read twice: org.json only checks the code, then fastjson
                        // maps the whole response onto the bean.
                        BaseIndicatorBean baseIndicatorBean = JSON.parseObject(response, BaseIndicatorBean.class);
                        if (baseIndicatorBean != null && baseIndicatorBean.getData() != null) {
                            setData(baseIndicatorBean);
                        } else {
                            baseFrameLayout.setState(1);
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every numeric field, meaning value, goal and each range part, must be empty or parse as a
     * float, since Float.parseFloat throws NumberFormatException otherwise. The cards are filled
     * independently, so a missing bean blanks only its own card.
     */
    @SuppressLint("SetTextI18n")
    private void setData(BaseIndicatorBean baseIndicatorBean) {
        BaseIndicatorBean.DataBean.LowSugarBean lowSugarBean = baseIndicatorBean.getData().getLowSugar();
        BaseIndicatorBean.DataBean.LowPressBean lowPressBean = baseIndicatorBean.getData().getLowPress();
        BaseIndicatorBean.DataBean.HighPressBean highPressBean = baseIndicatorBean.getData().getHighPress();
        BaseIndicatorBean.DataBean.TchoBean tchoBean = baseIndicatorBean.getData().getTcho();
        BaseIndicatorBean.DataBean.WeightBean weightBean = baseIndicatorBean.getData().getWeight();


        // number of indicators present in the response
        int count = 0;
        if (lowSugarBean != null) {
            count++;
            String range = lowSugarBean.getRange();
            String bloodValue = lowSugarBean.getValue();
            String unit = lowSugarBean.getUnit();
            String goal = lowSugarBean.getGoal();
            // An empty goal becomes 0, which also makes the arc maximum 0.
            if (TextUtils.isEmpty(goal)) {
                goal = "0";
            }
            float maxValue = Float.parseFloat(goal);
            float bloodValueF = Float.parseFloat(TextUtils.isEmpty(bloodValue) ? "0" : bloodValue);

            beforeValueTv.setText(TextUtils.isEmpty(bloodValue) ? "--" : bloodValue);
            beforeUnitTv.setText(TextUtils.isEmpty(unit) ? "mmol/L" : unit);
            // The sugar range is "min~max" with both ends inclusive, and a missing part counts as
            // 0. With "3.9~6.1", 3.5 gives "偏低", 6.1 gives "正常" and 6.2 gives "偏高".
            if (!TextUtils.isEmpty(range)) {
                String[] split = range.split("~");
                float beforeMax = Float.parseFloat(split.length > 1 && !TextUtils.isEmpty(split[1]) ? split[1] : "0");
                float beforeMin = Float.parseFloat(split.length > 0 && !TextUtils.isEmpty(split[0]) ? split[0] : "0");
                if (bloodValueF < beforeMin) {
                    beforeStateTv.setText("偏低");
                } else if (bloodValueF >= beforeMin && bloodValueF <= beforeMax) {
                    beforeStateTv.setText("正常");
                } else {
                    beforeStateTv.setText("偏高");
                }
            } else {
                beforeStateTv.setText("--");
            }
            // A null or empty date still shows the prefix, followed by "--".
            bloodTimeTv.setText(TextUtils.isEmpty(lowSugarBean.getDate()) ? "上次测量时间 --" : "上次测量时间 " + lowSugarBean.getDate());
            // Progress is clamped to the goal, so with goal "7" and value "9.5" the arc shows 7 of
            // 7.
            beforeProgressBar.setMaxProgress(maxValue);
            beforeProgressBar.setProgress(bloodValueF > maxValue ? maxValue : bloodValueF);
        } else {
            // With no sugar bean the texts become "--", the unit keeps its default and the arc
            // shows 1 of 100.
            bloodTimeTv.setText("上次测量时间 --");
            beforeValueTv.setText("--");
            beforeUnitTv.setText("mmol/L");
            beforeStateTv.setText("--");
            beforeProgressBar.setMaxProgress(100);
            beforeProgressBar.setProgress(1);
        }

        // These defaults apply when a pressure bean is missing. Unlike the other cards, this block
        // runs whether or not either bean exists. The high-pressure bean supplies value, goal,
        // date and range, and the low-pressure bean supplies only its value.
        String highValue = "";
        String lowValue = "";
        String maxPress = "0";
        String highDate = "--";
        String pressRange = "";
        if (highPressBean != null) {
            count++;
            highValue = highPressBean.getValue();
            maxPress = highPressBean.getGoal();
            highDate = highPressBean.getDate();
            pressRange = highPressBean.getRange();
        }
        if (lowPressBean != null) {
            count++;
            lowValue = lowPressBean.getValue();
        }
        float highValueF = Float.parseFloat(TextUtils.isEmpty(highValue) ? "0" : highValue);
        maxPress = TextUtils.isEmpty(maxPress) ? "0" : maxPress;
        float highGoal = Float.parseFloat(maxPress);
        // Only the high value is classified. The first range part, held in pressMax, is the
        // inclusive lower bound, and the second, in pressMin, is the exclusive upper bound. With
        // "90~140", 85 gives "血压偏低", 120 gives "理想血压" and 140 gives "血压偏高".
        if (!TextUtils.isEmpty(pressRange)) {
            String[] split = pressRange.split("~");
            float pressMax = Float.parseFloat(split.length > 0 && !TextUtils.isEmpty(split[0]) ? split[0] : "0");
            float pressMin = Float.parseFloat(split.length > 1 && !TextUtils.isEmpty(split[1]) ? split[1] : "0");
            if (highValueF < pressMax) {
                pressureStateTv.setText("血压偏低");
            } else if (highValueF >= pressMax && highValueF < pressMin) {
                pressureStateTv.setText("理想血压");
            } else {
                pressureStateTv.setText("血压偏高");
            }
        } else {
            pressureStateTv.setText("--");
        }
        // With no high bean or an empty goal, both the maximum and the progress are 0.
        pressureProgressBar.setMaxProgress(highGoal);
        pressureProgressBar.setProgress(highValueF > highGoal ? highGoal : highValueF);
        // Both readings are rounded to whole numbers, so "120.6" and "80.4" show "121/80"; a
        // missing side shows "--", as in "--/80".
        pressureValueTv.setText(
                (TextUtils.isEmpty(highValue) ? "--" : Integer.valueOf(Math.round(Float.parseFloat(highValue))))
                        + "/" + (TextUtils.isEmpty(lowValue) ? "--" : Integer.valueOf(Math.round(Float.parseFloat(lowValue)))));
        // highDate starts as "--" and getDate may return null or empty, so a missing date shows
        // "--" here and "上次测量时间 --" below.
        pressureDateTv.setText(TextUtils.isEmpty(highDate) ? "--" : highDate);
        pressureTimeTv.setText(TextUtils.isEmpty(highDate) ? "上次测量时间 --" : "上次测量时间 " + highDate);

        if (tchoBean != null) {
            count++;
            String maxChole = tchoBean.getGoal();
            String cholValue = tchoBean.getValue();
            String cholRane = tchoBean.getRange();
            float cholValueF = Float.parseFloat(TextUtils.isEmpty(cholValue) ? "0" : cholValue);
            maxChole = TextUtils.isEmpty(maxChole) ? "0" : maxChole;
            float maxCholeF = Float.parseFloat(maxChole);

            if (!TextUtils.isEmpty(cholRane)) {
                // The cholesterol range is split on an ASCII hyphen, not "~". As with pressure,
                // the first part is the inclusive lower bound and the second the exclusive upper
                // bound, so with "3-5.2" a value of 5.2 gives "偏高".
                String[] split = cholRane.split("-");
                float cholMax = Float.parseFloat(split.length > 0 && !TextUtils.isEmpty(split[0]) ? split[0] : "0");
                float cholMin = Float.parseFloat(split.length > 1 && !TextUtils.isEmpty(split[1]) ? split[1] : "0");
                if (cholValueF < cholMax) {
                    choleStateTv.setText("偏低");
                } else if (cholValueF >= cholMax && cholValueF < cholMin) {
                    choleStateTv.setText("理想");
                } else {
                    choleStateTv.setText("偏高");
                }
            } else {
                choleStateTv.setText("--");
            }
            choleValueTv.setText(TextUtils.isEmpty(cholValue) ? "--" : cholValue);
            choleProgressBar.setMaxProgress(maxCholeF);
            choleProgressBar.setProgress(cholValueF > maxCholeF ? maxCholeF : cholValueF);
            choleTimeTv.setText(TextUtils.isEmpty(tchoBean.getDate()) ? "上次测量时间 --" : "上次测量时间 " + tchoBean.getDate());
        } else {
            // With no cholesterol bean the card shows "--" and its arc 1 of 100.
            choleTimeTv.setText("上次测量时间 --");
            choleStateTv.setText("--");
            choleProgressBar.setProgress(1);
            choleProgressBar.setMaxProgress(100);
            choleValueTv.setText("--");
        }

        if (weightBean != null) {
            count++;
            String maxWeight = weightBean.getGoal();
            String weightValue = weightBean.getValue();
            String weightRange = weightBean.getRange();
            float weightValueF = Float.parseFloat(TextUtils.isEmpty(weightValue) ? "0" : weightValue);
            maxWeight = TextUtils.isEmpty(maxWeight) ? "0" : maxWeight;
            float maxWeightF = Float.parseFloat(maxWeight);

            if (!TextUtils.isEmpty(weightRange)) {
                // Weight ranges are split on the full-width tilde "～", a different character from
                // the ASCII "~" used for sugar and pressure, so the range text must use it. The
                // bounds work as for cholesterol: with "50～70", a value of 70 gives "偏高".
                String[] split = weightRange.split("～");
                float weightMax = Float.parseFloat(split.length > 0 && !TextUtils.isEmpty(split[0]) ? split[0] : "0");
                float weightMin = Float.parseFloat(split.length > 1 && !TextUtils.isEmpty(split[1]) ? split[1] : "0");
                if (weightValueF < weightMax) {
                    weightStateTv.setText("偏低");
                } else if (weightValueF >= weightMax && weightValueF < weightMin) {
                    weightStateTv.setText("理想");
                } else {
                    weightStateTv.setText("偏高");
                }
            } else {
                weightStateTv.setText("--");
            }
            weightValueTv.setText(TextUtils.isEmpty(weightValue) ? "--" : weightValue);
            weightProgressBar.setMaxProgress(maxWeightF);
            weightProgressBar.setProgress(weightValueF > maxWeightF ? maxWeightF : weightValueF);
            weightTimeTv.setText(TextUtils.isEmpty(weightBean.getDate()) ? "上次测量时间 --" : "上次测量时间 " + weightBean.getDate());
        } else {
            weightTimeTv.setText("上次测量时间 --");
            weightStateTv.setText("--");
            weightProgressBar.setProgress(1);
            weightProgressBar.setMaxProgress(100);
            weightValueTv.setText("--");
        }
        // count reflects only which beans exist, not whether their values were filled, so a bean
        // with all-empty fields still leads to state 3.
        if (count == 0) {
            baseFrameLayout.setState(2);
        } else {
            baseFrameLayout.setState(3);
        }
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected void setListener() {
        // The activity receives the action bar callbacks itself, and its left button closes the
        // screen.
        actionbar.setListener(this);
        pressureEditLayout.setOnClickListener(this);
        bloodEditLayout.setOnClickListener(this);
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

    @Override
    public void onAnewLoadListener() {
        // Retry path: the base reload handling runs first, then the same request that initData
        // sends goes out again.
        super.onAnewLoadListener();
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                return;
        }
    }
}
