/*
 * Shows daily heart-rate ranges for a seven-day span as a range bar chart inside the host
 * HeartActivity, next to HeartMonthFragment and sharing its layout. A load starts when the pager
 * lands on page 1, or when the activity's date selection changes while page 1 is showing. Each
 * load looks up a range in weekDates by the activity's date index and fetches it through
 * RequestHealthApi. The reply fills seven chart slots and a summary header, and is passed back to
 * the activity with setMoreDayData. xDates maps each bar's x value to its day and is shared by
 * setData and the chart listeners; the listeners use activity, which initData assigns.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.HeartActivity;
import com.tordania.health.bean.DateBean;
import com.tordania.health.bean.MultiDayHeartRateDataBean;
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

public class HeartWeekFragment extends BaseFragment {

    @BindView(R.id.bar_chart)
    DKBarRangeChart mBarChart;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;

    /**
     * Host activity; it owns the pager, the date picker and the shared date index.
     */
    private HeartActivity activity;
    /**
     * Range-wide header texts, rebuilt by setData and shown again when a bar selection is
     * cancelled.
     */
    private String currentDate;
    private String currentHeart;
    /**
     * Ranges given to the activity's date picker, oldest first. Null until page 1 is first
     * selected, then built once by setDate.
     */
    private List<DateBean> weekDates;
    /**
     * Last reply kept for the range at index. A failed load sets it to null, and it is handed back
     * to the activity when the page is reselected with the same range.
     */
    private MultiDayHeartRateDataBean weekBean;
    /**
     * Position in weekDates of the range last requested; -1 until the first request, which the
     * refresh event handler checks.
     */
    private int index = -1;
    /**
     * Start-of-day milliseconds for the seven slots. A bar's x value is its position in this list.
     */
    private List<Long> xDates;

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        activity = (HeartActivity) getActivity();
        initChart();
    }

    private void initChart() {
        xDates = new ArrayList<>();
        mBarChart.setBarColor(getResources().getColor(R.color.actionbar_color));
        mBarChart.setDrawYAxis(false);
        mBarChart.setDrawXAxis(true);
        mBarChart.setBarWidth(40);
        mBarChart.setRoundCornerDirection(1);
        mBarChart.setXAxisLabelAlignBarCenter(true);
        mBarChart.setDrawVerGridLine(false);
        mBarChart.setDrawHorDashed(true);
        mBarChart.setDrawHorGridLine(true);
        mBarChart.setViewTopPadding(40);
        mBarChart.setHorGridLineColor(getResources().getColor(R.color.gray_d8d8d8));
        mBarChart.setHorGridLineWidth(1);
        mBarChart.setXAxisColor(getResources().getColor(R.color.gray_d8d8d8));
        mBarChart.setXAxisWidth(1);
        mBarChart.setXAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mBarChart.setYAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mBarChart.setXAxisLabelTextSize(12);
        mBarChart.setYAxisLabelTextSize(12);
        mBarChart.setYMax(160);
        mBarChart.setDrawHighlightLine(true);

        mBarChart.setListener(new DKBarRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int index, BarRangeEntry barEntry) {
                // The entry's x value equals its slot, so it indexes xDates; the header shows that
                // day's date and its getWeek text.
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int) barEntry.getX()))
                        + " " + DateUtils.getWeek(xDates.get((int) barEntry.getX())) + "  心率");
                mValueTv.setText(NumberUtil.formatByDecimal(barEntry.getMinY()) + "-" + NumberUtil.formatByDecimal(barEntry.getMaxY()));
            }
        });

        mBarChart.setCancelSelClickListener(new DKBarRangeChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                // Restores the range-wide summary that setData saved before any bar was picked.
                mValueTv.setText(currentHeart);
                mDateTv.setText(currentDate);
            }
        });

        mBarChart.setXAxisLabelFormat(new DKBarRangeChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long index) {
                // Until setData runs, xDates is empty, so labels fall back to the raw index; after
                // a load, each label is the getWeek text of its slot's day.
                if (xDates.size() - 1 < index) {
                    return index + "";
                }
                return DateUtils.getWeek(xDates.get((int) index));
            }
        });
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_heart_week_and_month;
    }

    @Override
    protected void setListener() {
        activity.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 is the page this fragment reacts to; setDate runs first so weekDates
                // exists before it is indexed below.
                if (position == 1) {
                    setDate();
                    // The same range is already loaded, so the cached reply, which may be null, is
                    // given back to the activity without a new request.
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
        activity.addDateSelListener(new HeartActivity.OnDateSelListener() {
            @Override
            public void onSelected(int dateIndex) {
                // The month fragment registers on the same activity, so selections made while
                // another page is showing are ignored here.
                if (activity.getViewPager().getCurrentItem() != 1) {
                    return;
                }
                if (index == activity.getDateIndex()) {
                    return;
                }
                index = activity.getDateIndex();
                loadData(weekDates.get(index).getStartDate(), weekDates.get(index).getEndDate());
            }
        });
    }

    private void loadData(String startDate, String endDate) {
        RequestHealthApi.getMoreDayHeartData(this, startDate, endDate, new BaseObserver<MultiDayHeartRateDataBean>() {
            @Override
            public void onSuccess(MultiDayHeartRateDataBean bean) {
                // A reply whose start no longer matches the selected range belongs to an earlier
                // pick and is dropped, so it cannot overwrite newer bars.
                if (!startDate.equals(weekDates.get(index).getStartDate())) {
                    return;
                }
                weekBean = bean;
                setData(bean, startDate);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (!startDate.equals(weekDates.get(index).getStartDate())) {
                    return;
                }
                // A failure still redraws seven empty bars with "--", so the previous week's bars
                // do not stay on screen.
                weekBean = null;
                setData(null, startDate);
            }
        });
    }

    private void setDate() {
        String startDay;
        String day = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if (weekDates == null) {
            weekDates = new ArrayList<>();
            // Works backwards from today: each pass gets a start from day via DateUtils with
            // arguments 1 and true, stores start..day, and makes that start the next pass's end.
            // Neighbouring ranges therefore share a boundary day, and 366 ranges are produced.
            for (int i = 0; i < 366; i++) {
                startDay = DateUtils.getDateDifferenceByDate(day, 1, true);
                DateBean dateBean = new DateBean();
                // Picker label: each date loses the text up to its first dash, and its remaining
                // dashes become slashes; the two parts are then joined with "-".
                dateBean.setTxt(startDay.substring(startDay.indexOf("-") + 1, startDay.length()).replace("-", "/") + "-" + day.substring(day.indexOf("-") + 1, day.length()).replace("-", "/"));
                dateBean.setStartDate(startDay);
                dateBean.setEndDate(day);
                weekDates.add(dateBean);
                day = startDay;
            }
            // Reversed so index 0 is the oldest range and the last index is the range ending
            // today.
            Collections.reverse(weekDates);
        }
        // Runs on every page selection, passing the list together with the index last loaded here.
        activity.setDate(weekDates, index);
    }

    public void setData(MultiDayHeartRateDataBean bean, String startDate) {
        if (!xDates.isEmpty()) {
            xDates.clear();
        }
        List<BarRangeEntry> data = new ArrayList<>();
        long startTime = DateUtils.getMillisecondByYMD(startDate);
        // Always seven slots starting at startDate; a slot with no matching record keeps its 0-0
        // range.
        for (int i = 0; i < 7; i++) {
            // Slot i is the local midnight i calendar days after startTime.
            xDates.add(DateUtils.addDays(startTime, i));
            data.add(new BarRangeEntry(i, 0, 0));
        }
        currentHeart = "--";
        if (bean != null) {
            if (bean.getHeartrateStatDetails() != null && !bean.getHeartrateStatDetails().isEmpty()) {
                for (int i = 0; i < xDates.size(); i++) {
                    for (MultiDayHeartRateDataBean.HeartrateStatDetailsBean heartrateEntry : bean.getHeartrateStatDetails()) {
                        // A record lands in a slot only when its date parses to exactly that
                        // slot's midnight value; the first match wins.
                        if (DateUtils.getMillisecondByYMD(heartrateEntry.getRecordDate()) == xDates.get(i)) {
                            data.get(i).setMaxY(heartrateEntry.getDailyMaxRate());
                            data.get(i).setMinY(heartrateEntry.getDailyMinRate());
                            // Unlike the month chart, each filled bar also carries its source
                            // record.
                            data.get(i).setO(heartrateEntry);
                            break;
                        }
                    }
                }
            }
            // A minRate of 58 with a maxRate of 112 gives "58-112"; a maxRate of 0 or below leaves
            // "--".
            currentHeart = bean.getMaxRate() > 0 ? bean.getMinRate() + "-" + bean.getMaxRate() : "--";
        }

        // The header spans slot 0 to slot 6, that is startDate to six days later.
        currentDate = DateUtils.getMdByMillisecond(xDates.get(0)) + "-" + DateUtils.getMdByMillisecond(xDates.get(xDates.size() - 1)) + "  心率";
        mValueTv.setText(currentHeart);
        mDateTv.setText(currentDate);
        mBarChart.setData(data);
        // The activity gets the reply even when it is null, after a failed load.
        activity.setMoreDayData(bean);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Only event type 7 reloads the current range. Index -1 means no range was chosen and
        // weekDates may still be null, so nothing is requested.
        if (event.type == 7) {
            if (index == -1) {
                return;
            }
            loadData(weekDates.get(index).getStartDate(), weekDates.get(index).getEndDate());
        }
    }
}
