/*
 * Shows one day of HRV readings as timestamped range bars on a 24-hour axis, for the page at
 * position 0 of the host HrvActivity's pager. initData builds a list of 366 consecutive days
 * ending today, selects the last one and requests its data. Both the success and the failure
 * callback of loadData pass a staleness check before reaching setData, which redraws the chart,
 * fills the date and value labels and hands the day's bean to the activity. The pager callback,
 * the date-selection callback and a refresh event all re-enter loadData through the shared index.
 * The cached currentDate and currentBo strings let the labels be restored when a bar is
 * deselected.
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
import com.tordania.ui.health.bean.HrvOneDayBean;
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
 * hrv-日
 */
public class HrvDayFragment extends BaseFragment {
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;
    @BindView(R.id.line_chart)
    DKBarRangeChart mBarChart;

    /**
     * Last loaded day response, or null after a failed load; page 0 selection republishes it to
     * the activity without a new request.
     */
    private HrvOneDayBean dayBean;
    private HrvActivity activity;
    /**
     * Label texts for the loaded day, kept so the cancel-selection listener can put them back
     * after a bar was highlighted.
     */
    private String currentDate;
    private String currentBo;
    /**
     * Built once by setDate: index 0 is the oldest day and the last element is today.
     */
    private List<DateBean> dayDates;

    /**
     * Position in dayDates of the day being shown; -1 until initData picks today, and while it is
     * -1 refresh events do nothing.
     */
    private int index = -1;

    @Override
    protected int setContentView() {
        return R.layout.fragment_hrv_day;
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
        // The cast requires this fragment to be hosted by HrvActivity, because setDate, setData
        // and the listeners all call into it.
        activity = (HrvActivity) getActivity();
        initChart();
        setDate();
        // setDate must run first because it creates dayDates; the last element of the reversed
        // list is today, so with 366 entries the first load uses index 365.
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
        // The window starts as today's 00:00:00 to 23:59:59 in milliseconds, because bar x values
        // are absolute timestamps; setData later moves it to whichever day was loaded.
        mBarChart.setXMin(DateUtils.getMillisecondByDateForYMDHMS(DateUtils.getYMDByMillisecond(System.currentTimeMillis()) + " 00:00:00"));
        mBarChart.setXMax(DateUtils.getMillisecondByDateForYMDHMS(DateUtils.getYMDByMillisecond(System.currentTimeMillis()) + " 23:59:59"));
        mBarChart.setListener(new DKBarRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int position, BarRangeEntry entry) {
                // The payload is the HrvListBean that setData attached to the bar, so its record
                // time labels the selection next to the bar's min and max Y values.
                String txt = ((HrvOneDayBean.HrvListBean) entry.getO()).getRecordTime();
                mDateTv.setText(txt + "  HRV");
                mValueTv.setText(NumberUtil.formatByDecimal(entry.getMinY()) + "-" + NumberUtil.formatByDecimal(entry.getMaxY()));
            }
        });

        mBarChart.setXAxisLabelFormat(new DKBarRangeChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long o) {
                return DateUtils.getHourByMillisecond(o);
            }
        });

        mBarChart.setCancelSelClickListener(new DKBarRangeChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                // Restores the summary of the loaded day that setData cached.
                mDateTv.setText(currentDate);
                mValueTv.setText(currentBo);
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
                // Re-pushing the date list and the last loaded bean lets the activity show this
                // page's state again without a new request.
                if (i == 0) {
                    setDate();
                    activity.setOneDayData(dayBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        activity.addDateSelListener(new HrvActivity.OnDateSelListener() {
            @Override
            public void onSelected(int index) {
                // Acts only while page 0 is current and the activity's index differs from the one
                // already loaded; the index is read from the activity, not from the callback
                // argument.
                if (activity.getViewPager().getCurrentItem() != 0)
                    return;
                if (HrvDayFragment.this.index == activity.getDateIndex())
                    return;
                HrvDayFragment.this.index = activity.getDateIndex();
                loadData(dayDates.get(HrvDayFragment.this.index).getDate());
            }
        });

    }

    private void loadData(String date){
        RequestHealthApi.getHrvOneDayData(this, date, new BaseObserver<HrvOneDayBean>() {
            @Override
            public void onSuccess(HrvOneDayBean hrvOneDayBean) {
                // A response for a day that is no longer selected is dropped, so only the current
                // selection can overwrite dayBean and the labels.
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                dayBean = hrvOneDayBean;
                setData(hrvOneDayBean,date);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Same staleness check as onSuccess; a failure for the current day clears dayBean
                // and shows an empty chart.
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                dayBean = null;
                setData(null,date);
            }
        });
    }

    private void setData(HrvOneDayBean hrvOneDayBean, String date) {
        List<BarRangeEntry> barEntries = new ArrayList<>();
        // Each record becomes one bar at its record time in milliseconds, colored by the
        // activity's level color for its HRV value; a null or empty list leaves barEntries empty.
        if (hrvOneDayBean != null && hrvOneDayBean.getHrvList() != null && !hrvOneDayBean.getHrvList().isEmpty()) {
            for (HrvOneDayBean.HrvListBean soListBean : hrvOneDayBean.getHrvList()) {
                barEntries.add(new BarRangeEntry(DateUtils.getMillisecondByDateForYMDHMS(soListBean.getRecordTime()),
                        0, (float) soListBean.getHrv(), activity.getLevelColor(soListBean.getHrv()), soListBean));
            }
            // With min 30 and max 80 the summary is the two formatted numbers joined by a hyphen;
            // a maximum of zero or less shows "--" instead.
            currentBo = hrvOneDayBean.getMaxHrv() <= 0 ? "--"
                    : NumberUtil.formatByDecimal(hrvOneDayBean.getMinHrv()) + "-" + NumberUtil.formatByDecimal(hrvOneDayBean.getMaxHrv());
        } else {
            mBarChart.setData(null);
            mValueTv.setText("--");
            currentBo = "--";
        }
        currentDate = date + "  HRV";
        mDateTv.setText(currentDate);
        mValueTv.setText(currentBo);

        // Moves the x window to the loaded day so that day's timestamps fall inside the axis.
        mBarChart.setXMin(DateUtils.getMillisecondByDateForYMDHMS(date + " 00:00:00"));
        mBarChart.setXMax(DateUtils.getMillisecondByDateForYMDHMS(date + " 23:59:59"));
        mBarChart.setData(barEntries);
        // The activity receives the bean even when it is null after a failure or an empty result.
        activity.setOneDayData(hrvOneDayBean);
    }

    private void setDate(){
        String currentDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if(dayDates==null){
            dayDates = new ArrayList<>();
            for(int i=0;i<366;i++){
                // Walking back one day per step from today, each entry keeps the full date for
                // requests plus a short text made by dropping everything up to the first hyphen
                // and turning remaining hyphens into slashes, so a year-month-day string becomes
                // month/day.
                String txt = currentDate.substring(currentDate.indexOf("-") + 1, currentDate.length()).replace("-", "/");
                DateBean dateBean = new DateBean();
                dateBean.setDate(currentDate);
                dateBean.setTxt(txt);
                dayDates.add(dateBean);
                currentDate = DateUtils.getBeforeDayDate(currentDate);
            }
            // Reversed so positions run oldest to newest, which makes size minus one the index of
            // today.
            Collections.reverse(dayDates);
        }
        // Runs on every call, even when the list already exists, handing the activity the list and
        // this fragment's current index.
        activity.setDate(dayDates,index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event){
        // Only events with type 6 reload, and only after initData has chosen a day.
        if (event.type != 6) {
            return;
        }
        if(index == -1)
            return;
        loadData(dayDates.get(index).getDate());
    }
}
