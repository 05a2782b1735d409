/*
 * Draws seven random bars in a DKBarRangeChart. initData hands off to initChart, which builds the
 * entries, styles the chart, sets a selection listener and then passes the entries to setData.
 * mBarChartView must already be bound by SportHistoryWeekFragment_ViewBinding before that runs, or
 * the first chart call throws.
 */
package com.tordania.ui.health.fragment;

import android.view.View;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.widget.chart.DKBarRangeChart;
import com.tordania.widget.chart.model.BarRangeEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Weekly bar chart filled with random heights. It loads no data, and its selection listener does
 * nothing.
 */
public class SportHistoryWeekFragment extends BaseFragment {
    /**
     * Set by SportHistoryWeekFragment_ViewBinding's constructor and set back to null by its
     * unbind.
     */
    @BindView(R.id.bar_chart)
    DKBarRangeChart mBarChartView;

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        // Reuses the food history month layout, which must hold a DKBarRangeChart with id
        // bar_chart, or the binder's required lookup fails.
        return R.layout.fragment_food_history_month;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        initChart();
    }

    @Override
    protected void setListener() {

    }

    private void initChart() {
        List<BarRangeEntry> data=new ArrayList<>();
        // 7 bars with x from 0 to 6, each spanning 0 to a random height in [100, 200).
        for (int i = 0; i < 7; i++) {
            // With Math.random() at 0.25, the bar at x spans 0 to 125.
            data.add(new BarRangeEntry(i,0,(float) ((1+Math.random())*100)));
        }

        // One colour for every bar. The entries are built with color 0, so each bar keeps this
        // chart colour.
        mBarChartView.setBarColor(getResources().getColor(R.color.actionbar_color));
        mBarChartView.setDrawHorDashed(false);
        mBarChartView.setDrawYAxis(false);
        mBarChartView.setDrawXAxis(true);
        mBarChartView.setXAxisWidth(5);
        mBarChartView.setViewLeftPadding(20);
        mBarChartView.setViewRightPadding(20);
        mBarChartView.setRoundCornerDirection(2);
        mBarChartView.setXAxisLabelAlignBarCenter(false);
        mBarChartView.setDrawVerGridLine(false);
        mBarChartView.setDrawHorGridLine(true);
        mBarChartView.setViewTopPadding(40);
        mBarChartView.setHorGridLineColor(getResources().getColor(R.color.gray_d8d8d8));
        mBarChartView.setDrawHorDashed(false);
        mBarChartView.setHorGridLineWidth(1);
        mBarChartView.setXAxisColor(getResources().getColor(R.color.gray_d8d8d8));
        mBarChartView.setXAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mBarChartView.setYAxisLabelTextColor(getResources().getColor(R.color.gray_999999));
        mBarChartView.setXAxisLabelTextSize(14);
        mBarChartView.setYAxisLabelTextSize(14);
        mBarChartView.setDrawHighlightLine(true);

        //选中
        mBarChartView.setListener(new DKBarRangeChart.OnChartSelectClickListener() {
            @Override
            public void onSelected(int index, BarRangeEntry data) {

            }
        });

        // The entries go in last, after every styling call.
        mBarChartView.setData(data);
    }

}
