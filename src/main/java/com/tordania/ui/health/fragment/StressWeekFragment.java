/*
 * Shows one stress window as a seven-bar range chart on the second page (position 1) of the
 * ViewPager that StressActivity owns, and keeps the activity's date picker and summary in step
 * with it. Nothing loads in initData. The first time page 1 is selected, setDate builds the window
 * list and hands it to the activity, then a load starts for the activity's current date index.
 * Date picks from the activity and refresh events of type 6 also go through loadData, whose
 * callbacks drop any reply for a window that is no longer selected before setData redraws. setData
 * refills xDates, which the chart's label, selection and cancel listeners read, and stores
 * currentDate and currentBo so that cancelling a selection restores the summary.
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

/**
 * 压力周数据
 */
public class StressWeekFragment extends BaseFragment {

    @BindView(R.id.bar_chart)
    DKBarRangeChart mBarChart;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;

    private StressActivity activity;
    private List<DateBean> weekDates;
    /**
     * Position in weekDates of the window last requested. It stays -1 until the page is first
     * shown, and while it is -1 the refresh event does nothing.
     */
    private int index = -1;
    /**
     * Header and value text for the whole window. setData rebuilds them, and the cancel listener
     * puts them back when a bar selection is cleared.
     */
    private String currentDate;
    private String currentBo;
    /**
     * Last reply for the selected window, or null after a failure. It is handed back to the
     * activity when the page is re-entered without a date change.
     */
    private StressMoreDayBean weekBean;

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

    /**
     * Start-of-day milliseconds for the seven drawn days, indexed by bar x (0 to 6). setData
     * refills the list in place, so the chart listeners always read the current window.
     */
    private List<Long> xDates;

    private void initChart() {
        xDates = new ArrayList<>();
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
        mBarChart.setListener(new DKBarRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int selectItem, BarRangeEntry entry) {
                // entry.getX() is the bar's day index, so it picks the matching day from xDates
                // for the date and weekday text.
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int) entry.getX())) + " " + DateUtils.getWeek(xDates.get((int) entry.getX())) + "  压力");
                mValueTv.setText(NumberUtil.formatByDecimal(entry.getMinY())+"-"+ NumberUtil.formatByDecimal(entry.getMaxY()));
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
            public String onXAxisLabelFormat(long pos) {
                // Before any data is drawn xDates is empty, so a position past its end falls back
                // to the bare number instead of failing on get.
                if ((xDates.size() - 1) < pos) {
                    return pos+"";
                }
                return DateUtils.getWeek(xDates.get((int) pos));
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
                // Position 1 is this fragment's page. setDate runs first so that weekDates exists
                // before it is indexed below. If the activity's date index still matches the
                // loaded window, the cached weekBean is republished instead of fetched again.
                if (position == 1) {
                    setDate();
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

        activity.addDateSelListener(new StressActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                // Picks made while another page is showing, or picks of the window already loaded,
                // are ignored. onPageSelected compares the index again when this page returns.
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

    private void loadData(final String startDate, String endDate) {
        RequestHealthApi.getStressMoreDayData(this, startDate, endDate, new BaseObserver<StressMoreDayBean>() {
            @Override
            public void onSuccess(StressMoreDayBean bean) {
                // A reply is matched by start date against the window selected now. A late reply
                // for an earlier pick is dropped so it cannot overwrite newer data.
                if (!startDate.equals(weekDates.get(index).getStartDate())) {
                    return;
                }
                weekBean = bean;
                setData(bean, startDate);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!startDate.equals(weekDates.get(index).getStartDate())) {
                    return;
                }
                // A failure still redraws the window, with empty bars and "-", so the previous
                // window's values do not stay on screen.
                weekBean = null;
                setData(null, startDate);
            }
        });
    }

    private void setData(StressMoreDayBean bean, String startDate) {
        if (!xDates.isEmpty()) {
            xDates.clear();
        }
        List<BarRangeEntry> barChartsData = new ArrayList<>();
        // Seven consecutive days are laid out from startDate whatever the reply holds. Each day
        // starts as an empty bar (min and max 0) at x = i.
        long startTime = DateUtils.getMillisecondByYMD(startDate);
        for (int i = 0; i < 7; i++) {
            xDates.add(DateUtils.addDays(startTime, i));
            barChartsData.add(new BarRangeEntry(i, 0, 0));
        }

        currentBo = "-";
        if (bean != null) {
            if (bean.getHrvList() != null && !bean.getHrvList().isEmpty()) {
                // Each day takes the first record whose recordTime parses to the same millisecond
                // value, and days with no record stay empty. The bar colour is the activity's
                // level colour for the truncated average stress, and the record is attached to the
                // entry.
                for (int i = 0; i < xDates.size(); i++) {
                    for (StressMoreDayBean.HrvListBean item : bean.getHrvList()) {
                        if (DateUtils.getMillisecondByYMD(item.getRecordTime()) != xDates.get(i)) {
                            continue;
                        }
                        barChartsData.get(i).setMaxY((float) item.getMaxStress());
                        barChartsData.get(i).setMinY((float) item.getMinStress());
                        barChartsData.get(i).setColor(activity.getLevelColor((int) item.getAvgStress()));
                        barChartsData.get(i).setO(item);
                        break;
                    }
                }
            }
            // A maxStress of zero or below is shown as "-" rather than a range such as 0-0.
            currentBo = bean.getMaxStress() <= 0 ? "-" : NumberUtil.formatByDecimal(bean.getMinStress())+"-"+ NumberUtil.formatByDecimal(bean.getMaxStress());
        }

        // The header spans the first and last drawn days, both read from xDates.
        currentDate = DateUtils.getMdByMillisecond(xDates.get(0)) + "-" + DateUtils.getMdByMillisecond(xDates.get(xDates.size() - 1)) + "  压力";

        mValueTv.setText(currentBo);
        mDateTv.setText(currentDate);
        mBarChart.setData(barChartsData);
        // The activity receives the same bean (null on failure) so that its own summary matches
        // the chart.
        activity.setMoreDayData(bean);
    }

    private void setDate() {
        String date = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        // The list is built only on the first call. Starting at today, each window ends at the
        // current date and starts at getDateDifferenceByDate(date, 1, true). That start becomes
        // the next window's end, so neighbouring windows share a boundary day.
        if (weekDates == null) {
            weekDates = new ArrayList<>();
            for (int i = 0; i < 366; i++) {
                String lastDate = DateUtils.getDateDifferenceByDate(date, 1, true);
                DateBean dd = new DateBean();
                // The label drops everything up to the first "-" (the year) from both ends and
                // turns the remaining "-" into "/", which gives a month/day-month/day range.
                dd.setTxt(lastDate.substring(lastDate.indexOf("-") + 1, lastDate.length()).replace("-", "/") + "-" +
                        date.substring(date.indexOf("-") + 1, date.length()).replace("-", "/"));
                dd.setStartDate(lastDate);
                dd.setEndDate(date);
                weekDates.add(dd);
                date = lastDate;
            }
            // Reversed so the oldest window comes first and the one ending today comes last.
            Collections.reverse(weekDates);
        }
        // index is passed as it stands, so it is still -1 on the very first call.
        activity.setDate(weekDates, index);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_stress_week;
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Type 6 reloads the selected window. Before any window has been chosen there is nothing
        // to reload.
        if (event.type == 6) {
            if (index == -1) {
                return;
            }
            loadData(weekDates.get(index).getStartDate(), weekDates.get(index).getEndDate());
        }
    }

}
