/*
 * Keeps 366 day dates shared with HeartActivity, and loads the heart readings for the date at
 * index. The header shows either the day's min-max range or the point the user tapped. index moves
 * only when the activity's date selection changes while page 0 is showing. Replies for a date that
 * is no longer at index are dropped, so a slow reply cannot overwrite a newer day. The last loaded
 * bean is pushed to the activity after each load and again whenever page 0 is selected.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.health.bean.DateBean;
import com.tordania.ui.health.activity.HeartActivity;
import com.tordania.ui.health.bean.HeartOneDayBean;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.DateUtils;
import com.tordania.widget.chart.DKLineChart;
import com.tordania.widget.chart.model.LineEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 心率一天：page 0 of HeartActivity, the chosen day's readings as a line over the day.
 */
public class HeartDayFragment extends BaseFragment {

    @BindView(R.id.line_chart)
    DKLineChart mLineChart;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;

    private HeartActivity activity;
    /**
     * Stays -1 until initData points it at the last date. The refresh event ignores updates until
     * then.
     */
    private int index = -1;
    private List<DateBean> dayDates;
    /**
     * currentDate and currentHeart are the header texts restored when a chart selection is
     * cancelled. setData rewrites both.
     */
    private String currentDate;
    private String currentHeart;
    /**
     * Last result for the current date, or null after a failure. It is replayed to the activity
     * when the pager returns to page 0.
     */
    private HeartOneDayBean dayBean;

    @Override
    protected int setContentView() {
        return R.layout.fragment_heart_day;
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
        activity = (HeartActivity) getActivity();
        initChart();
        // setDate builds dayDates, so it must run before index is taken from the list's size.
        // index is still -1 here, and that is the value the activity first receives.
        setDate();
        // 最后一项是今天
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
        mLineChart.setXAxisColor(getResources().getColor(R.color.gray_d8d8d8));
        mLineChart.setYAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mLineChart.setXAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mLineChart.setXAxisLabelTextSize(12);
        mLineChart.setYAxisLabelTextSize(12);
        // The Y range is fixed at 0 to 220 whatever the readings are.
        mLineChart.setYMax(220);
        mLineChart.setYMin(0);
        mLineChart.setListener(new DKLineChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int selectItem, LineEntry entry) {
                // Each entry carries its source record as the object attached in setData, which is
                // why it can be cast back here.
                HeartOneDayBean.DetailListBean heart = (HeartOneDayBean.DetailListBean) entry.getO();
                mDateTv.setText(heart.getRecordTime() + "  心率");
                mValueTv.setText(String.valueOf(heart.getCurrHeartrate()));
            }
        });
        mLineChart.setCancelSelClickListener(new DKLineChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                // Cancelling restores the texts that setData last wrote.
                mDateTv.setText(currentDate);
                mValueTv.setText(currentHeart);
            }
        });
        mLineChart.setXAxisLabelFormat(new DKLineChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long pos) {
                // X values are epoch milliseconds, so each label is the hour derived from them.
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
                // Returning to page 0 resends the dates with this fragment's index and replays
                // dayBean, so the activity shows this page's date and data again.
                if (position == 0) {
                    setDate();
                    activity.setOneDayData(dayBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        activity.addDateSelListener(new HeartActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                // Reacts only while page 0 is current. Selecting the same index as before triggers
                // no reload.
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
        RequestHealthApi.getOneDayHeartData(this, date, new BaseObserver<HeartOneDayBean>() {
            @Override
            public void onSuccess(HeartOneDayBean bean) {
                // Drops a reply whose date is no longer selected. For example, if the user picks
                // the last day and then the one before it quickly, a late reply for the last day
                // is ignored.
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
                // A failure clears the day, so the chart and the header fall back to their empty
                // state.
                dayBean = null;
                setData(null, date);
            }
        });
    }

    private void setData(HeartOneDayBean bean, String date) {
        activity.setOneDayData(bean);
        List<LineEntry> points = new ArrayList<>();
        if (bean != null && bean.getDetailList() != null && !bean.getDetailList().isEmpty()) {
            for (HeartOneDayBean.DetailListBean item : bean.getDetailList()) {
                // Each reading becomes a point at its record time in milliseconds, with the heart
                // rate as y and the record attached for the selection callback.
                points.add(new LineEntry(DateUtils.getMillisecondByDateForYMDHMS(item.getRecordTime()), item.getCurrHeartrate(), item));
            }
            // The header range is built from the bean's minimum and maximum, for example "58-112".
            // It is "--" when there are no readings.
            currentHeart = bean.getMinTrate() + "-" + bean.getMaxTrate();
        } else {
            currentHeart = "--";
        }
        currentDate = date + "  心率";
        mDateTv.setText(currentDate);
        mValueTv.setText(currentHeart);
        // The X bounds cover the whole day from 00:00:00 to 23:59:59, so each point sits at its
        // time of day.
        mLineChart.setXMin(DateUtils.getMillisecondByDateForYMDHMS(date + " 00:00:00"));
        mLineChart.setXMax(DateUtils.getMillisecondByDateForYMDHMS(date + " 23:59:59"));
        // Points are sorted by x in ascending order before they are handed to the chart.
        Collections.sort(points, new Comparator<LineEntry>() {
            @Override
            public int compare(LineEntry a, LineEntry b) {
                return Long.compare(a.getX(), b.getX());
            }
        });
        // An empty day passes null to the chart rather than an empty list.
        mLineChart.setData(points.isEmpty() ? null : points);
    }

    /**
     * 从今天往前 366 天，最早的在前
     */
    private void setDate() {
        // Today's date is read on every call but used only when the list is first built, so later
        // calls just resend the same 366 dates.
        String date = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if (dayDates == null) {
            dayDates = new ArrayList<>();
            for (int i = 0; i < 366; i++) {
                DateBean bean = new DateBean();
                bean.setDate(date);
                // The label is the text after the first hyphen, with any remaining hyphens turned
                // into slashes.
                bean.setTxt(date.substring(date.indexOf("-") + 1).replace("-", "/"));
                dayDates.add(bean);
                date = DateUtils.getBeforeDayDate(date);
            }
            // The list is built newest first and then reversed, so index 0 is the oldest day and
            // 365 is today.
            Collections.reverse(dayDates);
        }
        // Sends the current index, which is -1 on the first call from initData.
        activity.setDate(dayDates, index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Reloads the current date only for event type 7, and only once index has been set.
        if (event.type == 7) {
            if (index == -1) {
                return;
            }
            loadData(dayDates.get(index).getDate());
        }
    }
}
