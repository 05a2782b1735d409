/*
 * Shows a seven-slot bar chart of one daily diet value for a period chosen in the hosting
 * FoodHistoryActivity, where this fragment is ViewPager page 1. The first time that page is
 * selected, setDate builds 366 periods and gives them to the activity. The activity's date index
 * then selects the period whose dates go to RequestHealthApi. setData turns the reply into bars
 * labelled with weekday names, plus a range label and a total. index, weekDates and weekBean let
 * the listeners and callbacks skip reloads and drop stale replies.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.FoodHistoryActivity;
import com.tordania.health.bean.DateBean;
import com.tordania.health.bean.MultiDayDietDataBean;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.BigDecimalUtil;
import com.tordania.util.DateUtils;
import com.tordania.util.NumberUtil;
import com.tordania.widget.chart.DKBarRangeChart;
import com.tordania.widget.chart.model.BarRangeEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FoodHistoryWeekFragment extends BaseFragment {


    @BindView(R.id.bar_chart_view)
    DKBarRangeChart mBarChartView;
    @BindView(R.id.date_tv)
    TextView mDateTv;

    @BindView(R.id.value_tv)
    TextView mValueTv;


    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_food_history_week;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }

    /**
     * Assigned in initData; setListener uses it immediately, so initData must have run before it.
     */
    private FoodHistoryActivity activity;

    @Override
    protected void initData() {
        activity = ((FoodHistoryActivity)getActivity());
        initChart();
    }

    /**
     * Position in weekDates of the period on screen; -1 before the first load, matching no list
     * position.
     */
    private  int index = -1;
    /**
     * This and countValue keep the summary texts from the last setData so a cancelled selection
     * can restore them.
     */
    private String currentDate;
    private String countValue;
    /**
     * Start-of-day milliseconds per slot, indexed by entry x; setData clears and refills it.
     */
    private List<Long> xDates;

    /**
     * Sets drawing options, 40 spacing between bars, centred labels and the three callbacks; the
     * callbacks rely on xDates created here.
     */
    private void initChart() {
        xDates =new ArrayList<>();
        mBarChartView.setBarColor(getResources().getColor(R.color.actionbar_color));
        mBarChartView.setDrawHorDashed(true);
        mBarChartView.setDrawYAxis(false);
        mBarChartView.setDrawXAxis(true);
        mBarChartView.setXAxisWidth(1);
        mBarChartView.setBarSpace(40);

        mBarChartView.setViewLeftPadding(20);
        mBarChartView.setViewRightPadding(20);
        mBarChartView.setRoundCornerDirection(2);
        mBarChartView.setXAxisLabelAlignBarCenter(true);
        mBarChartView.setDrawVerGridLine(false);
        mBarChartView.setDrawHorGridLine(true);
        mBarChartView.setViewTopPadding(40);//top边距40
        mBarChartView.setHorGridLineColor(getResources().getColor(R.color.gray_d8d8d8));
        mBarChartView.setHorGridLineWidth(1);

        mBarChartView.setXAxisColor(getResources().getColor(R.color.gray_d8d8d8));
        mBarChartView.setXAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mBarChartView.setYAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mBarChartView.setXAxisLabelTextSize(12);
        mBarChartView.setYAxisLabelTextSize(12);
        mBarChartView.setDrawHighlightLine(true);

        mBarChartView.setListener(new DKBarRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int position, BarRangeEntry barEntry) {
                // The entry's x is its slot position, so it indexes xDates; shows the full date,
                // its weekday and the bar's value.
                mDateTv.setText(
                        DateUtils.getYMDByMillisecond(xDates.get((int) barEntry.getX()))
                                +" "+
                        DateUtils.getWeek(xDates.get((int) barEntry.getX()))
                );
                mValueTv.setText(NumberUtil.formatByDecimal(barEntry.getMaxY()));
            }
        });

        mBarChartView.setCancelSelClickListener(new DKBarRangeChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                // Restores the summary computed by the last setData.
                mDateTv.setText(currentDate);
                mValueTv.setText(countValue);
            }
        });

        mBarChartView.setXAxisLabelFormat(new DKBarRangeChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long xIndex) {
                // Labels asked for before data arrives or past the last slot fall back to the raw
                // index, e.g. "0" while xDates is empty.
                if( xDates.size()-1 < xIndex){
                    return xIndex+"";
                }
                return DateUtils.getWeek( xDates.get((int) xIndex) );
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
                // Only page 1 belongs to this fragment; setDate must run first because loadData
                // reads weekDates, null until then.
                if(position == 1){
                    setDate();
                    // Unchanged period: hands the cached weekBean, possibly null after a failure,
                    // back to the activity without a request.
                    if (activity.getDateIndex() == index) {
                        activity.setMoreDayData(weekBean);
                        return;
                    }
                    index =  activity.getDateIndex();
                    loadData(weekDates.get(index).getStartDate(),weekDates.get(index).getEndDate());

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Reloads on a new activity selection only while page 1 is showing and the index differs
        // from the one loaded.
        activity.addDateSelListener(new FoodHistoryActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                if(activity.getViewPager().getCurrentItem() != 1)return;
                if (index == activity.getDateIndex()) {
                    return;
                }
                index =  activity.getDateIndex();
                loadData(weekDates.get(index).getStartDate(),weekDates.get(index).getEndDate());
            }
        });
    }

    private void loadData(final String date, String endTime) {

        // Passes 0 as the third argument, where the month fragment passes 1.
        RequestHealthApi.getMoreDayFoodData(this, date, endTime, 0, new BaseObserver<MultiDayDietDataBean>() {
            @Override
            public void onSuccess(MultiDayDietDataBean data) {
                // Drops replies whose start date is no longer the selected period's, so an older
                // request cannot replace newer data.
                if (!date.equals(weekDates.get(index).getStartDate())) {
                    return;
                }
                weekBean = data;
                setData(data, date);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!date.equals(weekDates.get(index).getStartDate())) {
                    return;
                }
                // A failure clears the cache and draws seven empty slots with "--" as total.
                weekBean = null;
                setData(null, date);
            }
        });
    }


    /**
     * Last data drawn for the selected period, reused when page 1 is reselected with the same
     * index.
     */
    private MultiDayDietDataBean weekBean;

    /**
     * Creates seven zero slots from date onward; for each slot the first record whose createTime
     * parses to that slot's milliseconds gives the bar height and adds value1 to the total.
     * Example: values 3 on slot 1 and 2 on slot 6 yield two bars and a total of 5.
     */
    public   void setData(MultiDayDietDataBean bean, String date) {
        if(!xDates.isEmpty()){
            xDates.clear();
        }
        List<BarRangeEntry> list = new ArrayList<>();
        long startMillis = DateUtils.getMillisecondByYMD(date);
        //7天柱状图
        for (int i = 0; i < 7; i++) {
            xDates.add(DateUtils.addDays(startMillis, i));
            list.add(new BarRangeEntry(i, 0, 0));
        }
        double count = 0;
        if (bean != null && bean.getRecordConcise() != null && !bean.getRecordConcise().isEmpty()) {
            for (int i = 0; i < xDates.size(); i++) {
                for (MultiDayDietDataBean.RecordConciseBean conciseBean:bean.getRecordConcise()) {
                    // Matching is exact millisecond equality with the value DateUtils.addDays
                    // produced.
                    if(DateUtils.getMillisecondByYMD(conciseBean.getCreateTime()) == xDates.get(i)){
                        list.get(i).setMaxY((float) conciseBean.getValue1() );
                        count = BigDecimalUtil.add( count , conciseBean.getValue1());
                        break;
                    }
                }
            }
        }
        // Zero, negative or absent totals show "--".
        countValue = count <=0?"--":NumberUtil.formatByDecimal(count);
        // Range label from the first slot's month-day to the seventh slot's month-day.
        currentDate = DateUtils.getMdByMillisecond( xDates.get(0))
                +"-"
                +DateUtils.getMdByMillisecond( xDates.get(xDates.size()-1));

        mDateTv.setText(currentDate);
        mValueTv.setText(countValue);
        mBarChartView.setData(list);

        // Forwards the same bean, null included, so the activity and chart stay in step.
        activity.setMoreDayData(bean);

    }

    /**
     * Periods built once, ordered oldest to newest; its positions are the indexes exchanged with
     * the activity.
     */
    private List<DateBean> weekDates;

    /**
     * From today's date, builds 366 periods back to back, each start coming from
     * DateUtils.getDateDifferenceByDate with argument 1 and each end being the previous start. The
     * text drops each date's part before the first hyphen and swaps hyphens for slashes, giving
     * MM/DD-MM/DD. Built only on the first call, so later calls reuse that day's dates.
     */
    private void setDate() {
        String date = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if (weekDates == null) {
            weekDates = new ArrayList<>();
            for (int i = 0; i < 366; i++) {
                String start = DateUtils.getDateDifferenceByDate(date, 1, true);
                DateBean dateBean = new DateBean();
                dateBean.setTxt(start.substring(start.indexOf("-") + 1, start.length()).replace("-", "/") + "-" + date.substring(date.indexOf("-") + 1, date.length()).replace("-", "/"));
                dateBean.setStartDate(start);
                dateBean.setEndDate(date);
                weekDates.add(dateBean);
                date = start;
            }

            //倒序
            Collections.reverse(weekDates);
        }

        // Each call resends the list with the current index, -1 before the first load.
        activity.setDate(weekDates, index);
    }

}
