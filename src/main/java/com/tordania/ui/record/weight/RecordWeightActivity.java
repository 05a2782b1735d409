/*
 * Shows the latest weight and a line chart of up to six historic values, taken from the
 * HomeBannerBean passed in the "data" extra. initView registers with EventBus and onDestroy
 * unregisters, so an EventIndicator arriving in between replaces the bean and redraws everything.
 * setData fills the value and date labels and then calls setLineData to build the chart.
 * setLineData also sets the count and hashMap fields that the X-axis formatter from initLineChart
 * reads when labels are drawn. The action bar's right button opens the history screen, and the
 * weight button opens RecordAddWeightActivity to add a value.
 */
package com.tordania.ui.record.weight;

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
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RecordWeightActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener{

    private Actionbar actionbar;
    private TextView weightValueTv;
    private TextView weightDateTv;
    private LineChart lineChart;
    private Button weightBtn;
    private HomeBannerBean bannerBean;
    /**
     * Maps each x position to its history date for the axis labels; it is rebuilt on every
     * setLineData call.
     */
    private HashMap<Integer,String> hashMap;
    /**
     * Number of points plotted, shared with the axis formatter so it can treat the two-point case
     * specially.
     */
    int count = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_record_weight_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        weightValueTv = (TextView) findViewById(R.id.weight_value_tv);
        weightDateTv = (TextView) findViewById(R.id.weight_date_tv);
        lineChart = (LineChart) findViewById(R.id.weight_line_chart);
        weightBtn = (Button) findViewById(R.id.weight_btn);

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // When the extra is absent the bean is null, and setData falls back to "--" labels and an
        // empty chart.
        bannerBean = (HomeBannerBean) getIntent().getSerializableExtra("data");
        initLineChart();
        setData();
    }

    private void setData() {
        // If any level of the chain is null, both labels show "--" and the chart is cleared.
        if( bannerBean != null && bannerBean.getData() != null && bannerBean.getData().getWeight() != null && bannerBean.getData().getWeight().getValue() != null ){
            // Stays empty when the nested data object is null, which makes the label show "--".
            String weightValue = "";

            if( bannerBean.getData().getWeight().getValue().getData() != null ){
                weightValue = bannerBean.getData().getWeight().getValue().getData().getValue();
            }
            String date = bannerBean.getData().getWeight().getDate();

            // "kg" is appended only to a non-empty value, e.g. "72.5" becomes "72.5kg".
            weightValueTv.setText( TextUtils.isEmpty(weightValue) ? "--" : weightValue + "kg" );
            weightDateTv.setText( TextUtils.isEmpty(date) ? "--" : date);
            setLineData();
        } else {
            weightValueTv.setText("--");
            weightDateTv.setText("--");
            lineChart.clear();
        }
    }

    private void setLineData() {
        // With no history, the chart is cleared.
        if (!(bannerBean.getData().getWeight().getValue().getHistorys() == null || bannerBean.getData().getWeight().getValue().getHistorys().isEmpty())) {

            List<HomeBannerBean.DataBeanXXX.WeightBean.ValueBeanXX.HistorysBeanX> valueList = bannerBean.getData().getWeight().
                    getValue().getHistorys();
            hashMap = new HashMap<>();
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();  //折线数据集合
            List<Entry> entries = new ArrayList<>();  //每条线数据集合
            // The count is capped at six and taken from the start of the list, e.g. ten history
            // items plot indices 0 to 5 and four items plot 0 to 3.
            count = 6;
            if( valueList.size() <= 6 ){
                count = valueList.size();
            }
            // One or two points get two labels; larger counts get one fewer label than points,
            // e.g. six points get five labels. Passing false lets the chart adjust the count.
            if( count == 1 || count == 2 ){
                lineChart.getXAxis().setLabelCount(2,false);
            } else {
                lineChart.getXAxis().setLabelCount(count-1,false);
            }


            // X is the list position, not a date; the date is stored under the same index for the
            // formatter. An empty value is plotted as 0, and a non-numeric one makes parseFloat
            // throw NumberFormatException.
            for( int t=0;t<count;t++){
                hashMap.put(t,valueList.get(t).getDate());
                entries.add(new Entry(t,Float.parseFloat(TextUtils.isEmpty(valueList.get(t).getValue())?"0":valueList.get(t).getValue())));
            }
            // The label is empty because the legend is disabled in initLineChart.
            LineDataSet dataSet = new LineDataSet(entries,"");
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
            // Animates both axes over 1000 ms, and invalidate forces a redraw with the new data.
            lineChart.animateXY(1000,1000);
            lineChart.invalidate();
        } else {
            lineChart.clear();
        }

    }

    private void initLineChart() {

        lineChart.setTouchEnabled(true);
        // Scaling is off but dragging stays on, so the user can pan the chart without zooming.
        lineChart.setScaleEnabled(false); //设置缩放
        lineChart.setDragEnabled(true);
        Legend title = lineChart.getLegend();
        title.setEnabled( false );
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);
        // Shown after lineChart.clear() when there is no weight or no history.
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor( Color.parseColor( "#ffffff" ) );


        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled( true );
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置X轴位置
        xAxis.setDrawGridLines( false ); //设置不显示网格线
        xAxis.setAxisLineColor( Color.parseColor( "#00000000" ) ); //设置坐标轴颜色为透明
        xAxis.setTextColor(Color.parseColor("#ffffff")); //设置X轴文字颜色
        xAxis.setTextSize(12); //设置X轴文字大小
        // Truncates the axis value to an int and looks up its date, returning "" for positions
        // with no entry. With exactly two points, a label at 0.5 is left blank instead of
        // repeating index 0's date.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String xx = "";
                if( count == 2 ){
                    if( value!=0.5 ){
                        xx = hashMap.get((int) value);
                    }
                } else {
                    xx = hashMap.get((int) value);
                }
                if( TextUtils.isEmpty(xx) ){
                    xx = "";
                }
                return xx;
            }
        });

        // The axis floor is 20, the lowest whole value the add screen's picker offers; points
        // plotted as 0 from empty values lie below it.
        lineChart.getAxisLeft().setAxisMinimum( 20 ); //设置Y轴最小值
        lineChart.getAxisLeft().setEnabled( false ); //不显示左侧Y轴
        lineChart.getAxisRight().setEnabled( false ); //不显示右侧Y轴
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        weightBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen; after a successful save it broadcasts EventRecord rather
                // than the EventIndicator this screen listens for.
                ActivitySkipUtil.skip(RecordWeightActivity.this,RecordAddWeightActivity.class);
            }
        } );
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
        bundle.putInt( "history",3 );
        // Passes the int extra "history" with value 3 to the history screen.
        ActivitySkipUtil.skip(this, RecordDataHistoryActivity.class,bundle);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity from the bus so later events are not delivered to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onEventIndicator(EventIndicator eventIndicator){
        bannerBean = eventIndicator.bannerBean;
        setData();
    }
}
