/*
 * Shows the latest sleep reading from a HomeBannerBean passed in the intent: hours and minutes
 * text, a circular gauge and a line chart of up to six history points. initData configures the
 * chart once and then calls setData, which fills the views. setLineData fills hashMap and count,
 * which the x-axis formatter reads each time the chart is drawn. Each EventIndicator from the
 * EventBus (registered in initView, unregistered in onDestroy) replaces the bean and redraws
 * everything. The button opens RecordAddSleepActivity, and the right action bar button opens the
 * history screen.
 */
package com.tordania.ui.record.sleep;

import android.annotation.SuppressLint;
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
import com.tordania.widget.CircleProgressView_result;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * describe:  睡眠
 */
public class RecordSleepActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private CircleProgressView_result sleepProgressBar;
    private Button sleepBtn;
    private TextView sleepHTv, sleepMTv, sleepDateTv;

    private LineChart lineChart;
    /**
     * Maps a chart x index to that history entry's date label; rebuilt on each setLineData and
     * read by the axis formatter.
     */
    private HashMap<Integer, String> hashMap;
    private HomeBannerBean bannerBean;
    /**
     * Number of points plotted (at most 6); the formatter uses it to handle the two-point case.
     */
    int count = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_record_sleep_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = findViewById(R.id.actionbar);
        sleepProgressBar = findViewById(R.id.sleep_progress_bar);
        sleepProgressBar.setFormat(3);
        sleepHTv = findViewById(R.id.sleep_h_tv);
        sleepMTv = findViewById(R.id.sleep_m_tv);
        sleepDateTv = findViewById(R.id.sleep_date_tv);
        lineChart = findViewById(R.id.sleep_line_chart);
        sleepBtn = findViewById(R.id.sleep_btn);
        // Registered here so onEventIndicator can refresh the screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // May be null; setData then shows placeholders.
        bannerBean = (HomeBannerBean) getIntent().getSerializableExtra("data");
        initLineChart();
        setData();
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        // Any missing link in the chain selects the placeholder state: empty gauge, "--" texts and
        // a cleared chart.
        if (bannerBean == null || bannerBean.getData() == null || bannerBean.getData().getSleep() == null || bannerBean.getData().getSleep().getValue() == null || bannerBean.getData().getSleep().getValue().getData() == null) {
            sleepProgressBar.setProgress(0);
            sleepProgressBar.setMaxProgress(100);
            sleepProgressBar.setBackgroundColor(Color.parseColor("#999999"));
            sleepProgressBar.setRangeType(1);

            sleepHTv.setText("--");
            sleepMTv.setText("--");

            sleepDateTv.setText("--");
            lineChart.clear();
        } else {
            // The value is hours as a decimal string, for example "7.5".
            String var = bannerBean.getData().getSleep().getValue().getData().getValue();
            // If var is empty this stays two nulls, which the isEmpty checks below turn into "0".
            String[] vars = new String[2];
            if (!TextUtils.isEmpty(var))
                vars = var.split("\\.");
            String maxVar = bannerBean.getData().getSleep().getValue().getData().getWarn();
            String range = bannerBean.getData().getSleep().getValue().getData().getRange();

            // For "7.5": sleepValue 7.5, hours 7, minutes 0.5 × 60 = 30; for "7.25", minutes 0.25
            // × 60 = 15. The fraction is part of an hour, not minutes.
            float sleepValue = Float.parseFloat(TextUtils.isEmpty(var) ? "0" : var);
            float sleepHValue = Float.parseFloat(vars.length > 0 && !TextUtils.isEmpty(vars[0]) ? vars[0] : "0");
            float sleepMValue = Float.parseFloat(vars.length > 1 && !TextUtils.isEmpty(vars[1]) ? "0." + vars[1] : "0") * 60;
            // warn defaults to 8 and range to 1.2, so by default rangeMin = 1.2 × 8 = 9.6.
            float maxValue = Float.parseFloat(TextUtils.isEmpty(maxVar) ? "8" : maxVar);
            float rangeMin = Float.parseFloat(TextUtils.isEmpty(range) ? "1.2" : range) * maxValue;

            // With the defaults, 7.5 gives type 1, 9 gives type 2 (above 8, up to 9.6) and 10
            // gives type 3.
            if (sleepValue <= maxValue) {
                sleepProgressBar.setRangeType(1);
            } else if (sleepValue > maxValue && sleepValue <= rangeMin) {
                sleepProgressBar.setRangeType(2);
            } else {
                sleepProgressBar.setRangeType(3);
            }
            sleepDateTv.setText(TextUtils.isEmpty(bannerBean.getData().getSleep().getDate()) ? "--" : bannerBean.getData().getSleep().getDate());
            // Progress is capped at the maximum and truncated: 7.5 shows 7 and 10 shows 8, out of
            // 8.
            sleepProgressBar.setProgress(sleepValue > maxValue ? (int) maxValue : (int) sleepValue);
            sleepProgressBar.setMaxProgress((int) maxValue);
            // Hours are truncated and minutes rounded, so "7.99" shows 7 and 59.
            sleepHTv.setText("" + (int) sleepHValue);
            sleepMTv.setText("" + Math.round(sleepMValue));
            setLineData();
        }
    }

    private void setLineData() {
        // Reached only when the value is non-null. If the history is absent or empty, the chart is
        // cleared.
        if (bannerBean.getData().getSleep().getValue().getHistorys() == null || bannerBean.getData().getSleep().getValue().getHistorys().isEmpty()) {
            lineChart.clear();
            return;
        }
        List<HomeBannerBean.DataBeanXXX.SleepBean.ValueBean.HistorysBean> valueList = bannerBean.getData().getSleep().getValue().getHistorys();

        hashMap = new HashMap<>();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();

        // Only the first six entries, in list order, are plotted.
        count = 6;
        if (valueList.size() <= 6)
            count = valueList.size();

        // One or two points get 2 labels; otherwise count − 1, so six points ask for 5 labels.
        if (count == 1 || count == 2) {
            lineChart.getXAxis().setLabelCount(2, false);
        } else {
            lineChart.getXAxis().setLabelCount(count - 1, false);
        }

        // The x value is the list index, so hashMap keys line up with x positions; an empty value
        // is plotted as 0.
        for (int i = 0; i < count; i++) {
            hashMap.put(i, valueList.get(i).getDate());
            String value = valueList.get(i).getValue();
            entries.add(new Entry(i, Float.parseFloat(TextUtils.isEmpty(value) ? "0" : value)));
        }

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setValueTextColor(Color.parseColor("#ffffff"));
        dataSet.setLineWidth(3);
        dataSet.setColor(Color.parseColor("#ffffff"));
        dataSet.setValueTextSize(10);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleColor(Color.parseColor("#ffffff"));
        dataSet.setCircleRadius(5);

        dataSets.add(dataSet);
        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        lineChart.animateXY(1000, 1000);
        lineChart.invalidate();
    }

    /**
     * Runs once before setData; the formatter below reads count and hashMap only when drawing, so
     * it sees whatever the latest setLineData stored.
     */
    private void initLineChart() {
        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setDragEnabled(true);
        Legend title = lineChart.getLegend();
        title.setEnabled(false);
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.parseColor("#ffffff"));
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Replaced by setLineData whenever history is plotted.
        xAxis.setLabelCount(4);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.parseColor("#00000000"));
        xAxis.setTextColor(Color.parseColor("#ffffff"));
        xAxis.setTextSize(12);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                String xx = "";
                if (count == 2) {
                    // With two points the axis can ask for x = 0.5; (int) 0.5 is 0, which would
                    // repeat the first date, so that position is left blank.
                    xx = v == 0.5 ? "" : hashMap.get((int) v);
                } else {
                    // Fractional positions truncate to an index; a missing key gives null, which
                    // the check below turns into "".
                    xx = hashMap.get((int) v);
                }
                if (TextUtils.isEmpty(xx)) {
                    return "";
                } else {
                    return xx;
                }
            }
        });
        // Both y axes are hidden; values show only as labels on the points.
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        sleepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySkipUtil.skip(RecordSleepActivity.this, RecordAddSleepActivity.class);
            }
        });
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
    public void rightOnClickListener(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("history", 4);
        ActivitySkipUtil.skip(this, RecordDataHistoryActivity.class, bundle);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
    }

    @Subscriber
    public void onEventIndicator(EventIndicator eventIndicator) {
        // Replaces the bean and reruns setData, so a null bean or missing sleep data from the
        // event resets the screen to placeholders.
        bannerBean = eventIndicator.bannerBean;
        setData();
    }
}
