/*
 * Configures and fills an MPAndroidChart CombinedChart that draws bars with line series over them.
 * initStackBar applies fixed styling: no zoom, drag, description, legend or right axis, a bottom X
 * axis without grid lines, and a left Y axis starting at 0 with grey grid lines. setStackData
 * builds one line dataset per point list plus a single bar dataset, merges them into CombinedData,
 * pads the X range by half a unit on each side, then sets, animates and refreshes the chart. Each
 * setStackData call replaces the chart's data and X range.
 */
package com.tordania.widget.xhx;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.tordania.R;

import java.util.List;

public class ChartManager {

    /**
     * context is used only to look up the grey colors; granularityEnabled is passed as the force
     * flag of the X label count.
     */
    public static void initStackBar(final Context context, final CombinedChart mChart, int xCount, boolean granularityEnabled) {

        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        // 整个背景网格
        mChart.setDrawGridBackground(false);
        mChart.setDrawBorders(false);
        // 启用/禁用缩放图表上两个轴的可能性。
        mChart.setScaleEnabled(false);
        // 是否可以拖拽
        mChart.setDragEnabled(false);
        Description description = mChart.getDescription();
        description.setEnabled(false);
        Legend mLegend = mChart.getLegend();
        mLegend.setEnabled(false);
        // 设置X轴样式
        XAxis xAxis = mChart.getXAxis();
        // 是否显示X轴
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.gray_cccccc));
        xAxis.setAxisLineWidth(0.3f);
        // 设置X轴的位置（默认在上方）
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(context.getResources().getColor(R.color.gray_999999));
        xAxis.setTextSize(10f);
        // One fewer label than xCount is requested, so xCount 7 gives 6 labels.
        xAxis.setLabelCount(xCount - 1, granularityEnabled);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);

        // 获取左侧y轴样式
        YAxis axisLeft = mChart.getAxisLeft();
        // 是否显示左侧y轴
        axisLeft.setEnabled(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawLabels(true);
        axisLeft.setAxisLineColor(context.getResources().getColor(R.color.gray_cccccc));
        axisLeft.setAxisLineWidth(0.3f);
        axisLeft.setTextSize(10f);
        axisLeft.setTextColor(context.getResources().getColor(R.color.gray_999999));
        // 是否绘制左侧y轴网格线
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(context.getResources().getColor(R.color.gray_cccccc));
        axisLeft.setGridLineWidth(0.3f);
        // 最小值为0处
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);

        // 不显示右侧y轴
        YAxis axisRight = mChart.getAxisRight();
        axisRight.setEnabled(false);
    }


    /**
     * pointColors is indexed in step with listPoint, so it needs at least as many entries as there
     * are point lists, or the loop throws ArrayIndexOutOfBoundsException.
     */
    public static void setStackData(CombinedChart mChart, List<com.github.mikephil.charting.data.BarEntry> entries, int[] stickColors, int[] pointColors, List<Entry>... listPoint) {
        //显示折线
        LineData lineData = new LineData();
        // Each point list becomes its own LineDataSet labeled "0-", "1-" and so on; the labels are
        // not shown once initStackBar has disabled the legend.
        for (int i = 0; i < listPoint.length; i++) {
            // 创建一个数据集,并给它一个类型
            LineDataSet set = new LineDataSet(listPoint[i], i + "-");

            set.setLineWidth(1f);
            // 隐藏坐标点数字
            set.setDrawValues(false);
            set.setCircleHoleRadius(0.6f);
            // 绘制坐标节点圆圈，不绘制圆圈内孔
            set.setDrawCircles(true);
            set.setDrawCircleHole(false);
            // 隐藏水平高亮线，只显示竖直高亮线
            set.setDrawHorizontalHighlightIndicator(false);
            set.setDrawVerticalHighlightIndicator(true);
            set.setHighLightColor(mChart.getContext().getResources().getColor(R.color.gray_999999));
            set.setMode(LineDataSet.Mode.LINEAR);
            set.setFillFormatter(null);
            set.setColor(pointColors[i]);
            set.setCircleColor(pointColors[i]);
            lineData.addDataSet(set);
        }


        //显示柱状图
        com.github.mikephil.charting.data.BarData tempBarData = new com.github.mikephil.charting.data.BarData();
        // 创建一个数据集,并给它一个类型
        BarDataSet tempBarDataSet = new BarDataSet(entries, "--");
        // 隐藏柱状图数字
        tempBarDataSet.setDrawValues(false);
        // 设置柱状图颜色
        tempBarDataSet.setColors(stickColors);
        tempBarData.addDataSet(tempBarDataSet);
        // 柱状图宽度
        tempBarData.setBarWidth(0.5f);
        // The 0.5 bar width set above is in X units, so bars at consecutive integer X values leave
        // a half-unit gap between them.
        tempBarData.setHighlightEnabled(false);

        //两种格式数据结合
        CombinedData combinedData = new CombinedData();
        // CombinedData keeps line and bar data separately, so the second setData adds the bars
        // rather than replacing the lines.
        combinedData.setData(lineData);
        combinedData.setData(tempBarData);
        //1.xAxis最大最小值设置，保证柱状图居中显示，而不是偏向左侧
        //2.设置图表数据
        //3.animateY设置Y轴方向的动画持续时间
        //4.刷新图表

        mChart.getXAxis().setAxisMinimum(-0.5f);
        // The padding assumes bar X values run from 0 to n-1: with 5 entries the range is -0.5 to
        // 4.5, so the 0.5-wide bars at 0 and 4 sit fully inside and the group is centered.
        mChart.getXAxis().setAxisMaximum(entries.size() - 0.5f);
        mChart.setData(combinedData);
        mChart.animateY(500);
        mChart.notifyDataSetChanged();
    }

}
