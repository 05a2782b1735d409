/*
 * Shows one chosen date window of daily HRV ranges as a seven-bar range chart on the second page
 * of the HrvActivity pager, and keeps the activity's date picker and shared data in step with it.
 * The first time page 1 is selected, setDate builds the window list and hands it to the activity.
 * After that, a page switch or a date pick calls loadData for the window at index, and setData
 * draws the result and passes it back through activity.setMoreDayData. Tapping a bar replaces the
 * header texts with that day's range, and cancelling restores the window summary kept in currentBo
 * and currentDate.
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
import com.tordania.ui.health.bean.HrvMoreDayBean;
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

public class HrvWeekFragment extends BaseFragment {

    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;
    @BindView(R.id.bar_chart)
    DKBarRangeChart mBarChart;

    private HrvActivity activity;
    /**
     * Last result for the window on screen, or null after a failure; it is handed back to the
     * activity when the page is reselected on the same window.
     */
    private HrvMoreDayBean weekBean;
    private List<DateBean> weekDates;

    /**
     * Position in weekDates of the window on screen; it stays -1 until the first load, and while
     * it is -1 the refresh event does nothing.
     */
    private int index = -1;

    /**
     * Midnight timestamps of the seven days drawn, indexed by bar x; only setData fills it.
     */
    private List<Long> xDates;

    /**
     * Header texts for the whole window, restored when a chart selection is cancelled.
     */
    private String currentBo;
    private String currentDate;

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_hrv_week;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        activity = (HrvActivity) getActivity();
        initChart();
    }

    private void initChart() {
        // Created here so the label formatter and tap listener can read it before any data
        // arrives.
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
            public void onSelected(int index, BarRangeEntry entry) {
                // entry.getX() is the slot 0 to 6 that setData gave the bar, so it picks that
                // day's timestamp out of xDates.
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int) entry.getX())) + " " + DateUtils.getWeek(xDates.get((int) entry.getX())) + "  HRV");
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
            public String onXAxisLabelFormat(long value) {
                // Guards labels beyond the loaded days: before any load xDates is empty, size
                // minus one is -1, so the label for 0 prints as "0".
                if (xDates.size() - 1 < value) return value + "";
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
                // Page 1 is this fragment's page. setDate runs first so weekDates exists before it
                // is indexed; if the activity still points at the loaded window, the cached
                // weekBean goes back to it instead of a reload.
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
        activity.addDateSelListener(new HrvActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                // Picks made while another page is showing, or that land on the window already
                // shown, are ignored.
                if (activity.getViewPager().getCurrentItem() != 1) return;
                if (index == activity.getDateIndex()) return;
                index = activity.getDateIndex();
                loadData(weekDates.get(index).getStartDate(), weekDates.get(index).getEndDate());
            }
        });
    }

    private void loadData(String startDate, String endDate) {
        RequestHealthApi.getHrvMoreDayData(this, startDate, endDate, new BaseObserver<HrvMoreDayBean>() {
            @Override
            public void onSuccess(HrvMoreDayBean bean) {
                // A reply for a window the user has since left is dropped, so a slow answer can't
                // overwrite newer data.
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
                // A failure still redraws, showing empty bars and "-" for this window.
                weekBean = null;
                setData(null, startDate);
            }
        });
    }

    private void setData(HrvMoreDayBean weekBean, String startDate) {
        // xDates is rebuilt on every draw, so bar x values and the stored days always match.
        if (!xDates.isEmpty()) xDates.clear();

        List<BarRangeEntry> entrys = new ArrayList<>();
        long sTime = DateUtils.getMillisecondByYMD(startDate);
        for (int i = 0; i < 7; i++) {
            // Day i is the local midnight i calendar days after the start. Records only match if
            // this equals their parsed day exactly.
            xDates.add(DateUtils.addDays(sTime, i));
            // Every day starts as a zero-height bar at slot i, so days without a record still get
            // a slot and a label.
            entrys.add(new BarRangeEntry(i, 0, 0));
        }

        currentBo = "-";
        if (weekBean != null) {
            if (weekBean.getHrvList() != null && !weekBean.getHrvList().isEmpty()) {
                for (int i = 0; i < xDates.size(); i++) {
                    for (HrvMoreDayBean.HrvListBean hrvListBean : weekBean.getHrvList()) {
                        // Only the first record whose day equals slot i is used; the break skips
                        // any later duplicate for that day.
                        if (DateUtils.getMillisecondByYMD(hrvListBean.getRecordTime()) != xDates.get(i)) continue;
                        entrys.get(i).setMaxY((float) hrvListBean.getMaxHrv());
                        entrys.get(i).setMinY((float) hrvListBean.getMinHrv());
                        // The average is truncated to int before the activity maps it to a level
                        // colour.
                        entrys.get(i).setColor(activity.getLevelColor((int) hrvListBean.getAvgHrv()));
                        entrys.get(i).setO(hrvListBean);
                        break;
                    }
                }
            }

            // "-" is shown when there is no bean or its max is zero or less; otherwise the header
            // shows min-max as formatted by NumberUtil.
            currentBo = weekBean.getMaxHrv() <= 0 ? "-" : NumberUtil.formatByDecimal(weekBean.getMinHrv()) + "-" + NumberUtil.formatByDecimal(weekBean.getMaxHrv());
        }
        // The header spans the first and last drawn days, slots 0 and 6.
        currentDate = DateUtils.getMdByMillisecond(xDates.get(0)) + "-" + DateUtils.getMdByMillisecond(xDates.get(xDates.size() - 1)) + "  HRV";
        mValueTv.setText(currentBo);
        mDateTv.setText(currentDate);
        mBarChart.setData(entrys);
        activity.setMoreDayData(weekBean);
    }

    private void setDate() {
        String curDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if (weekDates == null) {
            weekDates = new ArrayList<>();
            // Built once. Each window ends at curDate and starts at the date
            // getDateDifferenceByDate derives from it, and that start becomes the next window's
            // end, giving 366 back-to-back windows.
            for (int i = 0; i < 366; i++) {
                String startDate = DateUtils.getDateDifferenceByDate(curDate, 1, true);
                DateBean bean = new DateBean();
                bean.setTxt(startDate.substring(startDate.indexOf("-") + 1, startDate.length()).replace("-", "/")
                        + "-" + curDate.substring(curDate.indexOf("-") + 1, curDate.length()).replace("-", "/"));
                bean.setStartDate(startDate);
                bean.setEndDate(curDate);
                weekDates.add(bean);
                curDate = startDate;
            }

            // After reversing, index 0 is the oldest window and the last index is the one ending
            // today.
            Collections.reverse(weekDates);
        }
        // Passes the current index, which is still -1 before the first load.
        activity.setDate(weekDates, index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        // Type 6 reloads the window on screen; nothing has been chosen while index is -1.
        if (event.type == 6) {
            if (index == -1) return;
            loadData(weekDates.get(index).getStartDate(), weekDates.get(index).getEndDate());
        }
    }
}
