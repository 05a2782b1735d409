/*
 * Shows blood oxygen ranges for one seven-day span as a range bar chart on page 1 of the host
 * activity's pager. When that page is selected, setDate builds a list of 366 spans once, ordered
 * oldest first, and hands it to the activity. The activity's current date index then picks a span,
 * whose data is fetched and drawn by setData, and setData also passes the result back to the
 * activity. The field index remembers which span is loaded, so selecting the same span again
 * reuses weekBean instead of fetching again. Tapping a bar shows that day's range, and cancelling
 * the tap restores the whole-span text cached in currentBo and currentDate.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.BloodOxygenActivity;
import com.tordania.ui.health.bean.BoMoreDayBean;
import com.tordania.health.bean.DateBean;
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

public class BloodOxygenWeekFragment extends BaseFragment {
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;

    @BindView(R.id.bar_chart)
    DKBarRangeChart mBarChart;

    private BloodOxygenActivity activity;
    /**
     * Position in weekDates of the span last requested. It stays -1 until page 1 is first shown,
     * which also means weekDates may still be null.
     */
    private int index = -1;

    private List<DateBean> weekDates;
    /**
     * Local midnight in milliseconds for each of the seven bars, indexed by the bar's x value;
     * every setData call rebuilds it.
     */
    private List<Long> xDates;
    /**
     * Summary texts for the whole span, restored when a chart selection is cancelled.
     */
    private String currentDate;
    private String currentBo;

    /**
     * Last result for the span at index, or null after a failure; it is handed back to the
     * activity when the page is selected again without a new request.
     */
    private BoMoreDayBean weekBean;

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_blood_oxygen_week;
    }

    @Override
    protected void initView(View layout) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (BloodOxygenActivity) getActivity();
        initChart();
    }

    private void initChart(){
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
        mBarChart.setYMax(120);
        mBarChart.setDrawHighlightLine(true);

        mBarChart.setListener(new DKBarRangeChart.OnChartSelectClickListener(){
            @Override
            public void onSelected(int index, BarRangeEntry entry){
                // Entry x is the bar position 0 to 6, so it indexes straight into xDates for the
                // date and weekday.
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int)entry.getX()))+ " "+
                        DateUtils.getWeek(xDates.get((int)entry.getX()))+"  血氧");
                // values below 1 are fractions and are shown as percentages
                mValueTv.setText(NumberUtil.formatByDecimal(entry.getMinY() < 1 ? entry.getMinY() * 100 : entry.getMinY()) + "-" +
                        NumberUtil.formatByDecimal(entry.getMaxY() < 1 ? entry.getMaxY() * 100 : entry.getMaxY()));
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
            public String onXAxisLabelFormat(long flag) {
                // Labels past the end of xDates, as when no data has been set yet, fall back to
                // the raw number.
                if(xDates.size()-1 < flag){
                    return flag+"";
                }
                return DateUtils.getWeek(xDates.get((int)flag));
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
                // Only page 1 belongs to this fragment. setDate must run before weekDates is read
                // below, because it builds the list on the first visit.
                if(i == 1){
                    setDate();
                    if(activity.getDateIndex() == index){
                        // Same span as last loaded: the cached result is published again instead
                        // of being fetched.
                        activity.setMoreDayData(weekBean);
                    }else{
                        index = activity.getDateIndex();
                        loadData(weekDates.get(index).getStartDate(), weekDates.get(index).getEndDate());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        activity.addDateSelListener(new BloodOxygenActivity.OnDateSelListener() {
            @Override
            public void onSelected(int dateIndex) {
                // Date changes made while another page is shown are ignored here; onPageSelected
                // picks them up later by comparing the index again.
                if(activity.getViewPager().getCurrentItem() != 1 )return;
                if(index == activity.getDateIndex()) return;
                index = activity.getDateIndex();
                loadData(weekDates.get(index).getStartDate(), weekDates.get(index).getEndDate());
            }
        });
    }

    private void loadData(final String startDate, String endDate){
        RequestHealthApi.getMoreDayBoData(this, startDate, endDate, new BaseObserver<BoMoreDayBean>() {
            @Override
            public void onSuccess(BoMoreDayBean boMoreDayBean) {
                // Responses for a span that is no longer selected are dropped, so a slow earlier
                // request cannot overwrite the chart for the current one.
                if (!startDate.equals(weekDates.get(index).getStartDate())) {
                    return;
                }
                weekBean = boMoreDayBean;
                setData(boMoreDayBean, startDate);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!startDate.equals(weekDates.get(index).getStartDate())) {
                    return;
                }
                weekBean = null;
                setData(null, startDate);
            }
        });
    }

    private void setData(BoMoreDayBean boMoreDayBean, String startDate){
        if(!xDates.isEmpty())xDates.clear();
        List<BarRangeEntry> barRangeEntries = new ArrayList<>();
        long startDateTime = DateUtils.getMillisecondByYMD(startDate);
        // Day i starts at the local midnight i calendar days after startDate. Every entry starts
        // at 0-0, so days without a record draw empty bars.
        for(int i = 0 ; i < 7 ; i++){
            xDates.add(DateUtils.addDays(startDateTime, i));
            barRangeEntries.add(new BarRangeEntry(i,0,0));
        }
        currentBo = "-";
        if(boMoreDayBean != null){
            if(boMoreDayBean.getDetailList() != null && !boMoreDayBean.getDetailList().isEmpty()){
                // For each day, the first detail record whose recordDate falls on that day's
                // midnight fills the bar, and records dated outside the seven days never match.
                for(int i = 0 ; i < xDates.size() ; i++){
                    for(BoMoreDayBean.DetailListBean detailListBean : boMoreDayBean.getDetailList()){
                        if(DateUtils.getMillisecondByYMD(detailListBean.getRecordDate()) == xDates.get(i)){
                            // Concentrations below 1 are scaled by 100, so 0.97 becomes 97 while
                            // 97 stays 97.
                            barRangeEntries.get(i).setMaxY((float) (detailListBean.getMaxConcen() < 1 ? detailListBean.getMaxConcen() * 100 : detailListBean.getMaxConcen()));
                            barRangeEntries.get(i).setMinY((float) (detailListBean.getMinConcen() < 1 ? detailListBean.getMinConcen() * 100 : detailListBean.getMinConcen()));
                            barRangeEntries.get(i).setO(detailListBean);
                            break;
                        }
                    }

                }
            }

            // A span maximum of zero or less is shown as "-"; otherwise the text is min-max, with
            // both values scaled the same way as the bars.
            currentBo = boMoreDayBean.getMaxConcen() <= 0 ? "-" :NumberUtil.formatByDecimal(boMoreDayBean.getMinConcen() < 1 ?
                    boMoreDayBean.getMinConcen()*100 :boMoreDayBean.getMinConcen())+"-"+NumberUtil.formatByDecimal(boMoreDayBean.getMaxConcen() < 1 ? boMoreDayBean.getMaxConcen()*100 :boMoreDayBean.getMaxConcen());
        }
        // The header runs from the first bar's date to the seventh bar's date.
        currentDate = DateUtils.getMdByMillisecond(xDates.get(0)) + "-" +
                DateUtils.getMdByMillisecond(xDates.get(xDates.size()-1)) + "  血氧";
        mValueTv.setText(currentBo);
        mDateTv.setText(currentDate);

        mBarChart.setData(barRangeEntries);
        // The activity also receives null after a failure.
        activity.setMoreDayData(boMoreDayBean);
    }

    private void setDate(){
        // The newest span ends today, and each earlier span ends where the following one starts.
        String endDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if(weekDates == null){
            weekDates = new ArrayList<>();
            for(int i = 0; i < 366; i++){
                String startDate = DateUtils.getDateDifferenceByDate(endDate, 1, true);
                DateBean dateBean = new DateBean();
                dateBean.setTxt(startDate.substring(startDate.indexOf("-") + 1, startDate.length()).replace("-", "/") + "-" +
                        endDate.substring(endDate.indexOf("-") + 1, endDate.length()).replace("-","/"));
                dateBean.setStartDate(startDate);
                dateBean.setEndDate(endDate);
                weekDates.add(dateBean);
                endDate = startDate;
            }
            // Reversed so the oldest span comes first and the last index is the span ending today.
            Collections.reverse(weekDates);
        }
        // The list is built only once, but it is handed to the activity with the current index on
        // every call.
        activity.setDate(weekDates, index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event){
        // Only events of type 9 reload the span at index. If nothing has been loaded yet,
        // weekDates may be null, so the refresh is skipped.
        if(event.type == 9) {
            if(index == -1)return;
            loadData(weekDates.get(index).getStartDate(), weekDates.get(index).getEndDate());
        }
    }
}
