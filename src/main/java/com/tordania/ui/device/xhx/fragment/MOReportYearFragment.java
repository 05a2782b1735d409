/*
 * Shows one calendar year of monitoring results for the logged-in user, as summary text views and
 * a twelve-slot combined chart of stacked sleep bars with two line series. `initData` picks the
 * current year and calls `loadData`. `loadData` requests the year's first-to-last-day range, and
 * its success callback stores the response in `bean` before calling `setData`. `setData` first
 * rebuilds the month slots through `initXAxisLabels` and then copies each chart record into the
 * slot whose month label matches. Tapping a chart point reads the same slot lists and `bean` to
 * show that month's values. The left and right controls move the year and reload, and the right
 * one stops at the current year.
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
import com.prolificinteractive.materialcalendarview.CalendarDay;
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

public class MOReportYearFragment extends BaseFragment {

    @BindView(R.id.xhx_mo_date_tv)
    TextView mDateTv;
    @BindView(R.id.hint_tv_1)
    TextView mHintTv1;

    @BindView(R.id.chart_view)
    CombinedChart mChartView;

    @BindView(R.id.xhx_mo_year_day_count_tv)
    TextView mDayCountTv;

    //平均心率
    @BindView(R.id.xhx_mo_average_heart_value_tv)
    TextView mHeartValueTv;
    @BindView(R.id.xhx_mo_average_max_heart_value_tv)
    TextView mMaxHeartValueTv;
    @BindView(R.id.xhx_mo_average_max_heart_state_tv)
    TextView mMaxHeartStateTv;
    @BindView(R.id.xhx_mo_average_min_heart_value_tv)
    TextView mMinHeartValueTv;
    @BindView(R.id.xhx_mo_average_min_heart_state_tv)
    TextView mMinHeartStateTv;

    @BindView(R.id.xhx_mo_current_heart_value_tv)
    TextView mCurrentHeartValueTv;

    //平均血氧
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

    //心率事件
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

    //血管
    @BindView(R.id.xhx_mo_bv_si_value_tv)
    TextView mBVSiValueTv;
    @BindView(R.id.xhx_mo_bv_si_state_tv)
    TextView mBVSiStateTv;
    @BindView(R.id.xhx_mo_bv_ri_value_tv)
    TextView mBVRiValueTv;
    @BindView(R.id.xhx_mo_bv_ri_state_tv)
    TextView mBVRiStateTv;

    //当前bo
    @BindView(R.id.xhx_mo_current_bo_value_tv)
    TextView mCurrentBoValueTv;

    //睡眠
    @BindView(R.id.xhx_mo_sleep_total_time_tv)
    TextView mSleepTotalTimeTv;
    @BindView(R.id.xhx_mo_deep_sleep_time_tv)
    TextView mDeepSleepTimeTv;
    @BindView(R.id.xhx_mo_light_sleep_time_tv)
    TextView mLightSleepTimeTv;
    @BindView(R.id.xhx_mo_awake_time_tv)
    TextView mAwakeTimeTv;

    @BindView(R.id.xhx_mo_average_bo_hint_image)
    ImageView mBoHintImage;
    @BindView(R.id.xhx_mo_average_heart_hint_image)
    ImageView mHeartHintImage;
    @BindView(R.id.xhx_mo_average_heart_slow_hint_image)
    ImageView mHeartSlowHintImage;
    @BindView(R.id.xhx_mo_average_heart_speed_hint_image)
    ImageView mHeartSpeedHintImage;
    @BindView(R.id.xhx_mo_bv_si_hint_image)
    ImageView mBvSiHintImage;
    @BindView(R.id.xhx_mo_bv_ri_hint_image)
    ImageView mBvRiHintImage;

    /**
     * Set by casting the host in `initData`, so the fragment must sit inside `XhxReportActivity`
     * or the cast throws ClassCastException; `onClick` uses it to open hint popups.
     */
    private XhxReportActivity activity;
    /**
     * Maps chart x index 0 to 11 to the month label that `DateUtils.getMByMillisecond` makes for
     * that slot. It stays null until the first `initXAxisLabels` call, and both the axis formatter
     * and point selection read it.
     */
    private Map<Integer,String> xLabelMap;
    /**
     * Per-month mean blood oxygen points. A slot with no record keeps the y value 0, which
     * selection shows as "--".
     */
    private List<Entry> lineList1;
    /**
     * Per-month mean heart rate points, filled and zeroed the same way as `lineList1`.
     */
    private List<Entry> lineList2;
    /**
     * Per-month stacked bars of three values in deep, light, awake order, all 0 for months without
     * a record.
     */
    private List<BarEntry> barList;
    /**
     * The displayed year. `onClick` only lets it grow while it is below the current calendar year.
     */
    private int year;
    private String startDate;//年初
    private String endDate;//年尾
    /**
     * The latest successful response, replaced on each success. Selection keeps reading it after
     * `setData` has run.
     */
    private XhxMOWeekMonthYearBean bean;

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_xhx_mo_report_year;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        // Both "current" views hold "--" until a chart point is selected.
        mCurrentBoValueTv.setText("--");
        mCurrentHeartValueTv.setText("--");
    }

    @Override
    protected void initData() {
        activity = (XhxReportActivity) getActivity();
        // The start and end dates for the request are derived from this year, and `slideDate`
        // recomputes them the same way.
        year = CalendarDay.today().getYear();
        startDate = DateUtils.getFirstDayOfYear(year);
        endDate = DateUtils.getLastDayOfYear(year);
        mDateTv.setText(year+"年");
        // The 12 matches the twelve month slots built in `initXAxisLabels`.
        ChartManager.initStackBar(getContext(),mChartView,12,false);
        loadData();
    }

    /**
     * The request passes the user id, the current `startDate`/`endDate` range and the constant 2.
     * On failure only the base layout state changes, so the views keep whatever they last showed.
     */
    private void loadData() {
        RequestDeviceApi.getXhxMonitoringReport(this, String.valueOf(AppConfig.getInstance().getUserData().getId()),startDate,endDate,2
                ,new BaseObserver<XhxMOWeekMonthYearBean>() {
                    @Override
                    public void onSuccess(XhxMOWeekMonthYearBean bean) {
                        // The callback parameter shadows the field, so the outer field is named
                        // explicitly. It must be stored before `setData`, because later selections
                        // read it.
                        MOReportYearFragment.this.bean = bean;
                        setData();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        baseFrameLayout.setState(1);
                    }
                });
    }

    @Override
    protected void setListener() {
        mChartView.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to an int key, so x=2.0 with label "3" shows "3月". A
                // missing or empty label gives an empty string.
                String label = xLabelMap.get((int) value);
                return TextUtils.isEmpty(label) ? "" :
                        label+"月";
            }
        });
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

    /**
     * The entry's x value works as a list index because every entry is created with x equal to its
     * position. Values are truncated to int, and 0 or below shows "--"; for example, a placeholder
     * 0 or 0.7 both display "--", while 97.6 shows "97%".
     */
    private void setSelectedVisData(Entry e) {
        int index = (int) e.getX();
        int bo = (int) lineList1.get(index).getY();
        int heart = (int) lineList2.get(index).getY();
        mCurrentBoValueTv.setText(bo<=0?"--":bo+"%");
        mCurrentHeartValueTv.setText(heart<=0?"--":heart+"次/分");

        String m = xLabelMap.get(index);
        // Sleep values come from `bean`, not from the bar entries, so they show the raw durations
        // rather than the halved bar heights. Any missing piece clears only the four sleep views.
        if (!(bean==null || bean.getCharts()==null || bean.getCharts().isEmpty() ||TextUtils.isEmpty(m))){
            boolean find = false;
            for (int i = 0; i < bean.getCharts().size(); i++) {
                // The match compares the record's month number as a string with the slot label, so
                // a label must be written the same way, for example "3" and not "03", to be found.
                if (m.equals(bean.getCharts().get(i).getMonth()+"")){
                    String total = DateUtils.timeStamp2hm(bean.getCharts().get(i).getSleepTotal());
                    String deep = DateUtils.timeStamp2hm(bean.getCharts().get(i).getDeepSleepDuration());
                    String light = DateUtils.timeStamp2hm(bean.getCharts().get(i).getLightSleepDuration());
                    // The awake view is filled from `getAsleepDuration`, the same field that
                    // `setData` uses for the third bar segment.
                    String awake = DateUtils.timeStamp2hm(bean.getCharts().get(i).getAsleepDuration());
                    mSleepTotalTimeTv.setText(TextUtils.isEmpty(total)?"--":total);
                    mDeepSleepTimeTv.setText(TextUtils.isEmpty(deep)?"--":deep);
                    mLightSleepTimeTv.setText(TextUtils.isEmpty(light)?"--":light);
                    mAwakeTimeTv.setText(TextUtils.isEmpty(awake)?"--":awake);
                    find = true;
                    break;
                }
            }
            // When no record has this month, the sleep views are cleared so a previous month's
            // values are not left showing.
            if (!find){
                resetDataVisible(1);
            }
        }else {
            resetDataVisible(1);
        }
    }

    /**
     * Type 1 clears the four sleep views and type 2 clears every summary view; any other value
     * does nothing. Type 2 leaves the day count and the sleep views untouched.
     */
    private void resetDataVisible(int type) {
        switch (type){
            case 1:
                mSleepTotalTimeTv.setText("--");
                mDeepSleepTimeTv.setText("--");
                mLightSleepTimeTv.setText("--");
                mAwakeTimeTv.setText("--");
                break;
            case 2:
                //平均心率
                mHeartValueTv.setText("--");
                mMaxHeartValueTv.setText("--");
                mMaxHeartStateTv.setText("--");
                mMinHeartValueTv.setText("--");
                mMinHeartStateTv.setText("--");
                //平均血氧
                mBOValueTv.setText("--");
                mBOStateTv.setText("--");
                mBOMaxValueTv.setText("--");
                mBOMaxStateTv.setText("--");
                mBOMinValueTv.setText("--");
                mBOMinStateTv.setText("--");
                //心率事件
                mHeartSpeedValueTv.setText("--");
                mHeartSpeedStateTv.setText("--");
                mHeartSlowValueTv.setText("--");
                mHeartSlowStateTv.setText("--");
                mHeartSpeedMaxValueTv.setText("--");
                mHeartSpeedMaxStateTv.setText("--");
                mHeartSlowMaxValueTv.setText("--");
                mHeartSlowMaxStateTv.setText("--");
                //血管
                mBVSiValueTv.setText("--");
                mBVSiStateTv.setText("--");
                mBVRiValueTv.setText("--");
                mBVRiStateTv.setText("--");
                break;
        }
    }

    /**
     * The slot lists are rebuilt first, so a reloaded year starts from twelve zeroed slots and
     * nothing from the previous year remains.
     */
    private void setData() {
        initXAxisLabels();
        // With no response body, the chart is drawn with all-zero slots and the summary views show
        // "--".
        if (bean==null){
            ChartManager.setStackData(mChartView, barList, new int[]{getResources().getColor(R.color.xhx_deep_sleep),
                    getResources().getColor(R.color.xhx_light_sleep),getResources().getColor(R.color.xhx_awake)},
                    new int[]{getResources().getColor(R.color.xhx_blood_oxygen),
                            getResources().getColor(R.color.xhx_heart)}, lineList1, lineList2);
            resetDataVisible(2);
            return;
        }

        mDayCountTv.setText(bean.getDayCount()+"天");
        //平均心率
        mHeartValueTv.setText(NumberUtil.format2Integer(bean.getAvgHr())+"次/分");
        mMaxHeartValueTv.setText(NumberUtil.format2Integer(bean.getMaxHr())+"次/分");
        // Each day field shows "--" when empty. Otherwise the year-month-day string is turned into
        // milliseconds and then into month-day text.
        mMaxHeartStateTv.setText(TextUtils.isEmpty(bean.getMaxHrDay())?"--" :DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getMaxHrDay())));
        mMinHeartValueTv.setText(NumberUtil.format2Integer(bean.getMinHr())+"次/分");
        mMinHeartStateTv.setText(TextUtils.isEmpty(bean.getMinHrDay()) ? "--" :DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getMinHrDay())));
        //平均血氧
        mBOValueTv.setText(NumberUtil.format2Integer(bean.getAvgSpo())+"%");
        // The description texts are rendered as HTML, so their markup styles the view.
        mBOStateTv.setText(TextUtils.isEmpty(bean.getAvgSpoText())?"--":Html.fromHtml(bean.getAvgSpoText()));
        mBOMaxValueTv.setText(NumberUtil.format2Integer(bean.getMaxSpo())+"%");
        mBOMaxStateTv.setText(TextUtils.isEmpty(bean.getMaxSpoDay()) ? "--" :DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getMaxSpoDay())));
        mBOMinValueTv.setText(NumberUtil.format2Integer(bean.getMinSpo())+"%");
        mBOMinStateTv.setText(TextUtils.isEmpty(bean.getMinSpoDay()) ? "--" :DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getMinSpoDay())));
        //心率事件
        mHeartSpeedValueTv.setText(bean.getAvgOverSpeed()+"次");
        mHeartSpeedStateTv.setText(TextUtils.isEmpty(bean.getAvgOverSpeedText())?"--":Html.fromHtml(bean.getAvgOverSpeedText()));
        mHeartSlowValueTv.setText(bean.getAvgOverSlow()+"次");
        mHeartSlowStateTv.setText(TextUtils.isEmpty(bean.getAvgOverSlowText())?"--":Html.fromHtml(bean.getAvgOverSlowText()));
        mHeartSpeedMaxValueTv.setText(bean.getOverSpeed()+"次");
        mHeartSpeedMaxStateTv.setText(TextUtils.isEmpty(bean.getOverSpeedDay()) ? "--" :DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getOverSpeedDay())));
        mHeartSlowMaxValueTv.setText(bean.getOverSlow()+"次");
        mHeartSlowMaxStateTv.setText(TextUtils.isEmpty(bean.getOverSlowDay()) ? "--" :DateUtils.getMDTextByMillisecond(DateUtils.getMillisecondByYMD(bean.getOverSlowDay())));
        //血管
        mBVSiValueTv.setText(NumberUtil.formatTwoDecimal(bean.getSiMean()) +"米/秒");
        mBVSiStateTv.setText(TextUtils.isEmpty(bean.getSiMeanText())?"--":Html.fromHtml(bean.getSiMeanText()));
        mBVRiValueTv.setText(NumberUtil.format2Integer(bean.getRiMean()) +"%");
        mBVRiStateTv.setText(TextUtils.isEmpty(bean.getRiMeanText())?"--":Html.fromHtml(bean.getRiMeanText()));

        // Each record writes into the first slot whose label equals its month and then stops. A
        // record whose month matches no slot is dropped, and a later record for the same month
        // overwrites an earlier one.
        if (bean.getCharts()!=null && !bean.getCharts().isEmpty()){
            for (int i = 0; i < bean.getCharts().size(); i++) {
                for (int j = 0; j < xLabelMap.size(); j++) {
                    if (xLabelMap.get(j).equals(String.valueOf(bean.getCharts().get(i).getMonth()))){
                        // Milliseconds are converted to hours and then halved for the bar height.
                        // For example, 7,200,000 ms becomes 2 hours, which gives a segment of 1.0.
                        float deep = bean.getCharts().get(i).getDeepSleepDuration()/3600000f/2;
                        float light = bean.getCharts().get(i).getLightSleepDuration()/3600000f/2;
                        float awake = bean.getCharts().get(i).getAsleepDuration()/3600000f/2;
                        barList.set(j,new BarEntry(j,new float[]{deep,light,awake}));
                        // The means are stored as floats here and truncated to int only when a
                        // point is selected.
                        lineList1.set(j,new Entry(j,(float)bean.getCharts().get(i).getMeanSpo()));
                        lineList2.set(j,new Entry(j,(float)bean.getCharts().get(i).getMeanHr()));
                        break;
                    }

                }
            }
            ChartManager.setStackData(mChartView,barList, new int[]{getResources().getColor(R.color.xhx_deep_sleep),
                            getResources().getColor(R.color.xhx_light_sleep),getResources().getColor(R.color.xhx_awake)},
                    new int[]{getResources().getColor(R.color.xhx_blood_oxygen),
                            getResources().getColor(R.color.xhx_heart)},lineList1,lineList2);
        }else {
            // With an empty chart list the summaries are still shown, and the chart is drawn with
            // the zeroed slots.
            ChartManager.setStackData(mChartView,barList, new int[]{getResources().getColor(R.color.xhx_deep_sleep),
                            getResources().getColor(R.color.xhx_light_sleep),getResources().getColor(R.color.xhx_awake)},
                    new int[]{getResources().getColor(R.color.xhx_blood_oxygen),
                            getResources().getColor(R.color.xhx_heart)},lineList1,lineList2);
        }
    }

    /**
     * The four collections are created once and then cleared and refilled on each call, so the
     * same list objects stay in use. Starting from `startDate`, each of the twelve steps records
     * that date's month label and moves on with `getNextMonthDate2`.
     */
    private void initXAxisLabels() {
        if (xLabelMap==null){
            xLabelMap = new HashMap<>();
            lineList1 = new ArrayList<>();
            lineList2 = new ArrayList<>();
            barList = new ArrayList<>();
        }
        if (!xLabelMap.isEmpty()) xLabelMap.clear();
        if (!lineList1.isEmpty()) lineList1.clear();
        if (!lineList2.isEmpty()) lineList2.clear();
        if (!barList.isEmpty()) barList.clear();
        String startTime = startDate;
        for (int i = 0; i < 12; i++) {
            xLabelMap.put(i,DateUtils.getMByMillisecond(DateUtils.getMillisecondByYMD(startTime)));
            startTime = DateUtils.getNextMonthDate2(startTime);
            lineList1.add(new Entry(i,0));
            lineList2.add(new Entry(i,0));
            barList.add(new BarEntry(i,new float[]{0f,0f,0f}));
        }
    }

    /**
     * Each hint icon opens a popup anchored at itself with a title and an explanation string, and
     * each pair of icons in one section shares the same text. Left always moves back one year.
     */
    @OnClick({R.id.xhx_mo_average_bo_hint_image,R.id.xhx_mo_average_heart_hint_image,R.id.xhx_mo_average_heart_slow_hint_image,
            R.id.xhx_mo_average_heart_speed_hint_image,R.id.xhx_mo_bv_si_hint_image,R.id.xhx_mo_bv_ri_hint_image,
            R.id.xhx_mo_calendar_left_layout,R.id.xhx_mo_calendar_right_layout})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.xhx_mo_average_bo_hint_image:
                activity.showPop("血氧",getResources().getString(R.string.xhx_bo_indicators_sense),mBoHintImage);
                break;
            case R.id.xhx_mo_average_heart_hint_image:
                activity.showPop("心率",getResources().getString(R.string.xhx_hr_indicators_sense),mHeartHintImage);
                break;
            case R.id.xhx_mo_average_heart_slow_hint_image:
                activity.showPop("心率事件",getResources().getString(R.string.xhx_hr_event_indicators_sense),mHeartSlowHintImage);
                break;
            case R.id.xhx_mo_average_heart_speed_hint_image:
                activity.showPop("心率事件",getResources().getString(R.string.xhx_hr_event_indicators_sense),mHeartSpeedHintImage);
                break;
            case R.id.xhx_mo_bv_si_hint_image:
                activity.showPop("血管",getResources().getString(R.string.xhx_siri_indicators_sense),mBvSiHintImage);
                break;
            case R.id.xhx_mo_bv_ri_hint_image:
                activity.showPop("血管",getResources().getString(R.string.xhx_siri_indicators_sense),mBvRiHintImage);
                break;
            case R.id.xhx_mo_calendar_left_layout:
                slideDate(true);
                break;
            case R.id.xhx_mo_calendar_right_layout:
                // Moving forward is refused once `year` has reached the current calendar year, and
                // a toast is shown instead.
                if (year>=CalendarDay.today().getYear()){
                    ToastUtil.showShort("没有更多数据了哦");
                    return;
                }
                slideDate(false);
                break;
        }
    }

    /**
     * This only changes the range and the label. The chart and summaries update when `loadData`'s
     * response arrives.
     */
    private void slideDate(boolean isLeft) {
        if (isLeft) year--;
        else year++;
        startDate = DateUtils.getFirstDayOfYear(year);
        endDate = DateUtils.getLastDayOfYear(year);
        mDateTv.setText(year+"年");
        loadData();
    }

    @Override
    public void onAnewLoadListener() {
        // A retry reloads the range of the currently shown year.
        loadData();
    }
}
