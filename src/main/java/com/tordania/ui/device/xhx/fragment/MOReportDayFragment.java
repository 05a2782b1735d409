/*
 * Shows a one-day health monitoring report for a date string. initData stores the host activity,
 * builds the chart and its two entry lists, sets the date to today and calls loadData. loadData
 * requests that day's report; on success setData fills the summary text views and gives the
 * combined chart two line series (blood oxygen, heart rate) and three bar series (deep sleep,
 * light sleep, awake). The chart's selection callback reads entries1 and entries2 by index, so it
 * depends on what setData last put there. The calendar arrows step the date one day back or
 * forward, never past today, and reload; the hint icons open explanation popups through the host
 * activity.
 */
package com.tordania.ui.device.xhx.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.device.xhx.activity.XhxReportActivity;
import com.tordania.ui.device.xhx.bean.XhxMODayBean;
import com.tordania.ui.device.xhx.request.RequestDeviceApi;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;
import com.tordania.util.LogUtil;
import com.tordania.util.NumberUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.xhx.BarData;
import com.tordania.widget.xhx.BarEntry;
import com.tordania.widget.xhx.CustomCombinedChart;
import com.tordania.widget.xhx.Entry;
import com.tordania.widget.xhx.LineData;

import java.util.ArrayList;
import java.util.List;

public class MOReportDayFragment extends BaseFragment {
    @BindView(R.id.xhx_mo_current_bo_value_tv)
    TextView mCurrentBoValueTv;
    @BindView(R.id.hint_tv_1)
    TextView mHintTv1;
    @BindView(R.id.xhx_mo_current_heart_value_tv)
    TextView mCurrentHeartValueTv;
    @BindView(R.id.xhx_mo_current_sleep_time_tv)
    TextView mCurrentSleepTimeTv;
    @BindView(R.id.xhx_mo_current_sleep_state_tv)
    TextView mCurrentSleepStateTv;
    @BindView(R.id.xhx_mo_date_tv)
    TextView mDateTv;
    @BindView(R.id.chart_view)
    CustomCombinedChart mChartView;
    @BindView(R.id.sleep_time_tv)
    TextView mSleepTimeTv;
    @BindView(R.id.sleep_1_time_tv)
    TextView mSleep1TimeTv;
    @BindView(R.id.sleep_2_time_tv)
    TextView mSleep2TimeTv;
    @BindView(R.id.sleep_3_time_tv)
    TextView mSleep3TimeTv;
    @BindView(R.id.average_heart_rate_value_tv)
    TextView mAverageHeartRateValueTv;
    @BindView(R.id.average_heart_rate_hint_image)
    ImageView mAverageHeartRateHintImage;
    @BindView(R.id.average_blood_oxygen_value_tv)
    TextView mAverageBloodOxygenValueTv;
    @BindView(R.id.average_blood_oxygen_state_tv)
    TextView mAverageBloodOxygenStateTv;
    @BindView(R.id.average_blood_oxygen_hint_image)
    ImageView mAverageBloodOxygenHintImage;
    @BindView(R.id.average_vt_value_tv)
    TextView mAverageVtValueTv;
    @BindView(R.id.average_vt_state_tv)
    TextView mAverageVtStateTv;
    @BindView(R.id.average_vt_hint_image)
    ImageView mAverageVtHintImage;
    @BindView(R.id.average_bradycardia_value_tv)
    TextView mAverageBradycardiaValueTv;
    @BindView(R.id.average_bradycardia_state_tv)
    TextView mAverageBradycardiaStateTv;
    @BindView(R.id.average_bradycardia_hint_image)
    ImageView mAverageBradycardiaHintImage;
    @BindView(R.id.vascular_sclerosis_index_value_tv)
    TextView mVascularSclerosisIndexValueTv;
    @BindView(R.id.vascular_sclerosis_index_state_tv)
    TextView mVascularSclerosisIndexStateTv;
    @BindView(R.id.vascular_sclerosis_index_hint_image)
    ImageView mVascularSclerosisIndexHintImage;
    @BindView(R.id.vascular_reflex_index_value_tv)
    TextView mVascularReflexIndexValueTv;
    @BindView(R.id.vascular_reflex_index_state_tv)
    TextView mVascularReflexIndexStateTv;
    @BindView(R.id.vascular_reflex_index_hint_image)
    ImageView mVascularReflexIndexHintImage;

    /**
     * Set in initData by casting getActivity(); onClick uses it to show popups, so clicks handled
     * before initData would find it null.
     */
    private XhxReportActivity activity;

    /**
     * Day being shown, in the format DateUtils.getYMDByMillisecond produces; sent with the request
     * and moved one day at a time by the arrow buttons.
     */
    private String date;

    /**
     * Blood-oxygen points of the current day, created in initChart, refilled by setData and read
     * by position in the chart selection callback.
     */
    private List<Entry> entries1;
    /**
     * Heart-rate points, kept the same way as entries1 and read by the same selection index.
     */
    private List<Entry> entries2;
    @Override
    protected void initView(View rootView) {
        // The layout starts in state 3, the same state setData sets before filling data; the four
        // live readouts start as placeholders until a chart point is chosen.
        baseFrameLayout.setState(3);

        mCurrentBoValueTv.setText("--");
        mCurrentHeartValueTv.setText("--");
        mCurrentSleepStateTv.setText("--");
        mCurrentSleepTimeTv.setText("--");
    }

    @Override
    protected void initData() {
        // The cast throws ClassCastException if this fragment is hosted by any other activity
        // type.
        activity = (XhxReportActivity) getActivity();
        // Must run before loadData: setData calls clear() on entries1 and entries2, which only
        // initChart creates.
        initChart();
        // Reports open on the current day; the right arrow later compares against this same today
        // value.
        date = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        loadData();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Configures axis colors, sizes and grid lines once, creates the entry lists and installs the
     * selection callback that drives the four live readouts.
     */
    private void initChart() {
        entries1 = new ArrayList<>();
        entries2 = new ArrayList<>();
        mChartView.setYAxisTextColor(getResources().getColor(R.color.gray_999999));
        mChartView.setYAxisGridLineColor(getResources().getColor(R.color.gray_cccccc));
        mChartView.setDrawYAxisGridLine(true);//y轴网格线
        mChartView.setDrawYAxisLine(false);//y轴线条
        mChartView.setDrawXAxisGridLine(false);//x轴网格线
        mChartView.setDrawXAxisLine(true);//x轴线条
        mChartView.setYAxisTextSize(9);//y轴值字体大小
        mChartView.setXAxisTextSize(9);//x轴值字体大小
        mChartView.setXAxisPadding(40);//x轴左右距离屏幕留的间距
        mChartView.setXAxisLineWidth(0.5f);//x轴线条宽度
        mChartView.setYAxisGridLineWidth(0.5f);//y轴网格线宽度
        mChartView.setXAxisLineColor(getResources().getColor(R.color.gray_cccccc));
        mChartView.setXAxisTextColor(getResources().getColor(R.color.gray_999999));

        /**
         * 当阅图中点击具体点的回调
         */
        mChartView.setListener(new CustomCombinedChart.OnChartSelectedValueListener() {
            @Override
            public void onSelectedValue(int index, int sleepSource, BarEntry barEntry) {
                // The callback reports a line-point index and, separately, a sleep bar with its
                // sleep type; the two halves update independently.
                LogUtil.d("onSelectedValue->" + index);
                // An index of -1 means no line point is selected, so both readouts go back to
                // placeholders; any other index is used on both entries1 and entries2.
                if (index != -1) {
                    mCurrentBoValueTv.setText(NumberUtil.format2Integer(entries1.get(index).getY()) + "%");
                    mCurrentHeartValueTv.setText(NumberUtil.format2Integer(entries2.get(index).getY()) + "次/分");
                } else {
                    mCurrentBoValueTv.setText("--");
                    mCurrentHeartValueTv.setText("--");
                }

                if (barEntry != null) {
                    // Sleep type 0 is labelled deep sleep, 1 light sleep and anything else awake,
                    // the same deep, light, awake order in which setData adds the bar series.
                    mCurrentSleepStateTv.setText(
                            (sleepSource == 0 ? "深睡" : (sleepSource == 1 ? "浅睡" : "清醒")));
                    // Shows the bar's start and end as hour:minute, then its length, computed as
                    // maxX minus minX and formatted by timeStamp2hm.
                    mCurrentSleepTimeTv.setText(DateUtils.getHourMinuteByMillisecond(barEntry.getMinX())
                            + "-" + DateUtils.getHourMinuteByMillisecond(barEntry.getMaxX()) + "  " + DateUtils.timeStamp2hm(barEntry.getMaxX() - barEntry.getMinX()));
                } else {
                    mCurrentSleepStateTv.setText("--");
                    mCurrentSleepTimeTv.setText("--");
                }
            }
        });

    }

    private void loadData() {
        // The request is keyed by the logged-in user's id turned into a string.
        String uid = String.valueOf(AppConfig.getInstance().getUserData().getId());
        // The date header is rebuilt from the date string each time, so it moves along with the
        // arrow buttons before the response arrives.
        mDateTv.setText(DateUtils.getYMDTextByMillisecond(DateUtils.getMillisecondByYMD(date)));
        RequestDeviceApi.getXhxMonitoringDayReport(this, uid, date, new BaseObserver<XhxMODayBean>() {
            @Override
            public void onSuccess(XhxMODayBean moDayBean) {
                // A null body still reaches setData, which then shows placeholders and clears the
                // chart.
                setData(moDayBean);
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                // State 1 marks a failed load; onAnewLoadListener then calls loadData again for
                // the same date.
                baseFrameLayout.setState(1);
            }
        });
    }

    private void setData(XhxMODayBean moDayBean) {
        // Clearing first keeps the previous day's points out of the new series, so selection
        // indexes match only the day now shown.
        entries1.clear();
        entries2.clear();

        // Sets state 3 again, which also covers a retry that follows a failed load in state 1.
        baseFrameLayout.setState(3);

        // Any earlier selection belonged to the old data, so the live readouts are reset.
        mCurrentBoValueTv.setText("--");
        mCurrentHeartValueTv.setText("--");
        mCurrentSleepStateTv.setText("--");
        mCurrentSleepTimeTv.setText("--");


        // With no report every summary field shows "--" and the chart is emptied and redrawn;
        // nothing below runs.
        if (moDayBean == null) {
            mSleepTimeTv.setText("--");
            mSleep1TimeTv.setText("--");
            mSleep2TimeTv.setText("--");
            mSleep3TimeTv.setText("--");
            mAverageHeartRateValueTv.setText("--");
            mAverageBloodOxygenValueTv.setText("--");
            mAverageBloodOxygenStateTv.setText("--");
            mAverageVtValueTv.setText("--");
            mAverageVtStateTv.setText("--");
            mAverageBradycardiaValueTv.setText("--");
            mAverageBradycardiaStateTv.setText("--");
            mVascularSclerosisIndexValueTv.setText("--");
            mVascularSclerosisIndexStateTv.setText("--");
            mVascularReflexIndexValueTv.setText("--");
            mVascularReflexIndexStateTv.setText("--");

            mChartView.clearData();
            mChartView.notifyDataSetChanged();
            return;
        }

        // Durations go through timeStamp2hm; an empty result is shown as "--" in the lines that
        // follow.
        String sleepTotal = DateUtils.timeStamp2hm(moDayBean.getSleepTotal());
        String deepSleepDuration = DateUtils.timeStamp2hm(moDayBean.getDeepSleepDuration());
        String lightSleepDuration = DateUtils.timeStamp2hm(moDayBean.getLightSleepDuration());
        String asleepDuration = DateUtils.timeStamp2hm(moDayBean.getAsleepDuration());

        mSleepTimeTv.setText(TextUtils.isEmpty(sleepTotal) ? "--": sleepTotal);
        mSleep1TimeTv.setText(TextUtils.isEmpty(deepSleepDuration) ? "--": deepSleepDuration);
        mSleep2TimeTv.setText(TextUtils.isEmpty(lightSleepDuration) ? "--": lightSleepDuration);
        mSleep3TimeTv.setText(TextUtils.isEmpty(asleepDuration) ? "--": asleepDuration);

        // Value fields append their unit to the formatted number; the state fields next to them
        // show "--" when the server text is empty.
        mAverageHeartRateValueTv.setText(NumberUtil.format2Integer(moDayBean.getAvgHr()) + "次/分");
        mAverageBloodOxygenValueTv.setText(NumberUtil.format2Integer(moDayBean.getAvgSpo()) + "%");
        // The state texts are parsed with Html.fromHtml, so markup in the server string is
        // rendered rather than shown literally.
        mAverageBloodOxygenStateTv.setText(TextUtils.isEmpty(moDayBean.getAvgSpoText()) ? "--": Html.fromHtml(moDayBean.getAvgSpoText()));
        mAverageVtValueTv.setText(NumberUtil.format2Integer(moDayBean.getOverSpeed()) + "次");
        mAverageVtStateTv.setText(TextUtils.isEmpty(moDayBean.getOverSpeedText()) ? "--": Html.fromHtml(moDayBean.getOverSpeedText()));
        mAverageBradycardiaValueTv.setText(NumberUtil.format2Integer(moDayBean.getOverSlow()) + "次");
        mAverageBradycardiaStateTv.setText(TextUtils.isEmpty(moDayBean.getOverSlowText()) ? "--": Html.fromHtml(moDayBean.getOverSlowText()));
        mVascularSclerosisIndexValueTv.setText(NumberUtil.formatTwoDecimal(moDayBean.getSiMean()) + "米/秒");
        mVascularSclerosisIndexStateTv.setText(TextUtils.isEmpty(moDayBean.getSiMeanText()) ? "--": Html.fromHtml(moDayBean.getSiMeanText()));
        mVascularReflexIndexValueTv.setText(NumberUtil.format2Integer(moDayBean.getRiMean()) + "%");
        mVascularReflexIndexStateTv.setText(TextUtils.isEmpty(moDayBean.getRiMeanText()) ? "--": Html.fromHtml(moDayBean.getRiMeanText()));

        // Line series are rebuilt only when sample timestamps exist; with no timestamps
        // setLineData is not called at all.
        if (moDayBean.getOutTimes() != null && !moDayBean.getOutTimes().isEmpty()) {
            // Walks the samples from last to first, so the entries come out reversed: with three
            // timestamps, i runs 2, 1, 0 and entries1.get(0) holds sample 2.
            for (int i = moDayBean.getOutTimes().size() - 1; i >= 0; i--) {

                //血氧
                if (moDayBean.getSpoOuts() != null && !moDayBean.getSpoOuts().isEmpty() &&
                        moDayBean.getSpoOuts().size() > i) {
                    // A blood-oxygen point is added only when spoOuts has an element at i; it
                    // takes the timestamp at the same position and narrows the value to float.
                    Entry entry = new Entry(moDayBean.getOutTimes().get(i), (float) moDayBean.getSpoOuts().get(i).doubleValue());
                    entries1.add(entry);
                }
                //心率
                if (moDayBean.getHrOuts() != null && !moDayBean.getHrOuts().isEmpty() &&
                        moDayBean.getHrOuts().size() > i) {
                    // Heart-rate points follow the same rule against hrOuts, so entries2 can end
                    // up shorter than entries1 when the lists differ in length.
                    Entry entry = new Entry(moDayBean.getOutTimes().get(i), (float) moDayBean.getHrOuts().get(i).doubleValue());
                    entries2.add(entry);
                }
            }

            //血氧
            LineData data = new LineData();
            // The blood-oxygen series draws entries1 in its own color with a line width of 2.
            data.setEntries(entries1);
            data.setLineColor(getResources().getColor(R.color.xhx_blood_oxygen));
            data.setLineWidth(2);

            //心率
            LineData data2 = new LineData();
            data2.setEntries(entries2);
            data2.setLineColor(getResources().getColor(R.color.xhx_heart));
            data2.setLineWidth(2);

            List<LineData> lineDataList = new ArrayList<>();
            // List order is blood oxygen first, then heart rate, matching the first and second
            // lists the selection callback reads.
            lineDataList.add(data);
            lineDataList.add(data2);
            mChartView.setLineData(lineDataList);
        }

        // 睡眠
        // 深睡
        List<BarEntry> barEntryList1 = new ArrayList<>();
        // Each deep-sleep span is a list whose first two values become the bar's start and end;
        // null spans or spans with fewer than two values are skipped, and extra values are
        // ignored, so [a, b, c] gives a bar from a to b.
        if (moDayBean.getDeepSleepTimes() != null && !moDayBean.getDeepSleepTimes().isEmpty()) {
            for (int i = 0; i < moDayBean.getDeepSleepTimes().size(); i++) {
                if (moDayBean.getDeepSleepTimes().get(i) != null && moDayBean.getDeepSleepTimes().get(i).size() >= 2) {
                    BarEntry entry = new BarEntry(moDayBean.getDeepSleepTimes().get(i).get(0), moDayBean.getDeepSleepTimes().get(i).get(1));
                    barEntryList1.add(entry);
                }

            }
        }
        // 浅睡
        List<BarEntry> barEntryList2 = new ArrayList<>();
        // Light-sleep spans are read with the same two-value rule.
        if (moDayBean.getLightSleepTimes() != null && !moDayBean.getLightSleepTimes().isEmpty()) {
            for (int i = 0; i < moDayBean.getLightSleepTimes().size(); i++) {
                if (moDayBean.getLightSleepTimes().get(i) != null && moDayBean.getLightSleepTimes().get(i).size() >= 2) {
                    BarEntry entry = new BarEntry(moDayBean.getLightSleepTimes().get(i).get(0), moDayBean.getLightSleepTimes().get(i).get(1));
                    barEntryList2.add(entry);
                }
            }
        }
        // 清醒
        List<BarEntry> barEntryList3 = new ArrayList<>();
        // Awake spans are read with the same two-value rule as well.
        if (moDayBean.getAsleepTimes() != null && !moDayBean.getAsleepTimes().isEmpty()) {
            for (int i = 0; i < moDayBean.getAsleepTimes().size(); i++) {
                if (moDayBean.getAsleepTimes().get(i) != null && moDayBean.getAsleepTimes().get(i).size() >= 2) {
                    BarEntry entry = new BarEntry(moDayBean.getAsleepTimes().get(i).get(0), moDayBean.getAsleepTimes().get(i).get(1));
                    barEntryList3.add(entry);
                }
            }
        }
        //深睡
        BarData barData = new BarData();
        // The three bar series differ by color and by height: 130 for deep, 100 for light and 115
        // for awake.
        barData.setBarColor(getResources().getColor(R.color.xhx_deep_sleep));
        barData.setBarEntries(barEntryList1);
        barData.setBarHeight(130);

        //浅睡
        BarData barData2 = new BarData();
        barData2.setBarColor(getResources().getColor(R.color.xhx_light_sleep));
        barData2.setBarEntries(barEntryList2);
        barData2.setBarHeight(100);

        //清醒
        BarData barData3 = new BarData();
        barData3.setBarColor(getResources().getColor(R.color.xhx_awake));
        barData3.setBarEntries(barEntryList3);
        barData3.setBarHeight(115);


        // Bar series are added as deep, light, awake; the callback's sleep type labels follow this
        // same order.
        List<BarData> barDataList = new ArrayList<>();
        barDataList.add(barData);
        barDataList.add(barData2);
        barDataList.add(barData3);
        mChartView.setBarData(barDataList);
        // One redraw after both line and bar data are set; unlike the null branch, clearData is
        // not called here.
        mChartView.notifyDataSetChanged();

    }

    @OnClick({R.id.xhx_mo_calendar_left_layout, R.id.xhx_mo_calendar_right_layout,
            R.id.average_heart_rate_hint_image, R.id.average_blood_oxygen_hint_image,
            R.id.average_vt_hint_image, R.id.average_bradycardia_hint_image,
            R.id.vascular_sclerosis_index_hint_image, R.id.vascular_reflex_index_hint_image})
    public void onClick(View v) {
        // Hint icons open a popup anchored on the tapped icon; the two arrow layouts change the
        // date and reload.
        switch (v.getId()) {
            case R.id.average_heart_rate_hint_image:
                activity.showPop("心率", getResources().getString(R.string.xhx_hr_indicators_sense), mAverageHeartRateHintImage);
                break;
                case R.id.average_blood_oxygen_hint_image:
                activity.showPop("血氧", getResources().getString(R.string.xhx_bo_indicators_sense), mAverageBloodOxygenHintImage);
                break;
                case R.id.average_vt_hint_image:
                    // The fast and slow heart-rate event icons share the same title and
                    // explanation text, each anchored on its own icon.
                    activity.showPop("心率事件", getResources().getString(R.string.xhx_hr_event_indicators_sense), mAverageVtHintImage);
                break;
                case R.id.average_bradycardia_hint_image:
                activity.showPop("心率事件", getResources().getString(R.string.xhx_hr_event_indicators_sense), mAverageBradycardiaHintImage);
                break;
            case R.id.vascular_sclerosis_index_hint_image:
                // The two vascular index icons likewise share one title and explanation text.
                activity.showPop("血管", getResources().getString(R.string.xhx_siri_indicators_sense), mVascularSclerosisIndexHintImage);
                break;
                case R.id.vascular_reflex_index_hint_image:
                activity.showPop("血管", getResources().getString(R.string.xhx_siri_indicators_sense), mVascularReflexIndexHintImage);
                break;
            case R.id.xhx_mo_calendar_left_layout:
                // Going back has no lower limit; each tap moves one day earlier and reloads.
                date = DateUtils.getBeforeDayDate(date);
                loadData();
                break;
            case R.id.xhx_mo_calendar_right_layout:
                // Both dates are converted through the same day format, so the comparison is by
                // day: with today selected the two values are equal and only the toast is shown.
                long millisecond = DateUtils.getMillisecondByYMD(date);// 当天
                long millisecond2 = DateUtils.getMillisecondByYMD(DateUtils.getYMDByMillisecond(System.currentTimeMillis()));// 今天
                if (millisecond >= millisecond2) {
                    ToastUtil.showShort("没有更多数据了哦");
                } else {
                    date = DateUtils.getNextDayDate(date);
                    loadData();
                }
                break;

        }
    }

    @Override
    public void onAnewLoadListener() {
        loadData();
    }

    @Override
    protected boolean setActionBarView() {
        // Returning false keeps the base fragment from adding its action bar view.
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_xhx_mo_report_day;
    }
}
