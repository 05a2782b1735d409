/*
 * Shows water intake over 7-day ranges as a line chart on page 1 of the host activity's ViewPager.
 * Selecting that page makes setDate build the range list once and give it to the activity. The
 * activity's date index then chooses a range, and loadData fetches its records. Responses whose
 * start date no longer matches the selected range are discarded. setData maps the records onto 7
 * day slots, stores the total and the range label used by the chart listeners, and hands the
 * response to the activity.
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

public class WaterHistoryWeekFragment extends BaseFragment {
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
     * Epoch-millisecond start of each of the 7 slots, index-aligned with chart x values and
     * rebuilt by setData.
     */
    private List<Long> xDates;
    /**
     * Last accepted response, reused when page 1 is re-selected with the same range; null after a
     * failure.
     */
    private MultiDayWaterDataBean weekBean;
    private List<DateBean> weekDates;
    /**
     * -1 means nothing loaded yet; a differing activity index triggers a request.
     */
    private int index = -1;//当前时间段的索引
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

                // The entry's x is the slot number, so it indexes xDates to show that day's date
                // and weekday.
                mDateTv.setText(DateUtils.getYMDByMillisecond(xDates.get((int) entry.getX()))+" "+ DateUtils.getWeek(xDates.get((int) entry.getX())));
                mValueTv.setText(NumberUtil.formatByDecimal(entry.getY()));

            }
        });

        mLineChart.setCancelSelClickListener(new DKLineChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                // Restores the summary stored by setData when a point selection is cancelled.
                mDateTv.setText(currentDate);
                mValueTv.setText(countWater);
            }
        });

        mLineChart.setXAxisLabelFormat(new DKLineChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long value) {
                // Values beyond the slots, or any value while xDates is empty, print as raw
                // numbers; the rest show the weekday.
                if (xDates.size() - 1 < value) {
                    return value + "";
                } else {
                    return DateUtils.getWeek(xDates.get((int) value));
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
                // Page 1 belongs to this fragment; setDate runs first so weekDates exists before
                // it is indexed.
                if (position == 1) {
                    setDate();
                    // Unchanged range: skip the request and give the cached response (possibly
                    // null) back to the activity.
                    if (activity.getDateIndex() == index){
                        activity.setMoreDayData(weekBean);
                        return;
                    }
                    index = activity.getDateIndex();
                    loadData(weekDates.get(index).getStartDate(),weekDates.get(index).getEndDate());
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
                // Ignored while another page shows, leaving index unchanged so the next
                // onPageSelected for page 1 loads the pick.
                if (activity.getViewPager().getCurrentItem() != 1) return;
                if(index == activity.getDateIndex()) return;
                index = activity.getDateIndex();

                loadData(weekDates.get(index).getStartDate(),weekDates.get(index).getEndDate());
            }
        });
    }

    private void loadData(String startDate, String endDate) {
        RequestHealthApi.getMoreDayWaterData(this, startDate, endDate, new BaseObserver<MultiDayWaterDataBean>() {

            @Override
            public void onSuccess(MultiDayWaterDataBean waterMoreDayBean) {
                // Discards a response for a range that is no longer selected, compared by start
                // date.
                if (!startDate.equals(weekDates.get(index).getStartDate())) {
                    return;
                }
                weekBean = waterMoreDayBean;
                setData(waterMoreDayBean,startDate);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!startDate.equals(weekDates.get(index).getStartDate())) {
                    return;
                }
                // A failure clears the cache and redraws the range with empty slots and "--".
                weekBean = null;
                setData(null,startDate);
            }
        });
    }

    private void setData(MultiDayWaterDataBean bean,String startDate) {
        if (!xDates.isEmpty()) {
            xDates.clear();
        }
        List<LineEntry> list = new ArrayList<>();
        long startTime = DateUtils.getMillisecondByYMD(startDate);
        // Always 7 slots from startDate; the end date is not used, and slots start as NaN so days
        // without records stay empty.
        int day = 7;
        for (int i = 0; i < day; i++) {
            xDates.add(DateUtils.addDays(startTime, i));
            list.add(new LineEntry(i, Float.NaN));
        }
        // A null response, a null list and an empty list all take the else branch.
        if (bean != null && bean.getDetailList() != null && !bean.getDetailList().isEmpty()) {
            int count = 0;
            for (int i = 0; i < xDates.size(); i++) {
                for (int j = 0; j < bean.getDetailList().size(); j++) {
                    MultiDayWaterDataBean.DetailListBean detailListBean = bean.getDetailList().get(j);
                    if (xDates.get(i) == DateUtils.getMillisecondByYMD(detailListBean.getRecordDate())) {
                        // The matched record is attached to the entry alongside its capacity; the
                        // break keeps only the first record per day, so duplicates are not added
                        // to count.
                        list.get(i).setO(detailListBean);
                        list.get(i).setY(detailListBean.getCapacity());
                        count += detailListBean.getCapacity();
                        break;
                    }
                }
            }
            // A zero total shows "--" even when records matched.
            countWater = count > 0 ? count + "" : "--";
        }else {
            // The chart is cleared here and then given the all-NaN list below.
            mLineChart.setData(null);
            mValueTv.setText("--");
            countWater = "--";
        }

        // Label spans the first to the seventh slot.
        currentDate = DateUtils.getMdByMillisecond(xDates.get(0)) + "-" + DateUtils.getMdByMillisecond(xDates.get(xDates.size() - 1));
        mDateTv.setText(currentDate);

        mValueTv.setText(countWater);
        mLineChart.setData(list);
        // Hands the response to the activity, null included.
        activity.setMoreDayData(bean);
    }

    private void setDate() {
        String systemDate = DateUtils.getYMDByMillisecond(System.currentTimeMillis());//当前系统时间
        if (weekDates == null) {
            weekDates = new ArrayList<>();
            // 366 ranges built only on the first call, walking back from today; each range ends on
            // the date the previous one started, because systemDate becomes that start at the end
            // of each pass.
            int size = 366;
            for (int i = 0; i < size; i++) {
                String date = DateUtils.getDateDifferenceByDate(systemDate, 1, true);
                DateBean dateBean = new DateBean();
                // Text after each date's first hyphen with slashes for hyphens, so yyyy-MM-dd
                // inputs give MM/dd-MM/dd.
                dateBean.setTxt(date.substring(date.indexOf("-") + 1, date.length()).replace("-", "/") + "-" + systemDate.substring(systemDate.indexOf("-") + 1, systemDate.length()).replace("-", "/"));
                dateBean.setStartDate(date);
                dateBean.setEndDate(systemDate);

                weekDates.add(dateBean);
                systemDate = date;
            }
            // Reversed so the list runs oldest first and ends with the range ending today.
            Collections.reverse(weekDates);
        }
        activity.setDate(weekDates, index);
    }
}
