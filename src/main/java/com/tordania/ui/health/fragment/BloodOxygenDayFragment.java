/*
 * Shows one day of blood-oxygen readings inside BloodOxygenActivity's pager as a line chart with a
 * min-max text. initData builds a 366-day date list ending today and loads the last entry. Date
 * picks from the activity, made while page 0 is showing, and refresh events of type 9 call
 * loadData again for the selected index. Each still-current result, null on failure, goes back to
 * the activity through setOneDayData.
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
import com.tordania.ui.health.bean.BoOneDayBean;
import com.tordania.health.bean.DateBean;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.DateUtils;
import com.tordania.util.NumberUtil;
import com.tordania.widget.chart.DKLineChart;
import com.tordania.widget.chart.model.LineEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class BloodOxygenDayFragment extends BaseFragment {
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.value_tv)
    TextView mValueTv;
    @BindView(R.id.line_chart)
    DKLineChart mLineChart;

    private List<DateBean> dayDates;
    /**
     * Position in dayDates of the shown day; it stays -1 until initData sets it to the last entry
     * (today), which the refresh handler checks before indexing.
     */
    private int index = -1;
    private BloodOxygenActivity activity;
    /**
     * currentDate and currentBo hold the header texts so the cancel-selection listener can restore
     * them after a point was tapped.
     */
    private String currentDate;
    /**
     * Last result for the shown day, null after a failure; it is sent to the activity again
     * whenever page 0 is selected.
     */
    private BoOneDayBean dayBean;
    private String currentBo;

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_blood_oxygen_day;
    }

    @Override
    protected void initView(View rootView) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // Order matters: initChart and setDate need activity, and setDate must fill dayDates
        // before index can be taken from its size; during this setDate call index is still -1.
        activity = (BloodOxygenActivity) getActivity();
        initChart();
        setDate();
        index = dayDates.size() - 1;
        loadData(dayDates.get(index).getDate());
    }

    private void initChart() {
        mLineChart.setDrawYAxis(false);
        mLineChart.setDrawXAxis(true);
        mLineChart.setDrawVerGridLine(false);
        mLineChart.setDrawHorGridLine(true);
        mLineChart.setDrawHorDashed(true);
        mLineChart.setLineColor(getResources().getColor(R.color.actionbar_color));
        mLineChart.setRadius(8);
        mLineChart.setLineWidth(2);
        mLineChart.setPointColor(getResources().getColor(R.color.actionbar_color));
        mLineChart.setHorGridLineColor(getResources().getColor(R.color.gray_d8d8d8));
        mLineChart.setHorGridLineWidth(1);
        mLineChart.setXAxisWidth(1);
        mLineChart.setDrawFill(true);
        mLineChart.setXAxisColor(getResources().getColor(R.color.gray_d8d8d8));
        mLineChart.setYAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mLineChart.setXAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mLineChart.setXAxisLabelTextSize(12);
        mLineChart.setYAxisLabelTextSize(12);
        // The Y range is fixed at 40-120, a percent scale, which setData keeps by scaling
        // fractional readings up.
        mLineChart.setYMax(120);
        mLineChart.setYMin(40);
        mLineChart.setXMin(DateUtils.getMillisecondByDateForYMDHMS(DateUtils.getYMDByMillisecond(System.currentTimeMillis()) + " 00:00:00"));
        mLineChart.setXMax(DateUtils.getMillisecondByDateForYMDHMS(DateUtils.getYMDByMillisecond(System.currentTimeMillis()) + " 23:59:59"));
        mLineChart.setListener(new DKLineChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int whichLine, LineEntry e) {
                mDateTv.setText(DateUtils.getHourMinuteByMillisecond(e.getX()) + "  血氧");
                // Readings below 1 are taken as fractions and shown in percent, e.g. 0.97 becomes
                // 97 while 98 stays 98.
                mValueTv.setText(NumberUtil.formatByDecimal(e.getY() >= 1 ? e.getY() : (e.getY() * 100)));
            }
        });
        mLineChart.setXAxisLabelFormat(new DKLineChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long millisecond) {
                return DateUtils.getHourByMillisecond(millisecond);
            }
        });
        mLineChart.setCancelSelClickListener(new DKLineChart.OnChartCancelSelClickListener() {
            @Override
            public void onCancelSelected() {
                mDateTv.setText(currentDate);
                mValueTv.setText(currentBo);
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
                // Returning to the day page republishes this fragment's date list and last result,
                // so the activity shows day data again.
                if (position == 0) {
                    setDate();
                    activity.setOneDayData(dayBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        activity.addDateSelListener(new BloodOxygenActivity.OnDateSelListener() {
            @Override
            public void onSelected(int position) {
                // Picks made while another page is showing, or that repeat the current index, are
                // ignored, which avoids duplicate requests.
                if (activity.getViewPager().getCurrentItem() != 0) {
                    return;
                }
                if (index == activity.getDateIndex()) {
                    return;
                }
                index = activity.getDateIndex();
                loadData(dayDates.get(index).getDate());
            }
        });
    }


    private void loadData(final String date) {
        RequestHealthApi.getOneDayBoData(this, date, new BaseObserver<BoOneDayBean>() {
            @Override
            public void onSuccess(BoOneDayBean result) {
                // The user may pick another day while this request runs; replies for any date but
                // the selected one are dropped, so an older day cannot overwrite a newer one.
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                dayBean = result;
                setData(result, date);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!date.equals(dayDates.get(index).getDate())) {
                    return;
                }
                // A failure shows the same empty state as a result with no readings.
                dayBean = null;
                setData(null, date);
            }
        });
    }

    private void setData(BoOneDayBean bean, String date) {
        List<LineEntry> entries = new ArrayList<>();
        // A null bean, or a missing or empty detail list, leaves entries empty and sets the value
        // text to "--".
        if (bean == null || bean.getDetailList() == null || bean.getDetailList().isEmpty()) {
            mLineChart.setData(null);
            mValueTv.setText("--");
            currentBo = "--";
        } else {
            for (BoOneDayBean.DetailListBean itemBean : bean.getDetailList()) {
                long timestamp = DateUtils.getMillisecondByDateForYMDHM(itemBean.getRecordTime());
                double currentRatio = itemBean.getCurrRature();
                // Same fraction-to-percent rule as the tap listener, so 0.95 plots at 95 within
                // the 40-120 axis.
                float bo = (float) (currentRatio >= 1 ? currentRatio : (currentRatio * 100));
                entries.add(new LineEntry(timestamp, bo, itemBean));
            }
            // A max of zero or below means no valid range; otherwise both ends are scaled, e.g.
            // 0.94 and 0.99 become 94 and 99, and are joined as min-max.
            if (bean.getMaxConcen() <= 0) {
                currentBo = "--";
            } else {
                double min = bean.getMinConcen() >= 1 ? bean.getMinConcen() : (bean.getMinConcen() * 100);
                double max = bean.getMaxConcen() >= 1 ? bean.getMaxConcen() : (bean.getMaxConcen() * 100);
                currentBo = NumberUtil.formatByDecimal(min) + "-" + NumberUtil.formatByDecimal(max);
            }
        }
        currentDate = date + "  血氧";
        mDateTv.setText(currentDate);
        mValueTv.setText(currentBo);
        mLineChart.setXMin(DateUtils.getMillisecondByDateForYMDHMS(date + " 00:00:00"));
        mLineChart.setXMax(DateUtils.getMillisecondByDateForYMDHMS(date + " 23:59:59"));
        mLineChart.setData(entries);
        activity.setOneDayData(bean);
    }

    /**
     * Builds the list only on the first call. It holds 366 dates walked back from today, each
     * labelled with its month/day part using slashes, and is then reversed so index 0 is the
     * oldest day and the last is today. Every call sends the list and index to the activity.
     */
    private void setDate() {
        String date = DateUtils.getYMDByMillisecond(System.currentTimeMillis());
        if (dayDates == null) {
            dayDates = new ArrayList<>();
            for (int i = 0; i < 366; i++) {
                String txt = date.substring(date.indexOf("-") + 1, date.length()).replace("-", "/");
                DateBean dayBean = new DateBean();
                dayBean.setDate(date);
                dayBean.setTxt(txt);
                dayDates.add(dayBean);
                date = DateUtils.getBeforeDayDate(date);
            }
            Collections.reverse(dayDates);
        }
        activity.setDate(dayDates, index);
    }

    @Subscriber
    public void onHealthDataEvent(HealthDateRefreshEvent event) {
        /*血氧*/
        if (event.type == 9) {
            // Events arriving before initData has set index are skipped, since dayDates may not
            // exist yet.
            if (index == -1) {
                return;
            }
            loadData(dayDates.get(index).getDate());
        }
    }

}
