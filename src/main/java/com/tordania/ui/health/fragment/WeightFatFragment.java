/*
 * Draws a line chart of body fat rate from the list that WeightActivity holds. initData styles the
 * chart, caches the activity, and then fills the chart. A WeightNewDataEvent redraws it from the
 * activity's current list. Points are plotted in reverse list order, and each one carries its
 * Weight7Bean so that the x-axis formatter can label it with that record's time.
 */
package com.tordania.ui.health.fragment;

import android.view.View;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.health.activity.WeightActivity;
import com.tordania.ui.health.bean.Weight7Bean;
import com.tordania.ui.health.event.WeightNewDataEvent;
import com.tordania.util.DateUtils;
import com.tordania.widget.chart.DKLineChart;
import com.tordania.widget.chart.model.LineEntry;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class WeightFatFragment extends BaseFragment {
    @BindView(R.id.chart_view)
    DKLineChart mLineChart;

    /**
     * Set in initData; setData reads data through it, so it must be set before any event redraw.
     */
    private WeightActivity activity;
    /**
     * Shared between setData, which rebuilds it, and the axis formatter, which looks up labels in
     * it.
     */
    private List<LineEntry> entries;

    @Override
    protected int setContentView() {
        return R.layout.fragment_weight_indicator;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View v) {
        // Shows content at once, since the data comes from the activity and nothing loads here.
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // Styling runs before the first setData, so the formatter is in place when the data is
        // drawn.
        initChart();
        activity = (WeightActivity) getActivity();
        setData();
    }

    private void initChart() {
        mLineChart.setDrawYAxis(false);//绘制y轴线
        mLineChart.setDrawXAxis(true);//绘制x轴线

        mLineChart.setDrawVerGridLine(false);//绘制竖线
        mLineChart.setDrawHorGridLine(true);//绘制横线
        mLineChart.setDrawHorDashed(true);//绘制横线为虚线

        mLineChart.setLineColor(getResources().getColor(R.color.actionbar_color));//线的颜色
        mLineChart.setPointColor(getResources().getColor(R.color.actionbar_color));//点的颜色
        mLineChart.setRadius(8);//点的半径
        mLineChart.setLineWidth(2);//线的宽度

        mLineChart.setHorGridLineColor(getResources().getColor(R.color.gray_d8d8d8));//横线的颜色
        mLineChart.setHorGridLineWidth(1);//横线的宽度

        mLineChart.setXAxisWidth(1);//x轴的宽度
        mLineChart.setDrawFill(false);

        mLineChart.setXAxisColor(getResources().getColor(R.color.gray_d8d8d8));//x轴的颜色

        mLineChart.setYAxisLabelTextColor(getResources().getColor(R.color.gray_999999));//y轴label文字颜色
        mLineChart.setXAxisLabelTextColor(getResources().getColor(R.color.gray_999999));//x轴label文字颜色

        mLineChart.setXAxisLabelTextSize(12);//x轴label文字大小
        mLineChart.setYAxisLabelTextSize(12);//y轴label文字大小

        // Point selection is wired but does nothing.
        mLineChart.setListener(new DKLineChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int i, LineEntry lineEntry) {

            }
        });

        mLineChart.setXAxisLabelFormat(new DKLineChart.OnXAxisLabelFormat() {
            @Override
            public String onXAxisLabelFormat(long index) {
                // The index must fall inside the entries; with no entries, size minus 1 is -1 and
                // every index falls back to its plain number.
                if (entries != null && entries.size() - 1 >= index) {
                    // getO returns the Weight7Bean that setData attached to the point.
                    String time = ((Weight7Bean) entries.get((int) index).getO()).getRecordTime();
                    return DateUtils.getMdByMillisecond(DateUtils.getMillisecondByDateForYMDHMS(time));
                }
                return index + "";
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Subscriber
    public void onWeightEvent(WeightNewDataEvent event) {
        setData();
    }

    public void setData() {
        List<Weight7Bean> weight7Beans = activity.getData();
        // A null list leaves the chart as it was.
        if (weight7Beans == null) return;

        if (entries == null) entries = new ArrayList<>();

        // Reuses one list, so the formatter always sees the points that were drawn last.
        if (!entries.isEmpty()) entries.clear();
        int num = 0;
        // Walks the list backwards: beans [a, b, c] become c at x 0, b at 1 and a at 2.
        for (int i = weight7Beans.size() - 1; i >= 0; i--) {
            Weight7Bean weight7Bean = weight7Beans.get(i);
            entries.add(new LineEntry(num++, (float) weight7Bean.getBodyFatRate(), weight7Bean));
        }
        mLineChart.setData(entries);
    }
}
