/*
 * Shows stress over 30-day periods as range bars on page 2 of the stress screen's pager. Unlike
 * the day page it loads nothing in initData: the first request comes when page 2 is selected,
 * after setDate has built the list of periods. setData lays out 30 fixed slots from the period's
 * start, fills those with a matching record, and hands the bean to the shared StressActivity.
 * xDates maps each bar's x index back to its day for labels and the header.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.StressActivity;
import com.tordania.health.bean.DateBean;
import com.tordania.ui.health.bean.StressMoreDayBean;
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

public class StressMonthFragment extends BaseFragment {

    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;

    @BindView(R.id.bar_chart)
    DKBarRangeChart mBarChart;

    private StressActivity activity;
    /**
     * Last accepted bean, or null after failure; republished when the page is re-selected with an
     * unchanged index.
     */
    private StressMoreDayBean monthBean;
    /**
     * Periods oldest first; null until page 2 is first selected.
     */
    private List<DateBean> monthDates;
    private String currentBo;
    /**
     * Filled by setData with one day-start time per slot, so a bar's x equals its position here.
     */
    private List<Long> xDates; //x轴的日期范围
    /**
     * -1 until page 2 is first selected; onHealthDataEvent skips reloading while it is -1.
     */
    private int index = -1;
    private String currentDate;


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
        activity = (StressActivity) getActivity();
        initChart();
    }

    private void initChart() {
        // Created here so the listeners below and setData can rely on it being non-null.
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
            public void onSelected(int position, BarRangeEntry entry) {
                // entry.getX() is the slot index, which picks that slot's day from xDates.
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int) entry.getX())) + "  压力");
                mValueTv.setText(NumberUtil.formatByDecimal(entry.getMinY()) + "-" + NumberUtil.formatByDecimal(entry.getMaxY()));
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
            public String onXAxisLabelFormat(long d) {
                // x values past the filled slots, such as before any data is set, are shown as the
                // raw number.
                if ((xDates.size() - 1) < d) {
                    return d + "";
                } else {
                    return DateUtils.getMdByMillisecond(xDates.get((int) d));
                }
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
                // setDate creates monthDates if needed; if the activity's index still matches, the
                // cached period is republished, otherwise the period at the new index is loaded.
                if (position == 2) {
                    setDate();
                    if (activity.getDateIndex() == index) {
                        activity.setMoreDayData(monthBean);
                    } else {
                        index = activity.getDateIndex();
                        loadData(monthDates.get(index).getStartDate(), monthDates.get(index).getEndDate());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        activity.addDateSelListener(new StressActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                // Reacts only while this page is visible, and not to re-selection of the loaded
                // period.
                if (activity.getViewPager().getCurrentItem() != 2) {
                    return;
                }

                if (index == activity.getDateIndex()) {
                    return;
                }
                index = activity.getDateIndex();
                loadData(monthDates.get(index).getStartDate(), monthDates.get(index).getEndDate());
            }
        });

    }

    /**
     * A response is dropped if the selected period's start date changed while it was in flight;
     * only start dates are compared. A failure is drawn as an empty period.
     */
    private void loadData(String startDate, String endDate) {
        RequestHealthApi.getStressMoreDayData(this, startDate, endDate, new BaseObserver<StressMoreDayBean>() {
            @Override
            public void onSuccess(StressMoreDayBean response) {
                if (!startDate.equals(monthDates.get(index).getStartDate())) {
                    return;
                }
                monthBean = response;
                setData(monthBean, startDate);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!startDate.equals(monthDates.get(index).getStartDate())) {
                    return;
                }
                monthBean = null;
                setData(null, startDate);
            }
        });
    }

    /**
     * Always draws 30 slots from startDate, whatever the period's end date; slots without a record
     * stay as bars of range 0 to 0.
     */
    private void setData(StressMoreDayBean dayBean, String startDate) {
        if (!xDates.isEmpty()) xDates.clear();
        List<BarRangeEntry> entries = new ArrayList<>();

        long time = DateUtils.getMillisecondByYMD(startDate);
        // Bar i is startDate plus i calendar days, at that day's local midnight.
        for (int i = 0; i < 30; i++) {
            xDates.add(DateUtils.addDays(time, i));
            entries.add(new BarRangeEntry(i, 0, 0));
        }

        currentBo = "-";
        if (dayBean != null) {
            // For each slot the first record whose date gives the same millisecond value wins, so
            // later duplicates for that day are ignored. The bar spans the record's min to max
            // stress and is colored by its average cast to int; a record for the third day fills
            // entries.get(2).
            if (dayBean.getHrvList() != null &&
                    !dayBean.getHrvList().isEmpty()) {
                for (int i = 0; i < xDates.size(); i++) {
                    for (StressMoreDayBean.HrvListBean hrvBean : dayBean.getHrvList()) {
                        if (DateUtils.getMillisecondByYMD(hrvBean.getRecordTime()) == xDates.get(i)) {
                            entries.get(i).setMaxY((float) hrvBean.getMaxStress());
                            entries.get(i).setMinY((float) hrvBean.getMinStress());
                            entries.get(i).setColor(activity.getLevelColor((int) hrvBean.getAvgStress()));
                            entries.get(i).setO(hrvBean);
                            break;
                        }
                    }
                }
            }

            // Shows the overall min and max only when getMaxStress() is positive; otherwise, and
            // for a null bean, "-".
            currentBo = dayBean.getMaxStress() > 0 ? NumberUtil.formatByDecimal(dayBean.getMinStress()) + "-" + NumberUtil.formatByDecimal(dayBean.getMaxStress()) : "-";
        }
        // Spans the first and last slot, xDates.get(0) to xDates.get(29).
        currentDate = DateUtils.getMdByMillisecond(xDates.get(0)) + "-" + DateUtils.getMdByMillisecond(xDates.get(xDates.size() - 1)) + "  压力";

        mValueTv.setText(currentBo);
        mDateTv.setText(currentDate);
        mBarChart.setData(entries);
        activity.setMoreDayData(dayBean);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_stress_week;
    }

    /**
     * Fills monthDates only once: 108 periods going backwards from today, each ending on the
     * previous period's start date, so neighbors share a boundary date. Reversing puts the newest
     * period last. Every call re-sends the list and index to the activity.
     */
    private void setDate() {
        String todayDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if (monthDates == null) {
            monthDates = new ArrayList<>();
            for (int i = 0; i < 108; i++) {
                String startDate = DateUtils.getDateDifferenceByDate(todayDate, 2, true);

                DateBean bean = new DateBean();
                // Start and end dates, each cut after the first dash with dashes turned into
                // slashes, joined by a dash.
                bean.setTxt(startDate.substring(startDate.indexOf("-") + 1, startDate.length()).replace("-", "/") + "-" +
                        todayDate.substring(todayDate.indexOf("-") + 1, todayDate.length()).replace("-", "/"));
                bean.setStartDate(startDate);
                bean.setEndDate(todayDate);
                monthDates.add(bean);

                todayDate = startDate;
            }
            Collections.reverse(monthDates);
        }
        activity.setDate(monthDates, index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent bean) {
        if (bean.type == 6) {
            // Nothing to reload before page 2 has chosen a period.
            if (index == -1) return;
            loadData(monthDates.get(index).getStartDate(), monthDates.get(index).getEndDate());
        }

    }
}
