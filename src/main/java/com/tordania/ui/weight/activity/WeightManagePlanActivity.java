/*
 * Shows the user's weight management plan: it posts a plan request for the current user, then
 * fills three optional panels (weight progress with BMI, diet with a pie chart, and sport) from
 * the parsed response. initData must run initList and initChart before loadData, because setData
 * draws the chart with the colour table and list they set up. setData hides each panel whose
 * section is missing and sets the frame state from how many panels were filled. Tapping a panel
 * fetches banner data once, caches it in bannerBean and passes it to a recording screen. An
 * EventWeightPlan event, or the frame's reload callback, runs loadData again.
 */
package com.tordania.ui.weight.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventWeightPlan;
import com.tordania.ui.main.bean.HomeBannerBean;
import com.tordania.ui.record.food.activity.RecordFoodSportActivity;
import com.tordania.ui.record.weight.RecordWeightActivity;
import com.tordania.ui.weight.bean.RequestWeightPlanBean;
import com.tordania.ui.weight.bean.WeightPlanBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.CircleProgressView_result;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description: 体重管理方案
 */
public class WeightManagePlanActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private Actionbar actionbar;
    private CircleProgressView_result circleProgressView;
    private TextView editTv, remainDayTv, remainWeightTv, weightTv, targetWeightTv, dateTv;
    private TextView heartTimeTv, heartPayTv;
    private LinearLayout heartRenewalLayout;
    private ProgressBar weightBar;
    private TextView weightBmiTv, weightGoodTv, weightRangeTv, weightStateTv;
    private PieChart pieChart;
    private TextView foodHotTv, waterTv, foodContentTv, sportValueTv, sportContentTv;
    private LinearLayout weightLayout, foodLayout, sportLayout;

    /**
     * colorList is cleared and refilled on every chart draw; colors holds the ten fixed resource
     * colours built in initList.
     */
    private List<Integer> colorList;
    private int[] colors;

    /**
     * Filled by the first successful banner request and reused by later taps, so the banner
     * endpoint is fetched at most once per successful load.
     */
    private HomeBannerBean bannerBean;
    private ZProgressHUD loadDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_weight_manage_plan;
    }

    @Override
    protected void initView() {
        actionbar = findViewById(R.id.actionbar);

        circleProgressView = findViewById(R.id.weight_circle_view);
        editTv = findViewById(R.id.weight_edit_tv);
        remainDayTv = findViewById(R.id.weight_remain_day_tv);
        remainWeightTv = findViewById(R.id.weight_remain_weight_tv);
        weightTv = findViewById(R.id.weight_value_tv);
        targetWeightTv = findViewById(R.id.weight_target_value_tv);
        dateTv = findViewById(R.id.weight_date_tv);
        // Set only once when the view is built, so a reload through loadData does not change the
        // shown date.
        dateTv.setText(DateUtil.MMdd.format(new Date()));

        heartTimeTv = findViewById(R.id.heart_time_tv);
        heartPayTv = findViewById(R.id.pay_heart_tv);
        heartRenewalLayout = findViewById(R.id.heart_renewal_layout);

        weightBar = findViewById(R.id.service_weight_progress);
        // The maximum of 48 matches the clamp in setData, which caps BMI at 48 before it is drawn
        // on this bar.
        weightBar.setMax(48);
        weightBmiTv = findViewById(R.id.service_weight_bmi_value_tv);
        weightGoodTv = findViewById(R.id.service_weight_good_value_tv);
        weightRangeTv = findViewById(R.id.service_weight_range_value_tv);
        weightStateTv = findViewById(R.id.service_weight_state_tv);

        pieChart = findViewById(R.id.pie_chart);
        foodHotTv = findViewById(R.id.service_food_hot_value_tv);
        waterTv = findViewById(R.id.service_food_water_value_tv);
        foodContentTv = findViewById(R.id.food_content_tv);

        sportValueTv = findViewById(R.id.service_sport_recommend_value_tv);
        sportContentTv = findViewById(R.id.sport_content_tv);

        weightLayout = findViewById(R.id.weight_data_layout);
        foodLayout = findViewById(R.id.food_data_layout);
        sportLayout = findViewById(R.id.sport_data_layout);

        loadDialog = new ZProgressHUD(this);

        // Registration here is paired with unregister in onDestroy; until then onEventEditPlan
        // receives plan events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Order matters: setData reads colors and colorList from initList and draws into the chart
        // configured by initChart.
        initList();
        initChart();
        loadData();
    }

    /**
     * Builds the request with the stored user's peopleId and type "5", then hands the result to
     * setData; each failure path sets frame state 1.
     */
    private void loadData() {
        RequestWeightPlanBean requestWeightPlanBean = new RequestWeightPlanBean();
        requestWeightPlanBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
        requestWeightPlanBean.setType("5");

        OKHttpUtil.post("https://api.health.example:9000/healthapi/v2/health/plan?apikey=YOUR_API_KEY", gson.toJson(requestWeightPlanBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Network failure and any non-200 or empty response all end in the same frame
                // state 1.
                baseFrameLayout.setState(1);
            }
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The body is first read as a plain JSON object only to check the "code"
                    // field; the full bean is parsed afterwards, and only when code is 200.
                    if (jsonObject.optInt("code") == 200) {
                        WeightPlanBean weightPlanBean = JSON.parseObject(response, WeightPlanBean.class);
                        // setData depends on this check, since it calls getData() without testing
                        // it for null.
                        if (weightPlanBean != null && weightPlanBean.getData() != null) {
                            setData(weightPlanBean);
                        } else baseFrameLayout.setState(1);
                    } else baseFrameLayout.setState(1);
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setData(WeightPlanBean weightPlanBean) {
        // Counts the panels present: it starts at 3, each missing section takes one off, and the
        // final value picks the frame state.
        int result = 3;

        if (weightPlanBean.getData().getWeight() != null) {
            //体重
            WeightPlanBean.DataBean.WeightBean weightBean = weightPlanBean.getData().getWeight();
            weightLayout.setVisibility(View.VISIBLE);

            int day = weightBean.getDays();
            int sumDay = weightBean.getSumDays();
            double weight = weightBean.getWeight();
            // An empty or missing current weight becomes 0, which sends the remaining-weight text
            // below into its first branch.
            double nowWeight = Double.parseDouble(TextUtils.isEmpty(weightBean.getNowWeight()) ? "0" : weightBean.getNowWeight());
            double targetWeight = weightBean.getGoal();

            circleProgressView.setFormat(3);
            circleProgressView.setBackgroundColor(Color.parseColor("#999999"));
            // Progress is sumDay minus day out of a maximum of sumDay.
            circleProgressView.setMaxProgress(sumDay);
            // The ring shows elapsed days: for sumDay 30 and day 10 the progress is 20 out of 30.
            circleProgressView.setProgress(sumDay - day);
            circleProgressView.setRangeType(1);

            remainDayTv.setText(day + "天");
            // With no current weight the gap is |weight - goal|. Otherwise, when weight is above
            // the goal the gap is now minus goal, and when it is not, goal minus now; a negative
            // gap shows "0". Example: weight 70, goal 60, now 65 gives "5kg"; now 58 gives "0kg".
            if (nowWeight == 0) remainWeightTv.setText(StringUtil.double2String(Math.abs(weight - targetWeight)) + "kg");
            else remainWeightTv.setText((weight > targetWeight ? nowWeight - targetWeight >= 0 ? StringUtil.double2String(nowWeight - targetWeight) : "0": targetWeight - nowWeight >= 0 ? StringUtil.double2String(targetWeight - nowWeight) : "0") + "kg");
            weightTv.setText(StringUtil.double2String(nowWeight));
            targetWeightTv.setText(StringUtil.double2String(targetWeight));

            double bmi = weightBean.getBmi();
            double ideal = weightBean.getIdeal();
            String range = weightBean.getRange();
            weightBmiTv.setText(bmi == 0 ? "--" : "" + bmi);
            weightGoodTv.setText(ideal == 0 ? "--" : ideal + "kg");
            weightRangeTv.setText(StringUtil.isEmpty(range) ? "--" : range);

            // BMI is clamped to the bar's maximum of 48 and truncated, so 23.7 fills 23 steps.
            weightBar.setProgress(bmi > 48 ? 48 : (int) bmi);
            // Bands: up to 18.5 is light, above 18.5 to 24 healthy, above 24 to 28 heavy, above 28
            // overweight. A BMI of 0 prints "--" above but still falls into the first band here.
            if (bmi <= 18.5) {
                weightStateTv.setText("(偏轻)");
            } else if (bmi > 18.5 && bmi <= 24) {
                weightStateTv.setText("(健康)");
            } else if (bmi > 24 && bmi <= 28) {
                weightStateTv.setText("(偏重)");
            } else {
                weightStateTv.setText("(超重)");
            }


        } else {
            weightLayout.setVisibility(View.GONE);
            result--;
        }

        if (weightPlanBean.getData().getDiet() != null) {
            //饮食
            foodLayout.setVisibility(View.VISIBLE);

            String hot = "--";
            if (weightPlanBean.getData().getDiet().getHeat() != null) {
                hot = weightPlanBean.getData().getDiet().getHeat().getValue() + "大卡";
            }
            foodHotTv.setText(hot);

            String water = "--";
            if (weightPlanBean.getData().getDiet().getDrink() != null) {
                water = weightPlanBean.getData().getDiet().getDrink().getValue() + "ml";
            }
            waterTv.setText(water);

            String dietSuggest = "--";
            if (weightPlanBean.getData().getDiet().getDietSuggest() != null) {
                dietSuggest = weightPlanBean.getData().getDiet().getDietSuggest().getValue();
            }
            foodContentTv.setText(dietSuggest);

            //饼图
            if (weightPlanBean.getData().getDiet().getIndexs() != null) {
                List<PieEntry> entryList = new ArrayList<>();
                // Clearing keeps colours from an earlier reload from piling up in front of the new
                // ones.
                if (!colorList.isEmpty()) colorList.clear();
                for (int i = 0; i < weightPlanBean.getData().getDiet().getIndexs().size(); i++) {
                    // Up to ten slices take the fixed colours in order; with eleven or more, every
                    // slice gets a random colour instead.
                    if (weightPlanBean.getData().getDiet().getIndexs().size() <= 10) colorList.add(colors[i]);
                    else colorList.add(getRandColorCode());
                    String value = weightPlanBean.getData().getDiet().getIndexs().get(i).getValue();
                    // A range value keeps only its upper bound: "20~30" becomes 30. An empty value
                    // is drawn as 0, and any other text must parse as a float.
                    if (!TextUtils.isEmpty(value) && value.contains("~")) value = value.split("~")[1];
                    if (TextUtils.isEmpty(value)) value = "0";
                    // The index bean is attached as entry data so the value formatter can read its
                    // text and unit back later.
                    PieEntry pieEntry = new PieEntry(Float.parseFloat(value), weightPlanBean.getData().getDiet().getIndexs().get(i).getName(), weightPlanBean.getData().getDiet().getIndexs().get(i));
                    entryList.add(pieEntry);
                }

                PieDataSet dataSet = new PieDataSet(entryList, "");
                dataSet.setColors(colorList);

                PieData data = new PieData(dataSet);
                data.setValueTextColor(Color.parseColor("#5f6062"));
                // Labels show the server's text plus its unit, not the float slice size: "20~30"
                // with unit "g" is labelled "30g".
                data.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        PieEntry pieEntry = (PieEntry) entry;
                        WeightPlanBean.DataBean.DietBean.IndexsBean indexsBean = (WeightPlanBean.DataBean.DietBean.IndexsBean) pieEntry.getData();
                        String v = indexsBean.getValue();
                        if (!TextUtils.isEmpty(v) && v.contains("~")) v = v.split("~")[1];
                        return v + indexsBean.getUnit();
                    }
                });
                pieChart.setData(data);

                // When the indexs list is missing, the chart is cleared, so its no-data text shows
                // instead of an earlier chart.
                pieChart.invalidate();
            } else pieChart.clear();


        } else {
            foodLayout.setVisibility(View.GONE);
            result--;
        }

        if (weightPlanBean.getData().getSport() != null) {
            //运动
            sportLayout.setVisibility(View.VISIBLE);
            String sportHeat = "--";
            if (weightPlanBean.getData().getSport().getSportHeat() != null) {
                sportHeat = weightPlanBean.getData().getSport().getSportHeat().getValue() + "大卡";
            }
            sportValueTv.setText(sportHeat);

            String sportSuggest = "--";
            if (weightPlanBean.getData().getSport().getSportSuggest() != null) {
                sportSuggest = weightPlanBean.getData().getSport().getSportSuggest().getValue();
            }
            sportContentTv.setText(sportSuggest);

        } else {
            sportLayout.setVisibility(View.GONE);
            result--;
        }

        // State 2 is used only when all three sections are missing; if at least one panel is
        // shown, state 3 is used.
        if (result == 0) baseFrameLayout.setState(2);
        else baseFrameLayout.setState(3);
    }

    private void initList() {
        // These ten colours are the only fixed slice colours, which is why setData switches to
        // random colours above ten slices.
        colors = new int[]{
                getResources().getColor(R.color.line_color_1),
                getResources().getColor(R.color.line_color_2),
                getResources().getColor(R.color.line_color_3),
                getResources().getColor(R.color.line_color_4),
                getResources().getColor(R.color.line_color_5),
                getResources().getColor(R.color.line_color_6),
                getResources().getColor(R.color.line_color_7),
                getResources().getColor(R.color.line_color_8),
                getResources().getColor(R.color.line_color_9),
                getResources().getColor(R.color.line_color_10)
        };
        colorList = new ArrayList<>();
    }

    private void initChart() {
        // Percent mode is off, no hole is drawn and slice labels are hidden, so only the
        // formatter's values and the legend describe the slices.
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(0, 0, 0, 0);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(false);
        pieChart.setDrawSliceText(false);

        // The legend sits below the chart, left aligned and wrapping, and it carries the slice
        // names given to each PieEntry.
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextColor(Color.parseColor("#5f6062"));
        l.setWordWrapEnabled(true);

        pieChart.setNoDataText("暂无数据");
        pieChart.setNoDataTextColor(Color.parseColor("#999999"));

        pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Picks each RGB channel from 0 to 255 and turns it into a colour int through a "#RRGGBB"
     * string; each call makes its own Random.
     */
    public static int getRandColorCode(){
        int r,g,b;
        Random random = new Random();
        //随机生成RGB颜色中的r值
        r = random.nextInt(256);
        //随机生成RGB颜色中的g值
        g = random.nextInt(256);
        //随机生成RGB颜色中的b值
        b = random.nextInt(256);
        String hexR = Integer.toHexString(r).toUpperCase();
        String hexG = Integer.toHexString(g).toUpperCase();
        String hexB = Integer.toHexString(b).toUpperCase();

        //判断生成的RGB颜色值是否为一位，如果为一位前面补0
        hexR = hexR.length() == 1 ? "0"+hexR : hexR;
        hexG = hexG.length() == 1 ? "0"+hexG : hexG;
        hexB = hexB.length() == 1 ? "0"+hexB : hexB;
        return Color.parseColor("#"+hexR + hexG + hexB);
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        editTv.setOnClickListener(this);
        weightLayout.setOnClickListener(this);
        foodLayout.setOnClickListener(this);
        sportLayout.setOnClickListener(this);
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

    /**
     * The frame's retry action runs the whole plan request again.
     */
    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadData();
    }

    @Override
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The weight panel leads to weight recording and the food and sport panels to food and
        // sport recording, each through loadBannerData.
        switch (v.getId()) {
            case R.id.weight_edit_tv:
                ActivitySkipUtil.skip(this, WeightDataConfirmActivity.class);
                break;
            case R.id.weight_data_layout:
                //跳转记录体重页面
                loadBannerData(1);
                break;
            case R.id.food_data_layout:
            // Food and sport share one case, so both open the same recording screen.
            case R.id.sport_data_layout:
                //跳转记录运动饮食页面
                loadBannerData(2);
                break;
        }
    }

    /**
     * type is passed unchanged to skipRecordActivity: 1 for weight, 2 for food and sport. With no
     * cache it checks connectivity, shows the loading dialog and fetches banners for the current
     * user.
     */
    private void loadBannerData(int type) {
        if (bannerBean == null) {
            // A missing connection ends the tap with a toast, and no request or dialog is started.
            if (!NetUtils.isConnected(this)) {
                ToastUtil.showShort("无网络连接");
                return;
            }
            loadDialog.setMessage("加载中...");
            loadDialog.show();
            String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
            String addr = String.format("https://api.health.example:9000/healthapi/v2/main/banner/%s", peopleId) + "?apikey=YOUR_API_KEY";
            OKHttpUtil.get(addr, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    loadDialog.dismissWithFailure("加载失败");
                }
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.optInt("code") == 200) {
                            // The cache is set only from a 200 response; if parsing yields null,
                            // bannerBean stays null and the next tap fetches again.
                            bannerBean = JSON.parseObject(response, HomeBannerBean.class);
                            if (bannerBean != null) {
                                loadDialog.dismiss();
                                skipRecordActivity(type);
                            } else {
                                loadDialog.dismissWithFailure("加载失败");
                            }
                        } else {
                            loadDialog.dismissWithFailure("加载失败");
                        }
                    } catch (JSONException e) {
                        loadDialog.dismissWithFailure("加载失败");
                        e.printStackTrace();
                    }

                }
            });
        } else {
            // Once a banner has been cached, taps go straight to the target screen with no dialog
            // or request.
            skipRecordActivity(type);
        }
    }

    /**
     *  1: 记录体重 ； 2: 记录饮食运动
     * @param type
     */
    private void skipRecordActivity(int type) {
        // The cached banner goes under the "data" key; a type other than 1 or 2 builds the bundle
        // but opens nothing.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bannerBean);
        switch (type) {
            case 1:
                ActivitySkipUtil.skip(this, RecordWeightActivity.class, bundle);
                break;
            case 2:
                ActivitySkipUtil.skip(this, RecordFoodSportActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops plan events from reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any EventWeightPlan posted while the activity is alive refreshes the whole plan through
     * loadData.
     */
    @Subscriber
    public void onEventEditPlan(EventWeightPlan eventWeightPlan) {
        //重新获取数据
        loadData();
    }
}
