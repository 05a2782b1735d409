/*
 * Shows one day of stress readings as a bar chart on the first page of the stress screen's pager,
 * with a date and value header above it. initData builds a list of 366 days ending today, selects
 * the last one and requests that day's data. Each response goes through setData, which fills the
 * chart and header and hands the bean to the hosting StressActivity. That activity is shared with
 * other pages, so page-change and date-selection callbacks act only while page 0 is showing. The
 * chart's select and cancel listeners swap the header between one bar's range and the cached day
 * summary.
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
import com.tordania.ui.health.bean.StressOneDayBean;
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

public class StressDayFragment extends BaseFragment {

    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;

    @BindView(R.id.line_chart)
    DKBarRangeChart mBarChart;

    /**
     * Host activity, set in initData; supplies the pager, the selected date index and the level
     * colors.
     */
    private StressActivity activity;
    /**
     * Bean from the last accepted response, or null after a failure; re-sent to the activity when
     * page 0 is shown again, without a new request.
     */
    private StressOneDayBean dayBean;
    /**
     * Oldest day first, so the last position is today; built once by setDate.
     */
    private List<DateBean> dayDates;
    /**
     * Header texts for the loaded day, restored when the chart selection is cancelled.
     */
    private String currentBo;
    private String currentDate;
    /**
     * Position in dayDates of the shown date; -1 until initData picks today, and onHealthDataEvent
     * skips reloading while it is -1.
     */
    private int index = -1;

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

        // setDate must run first, because it creates dayDates, which the next two lines index.
        setDate();
        index = dayDates.size() - 1;
        loadData(dayDates.get(index).getDate());
    }

    private void initChart() {
        mBarChart.setBarColor(getResources().getColor(R.color.actionbar_color));
        mBarChart.setDrawHorDashed(true);
        mBarChart.setDrawYAxis(false);
        mBarChart.setDrawXAxis(true);
        mBarChart.setXAxisWidth(1);
        mBarChart.setViewLeftPadding(20);
        mBarChart.setViewRightPadding(20);
        mBarChart.setBarWidth(20);
        mBarChart.setIs24hour(true);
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
        // Starts with today's first and last second as the x range; setData replaces it with the
        // loaded date's bounds.
        mBarChart.setXMin(DateUtils.getMillisecondByDateForYMDHMS(DateUtils.getYMDByMillisecond(System.currentTimeMillis()) + " " + "00:00:00"));
        mBarChart.setXMax(DateUtils.getMillisecondByDateForYMDHMS(DateUtils.getYMDByMillisecond(System.currentTimeMillis()) + " " + "23:59:59"));

        mBarChart.setListener(new DKBarRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int position, BarRangeEntry entry) {
                // setData stores each reading's bean as the entry payload, so this cast holds for
                // every entry the fragment creates.
                StressOneDayBean.StressListBean stressListBean = (StressOneDayBean.StressListBean) entry.getO();
                mDateTv.setText(stressListBean.getRecordTime() + "  压力");
                mValueTv.setText(NumberUtil.formatByDecimal(entry.getMinY()) + "-" + NumberUtil.formatByDecimal(entry.getMaxY()));
            }
        });

        mBarChart.setXAxisLabelFormat(new DKBarRangeChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long d) {
                // x values are epoch milliseconds built from record times, so labels show the
                // hour.
                return DateUtils.getHourByMillisecond(d);
            }
        });

        mBarChart.setCancelSelClickListener(new DKBarRangeChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                mDateTv.setText(currentDate);
                mValueTv.setText(currentBo);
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
                // Returning to this page re-syncs the activity's date strip with this list and
                // index and republishes the cached day.
                if (position == 0) {
                    setDate();
                    activity.setOneDayData(dayBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        activity.addDateSelListener(new StressActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                // The date listener is shared by all pages, so only the visible day page reacts,
                // and re-selecting the loaded date does nothing.
                if (activity.getViewPager().getCurrentItem() != 0) {
                    return;
                }
                if (index == activity.getDateIndex()) {
                    return;
                }
                index = activity.getDateIndex();
                loadData(dayDates.get(index).getDate());
            }
        });

    }

    /**
     * When a request finishes for a date that is no longer selected, its result is dropped, so a
     * slow response cannot overwrite a newer choice. A failure is drawn as a day without data.
     */
    private void loadData(String date) {
        RequestHealthApi.getStressOneDayData(StressDayFragment.this, date, new BaseObserver<StressOneDayBean>() {
            @Override
            public void onSuccess(StressOneDayBean response) {
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                dayBean = response;
                setData(response, date);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                dayBean = null;
                setData(null, date);
            }
        });
    }

    /**
     * Adds one bar per reading at its record time, colored by the activity's level for its stress,
     * with the bean attached. The header shows the day's min and max joined by a dash only when
     * getMaxStress() is above zero; otherwise, and for null or empty data, it shows "--".
     */
    private void setData(StressOneDayBean dayBean, String date) {
        List<BarRangeEntry> entries = new ArrayList<>();

        if (dayBean != null &&
                dayBean.getStressList() != null &&
                !dayBean.getStressList().isEmpty()) {
            for (StressOneDayBean.StressListBean stressListBean : dayBean.getStressList()) {
                entries.add(new BarRangeEntry(DateUtils.getMillisecondByDateForYMDHMS(stressListBean.getRecordTime()), 0, stressListBean.getStress(),
                        activity.getLevelColor(stressListBean.getStress()), stressListBean));
            }

            currentBo = dayBean.getMaxStress() > 0 ? NumberUtil.formatByDecimal(dayBean.getMinStress()) + "-" + NumberUtil.formatByDecimal(dayBean.getMaxStress()) : "--";
        } else {
            mBarChart.setData(null);
            mValueTv.setText("--");
            currentBo = "--";
        }

        currentDate = date + "  压力";
        mDateTv.setText(currentDate);
        mValueTv.setText(currentBo);
        mBarChart.setXMin(DateUtils.getMillisecondByDateForYMDHMS(date + " " + "00:00:00"));
        mBarChart.setXMax(DateUtils.getMillisecondByDateForYMDHMS(date + " " + "23:59:59"));

        mBarChart.setData(entries);
        // The bean, possibly null, is passed on to the activity.
        activity.setOneDayData(dayBean);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_stress_day;
    }

    /**
     * Fills dayDates only on the first call: from today it adds 366 days going backwards, each
     * with its full date and a short label, then reverses the list so the oldest comes first.
     * Every call re-sends the list and current index to the activity.
     */
    private void setDate() {
        String todayDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if (dayDates == null) {
            dayDates = new ArrayList<>();
            for (int i = 0; i < 366; i++) {
                // Drops everything up to the first dash and turns the remaining dashes into
                // slashes.
                String txt = todayDate.substring(todayDate.indexOf("-") + 1, todayDate.length()).replace("-", "/");
                DateBean bean = new DateBean();
                bean.setDate(todayDate);
                bean.setTxt(txt);
                dayDates.add(bean);

                todayDate = DateUtils.getBeforeDayDate(todayDate);
            }

            Collections.reverse(dayDates);
        }


        activity.setDate(dayDates, index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent bean) {
        if (bean.type == 6) {
            // Before initData has chosen a date there is nothing to reload.
            if (index == -1) return;
            loadData(dayDates.get(index).getDate());
        }

    }
}
