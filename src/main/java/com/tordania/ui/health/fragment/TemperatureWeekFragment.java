/*
 * Shows body temperature for a seven-day range as a min/max bar chart with weekday labels, on
 * pager page 1 of TemperatureActivity. setDate lazily builds the range list, the activity keeps
 * the selected index, and page changes, date picks and refresh events all call loadData. Its
 * callback stores the reply and calls setData, which rebuilds xDates, the bars and the summary,
 * then hands the data to the activity. The listeners use activity from initData, and the chart
 * callbacks read xDates from initChart.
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

public class TemperatureWeekFragment extends BaseFragment {
    /**
     * Host activity, assigned in initData. It provides the pager and the date index, and it
     * receives each result.
     */
    private TemperatureActivity activity;

    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;
    @BindView(R.id.bar_chart)
    DKBarRangeChart mBarChart;


    /**
     * Both strings are rewritten in setData and shown again when a selection is cancelled.
     */
    private String currentDate; // 默认显示的日期
    private String currentTem;  // 默认显示的体温
    private List<Long> xDates;  //  x轴 数据
    /**
     * Stays -1 until page 1 is first shown. onHealthDataEvent uses that value to skip reloads.
     */
    private int index = -1;     //  当前 日期选择下标
    /**
     * Null after a failed load; otherwise it is reused when the page returns with the same index.
     */
    private TemMoreDayBean weekBean;    //  一周数据
    private List<DateBean> weekDates;   //  一周日期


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
        mBarChart.setDrawHorDashed(true);   //  y轴横线是否为虚线
        mBarChart.setDrawYAxis(false);
        mBarChart.setDrawXAxis(true);

        mBarChart.setXAxisWidth(1);
        // Fixed bar width, with labels centred under bars, because there are only seven slots.
        mBarChart.setBarWidth(40);
        mBarChart.setRoundCornerDirection(1);
        mBarChart.setXAxisLabelAlignBarCenter(true);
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
        // The y scale is pinned to 32 to 38.
        mBarChart.setYMax(38);
        mBarChart.setYMin(32);
        mBarChart.setDrawHighlightLine(true);
        mBarChart.setListener(new DKBarRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int index, BarRangeEntry entry) {
                // The bar's x is its slot number from setData, so it indexes xDates for the date
                // and weekday text.
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int) entry.getX())) + " "
                        + DateUtils.getWeek(xDates.get((int) entry.getX())) + "  体温");
                mValueTv.setText(NumberUtil.formatByDecimal(entry.getMinY()) + "-" +
                        NumberUtil.formatByDecimal(entry.getMaxY()));
            }
        });
        mBarChart.setCancelSelClickListener(new DKBarRangeChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                mValueTv.setText(currentTem);
                mDateTv.setText(currentDate);
            }
        });
        mBarChart.setXAxisLabelFormat(new DKBarRangeChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long value) {
                if ((xDates.size() - 1) < value) {      //  超出一周日期范围时直接返回value
                    // A value of 7 or more with seven dates has no day, so it is printed as a
                    // number.
                    return value + "";
                }
                // Labels show only the weekday of each slot.
                return DateUtils.getWeek(xDates.get((int) value));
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
                if (position == 1) {    // 是否显示当前Fragment
                    // setDate must come first so that weekDates exists before index lookups.
                    setDate();
                    // Unchanged index, so the cached weekBean is handed back with no request.
                    if (activity.getDateIndex() == index) {
                        activity.setMoreDayData(weekBean);
                        return;
                    }
                    index = activity.getDateIndex();
                    loadData(weekDates.get(index).getStartDate(), weekDates.get(index).getEndDate());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        activity.addDateSelListener(new TemperatureActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                if (activity.getViewPager().getCurrentItem() != 1) {    //  非本Fragment  则不加载数据
                    return;
                }
                if (index == activity.getDateIndex()) {   //  当前Fragment  时间选中没有发生改变
                    return;
                }
                // The new index is stored before the request, so the reply check in loadData
                // compares against it.
                index = activity.getDateIndex();
                loadData(weekDates.get(index).getStartDate(), weekDates.get(index).getEndDate());
            }
        });
    }

    private void loadData(String stareDate, String endDate) {
        RequestHealthApi.getMoreDayTemData(this, stareDate, endDate, new BaseObserver<TemMoreDayBean>() {
            @Override
            public void onSuccess(TemMoreDayBean temMoreDayBean) {
                // A reply for a range that is no longer selected is dropped, so an older slow
                // reply cannot replace newer data.
                if (!stareDate.equals(weekDates.get(index).getStartDate())) {
                    return;
                }
                weekBean = temMoreDayBean;
                setData(temMoreDayBean, stareDate);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (!stareDate.equals(weekDates.get(index).getStartDate())) {
                    return;
                }
                // A failed load still redraws, with empty bars and "--".
                weekBean = null;
                setData(null, stareDate);
            }
        });
    }

    /**
     * 设置 一周模块下数据
     *
     * @param temMoreDayBean
     * @param startDate
     */
    public void setData(TemMoreDayBean temMoreDayBean, String startDate) {
        if (!xDates.isEmpty())
            xDates.clear();
        List<BarRangeEntry> barValue = new ArrayList<>();
        long differenceDate = DateUtils.getMillisecondByYMD(startDate);
        // Seven slots, each first a zero bar at x = i, so days without records stay visible as
        // gaps.
        for (int i = 0; i < 7; i++) {
            // Each slot is the local midnight i calendar days after startDate.
            xDates.add(DateUtils.addDays(differenceDate, i));
            barValue.add(new BarRangeEntry(i, 0, 0));
        }
        currentTem = "--";
        if (temMoreDayBean != null) {
            if (temMoreDayBean.getDetailList() != null && !temMoreDayBean.getDetailList().isEmpty()) {
                // For each slot, the first record whose recordDate gives the same milliseconds
                // fills min and max; other records are ignored.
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
            // Summary from the reply's overall min and max; a max of 0 or less shows "--".
            currentTem = temMoreDayBean.getMaxRature() <= 0 ? "--" : NumberUtil.formatByDecimal(temMoreDayBean.getMinRature()) + "-" +
                    NumberUtil.formatByDecimal(temMoreDayBean.getMaxRature());
        }
        // The header is built from the first and last slot dates.
        currentDate = DateUtils.getMdByMillisecond(xDates.get(0)) + "-" + DateUtils.getMdByMillisecond(xDates.get(xDates.size() - 1)) + "  体温";
        mValueTv.setText(currentTem);
        mDateTv.setText(currentDate);
        mBarChart.setData(barValue);
        // The activity is told even when the bean is null.
        activity.setMoreDayData(temMoreDayBean);
    }

    private void setDate() {
        String endDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if (weekDates == null) {
            weekDates = new ArrayList<>();
            // Built once: 366 ranges chained back from today. Each start comes from
            // getDateDifferenceByDate on its end with arguments 1 and true, and each end is the
            // previous start.
            for (int i = 0; i < 366; i++) {
                String startDate = DateUtils.getDateDifferenceByDate(endDate, 1, true);
                DateBean bean = new DateBean();
                // Label text is the part after the first dash of start and end, with the remaining
                // dashes as slashes, joined by "-".
                bean.setTxt(startDate.substring(startDate.indexOf("-") + 1, startDate.length()).replace("-", "/")
                        + "-" + endDate.substring(endDate.indexOf("-") + 1, endDate.length()).replace("-", "/"));
                bean.setStartDate(startDate);
                bean.setEndDate(endDate);
                weekDates.add(bean);
                endDate = startDate;
            }
            // Oldest range first, the range ending today last.
            Collections.reverse(weekDates);
        }
        // index is -1 on the first call.
        activity.setDate(weekDates, index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Only type 10 events reload.
        if (event.type != 10)
            return;
        // With index -1, setDate has not run and weekDates may be null.
        if (index == -1) {
            return;
        }
        loadData(weekDates.get(index).getStartDate(), weekDates.get(index).getEndDate());
    }


}
