/*
 * Shows a seven-day report on one screen: blood-oxygen, heart-rate and vessel figures as text, and
 * per-day sleep, blood-oxygen and heart-rate values on a combined chart. initData sets the date
 * window and the chart, then calls loadData. loadData fetches the report for the current user,
 * stores the response in bean and calls setData. setData first rebuilds seven zero-filled slots
 * with initXAxisLabels, then fills the text views and copies each matching chart day into its
 * slot. Tapping a chart point reads those same slots in setSelectedVisData. The calendar arrows
 * move startDate and endDate and call loadData again, so the slot lists, xLabelMap and bean always
 * belong to the window last loaded.
 */
package com.tordania.ui.device.xhx.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.device.xhx.activity.XhxReportActivity;
import com.tordania.ui.device.xhx.bean.XhxMOWeekMonthYearBean;
import com.tordania.ui.device.xhx.model.CustomXAxisRenderer;
import com.tordania.ui.device.xhx.request.RequestDeviceApi;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;
import com.tordania.util.NumberUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.xhx.ChartManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MOReportWeekFragment extends BaseFragment {

    @BindView(R.id.xhx_mo_bv_ri_hint_image)
    ImageView mXhxMoBvRiHintImage;
    @BindView(R.id.xhx_mo_bv_si_hint_image)
    ImageView mXhxMoBvSiHintImage;
    @BindView(R.id.xhx_mo_average_bo_hint_image)
    ImageView mXhxMoAverageBoHintImage;
    @BindView(R.id.xhx_mo_average_heart_slow_hint_image)
    ImageView mXhxMoAverageHeartSlowHintImage;
    @BindView(R.id.xhx_mo_average_heart_speed_hint_image)
    ImageView mXhxMoAverageHeartSpeedHintImage;
    @BindView(R.id.xhx_mo_average_heart_hint_image)
    ImageView mXhxMoAverageHeartHintImage;
    @BindView(R.id.hint_tv_1)
    TextView mHintTv1;
    @BindView(R.id.xhx_mo_date_tv)
    TextView mDateTv;
    @BindView(R.id.xhx_mo_current_bo_value_tv)
    TextView mCurrentBoValueTv;
    @BindView(R.id.xhx_mo_current_heart_value_tv)
    TextView mCurrentHeartValueTv;
    @BindView(R.id.chart_view)
    CombinedChart mChartView;

    @BindView(R.id.xhx_mo_deep_sleep_time_tv)
    TextView mDeepSleepTimeTv;

    @BindView(R.id.xhx_mo_light_sleep_time_tv)
    TextView mLightSleepTimeTv;

    @BindView(R.id.xhx_mo_awake_time_tv)
    TextView mAwakeTimeTv;
    @BindView(R.id.xhx_mo_sleep_total_time_tv)
    TextView mSleepTotalTimeTv;
    @BindView(R.id.xhx_mo_average_heart_value_tv)
    TextView mHeartValueTv;
    @BindView(R.id.xhx_mo_average_heart_state_tv)
    TextView mHeartStateTv;
    @BindView(R.id.xhx_mo_average_max_heart_value_tv)
    TextView mMaxHeartValueTv;
    @BindView(R.id.xhx_mo_average_max_heart_state_tv)
    TextView mMaxHeartStateTv;
    @BindView(R.id.xhx_mo_average_min_heart_value_tv)
    TextView mMinHeartValueTv;
    @BindView(R.id.xhx_mo_average_min_heart_state_tv)
    TextView mMinHeartStateTv;


    @BindView(R.id.xhx_mo_average_bo_value_tv)
    TextView mBOValueTv;
    @BindView(R.id.xhx_mo_average_bo_state_tv)
    TextView mBOStateTv;
    @BindView(R.id.xhx_mo_average_bo_max_value_tv)
    TextView mBOMaxValueTv;
    @BindView(R.id.xhx_mo_average_bo_max_state_tv)
    TextView mBOMaxStateTv;
    @BindView(R.id.xhx_mo_average_bo_min_value_tv)
    TextView mBOMinValueTv;
    @BindView(R.id.xhx_mo_average_bo_min_state_tv)
    TextView mBOMinStateTv;


    @BindView(R.id.xhx_mo_average_heart_speed_value_tv)
    TextView mHeartSpeedValueTv;
    @BindView(R.id.xhx_mo_average_heart_speed_state_tv)
    TextView mHeartSpeedStateTv;
    @BindView(R.id.xhx_mo_average_heart_slow_value_tv)
    TextView mHeartSlowValueTv;
    @BindView(R.id.xhx_mo_average_heart_slow_state_tv)
    TextView mHeartSlowStateTv;

    @BindView(R.id.xhx_mo_average_heart_speed_max_value_tv)
    TextView mHeartSpeedMaxValueTv;
    @BindView(R.id.xhx_mo_average_heart_speed_max_state_tv)
    TextView mHeartSpeedMaxStateTv;
    @BindView(R.id.xhx_mo_average_heart_slow_max_value_tv)
    TextView mHeartSlowMaxValueTv;
    @BindView(R.id.xhx_mo_average_heart_slow_max_state_tv)
    TextView mHeartSlowMaxStateTv;

    @BindView(R.id.xhx_mo_bv_si_value_tv)
    TextView mBVSiValueTv;
    @BindView(R.id.xhx_mo_bv_si_state_tv)
    TextView mBVSiStateTv;
    @BindView(R.id.xhx_mo_bv_ri_value_tv)
    TextView mBVRiValueTv;
    @BindView(R.id.xhx_mo_bv_ri_state_tv)
    TextView mBVRiStateTv;

    /**
     * Maps chart x index 0 to 6 to a date string, starting at startDate and advancing one day per
     * index. setData uses it to match response days to slots, and the x-axis formatter and
     * setSelectedVisData use it to turn a slot back into a date.
     */
    private Map<Integer, String> xLabelMap;
    /**
     * One stacked bar per slot, each with three values in hours times two: deep sleep, light
     * sleep, awake. Slots with no data hold {0, 0, 0}.
     */
    private List<BarEntry> barList;
    private List<Entry> lineList1;//血氧折线图
    private List<Entry> lineList2;//心率折线图
    private String startDate;//开始时间
    private String endDate;//结束时间
    /**
     * Host activity, cast in initData and used only to show the hint popups in onClick.
     */
    private XhxReportActivity activity;
    /**
     * Last report returned by a successful request. It stays null until the first success, and a
     * failed request leaves the previous value in place.
     */
    private XhxMOWeekMonthYearBean bean;

    @Override
    protected void initView(View view) {
        // The page-state code set here is replaced by 1 when a request fails.
        baseFrameLayout.setState(3);
        // This view is never written again and is not part of the type 2 reset.
        mHeartStateTv.setVisibility(View.INVISIBLE);
        // Both current-value fields show "--" until a chart point is selected.
        mCurrentBoValueTv.setText("--");
        mCurrentHeartValueTv.setText("--");
    }

    @Override
    protected void setListener() {
        //X轴
        mChartView.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float x value is cast to int to find its slot, so 3.0 reads index 3. An
                // index with no date gives an empty label instead of a parse of a missing date.
                String date = xLabelMap.get((int) value);
                return TextUtils.isEmpty(date) ? "" : DateUtils.getOfMdAndWeek(DateUtils.getMillisecondByYMD(date));
            }
        });

        //添加点击事件
        mChartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // All selection handling reads the shared slot lists, not the entry's own y value,
                // so bars and lines at the same x show the same figures.
                setSelectedVisData(e);
            }

            @Override
            public void onNothingSelected() {
            }
        });

    }

    @Override
    protected void initData() {
        activity = (XhxReportActivity) getActivity();
        // endDate is today's date, as the string form that DateUtils parses back with
        // getMillisecondByYMD.
        endDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        // startDate is derived from endDate by DateUtils. initXAxisLabels then lays out seven
        // consecutive days from startDate, whatever gap this call produces.
        startDate = DateUtils.getDateDifferenceByDate(endDate, 1, true);
        String startText = DateUtils.getYMDTextByMillisecond(DateUtils.getMillisecondByYMD(startDate));
        String endText = DateUtils.getDTextByMillisecond(DateUtils.getMillisecondByYMD(endDate));
        // The label joins the two dates, each formatted by a different DateUtils text helper, with
        // "-".
        mDateTv.setText(startText + "-" + endText);

        // The chart is set up for seven x positions, one per slot built in initXAxisLabels.
        ChartManager.initStackBar(getContext(), mChartView, 7, false);
        // The extra bottom offset leaves room under the plot for the custom x-axis renderer's
        // labels.
        mChartView.setExtraBottomOffset(20);
        mChartView.setXAxisRenderer(new CustomXAxisRenderer(mChartView.getViewPortHandler(), mChartView.getXAxis(), mChartView.getTransformer(YAxis.AxisDependency.LEFT)));

        loadData();
    }

    private void loadData() {
        // The trailing 0 argument selects this fragment's report type. Its meaning is defined by
        // RequestDeviceApi, not here.
        RequestDeviceApi.getXhxMonitoringReport(this, String.valueOf(AppConfig.getInstance().getUserData().getId()),
                startDate, endDate, 0, new BaseObserver<XhxMOWeekMonthYearBean>() {
                    @Override
                    public void onSuccess(XhxMOWeekMonthYearBean o) {
                        // The response replaces bean before setData runs, because setData and
                        // later chart taps both read it.
                        bean = o;
                        setData();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only the page state changes on failure. The text views and chart keep
                        // whatever the previous window showed.
                        baseFrameLayout.setState(1);
                    }
                });
    }

    private void setData() {
        // Slots must be rebuilt before any branch, so the chart never shows the previous window's
        // values after the dates change.
        initXAxisLabels();
        // With no report, the chart is drawn with the zero slots and every summary text is reset
        // to "--".
        if (bean == null) {
            //图表数据
            ChartManager.setStackData(mChartView, barList, new int[]{getResources().getColor(R.color.xhx_deep_sleep), getResources().getColor(R.color.xhx_light_sleep), getResources().getColor(R.color.xhx_awake)}, new int[]{getResources().getColor(R.color.xhx_blood_oxygen), getResources().getColor(R.color.xhx_heart)}, lineList1, lineList2);
            // Type 2 clears only the summary fields. The per-day sleep fields are cleared by type
            // 1 when a point is selected.
            resetDataVisible(2);
        } else {
            // format2Integer formats each average, maximum and minimum before the unit is
            // appended.
            mHeartValueTv.setText(NumberUtil.format2Integer(bean.getAvgHr()) + "次/分");
            mMaxHeartValueTv.setText(NumberUtil.format2Integer(bean.getMaxHr()) + "次/分");
            // Day fields show "--" when empty. Otherwise the server's date string is parsed to
            // milliseconds and reformatted as month and day.
            mMaxHeartStateTv.setText(TextUtils.isEmpty(bean.getMaxHrDay()) ? "--" :
                    DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getMaxHrDay())));

            mMinHeartValueTv.setText(NumberUtil.format2Integer(bean.getMinHr()) + "次/分");
            mMinHeartStateTv.setText(TextUtils.isEmpty(bean.getMinHrDay()) ? "--" :
                    DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getMinHrDay())));

            mBOValueTv.setText(NumberUtil.format2Integer(bean.getAvgSpo()) + "%");
            // Text fields from the response may contain HTML markup, so they are rendered with
            // Html.fromHtml and not set as plain strings.
            mBOStateTv.setText(TextUtils.isEmpty(bean.getAvgSpoText()) ? "--" : Html.fromHtml(bean.getAvgSpoText()));

            mBOMaxValueTv.setText(NumberUtil.format2Integer(bean.getMaxSpo()) + "%");
            mBOMaxStateTv.setText(TextUtils.isEmpty(bean.getMaxSpoDay()) ? "--" :
                    DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getMaxSpoDay())));

            mBOMinValueTv.setText(NumberUtil.format2Integer(bean.getMinSpo()) + "%");
            mBOMinStateTv.setText(TextUtils.isEmpty(bean.getMinSpoDay()) ? "--" :
                    DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getMinSpoDay())));

            // Event counts are appended to the unit as returned, with no number formatting.
            mHeartSpeedValueTv.setText(bean.getAvgOverSpeed() + "次");
            mHeartSpeedStateTv.setText(TextUtils.isEmpty(bean.getAvgOverSpeedText()) ? "--" :
                    Html.fromHtml(bean.getAvgOverSpeedText()));

            mHeartSlowValueTv.setText(bean.getAvgOverSlow() + "次");
            mHeartSlowStateTv.setText(TextUtils.isEmpty(bean.getAvgOverSlowText()) ? "--" :
                    Html.fromHtml(bean.getAvgOverSlowText()));

            mHeartSpeedMaxValueTv.setText(bean.getOverSpeed() + "次");
            mHeartSpeedMaxStateTv.setText(TextUtils.isEmpty(bean.getOverSpeedDay()) ? "--" :
                    DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getOverSpeedDay())));

            mHeartSlowMaxValueTv.setText(bean.getOverSlow() + "次");
            mHeartSlowMaxStateTv.setText(TextUtils.isEmpty(bean.getOverSlowDay()) ? "--" :
                    DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getOverSlowDay())));

            // This mean is shown with two decimals, unlike the integer formatting used for the
            // other averages.
            mBVSiValueTv.setText(NumberUtil.formatTwoDecimal(bean.getSiMean()) + "米/秒");
            mBVSiStateTv.setText(TextUtils.isEmpty(bean.getSiMeanText()) ? "--" :
                    Html.fromHtml(bean.getSiMeanText()));

            mBVRiValueTv.setText(NumberUtil.format2Integer(bean.getRiMean()) + "%");
            mBVRiStateTv.setText(TextUtils.isEmpty(bean.getRiMeanText()) ? "--" :
                    Html.fromHtml(bean.getRiMeanText()));
            // With no per-day data, the summary text stays filled and the chart is drawn with
            // all-zero slots before returning.
            if (bean.getCharts() == null || bean.getCharts().isEmpty()) {
                //图表数据
                ChartManager.setStackData(mChartView, barList, new int[]{getResources().getColor(R.color.xhx_deep_sleep), getResources().getColor(R.color.xhx_light_sleep), getResources().getColor(R.color.xhx_awake)}, new int[]{getResources().getColor(R.color.xhx_blood_oxygen), getResources().getColor(R.color.xhx_heart)}, lineList1, lineList2);
                return;
            }
            // Each response day is compared with the seven slot dates. A day outside the window
            // matches no slot and is ignored, and a slot with no matching day keeps its zeros.
            for (int i = 0; i < bean.getCharts().size(); i++) {
                for (int j = 0; j < xLabelMap.size(); j++) {
                    // equals is called on the slot date, which is never null for indexes 0 to 6,
                    // so a null day from the server just fails to match.
                    if (xLabelMap.get(j).equals(bean.getCharts().get(i).getDay())) {
                        // Durations arrive in milliseconds. Dividing by 3,600,000 gives hours,
                        // then the result is doubled. For example, 5,400,000 ms of deep sleep
                        // gives 1.5 h, drawn as 3.0.
                        barList.set(j, new BarEntry(j, new float[]{
                                bean.getCharts().get(i).getDeepSleepDuration() / (1000f * 60f * 60f) * 2,
                                bean.getCharts().get(i).getLightSleepDuration() / (1000f * 60f * 60f) * 2,
                                bean.getCharts().get(i).getAsleepDuration() / (1000f * 60f * 60f) * 2,
                        }));
                        // Blood oxygen goes in the first line list and heart rate in the second,
                        // matching the order of the two line colours passed to setStackData.
                        lineList1.set(j, new Entry(j, (float) bean.getCharts().get(i).getMeanSpo()));
                        lineList2.set(j, new Entry(j, (float) bean.getCharts().get(i).getMeanHr()));
                        // Only the first matching slot is filled, since each slot holds a distinct
                        // day.
                        break;
                    }
                }
            }

            //图表数据
            ChartManager.setStackData(mChartView, barList, new int[]{getResources().getColor(R.color.xhx_deep_sleep), getResources().getColor(R.color.xhx_light_sleep), getResources().getColor(R.color.xhx_awake)}, new int[]{getResources().getColor(R.color.xhx_blood_oxygen), getResources().getColor(R.color.xhx_heart)}, lineList1, lineList2);
        }
    }

    //初始化一周的X轴标签
    private void initXAxisLabels() {
        // The four collections are created together on the first call, so a non-null xLabelMap
        // means the lists exist too.
        if (xLabelMap == null) {
            xLabelMap = new HashMap<>();
            lineList1 = new ArrayList<>();
            lineList2 = new ArrayList<>();
            barList = new ArrayList<>();
        }

        // Clearing before refilling keeps exactly seven entries in each collection. Appending
        // without clearing would push the new week to indexes 7 to 13.
        if (!xLabelMap.isEmpty()) {
            xLabelMap.clear();
        }

        if (!barList.isEmpty()) {
            barList.clear();
        }

        if (!lineList1.isEmpty()) {
            lineList1.clear();
        }

        if (!lineList2.isEmpty()) {
            lineList2.clear();
        }

        String currentDate = startDate;
        // The slot index is also the entry's x value, so x and the list position stay equal.
        // setSelectedVisData depends on that to index lists by x.
        for (int i = 0; i < 7; i++) {
            xLabelMap.put(i, currentDate);
            // getNextDayDate advances the string date, so index 6 holds startDate plus six days.
            currentDate = DateUtils.getNextDayDate(currentDate);
            barList.add(new BarEntry(i, new float[]{0, 0, 0}));
            lineList1.add(new Entry(i, 0));
            lineList2.add(new Entry(i, 0));
        }
    }

    @OnClick({R.id.xhx_mo_average_heart_slow_hint_image,
            R.id.xhx_mo_average_heart_speed_hint_image, R.id.xhx_mo_average_heart_hint_image,
            R.id.xhx_mo_average_bo_hint_image,
            R.id.xhx_mo_bv_ri_hint_image, R.id.xhx_mo_bv_si_hint_image,
            R.id.xhx_mo_calendar_left_layout, R.id.xhx_mo_calendar_right_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xhx_mo_average_heart_slow_hint_image:
                // Both heart-rate event icons open the same title and text. Each popup is anchored
                // to the icon that was tapped.
                activity.showPop("心率事件", getResources().getString(R.string.xhx_hr_event_indicators_sense), mXhxMoAverageHeartSlowHintImage);
                break;
            case R.id.xhx_mo_average_heart_speed_hint_image:
                activity.showPop("心率事件", getResources().getString(R.string.xhx_hr_event_indicators_sense), mXhxMoAverageHeartSpeedHintImage);
                break;
            case R.id.xhx_mo_average_heart_hint_image:
                activity.showPop("心率", getResources().getString(R.string.xhx_hr_indicators_sense), mXhxMoAverageHeartHintImage);
                break;
            case R.id.xhx_mo_average_bo_hint_image:
                activity.showPop("血氧", getResources().getString(R.string.xhx_bo_indicators_sense), mXhxMoAverageBoHintImage);
                break;
            case R.id.xhx_mo_bv_ri_hint_image:
                activity.showPop("血管", getResources().getString(R.string.xhx_siri_indicators_sense), mXhxMoBvRiHintImage);
                break;
            case R.id.xhx_mo_bv_si_hint_image:
                activity.showPop("血管", getResources().getString(R.string.xhx_siri_indicators_sense), mXhxMoBvSiHintImage);
                break;
            case R.id.xhx_mo_calendar_left_layout:
                // Moving back makes the old startDate the new endDate, so consecutive windows
                // share that boundary date.
                endDate = startDate;
                startDate = DateUtils.getDateDifferenceByDate(endDate, 1, true);
                String startText = DateUtils.getYMDTextByMillisecond(DateUtils.getMillisecondByYMD(startDate));
                String endText = DateUtils.getDTextByMillisecond(DateUtils.getMillisecondByYMD(endDate));
                mDateTv.setText(startText + "-" + endText);
                loadData();
                break;
            case R.id.xhx_mo_calendar_right_layout:
                // Moving forward is refused when the current endDate is today or later. Both
                // values are compared as parsed day strings, so the time of day does not matter.
                long start = DateUtils.getMillisecondByYMD(endDate);
                long end = DateUtils.getMillisecondByYMD(DateUtils.getYMDByMillisecond(System.currentTimeMillis()));
                if (start >= end) {
                    ToastUtil.showShort("没有更多数据了哦");
                    return;
                }
                startDate = endDate;
                // The new endDate is derived from the new startDate through DateUtils with the
                // opposite direction flag to the backward step.
                endDate = DateUtils.getDateDifferenceByDate(startDate, 1, false);
                startText = DateUtils.getYMDTextByMillisecond(DateUtils.getMillisecondByYMD(startDate));
                endText = DateUtils.getDTextByMillisecond(DateUtils.getMillisecondByYMD(endDate));
                mDateTv.setText(startText + "-" + endText);
                // The window and label change before the request is made. If the request fails,
                // the label shows the new dates while the chart still holds the old data.
                loadData();
                break;
        }
    }

    /**
     * 点击折线或柱子的显示数据
     *
     * @param entry
     */
    private void setSelectedVisData(Entry entry) {
        // The entry's x value is the slot index, as set in initXAxisLabels, so it indexes the slot
        // lists and xLabelMap directly.
        int currentPosition = (int) entry.getX();
        // Values are truncated to int, so 97.8 shows as 97. Zero placeholder slots therefore read
        // as "--".
        int SpO2 = (int) lineList1.get(currentPosition).getY();
        int Hr = (int) lineList2.get(currentPosition).getY();
        mCurrentBoValueTv.setText(SpO2 <= 0 ? "--" : SpO2 + "%");
        mCurrentHeartValueTv.setText(Hr <= 0 ? "--" : Hr + "次/分");
        String currentDate = xLabelMap.get(currentPosition);
        // Without per-day data there are no sleep times to show, so only the four sleep fields are
        // reset. The current values above have already been set.
        if (bean == null || bean.getCharts() == null || bean.getCharts().isEmpty()) {
            resetDataVisible(1);
            return;
        }
        if (TextUtils.isEmpty(currentDate)) {
            resetDataVisible(1);
            return;
        }
        boolean unHasData = true;
        // The sleep times come from the matching response day, not from the bar entry. So they are
        // unscaled milliseconds formatted by timeStamp2hm.
        for (int i = 0; i < bean.getCharts().size(); i++) {
            if (currentDate.equals(bean.getCharts().get(i).getDay())) {
                unHasData = false;
                String totalTime = DateUtils.timeStamp2hm(bean.getCharts().get(i).getSleepTotal());
                String deepTime = DateUtils.timeStamp2hm(bean.getCharts().get(i).getDeepSleepDuration());
                String lightTime = DateUtils.timeStamp2hm(bean.getCharts().get(i).getLightSleepDuration());
                // The awake field is filled from getAsleepDuration, the same value used for the
                // third bar segment.
                String wakeTime = DateUtils.timeStamp2hm(bean.getCharts().get(i).getAsleepDuration());
                mSleepTotalTimeTv.setText(TextUtils.isEmpty(totalTime) ? "--" : totalTime);
                mDeepSleepTimeTv.setText(TextUtils.isEmpty(deepTime) ? "--" : deepTime);
                mLightSleepTimeTv.setText(TextUtils.isEmpty(lightTime) ? "--" : lightTime);
                mAwakeTimeTv.setText(TextUtils.isEmpty(wakeTime) ? "--" : wakeTime);
                break;
            }
        }
        // A selected slot whose date is not in the response clears the sleep fields, so another
        // day's times are not left on screen.
        if (unHasData) resetDataVisible(1);
    }

    /**
     * 重置视图
     *
     * @param type
     */
    private void resetDataVisible(int type) {
        // Type 1 clears the four per-day sleep fields, and type 2 clears the summary fields filled
        // by setData. Any other value does nothing.
        switch (type) {
            case 1:
                mSleepTotalTimeTv.setText("--");
                mDeepSleepTimeTv.setText("--");
                mLightSleepTimeTv.setText("--");
                mAwakeTimeTv.setText("--");
                break;
            case 2:
                mHeartValueTv.setText("--");

                mMaxHeartValueTv.setText("--");
                mMaxHeartStateTv.setText("--");
                mMinHeartValueTv.setText("--");
                mMinHeartStateTv.setText("--");

                mBOValueTv.setText("--");
                mBOStateTv.setText("--");

                mBOMaxValueTv.setText("--");
                mBOMaxStateTv.setText("--");
                mBOMinValueTv.setText("--");
                mBOMinStateTv.setText("--");

                mHeartSpeedValueTv.setText("--");
                mHeartSpeedStateTv.setText("--");
                mHeartSlowValueTv.setText("--");
                mHeartSlowStateTv.setText("--");

                mHeartSpeedMaxValueTv.setText("--");
                mHeartSpeedMaxStateTv.setText("--");
                mHeartSlowMaxValueTv.setText("--");
                mHeartSlowMaxStateTv.setText("--");

                mBVSiValueTv.setText("--");
                mBVSiStateTv.setText("--");

                mBVRiValueTv.setText("--");
                mBVRiStateTv.setText("--");
                break;
        }
    }

    @Override
    protected boolean setActionBarView() {
        // False here is the fragment's answer to the base class's action bar query.
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_xhx_mo_report_week;
    }

    @Override
    public void onAnewLoadListener() {
        // The retry reloads the current startDate and endDate window without moving it.
        loadData();
    }
}
