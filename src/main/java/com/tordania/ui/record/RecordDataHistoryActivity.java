/*
 * Shows one health measure's history as a line chart under a range calendar, with the measure
 * picked by the "history" intent extra. A span chosen on the calendar is stored in startTimeDate
 * and endTimeDate and posted to the server. The reply is spread over one x slot per day, with one
 * line per indicator name. The 7- and 30-day buttons switch to server averages, drawn as flat
 * lines. hashMap is shared state: each data setter refills it with x index to day millis, and the
 * x-axis formatter reads it to label ticks, so initLineChart must create it before initBaseData
 * sends the first request.
 */
package com.tordania.ui.record;

import android.graphics.Color;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.record.bean.AnalyzeAverageBean;
import com.tordania.ui.record.bean.RequestAverageBean;
import com.tordania.ui.record.bean.RequestRangeAnalyzeBean;
import com.tordania.ui.record.bean.ServiceAnalyzeRangeIndicatorBean;
import com.tordania.ui.service.bean.ServiceAnalyzeRangeBean;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;
import com.tordania.widget.MyMarkerView;
import com.tordania.widget.actionbar.Actionbar;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the action bar callbacks for the back arrow and View.OnClickListener for the two
 * average buttons; chart data is set only in the two setChartData overloads.
 */
public class RecordDataHistoryActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {

    private Actionbar actionbar;
    private MaterialCalendarView calendarView;
    private LineChart mLineChart;
    private TextView average_7_tv, average_30_tv;
    /**
     * These are resource ids, not colour values; line i of a multi-line chart takes colors[i]
     * through getResources().getColor, and the first one is the orange the single-line chart also
     * uses.
     */
    private int[] colors = {R.color.orange_f4a25a, R.color.line_color_2, R.color.line_color_3, R.color.line_color_4, R.color.line_color_5};
    private int historyType = 1;//1血糖 2血压 3体重 4睡眠
    private static final int HISTORY_TYPE_BLOOD = 1;
    private static final int HISTORY_TYPE_PRESSURE = 2;
    private static final int HISTORY_TYPE_WEIGHT = 3;
    private static final int HISTORY_TYPE_SLEEP = 4;
    private String indexName;
    /**
     * Maps x index to day-start millis and is read by the x-axis formatter; every data setter
     * clears it before refilling, so labels never refer to an earlier span. It is created in
     * initLineChart and is null until then.
     */
    private HashMap<Integer, Long> hashMap;
    /**
     * endTimeDate is today's yyyyMMdd string, fixed when the activity object is built;
     * startTimeDate stays null until initView derives it.
     */
    private String startTimeDate, endTimeDate = DateUtil.yyyyMMdd.format(System.currentTimeMillis());
    /**
     * The span chosen at startup, which the 7- and 30-day buttons use as their end anchor and
     * restore when toggled off; nothing in this class changes them after initView.
     */
    private String lastStartTimeDate, lastEndTimeDate;
    /**
     * At most one is true at a time: onClick sets one and clears the other, and tapping a calendar
     * day clears both. While either is set, a range change loads averages instead of per-day
     * values.
     */
    private boolean mIs_7 = false, mIs_30 = false;
    /**
     * Cached from the chart's own x label count on the first draw; later draws compare the point
     * count with it to choose between a fixed axis and a scrolling one.
     */
    private int defaultLabel = 0;
    /**
     * Server index id of the current measure, -1 until initBaseData maps historyType onto it.
     */
    private int indexId = -1;
    /**
     * Reused by setRangeData, which clears it on every call, so only the latest reply's points
     * stay in it.
     */
    private List<Entry> values = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_record_blood_hostory_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        calendarView = (MaterialCalendarView) findViewById(R.id.calendar_view_analyze_2);
        mLineChart = (LineChart) findViewById(R.id.line_chat);
        average_7_tv = (TextView) findViewById(R.id.analyze_7_tv);
        average_30_tv = (TextView) findViewById(R.id.analyze_30_tv);
        try {
            // Parsing the formatted date drops the time of day, so nowTimeD is local midnight
            // today.
            long nowTimeD = DateUtil.yyyyMMdd.parse(endTimeDate).getTime();
            // Six days in millis, 518,400,000, still fits in int. The span is inclusive, so it
            // covers 7 days: ending on the 10th, it starts on the 4th.
            long sixTimeD = nowTimeD - 6 * 24 * 3600 * 1000;
            startTimeDate = DateUtil.yyyyMMdd.format(sixTimeD);
            // This startup span is kept apart from the live one because the average buttons anchor
            // on it.
            lastEndTimeDate = endTimeDate;
            lastStartTimeDate = startTimeDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // A missing extra means blood sugar; any value outside 1 to 4 matches no case in
        // initBaseData, so no title is set and no request goes out.
        historyType = getIntent().getIntExtra("history", 1);
        // Order matters here: initLineChart creates hashMap before initBaseData fires the request
        // whose reply clears it.
        initCalendar();
        initLineChart();
        initBaseData();
    }

    private void initBaseData() {
        // Maps the measure to its server index id: blood sugar 3, blood pressure 2, weight 1,
        // sleep 10. The literal is passed to the request, so the call does not depend on the
        // indexId field being assigned first.
        switch (historyType) {
            case HISTORY_TYPE_BLOOD:
                actionbar.setTitleTxt("血糖历史");
                loadRangeIndicatorData(3);
                indexId = 3;
                indexName = "血糖";
                break;
            case HISTORY_TYPE_PRESSURE:
                actionbar.setTitleTxt("血压历史");
                loadRangeIndicatorData(2);
                indexId = 2;
                indexName = "血压";
                break;
            case HISTORY_TYPE_WEIGHT:
                actionbar.setTitleTxt("体重历史");
                loadRangeIndicatorData(1);
                indexId = 1;
                indexName = "体重";
                break;
            case HISTORY_TYPE_SLEEP:
                actionbar.setTitleTxt("睡眠历史");
                indexId = 10;
                loadRangeIndicatorData(10);
                break;
        }
    }

    private void initCalendar() {
        calendarView.setSelectedDate(new Date());
        calendarView.setShowOtherDates(0);
        calendarView.setSelectionColor(getResources().getColor(R.color.actionbar_color));
        // 3 is the library's range mode, which lets the range listener below receive whole spans.
        calendarView.setSelectionMode(3);
        try {
            CalendarDay startDay = new CalendarDay(DateUtil.yyyyMMdd.parse(startTimeDate));
            CalendarDay endDay = new CalendarDay(DateUtil.yyyyMMdd.parse(endTimeDate));
            calendarView.selectRange(startDay, endDay);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // Seven tiles per row, one per day of the week, share the screen width minus 5dp.
        calendarView.setTileWidth((DisplayUtil.getWidth(this) - DisplayUtil.dip2px(this, 5)) / 7);
        calendarView.setTileHeightDp(31);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                LogUtil.d("onDateSelected");
                // Tapping a day leaves average mode and resets both buttons to their unselected
                // look, so the next span is loaded as per-day data.
                if (mIs_7 || mIs_30) {
                    mIs_7 = false;
                    mIs_30 = false;
                    average_7_tv.setBackgroundResource(R.drawable.analyze_average_normal_bg);
                    average_7_tv.setTextColor(getResources().getColor(R.color.gray_999999));
                    average_30_tv.setBackgroundResource(R.drawable.analyze_average_normal_bg);
                    average_30_tv.setTextColor(getResources().getColor(R.color.gray_999999));
                }
            }
        });
        calendarView.setOnRangeSelectedListener(new OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {
                // The list runs from the first to the last selected day, so these two entries are
                // the span's ends.
                long firstSelectDate = dates.get(0).getDate().getTime();//第一天日期
                long lastSelectDate = dates.get(dates.size() - 1).getDate().getTime();//最后一天日期
                try {
                    // Formatting and then parsing strips the time of day, so currentDate is
                    // today's midnight and any selected day after today fails the check below.
                    long currentDate = DateUtil.yyyyMMdd.parse(DateUtil.yyyyMMdd.format(new Date().getTime())).getTime();
                    // A span reaching past today is refused: the previous span is put back on the
                    // calendar and nothing is requested.
                    if (firstSelectDate > currentDate || lastSelectDate > currentDate) {
                        CalendarDay startDay = new CalendarDay(DateUtil.yyyyMMdd.parse(startTimeDate));
                        CalendarDay endDay = new CalendarDay(DateUtil.yyyyMMdd.parse(endTimeDate));
                        calendarView.selectRange(startDay, endDay);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
                // Only an accepted span updates the live range that the request builders read.
                startTimeDate = DateUtil.yyyyMMdd.format(firstSelectDate);
                endTimeDate = DateUtil.yyyyMMdd.format(lastSelectDate);
                // Average mode asks for type 2 with the current measure; otherwise per-day values
                // for the new span are loaded.
                if (mIs_7 || mIs_30)
                    loadAverageData(2, indexId, indexName);
                else loadRangeIndicatorData(indexId);
            }
        });
    }

    /**
     * Posts the live span with a plan id and hands a code-200 reply to setRangeData, which draws a
     * single line.
     */
    private void loadRangeData(int planId) {
        RequestRangeAnalyzeBean bean = new RequestRangeAnalyzeBean();
        bean.setStartTime(startTimeDate);
        bean.setFinishTime(endTimeDate);
        bean.setPlanId(planId);
        // The user's people id from AppConfig goes into the request path.
        final String path = String.format("https://api.example:9000/healthapi/v1/analyze/%s/logs", AppConfig.getInstance().getUserData().getPeopleId()) + "?apikey=YOUR_API_KEY";
        OKHttpUtil.post(path, gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            // A failed call does nothing, so the chart keeps what it showed.
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt gives 0 when code is missing, so only an explicit 200 is parsed; a
                    // non-JSON body ends in the catch and nothing is redrawn.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        ServiceAnalyzeRangeBean rangeBean = JSON.parseObject(response, ServiceAnalyzeRangeBean.class);
                        setRangeData(rangeBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds one point per day of the span: x index k is k days before endTimeDate, and y is that
     * day's value or 0.
     */
    private void setRangeData(ServiceAnalyzeRangeBean rangeBean) {
        hashMap.clear();
        values.clear();
        if (rangeBean != null && rangeBean.getData() != null && rangeBean.getData().getList() != null) {
            // Slot 0 is the end date and each slot steps one day back, so the chart reads newest
            // to oldest from left to right.
            List<Long> longs = calculateXDot();
            for (int k = 0; k < longs.size(); k++) {
                boolean flag = false;
                hashMap.put(k, longs.get(k));
                for (int i = 0; i < rangeBean.getData().getList().size(); i++) {
                    long apiTime = rangeBean.getData().getList().get(i).getCreatedTime();
                    String apiValue = rangeBean.getData().getList().get(i).getValue();
                    // Comparing yyyyMMdd strings matches any time on the same day; the first
                    // matching item wins, so later readings for that day are ignored.
                    if (DateUtil.yyyyMMdd.format(longs.get(k)).equals(DateUtil.yyyyMMdd.format(apiTime))) {
                        float valueY;
                        // An empty or "null" value plots as 0, and so does a day with no item. For
                        // example, a span from the 8th to the 10th with one item on the 9th valued
                        // 5.6 gives (0,0), (1,5.6), (2,0).
                        if (TextUtils.isEmpty(apiValue) || "null".equals(apiValue))
                            valueY = 0f;
                        else valueY = Float.parseFloat(apiValue);
                        values.add(new Entry(k, valueY));
                        flag = true;
                        break;
                    }
                }
                if (!flag) values.add(new Entry(k, 0f));
            }
        }
        // Called even when the reply had no list; values is then empty and the chart is only
        // redrawn.
        setChartData(rangeBean, values);
    }

    /**
     * Single-line draw used by setRangeData; unlike the multi-line overload it does not clear the
     * chart first, and it sizes the y axis from the plan text.
     */
    private void setChartData(ServiceAnalyzeRangeBean rangeBean, List<Entry> values) {
        if (values.isEmpty()) {
            mLineChart.invalidate();
        } else {
            // maxY stays 0 when no point is above 0.
            float maxY = 0;
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).getY() > maxY) maxY = values.get(i).getY();
            }
            if (rangeBean != null && rangeBean.getData() != null) {
                // Limit lines and the forced maximum from the previous draw are removed so they do
                // not pile up.
                mLineChart.getAxisLeft().removeAllLimitLines();
                mLineChart.getAxisLeft().resetAxisMaximum();
                // plan is either a band "low~high" or a single value, and each value gets a limit
                // line. The y maximum becomes 1.5 times the plan top when every point is below it,
                // else the largest point: plan "3.9~6.1" with a top point of 5 gives a maximum of
                // 9.15 and lines at 3.9 and 6.1.
                String plan = rangeBean.getData().getPlan();
                if (!TextUtils.isEmpty(plan)) {
                    if (plan.contains("~")) {
                        String[] vars = plan.split("~");
                        if (maxY < Float.parseFloat(vars[1])) {
                            mLineChart.getAxisLeft().setAxisMaximum(Float.parseFloat(vars[1]) / 2 * 3);
                        } else mLineChart.getAxisLeft().setAxisMaximum(maxY);
                        setLimitLine(Float.parseFloat(vars[0]), "最小建议值" + vars[0], getResources().getColor(R.color.actionbar_color));
                        setLimitLine(Float.parseFloat(vars[1]), "最大建议值" + vars[1], getResources().getColor(R.color.actionbar_color));
                    } else {
                        if (maxY < Float.parseFloat(plan)) {
                            mLineChart.getAxisLeft().setAxisMaximum(Float.parseFloat(plan) / 2 * 3);
                        } else mLineChart.getAxisLeft().setAxisMaximum(maxY);
                        setLimitLine(Float.parseFloat(plan), "建议值"+plan, getResources().getColor(R.color.actionbar_color));
                    }
                }
            }
            // Taken once, on the first draw, before either branch below rewrites the label count.
            if (defaultLabel <= 0) defaultLabel = mLineChart.getXAxis().getLabelCount();
            // With no more points than defaultLabel, every point gets its own tick: 7 points set a
            // label count of 6 and an axis from 0 to 6.
            if (values.size() <= defaultLabel) {
                mLineChart.getXAxis().setLabelCount(values.size() - 1, false);
                mLineChart.getXAxis().setAxisMaximum(values.size() - 1);
                mLineChart.getXAxis().setAxisMinimum(0);
                LogUtil.d("X轴坐标点小于默认刻度数->" + mLineChart.getXAxis().getLabelCount());
            } else {
                // Longer spans keep defaultLabel ticks and let the axis maximum follow the data.
                mLineChart.getXAxis().setLabelCount(defaultLabel, false);
                mLineChart.getXAxis().resetAxisMaximum();
                LogUtil.d("X轴坐标点大于默认刻度数->" + mLineChart.getXAxis().getLabelCount());
            }
            LineDataSet dataSet = new LineDataSet(values, "睡眠");
            dataSet.setColor(getResources().getColor(R.color.orange_f4a25a));
            dataSet.setCircleColor(getResources().getColor(R.color.orange_f4a25a));
            dataSet.setDrawCircleHole(false);
            dataSet.setValueTextSize(9f);
            dataSet.setDrawFilled(true);
            dataSet.setFillColor(getResources().getColor(R.color.orange_f4a25a));
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            LineData lineData = new LineData(dataSets);
            // Each redraw animates over one second on both axes.
            mLineChart.animateXY(1000, 1000);
            mLineChart.setData(lineData);
            mLineChart.invalidate();
            // fitScreen resets any earlier zoom or offset before the visible range is limited
            // below.
            mLineChart.fitScreen();
            // For spans longer than defaultLabel, only labelCount x units show at once; the rest
            // are reached by dragging, since initLineChart turns scaling off and dragging on.
            if (values.size() > defaultLabel)
                mLineChart.setVisibleXRangeMaximum(mLineChart.getXAxis().getLabelCount());
            LogUtil.d("X刻度->" + mLineChart.getXAxis().getLabelCount());
        }
    }

    /**
     * Requests server averages over 7 or 30 days; the day count comes from mIs_7 alone and not
     * from the span, and false means 30.
     */
    private void loadAverageData(int type, int planId, String name) {
        RequestAverageBean requestAverageBean = new RequestAverageBean();
        requestAverageBean.setType(type);
        if (mIs_7) requestAverageBean.setDays(7);
        else requestAverageBean.setDays(30);
        requestAverageBean.setName(name);
        requestAverageBean.setPlanId(planId);
        final String path = String.format("https://api.example:9000/healthapi/v1/analyze/%s/logs/avg", AppConfig.getInstance().getUserData().getPeopleId()) + "?apikey=YOUR_API_KEY";
        OKHttpUtil.post(path, gson.toJson(requestAverageBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        AnalyzeAverageBean averageBean = JSON.parseObject(response, AnalyzeAverageBean.class);
                        // Only a reply with an avg list reaches setAverageData; any other reply
                        // leaves the chart unchanged.
                        if (averageBean != null && averageBean.getData() != null && averageBean.getData().getAvg() != null) {
                            setAverageData(averageBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns each average into a flat line, one line per avg entry and named by it, with the same
     * value repeated on every day slot. Days count back from lastEndTimeDate, the startup end
     * date, not from the span picked on the calendar.
     */
    private void setAverageData(AnalyzeAverageBean averageBean) {
        hashMap.clear();
        List<List<Entry>> lists = new ArrayList<>();
        HashMap<Integer, String> names = new HashMap<>();
        try {
            long lastTime = DateUtil.yyyyMMdd.parse(lastEndTimeDate).getTime();
            if (mIs_7) {
                for (int t = 0; t < averageBean.getData().getAvg().size(); t++) {
                    names.put(t, averageBean.getData().getAvg().get(t).getName());
                    List<Entry> entries = new ArrayList<>();
                    for (int i = 0; i < 7; i++) {
                        // Slot i is i days before lastTime; each line writes the same keys and
                        // values into hashMap, so the map ends as it was after the first line.
                        long newAverage = lastTime - i * 1000 * 60 * 60 * 24;
                        hashMap.put(i, newAverage);
                        String value = averageBean.getData().getAvg().get(t).getValue();
                        // A missing or "null" average plots as 0 along the whole line.
                        if (TextUtils.isEmpty(value) || "null".equals(value))
                            value = "0";
                        entries.add(new Entry(i, Float.parseFloat(value)));
                    }
                    lists.add(entries);
                }
            } else {
                for (int t = 0; t < averageBean.getData().getAvg().size(); t++) {
                    names.put(t, averageBean.getData().getAvg().get(t).getName());
                    List<Entry> entries = new ArrayList<>();
                    for (int i = 0; i < 30; i++) {
                        // This works in seconds because 29 days in millis, 2,505,600,000, would
                        // pass the int limit that i * 60 * 60 * 24 is computed in; the key is
                        // turned back into millis when stored.
                        long newAverage = lastTime / 1000 - i * 60 * 60 * 24;
                        hashMap.put(i, newAverage * 1000);
                        String value = averageBean.getData().getAvg().get(t).getValue();
                        if (TextUtils.isEmpty(value) || "null".equals(value))
                            value = "0";
                        entries.add(new Entry(i, Float.parseFloat(value)));
                    }
                    LogUtil.d("最后一个点->" + entries.get(entries.size() - 1).getX());
                    lists.add(entries);
                }
            }
            // The chart is drawn first because that overload removes all limit lines and resets
            // the y maximum, so the plan lines and maximum set below must come after it.
            setChartData(names, lists);
            String plan = averageBean.getData().getPlan();
            float maxY = 0;
            // maxY is three times the first line's value, not its largest point. With plan
            // "3.9~6.1", an average of 1.5 gives maxY 4.5, which is below 6.1, so the axis top is
            // 9.15; an average of 5 gives a top of 15.
            if (!lists.isEmpty()) {
                if (!lists.get(0).isEmpty())
                    maxY = lists.get(0).get(0).getY() * 3;
            }
            // For weight, this replaces the fixed top of 150 set by setChartData whenever a plan
            // is present.
            if (!TextUtils.isEmpty(plan)) {
                if (plan.contains("~")) {
                    String[] vars = plan.split("~");
                    if (maxY < Float.parseFloat(vars[1])) {
                        mLineChart.getAxisLeft().setAxisMaximum(Float.parseFloat(vars[1]) / 2 * 3);
                    } else mLineChart.getAxisLeft().setAxisMaximum(maxY);
                    setLimitLine(Float.parseFloat(vars[0]), "最小建议值" + vars[0], getResources().getColor(R.color.actionbar_color));
                    setLimitLine(Float.parseFloat(vars[1]), "最大建议值" + vars[1], getResources().getColor(R.color.actionbar_color));
                } else {
                    if (maxY < Float.parseFloat(plan)) {
                        mLineChart.getAxisLeft().setAxisMaximum(Float.parseFloat(plan) / 2 * 3);
                    } else mLineChart.getAxisLeft().setAxisMaximum(maxY);
                    setLimitLine(Float.parseFloat(plan), "建议值" + plan, getResources().getColor(R.color.actionbar_color));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the live span with an index id and passes a code-200 reply to setIndicatorRangeData,
     * which may draw several lines. The parameter shadows the indexId field.
     */
    private void loadRangeIndicatorData(int indexId) {
        RequestRangeAnalyzeBean bean = new RequestRangeAnalyzeBean();
        bean.setStartTime(startTimeDate);
        bean.setFinishTime(endTimeDate);
        bean.setIndexId(indexId);
        final String path = String.format("https://api.example:9000/healthapi/v1/analyze/index/%s/logs", AppConfig.getInstance().getUserData().getPeopleId()) + "?apikey=YOUR_API_KEY";
        OKHttpUtil.post(path, gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        ServiceAnalyzeRangeIndicatorBean rangeIndicatorBean = JSON.parseObject(response, ServiceAnalyzeRangeIndicatorBean.class);
                        setIndicatorRangeData(rangeIndicatorBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds one list per server line and one slot per day as calculateXDot orders them, filling
     * each slot from the first reply item on that calendar day.
     */
    private void setIndicatorRangeData(ServiceAnalyzeRangeIndicatorBean rangeData) {
        hashMap.clear();
        List<List<Entry>> lists = new ArrayList<>();
        HashMap<Integer, String> names = new HashMap<>();
        if (rangeData != null && rangeData.getData() != null && rangeData.getData().getList() != null) {
            List<Long> longs = calculateXDot();
            // lineCount decides how many lines exist; a count of 0 leaves lists empty, and the
            // chart then shows its no-data text.
            for (int z = 0; z < rangeData.getData().getLineCount(); z++) {
                List<Entry> values = new ArrayList<>();
                lists.add(values);
            }
            for (int k = 0; k < longs.size(); k++) {
                hashMap.put(k, longs.get(k));
                boolean flag = false;
                for (int i = 0; i < rangeData.getData().getList().size(); i++) {
                    long apiTime = rangeData.getData().getList().get(i).getCreatedTime();
                    if (DateUtil.yyyyMMdd.format(longs.get(k)).equals(DateUtil.yyyyMMdd.format(apiTime))) {
                        List<ServiceAnalyzeRangeIndicatorBean.DataBean.ListBean.IndexsBean> beanList = rangeData.getData().getList().get(i).getIndexs();
                        if (beanList != null && !beanList.isEmpty()) {
                            // Line names are fixed by the first matched day that carries readings,
                            // in first-seen order with duplicates skipped: readings named A, B, A
                            // give names 0 = A and 1 = B.
                            if (names.isEmpty()) {
                                int key = 0;
                                for (int w = 0; w < beanList.size(); w++) {
                                    if (!names.containsValue(beanList.get(w).getName())) {
                                        names.put(key, beanList.get(w).getName());
                                        key++;
                                    }
                                }
                            }
                            for (int p = 0; p < beanList.size(); p++) {
                                String valueText = beanList.get(p).getValue();
                                float valueY = 0;
                                if (!TextUtils.isEmpty(valueText) && !"null".equals(valueText))
                                    valueY = Float.parseFloat(valueText);
                                // A reading goes to the line with its name, and only if that line
                                // has no point yet for this day, so a repeated name on one day
                                // keeps its first value. A name missing from names finds no line
                                // and is dropped.
                                for (int j = 0; j < lists.size(); j++) {
                                    if (beanList.get(p).getName().equals(names.get(j))) {
                                        if (lists.get(j).size() <= k) {
                                            lists.get(j).add(new Entry(k, valueY));
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // A matched day with no readings gives every line a 0.
                            for (int d = 0; d < lists.size(); d++) {
                                lists.get(d).add(new Entry(k, 0));
                            }
                        }

                        flag = true;
                        break;
                    }
                }
                // Days with no reply item give every line a 0. A line whose name is absent on a
                // matched day gets no point for that day, and its other points still take x from
                // k.
                if (!flag) {
                    for (int d = 0; d < lists.size(); d++) {
                        lists.get(d).add(new Entry(k, 0));
                    }
                }
            }
        }
        // Runs even for a null or list-less reply, with empty lists, so the chart is cleared.
        setChartData(names, lists);
    }

    /**
     * Multi-line draw: it clears the chart, resets the y axis, sets the x ticks from the first
     * line's size, then adds one coloured data set per list.
     */
    private void setChartData(HashMap<Integer, String> names, List<List<Entry>> values) {
        mLineChart.clear();
        if (values.isEmpty()) {
            mLineChart.invalidate();
        } else {
            mLineChart.getAxisLeft().removeAllLimitLines();
            mLineChart.getAxisLeft().resetAxisMaximum();
            // Weight gets a fixed axis from 0 to 150; other measures start at 0 and let the top
            // follow the data unless setAverageData sets one afterwards.
            if (historyType == HISTORY_TYPE_WEIGHT) {
                mLineChart.getAxisLeft().setAxisMaximum(150);
                mLineChart.getAxisLeft().setAxisMinimum(0);
            } else {
                mLineChart.getAxisLeft().resetAxisMinimum();
                mLineChart.getAxisLeft().setAxisMinimum(0);
            }
            if (defaultLabel <= 0) defaultLabel = mLineChart.getXAxis().getLabelCount();
            // The first line's size sets the tick layout for every line.
            if (values.get(0).size() <= defaultLabel) {
                mLineChart.getXAxis().setLabelCount(values.get(0).size() - 1, false);
                mLineChart.getXAxis().setAxisMaximum(values.get(0).size() - 1);
                mLineChart.getXAxis().setAxisMinimum(0);
                LogUtil.d("X轴坐标点小于默认刻度数->" + mLineChart.getXAxis().getLabelCount());
            } else {
                mLineChart.getXAxis().setLabelCount(defaultLabel, false);
                mLineChart.getXAxis().resetAxisMaximum();
                LogUtil.d("X轴坐标点大于默认刻度数->" + mLineChart.getXAxis().getLabelCount());
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                LogUtil.d("多条线点个数->第" + (i + 1) + "条线->" + values.get(i).size());
                LineDataSet dataSet;
                // Lines beyond the known names are labelled "未知".
                if (!names.isEmpty() && names.size() > i) {
                    dataSet = new LineDataSet(values.get(i), names.get(i));
                } else {
                    dataSet = new LineDataSet(values.get(i), "未知");
                }
                // Line i is coloured by colors[i].
                dataSet.setColor(getResources().getColor(colors[i]));
                dataSet.setCircleColor(getResources().getColor(colors[i]));
                dataSet.setDrawCircleHole(false);
                dataSet.setValueTextSize(9f);
                dataSet.setDrawFilled(true);
                dataSet.setFillColor(getResources().getColor(colors[i]));
                dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                dataSets.add(dataSet);
            }
            LineData lineData = new LineData(dataSets);
            mLineChart.animateXY(1000, 1000);
            mLineChart.setData(lineData);
            mLineChart.invalidate();
            mLineChart.fitScreen();
            if (values.get(0).size() > defaultLabel)
                mLineChart.setVisibleXRangeMaximum(mLineChart.getXAxis().getLabelCount());
            LogUtil.d("X刻度->" + mLineChart.getXAxis().getLabelCount());
        }
    }

    /**
     * Configures the chart once: touch and drag on, pinch scaling off, a marker view for tapped
     * points, grey no-data text, dashed grid lines and no right axis. It also creates hashMap,
     * which the x formatter below reads.
     */
    private void initLineChart() {
        hashMap = new HashMap<>();
        mLineChart.setTouchEnabled(true);
        mLineChart.setScaleEnabled(false);
        mLineChart.setDragEnabled(true);
        MyMarkerView mv = new MyMarkerView(this, R.layout.line_dot_view);
        mLineChart.setMarkerView(mv);
        Legend title = mLineChart.getLegend();
        title.setForm(Legend.LegendForm.LINE);

        Description description = new Description();
        description.setText("");
        mLineChart.setDescription(description);
        //MPAndroidChart提供自定义显示数据的方法，以及设置数据的空视图和空视图字体颜色的方法。
        mLineChart.setNoDataText("暂无数据");
        mLineChart.setNoDataTextColor(Color.parseColor("#999999"));
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#66CDAA"));
        xAxis.setAxisLineWidth(2f);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setGridLineWidth(0.5f);
        //设置图表第一个和最后一个坐标轴值是否完全显示，有时会有显示不完整的情况
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGridColor(Color.parseColor("#66CDAA"));
        xAxis.setAxisMinimum(0);
        xAxis.setTextSize(12);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String dateTime;
                // The x value is truncated to an int key; a key that is not in the map, or a
                // stored 0, prints as "未知" instead of a date.
                Long labelDate = hashMap.get((int) value);
                if (labelDate != null && labelDate != 0)
                    dateTime = DateUtil.MM_dd.format(labelDate);
                else dateTime = "未知";
                return dateTime;
            }
        });
        YAxis yAxisLeft = mLineChart.getAxisLeft();
        yAxisLeft.setEnabled(true);
        yAxisLeft.setAxisLineColor(Color.parseColor("#66CDAA"));
        yAxisLeft.setAxisLineWidth(2f);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(Color.parseColor("#66CDAA"));
        yAxisLeft.setGridLineWidth(0.5f);
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f);
        yAxisLeft.setAxisMinimum(0);

        yAxisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Y labels drop the fraction, so 5.8 shows as 5.
                return "" + (int) value;
            }
        });
        mLineChart.getAxisRight().setEnabled(false);
    }

    @Override
    protected void setListener() {
        // The activity itself handles the back arrow and both average buttons.
        actionbar.setListener(this);
        average_7_tv.setOnClickListener(this);
        average_30_tv.setOnClickListener(this);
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

    }

    @Override
    public void leftOnClickListener(View v) {
        // The left action bar button closes the screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.analyze_7_tv:
                // Tapping an active 7-day button turns it off and puts the startup span back on
                // the calendar.
                if (mIs_7) {
                    mIs_7 = false;
                    average_7_tv.setBackgroundResource(R.drawable.analyze_average_normal_bg);
                    average_7_tv.setTextColor(getResources().getColor(R.color.gray_999999));
                    setRangeSelect(lastEndTimeDate, lastStartTimeDate);
                } else {
                    // Turning 7-day mode on deselects the 30-day button, then selects the 7 days
                    // ending on lastEndTimeDate.
                    average_7_tv.setBackgroundResource(R.drawable.analyze_average_no_normal_bg);
                    average_7_tv.setTextColor(getResources().getColor(R.color.white));
                    average_30_tv.setTextColor(getResources().getColor(R.color.gray_999999));
                    average_30_tv.setBackgroundResource(R.drawable.analyze_average_normal_bg);
                    mIs_7 = true;
                    mIs_30 = false;
                    try {
                        // This uses the same 6-day offset as initView, so the start works out
                        // equal to lastStartTimeDate; setRangeSelect takes the end date first.
                        String start14 = DateUtil.yyyyMMdd.format(DateUtil.yyyyMMdd.parse(lastEndTimeDate).getTime() - 6 * 24 * 3600 * 1000);
                        setRangeSelect(lastEndTimeDate, start14);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.analyze_30_tv:
                if (mIs_30) {
                    mIs_30 = false;
                    average_30_tv.setBackgroundResource(R.drawable.analyze_average_normal_bg);
                    average_30_tv.setTextColor(getResources().getColor(R.color.gray_999999));
                    setRangeSelect(lastEndTimeDate, lastStartTimeDate);
                } else {
                    average_7_tv.setBackgroundResource(R.drawable.analyze_average_normal_bg);
                    average_7_tv.setTextColor(getResources().getColor(R.color.gray_999999));
                    average_30_tv.setTextColor(getResources().getColor(R.color.white));
                    average_30_tv.setBackgroundResource(R.drawable.analyze_average_no_normal_bg);
                    mIs_30 = true;
                    mIs_7 = false;
                    try {
                        // Counted in seconds as in setAverageData; going 29 days back gives a
                        // 30-day inclusive span, so ending on the 30th it starts on the 1st.
                        long last30 = DateUtil.yyyyMMdd.parse(lastEndTimeDate).getTime() / 1000 - 29 * 24 * 3600;
                        long s = last30 * 1000;
                        String start0 = DateUtil.yyyyMMdd.format(s);
                        setRangeSelect(lastEndTimeDate, start0);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    /**
     * Returns the day-start millis of every day in the span, newest first: index 0 is endTimeDate
     * and index i is i days earlier. An unparseable date gives an empty list.
     */
    private List<Long> calculateXDot() {
        long end = 0;
        List<Long> longs = new ArrayList<>();
        try {
            long start = DateUtil.yyyyMMdd.parse(startTimeDate).getTime();
            end = DateUtil.yyyyMMdd.parse(endTimeDate).getTime();
            long c = end;
            // p is a long, so i * p is computed in long and cannot overflow for long spans.
            long p = 1000 * 60 * 60 * 24;
            // For example, the 4th to the 10th gives 7 entries, running from the 10th down to the
            // 4th.
            int days = calculateDay();
            for (int i = 0; i < days; i++) {
                longs.add(c - i * p);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return longs;
    }

    /**
     * Counts the days in the span inclusively, as whole days between the two midnights plus 1: the
     * 4th to the 10th gives 7, and a single day gives 1. A parse failure leaves time at 0 and also
     * returns 1.
     */
    private int calculateDay() {
        long time = 0, start = 0, end = 0;
        try {
            start = DateUtil.yyyyMMdd.parse(startTimeDate).getTime();
            end = DateUtil.yyyyMMdd.parse(endTimeDate).getTime();
            time = end - start;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long y = time / 1000 / 60 / 60 / 24;
        y = y + 1;
        // The logged remainder shows any part of a day that the division dropped.
        LogUtil.d("总天数:" + y + ",余数->" + time % (1000 * 60 * 60 * 24));
        return (int) y;
    }

    /**
     * Adds one labelled line on the left y axis and redraws; these lines accumulate until a
     * setChartData call removes them all.
     */
    private void setLimitLine(float high, String name, int color) {
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(1f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        mLineChart.getAxisLeft().addLimitLine(hightLimit);
        mLineChart.invalidate();
    }

    //滑动日历，直接选中时间
    private void setRangeSelect(String endTimeDate, String startTimeDate) {
        // Moves only the calendar selection, and the end date comes first in the parameters;
        // unparseable text is only logged.
        LogUtil.d("开始日期->" + startTimeDate + ",结束日期->" + endTimeDate);
        try {
            CalendarDay startDay = new CalendarDay(DateUtil.yyyyMMdd.parse(startTimeDate));
            CalendarDay endDay = new CalendarDay(DateUtil.yyyyMMdd.parse(endTimeDate));
            calendarView.selectRange(startDay, endDay);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
    }
}
