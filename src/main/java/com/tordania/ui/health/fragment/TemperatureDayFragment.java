/*
 * Shows one day of temperature readings as a line chart on the first page (position 0) of
 * TemperatureActivity's ViewPager. initData builds the 366-day list and immediately loads the
 * newest day. Later loads come from the activity's date picker, only while page 0 is visible, and
 * from refresh events of type 10. Each reply is checked against the currently selected date before
 * setData plots it. setData passes the bean to the activity, sorts the readings by time, fixes the
 * x range to that day and saves the summary text that is restored when a chart selection is
 * cancelled.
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
import com.tordania.ui.health.bean.TemOneDayBean;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.DateUtils;
import com.tordania.util.NumberUtil;
import com.tordania.widget.chart.DKLineChart;
import com.tordania.widget.chart.model.LineEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 体温一天
 */
public class TemperatureDayFragment extends BaseFragment {

    @BindView(R.id.line_chart)
    DKLineChart mLineChart;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;

    private TemperatureActivity activity;
    /**
     * Position in dayDates of the selected day. It is -1 only until initData sets it to the newest
     * day.
     */
    private int index = -1;
    private List<DateBean> dayDates;
    private String currentDate;
    private String currentTem;
    /**
     * Last reply for the selected day (null after a failure). It is republished to the activity
     * when page 0 is re-entered.
     */
    private TemOneDayBean dayBean;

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
        activity = (TemperatureActivity) getActivity();
        initChart();
        setDate();
        // setDate puts today last, so the last index is today and the first load is for today.
        index = dayDates.size() - 1;
        loadData(dayDates.get(index).getDate());
    }

    private void initChart() {
        mLineChart.setDrawYAxis(false);
        mLineChart.setDrawXAxis(true);
        mLineChart.setDrawVerGridLine(false);
        mLineChart.setDrawHorGridLine(true);
        mLineChart.setDrawHorDashed(true);
        mLineChart.setLineColor(getResources().getColor(R.color.actionbar_color));
        mLineChart.setRadius(8);
        mLineChart.setPointColor(getResources().getColor(R.color.actionbar_color));
        mLineChart.setLineWidth(2);
        mLineChart.setHorGridLineColor(getResources().getColor(R.color.gray_d8d8d8));
        mLineChart.setHorGridLineWidth(1);
        mLineChart.setXAxisWidth(1);
        mLineChart.setDrawFill(true);
        mLineChart.setXAxisColor(getResources().getColor(R.color.gray_d8d8d8));
        mLineChart.setYAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mLineChart.setXAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mLineChart.setXAxisLabelTextSize(12);
        mLineChart.setYAxisLabelTextSize(12);
        // Fixed y scale of 0 to 45 for temperatures.
        mLineChart.setYMax(45);
        mLineChart.setYMin(0);
        // The initial x range is today from 00:00:00 to 23:59:59 in milliseconds. setData later
        // moves it to the loaded day.
        mLineChart.setXMin(DateUtils.getMillisecondByDateForYMDHMS(DateUtils.getYMDByMillisecond(System.currentTimeMillis()) + " 00:00:00"));
        mLineChart.setXMax(DateUtils.getMillisecondByDateForYMDHMS(DateUtils.getYMDByMillisecond(System.currentTimeMillis()) + " 23:59:59"));

        mLineChart.setListener(new DKLineChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int selectItem, LineEntry entry) {
                // Each entry carries its source DetailListBean as O (set in setData), so the
                // record's own time and current temperature are shown.
                TemOneDayBean.DetailListBean tem = (TemOneDayBean.DetailListBean) entry.getO();
                mDateTv.setText(tem.getRecordTime() + "  体温");
                mValueTv.setText(NumberUtil.formatByDecimal(tem.getCurrRature()));
            }
        });
        mLineChart.setCancelSelClickListener(new DKLineChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                mDateTv.setText(currentDate);
                mValueTv.setText(currentTem);
            }
        });
        mLineChart.setXAxisLabelFormat(new DKLineChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long pos) {
                // x values are timestamps, so each label is the hour of pos.
                return DateUtils.getHourByMillisecond(pos);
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
                // Re-entering page 0 hands the dates and the cached dayBean back to the activity
                // without starting a new load.
                if (position == 0) {
                    setDate();
                    activity.setOneDayData(dayBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        activity.addDateSelListener(new TemperatureActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                // Picks are ignored while another page is showing, and also when the same day is
                // chosen again.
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

    private void loadData(final String date) {
        RequestHealthApi.getOneDayTemData(this, date, new BaseObserver<TemOneDayBean>() {
            @Override
            public void onSuccess(TemOneDayBean bean) {
                // A late reply for a day that is no longer selected is dropped so it cannot
                // replace newer data.
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                dayBean = bean;
                setData(bean, date);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                // A failure draws an empty day with "--" instead of leaving the old day's points
                // on screen.
                dayBean = null;
                setData(null, date);
            }
        });
    }

    private void setData(TemOneDayBean bean, String date) {
        // The activity is told first, with null on failure, so its summary matches what is drawn.
        activity.setOneDayData(bean);
        List<LineEntry> circles = new ArrayList<>();
        if (bean != null && bean.getDetailList() != null && !bean.getDetailList().isEmpty()) {
            for (int i = 0; i < bean.getDetailList().size(); i++) {
                TemOneDayBean.DetailListBean item = bean.getDetailList().get(i);
                // Each reading becomes a point at its recordTime in milliseconds, parsed as
                // year-month-day hour:minute, with the temperature as y and the record kept for
                // selection.
                circles.add(new LineEntry(DateUtils.getMillisecondByDateForYMDHM(item.getRecordTime()), (float) item.getCurrRature(), item));
            }
            // A minimum of zero or below is shown as "--" instead of a range.
            currentTem = bean.getMinRature() <= 0 ? "--" : NumberUtil.formatByDecimal(bean.getMinRature())+"-"+NumberUtil.formatByDecimal(bean.getMaxRature());
        } else {
            mLineChart.setData(null);
            mValueTv.setText("--");
            currentTem = "--";
        }
        currentDate = date + "  体温";
        mDateTv.setText(currentDate);
        mValueTv.setText(currentTem);
        // The x range is pinned to the loaded day so that its points fall on a full-day axis.
        mLineChart.setXMin(DateUtils.getMillisecondByDateForYMDHMS(date + " 00:00:00"));
        mLineChart.setXMax(DateUtils.getMillisecondByDateForYMDHMS(date + " 23:59:59"));
        // Points are sorted by ascending time before they are handed to the chart.
        Collections.sort(circles, comparator);
        mLineChart.setData(circles);
    }

    Comparator<LineEntry> comparator = new Comparator<LineEntry>() {
        @Override
        public int compare(LineEntry lineChartsBean, LineEntry t1) {
            // Timestamps are longs. Within one day their difference is at most 86,399,000 ms, well
            // inside int range, so the cast keeps the sign.
            return (int) (lineChartsBean.getX() - t1.getX());
        }
    };

    private void setDate() {
        String date = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        // The list is built only once: 366 days counting back from today with getBeforeDayDate.
        // Each day is labelled month/day by dropping the year before the first "-" and turning the
        // remaining "-" into "/".
        if (dayDates == null) {
            dayDates = new ArrayList<>();
            for (int i = 0; i < 366; i++) {
                String txt = date.substring(date.indexOf("-") + 1, date.length()).replace("-", "/");

                DateBean bean = new DateBean();
                bean.setDate(date);
                bean.setTxt(txt);
                dayDates.add(bean);
                date = DateUtils.getBeforeDayDate(date);
            }
            // Reversed so the oldest day is at index 0 and today is at index 365.
            Collections.reverse(dayDates);
        }
        activity.setDate(dayDates, index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Type 10 reloads the selected day. index is -1 only before initData has run.
        if (event.type == 10) {
            if (index == -1) {
                return;
            }
            loadData(dayDates.get(index).getDate());
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_tem_day;
    }
}
