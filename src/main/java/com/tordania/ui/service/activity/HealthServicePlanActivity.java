/*
 * Shows a user's health service plan. It first settles the service state, either passed in the
 * launching intent or fetched from the server, and uses it to show a dialog, the expiry line and
 * whether the plan may load. Once the service is paid and past review, and not lapsed beyond its
 * grace days, it fetches the plan and fills five sections: weight, disease risks, diet with a pie
 * chart, sport and sleep. Sections missing from the plan are hidden, and the container state
 * depends on how many remain. Tapping a section fetches banner data once and opens the matching
 * record screen. A renewal event on the EventBus reloads the service state.
 */
package com.tordania.ui.service.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tordania.ui.event.EventRenewal;
import com.tordania.ui.main.bean.HomeBannerBean;
import com.tordania.ui.record.food.activity.RecordFoodSportActivity;
import com.tordania.ui.record.sleep.RecordSleepActivity;
import com.tordania.ui.record.weight.RecordWeightActivity;
import com.tordania.ui.service.adapter.HealthServicePlanRiskAdapter;
import com.tordania.ui.service.bean.HealthServicePlanBean;
import com.tordania.ui.service.bean.ServiceStateBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.CircleArcRoundProgressView;
import com.tordania.widget.DuDialog;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.WatchView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as its own action bar listener, where the right button opens the service record, and as the
 * click listener for the four data sections.
 */
public class HealthServicePlanActivity extends BaseActivity
        implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private Actionbar actionbar;
    private RelativeLayout headRangeBarLayout;
    private CircleArcRoundProgressView arcRoundBar;
    private TextView rangeValueTv;

    private LinearLayout headWatchLayout;
    private WatchView watchView;

    private TextView healthStateTv;

    private TextView serviceTimeTv;

    private TextView servicePayTv;

    private LinearLayout serviceRenewalLayout;

    /**
     * BMI bar whose maximum is set to 48 in initView, and setData clamps its progress to the same
     * cap.
     */
    private ProgressBar weightBar;

    private TextView weightBmiTv;

    private TextView weightRangeTv;

    private TextView weightGoodTv;

    private TextView weightStateTv;

    private ListViewForScrollView riskLv;
    private HealthServicePlanRiskAdapter riskAdapter;
    /**
     * Backing list shared with riskAdapter, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<HealthServicePlanBean.DataBean.DiseasesBean> riskList;

    private PieChart pieChart;

    private TextView waterTv;

    private TextView foodContentTv;

    private TextView foodHotTv;

    private TextView sportValueTv;

    private TextView sportContentTv;

    private TextView sleepValueTv;

    private TextView sleepContentTv;

    private LinearLayout weightLayout;
    private LinearLayout riskLayout;
    private LinearLayout foodLayout;
    private LinearLayout sportLayout;
    private LinearLayout sleepLayout;

    /**
     * Last loaded plan; while it is null or has no data, setServiceTimeData and a retry call
     * loadData again.
     */
    private HealthServicePlanBean planBean;
    /**
     * Fixed palette of ten colours used in order when the diet pie has at most ten slices.
     */
    private int[] colors;
    /**
     * Slice colours handed to the PieDataSet, with one entry added per diet index.
     */
    private List<Integer> colorList;

    /**
     * Service state that gates everything: from the intent extra "data", or else from
     * loadServiceTime. The confirm dialog, the renewal button and the right action button all read
     * it.
     */
    private ServiceStateBean.DataBean stateBean;
    /**
     * One dialog reused for the unpaid, under-review and expired messages; its confirm action
     * depends on stateBean at the moment it is pressed.
     */
    private DuDialog dialog;

    /**
     * Set when an expired service has gone more days past its finish date than its abort
     * allowance; it blocks the right action button.
     */
    private boolean isLapse = false;
    /**
     * Progress HUD shown only while banner data is fetched before opening a record screen.
     */
    private ZProgressHUD loadDialog;
    /**
     * Banner data passed on to record screens; it may arrive in the intent extra "banner" and is
     * cached after the first fetch.
     */
    private HomeBannerBean bannerBean;

    @Override
    protected int setContentView() {
        return R.layout.activity_health_manger_v2;
    }

    @Override
    protected void initView() {

        actionbar = findViewById(R.id.actionbar);
        headRangeBarLayout = findViewById(R.id.health_plan_head_bar_layout);
        arcRoundBar = findViewById(R.id.health_range_bar);
        rangeValueTv = findViewById(R.id.health_range_value_tv);
        // Both header variants start hidden or shown here; setData later picks the score arc or
        // the watch according to the health level.
        headRangeBarLayout.setVisibility(View.GONE);

        headWatchLayout = findViewById(R.id.health_plan_watch_layout);
        watchView = findViewById(R.id.watchView);
        healthStateTv = findViewById(R.id.health_state_tv);
        serviceTimeTv = findViewById(R.id.service_time_tv);
        servicePayTv = findViewById(R.id.pay_service_tv);
        serviceRenewalLayout = findViewById(R.id.service_renewal_layout);

        weightBar = findViewById(R.id.service_weight_progress);
        // Sets the maximum to 48 so the BMI value can go into setProgress directly, truncated to
        // an int.
        weightBar.setMax(48);
        weightBmiTv = findViewById(R.id.service_weight_bmi_value_tv);
        weightGoodTv = findViewById(R.id.service_weight_good_value_tv);
        weightRangeTv = findViewById(R.id.service_weight_range_value_tv);
        weightStateTv = findViewById(R.id.service_weight_state_tv);

        riskLv = findViewById(R.id.lv);
        pieChart = findViewById(R.id.pie_chart);
        foodHotTv = findViewById(R.id.service_food_hot_value_tv);
        waterTv = findViewById(R.id.service_food_water_value_tv);
        foodContentTv = findViewById(R.id.food_content_tv);
        sportValueTv = findViewById(R.id.service_sport_recommend_value_tv);
        sportContentTv = findViewById(R.id.sport_content_tv);
        sleepValueTv = findViewById(R.id.service_sleep_value_tv);
        sleepContentTv = findViewById(R.id.sleep_content_tv);

        weightLayout = findViewById(R.id.weight_data_layout);
        riskLayout = findViewById(R.id.risk_data_layout);
        foodLayout = findViewById(R.id.food_data_layout);
        sportLayout = findViewById(R.id.sport_data_layout);
        sleepLayout = findViewById(R.id.sleep_data_layout);

        watchView.requestFocus();
        // Keeps the embedded list from taking focus, which the line above requests for watchView.
        riskLv.setFocusable(false);
        loadDialog = new ZProgressHUD(this);

        dialog = new DuDialog(this);
        // Confirm mirrors the checks in setServiceTimeData. Unpaid goes to payment, under review
        // closes the screen, and expired opens payment in renewal mode. Any other state only
        // dismisses the dialog.
        dialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
            @Override
            public void onDialogConfirmListener() {
                dialog.dismiss();
                // Pay state is checked first, so an unpaid service goes to payment whatever its
                // review state.
                if (stateBean.getPayState() == 0) {//未支付--->去支付
                    ActivitySkipUtil.skip(HealthServicePlanActivity.this, PayServiceActivity.class);
                } else {
                    // States 0 and 1 share the review message in setServiceTimeData, so confirming
                    // simply leaves this screen.
                    if (stateBean.getState() == 0 || stateBean.getState() == 1) {//审核中

                        finish();
                    } else if (stateBean.getState() == 3) {//已到期--->续费
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("renewal", true);
                        ActivitySkipUtil.skip(HealthServicePlanActivity.this, PayServiceActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onDialogCancelListener() {
                dialog.dismiss();
            }
        });


        // Registration pairs with the unregister in onDestroy; it lets onEventRenewal reload the
        // service state after a renewal.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // A state passed by the caller saves the time request; without it initData falls back to
        // loadServiceTime.
        stateBean = (ServiceStateBean.DataBean) getIntent().getSerializableExtra("data");
        bannerBean = (HomeBannerBean) getIntent().getSerializableExtra("banner");

        // The lists, adapter and palette must exist before any response reaches setData, which
        // fills riskList and reads colors.
        initList();//初始化一些集合

        initChart();
        // Only one path runs: a fetched state ends in setServiceTimeData too, which then decides
        // whether to load the plan.
        if (stateBean == null) {
            loadServiceTime();
        } else {
            setServiceTimeData();
        }
    }

    /**
     * Resolves the ten palette colours and binds the empty risk list to its adapter, once per
     * screen.
     */
    private void initList() {
        //饼图颜色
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
        // Starts empty; setData appends one colour per diet slice.
        colorList = new ArrayList<>();

        riskList = new ArrayList<>();
        // The adapter holds this same list instance, which setData later refills.
        riskAdapter = new HealthServicePlanRiskAdapter(this, riskList);
        riskLv.setAdapter(riskAdapter);
    }

    /**
     * Configures the pie chart once: plain values instead of percents, a full pie with no hole and
     * no slice labels, and a bottom-left horizontal legend that wraps. Until data is set, the
     * chart shows the no-data text.
     */
    private void initChart() {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);

        // 设置饼状图距离上下左右的偏移量,数字越大，饼状图大小越小
        pieChart.setExtraOffsets(0f, 0f, 0f, 0f);

        // 设置拖拽的阻尼，0为立即停止，1为不会停止
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        // 设置是否为圆环图
        pieChart.setDrawHoleEnabled(false);

        // 设置是否绘制饼图上文字
        pieChart.setDrawSliceText(false);

        //设置图例样式
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextColor(Color.parseColor("#5f6062"));
        l.setWordWrapEnabled(true);

        pieChart.setNoDataText("暂无数据");
        pieChart.setNoDataTextColor(Color.parseColor("#999999"));

        // Sets up a one-second entry animation during configuration, before the chart has data.
        pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Fetches the plan for the current user's people id and hands it to setData. Transport
     * failure, a code other than 200, a missing data object and malformed JSON all end in the same
     * container state, 1.
     */
    private void loadData() {
        OKHttpUtil.get(String.format("https://api.health-service.example:9000/healthapi/v2/health/plan/app/%s",
                AppConfig.getInstance().getUserData().getPeopleId()), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The code is read with org.json first; only a 200 response is then mapped
                    // into the bean with fastjson.
                    if (object.optInt("code") == 200) {
                        planBean = com.alibaba.fastjson.JSON.parseObject(response, HealthServicePlanBean.class);
                        // planBean is stored before this check, so a response without data still
                        // counts as not loaded, and a later retry fetches it again.
                        if (planBean != null && planBean.getData() != null) {
                            setData(planBean);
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
     * Turns stateBean into the dialog, the expiry text and colours, and the decision to load the
     * plan. It returns early for unpaid, under review and lapsed-beyond-grace services, so the
     * plan is fetched only when none of those hold. A finish date that fails to parse skips the
     * rest of the expiry display but still reaches the plan load.
     */
    private void setServiceTimeData() {

        if (stateBean != null) {
            try {
                // The unpaid prompt is skipped for a closed service, so a closed one with pay
                // state 0 goes on to the review check.
                if (stateBean.getIsClosed() != 1 && stateBean.getPayState() == 0) {
                    baseFrameLayout.setState(2);
                    dialog.setDialogDefaultLayout("您还未购买健康管理服务");
                    dialog.show();
                    return;
                }
                // States 0 and 1 both mean the plan is still under review, so nothing more is
                // shown.
                if (stateBean.getState() == 0 || stateBean.getState() == 1) {//审核中
                    baseFrameLayout.setState(2);
                    dialog.setDialogDefaultLayout("您的服务方案还在审核当中,请耐心等待...");
                    dialog.show();
                    return;
                }
                // A closed service gets no renewal label, which matches the renewal layout click
                // ignoring closed services.
                if (stateBean.getIsClosed() == 1) {
                    servicePayTv.setText("");
                } else {
                    servicePayTv.setText("点击续费");
                }
                // 1000*60*60*24 = 86,400,000 ms, which still fits in int before it widens to long.
                long daymillions = 1000 * 60 * 60 * 24;
                long currentTime = new Date().getTime();
                long endTime = DateUtil.yyyyMMdd.parse(stateBean.getFinish()).getTime();
                int abort = stateBean.getAbort();
                // Whole days past the finish date, truncated toward zero. Example: finish parsed
                // to midnight, now 34 hours later, gives 122,400,000 / 86,400,000 = 1. Before the
                // finish date the value is zero or negative.
                int daysFromEnd = (int) ((currentTime - endTime) / daymillions);
                if (stateBean.getState() == 3) {

                    dialog.setDialogDefaultLayout("您定制的健康管理服务已经到期，请您及时续费继续服务");
                    dialog.show();
                    // Only an expired service (state 3) is checked against its abort allowance.
                    // Example: abort 3 with daysFromEnd 1 keeps the page usable; daysFromEnd 4
                    // marks it lapsed and returns without loading the plan. The expiry dialog is
                    // shown in both cases.
                    if (daysFromEnd > abort) {
                        isLapse = true;
                        baseFrameLayout.setState(2);
                        return;
                    } else {
                        baseFrameLayout.setState(0);
                        isLapse = false;
                    }
                }

                // Parses the same finish date again, this time for the day-level comparison below.
                long finishTime = DateUtil.yyyyMMdd.parse(stateBean.getFinish()).getTime();

                // Formats now as a date and parses it back, which drops the time of day, so both
                // values are midnight of a calendar day and compare by day.
                long systemTime = DateUtil.yyyyMMdd.parse(DateUtil.yyyyMMdd.format(System.currentTimeMillis())).getTime();

                // Same day or earlier is shown in red (due today, or already expired); a later
                // finish date is shown in grey.
                if (finishTime == systemTime) {
                    serviceTimeTv.setTextColor(getResources().getColor(R.color.red));
                    servicePayTv.setTextColor(getResources().getColor(R.color.red));
                    serviceTimeTv.setText("您的健康服务于" + stateBean.getFinish() + "到期");
                } else if (finishTime < systemTime) {
                    serviceTimeTv.setTextColor(getResources().getColor(R.color.red));
                    servicePayTv.setTextColor(getResources().getColor(R.color.red));
                    serviceTimeTv.setText("您的健康服务结束于" + stateBean.getFinish() + "，已经过期");
                } else {
                    serviceTimeTv.setTextColor(getResources().getColor(R.color.gray_999999));
                    servicePayTv.setTextColor(getResources().getColor(R.color.gray_999999));
                    serviceTimeTv.setText("您的健康服务于" + stateBean.getFinish() + "到期");
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Runs after the try block, so a ParseException on the finish date does not stop the
            // plan from loading. An already loaded plan is not fetched again.
            if (planBean == null || planBean.getData() == null) {
                loadData();
            }
        }
    }

    /**
     * Fills every section from one plan response. Each absent section is hidden and subtracts one
     * from dataLength, which starts at 5; the final count picks the container state. The header
     * depends on healthLevel: 0 shows the score arc, any other value shows the watch.
     */
    private void setData(HealthServicePlanBean planBean) {
        int healthLevel = planBean.getData().getHealthLevel();
        // Level 0 means the score variant. Levels 1 to 5 map to watch states 15, 45, 75, 105 and
        // 135 in steps of 30, and any other level maps to 165.
        if (healthLevel == 0) {
            headWatchLayout.setVisibility(View.GONE);
            headRangeBarLayout.setVisibility(View.VISIBLE);
            int healthScore = planBean.getData().getHealthScore();

            // The arc is capped at 100, but the background bands use the raw score. Example: 85
            // falls in 80 to 89 and gets range_3; 70 gets range_4; a score of 100 or more gets
            // range_1; anything below 70 gets range_5.
            arcRoundBar.setmProgress(healthScore > 100 ? 100 : healthScore);
            if (healthScore < 70) {
                headRangeBarLayout.setBackgroundResource(R.mipmap.ic_health_plan_range_5);
            } else if (healthScore >= 70 && healthScore < 80) {
                headRangeBarLayout.setBackgroundResource(R.mipmap.ic_health_plan_range_4);
            } else if (healthScore >= 80 && healthScore < 90) {
                headRangeBarLayout.setBackgroundResource(R.mipmap.ic_health_plan_range_3);
            } else if (healthScore >= 90 && healthScore < 100) {
                headRangeBarLayout.setBackgroundResource(R.mipmap.ic_health_plan_range_2);
            } else {
                headRangeBarLayout.setBackgroundResource(R.mipmap.ic_health_plan_range_1);
            }
        } else {
            headWatchLayout.setVisibility(View.VISIBLE);
            headRangeBarLayout.setVisibility(View.GONE);
            healthStateTv.setText(TextUtils.isEmpty(planBean.getData().getHealthDesc())
                    ? "--" : planBean.getData().getHealthDesc());
            switch (healthLevel) {
                case 1:
                    watchView.setState(15);
                    break;
                case 2:
                    watchView.setState(45);
                    break;
                case 3:
                    watchView.setState(75);
                    break;
                case 4:
                    watchView.setState(105);
                    break;
                case 5:
                    watchView.setState(135);
                    break;
                default:
                    watchView.setState(165);
                    break;
            }
        }
        // Counts the sections that are present: weight, risk, diet, sport and sleep.
        int dataLength = 5;
        if (planBean.getData().getWeight() != null) {
            HealthServicePlanBean.DataBean.WeightBean weightBean = planBean.getData().getWeight();
            String bmi = weightBean.getBmi();
            String ideal = weightBean.getIdeal();
            String range = weightBean.getRange();
            weightBmiTv.setText(StringUtil.isEmpty(bmi) ? "--" : bmi);
            weightGoodTv.setText(StringUtil.isEmpty(ideal) ? "--" : ideal + "kg");
            weightRangeTv.setText(StringUtil.isEmpty(range) ? "--" : range);
            // An empty BMI is treated as 0, so the bar stays empty and the label falls into the
            // lowest band.
            float weightScore = Float.parseFloat(StringUtil.isEmpty(bmi) ? "0" : bmi);
            // The cast truncates; for example, BMI "22.3" gives progress 22, and 52 is clamped to
            // 48.
            weightBar.setProgress(weightScore > 48 ? 48 : (int) weightScore);
            // Bands: up to 18.5 light, above 18.5 up to 24 healthy, above 24 up to 28 heavy, and
            // above 28 overweight. Example: 22.3 is labelled healthy.
            if (weightScore <= 18.5) {
                weightStateTv.setText("(偏轻)");
            } else if (weightScore > 18.5 && weightScore <= 24) {
                weightStateTv.setText("(健康)");
            } else if (weightScore > 24 && weightScore <= 28) {
                weightStateTv.setText("(偏重)");
            } else {
                weightStateTv.setText("(超重)");
            }
        } else {
            weightLayout.setVisibility(View.GONE);
            dataLength--;
        }

        if (planBean.getData().getDiseases() != null) {
            // Reloads replace earlier diseases instead of appending them to the shared list.
            if (!riskList.isEmpty()) {
                riskList.clear();
            }
            riskList.addAll(planBean.getData().getDiseases());
            riskAdapter.notifyDataSetChanged();
        } else {
            riskLayout.setVisibility(View.GONE);
            dataLength--;
        }

        if (planBean.getData().getDiet() != null) {

            String hot = "--";
            if (planBean.getData().getDiet().getHeat() != null) {
                hot = planBean.getData().getDiet().getHeat().getValue() + "大卡";
            }
            foodHotTv.setText(hot);

            String water = "--";
            if (planBean.getData().getDiet().getDrink() != null) {
                water = planBean.getData().getDiet().getDrink().getValue() + "ml";
            }
            waterTv.setText(water);

            String foodContent = "--";
            if (planBean.getData().getDiet().getDietSuggest() != null) {
                foodContent = planBean.getData().getDiet().getDietSuggest().getValue();
            }
            foodContentTv.setText(foodContent);
            // Without an index list, the chart is cleared rather than keeping slices from an
            // earlier plan.
            if (planBean.getData().getDiet().getIndexs() != null) {
                List<PieEntry> entries = new ArrayList<>();

                for (int i = 0; i < planBean.getData().getDiet().getIndexs().size(); i++) {
                    // With ten or fewer indexes, slice i takes palette colour i. With more, every
                    // slice gets a random colour, because the palette only covers ten.
                    if (planBean.getData().getDiet().getIndexs().size() <= 10) {
                        colorList.add(colors[i]);
                    } else {
                        colorList.add(HealthServicePlanActivity.getRandColorCode());
                    }
                    String value = planBean.getData().getDiet().getIndexs().get(i).getValue();
                    // A range value keeps its upper bound. Example: "1~3" becomes slice size 3,
                    // and an empty value becomes 0.
                    if (!TextUtils.isEmpty(value) && value.contains("~")) {
                        value = value.split("~")[1];
                    }
                    value = TextUtils.isEmpty(value) ? "0" : value;
                    // The index bean is stored as the entry's data so the value formatter can show
                    // its text and unit instead of the float.
                    PieEntry entry = new PieEntry(Float.parseFloat(value), planBean.getData().getDiet().getIndexs().get(i).getName(), planBean.getData().getDiet().getIndexs().get(i));
                    entries.add(entry);
                }
                PieDataSet set = new PieDataSet(entries, "");
                set.setColors(colorList);


                PieData data = new PieData(set);
                data.setValueTextColor(Color.parseColor("#5f6062"));
                // Labels each slice with the index's own value and unit, taking the upper bound of
                // a range. Example: value "1~3" with unit "g" shows "3g".
                data.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        PieEntry pieEntry = (PieEntry) entry;
                        HealthServicePlanBean.DataBean.DietBean.IndexsBean indexsBean = (HealthServicePlanBean.DataBean.DietBean.IndexsBean) pieEntry.getData();
                        String value1 = indexsBean.getValue();
                        if (!TextUtils.isEmpty(value1) && value1.contains("~")) {
                            value1 = value1.split("~")[1];
                        }
                        return value1 + indexsBean.getUnit();
                    }
                });
                pieChart.setData(data);
                pieChart.invalidate();
            } else {
                // Empties the chart, so its no-data text shows while the rest of the diet section
                // stays visible.
                pieChart.clear();
            }
        } else {
            foodLayout.setVisibility(View.GONE);
            dataLength--;
        }

        if (planBean.getData().getSport() != null) {
            String hot = "--";
            if (planBean.getData().getSport().getSportHeat() != null) {
                hot = planBean.getData().getSport().getSportHeat().getValue() + "大卡";
            }
            sportValueTv.setText(hot);

            String sportContent = "--";
            if (planBean.getData().getSport().getSportSuggest() != null) {
                sportContent = planBean.getData().getSport().getSportSuggest().getValue();
            }
            sportContentTv.setText(sportContent);
        } else {
            sportLayout.setVisibility(View.GONE);
            dataLength--;
        }

        if (planBean.getData().getSleep() != null) {
            String sleepTime = "--";
            if (planBean.getData().getSleep().getSleepTime() != null) {
                sleepTime = planBean.getData().getSleep().getSleepTime().getValue();
            }
            sleepValueTv.setText(sleepTime);

            String sleepContext = "--";
            if (planBean.getData().getSleep().getSleepSuggest() != null) {
                sleepContext = planBean.getData().getSleep().getSleepSuggest().getValue();
            }
            sleepContentTv.setText(sleepContext);
        } else {
            sleepLayout.setVisibility(View.GONE);
            dataLength--;
        }
        // Zero means all five sections were absent and hidden, which leads to state 2; otherwise
        // state 3.
        if (dataLength == 0) {
            baseFrameLayout.setState(2);
        } else {
            baseFrameLayout.setState(3);
        }
    }

    /**
     * Wires up the action bar, the four section clicks handled by onClick, and the renewal row,
     * which has its own handler.
     */
    @Override
    protected void setListener() {
        actionbar.setListener(this);

        weightLayout.setOnClickListener(this);
        foodLayout.setOnClickListener(this);
        sportLayout.setOnClickListener(this);
        sleepLayout.setOnClickListener(this);

        serviceRenewalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A closed service, where the label was cleared in setServiceTimeData, does
                // nothing on tap. Otherwise payment opens in renewal mode, even while stateBean is
                // still null.
                if (stateBean != null && stateBean.getIsClosed() == 1) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("renewal", true);
                ActivitySkipUtil.skip(HealthServicePlanActivity.this, PayServiceActivity.class, bundle);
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

    /**
     * Opens the service record only for a known, paid service past review that has not lapsed;
     * each guard returns silently.
     */
    @Override
    public void rightOnClickListener(View view) {
        if (stateBean == null) {
            return;
        }
        if (stateBean.getPayState() == 0) {
            return;
        }
        if (stateBean.getState() == 0 || stateBean.getState() == 1) {
            return;
        }

        // isLapse is set only for an expired service past its abort allowance, so such a service
        // keeps the record button disabled.
        if (isLapse) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", stateBean);

        ActivitySkipUtil.skip(this, HealthServiceRecordActivity.class, bundle);
    }

    @Override
    public void leftOnClickListener(View view) {
        //返回
        finish();
    }

    /**
     * 生成随机颜色
     */
    public static int getRandColorCode() {
        // Picks each of red, green and blue in 0 to 255. Each hex digit string is left-padded to
        // two characters, for example 10 becomes "A" and then "0A", so "#RRGGBB" always parses as
        // an opaque colour.
        Random random = new Random();
        String r, g, b;
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        return Color.parseColor("#" + r + g + b);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register in initView so the bus no
        // longer delivers to this screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fired after a renewal elsewhere. It reloads the service state, which runs setServiceTimeData
     * again with the new finish date.
     */
    @Subscriber
    public void onEventRenewal(EventRenewal eventRenewal) {
        loadServiceTime();
    }

    @Override
    public void onAnewLoadListener() {
        // A retry reloads the service time if it is still unknown, otherwise only the plan.
        super.onAnewLoadListener();
        if (stateBean == null) {
            loadServiceTime();
        } else {
            loadData();
        }
    }

    /**
     * Fetches the service time for the current user. On success it stores the state and runs
     * setServiceTimeData. Every other outcome goes to onServiceTimeFailed, so an earlier state
     * stays in effect after a failed reload.
     */
    private void loadServiceTime() {
        String peopleId = AppConfig.getInstance().getUserData().getPeopleId();

        OKHttpUtil.get(String.format("https://api.health-service.example:9000/healthapi/v1/health/manager/%s/time",
                peopleId) + "?apikey=YOUR_API_KEY", new OKHttpUtil.AsyncCallBack() {
            // A failed request shows the failure state only when no service state is known yet.
            @Override
            public void onFailure(Request request, IOException e) {
                onServiceTimeFailed();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optInt("code") == 200) {
                        // This local name shadows the field, so the field is assigned through the
                        // outer instance on the next lines.
                        ServiceStateBean stateBean = com.alibaba.fastjson.JSON.parseObject(response, ServiceStateBean.class);
                        if (stateBean != null && stateBean.getData() != null) {
                            HealthServicePlanActivity.this.stateBean = stateBean.getData();
                            setServiceTimeData();
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached on a code other than 200, a null bean or data, and a JSON parse error,
                // since the success path returns early.
                onServiceTimeFailed();
            }
        });
    }

    /**
     * Shows the failure state only on first load. When a state is already known, for example
     * during a renewal reload, the current screen is left as it is.
     */
    private void onServiceTimeFailed() {
        if (stateBean == null) {
            baseFrameLayout.setState(1);
        }
    }

    /**
     * 加载banner数据后跳转到记录页面
     */
    private void loadBannerData(int dataType) {
        // Without cached banner data it checks the connection, fetches with the HUD shown, caches
        // the bean and then navigates. With the cache, the tap navigates at once.
        if (bannerBean == null) {
            if (!NetUtils.isConnected(this)) {
                ToastUtil.showShort("无网络连接");
                return;
            }
            // The HUD is closed on every path of the callback: plain dismiss on success, and
            // dismissWithFailure on the other outcomes.
            loadDialog.setMessage("加载中...");
            loadDialog.show();

            String peopleId = AppConfig.getInstance().getUserData().getPeopleId();
            OKHttpUtil.get(String.format("https://api.health-service.example:9000/healthapi/v2/main/banner/%s", peopleId)
                    + "?apikey=YOUR_API_KEY", new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    loadDialog.dismissWithFailure("加载失败");
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.optInt("code") == 200) {
                            bannerBean = com.alibaba.fastjson.JSON.parseObject(response, HomeBannerBean.class);
                            // The bean is cached before navigation, so a later tap on any section
                            // skips the request.
                            if (bannerBean != null) {
                                loadDialog.dismiss();
                                skipRecordActivity(dataType);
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
            skipRecordActivity(dataType);
        }
    }

    private void skipRecordActivity(int dataType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bannerBean);
        // Type 1 opens weight records, type 2 food and sport records, and type 3 sleep records;
        // any other value opens nothing.
        switch (dataType) {
            case 1:  //体重
                ActivitySkipUtil.skip(this, RecordWeightActivity.class, bundle);
                break;

            case 2: //饮食、运动
                ActivitySkipUtil.skip(this, RecordFoodSportActivity.class, bundle);
                break;

            case 3: //睡眠
                ActivitySkipUtil.skip(this, RecordSleepActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The food and sport sections share type 2, because both go to the same record screen.
        switch (v.getId()) {
            case R.id.weight_data_layout:
                loadBannerData(1);
                break;

            case R.id.food_data_layout:
            case R.id.sport_data_layout:
                loadBannerData(2);
                break;

            case R.id.sleep_data_layout:
                loadBannerData(3);
                break;
        }
    }
}
