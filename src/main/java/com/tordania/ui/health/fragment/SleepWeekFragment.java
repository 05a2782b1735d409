/*
 * Shows one week of sleep as seven floating bars, each running from sleep start to wake-up, along
 * with the week's total sleep in hours and minutes. When the host activity's pager shows page 1,
 * or its date selection changes, the fragment builds the list of week ranges once, reads the
 * activity's chosen index and requests that range's records. The answer goes through setData into
 * the chart and the header text, and back to the activity. Selecting a bar switches the header to
 * one night's figures, and cancelling the selection restores the week totals kept in countDate,
 * countH and countM.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.SleepActivity;
import com.tordania.health.bean.DateBean;
import com.tordania.ui.health.bean.SleepMoreDayBean;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.DateUtils;
import com.tordania.widget.chart.DKBarRangeChart;
import com.tordania.widget.chart.model.BarRangeEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 *
 * 一周睡眠
 *
 * */

public class SleepWeekFragment extends BaseFragment {

    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_hour_tv)
    TextView mValueHourTv;
    @BindView(R.id.value_minute_tv)
    TextView mValueMinuteTv;
    @BindView(R.id.bar_chart)
    DKBarRangeChart mBarChart;

    /**
     * Host activity, cast in initData. It supplies the pager and the selected week index, and it
     * receives the loaded data.
     */
    private SleepActivity activity;
    /**
     * Start-of-day times in milliseconds for the seven days shown, rebuilt by each setData call. A
     * bar's x value is an index into this list.
     */
    private List<Long> xDates;
    /**
     * Week total split from minutes, e.g. 450 gives countH 7 and countM 30.
     */
    private int countH, countM;//总时长

    /**
     * Week ranges built once by setDate, oldest first. dateIndex points into this list.
     */
    private List<DateBean> weekDates;
    /**
     * Index of the week last requested. It stays -1 until the first load, so reload events return
     * early and the first index from the activity that differs triggers a load.
     */
    private int  dateIndex=-1;


    /**
     * Header text naming the first and last day of the shown week, restored when a bar selection
     * is cancelled.
     */
    private String countDate;

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (SleepActivity) getActivity();
        initChart();

    }

    /**
     * Both callbacks compare the requested start with the week selected now and drop the answer if
     * they differ, so a late reply for an earlier week cannot overwrite the chart. A failure for
     * the current week draws an empty week through setData(null).
     */
    private void loadData(String startDate,String endDate) {
        RequestHealthApi.getMoreDaySleepData(activity, startDate, endDate, new BaseObserver<SleepMoreDayBean>() {
            @Override
            public void onSuccess(SleepMoreDayBean bean) {
                if (!startDate.equals(weekDates.get(dateIndex).getStartDate())) {
                    return;
                }
                setData(bean,startDate);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (!startDate.equals(weekDates.get(dateIndex).getStartDate())) {
                    return;
                }
                setData(null,startDate);
            }
        });
    }

    //初始化
    private void initChart() {
        // Created here so that setData and the x-axis label formatter have a list to read.
        xDates=new ArrayList<>();

        mBarChart.setBarColor(getResources().getColor(R.color.actionbar_color));
        mBarChart.setDrawHorDashed(true);
        mBarChart.setDrawYAxis(false);
        mBarChart.setDrawXAxis(true);

        mBarChart.setXAxisWidth(1);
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
        mBarChart.setDrawHighlightLine(true);
    }

    /**
     * Lays out seven days from startDate, each starting as an empty bar with NaN bounds, then
     * places each record on its day's bar and adds up its sleep time. Y values are epoch minutes
     * shifted onto the first day, so the bars compare times of day. A null bean, as after a failed
     * request, leaves all bars empty and the totals shown as "--".
     */
    public void setData(SleepMoreDayBean moreDayBean,String startDate) {
        if (!xDates.isEmpty()) xDates.clear();
        List<BarRangeEntry> rangeEntryList=new ArrayList<>();

        long milliStart = DateUtils.getMillisecondByYMD(startDate);//毫秒数
       for (int i=0;i<7;i++){
           xDates.add(DateUtils.addDays(milliStart, i));
           rangeEntryList.add(new BarRangeEntry(i,Float.NaN,Float.NaN));
       }

        long totalCountTime = 0;
        // Reset so that reloading the same or another week never adds to the previous totals.
        countH = countM = 0;

        if (moreDayBean != null) {//设置数据
            //检索数据
            if (moreDayBean.getSleepRecords() != null && !moreDayBean.getSleepRecords().isEmpty()) {
                float currentMaxY=0;
                float currentMinY=0;
                for (int i = 0; i < xDates.size(); i++) {
                    for (SleepMoreDayBean.SleepRecordsBean recordsBean:moreDayBean.getSleepRecords()){
                        float startM , endM;

                        long  stamp=DateUtils.getMillisecondByYMD(recordsBean.getSleepStartTime());

                        long dayStampStart= DateUtils.getMillisecondByDateForYMDHMS(recordsBean.getSleepStartTime());
                        long lStart = DateUtils.getMillisecondByDateForYMDHMS(recordsBean.getSleepStartTime());
                        long lEnd = DateUtils.getMillisecondByDateForYMDHMS(recordsBean.getWakeupTime());
                        // Shifts each record back by i days so all bars share one time-of-day axis
                        // in epoch minutes.
                        lStart = lStart - (xDates.get(i) - xDates.get(0));
                        lEnd = lEnd - (xDates.get(i) - xDates.get(0));

                        // Long division truncates to whole minutes before the conversion to float.
                        startM = lStart/(60*1000);
                        endM = lEnd/(60*1000);

                        // Every record whose start date is day i is used for that day.
                        if (stamp == xDates.get(i)){
                            // A sleep starting at or after noon counts for the following day. A
                            // record starting 23:00 on day 0 is drawn on bar 1, and one starting
                            // 01:00 on day 1 also stays on bar 1. A noon-or-later start on the
                            // last day maps past the week, so it is neither drawn nor counted.
                            if (dayStampStart >= xDates.get(i)+12*60*60*1000){//开始时间大于12点->下一天
                                if (dayStampStart >= (xDates.get(i)+12*60*60*1000)){//大于12点就是下一天
                                    stamp = DateUtils.addDays(stamp, 1);
                                }
                            }
                            // Finds the bar whose day equals the adjusted stamp. When several
                            // records land on one bar, the last one's range and record are kept,
                            // while all of their times are added to the total.
                            for (int x=0;x<xDates.size();x++) {
                                if (stamp == xDates.get(x)) {
                                    if (currentMaxY<= 0) currentMaxY=startM;
                                    if (currentMinY<= 0) currentMinY=startM;
                                    currentMinY=Math.min(currentMinY,startM);
                                    currentMaxY=Math.max(currentMaxY,endM);
                                    rangeEntryList.get(x).setMaxY(endM);
                                    rangeEntryList.get(x).setMinY(startM);
                                    rangeEntryList.get(x).setO(recordsBean);
                                    totalCountTime += recordsBean.getSleepTotalTime();
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Total split as minutes, e.g. 130 gives 2 hours and 10 minutes.
            countH = (int) (totalCountTime / 60);
            countM = (int) (totalCountTime % 60);
        }

        String start = DateUtils.getMdByMillisecond(xDates.get(0));
        String end = DateUtils.getMdByMillisecond(xDates.get(xDates.size()-1));
        countDate=start+"-"+end;
        mDateTv.setText(countDate+" 睡眠时长");
        // A zero part shows "--", so a total of 45 shows "--" hours and "45" minutes.
        mValueHourTv.setText(countH <= 0 ? "--" : countH + "");
        mValueMinuteTv.setText(countM > 0 ? countM + "" : "--");

        mBarChart.setData(rangeEntryList);

        // Passes the bean on to the activity, null included.
        activity.setMoreDayData(moreDayBean);
    }

    @Override
    protected void setListener() {
        //选中
        mBarChart.setListener(new DKBarRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int index, BarRangeEntry data) {
                // A bar's x value is its day index, so it selects the day from xDates for the
                // date-and-weekday header.
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int) data.getX())) +" "+ DateUtils.getWeek(xDates.get((int) data.getX())) + " 睡眠时长");
                // Selecting a bar with no record shows "--" for the hour and minute text.
                if (data.getO() instanceof SleepMoreDayBean.SleepRecordsBean) {
                    SleepMoreDayBean.SleepRecordsBean recordBean = (SleepMoreDayBean.SleepRecordsBean) data.getO();
                    // For example, 485 gives 8 hours and 5 minutes.
                    int hour = recordBean.getSleepTotalTime() / 60;
                    int minute = recordBean.getSleepTotalTime() % 60;
                    mValueHourTv.setText(hour <= 0 ? "--" : (hour + ""));
                    mValueMinuteTv.setText(minute > 0 ? minute + "" : "--");
                } else {
                    mValueHourTv.setText("--");
                    mValueMinuteTv.setText("--");
                }
            }
        });

        //取消选中
        mBarChart.setCancelSelClickListener(new DKBarRangeChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                // Restores the week header and totals from the last setData call.
                mDateTv.setText(countDate+" 睡眠时长");
                mValueHourTv.setText(countH <= 0 ? "--" : (countH + ""));
                mValueMinuteTv.setText(countM > 0 ? countM + "" : "--");
            }
        });

        //x轴日期格式化
        mBarChart.setXAxisLabelFormat(new DKBarRangeChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long data) {
                // The label value is a bar index. An index past the seven days is shown as the
                // plain number.
                if (xDates.size()-1<data) return data+"";
                return DateUtils.getWeek(xDates.get((int) data));
            }
        });
        //y轴时间格式化
        mBarChart.setYAxisLabelFormat(new DKBarRangeChart.OnYAxisLabelFormat() {
            @Override
            public String onYAxisLabelFormat(long data) {
                // Y values are epoch minutes, so they are turned back into milliseconds before
                // being formatted as hour and minute.
                return DateUtils.getHourMinuteByMillisecond(data*60*1000);
            }
        });

        activity.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 1 belongs to this fragment. setDate runs on every selection of that
                // page, so the activity receives the week list and the current index each time.
                if (position != 1) return;
                setDate();

                // Skips the request when the activity's week is already the one loaded.
                if (dateIndex == activity.getDateIndex()) return;
                dateIndex=activity.getDateIndex();
                loadData(weekDates.get(dateIndex).getStartDate(),weekDates.get(dateIndex).getEndDate());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        activity.addDateSelListener(new SleepActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                 // Date changes made while another page is showing are ignored here. They are
                 // picked up the next time page 1 is selected.
                 if (activity.getViewPager().getCurrentItem() != 1) return;
                if (dateIndex == activity.getDateIndex()) return;
                SleepWeekFragment.this.dateIndex=activity.getDateIndex();
                loadData(weekDates.get(dateIndex).getStartDate(),weekDates.get(dateIndex).getEndDate());
            }
        });

    }

    //设置日期
    private void setDate() {
        // Today's date ends the newest range. Because the list is built only once, later calls
        // keep the ranges from the first build.
        String end = DateUtils.getYMDByMillisecond(System.currentTimeMillis());

        if (weekDates == null) {
            weekDates = new ArrayList<>();
            //初始化日期
            for (int i = 0; i < 366; i++) {
                String start = DateUtils.getDateDifferenceByDate(end, 1, true);
                DateBean dateBean = new DateBean();
                // The label drops everything before the first '-' of each date, turns the
                // remaining '-' into '/', and joins start and end with '-'.
                String txt=start.substring(start.indexOf("-")+1,start.length()).replace("-","/")+"-"+end.substring(end.indexOf("-")+1,end.length()).replace("-","/");
                dateBean.setTxt(txt);
                dateBean.setStartDate(start);
                dateBean.setEndDate(end);
                weekDates.add(dateBean);
                // The next, older range ends where this one starts, so neighbouring ranges share a
                // boundary date.
                end = start;
            }

            // Reversed so that index 0 is the oldest range and the last index is the range ending
            // today.
            Collections.reverse(weekDates);//列表反序
        }
        // Hands the list and this fragment's current index, -1 before any load, to the activity.
        activity.setDate(weekDates,dateIndex);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Only type 4 events reload. Before any week has been loaded dateIndex is -1, so the event
        // is ignored.
        if (event.type==4) {
            if (dateIndex ==-1) return;
            loadData(weekDates.get(dateIndex).getStartDate(),weekDates.get(dateIndex).getEndDate());
        }
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_sleep_week;
    }
}
