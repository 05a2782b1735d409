/*
 * Fills a list of key health indicators. Each row shows the indicator's name and a foldable
 * section with its explanation, its reference range and a line chart of values by year. createView
 * binds the texts and forwards taps. setChart then sorts the values by year, places them on the x
 * axis, records the year at each x position and computes the y-axis ceiling. It hands off to
 * initDoubleLineChart, which styles the chart through initDataStyle. xCount and yMax are adapter
 * fields shared by all rows, so each row's chart must be configured right after setChart sets
 * them.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.report.bean.HealthReportDetailBean;
import com.tordania.widget.MyMarkerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 报告重点指标
 */

public class ReportImportIndicatorsAdapter extends BaseAdapter<HealthReportDetailBean.IndexsBean> {
    /**
     * Positions whose content section is shown open; only membership matters, and setFoldingList
     * supplies it.
     */
    private List<Integer> foldingList = new ArrayList<>();
    private List<HealthReportDetailBean.IndexsBean> list;
    private OnTabClickListener onTabClickListener;
    /**
     * Positions bound at least once. A missing or false entry means the row's chart has not been
     * drawn yet, which is when the entry animation plays.
     */
    private HashMap<Integer, Boolean> hashMap;
    /**
     * Point count of the row being bound. setChart writes it; initDoubleLineChart reads it.
     */
    private int xCount = 1;
    /**
     * Y-axis maximum of the row being bound, written by setChart before initDataStyle applies it.
     */
    private int yMax = 50;
    /**
     * The library's default x label count, read from the first non-empty chart and reused for all
     * later rows; 0 means not yet captured.
     */
    private int defaultLabelCount = 0;

    public ReportImportIndicatorsAdapter(Context context, List<HealthReportDetailBean.IndexsBean> list) {
        super(context, list);
        this.list = list;
        hashMap = new HashMap<>();
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public void setFoldingList(List<Integer> foldingList) {
        this.foldingList = foldingList;
        notifyDataSetChanged();
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.report_import_indecators_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tabLayout = (LinearLayout) convertView.findViewById(R.id.tab_layout);
            viewHolder.tabNameTv = (TextView) convertView.findViewById(R.id.tab_name_tv);
            viewHolder.tabImage = (ImageView) convertView.findViewById(R.id.tab_folding_image);
            viewHolder.explainTv = (TextView) convertView.findViewById(R.id.explain_content);
            viewHolder.scopeTv = (TextView) convertView.findViewById(R.id.scope_content);
            viewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content_layout);
            viewHolder.lineChart = (LineChart) convertView.findViewById(R.id.line_chat);
            viewHolder.leftImage = (ImageView) convertView.findViewById(R.id.left_btn_1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabMenuLayoutClickListener(position);
                }
            }
        });

        viewHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabFoldingImageClickListener(position);
                }
            }
        });

        viewHolder.tabImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabFoldingImageClickListener(position);
                }
            }
        });

        // Open rows show the down arrow and their content; all others collapse. Both branches set
        // visibility because the view may be recycled from a row in the other state.
        if (foldingList.contains(position)) {
            viewHolder.tabImage.setImageResource(R.mipmap.ic_report_info_below_1);
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tabImage.setImageResource(R.mipmap.ic_report_info_right_1);
            viewHolder.contentLayout.setVisibility(View.GONE);
        }
        viewHolder.tabNameTv.setText(list.get(position).getName());
        String desc = list.get(position).getDesc();
        // An empty or null description or range falls back to a placeholder text.
        viewHolder.explainTv.setText(TextUtils.isEmpty(desc) ? "未知内容" : desc);
        String range = list.get(position).getRange();
        viewHolder.scopeTv.setText(TextUtils.isEmpty(range) ? "未知内容" : range);
        setChart(viewHolder.lineChart, position, list.get(position).getValues());
        // Marked only after setChart, so the first bind of a position still finds no entry and
        // animates; later rebinds on scroll do not.
        hashMap.put(position, true);
        return convertView;
    }

    private void setChart(LineChart lineChart, final int position, List<HealthReportDetailBean.IndexsBean.ValuesBean> valuesBeans) {
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Float> integers = new ArrayList<>();
        final HashMap<Float, Integer> yearsMap = new HashMap<>();
        // Sorts the bean's own list in place by ascending year, so the caller's data is reordered
        // too.
        Collections.sort(valuesBeans, new Comparator<HealthReportDetailBean.IndexsBean.ValuesBean>() {
            @Override
            public int compare(HealthReportDetailBean.IndexsBean.ValuesBean o1, HealthReportDetailBean.IndexsBean.ValuesBean o2) {
                return o1.getYear() - o2.getYear();
            }
        });
        for (int i = 0; i < valuesBeans.size(); i++) {
            // Exactly two points go at x = 0.5 and 1.0 instead of 0 and 1, which leaves a step
            // left of the first point. Any other count uses the index. For example, years 2019 and
            // 2021 map to 0.5 and 1.0, and three points map to 0, 1 and 2.
            if (valuesBeans.size() == 2) {
                integers.add(valuesBeans.get(i).getValue());
                values1.add(new Entry(0.5f * (i + 1), valuesBeans.get(i).getValue()));
                yearsMap.put(0.5f * (i + 1), valuesBeans.get(i).getYear());
            } else {
                integers.add(valuesBeans.get(i).getValue());
                values1.add(new Entry(i, valuesBeans.get(i).getValue()));
                yearsMap.put((float) i, valuesBeans.get(i).getYear());
            }
        }
        xCount = values1.size();

        // The ceiling is twice the largest value, truncated to int and at least 5. For example, a
        // max of 3.7 gives 7, and a max of 2 gives 4, which is raised to 5. With no values it
        // stays at the default 50.
        if (integers.size() == 1) {
            yMax = (int) (integers.get(0) * 2);
            if (yMax <= 5) {
                yMax = 5;
            }
        } else if (integers.isEmpty()) {
            yMax = 50;
        } else {
            yMax = (int) (Collections.max(integers) * 2);
            if (yMax <= 5) {
                yMax = 5;
            }
        }

        initDoubleLineChart(position, lineChart, values1, yearsMap);
    }

    public void initDoubleLineChart(int position, LineChart mLineChart, ArrayList<Entry> yValue, final HashMap<Float, Integer> yearsMap) {
        // With no points, any data a recycled chart carried is cleared, so it shows the no-data
        // text.
        if (yValue.isEmpty()) {
            Legend title = mLineChart.getLegend();
            title.setForm(Legend.LegendForm.LINE);
            Description description = new Description();
            description.setText("");
            mLineChart.setDescription(description);
            mLineChart.setNoDataText("暂无数据");
            mLineChart.setNoDataTextColor(Color.parseColor("#202020"));
            mLineChart.setData(null);
            mLineChart.invalidate();
        } else {
            if (defaultLabelCount <= 0) {
                defaultLabelCount = mLineChart.getXAxis().getLabelCount();
            }

            // When the points fit within the default label count, the axis spans 0 to xCount-1
            // with xCount-1 labels; for example, 3 points give 0..2. With more points, the maximum
            // is left to the library and the default label count is used.
            if (defaultLabelCount >= xCount) {
                mLineChart.getXAxis().setAxisMaximum(xCount - 1);
                mLineChart.getXAxis().setAxisMinimum(0.0f);
                mLineChart.getXAxis().setLabelCount(xCount - 1, false);
            } else {
                mLineChart.getXAxis().resetAxisMaximum();
                mLineChart.getXAxis().setLabelCount(defaultLabelCount, false);
            }
            // Copied into a final local because the formatter runs at draw time, after later rows
            // may have changed xCount.
            final int rowXCount = xCount;
            mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String year = "";
                    // A single point sits at x 0, so a label left or right of it shows the year
                    // before or after. For two points, the axis starts at 0, one step left of the
                    // point at 0.5, and that label shows the year before the first; for example, a
                    // first year of 2019 labels 0 as 2018.
                    if (rowXCount == 1) {
                        if (value < 0) {
                            year += yearsMap.get(0.0f) - 1;
                        } else if (value > 0) {
                            year += yearsMap.get(0.0f) + 1;
                        } else {
                            year += yearsMap.get(value);
                        }
                    } else if (rowXCount == 2) {
                        if (value <= 0.0f) {
                            year += yearsMap.get(0.5f) - 1;
                        } else {
                            year += yearsMap.get(value);
                        }
                    } else {
                        year += yearsMap.get(value);
                    }
                    return year + "年";
                }
            });
            // Must run after setChart has set yMax, because it copies yMax into the y axis.
            initDataStyle(mLineChart);

            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yValue, "当前值");
            set1.setColor(context.getResources().getColor(R.color.orange_f4a25a));
            set1.setCircleColor(context.getResources().getColor(R.color.orange_f4a25a));
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFillColor(context.getResources().getColor(R.color.orange_f4a25a));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            mLineChart.setData(data);
            // Animates only on the first bind of this position, because hashMap is updated after
            // this call returns.
            if (hashMap.get(position) == null || !hashMap.get(position)) {
                // run animation
                mLineChart.animateXY(1000, 1000);
            }
            mLineChart.invalidate();
        }
    }

    /**
     * Applies the shared chart styling: touch on but no zoom, a marker view for tapped points, an
     * x axis at the bottom, and a left y axis from 0 to yMax with dashed grid lines. The right
     * axis is turned off.
     */
    private void initDataStyle(LineChart mLineChart) {
        // 设置手指可以触屏
        mLineChart.setTouchEnabled(true);
        // 设置是否可以缩放
        mLineChart.setScaleEnabled(false);
        //折线图上气泡（点击显示详情）
        MyMarkerView mv = new MyMarkerView(context, R.layout.line_dot_view);
        mLineChart.setMarkerView(mv);
        //折线图例 标签 设置
        Legend title = mLineChart.getLegend();
        title.setForm(Legend.LegendForm.LINE);
        //设置图表右下角的文字描述
        Description description = new Description();
        description.setText("");
        mLineChart.setDescription(description);
        mLineChart.setNoDataText("暂无数据");
        mLineChart.setNoDataTextColor(Color.parseColor("#202020"));
        //X轴设置
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#66CDAA"));
        xAxis.setAxisLineWidth(2f);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setGridLineWidth(0.5f);
        xAxis.setGridColor(Color.parseColor("#66CDAA"));
        // 第一个参数表示实线宽度，第二个参数表示虚线宽度，第三个参数表示两个跳动之间的距离
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        //Y轴设置
        YAxis yAxisLeft = mLineChart.getAxisLeft();
        yAxisLeft.setEnabled(true);
        yAxisLeft.setAxisLineColor(Color.parseColor("#66CDAA"));
        yAxisLeft.setAxisLineWidth(2f);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(Color.parseColor("#66CDAA"));
        yAxisLeft.setGridLineWidth(0.5f);
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f);
        yAxisLeft.setLabelCount(5);
        yAxisLeft.setAxisMaximum(yMax);  //设置y轴最大值
        yAxisLeft.setAxisMinimum(0);   //设置y轴最小值
        // Labels are truncated to whole numbers, so 2.5 shows as 2.
        yAxisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + (int) value;
            }
        });

        mLineChart.getAxisRight().setEnabled(false);
    }

    public interface OnTabClickListener {
        /**
         * Fired when a row's left image is tapped.
         */
        void onTabMenuLayoutClickListener(int position);

        /**
         * Fired by both the tab header and the folding arrow, with the row position.
         */
        void onTabFoldingImageClickListener(int position);
    }

    /**
     * Caches a row's views in its tag so they are looked up only on inflation.
     */
    class ViewHolder {
        LinearLayout tabLayout;
        TextView tabNameTv, explainTv, scopeTv;
        LinearLayout contentLayout;
        LineChart lineChart;
        ImageView tabImage, leftImage;
    }
}
