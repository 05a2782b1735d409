/*
 * Shows one day's sleep stages on the first page of the SleepActivity pager, with the total sleep
 * time and the span from the first stage to the last. initData builds a list of 366 days ending
 * today, selects the newest and loads it. Later loads come from the activity's date picker or a
 * refresh event, and setData draws each result and shares it through activity.setOneDayData.
 * Tapping a stage block shows its own time span and length, and cancelling restores the day's
 * header kept in sleepDate, hourText and minuteText.
 */
package com.tordania.ui.health.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.SleepActivity;
import com.tordania.health.bean.DateBean;
import com.tordania.health.bean.DaySleepDataBean;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.DateUtils;
import com.tordania.widget.chart.DKSleepDisChart;
import com.tordania.widget.chart.model.SleepData;
import com.tordania.widget.chart.model.SleepDisEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SleepDayFragment extends BaseFragment {

    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_hour_tv)
    TextView mValueHourTv;
    @BindView(R.id.value_minute_tv)
    TextView mValueMinuteTv;
    @BindView(R.id.sleep_chart)
    DKSleepDisChart mSleepChart;
    @BindView(R.id.sleep_week_start_time_tv)
    TextView mSleepWeekStartTimeTv;
    @BindView(R.id.sleep_week_end_time_tv)
    TextView mSleepWeekEndTimeTv;

    private SleepActivity activity;
    private List<DateBean> dayDates;

    /**
     * Position in dayDates of the day shown; it stays -1 until initData sets it to the newest day.
     */
    private int dateIndex = -1;

    private String sleepDate;
    /**
     * Day totals restored when a chart selection is cancelled.
     */
    private String hourText = "--";
    private String minuteText = "--";

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_sleep_day;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        activity = (SleepActivity) getActivity();

        setDate();
        // dayDates runs oldest to newest, so the last index is today.
        dateIndex = dayDates.size() - 1;
        loadData(dayDates.get(dateIndex).getDate());
    }

    private void loadData(String date) {
        RequestHealthApi.getOneDaySleepData(activity, date, new BaseObserver<DaySleepDataBean>() {
            @Override
            public void onSuccess(DaySleepDataBean bean) {
                // A reply for a day the user has since left is dropped, so a slow answer can't
                // overwrite newer data.
                if (!date.equals(dayDates.get(dateIndex).getDate())) {
                    return;
                }
                setData(bean, date);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!date.equals(dayDates.get(dateIndex).getDate())) {
                    return;
                }
                setData(null, date);
            }
        });
    }

    public void setData(DaySleepDataBean oneDayBean, String date) {
        // The activity gets the bean, or null, before any early return, so it sees empty days too.
        activity.setOneDayData(oneDayBean);

        sleepDate = date.replace("-", ".") + "-睡眠时长";
        mDateTv.setText(sleepDate);
        // No bean or no stage entries shows "--", an empty chart and blank start and end labels.
        if (oneDayBean == null || oneDayBean.getDetailList() == null || oneDayBean.getDetailList().isEmpty()) {
            mValueHourTv.setText("--");
            mValueMinuteTv.setText("--");
            mSleepChart.setData(new ArrayList<>());
            mSleepWeekStartTimeTv.setText("");
            mSleepWeekEndTimeTv.setText("");
            return;
        }

        // The total is split as minutes: 455 gives 7 hours and 35 minutes.
        hourText = oneDayBean.getSleepTotalTime() / 60 + "";
        minuteText = oneDayBean.getSleepTotalTime() % 60 + "";
        mValueHourTv.setText(hourText);
        mValueMinuteTv.setText(minuteText);

        List<DaySleepDataBean.DetailListBean> detailList = oneDayBean.getDetailList();
        // The span labels use the first item's start and the last item's end, in list order.
        String startTime = DateUtils.getHourMinuteByMillisecond(DateUtils.getMillisecondByDateForYMDHMS(detailList.get(0).getStartTime()));
        String endTime = DateUtils.getHourMinuteByMillisecond(DateUtils.getMillisecondByDateForYMDHMS(oneDayBean.getDetailList().get(oneDayBean.getDetailList().size() - 1).getEndTime()));
        mSleepWeekStartTimeTv.setText(startTime);
        mSleepWeekEndTimeTv.setText(endTime);

        List<SleepDisEntry> deepDatas = new ArrayList<>();
        List<SleepDisEntry> lightDatas = new ArrayList<>();
        List<SleepDisEntry> wakeDatas = new ArrayList<>();
        for (int i = 0; i < oneDayBean.getDetailList().size(); i++) {
            DaySleepDataBean.DetailListBean detailListBean = oneDayBean.getDetailList().get(i);
            String sTime = detailListBean.getStartTime();
            String eTime = detailListBean.getEndTime();
            long startTimeLong = DateUtils.getMillisecond2YMDHMS(sTime);
            long endTimeLong = DateUtils.getMillisecond2YMDHMS(eTime);
            // Types 1, 2 and 3 go to the wake, light and deep series; any other type is left out
            // of the chart.
            switch (detailListBean.getSleepType()) {
                case 1:
                    wakeDatas.add(new SleepDisEntry(startTimeLong, endTimeLong, "清醒"));
                    break;
                case 2:
                    lightDatas.add(new SleepDisEntry(startTimeLong, endTimeLong, "浅睡"));
                    break;
                case 3:
                    deepDatas.add(new SleepDisEntry(startTimeLong, endTimeLong, "深睡"));
                    break;
            }
        }

        // The series go to the chart in the order deep, light, wake.
        List<SleepData> datas = new ArrayList<>();
        datas.add(new SleepData(Color.parseColor("#6156db"), 1f, deepDatas));
        datas.add(new SleepData(Color.parseColor("#976ded"), 0.8f, lightDatas));
        datas.add(new SleepData(Color.parseColor("#ecd3b2"), 1f, wakeDatas));
        mSleepChart.setData(datas);
    }

    @Override
    protected void setListener() {
        mSleepChart.setListener(new DKSleepDisChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int index, SleepDisEntry entry) {
                String sTime = DateUtils.getHourMinuteByMillisecond(entry.getMinX());
                String eTime = DateUtils.getHourMinuteByMillisecond(entry.getMaxX());
                // Length in whole minutes: a block of 5,400,000 ms gives 90, shown as 1 hour 30
                // minutes.
                long min = Math.abs(entry.getMaxX() - entry.getMinX()) / 1000 / 60;
                int hour = (int) (min / 60);
                int minute = (int) (min % 60);
                mDateTv.setText(sTime + "-" + eTime + " " + entry.getHint() + "时长");
                mValueHourTv.setText(hour + "");
                mValueMinuteTv.setText(minute + "");
            }
        });
        mSleepChart.setCancelSelectClickListener(new DKSleepDisChart.OnChartCancelSelectClickListener() {
            @Override
            public void onCancelSelected() {
                mDateTv.setText(sleepDate);
                mValueHourTv.setText(hourText);
                mValueMinuteTv.setText(minuteText);
            }
        });

        activity.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is this fragment's page; reselecting it sends the day list and the
                // current index to the activity again.
                if (position == 0) {
                    setDate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        activity.addDateSelListener(new SleepActivity.OnDateSelListener() {
            @Override
            public void onSelected(int index) {
                // Picks made while another page is showing, or that land on the day already shown,
                // are ignored.
                if (activity.getViewPager().getCurrentItem() != 0) return;
                if (dateIndex == activity.getDateIndex()) return;
                dateIndex = activity.getDateIndex();
                loadData(dayDates.get(dateIndex).getDate());
            }
        });
    }

    private void setDate() {
        String curDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if (dayDates == null) {
            dayDates = new ArrayList<>();
            // Built once: 366 days from today backwards. Each entry stores its full date and a
            // display text made by dropping everything up to the first "-" and turning the
            // remaining "-" into "/".
            for (int i = 0; i < 366; i++) {
                String showDate = curDate.substring(curDate.indexOf("-") + 1, curDate.length()).replace("-", "/");
                DateBean dateBean = new DateBean();
                dateBean.setDate(curDate);
                dateBean.setTxt(showDate);
                dayDates.add(dateBean);
                curDate = DateUtils.getBeforeDayDate(curDate);
            }

            // After reversing, index 0 is the oldest day and the last index is today.
            Collections.reverse(dayDates);
        }
        activity.setDate(dayDates, dateIndex);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Type 4 reloads the day on screen; it is ignored until initData has set dateIndex.
        if (event.type == 4) {
            if (dateIndex == -1) return;
            loadData(dayDates.get(dateIndex).getDate());
        }
    }
}
