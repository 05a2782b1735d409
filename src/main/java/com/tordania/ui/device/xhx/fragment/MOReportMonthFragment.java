/*
 * Shows a monitoring report for the current user over a date window: summary values for heart
 * rate, blood oxygen, heart-rate events and vessel indices, plus a combined chart of daily stacked
 * sleep bars and two lines. initData sets the window to end today and calls loadData, whose
 * success callback stores the response in bean and hands off to setData. setData first rebuilds
 * thirty zero-filled day slots through initXAxisLabels. It then fills the summary views and copies
 * each daily chart record into the slot whose date matches. The x-axis formatter and the selection
 * listener read the same slot map and lists, so they rely on setData having run, while the
 * calendar buttons move the window and reload.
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

public class MOReportMonthFragment extends BaseFragment {
    @BindView(R.id.xhx_mo_current_bo_value_tv)
    TextView mCurrentBoValueTv;
    @BindView(R.id.xhx_mo_current_heart_value_tv)
    TextView mCurrentHeartValueTv;
    @BindView(R.id.xhx_mo_date_tv)
    TextView mDateTv;
    @BindView(R.id.xhx_mo_month_day_count_tv)
    TextView mDayCountTv;
    @BindView(R.id.xhx_mo_sleep_total_time_tv)
    TextView mSleepTotalTimeTv;
    @BindView(R.id.xhx_mo_deep_sleep_time_tv)
    TextView mDeepSleepTimeTv;
    @BindView(R.id.xhx_mo_light_sleep_time_tv)
    TextView mLightSleepTimeTv;
    @BindView(R.id.xhx_mo_awake_time_tv)
    TextView mAwakeTimeTv;
    @BindView(R.id.xhx_mo_average_heart_value_tv)
    TextView mHeartValueTv;
    @BindView(R.id.xhx_mo_average_heart_hint_image)
    ImageView mHeartHintImage;
    @BindView(R.id.xhx_mo_average_max_heart_value_tv)
    TextView mMaxHeartValueTv;
    @BindView(R.id.xhx_mo_average_max_heart_state_tv)
    TextView mMaxHeartStateTv;
    @BindView(R.id.xhx_mo_average_min_heart_value_tv)
    TextView mMinHeartValueTv;
    @BindView(R.id.xhx_mo_average_min_heart_state_tv)
    TextView mMinHeartStateTv;
    @BindView(R.id.xhx_mo_average_bo_hint_image)
    ImageView mBoHintImage;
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
    @BindView(R.id.chart_view)
    CombinedChart mChartView;
    @BindView(R.id.xhx_mo_average_heart_slow_hint_image)
    ImageView mHeartSlowHintImage;
    @BindView(R.id.xhx_mo_average_heart_speed_hint_image)
    ImageView mHeartSpeedHintImage;
    @BindView(R.id.xhx_mo_average_heart_speed_value_tv)
    TextView mHeartSpeedValueTv;
    @BindView(R.id.xhx_mo_average_heart_speed_state_tv)
    TextView mHeartSpeedStateTv;
    @BindView(R.id.xhx_mo_average_heart_slow_value_tv)
    TextView mHeartSlowValueTv;
    @BindView(R.id.xhx_mo_average_heart_slow_state_tv)
    TextView mHeartSlowStateTv;
    @BindView(R.id.xhx_mo_average_heart_slow_max_value_tv)
    TextView mHeartSlowMaxValueTv;
    @BindView(R.id.xhx_mo_average_heart_slow_max_state_tv)
    TextView mHeartSlowMaxStateTv;
    @BindView(R.id.xhx_mo_average_heart_speed_max_value_tv)
    TextView mHeartSpeedMaxValueTv;
    @BindView(R.id.xhx_mo_average_heart_speed_max_state_tv)
    TextView mHeartSpeedMaxStateTv;
    @BindView(R.id.xhx_mo_bv_si_hint_image)
    ImageView mBvSiHintImage;
    @BindView(R.id.xhx_mo_bv_ri_hint_image)
    ImageView mBvRiHintImage;
    @BindView(R.id.xhx_mo_bv_si_value_tv)
    TextView mBVSiValueTv;
    @BindView(R.id.xhx_mo_bv_si_state_tv)
    TextView mBVSiStateTv;
    @BindView(R.id.xhx_mo_bv_ri_value_tv)
    TextView mBVRiValueTv;
    @BindView(R.id.xhx_mo_bv_ri_state_tv)
    TextView mBVRiStateTv;
    @BindView(R.id.hint_tv_1)
    TextView mHintTv1;

    /**
     * Host activity, cast in initData; it is used only to show the explanatory popups from
     * onClick.
     */
    private XhxReportActivity activity;
    /**
     * Window bounds as year-month-day strings; both go with each request, startDate also seeds
     * slot 0 of the x axis, and the calendar buttons move both.
     */
    private String startDate;
    private String endDate;
    /**
     * Maps a chart x index from 0 to 29 to that slot's day string; initXAxisLabels rebuilds it on
     * every setData, and the axis formatter and selection handler use it to turn x back into a
     * date.
     */
    private Map<Integer, String> xLabelMap;
    /**
     * Latest successful response, null until the first one; a failed request leaves it unchanged,
     * and setData treats null as no data.
     */
    private XhxMOWeekMonthYearBean bean;
    /**
     * Per-slot line values, index equal to x: lineList1 holds the record's mean blood oxygen and
     * lineList2 its mean heart rate, and both stay zero for days without a record.
     */
    private List<Entry> lineList1;
    private List<Entry> lineList2;
    /**
     * Per-slot stacked bars holding the deep, light and asleepDuration values, in the same order
     * as the deep-sleep, light-sleep and awake colors passed to ChartManager.setStackData.
     */
    private List<BarEntry> barList;

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_xhx_mo_report_month;
    }

    @Override
    protected void initView(View view) {
        // Frame state 3 is set here and again in setData, while a failed load sets 1; the
        // current-value row shows "--" until a chart point is selected.
        baseFrameLayout.setState(3);
        mCurrentBoValueTv.setText("--");
        mCurrentHeartValueTv.setText("--");
    }

    @Override
    protected void initData() {
        activity = (XhxReportActivity) getActivity();
        // endDate is today, and startDate comes from the same call and arguments the left button
        // uses to step back, so the first request covers the window ending today.
        endDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        startDate = DateUtils.getDateDifferenceByDate(endDate, 2, true);
        mDateTv.setText(DateUtils.getYMTextByMillisecond(System.currentTimeMillis()));
        // The chart is configured once before any data arrives; because loadData is asynchronous,
        // it stays empty until the response is drawn.
        ChartManager.initStackBar(getContext(), mChartView, 7, true);
        loadData();
    }

    private void loadData() {
        // Sends the user id from the app config as a string, the window bounds and a fixed 1. On
        // success the response replaces bean and the view is redrawn. On failure only the frame
        // state changes, so the previous bean and views stay as they were. onAnewLoadListener
        // repeats this same request.
        RequestDeviceApi.getXhxMonitoringReport(this, String.valueOf(AppConfig.getInstance().getUserData().getId()), startDate, endDate, 1, new BaseObserver<XhxMOWeekMonthYearBean>() {
            @Override
            public void onSuccess(XhxMOWeekMonthYearBean xhxMOWeekMonthYearBean) {
                bean = xhxMOWeekMonthYearBean;

                setData();
            }

            @Override
            public void onFailure(int code, String message) {
                baseFrameLayout.setState(1);
            }
        });
    }

    @Override
    protected void setListener() {
        // Casts the float x to a slot index, looks up its day string and renders day text through
        // a millisecond round trip; an index with no slot gives an empty label.
        mChartView.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String date = xLabelMap.get((int) value);
                return TextUtils.isEmpty(date) ? "" : DateUtils.getDTextByMillisecond(DateUtils.getMillisecondByYMD(date));
            }
        });
        // Selecting any bar or line point fills the current-value row and sleep durations for that
        // day; clearing the selection keeps the last values shown.
        mChartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                setSelectedVisData(e);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void setSelectedVisData(Entry e) {
        // x is the slot index shared by all three lists, so it indexes lineList1 and lineList2
        // directly; after setData both always hold 30 entries.
        int x = (int) e.getX();
        int bo = (int) lineList1.get(x).getY();
        int heart = (int) lineList2.get(x).getY();
        // Zero comes from slots with no record, so values at or below zero show "--" rather than
        // "0%". The int cast truncates, so a mean of 96.7 shows "96%".
        mCurrentBoValueTv.setText(bo <= 0 ? "--" : bo + "%");
        mCurrentHeartValueTv.setText(heart <= 0 ? "--" : heart + "次/分");
        String date = xLabelMap.get(x);
        // Sleep durations are not kept in the lists, so the raw records are searched for the first
        // one whose day string equals the selected slot's date.
        if (bean != null && bean.getCharts() != null && !bean.getCharts().isEmpty() && !TextUtils.isEmpty(date)) {
            boolean existence = false;
            for (int i = 0; i < bean.getCharts().size(); i++) {
                if (!date.equals(bean.getCharts().get(i).getDay())) {
                    continue;
                }
                existence = true;
                // timeStamp2hm formats each millisecond duration, and an empty result is shown as
                // "--".
                String sleepDuration = DateUtils.timeStamp2hm(bean.getCharts().get(i).getSleepTotal());
                String deepSleepDuration = DateUtils.timeStamp2hm(bean.getCharts().get(i).getDeepSleepDuration());
                String lightSleepDuration = DateUtils.timeStamp2hm(bean.getCharts().get(i).getLightSleepDuration());
                String asleepDuration = DateUtils.timeStamp2hm(bean.getCharts().get(i).getAsleepDuration());
                mSleepTotalTimeTv.setText(TextUtils.isEmpty(sleepDuration) ? "--" : sleepDuration);
                mDeepSleepTimeTv.setText(TextUtils.isEmpty(deepSleepDuration) ? "--" : deepSleepDuration);
                mLightSleepTimeTv.setText(TextUtils.isEmpty(lightSleepDuration) ? "--" : lightSleepDuration);
                mAwakeTimeTv.setText(TextUtils.isEmpty(asleepDuration) ? "--" : asleepDuration);
                break;
            }
            // With no record for this date, or no records at all, only the four sleep texts are
            // cleared; the current blood-oxygen and heart texts set above stay.
            if (!existence) {
                resetDataVisible(1);
            }
        } else {
            resetDataVisible(1);
        }
    }

    // 1 clears the sleep durations, 2 clears the summary values
    private void resetDataVisible(int dataState) {
        // Values other than 1 and 2 change nothing.
        switch (dataState) {
            case 1:
                mSleepTotalTimeTv.setText("--");
                mDeepSleepTimeTv.setText("--");
                mLightSleepTimeTv.setText("--");
                mAwakeTimeTv.setText("--");
                break;
            case 2:
                // Clears averages, extremes, their day texts and state texts; mDayCountTv and the
                // current-value row keep their text.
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


    private void setData() {
        // Slots must be rebuilt first: setStackData receives lineList1, lineList2 and barList, and
        // the listeners index them. Rebuilding also drops the previous window's values.
        initXAxisLabels();
        baseFrameLayout.setState(3);
        // With no response, the chart is drawn from all-zero slots and every summary text shows
        // "--".
        if (bean == null) {
            ChartManager.setStackData(mChartView, barList, new int[]{getResources().getColor(R.color.xhx_deep_sleep), getResources().getColor(R.color.xhx_light_sleep), getResources().getColor(R.color.xhx_awake)},
                    new int[]{getResources().getColor(R.color.xhx_blood_oxygen), getResources().getColor(R.color.xhx_heart)}, lineList1, lineList2);
            resetDataVisible(2);
        } else {
            // Numeric fields go through NumberUtil and get unit suffixes (per minute, percent,
            // count, meters per second). The *Day fields are year-month-day strings shown as
            // month-day text, *Text fields pass through Html.fromHtml so their markup becomes
            // styling, and empty strings show "--".
            mDayCountTv.setText(bean.getDayCount() + "天");
            mHeartValueTv.setText(NumberUtil.format2Integer(bean.getAvgHr()) + "次/分");
            mMaxHeartValueTv.setText(NumberUtil.format2Integer(bean.getMaxHr()) + "次/分");
            mMaxHeartStateTv.setText(TextUtils.isEmpty(bean.getMaxHrDay()) ? "--" : DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getMaxHrDay())));
            mMinHeartValueTv.setText(NumberUtil.format2Integer(bean.getMinHr()) + "次/分");
            mMinHeartStateTv.setText(TextUtils.isEmpty(bean.getMinHrDay()) ? "--" : DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getMinHrDay())));
            mBOValueTv.setText(NumberUtil.format2Integer(bean.getAvgSpo()) + "%");
            mBOStateTv.setText(TextUtils.isEmpty(bean.getAvgSpoText()) ? "--" : Html.fromHtml(bean.getAvgSpoText()));
            mBOMaxValueTv.setText(NumberUtil.format2Integer(bean.getMaxSpo()) + "%");
            mBOMaxStateTv.setText(TextUtils.isEmpty(bean.getMaxSpoDay()) ? "--" : DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getMaxSpoDay())));
            mBOMinValueTv.setText(NumberUtil.format2Integer(bean.getMinSpo()) + "%");
            mBOMinStateTv.setText(TextUtils.isEmpty(bean.getMinSpoDay()) ? "--" : DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getMinSpoDay())));
            mHeartSpeedValueTv.setText(bean.getAvgOverSpeed() + "次");
            mHeartSpeedStateTv.setText(TextUtils.isEmpty(bean.getAvgOverSpeedText()) ? "--" : Html.fromHtml(bean.getAvgOverSpeedText()));
            mHeartSlowValueTv.setText(bean.getAvgOverSlow() + "次");
            mHeartSlowStateTv.setText(TextUtils.isEmpty(bean.getAvgOverSlowText()) ? "--" : Html.fromHtml(bean.getAvgOverSlowText()));
            mHeartSpeedMaxValueTv.setText(bean.getOverSpeed() + "次");
            mHeartSpeedMaxStateTv.setText(TextUtils.isEmpty(bean.getOverSpeedDay()) ? "--" : DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getOverSpeedDay())));
            mHeartSlowMaxValueTv.setText(bean.getOverSlow() + "次");
            mHeartSlowMaxStateTv.setText(TextUtils.isEmpty(bean.getOverSlowDay()) ? "--" : DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getOverSlowDay())));
            mBVSiValueTv.setText(NumberUtil.formatTwoDecimal(bean.getSiMean()) + "米/秒");
            mBVSiStateTv.setText(TextUtils.isEmpty(bean.getSiMeanText()) ? "--" : Html.fromHtml(bean.getSiMeanText()));
            mBVRiValueTv.setText(NumberUtil.format2Integer(bean.getRiMean()) + "%");
            mBVRiStateTv.setText(TextUtils.isEmpty(bean.getRiMeanText()) ? "--" : Html.fromHtml(bean.getRiMeanText()));
            // Without daily records, the summaries stay filled but the chart shows only the zero
            // slots.
            if (bean.getCharts() == null || bean.getCharts().isEmpty()) {
                ChartManager.setStackData(mChartView, barList, new int[]{getResources().getColor(R.color.xhx_deep_sleep), getResources().getColor(R.color.xhx_light_sleep), getResources().getColor(R.color.xhx_awake)},
                        new int[]{getResources().getColor(R.color.xhx_blood_oxygen), getResources().getColor(R.color.xhx_heart)}, lineList1, lineList2);
                return;
            }
            // Each record is matched by a linear search over the 30 slots. Records whose day falls
            // outside the slots are skipped, and a later record with the same day overwrites the
            // earlier one in that slot.
            for (int i = 0; i < bean.getCharts().size(); i++) {
                for (int j = 0; j < xLabelMap.size(); j++) {
                    if (!xLabelMap.get(j).equals(bean.getCharts().get(i).getDay())) {
                        continue;
                    }
                    // Converts milliseconds to hours and then doubles the result. For example,
                    // 5,400,000 ms of deep sleep is 1.5 hours and becomes a bar segment of 3.0.
                    float deepSleepDuration = bean.getCharts().get(i).getDeepSleepDuration() / (60 * 60 * 1000f) * 2;
                    float lightSleepDuration = bean.getCharts().get(i).getLightSleepDuration() / (60 * 60 * 1000f) * 2;
                    float asleepDuration = bean.getCharts().get(i).getAsleepDuration() / (60 * 60 * 1000f) * 2;
                    barList.set(j, new BarEntry(j, new float[]{deepSleepDuration, lightSleepDuration, asleepDuration}));
                    // The lines take the record's mean blood oxygen and heart rate, replacing the
                    // zero placeholders at the same index.
                    lineList1.set(j, new Entry(j, (float) bean.getCharts().get(i).getMeanSpo()));
                    lineList2.set(j, new Entry(j, (float) bean.getCharts().get(i).getMeanHr()));
                    break;
                }
            }
            // The chart is drawn once, after every record has been placed.
            ChartManager.setStackData(mChartView, barList, new int[]{getResources().getColor(R.color.xhx_deep_sleep), getResources().getColor(R.color.xhx_light_sleep), getResources().getColor(R.color.xhx_awake)},
                    new int[]{getResources().getColor(R.color.xhx_blood_oxygen), getResources().getColor(R.color.xhx_heart)}, lineList1, lineList2);
        }
    }

    private void initXAxisLabels() {
        // All four collections are allocated together on the first call, so a non-null xLabelMap
        // means the lists exist too.
        if (xLabelMap == null) {
            xLabelMap = new HashMap<>();
            lineList1 = new ArrayList<>();
            lineList2 = new ArrayList<>();
            barList = new ArrayList<>();
        }
        if (!xLabelMap.isEmpty()) {
            xLabelMap.clear();
        }
        if (!lineList1.isEmpty()) {
            lineList1.clear();
        }
        if (!lineList2.isEmpty()) {
            lineList2.clear();
        }
        if (!barList.isEmpty()) {
            barList.clear();
        }
        // Builds exactly 30 consecutive days from startDate through getNextDayDate, whatever the
        // gap to endDate is. Slot 0 is startDate, slot 1 the next day, and so on, with zero values
        // so empty days plot as zero.
        String date = startDate;
        for (int i = 0; i < 30; i++) {
            xLabelMap.put(i, date);
            date = DateUtils.getNextDayDate(date);
            lineList1.add(new Entry(i, 0));
            lineList2.add(new Entry(i, 0));
            barList.add(new BarEntry(i, new float[]{0, 0, 0}));
        }
    }

    @Override
    public void onAnewLoadListener() {
        loadData();
    }

    @OnClick({R.id.xhx_mo_calendar_left_layout, R.id.xhx_mo_calendar_right_layout,
            R.id.xhx_mo_average_heart_hint_image, R.id.xhx_mo_average_bo_hint_image,
            R.id.xhx_mo_average_heart_speed_hint_image, R.id.xhx_mo_average_heart_slow_hint_image,
            R.id.xhx_mo_bv_si_hint_image, R.id.xhx_mo_bv_ri_hint_image})
    public void onClick(View v) {
        switch (v.getId()) {
            // Moves to an older window: the old start becomes the new end, the new start is
            // derived as in initData, and the title shows the new end's year and month.
            case R.id.xhx_mo_calendar_left_layout:
                endDate = startDate;
                startDate = DateUtils.getDateDifferenceByDate(endDate, 2, true);
                mDateTv.setText(DateUtils.getYMTextByMillisecond(DateUtils.getMillisecondByYMD(endDate)));
                loadData();
                break;
            case R.id.xhx_mo_calendar_right_layout:
                // Both sides are converted to milliseconds from year-month-day strings, so the
                // check works at day level. Once the window ends today or later, the button only
                // shows a toast and the window stays.
                if (DateUtils.getMillisecondByYMD(endDate) >= DateUtils.getMillisecondByYMD(DateUtils.getYMDByMillisecond(System.currentTimeMillis()))) {
                    ToastUtil.showShort("没有更多数据了哦");
                } else {
                    // Moves to a newer window, mirroring the left button but passing false as the
                    // last argument to derive the new end.
                    startDate = endDate;
                    endDate = DateUtils.getDateDifferenceByDate(startDate, 2, false);
                    mDateTv.setText(DateUtils.getYMTextByMillisecond(DateUtils.getMillisecondByYMD(endDate)));
                    loadData();
                }
                break;
            // Each hint icon opens the host activity's popup with a title, an explanatory string
            // and the tapped image as anchor. The two heart-event icons share one string, as do
            // the two vessel icons.
            case R.id.xhx_mo_average_heart_hint_image:
                activity.showPop("心率", getResources().getString(R.string.xhx_hr_indicators_sense), mHeartHintImage);
                break;
            case R.id.xhx_mo_average_bo_hint_image:
                activity.showPop("血氧", getResources().getString(R.string.xhx_bo_indicators_sense), mBoHintImage);
                break;
            case R.id.xhx_mo_average_heart_speed_hint_image:
                activity.showPop("心率事件", getResources().getString(R.string.xhx_hr_event_indicators_sense), mHeartSpeedHintImage);
                break;
            case R.id.xhx_mo_average_heart_slow_hint_image:
                activity.showPop("心率事件", getResources().getString(R.string.xhx_hr_event_indicators_sense), mHeartSlowHintImage);
                break;
            case R.id.xhx_mo_bv_si_hint_image:
                activity.showPop("血管", getResources().getString(R.string.xhx_siri_indicators_sense), mBvSiHintImage);
                break;
            case R.id.xhx_mo_bv_ri_hint_image:
                activity.showPop("血管", getResources().getString(R.string.xhx_siri_indicators_sense), mBvRiHintImage);
                break;
        }
    }
}
