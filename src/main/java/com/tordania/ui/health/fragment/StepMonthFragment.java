/*
 * Shows the step counts for one date range at a time as a 30-bar chart, with the ranges kept in a
 * list it builds and shares with StepActivity. When the activity's pager reaches page 2, setDate
 * builds that list once and gives it to the activity. The fragment then either reuses its cached
 * response or calls loadData for the range at the activity's date index. loadData fetches the
 * steps and passes them to setData, which fills the bars, the total and the date label, then hands
 * the response to the activity. Selecting a bar shows that day; cancelling the selection restores
 * the saved range total and label.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.StepActivity;
import com.tordania.health.bean.DateBean;
import com.tordania.health.bean.MultiDayStepDataBean;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.DateUtils;
import com.tordania.util.LogUtil;
import com.tordania.util.NumberUtil;
import com.tordania.widget.chart.DKBarRangeChart;
import com.tordania.widget.chart.model.BarRangeEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class StepMonthFragment extends BaseFragment {
    @BindView(R.id.bar_chart_view)
    DKBarRangeChart mBarChartView;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;
    public StepActivity activity;
    /**
     * Millisecond timestamps for the bars, rebuilt by setData. Position i holds the date of bar i,
     * so the chart listeners can look a date up by an entry's x.
     */
    private List<Long> xDates;
    private List<DateBean> monthDates;
    /**
     * Position in monthDates of the range last requested, or -1 before any range is chosen. When
     * it equals activity.getDateIndex(), a return to this page reuses bean instead of fetching
     * again.
     */
    private int index = -1;
    private int countStep;
    /**
     * Range label saved by the last setData and shown again when a bar selection is cancelled.
     */
    private String countDate;
    /**
     * Last response for the range at index, or null after a failed request.
     */
    private MultiDayStepDataBean bean;

    @Override
    protected int setContentView() {
        return R.layout.fragment_step_week;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        LogUtil.d("StepMonthFragment");
        activity = (StepActivity) getActivity();
        initChart();
    }


    private void initChart() {
        xDates = new ArrayList<>();
        mBarChartView.setBarColor(getResources().getColor(R.color.actionbar_color));
        mBarChartView.setDrawHorDashed(true);
        mBarChartView.setDrawYAxis(false);
        mBarChartView.setDrawXAxis(true);
        mBarChartView.setXAxisWidth(1);
        mBarChartView.setViewLeftPadding(20);
        mBarChartView.setViewRightPadding(20);
        mBarChartView.setRoundCornerDirection(2);
        mBarChartView.setXAxisLabelAlignBarCenter(false);
        mBarChartView.setDrawVerGridLine(false);
        mBarChartView.setDrawHorGridLine(true);
        mBarChartView.setViewTopPadding(40);
        mBarChartView.setHorGridLineColor(getResources().getColor(R.color.gray_d8d8d8));
        mBarChartView.setHorGridLineWidth(1);
        mBarChartView.setXAxisColor(getResources().getColor(R.color.gray_d8d8d8));
        mBarChartView.setXAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mBarChartView.setYAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mBarChartView.setXAxisLabelTextSize(12);
        mBarChartView.setYAxisLabelTextSize(12);
        mBarChartView.setDrawHighlightLine(true);
        //选中监听
        mBarChartView.setListener(new DKBarRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int position, BarRangeEntry entity) {
                // entity.getX() is the bar position set in setData, so it indexes xDates directly.
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int) entity.getX())));
                mValueTv.setText(NumberUtil.formatByDecimal(entity.getMaxY()));
            }

        });
        mBarChartView.setCancelSelClickListener(new DKBarRangeChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                mDateTv.setText(countDate);
                mValueTv.setText(countStep <= 0 ? "--" : countStep + "");
            }
        });
        mBarChartView.setXAxisLabelFormat(new DKBarRangeChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long xIndex) {
                // Before any data loads xDates is empty, so index 0 falls through to here and its
                // label is just "0".
                if (xDates.size() - 1 < xIndex) {
                    return xIndex + "";
                } else {
                    return DateUtils.getMdByMillisecond(xDates.get((int) xIndex));
                }
            }
        });
    }

    private void loadData(String start, String end) {
        RequestHealthApi.getMoreDayStepData(activity, start, end, new BaseObserver<MultiDayStepDataBean>() {
            @Override
            public void onSuccess(MultiDayStepDataBean response) {
                // Drops a late reply. If the user moved to another range while this request was in
                // flight, its start no longer matches the range at index, and drawing it would
                // show the wrong days.
                if (!start.equals(monthDates.get(index).getStartDate())) {
                    return;
                }
                bean = response;
                setData(bean, start);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!start.equals(monthDates.get(index).getStartDate())) {
                    return;
                }
                // A failed request still redraws, with every bar at zero and "--" as the value.
                bean = null;
                setData(bean, start);
            }
        });
    }

    @Override
    protected void setListener() {
        activity.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // setDate runs first because it creates monthDates, which the lookups below index
                // into.
                if (i == 2) {
                    setDate();
                    // Same range as last time: the cached response is sent to the activity again
                    // and no new request is made.
                    if (activity.getDateIndex() == index) {
                        activity.setMoreDayData(bean);
                    } else {
                        index = activity.getDateIndex();
                        loadData(monthDates.get(index).getStartDate(), monthDates.get(index).getEndDate());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        activity.addDateSelListener(new StepActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                // Date picks are ignored while another page is showing; the page-change listener
                // loads the pick once this page is reached.
                if (activity.getViewPager().getCurrentItem() != 2) {
                    return;
                }
                if (index == activity.getDateIndex()) {
                    return;
                } else {
                    index = activity.getDateIndex();
                }
                loadData(monthDates.get(index).getStartDate(), monthDates.get(index).getEndDate());
            }
        });
    }

    /**
     * Always lays out 30 bars counted from start, whatever the range's end is; days with no record
     * stay at zero. Called after every request, with bean null on failure.
     */
    public void setData(MultiDayStepDataBean bean, String start) {
        if (!xDates.isEmpty()) {
            xDates.clear();
        }
        List<BarRangeEntry> barRangeEntries = new ArrayList<>();
        // Day k is the local midnight k calendar days after start; k = 29 is the last bar.
        Long startTime = DateUtils.getMillisecondByYMD(start);
        for (int i = 0; i < 30; i++) {
            xDates.add(DateUtils.addDays(startTime, i));
            BarRangeEntry barRangeEntry = new BarRangeEntry(i, 0, 0);
            barRangeEntries.add(barRangeEntry);
        }


        countStep = 0;
        if (bean != null) {
            int count = 0;
            if (bean.getLxDailyStepNumbers() == null || bean.getLxDailyStepNumbers().isEmpty()) {
                countStep = count;
            } else {
                // Each bar takes the first record whose measurement date parses to the same
                // millisecond value, and later records for that day are ignored. Example: records
                // of 1200 steps on day 0 and 800 on day 3 give those two bars and a total of 2000.
                for (int i = 0; i < xDates.size(); i++) {
                    for (MultiDayStepDataBean.LxDailyStepNumbersBean change : bean.getLxDailyStepNumbers()) {
                        if (DateUtils.getMillisecondByYMD(change.getMeasurementDate()) == xDates.get(i)) {
                            //赋值
                            barRangeEntries.get(i).setMaxY(change.getStep());
                            count += change.getStep();
                            break;
                        }
                    }
                    countStep = count;
                }
            }
        }

        // A total of 0 is shown as "--" rather than "0".
        mValueTv.setText(countStep <= 0 ? "--" : countStep + "");
        String text = DateUtils.getMdByMillisecond(xDates.get(0)) + "-" + DateUtils.getMdByMillisecond(xDates.get(xDates.size() - 1));
        countDate = text;
        mDateTv.setText(text);
        mBarChartView.setData(barRangeEntries);
        // Sends the response to the activity even when it is null, so a failure reaches the
        // activity as no data.
        activity.setMoreDayData(this.bean);
    }


    private void setDate() {

        String currentDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        // The range list is built once per fragment instance, counting back from the day it is
        // first built.
        if (monthDates == null) {
            monthDates = new ArrayList<>();
            // Walks back from today. Each pass takes the date returned for the current end, makes
            // it the new range's start, and then uses it as the next range's end, so neighbouring
            // ranges share a boundary date.
            for (int i = 0; i < 108; i++) {
                String date = DateUtils.getDateDifferenceByDate(currentDate, 2, true);
                DateBean dateBean = new DateBean();
                // The display text drops each date's part before the first "-", turns the
                // remaining "-" into "/", and joins start and end with "-".
                dateBean.setTxt(date.substring(date.indexOf("-") + 1, date.length()).replace("-", "/")
                        + "-" + currentDate.substring(currentDate.indexOf("-") + 1, currentDate.length()).replace("-", "/"));
                dateBean.setStartDate(date);
                dateBean.setEndDate(currentDate);
                monthDates.add(dateBean);
                currentDate = date;
            }
            // Reversed so the oldest range comes first and the range ending today comes last.
            Collections.reverse(monthDates);
        }
        activity.setDate(monthDates, index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Only refresh events of type 101 reload, and only after a range has been chosen; until
        // then index is -1.
        if (event.type == 101) {
            if (index == -1) {
                return;
            }
            loadData(monthDates.get(index).getStartDate(), monthDates.get(index).getEndDate());
        }
    }

}
