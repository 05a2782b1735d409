/*
 * Shows HRV as one min-to-max range bar per day over 30 consecutive days, for the page at position
 * 2 of the host HrvActivity's pager. Unlike the day page it requests nothing at start. The first
 * time page 2 is selected, setDate builds 108 date ranges ending today, and the activity's current
 * index picks the range to request. Responses pass loadData's staleness check into setData, which
 * lays out slot timestamps in xDates, fills matching bars, updates the labels and hands the bean
 * to the activity. Chart x values are slot indexes, so the selection and label callbacks turn them
 * back into dates through xDates.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.HrvActivity;
import com.tordania.health.bean.DateBean;
import com.tordania.ui.health.bean.HrvMoreDayBean;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.DateUtils;
import com.tordania.util.NumberUtil;
import com.tordania.widget.chart.DKBarRangeChart;
import com.tordania.widget.chart.model.BarRangeEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * hrv month (30 days)
 */
public class HrvMonthFragment extends BaseFragment {
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;
    @BindView(R.id.bar_chart)
    DKBarRangeChart mBarChart;

    /**
     * Summary texts of the loaded range, kept so deselecting a bar restores them.
     */
    private String currentDate;
    private String currentBo;
    private HrvActivity activity;
    /**
     * Start-of-day milliseconds for each chart slot, aligned with bar x values 0 to 29 and
     * refilled on every setData.
     */
    private List<Long> xDates;
    /**
     * Last loaded range response, or null after a failed load.
     */
    private HrvMoreDayBean monthBean;
    /**
     * Built on the first setDate call: the oldest range comes first and the range ending today
     * comes last.
     */
    private List<DateBean> monthDates;

    /**
     * Position in monthDates of the range shown; stays -1 until page 2 is first selected, and
     * while it is -1 refresh events do nothing.
     */
    private int index = -1;

    @Override
    protected int setContentView() {
        return R.layout.fragment_hrv_week;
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
        activity = (HrvActivity) getActivity();
        initChart();
    }

    private void initChart() {
        xDates = new ArrayList<>();
        mBarChart.setBarColor(getResources().getColor(R.color.actionbar_color));
        mBarChart.setDrawHorDashed(true);
        mBarChart.setDrawYAxis(false);
        mBarChart.setDrawXAxis(true);
        mBarChart.setXAxisWidth(1);
        mBarChart.setViewLeftPadding(20);
        mBarChart.setViewRightPadding(20);
        mBarChart.setRoundCornerDirection(1);
        mBarChart.setXAxisLabelAlignBarCenter(false);
        mBarChart.setDrawVerGridLine(false);
        mBarChart.setDrawHorGridLine(true);
        mBarChart.setViewTopPadding(40);
        mBarChart.setHorGridLineColor(getResources().getColor(R.color.gray_d8d8d8));
        mBarChart.setHorGridLineWidth(1);
        mBarChart.setXAxisColor(getResources().getColor(R.color.gray_d8d8d8));
        mBarChart.setXAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mBarChart.setYAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mBarChart.setXAxisLabelTextSize(12);
        mBarChart.setYAxisLabelTextSize(12);
        mBarChart.setDrawHighlightLine(true);

        mBarChart.setListener(new DKBarRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int index, BarRangeEntry stepGoalEntry) {
                // The entry's x is a slot index, so the date comes from xDates at that position.
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int) stepGoalEntry.getX())) + "  HRV");
                mValueTv.setText(NumberUtil.formatByDecimal(stepGoalEntry.getMinY()) + "-" + NumberUtil.formatByDecimal(stepGoalEntry.getMaxY()));
            }
        });

        mBarChart.setCancelSelClickListener(new DKBarRangeChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                mValueTv.setText(currentBo);
                mDateTv.setText(currentDate);
            }
        });

        mBarChart.setXAxisLabelFormat(new DKBarRangeChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long o) {
                // Any index without a slot, including every label asked for while xDates is still
                // empty (size 0, so -1 < 0), is printed as the raw number.
                if (xDates.size() - 1 < o) {
                    return o + "";
                }
                return DateUtils.getMdByMillisecond(xDates.get((int) o));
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
                // setDate first makes sure monthDates exists; if the activity still points at the
                // range already held, the cached bean is republished, otherwise the new index is
                // adopted and that range is requested.
                if (i == 2) {
                    setDate();
                    if (activity.getDateIndex() == index) {
                        activity.setMoreDayData(monthBean);
                        return;
                    }
                    index = activity.getDateIndex();
                    loadData(monthDates.get(index).getStartDate(), monthDates.get(index).getEndDate());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        activity.addDateSelListener(new HrvActivity.OnDateSelListener() {
            @Override
            public void onSelected(int index) {
                // Acts only while page 2 is current and the activity's index has moved off the
                // loaded range.
                if (activity.getViewPager().getCurrentItem() != 2)
                    return;
                if (HrvMonthFragment.this.index == activity.getDateIndex())
                    return;
                HrvMonthFragment.this.index = activity.getDateIndex();
                loadData(monthDates.get(HrvMonthFragment.this.index).getStartDate(), monthDates.get(HrvMonthFragment.this.index).getEndDate());
            }
        });
    }

    private void loadData(String startDay, String endDay) {
        RequestHealthApi.getHrvMoreDayData(this, startDay, endDay, new BaseObserver<HrvMoreDayBean>() {
            @Override
            public void onSuccess(HrvMoreDayBean hrvMoreDayBean) {
                // Stale responses are recognized by start date alone; a range that is no longer
                // selected is dropped before it can touch monthBean or the labels.
                if (!startDay.equals(monthDates.get(index).getStartDate())) {
                    return;
                }
                monthBean = hrvMoreDayBean;
                setData(hrvMoreDayBean,startDay);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!startDay.equals(monthDates.get(index).getStartDate())) {
                    return;
                }
                monthBean = null;
                setData(null,startDay);
            }
        });
    }

    private void setData(HrvMoreDayBean hrvMoreDayBean, String startDay) {

        // Slots are rebuilt from startDay each time, so old timestamps are removed before the new
        // 30 are appended.
        if (!xDates.isEmpty())
            xDates.clear();
        List<BarRangeEntry> barEntries = new ArrayList<>();
        long start = DateUtils.getMillisecondByYMD(startDay);
        // The chart always has 30 slots from startDay; endDay only goes to the request. Slot i
        // starts i calendar days later, at that day's local midnight.
        for (int i = 0; i < 30; i++) {
            xDates.add(DateUtils.addDays(start, i));
            barEntries.add(new BarRangeEntry(i, 0, 0));
        }
        // Without a response the summary stays a single "-"; with one, a maximum of zero or less
        // also gives "-", otherwise formatted min and max joined by a hyphen.
        currentBo = "-";
        if (hrvMoreDayBean != null) {
            if (hrvMoreDayBean.getHrvList() != null && !hrvMoreDayBean.getHrvList().isEmpty()) {
                // For each slot the records are scanned in order, and the first whose record date,
                // parsed to start-of-day milliseconds, equals the slot's timestamp fills that
                // bar's min, max, color (from the integer part of the average HRV) and payload;
                // unmatched slots stay 0 to 0 and records outside the 30 days are ignored.
                for (int n = 0; n < xDates.size(); n++) {
                    for (HrvMoreDayBean.HrvListBean soListBean : hrvMoreDayBean.getHrvList()) {
                        if (DateUtils.getMillisecondByYMD(soListBean.getRecordTime()) == xDates.get(n)) {
                            barEntries.get(n).setMaxY((float) soListBean.getMaxHrv());
                            barEntries.get(n).setMinY((float) soListBean.getMinHrv());
                            barEntries.get(n).setColor(activity.getLevelColor((int) soListBean.getAvgHrv()));
                            barEntries.get(n).setO(soListBean);
                            break;
                        }
                    }
                }
            }
            currentBo = hrvMoreDayBean.getMaxHrv() <= 0 ? "-"
                    : NumberUtil.formatByDecimal(hrvMoreDayBean.getMinHrv()) + "-" + NumberUtil.formatByDecimal(hrvMoreDayBean.getMaxHrv());
        }
        // Labels the span by the first and last slot dates in month-day form.
        currentDate = DateUtils.getMdByMillisecond(xDates.get(0)) + "-" + DateUtils.getMdByMillisecond(xDates.get(xDates.size() - 1)) + "  HRV";
        mValueTv.setText(currentBo);
        mDateTv.setText(currentDate);
        mBarChart.setData(barEntries);
        activity.setMoreDayData(hrvMoreDayBean);
    }

    private void setDate() {
        String currentDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if (monthDates == null) {
            monthDates = new ArrayList<>();
            for (int i = 0; i < 108; i++) {
                // Each range ends at currentDate and starts at the date getDateDifferenceByDate
                // returns; that start becomes the end of the next range built, so neighbouring
                // ranges share their boundary day.
                String sixDayDate = DateUtils.getDateDifferenceByDate(currentDate, 2, true);
                DateBean dateBean2 = new DateBean();
                // Both dates are cut after their first hyphen with remaining hyphens turned into
                // slashes, so a year-month-day pair reads month/day-month/day.
                dateBean2.setTxt(sixDayDate.substring(sixDayDate.indexOf("-") + 1, sixDayDate.length()).replace("-", "/") + "-"
                        + currentDate.substring(currentDate.indexOf("-") + 1, currentDate.length()).replace("-", "/"));
                dateBean2.setStartDate(sixDayDate);
                dateBean2.setEndDate(currentDate);
                monthDates.add(dateBean2);
                currentDate = sixDayDate;
            }
            // Reversed so the range built first, the one ending today, is the last element.
            Collections.reverse(monthDates);
        }
        // Runs on every page-2 selection, passing the list and the current index, which is still
        // -1 on the first visit.
        activity.setDate(monthDates, index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Only events with type 6 reload, and only once a range has been chosen.
        if (event.type != 6) {
            return;
        }
        if (index == -1)
            return;
        loadData(monthDates.get(index).getStartDate(), monthDates.get(index).getEndDate());
    }
}
