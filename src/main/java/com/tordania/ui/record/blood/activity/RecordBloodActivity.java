/*
 * Shows two blood sugar readings and their recent history from a HomeBannerBean. The bean comes
 * first from the intent extra "data" and later from EventIndicator events, and both paths go
 * through setData. setData fills each reading's value text, a status label judged against a
 * "min~max" range, and an arc whose maximum is the warn value, then hands off to setLineData.
 * setLineData plots up to six history points as two lines. The count and hashMap fields are shared
 * with the x-axis formatter that initLineChart installs. The action bar's right button opens the
 * history screen and the blood button opens the add screen.
 */
package com.tordania.ui.record.blood.activity;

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

public class RecordBloodActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private  Actionbar actionbar;
    private CircleArcProgressView beforeArcProgressBar;
    private CircleArcProgressView laterArcProgressBar;
    private TextView beforeStateTv;
    private TextView beforeValueTv;
    private TextView laterStateTv;
    private TextView laterValueTv;
    private TextView bloodDateTv;
    private LineChart lineChart;
    private Button bloodBtn;
    private HomeBannerBean bannerBean;
    /**
     * Line colours by series index: index 0 is used for the first (lower / fasting) series and
     * index 1 for the second, for lines, circles and value text alike.
     */
    private int[] colors = new int[]{
            Color.parseColor("#e1e1e1"),
            Color.parseColor("#ffffff")
    };
    /**
     * Maps each x index to its history date; the x-axis formatter reads it, and setLineData
     * rebuilds it on every redraw.
     */
    private HashMap<Integer,String> hashMap;
    /**
     * Number of history points plotted, capped at six; it is set in setLineData and read by the
     * axis formatter to choose its labelling rule.
     */
    int count=0;


    @Override
    protected int setContentView() {
        return R.layout.activity_record_blood_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar=findViewById(R.id.actionbar);
        beforeArcProgressBar=findViewById(R.id.before_arc_progress_view);
        laterArcProgressBar=findViewById(R.id.later_arc_progress_view);
        beforeStateTv =findViewById(R.id.before_state_tv);
        beforeValueTv = findViewById(R.id.before_value_tv);
        laterStateTv = findViewById(R.id.later_state_tv);
        laterValueTv = findViewById(R.id.later_value_tv);
        bloodDateTv = findViewById(R.id.blood_date_tv);
        lineChart = findViewById(R.id.blood_line_chart);
        bloodBtn = findViewById(R.id.blood_btn);
        // Registration here is paired with unregister in onDestroy, so onEventIndicator only
        // receives events while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void initData() {
        bannerBean=(HomeBannerBean)getIntent().getSerializableExtra("data");
        // The chart is styled and given its axis formatter before any data is set, so the first
        // draw already uses these settings.
        initLineChart();
        setData();

    }

    private void setData() {

        // Any missing link in the bean chain resets both readings to placeholders; reaching the
        // else branch guarantees getValue() is non-null, which setLineData relies on.
        if(bannerBean==null||bannerBean.getData()==null||
                bannerBean.getData().getBs()==null||bannerBean.getData().getBs().getValue()==null){
            beforeArcProgressBar.setMaxProgress(100);
         beforeArcProgressBar.setProgress(0);
            beforeStateTv.setText("--");
            beforeValueTv.setText("--");
            laterArcProgressBar.setMaxProgress(100);
            laterArcProgressBar.setProgress(0);
            laterStateTv.setText("--");
            laterValueTv.setText("--");

            bloodDateTv.setText("--");
            // The chart is cleared here, so data set by an earlier call does not stay on screen
            // after this redraw.
            lineChart.clear();
        }else {

            bloodDateTv.setText(TextUtils.isEmpty(bannerBean.getData().getBs().getDate())?"--":bannerBean.getData().getBs().getDate());

            if(bannerBean.getData().getBs().getValue().getLower()!=null){
                String beforeRange=bannerBean.getData().getBs().getValue().getLower().getRange();
                String beforeValue=bannerBean.getData().getBs().getValue().getLower().getValue();
                String beforeUnit=bannerBean.getData().getBs().getValue().getLower().getUnit();
                String beforeTagValue=bannerBean.getData().getBs().getValue().getLower().getWarn();
                // An empty warn string becomes 0, which makes the arc's maximum 0. A non-numeric
                // string makes Float.parseFloat throw NumberFormatException.
                float beforeTag=Float.parseFloat(TextUtils.isEmpty(beforeTagValue)?"0":beforeTagValue);
                float beforeValueFloat=Float.parseFloat(TextUtils.isEmpty(beforeValue)?"0":beforeValue);
                beforeValueTv.setText(TextUtils.isEmpty(beforeValue)?"--":beforeValue);
                if(!TextUtils.isEmpty(beforeRange)){
                    // The range is split on "~". For example, "3.9~6.1" gives left 3.9 and right
                    // 6.1, so a value of 5.0 gets the normal label and 7.0 the high one. A range
                    // with no right part, such as "3.9", gives right 0, so any value at or above
                    // 3.9 falls to the high label.
                    String[] rangeStr=beforeRange.split("~");
                    float leftValue=Float.parseFloat(rangeStr.length>0&&!TextUtils.isEmpty(rangeStr[0])?rangeStr[0]:"0");
                    float rightValue=Float.parseFloat(rangeStr.length>1&&!TextUtils.isEmpty(rangeStr[1])?rangeStr[1]:"0");
                    if(beforeValueFloat<leftValue){
                        beforeStateTv.setText("偏低");
                    }else if(beforeValueFloat>=leftValue&&beforeValueFloat<=rightValue){
                        beforeStateTv.setText("正常");
                    }else {
                        beforeStateTv.setText("偏高");
                    }
                }else {
                    beforeStateTv.setText("--");
                }

                // The arc's maximum is the warn value and the progress is clamped to it. With warn
                // 10 and value 12, the progress is 10, a full arc.
                beforeArcProgressBar.setMaxProgress(beforeTag);
                beforeArcProgressBar.setProgress(beforeValueFloat>beforeTag?beforeTag:beforeValueFloat);
            }else {
                beforeValueTv.setText("--");
                beforeStateTv.setText("--");
                beforeArcProgressBar.setMaxProgress(100);
                beforeArcProgressBar.setProgress(0);
            }

            // Mirrors the lower-reading block above for the higher reading, with the same
            // placeholder, range and clamping rules feeding the second arc and text views.
            if(bannerBean.getData().getBs().getValue().getHigher()!=null){
                String afterRange=bannerBean.getData().getBs().getValue().getHigher().getRange();
                String afterTagValue=bannerBean.getData().getBs().getValue().getHigher().getWarn();
                String afterValue=bannerBean.getData().getBs().getValue().getHigher().getValue();
                String afterUnit=bannerBean.getData().getBs().getValue().getHigher().getUnit();
                float afterTag= Float.parseFloat(TextUtils.isEmpty(afterTagValue)?"0":afterTagValue);
                float afterValueFloat=Float.parseFloat(TextUtils.isEmpty(afterValue)?"0":afterValue);
                laterValueTv.setText(TextUtils.isEmpty(afterValue)?"--":afterValue);
                if(!TextUtils.isEmpty(afterRange)){
                    String[] rangeStr=afterRange.split("~");
                    float leftValue=Float.parseFloat(rangeStr.length>0&&!TextUtils.isEmpty(rangeStr[0])?rangeStr[0]:"0");
                    float rightValue=Float.parseFloat(rangeStr.length>1&&!TextUtils.isEmpty(rangeStr[1])?rangeStr[1]:"0");
                    if(afterValueFloat<leftValue){
                        laterStateTv.setText("偏低");
                    }else if(afterValueFloat>=leftValue&&afterValueFloat<=rightValue){
                        laterStateTv.setText("正常");
                    }else {
                        laterStateTv.setText("偏高");
                    }
                }else {
                    laterStateTv.setText("--");
                }

                laterArcProgressBar.setMaxProgress(afterTag);
                laterArcProgressBar.setProgress(afterValueFloat>afterTag?afterTag:afterValueFloat);
            }else {
                laterValueTv.setText("--");
                laterStateTv.setText("--");
                laterArcProgressBar.setMaxProgress(100);
                laterArcProgressBar.setProgress(0);
            }

            // Only reached when the reading data exists; the chart is rebuilt from the same bean
            // on every setData call.
            setLineData();
        }

    }

    private void setLineData(){
        // An empty or absent history clears the chart, which then shows the no-data text
        // configured in initLineChart.
        if(bannerBean.getData().getBs().getValue().getHistory()==null||bannerBean.getData().getBs().getValue().getHistory().isEmpty()){
            lineChart.clear();
        }else {

            List<HomeBannerBean.DataBeanXXX.BsBean.ValueBeanX.HistoryBean> valueList=bannerBean.getData().getBs().getValue().getHistory();
            hashMap=new HashMap<>();
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // Only the first six history entries are used. The x-axis label count is one less than
            // the point count, with a floor of 2. For example, 5 points give 4 labels, while 1 or
            // 2 points give 2.
            count=(valueList.size()>6)?6:valueList.size();
            if(count==1||count==2){

                lineChart.getXAxis().setLabelCount(2,false);
            }else {

                lineChart.getXAxis().setLabelCount(count-1,false);
            }

            // Two passes build two series over the same x indices 0..count-1: pass 0 uses
            // getLowSugar, and pass 1 uses getHighSugar.
            for (int i = 0; i <2; i++) {
                //图标的折现数据
                List<Entry> entries = new ArrayList<>();

                for (int j = 0; j < count; j++) {
                    // Dates are recorded only in the first pass because both series share the same
                    // x positions.
                    if(i==0){
                        hashMap.put(j,valueList.get(j).getDate());
                    }
                    String low=valueList.get(j).getLowSugar();
                    String higher=valueList.get(j).getHighSugar();

                    // Empty sugar strings are plotted as 0 rather than skipped, so each series
                    // always has exactly count entries.
                    entries.add(new Entry(j,i==0?Float.parseFloat(TextUtils.isEmpty(low)?"0":low):Float.parseFloat(TextUtils.isEmpty(higher)?"0":higher)));

                }
                String label=i==0?"空腹":"餐后";
                LineDataSet dataSet = new LineDataSet(entries, label); // 每条折现的构造

                dataSet.setValueTextColor(colors[i]);
                dataSet.setLineWidth(3);
                dataSet.setColor(colors[i]);
                dataSet.setValueTextSize(10);
                dataSet.setDrawCircleHole(false);

                dataSet.setCircleColor(colors[i]);
                dataSet.setCircleRadius(5);
                dataSets.add(dataSet);
            }

            LineData lineData = new LineData(dataSets);
            // Replacing the data and invalidating redraws the chart. The animation sweeps both
            // axes over 1000 ms each.
            lineChart.setData(lineData);
            lineChart.animateXY(1000, 1000);
            lineChart.invalidate();
        }

    }

    private void initLineChart() {

        lineChart.setTouchEnabled(true); // 是否开启触摸事件
        lineChart.setScaleEnabled(false); // 是否允许缩放
        lineChart.setDragEnabled(true); // 是否开启触摸事件下的移动操作


        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL); // 图例的方向
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER); // 图例在界面的垂直位置
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT); // 图例在图表下方左侧的位置
        l.setTextColor(Color.parseColor("#ffffff"));

        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.parseColor("#ffffff"));

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true); // 是否在图表绘制x轴线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // x轴的位置（图表默认绘制是在顶部）

        xAxis.setLabelCount(4); // 绘制几个分批（相当于分级作用）

        xAxis.setDrawGridLines(false); // 是否在图表中绘制网格线
        xAxis.setAxisLineColor(Color.parseColor("#00000000")); // x轴的轴线颜色

        xAxis.setTextColor(Color.parseColor("#ffffff"));
        // x坐标描述内容的大小
        xAxis.setTextSize(12f);
        // Turns an axis value into a date by truncating it to an int key into hashMap. For
        // example, 1.7 reads key 1, and a key with no entry yields an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String fValue="";
                // With two points, an axis value of exactly 0.5 gets an empty label, so only the
                // two real points at 0 and 1 show dates.
                if(count==2){
                    if(value!=0.5){
                        fValue=hashMap.get((int) value);
                    }
                }else {
                    fValue=hashMap.get((int) value);
                }
                return TextUtils.isEmpty(fValue)?"":fValue;
            }
        });

        // The left axis is hidden, but its minimum of 0 still anchors the vertical scale, so the
        // lines are drawn from a zero baseline.
        lineChart.getAxisLeft().setAxisMinimum(0);
            lineChart.getAxisLeft().setEnabled(false);   //去掉左侧边数据
        lineChart.getAxisRight().setEnabled(false);      //去掉右侧边数据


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
        bloodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the screen for adding a blood record; this screen refreshes when an
                // EventIndicator event arrives with new bean data.
                ActivitySkipUtil.skip(RecordBloodActivity.this,RecordAddBloodActivity.class);
            }
        });
    }

    @Override
    public void rightOnClickListener(View v) {

        // The history screen receives "history" set to 1 in its bundle.
        Bundle bundle=new Bundle();
        bundle.putInt("history",1);
        ActivitySkipUtil.skip(this,RecordDataHistoryActivity.class,bundle);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this finished activity, so setData is not run
        // against its destroyed views.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onEventIndicator(EventIndicator eventMessage){
        // The event's bean replaces the current one entirely and all views are redrawn from it. A
        // null bean falls into the placeholder branch of setData.
        bannerBean=eventMessage.bannerBean;
        setData();

    }
}
