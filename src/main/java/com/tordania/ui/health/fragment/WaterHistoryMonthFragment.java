/*
 * Shows water intake over 30-day ranges as a line chart on one page of the host activity's
 * ViewPager. When page 2 is selected, setDate builds the list of ranges once and hands it to the
 * activity. The activity's date index then picks a range, and loadData requests that range's
 * records. A start-date check keeps only responses for the range that is still selected. setData
 * lays the records onto 30 day slots, totals them, and updates the labels, the chart and the
 * activity, while the chart listeners read the xDates, countWater and currentDate that setData
 * leaves behind.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.WaterHistoryActivity;
import com.tordania.health.bean.DateBean;
import com.tordania.health.bean.MultiDayWaterDataBean;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.DateUtils;
import com.tordania.util.NumberUtil;
import com.tordania.widget.chart.DKLineChart;
import com.tordania.widget.chart.model.LineEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WaterHistoryMonthFragment extends BaseFragment {
    @BindView(R.id.title_type_tv)
    TextView mTitleTypeTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;
    @BindView(R.id.line_chart)
    DKLineChart mLineChart;
    /**
     * Host activity, cast in initData; setListener dereferences it, so it must be assigned before
     * the listeners are added.
     */
    private WaterHistoryActivity activity;
    /**
     * Epoch-millisecond start of each day slot, index-aligned with the chart's x values; rebuilt
     * by setData and read by the chart listeners to turn an x index back into a date.
     */
    private List<Long> xDates;
    /**
     * Last accepted response, handed back to the activity when the page is re-selected with an
     * unchanged range; null after a failed request.
     */
    private MultiDayWaterDataBean monthBean;
    /**
     * Ranges ordered oldest first, built once by setDate; index points into this list.
     */
    private List<DateBean> monthDates;
    /**
     * -1 means nothing loaded yet; comparing this with the activity's index decides whether a new
     * request is needed.
     */
    private int index = -1;//当前时间段的索引
    /**
     * Total for the loaded range as text, or "--"; shown again when a chart selection is
     * cancelled.
     */
    private String countWater;
    private String currentDate;//当前选中日期

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_water_history_week_and_month;
    }

    @Override
    protected void initView(View inflateView) {

        baseFrameLayout.setState(3);
        mTitleTypeTv.setText("饮水");
    }

    @Override
    protected void initData() {
        activity = ((WaterHistoryActivity) getActivity());
        initChart();
    }

    private void initChart() {
        xDates = new ArrayList<>();
        mLineChart.setDrawYAxis(false);
        mLineChart.setDrawXAxis(true);
        mLineChart.setDrawVerGridLine(false);
        mLineChart.setDrawHorGridLine(true);
        mLineChart.setDrawHorDashed(true);

        mLineChart.setPointColor(getResources().getColor(R.color.actionbar_color));
        mLineChart.setLineColor(getResources().getColor(R.color.actionbar_color));
        mLineChart.setDrawFileColor(getResources().getColor(R.color.actionbar_color));

        mLineChart.setRadius(8);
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
        mLineChart.setYMin(240);
        mLineChart.setListener(new DKLineChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int index, LineEntry entry) {
                // The entry's x is the day slot number, so it indexes xDates to show that day's
                // full date plus weekday.
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int) entry.getX()))+" "+DateUtils.getWeek(xDates.get((int) entry.getX())));
                mValueTv.setText(NumberUtil.formatByDecimal(entry.getY()));
            }
        });

        mLineChart.setCancelSelClickListener(new DKLineChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                // Cancelling a point selection restores the range label and total computed by
                // setData.
                mDateTv.setText(currentDate);
                mValueTv.setText(countWater);
            }
        });

        mLineChart.setXAxisLabelFormat(new DKLineChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long value) {
                // x values past the last slot, including every value while xDates is still empty
                // (size - 1 is then -1), print as raw numbers instead of indexing out of range.
                if (xDates.size() - 1 < value) {
                    return value + "";
                } else {
                    return DateUtils.getMdByMillisecond(xDates.get((int) value));
                }
            }
        });
    }

    @Override
    protected void setListener() {
        //ViewPager滑动监听
        activity.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 belongs to this fragment; setDate runs first so monthDates exists before
                // it is indexed below.
                if (position == 2) {
                    setDate();
                    // Same range as already loaded: no request, just hand the cached response
                    // (possibly null) back to the activity.
                    if (activity.getDateIndex() == index) {
                        activity.setMoreDayData(monthBean);
                        return;
                    }
                    index = activity.getDateIndex();
                    loadData(monthDates.get(index).getStartDate(),monthDates.get(index).getEndDate());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //日期选择监听
        activity.addDateSelListener(new WaterHistoryActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                // Picks made while another page shows are ignored and index stays unchanged, so
                // the next onPageSelected for page 2 sees the difference and loads; the position
                // argument is unused and the activity's index is read instead.
                if (activity.getViewPager().getCurrentItem() != 2) return;
                if (index == activity.getDateIndex()) return;
                index = activity.getDateIndex();
                loadData(monthDates.get(index).getStartDate(),monthDates.get(index).getEndDate());
            }
        });
    }

    private void loadData(String startDate, String endDate) {

        RequestHealthApi.getMoreDayWaterData(this, startDate, endDate, new BaseObserver<MultiDayWaterDataBean>() {

            @Override
            public void onSuccess(MultiDayWaterDataBean waterMoreDayBean) {
                // Drops the response if the selected range changed while the request was in
                // flight, compared by start date, so an older answer cannot overwrite a newer
                // range.
                if (!startDate.equals(monthDates.get(index).getStartDate())) {
                    return;
                }
                monthBean = waterMoreDayBean;
                setData(waterMoreDayBean,startDate);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!startDate.equals(monthDates.get(index).getStartDate())) {
                    return;
                }
                // A failure clears the cache but still redraws, giving empty slots and "--" for
                // this range.
                monthBean = null;
                setData(null,startDate);
            }
        });
    }

    public void setData(MultiDayWaterDataBean bean,String startDate) {
        if (!xDates.isEmpty()) {
            xDates.clear();
        }
        List<LineEntry> list = new ArrayList<>();
        // Always lays out 30 consecutive days from startDate, so the range's end date plays no
        // part here; each slot starts as NaN and only days with a record get a y value.
        long startTime = DateUtils.getMillisecondByYMD(startDate);
        int day = 30;
        for (int i = 0; i < day; i++) {
            xDates.add(DateUtils.addDays(startTime, i));
            list.add(new LineEntry(i,Float.NaN));
        }
        if (bean != null) {
            int count = 0;
            if (bean.getDetailList() != null && !bean.getDetailList().isEmpty()) {
                for (int i = 0; i < xDates.size(); i++) {
                    // A record matches a slot when its parsed date equals the slot's millis; the
                    // break keeps only the first record for a day, so duplicates are neither drawn
                    // nor counted. Example: records of 250 and 300 on the first two days set slots
                    // 0 and 1 and make count 550, shown as "550".
                    for (MultiDayWaterDataBean.DetailListBean detailListBean : bean.getDetailList()) {
                        if (DateUtils.getMillisecondByYMD(detailListBean.getRecordDate()) == xDates.get(i)) {
                            list.get(i).setY(detailListBean.getCapacity());
                            count += detailListBean.getCapacity();
                            break;
                        }
                    }
                }
            }
            // A total of zero or less shows "--".
            countWater = count <= 0 ? "--" : count + "";
        } else {
            // When bean is null, no total is shown.
            countWater = "--";
        }
        mValueTv.setText(countWater);

        // Label spans the first to the last slot, that is startDate through startDate plus 29
        // days.
        currentDate = DateUtils.getMdByMillisecond(xDates.get(0)) + "-" + DateUtils.getMdByMillisecond(xDates.get(xDates.size() - 1));
        mDateTv.setText(currentDate);
        mLineChart.setData(list);
        // Passes the raw response on to the activity, null included after a failure.
        activity.setMoreDayData(bean);
    }

    private void setDate() {
        String systemDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());//当前系统时间
        // Only the first call builds the list; later calls just resend it with the current index.
        if (monthDates == null) {
            monthDates = new ArrayList<>();
            // 54 * 2 = 108 ranges, walking back from today; because systemDate becomes each new
            // start at the end of a pass, every range ends on the date the previous one started,
            // so neighbours share a boundary day.
            int count = 54;
            int size = count * 2;
            for (int i = 0; i < size; i++) {
                String date = DateUtils.getDateDifferenceByDate(systemDate, 2, true);
                DateBean dateBean = new DateBean();
                // Each date keeps its text after the first hyphen with hyphens turned into
                // slashes, so yyyy-MM-dd inputs give a label of the form MM/dd-MM/dd.
                dateBean.setTxt(date.substring(date.indexOf("-")+1,date.length()).replace("-","/") +"-"+systemDate.substring(systemDate.indexOf("-")+1,systemDate.length()).replace("-","/") );
                dateBean.setStartDate(date);
                dateBean.setEndDate(systemDate);

                monthDates.add(dateBean);
                systemDate = date;
            }
            // Built newest first, then reversed to oldest first, so the last entry is the range
            // ending today.
            Collections.reverse(monthDates);
        }
        activity.setDate(monthDates, index);
    }
}
