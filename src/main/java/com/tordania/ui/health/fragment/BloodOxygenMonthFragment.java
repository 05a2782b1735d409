/*
 * Shows blood-oxygen readings as a range chart of 30 daily slots for one date window, picked from
 * a list of consecutive windows, on page index 2 of the hosting BloodOxygenActivity's ViewPager.
 * When that page is selected, setDate builds the window list once and hands it to the activity.
 * loadData then fetches the chosen window, and setData lays the result on the slots and updates
 * the header and the activity. The shared index field records which window is loaded: reselecting
 * it reuses monthBean, and responses for other windows are dropped. Tapping a bar shows that day's
 * range, and cancelling the selection restores the window summary.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.BloodOxygenActivity;
import com.tordania.ui.health.bean.BoMoreDayBean;
import com.tordania.health.bean.DateBean;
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
 * 血氧 月
 */

public class BloodOxygenMonthFragment extends BaseFragment {
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;
    @BindView(R.id.bar_chart)
    DKBarRangeChart mBarChart;

    private BloodOxygenActivity activity;
    /**
     * Date windows, oldest first; null until setDate first runs, then indexed by index.
     */
    private List<DateBean> monthDates;
    /**
     * Position in monthDates of the window loaded or being requested; -1 until the first load,
     * which also makes refresh events do nothing.
     */
    private int index = -1;
    /**
     * Latest response for the current window, or null after a failure; resent to the activity when
     * the same window is reselected.
     */
    private BoMoreDayBean monthBean;
    /**
     * Slot i holds the date of day i; a chart entry's x value is this slot index.
     */
    private List<Long> xDates;//x轴的数据
    /**
     * Header texts for the whole window, put back when a chart selection is cancelled.
     */
    private String currentDate, currentBo;

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View v) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_blood_oxygen_week;
    }

    @Override
    protected void initData() {
        // setListener dereferences activity, so this assignment must happen before it runs.
        activity = (BloodOxygenActivity) getActivity();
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
        mBarChart.setYMax(120);
        mBarChart.setDrawHighlightLine(true);
        mBarChart.setListener(new DKBarRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int position, BarRangeEntry entry) {
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int) entry.getX())) + "  血氧");
                // Values below 1 are scaled by 100, e.g. 0.95 is shown as 95, while 95 stays 95.
                mValueTv.setText((NumberUtil.formatByDecimal(entry.getMinY() < 1 ? entry.getMinY() * 100 : entry.getMinY())) + "-" + NumberUtil.formatByDecimal(entry.getMaxY() < 1 ? entry.getMaxY() * 100 : entry.getMaxY()));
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
            public String onXAxisLabelFormat(long date) {
                // Labels can be asked for positions with no stored date, e.g. while xDates is
                // still empty; the raw number is returned instead of indexing out of range.
                if (xDates.size() - 1 < date) return date + "";
                return DateUtils.getMdByMillisecond(xDates.get((int) date));
            }
        });
    }

    @Override
    protected void setListener() {
        activity.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setDate must run before loadData, because it builds the monthDates list that
                // loadData's arguments are read from.
                if (position == 2) {
                    setDate();
                    // The same window is already loaded, so the cached result is resent without a
                    // new request.
                    if (activity.getDateIndex() == index) {
                        activity.setMoreDayData(monthBean);
                        return;
                    }
                    index = activity.getDateIndex();
                    loadData(monthDates.get(index).getStartDate(), monthDates.get(index).getEndDate());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        activity.addDateSelListener(new BloodOxygenActivity.OnDateSelListener() {
            @Override
            public void onSelected(int index) {
                // Selections are ignored while another page is showing or when the window is
                // already loaded; onPageSelected loads on return.
                if (activity.getViewPager().getCurrentItem() != 2) return;
                if (BloodOxygenMonthFragment.this.index == activity.getDateIndex()) return;
                BloodOxygenMonthFragment.this.index = activity.getDateIndex();
                loadData(monthDates.get(BloodOxygenMonthFragment.this.index).getStartDate(), monthDates.get(BloodOxygenMonthFragment.this.index).getEndDate());
            }
        });
    }

    private void loadData(String startDate, String endDate) {
        RequestHealthApi.getMoreDayBoData(BloodOxygenMonthFragment.this, startDate, endDate, new BaseObserver<BoMoreDayBean>() {
            @Override
            public void onSuccess(BoMoreDayBean data) {
                // index can change while a request is in flight; a response whose start date no
                // longer matches the current window is stale and discarded.
                if (!startDate.equals(monthDates.get(index).getStartDate())) {
                    return;
                }
                monthBean = data;
                setData(data, startDate);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Failures for stale windows are dropped for the same reason, so they cannot blank
                // newer data.
                if (!startDate.equals(monthDates.get(index).getStartDate())) {
                    return;
                }
                monthBean = null;
                setData(null, startDate);
            }
        });
    }

    private void setData(BoMoreDayBean bean, String startDate) {
        if (!xDates.isEmpty()) {
            xDates.clear();
        }
        List<BarRangeEntry> randomList = new ArrayList<>();
        // 起始日期的毫秒数，x轴从该日起按天生成30个点
        long milliseconds = DateUtils.getMillisecondByYMD(startDate);
        // 30 daily slots from the start date: slot i is the local midnight i calendar days later.
        for (int i = 0; i < 30; i++) {
            xDates.add(DateUtils.addDays(milliseconds, i));
            // Each slot starts as a zero range, so days without a record still hold a position.
            randomList.add(new BarRangeEntry(i, 0, 0));
        }
        currentBo = "-";
        if (bean != null) {
            if (bean.getDetailList() != null && !bean.getDetailList().isEmpty()) {
                for (int i = 0; i < xDates.size(); i++) {
                    for (BoMoreDayBean.DetailListBean data : bean.getDetailList()) {
                        // Records are matched to slots by equal millisecond dates; the first match
                        // fills a slot, and records outside the 30 days are ignored.
                        if (DateUtils.getMillisecondByYMD(data.getRecordDate()) == xDates.get(i)) {
                            randomList.get(i).setMaxY((float) (data.getMaxConcen() < 1 ? data.getMaxConcen() * 100 : data.getMaxConcen()));
                            randomList.get(i).setMinY((float) (data.getMinConcen() < 1 ? data.getMinConcen() * 100 : data.getMinConcen()));
                            break;
                        }
                    }
                }
            }
            // The summary is "-" when there is no bean or its max is zero or below; otherwise
            // min-max with the same scaling, e.g. 0.9 and 0.99 become 90 and 99.
            currentBo = bean.getMaxConcen() <= 0 ? "-" : NumberUtil.formatByDecimal(bean.getMinConcen() < 1 ? bean.getMinConcen() * 100 : bean.getMinConcen())
                    + "-" + NumberUtil.formatByDecimal(bean.getMaxConcen() < 1 ? bean.getMaxConcen() * 100 : bean.getMaxConcen());
        }
        // The header spans the first and last slot, the start date and 29 days later.
        currentDate = DateUtils.getMdByMillisecond(xDates.get(0)) + "-" + DateUtils.getMdByMillisecond(xDates.get(xDates.size() - 1)) + "  血氧";
        mValueTv.setText(currentBo);
        mDateTv.setText(currentDate);
        mBarChart.setData(randomList);
        // The activity gets the bean after every load, null included.
        activity.setMoreDayData(bean);
    }

    private void setDate() {
        String today = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        // The list is built once; later calls only republish it with the current index.
        if (monthDates == null) {
            monthDates = new ArrayList<>();
            for (int i = 0; i < 108; i++) {
                // last becomes this window's start and the next loop's end date, so each window
                // ends on the date where the later one starts.
                String last = DateUtils.getDateDifferenceByDate(today, 2, true);
                DateBean date = new DateBean();
                // The label joins both dates, each cut to the text after its first dash with the
                // remaining dashes turned into slashes.
                date.setTxt(last.substring(last.indexOf("-") + 1, last.length()).replace("-", "/") + "-" + today.substring(today.indexOf("-") + 1, today.length()).replace("-", "/"));
                date.setStartDate(last);
                date.setEndDate(today);
                monthDates.add(date);
                today = last;
            }
            // Reversed so the oldest window comes first and the most recent last.
            Collections.reverse(monthDates);
        }
        activity.setDate(monthDates, index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Only type 9 events reload, and only once a window is loaded; the same window is fetched
        // again.
        if (event.type == 9) {
            if (index == -1) return;
            loadData(monthDates.get(index).getStartDate(), monthDates.get(index).getEndDate());
        }
    }
}
