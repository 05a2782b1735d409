/*
 * Shows the latest blood pressure reading from a HomeBannerBean in four parts: a status label that
 * compares the high value with a "min~max" range, an arc gauge capped at a warn value, the
 * high/low text with its date, and a two-line chart of the reading history. The bean first comes
 * from the "data" intent extra and can later be replaced by an EventIndicator from the EventBus.
 * Both paths run setData, which redraws everything. initLineChart must run first, because the
 * chart styling and the x-axis formatter are set up only there. The formatter reads the count and
 * hashMap fields, which setLineData rewrites on each refresh.
 */
package com.tordania.ui.record.pressure;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.event.EventIndicator;
import com.tordania.ui.main.bean.HomeBannerBean;
import com.tordania.ui.record.RecordDataHistoryActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.CircleArcProgressView;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RecordPressureActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private TextView pressureStateTv, pressureValueTv, pressureDateTv;

    private CircleArcProgressView circleArcBar;

    private Button pressureBtn;
    private LineChart lineChart;
    /**
     * Index 0 colours the low-pressure line and index 1 the high-pressure line, matching the loop
     * index in setLineData.
     */
    private int[] colors = new int[]{Color.parseColor("#e1e1e1"), Color.parseColor("#ffffff")};

    /**
     * This can be null or partly empty; setData checks each level before use.
     */
    private HomeBannerBean bannerBean;

    /**
     * Maps an x index to the date label of that history entry; setLineData rebuilds it whenever
     * history is present.
     */
    private HashMap<Integer, String> hashMap;

    /**
     * Number of history points last drawn, shared with the x-axis formatter.
     */
    int count = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_record_pressure_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);

        pressureStateTv = (TextView) findViewById(R.id.pressure_state_tv);
        circleArcBar = (CircleArcProgressView) findViewById(R.id.pressure_arc_bar);
        pressureValueTv = (TextView) findViewById(R.id.pressure_value_tv);
        pressureDateTv = (TextView) findViewById(R.id.pressure_date_tv);
        lineChart = (LineChart) findViewById(R.id.pressure_line_chart);
        pressureBtn = (Button) findViewById(R.id.pressure_btn);


        // Registration here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The extra may be absent; setData then shows placeholders.
        bannerBean = (HomeBannerBean) getIntent().getSerializableExtra("data");
        // The chart must be configured before setData may call setLineData and supply data.
        initLineChart();
        setData();

    }

    private void setData() {
        // If any link of the chain down to the bp value is missing, every field shows "--" and the
        // chart is cleared.
        if (bannerBean == null || bannerBean.getData() == null
                || bannerBean.getData().getBp() == null || bannerBean.getData().getBp().getValue() == null) {
            circleArcBar.setProgress(0);
            circleArcBar.setMaxProgress(100);
            pressureDateTv.setText("--");
            pressureValueTv.setText("--");
            pressureStateTv.setText("--");
            lineChart.clear();
            return;
        }

        String highStr = "", lowStr = "";
        // Without a higher object, warn stays "0", which makes the arc maximum 0 below.
        String warn = "0";
        float progress = 0, warnProgress;
        String date = bannerBean.getData().getBp().getDate();
        String range = "";
        if (bannerBean.getData().getBp().getValue().getHigher() != null) {
            highStr = bannerBean.getData().getBp().getValue().getHigher().getValue();
            warn = bannerBean.getData().getBp().getValue().getHigher().getWarn();
            range = bannerBean.getData().getBp().getValue().getHigher().getRange();
        }

        if (bannerBean.getData().getBp().getValue().getLower() != null) {
            lowStr = bannerBean.getData().getBp().getValue().getLower().getValue();
        }

        // Empty or null strings parse as 0 instead of throwing.
        progress = Float.parseFloat(TextUtils.isEmpty(highStr) ? "0" : highStr);

        warnProgress = Float.parseFloat(TextUtils.isEmpty(warn) ? "0" : warn);

        // The status uses only the high value. With range "90~139", a value of 85 gets the low
        // label, 120 the ideal label and 150 the high label.
        if (!TextUtils.isEmpty(range)) {
            String values[] = range.split("~");
            // A missing half defaults to 0. For example, "90~" splits into one element, so
            // maxRange is 0 and any value of 90 or more gets the high label.
            float minRange = Float.parseFloat((values.length > 0 && !TextUtils.isEmpty(values[0])) ? values[0] : "0");
            float maxRange = Float.parseFloat((values.length > 1 && !TextUtils.isEmpty(values[1])) ? values[1] : "0");
            if (progress < minRange) {
                pressureStateTv.setText("血压偏低");
            } else if (progress >= minRange && progress <= maxRange) {
                pressureStateTv.setText("理想血压");
            } else {
                pressureStateTv.setText("血压偏高");
            }
        } else {
            pressureStateTv.setText("--");
        }

        // The progress is capped at the maximum: with warn 180, a high value of 130 draws 130,
        // while 200 draws 180.
        circleArcBar.setMaxProgress(warnProgress);
        circleArcBar.setProgress(progress > warnProgress ? warnProgress : progress);
        // Each half falls back to "--" on its own, so a missing low value shows as "130/--".
        pressureValueTv.setText((TextUtils.isEmpty(highStr) ? "--" : highStr) + "/" + (TextUtils.isEmpty(lowStr) ? "--" : lowStr));
        pressureDateTv.setText(TextUtils.isEmpty(date) ? "--" : date);

        // The chart is refreshed only on the path where the bp value exists.
        setLineData();
    }

    private void setLineData() {
        // An empty history clears the chart but leaves the previous hashMap and count in place.
        if (bannerBean.getData().getBp().getValue().getHistory() == null || bannerBean.getData().getBp().getValue().getHistory().isEmpty()) {
            lineChart.clear();
            return;
        }
        List<HomeBannerBean.DataBeanXXX.BpBean.ValueBeanXXXX.HistoryBeanX> data = bannerBean.getData().getBp().getValue().getHistory();
        hashMap = new HashMap<>();
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
        // count follows the current history size. The x-axis
        // formatter also reads it.
        if (count != data.size()) {
            count = data.size();
        }

        // Labels are at least 2. For example, 5 points get 4 labels and 1 or 2 points get 2.
        if (count == 1 || count == 2) {
            lineChart.getXAxis().setLabelCount(2, false);
        } else {
            lineChart.getXAxis().setLabelCount(count - 1, false);
        }

        // Pass 0 builds the low-pressure line and pass 1 the high-pressure line; dates are stored
        // only on pass 0.
        for (int i = 0; i < 2; i++) {
            List<Entry> entries = new ArrayList<Entry>();
            float data_ = 0;
            for (int j = 0; j < count; j++) {
                if (i == 0) {
                    hashMap.put(j, data.get(j).getDate());
                }
                // An empty reading is plotted as 0 and is not skipped.
                data_ = i == 0 ? Float.parseFloat(TextUtils.isEmpty(data.get(j).getLowPress()) ? "0" : data.get(j).getLowPress()) :
                        Float.parseFloat(TextUtils.isEmpty(data.get(j).getHighPress()) ? "0" : data.get(j).getHighPress());
                // The x value is the list index, which the formatter maps back through hashMap to
                // a date.
                entries.add(new Entry(j, data_));
            }
            // 每一个LineDataSet代表一条线
            LineDataSet lineDataSet = new LineDataSet(entries, i == 0 ? "低压" : "高压");
            lineDataSet.setValueTextColor(colors[i]);
            lineDataSet.setLineWidth(3);
            lineDataSet.setColor(colors[i]);
            lineDataSet.setValueTextSize(10);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setCircleColor(colors[i]);
            lineDataSet.setCircleRadius(5);
            lineDataSets.add(lineDataSet);
        }

        LineData lineData = new LineData(lineDataSets);
        lineChart.setData(lineData);
        // The animation replays on every refresh, including refreshes triggered by events.
        lineChart.animateXY(1000, 1000);
        lineChart.invalidate();
    }

    private void initLineChart() {
        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setDragEnabled(true);


        Legend legend = lineChart.getLegend();
        //设置显示类型
        legend.setForm(Legend.LegendForm.LINE);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setTextColor(Color.parseColor("#ffffff"));

        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);

        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.parseColor("#ffffff"));

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawGridLines(false);

        xAxis.setAxisLineColor(Color.parseColor("#00000000"));

        xAxis.setTextColor(Color.parseColor("#ffffff"));


        xAxis.setTextSize(12);
        // Returns the date stored for the integer part of the axis value.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String xx = "";
                // With two points, a label at 0.5 would truncate to index 0 and repeat the first
                // date, so it stays empty.
                if (count == 2) {
                    if (value != 0.5) {
                        xx = hashMap.get((int) value);
                    }
                } else {
                    xx = hashMap.get((int) value);
                }
                // Indexes outside 0 to count-1 return null from the map and become an empty label.
                if (TextUtils.isEmpty(xx)) {
                    xx = "";
                }
                return xx;
            }
        });


        // The hidden left axis still fixes the lower bound of the plot at 20.
        lineChart.getAxisLeft().setAxisMinimum(20);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
    }

    @Override
    protected void initRequestParams() {
    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        pressureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skip(RecordPressureActivity.this, RecordAddPressureActivity.class);
            }
        });
    }

    @Override
    public void rightOnClickListener(View v) {
        Bundle bundle = new Bundle();
        // History screen is opened with 2 stored under the "history" key.
        bundle.putInt("history", 2);
        ActivitySkipUtil.skip(this, RecordDataHistoryActivity.class, bundle);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would still reference the destroyed activity and deliver events to
        // it.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onEventIndicator(EventIndicator event) {
        // The event may carry a null bean, in which case setData resets the screen to
        // placeholders.
        bannerBean = event.bannerBean;
        setData();
    }

}
