/*
 * Shows body temperature for one range of days as a 30-bar min/max chart with a summary line, on
 * pager page 2 of TemperatureActivity. setDate builds the list of ranges once and shares it with
 * the activity, which keeps the chosen index. Page changes, date picks and refresh events all lead
 * to loadData, whose callback passes the response to setData. setData rebuilds xDates, the bars
 * and the summary text, then hands the data back to the activity. The listeners need activity from
 * initData, and the chart callbacks need xDates from initChart.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.TemperatureActivity;
import com.tordania.health.bean.DateBean;
import com.tordania.ui.health.bean.TemMoreDayBean;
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

public class TemperatureMonthFragment extends BaseFragment {

    /**
     * Host activity, set in initData. It owns the pager and the selected date index, and it
     * receives each loaded result.
     */
    private TemperatureActivity activity;

    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;
    @BindView(R.id.bar_chart)
    DKBarRangeChart mBarChart;

    /**
     * Range summary written by setData and restored when a chart selection is cancelled.
     */
    private String currentDate;

    private String currentTem;
    /**
     * Midnight timestamps by chart x index: slot i holds the day i days after the range start.
     * Click and axis-label text read it.
     */
    private List<Long> xDates;

    /**
     * Index into monthDates of the range last requested. It stays -1 until page 2 is first shown,
     * and the event handler checks for that.
     */
    private int index = -1;
    /**
     * Last response for the current range, or null after a failed load. It is reused when the page
     * is shown again without a new pick.
     */
    private TemMoreDayBean monthBean;
    private List<DateBean> monthDates;

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_tem_week;
    }


    @Override
    protected void initView(View rootView) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        activity = (TemperatureActivity) getActivity();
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
        // The y scale is fixed at 32 to 38 whatever the data holds.
        mBarChart.setYMax(38);
        mBarChart.setYMin(32);
        mBarChart.setDrawHighlightLine(true);
        mBarChart.setListener(new DKBarRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int index, BarRangeEntry entry) {
                //  获取点击数据信息
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int) entry.getX())) + "  体温");
                mValueTv.setText(NumberUtil.formatByDecimal(entry.getMinY()) + "-" +
                        NumberUtil.formatByDecimal(entry.getMaxY()));
            }
        });

        mBarChart.setCancelSelClickListener(new DKBarRangeChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                // Shows the range summary again instead of the single day.
                mValueTv.setText(currentTem);
                mDateTv.setText(currentDate);
            }
        });
        mBarChart.setXAxisLabelFormat(new DKBarRangeChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long value) {
                // Values past the last slot have no date, so the number itself is printed; with 30
                // dates, a value of 30 prints "30".
                if ((xDates.size() - 1) < value) {
                    return value + "";
                }
                return DateUtils.getMdByMillisecond(xDates.get((int) value));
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
                // Acts only when page 2 is selected. setDate runs first so that monthDates exists
                // before it is indexed.
                if (position == 2) {
                    setDate();
                    // Same range as the last load, so the cached result goes back to the activity
                    // without a request.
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
        activity.addDateSelListener(new TemperatureActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                // Picks made while another page is shown are ignored here.
                if (activity.getViewPager().getCurrentItem() != 2) {
                    return;
                }
                // Unchanged index, nothing to reload.
                if (index == activity.getDateIndex()) {   //  当前Fragment  时间选中没有发生改变
                    return;
                }
                index = activity.getDateIndex();
                loadData(monthDates.get(index).getStartDate(), monthDates.get(index).getEndDate());
            }
        });
    }


    private void loadData(String startDate, String endDate) {
        RequestHealthApi.getMoreDayTemData(this, startDate, endDate, new BaseObserver<TemMoreDayBean>() {
            @Override
            public void onSuccess(TemMoreDayBean temMoreDayBean) {
                // Drops a reply whose start date no longer matches the selected range, so a slow
                // reply for an older pick cannot overwrite newer data.
                if (!startDate.equals(monthDates.get(index).getStartDate())) {
                    return;
                }
                monthBean = temMoreDayBean;
                setData(temMoreDayBean, startDate);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (!startDate.equals(monthDates.get(index).getStartDate())) {
                    return;
                }
                // A failure clears the cache but still redraws, giving empty bars and "--".
                monthBean = null;
                setData(null, startDate);
            }
        });
    }

    /**
     * 设置 当月模块下数据
     *
     * @param temMoreDayBean
     * @param startDate
     */
    public void setData(TemMoreDayBean temMoreDayBean, String startDate) {
        if (!xDates.isEmpty())
            xDates.clear();
        List<BarRangeEntry> barValue = new ArrayList<>();
        long differenceDate = DateUtils.getMillisecondByYMD(startDate);
        // Builds exactly 30 slots from startDate, each starting as a zero-height bar at x = i.
        // Days without a record still take a slot.
        for (int i = 0; i < 30; i++) {
            xDates.add(DateUtils.addDays(differenceDate, i));
            barValue.add(new BarRangeEntry(i, 0, 0));
        }
        currentTem = "--";
        if (temMoreDayBean != null) {
            if (temMoreDayBean.getDetailList() != null && !temMoreDayBean.getDetailList().isEmpty()) {
                // Each slot takes the first detail record whose recordDate parses to the same
                // millisecond value; records outside the 30 days never match.
                for (int i = 0; i < xDates.size(); i++) {
                    for (TemMoreDayBean.DetailListBean detailListBean : temMoreDayBean.getDetailList()) {
                        if (DateUtils.getMillisecondByYMD(detailListBean.getRecordDate()) == xDates.get(i)) {
                            barValue.get(i).setMaxY((float) detailListBean.getMaxRature());
                            barValue.get(i).setMinY((float) detailListBean.getMinRature());
                            barValue.get(i).setO(detailListBean);
                            break;
                        }
                    }
                }
            }
            // The summary uses the response's overall min and max. A max of 0 or below counts as
            // no data and shows "--".
            currentTem = temMoreDayBean.getMaxRature() <= 0 ? "--" : NumberUtil.formatByDecimal(temMoreDayBean.getMinRature()) + "-" +
                    NumberUtil.formatByDecimal(temMoreDayBean.getMaxRature());
        }
        // The header runs from the first slot to the last, both taken from xDates rather than from
        // the range's end date.
        currentDate = DateUtils.getMdByMillisecond(xDates.get(0)) + "-" + DateUtils.getMdByMillisecond(xDates.get(xDates.size() - 1)) + "  体温";
        mValueTv.setText(currentTem);
        mDateTv.setText(currentDate);
        mBarChart.setData(barValue);

        // The activity gets the bean even when it is null.
        activity.setMoreDayData(temMoreDayBean);
    }

    private void setDate() {
        String endDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if (monthDates == null) {
            monthDates = new ArrayList<>();
            // Runs only once: 108 ranges (9 * 12) chained back from today. Each start is what
            // getDateDifferenceByDate returns for its end with arguments 2 and true, and each end
            // is the previous start, so neighbouring ranges share a boundary day.
            for (int i = 0; i < 9 * 12; i++) {
                String startDate = DateUtils.getDateDifferenceByDate(endDate, 2, true);
                DateBean bean = new DateBean();
                // The label keeps the text after the first dash of each date, turns the other
                // dashes into slashes, and joins start and end with "-".
                bean.setTxt(startDate.substring(startDate.indexOf("-") + 1, startDate.length()).replace("-", "/")
                        + "-" + endDate.substring(endDate.indexOf("-") + 1, endDate.length()).replace("-", "/"));
                bean.setStartDate(startDate);
                bean.setEndDate(endDate);
                monthDates.add(bean);
                endDate = startDate;
            }
            // Reversed so the oldest range comes first and the one ending today comes last.
            Collections.reverse(monthDates);
        }
        // Sends the current index, which is -1 on the first call.
        activity.setDate(monthDates, index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Only refresh events of type 10 reload.
        if (event.type != 10)
            return;
        // -1 means setDate has not run yet and monthDates may still be null, so indexing it would
        // fail.
        if (index == -1) {
            return;
        }
        loadData(monthDates.get(index).getStartDate(), monthDates.get(index).getEndDate());
    }
}
