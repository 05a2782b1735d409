/*
 * Shows a person's health-service analysis in two flip-animated panels: a day panel
 * (calendarView_1, a list and a summary for indexDayDate) and a range panel (calendarView_2, a tag
 * cloud of plan items and indicators, and a line chart). initData reads the plan's start and
 * finish from the host HealthServiceRecordActivity and sets up the views. It then starts the
 * day-log request and the chain loadRangeType, loadIndicatorType, loadRangeData, which fills the
 * tags and draws the first plan item. Tag clicks, range picks and the 7/30-day buttons each send a
 * new request. The builders setRangeData, setIndicatorRangeData and setAverageData turn replies
 * into chart entries keyed by day index, with the shared hashMap mapping each index to its day.
 */
package com.tordania.ui.service.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.record.bean.AnalyzeAverageBean;
import com.tordania.ui.record.bean.RequestAverageBean;
import com.tordania.ui.record.bean.RequestRangeAnalyzeBean;
import com.tordania.ui.record.bean.ServiceAnalyzeRangeIndicatorBean;
import com.tordania.ui.service.activity.HealthServiceRecordActivity;
import com.tordania.ui.service.adapter.ServiceAnalyzeAdapter;
import com.tordania.ui.service.bean.DayViewDecorators;
import com.tordania.ui.service.bean.ServiceAnalyzeDayBean;
import com.tordania.ui.service.bean.ServiceAnalyzeIndicatorBean;
import com.tordania.ui.service.bean.ServiceAnalyzeRangeBean;
import com.tordania.ui.service.bean.ServiceAnalyzeTypeBean;
import com.tordania.ui.service.bean.ServiceStateBean;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.MyMarkerView;
import com.tordania.widget.TagCloudView;
import com.tordania.widget.foating.FloatingTextView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * description:健康服务分析页面
 */

public class HealthServiceAnalyzeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Day panel. onClick swaps it with analyzeView_2 through the flip animators, and the
     * in-animation's end listener hides whichever panel flipped out.
     */
    private ScrollView analyzeView_1;
    /**
     * Single-date calendar; an accepted selection replaces indexDayDate and reloads the day panel.
     */
    private MaterialCalendarView calendarView_1;

    private ListViewForScrollView lv;
    private LinearLayout barLayout;
    private TextView barTv;
    private TextView infoTv;
    private TextView noContentTv;

    private ServiceAnalyzeAdapter analyzeAdapter;

    private TagCloudView tagCloudView;
    private LineChart mLineChart;
    private FloatingTextView floatActionButton;

    private ScrollView analyzeView_2;
    private MaterialCalendarView calendarView_2;
    private TextView average_7_tv,average_30_tv;

    /**
     * Rows shown by analyzeAdapter, which gets this same list in initProgress. loadDayData clears
     * and refills it in place so the adapter keeps its reference; it is null until initProgress
     * runs.
     */
    private List<ServiceAnalyzeDayBean.DataBean.ListBean> list;

    /**
     * Day shown in the day panel; it starts as today and changes only through the calendarView_1
     * listener.
     */
    private String indexDayDate = DateUtil.getyyyy_MM_ddTime(new Date());
    /**
     * Start of the chart range sent by every range request; refreshAnalyze sets it from the plan
     * start, and valid picks on calendarView_2 replace it.
     */
    private String startTimeDate;
    /**
     * End of the chart range, defaulting to the formatted date of now minus 24 hours;
     * refreshAnalyze moves it back to the plan finish when that finish is earlier.
     */
    private String endTimeDate = DateUtil.getyyyy_MM_ddTime(new Date(new Date().getTime() - 24 * 60 * 60 * 1000));

    /**
     * Written only in refreshAnalyze, so this pair keeps the opening range: the average buttons
     * anchor on lastEndTimeDate and restore both when toggled off.
     */
    private String lastStartTimeDate;//最后一次开始时间
    private String lastEndTimeDate;//最后一次结束时间

    /**
     * Kept aligned by index: tagList.get(i) is the name of tagDatas.get(i), and the tag cloud's
     * selected index is used directly as an index into tagDatas. Plan items come first, then
     * indicator items marked type 2.
     */
    private List<ServiceAnalyzeTypeBean.DataBean> tagDatas;
    private List<String> tagList;

    /**
     * Month-day pattern used by the x-axis label formatter.
     */
    private static final SimpleDateFormat dd = new SimpleDateFormat("MM-dd");

    //动画效果
    private AnimatorSet mRightOutSet;
    /**
     * Loaded in setAnimators; onClick retargets both sets on every flip and starts them together.
     */
    private AnimatorSet mLeftInSet;
    /**
     * True means the next flip click moves analyzeView_2 out and analyzeView_1 in; false means the
     * reverse. onAnewLoadListener also uses it to pick what to reload.
     */
    private boolean mIsShowBack = true;

    /**
     * At most one of the two flags is true, since turning one on clears the other; while either is
     * set, tag clicks and range picks request averages instead of raw logs.
     */
    private boolean mIs_7 = false;//是否选中了7日平均
    private boolean mIs_30 = false;//是否选中了30日平均

    /**
     * Maps a chart x index to the day it stands for, in epoch milliseconds. Each series builder
     * clears and refills it before drawing, and the x-axis formatter reads it at draw time; index
     * 0 is the latest day and larger indices go back in time.
     */
    private HashMap<Integer,Long> hashMap = new HashMap<>();

    /**
     * Plan state copied from the host activity in refreshAnalyze; its finish date bounds the range
     * calendar.
     */
    private ServiceStateBean.DataBean stateBean;

    /**
     * Point buffer reused by setRangeData, which clears it at the start of each build.
     */
    private List<Entry> values = new ArrayList<>();
    /**
     * Baseline x label count, read from the chart the first time a series is drawn; series longer
     * than this scroll, shorter ones get one label per point.
     */
    private int defaultLabel = 0;

    @Override
    protected int setContentView() {
        return R.layout.fragment_service_health_analyze;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // State 3 is also what loadDayData sets on a 200 reply; the request failure paths set
        // state 1.
        baseFrameLayout.setState(3);

        analyzeView_1 = (ScrollView) view.findViewById(R.id.analyze_view_1);
        calendarView_1 = (MaterialCalendarView) view.findViewById(R.id.calendar_view_analyze);
        lv = (ListViewForScrollView) view.findViewById(R.id.lv);
        barLayout = (LinearLayout) view.findViewById(R.id.bar_layout);

        barTv = (TextView) view.findViewById(R.id.bar_tv);
        infoTv = (TextView) view.findViewById(R.id.info_tv);
        noContentTv = (TextView) view.findViewById(R.id.no_content_tv);

        analyzeView_2 = (ScrollView) view.findViewById(R.id.analyze_view_2);
        calendarView_2 = (MaterialCalendarView) view.findViewById(R.id.calendar_view_analyze_2);
        tagCloudView = (TagCloudView) view.findViewById(R.id.tag_view);
        mLineChart = (LineChart) view.findViewById(R.id.line_chat);
        floatActionButton = (FloatingTextView) view.findViewById(R.id.folding_btn);
        average_7_tv = (TextView) view.findViewById(R.id.analyze_7_tv);
        average_30_tv = (TextView) view.findViewById(R.id.analyze_30_tv);

        // Both calls use the panels and button found above, so they must come after the
        // findViewById calls.
        setAnimators();
        setCameraDistance();

        EventBus.getDefault().register(this);
    }

    /**
     * Loads the flip-out and flip-in sets. When the out set starts, both panels become visible and
     * the button stops taking clicks, so a tap cannot start a second flip mid-animation. When the
     * in set ends, the button takes clicks again and the panel that left is hidden, chosen by
     * mIsShowBack, which onClick has already flipped.
     */
    private void setAnimators() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_in);

        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                floatActionButton.setClickable(false);
                analyzeView_1.setVisibility(View.VISIBLE);
                analyzeView_2.setVisibility(View.VISIBLE);
            }
        });

        // 设置进入动画监听
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                floatActionButton.setClickable(true);
                if (mIsShowBack) {
                    analyzeView_1.setVisibility(View.GONE);
                } else {
                    analyzeView_2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the average buttons by whole days between startTimeDate and endTimeDate: more than 30
     * shows both, more than 7 shows only the 7-day one, otherwise neither. Example: a start on the
     * 1st and an end on the 10th give 9 days, so only the 7-day button shows. A parse failure
     * leaves visibility unchanged.
     */
    private void initAverageData(){
        try {
            long startTime = DateUtil.yyyyMMdd.parse(startTimeDate).getTime();
            long endTime = DateUtil.yyyyMMdd.parse(endTimeDate).getTime();
            long time = (endTime - startTime) / (1000 * 60 * 60 * 24);
            if (time > 30){
                average_7_tv.setVisibility(View.VISIBLE);
                average_30_tv.setVisibility(View.VISIBLE);
            }else if (time > 7){
                average_7_tv.setVisibility(View.VISIBLE);
                average_30_tv.setVisibility(View.GONE);
            }else {
                average_7_tv.setVisibility(View.GONE);
                average_30_tv.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Multiplies 16000 by the screen density so the flip's perspective distance grows with pixel
     * density; both panels get it because either can be the animated one.
     */
    private void setCameraDistance() {
        int distance = 16000;
        float scale = getActivity().getResources().getDisplayMetrics().density * distance;
        analyzeView_1.setCameraDistance(scale);
        analyzeView_2.setCameraDistance(scale);
    }

    /**
     * Gives focus to the day calendar and makes the list unfocusable, so the list inside the
     * scroll view does not take focus first.
     */
    private void setFocal() {
        calendarView_1.setFocusable(true);
        calendarView_1.requestFocus();
        lv.setFocusable(false);
    }

    /**
     * Reloads the plan window from the host activity. The start is the plan start, the end is the
     * earlier of the current endTimeDate and the plan finish, and that pair is saved as the last
     * range. Both calendars get a decorator built from the plan's finish and start, then the
     * average buttons are updated. The cast means the fragment must be hosted by
     * HealthServiceRecordActivity.
     */
    public void refreshAnalyze(){
        stateBean = ((HealthServiceRecordActivity)getActivity()).stateBean;
        startTimeDate = stateBean.getStart();
        try {
            long paramTime = DateUtil.yyyyMMdd.parse(endTimeDate).getTime();
            // Only ever moves the end earlier. Example: with the end at yesterday and a plan that
            // finished three days ago, the range now stops at the plan finish.
            if (DateUtil.yyyyMMdd.parse(stateBean.getFinish()).getTime() < paramTime){
                endTimeDate = stateBean.getFinish();
            }

            // Saved after the clamp, so the 7/30-day windows end on the clamped date.
            lastStartTimeDate = startTimeDate;
            lastEndTimeDate = endTimeDate;

            DayViewDecorators dayViewDecorators_1 = new DayViewDecorators(DateUtil.yyyyMMdd.parse(stateBean.getFinish()).getTime(),
                    DateUtil.yyyyMMdd.parse(stateBean.getStart()).getTime());
            calendarView_1.addDecorator(dayViewDecorators_1);
            DayViewDecorators dayViewDecorators_2 = new DayViewDecorators(DateUtil.yyyyMMdd.parse(stateBean.getFinish()).getTime(),
                    DateUtil.yyyyMMdd.parse(stateBean.getStart()).getTime());
            calendarView_2.addDecorator(dayViewDecorators_2);

            initAverageData();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // refreshAnalyze must run first, since initCalendar parses startTimeDate to preselect the
        // range. initProgress and initTag create the lists that the asynchronous callbacks of
        // loadDayData and loadRangeType fill.
        refreshAnalyze();

        setFocal();
        initCalendar();
        initProgress();
        initChart();
        initTag();

        loadDayData();
        loadRangeType();
    }

    /**
     * Fetches the log for indexDayDate. On code 200 it empties the list and then fills it from the
     * reply and updates the summary views. A non-200 code, a JSON error or a network failure sets
     * frame state 1 and keeps the previous rows.
     */
    private void loadDayData(){
        String params = "?apikey=YOUR_API_KEY&date=" + indexDayDate;
        OKHttpUtil.get(String.format("https://api.sample.example:9000/healthapi/v2/analyze/%s/log", AppConfig.getInstance().getUserData().getPeopleId()) + params, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onSuccess(String jsonStrData) {
                try {
                    JSONObject baseObj = new JSONObject(jsonStrData);
                    int code = baseObj.optInt("code");
                    if (code == 200){
                        baseFrameLayout.setState(3);
                        if (!list.isEmpty()) {
                            list.clear();
                        }
                        // Notifies straight after clearing so the old rows disappear even when the
                        // reply carries no list.
                        analyzeAdapter.notifyDataSetChanged();
                        ServiceAnalyzeDayBean analyzeBean = JSON.parseObject(jsonStrData,ServiceAnalyzeDayBean.class);
                        if (analyzeBean != null && analyzeBean.getData() != null && analyzeBean.getData().getList() != null) {
                            list.addAll(analyzeBean.getData().getList());
                            analyzeAdapter.notifyDataSetChanged();
                        }
                        setInfoData(analyzeBean);
                    }else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }
        });
    }

    /**
     * Shows the list area when rows exist and barTv when they do not; the summary text shows only
     * for a non-empty summary, otherwise noContentTv takes its place.
     */
    private void setInfoData(ServiceAnalyzeDayBean analyzeBean) {
        barLayout.setVisibility(list.isEmpty()?View.GONE:View.VISIBLE);
        barTv.setVisibility(list.isEmpty()?View.VISIBLE:View.GONE);

        if (analyzeBean != null && analyzeBean.getData() != null && !TextUtils.isEmpty(analyzeBean.getData().getSummary())){
            noContentTv.setVisibility(View.GONE);
            infoTv.setVisibility(View.VISIBLE);
            infoTv.setText(analyzeBean.getData().getSummary());
        }else {
            noContentTv.setVisibility(View.VISIBLE);
            infoTv.setVisibility(View.GONE);
        }
    }
    
    /**
     * Fetches the person's plan items. On 200 with a non-empty list it replaces tagDatas and
     * tagList, keeping them aligned, and then chains loadIndicatorType. An empty or non-200 reply
     * ends the chain, so tags and chart keep their old state. A network failure sets frame state
     * 1.
     */
    private void loadRangeType(){
        String params = "?apikey=YOUR_API_KEY";
        OKHttpUtil.get(String.format("https://api.sample.example:9000/healthapi/v1/analyze/%s/items", AppConfig.getInstance().getUserData().getPeopleId()) + params, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onSuccess(String jsonStrData) {
                try {
                    JSONObject baseObj = new JSONObject(jsonStrData);
                    int code = baseObj.optInt("code");
                    if (code == 200){
                        ServiceAnalyzeTypeBean analyzeBean = JSON.parseObject(jsonStrData,ServiceAnalyzeTypeBean.class);
                        if (analyzeBean != null && analyzeBean.getData() != null && !analyzeBean.getData().isEmpty()) {
                            if (!tagDatas.isEmpty()){
                                tagDatas.clear();
                            }

                            if (!tagList.isEmpty()){
                                tagList.clear();
                            }

                            tagDatas.addAll(analyzeBean.getData());

                            for (int i = 0; i < tagDatas.size(); i++) {
                                tagList.add(tagDatas.get(i).getName());
                            }
                            // Chained only after the plan items are in place, so indicator items
                            // always land after them.
                            loadIndicatorType();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }
        });
    }

    /**
     * Appends each indicator after the plan items, marked type 2 so tag clicks send it to
     * loadRangeIndicatorData. Whatever the outcome (success, non-200, JSON error or network
     * failure) it then shows tagList and draws tagDatas.get(0). It runs only after loadRangeType
     * added at least one plan item, so index 0 is a plan item and loadRangeData suits it.
     */
    private void loadIndicatorType(){
        OKHttpUtil.get("https://api.sample.example:9000/healthapi/v1/analyze/index/items", new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onSuccess(String jsonStrData) {
                try {
                    JSONObject baseObj = new JSONObject(jsonStrData);
                    int code = baseObj.optInt("code");
                    if (code == 200){
                        ServiceAnalyzeIndicatorBean analyzeIndicatorBean = JSON.parseObject(jsonStrData,ServiceAnalyzeIndicatorBean.class);
                        if (analyzeIndicatorBean != null && analyzeIndicatorBean.getData() != null ) {
                            for (int i = 0; i < analyzeIndicatorBean.getData().size(); i++) {
                                ServiceAnalyzeTypeBean.DataBean dataBean = new ServiceAnalyzeTypeBean.DataBean();
                                dataBean.setId(analyzeIndicatorBean.getData().get(i).getId());
                                dataBean.setName(analyzeIndicatorBean.getData().get(i).getName());
                                dataBean.setType(2);
                                tagDatas.add(dataBean);
                                tagList.add(analyzeIndicatorBean.getData().get(i).getName());
                            }
                        }
                    }
                    tagCloudView.setTags(tagList);
                    loadRangeData(tagDatas.get(0).getId());
                } catch (JSONException e) {
                    tagCloudView.setTags(tagList);
                    loadRangeData(tagDatas.get(0).getId());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                tagCloudView.setTags(tagList);
                loadRangeData(tagDatas.get(0).getId());
            }
        });
    }
    
    /**
     * Posts the current range and an indicator id. A 200 reply is drawn by setIndicatorRangeData,
     * another code clears the chart, and a network failure leaves the chart as it was.
     */
    private void loadRangeIndicatorData(int indexId){
        RequestRangeAnalyzeBean bean = new RequestRangeAnalyzeBean();
        bean.setStartTime(startTimeDate);
        bean.setFinishTime(endTimeDate);
        bean.setIndexId(indexId);
        String params = "?apikey=YOUR_API_KEY";

        OKHttpUtil.post(String.format("https://api.sample.example:9000/healthapi/v1/analyze/index/%s/logs", AppConfig.getInstance().getUserData().getPeopleId()) + params,gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onSuccess(String jsonStrData) {
                try {
                    JSONObject baseObj = new JSONObject(jsonStrData);
                    int code = baseObj.optInt("code");
                    if (code == 200){
                        ServiceAnalyzeRangeIndicatorBean rangeIndicatorBean = JSON.parseObject(jsonStrData,ServiceAnalyzeRangeIndicatorBean.class);
                        setIndicatorRangeData(rangeIndicatorBean);
                    }else {
                        mLineChart.clear();
                        mLineChart.invalidate();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {

            }
        });
    }

    /**
     * Same request shape as loadRangeIndicatorData but sends a plan id to the plan-log endpoint
     * and draws the reply through setRangeData.
     */
    private void loadRangeData(int planId) {
        RequestRangeAnalyzeBean bean = new RequestRangeAnalyzeBean();
        bean.setStartTime(startTimeDate);
        bean.setFinishTime(endTimeDate);
        bean.setPlanId(planId);
        String params = "?apikey=YOUR_API_KEY";

        OKHttpUtil.post(String.format("https://api.sample.example:9000/healthapi/v1/analyze/%s/logs", AppConfig.getInstance().getUserData().getPeopleId()) + params,gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onSuccess(String jsonStrData) {
                try {
                    JSONObject baseObj = new JSONObject(jsonStrData);
                    int code = baseObj.optInt("code");
                    if (code == 200){
                        ServiceAnalyzeRangeBean rangeBean = JSON.parseObject(jsonStrData,ServiceAnalyzeRangeBean.class);
                        setRangeData(rangeBean);
                    }else {
                        mLineChart.clear();
                        mLineChart.invalidate();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {

            }
        });
    }

    //计算总天数
    private int calculateDay(){
        // Counts the days from startTimeDate to endTimeDate inclusive: whole days in the
        // millisecond difference, plus one. Example: a start on the 1st and an end on the 7th
        // differ by 6 days, giving 7. A parse failure leaves the difference at 0, so the result is
        // 1.
        long time = 0;
        try {
            time = DateUtil.yyyyMMdd.parse(endTimeDate).getTime() - DateUtil.yyyyMMdd.parse(startTimeDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long totalS = time / 1000;
        long totalM = totalS / 60;
        long totalH = totalM / 60;
        int totalD = (int) (totalH / 24);
        int totalDay = totalD + 1;
        // Truncating division drops any part-day; the logged remainder shows what was dropped.
        LogUtil.d("总天数:" + totalDay + ",余数->" + time % (60 * 60 * 24 * 1000));
        return totalDay;
    }

    /**
     * Lists one timestamp per day of the range, going back from endTimeDate: index 0 is the end
     * day, index 1 the day before, and so on, calculateDay() entries in all. These indices become
     * x values, so the newest day sits at x = 0.
     */
    private List<Long> calculateXDot(){
        List<Long> list = new ArrayList<>();

        try {
            long startTime = DateUtil.yyyyMMdd.parse(startTimeDate).getTime();
            long endTime = DateUtil.yyyyMMdd.parse(endTimeDate).getTime();
            long oneDay = 1000 * 60 * 60 * 24;
            int totalDay = calculateDay();
            for (int i = 0; i < totalDay; i++) {
                // oneDay is a long, so i * oneDay is computed in long arithmetic.
                long dayTime = endTime - i * oneDay;
                list.add(dayTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return list;
    }
    
    /**
     * Builds one series per line reported by getLineCount. For each day index it takes the first
     * record created on that day. The first matched record with values fixes the line names, and
     * each value goes to the line with the same name. A day with no record, or a record without
     * values, gets a zero point on every line.
     */
    private void setIndicatorRangeData(ServiceAnalyzeRangeIndicatorBean rangeData){
        hashMap.clear();
        List<List<Entry>> lists = new ArrayList<>();
        HashMap<Integer,String> names = new HashMap<>();

        if (rangeData != null && rangeData.getData() != null && rangeData.getData().getList() != null) {
            List<Long> list = calculateXDot();
            // If the reply reports 0 lines, lists stays empty and setChartData clears the chart.
            for (int i = 0; i < rangeData.getData().getLineCount(); i++) {
                List<Entry> values = new ArrayList<>();
                lists.add(values);
            }

            for (int i = 0; i < list.size(); i++) {
                hashMap.put(i,list.get(i));
                boolean isSetValue = false;
                for (int j = 0; j < rangeData.getData().getList().size(); j++) {
                    long time = rangeData.getData().getList().get(j).getCreatedTime();
                    // Compares both times as formatted by DateUtil.yyyyMMdd, the formatter that
                    // also parses the range strings, instead of comparing raw milliseconds.
                    if (DateUtil.yyyyMMdd.format(list.get(i)).equals(DateUtil.yyyyMMdd.format(time))){
                        List<ServiceAnalyzeRangeIndicatorBean.DataBean.ListBean.IndexsBean> beanList = rangeData.getData().getList().get(j).getIndexs();
                        if (beanList != null && !beanList.isEmpty()) {
                            // Names are fixed once, from the first matched day with values, and
                            // later days reuse that mapping. Example: values A=5 and B=7 give
                            // names {0: A, 1: B}.
                            if (names.isEmpty()){
                                int nameKey = 0;
                                for (int k = 0; k < beanList.size(); k++) {
                                    if (!names.containsValue(beanList.get(k).getName())) {
                                        names.put(nameKey,beanList.get(k).getName());
                                        nameKey++;
                                    }
                                }
                            }

                            for (int k = 0; k < beanList.size(); k++) {
                                String value = beanList.get(k).getValue();
                                float valueY = 0;
                                if (!TextUtils.isEmpty(value)) {
                                    // An empty value becomes 0, so the day still gets a point.
                                    valueY = Float.parseFloat(value);
                                }
                                for (int w = 0; w < lists.size(); w++) {
                                    if (beanList.get(k).getName().equals(names.get(w))){
                                        if (lists.get(w).size() <= i) {//同一天每条线只添加一个点
                                            lists.get(w).add(new Entry(i, valueY));
                                            break;
                                        }
                                    }
                                }
                            }
                        }else {//防止数据出现异常，维护线段的完整性绘制连线点
                            for (int w = 0; w < lists.size(); w++) {
                                lists.get(w).add(new Entry(i, 0));
                            }
                        }
                        isSetValue = true;
                        break;
                    }
                }
                if (!isSetValue){//防止数据出现异常，维护线段的完整性绘制连线点
                    for (int w = 0; w < lists.size(); w++) {
                        lists.get(w).add(new Entry(i, 0));
                    }
                }
            }
        }
        // Called even when nothing was built, so an empty or missing reply clears the chart.
        setChartData(names,lists);
    }
    
    /**
     * Single-series build for a plan item: each day index gets the value of the first record on
     * that day, with empty text or the text "null" read as 0, and a day with no record gets 0.
     * Example: a 3-day range with a record only on the end day gives (0, v), (1, 0), (2, 0). A
     * null bean or list leaves values empty, which clears the chart.
     */
    private void setRangeData(ServiceAnalyzeRangeBean rangeBean){
        hashMap.clear();
        values.clear();

        if (rangeBean != null && rangeBean.getData() != null && rangeBean.getData().getList() != null) {
            List<Long> list = calculateXDot();
            for (int i = 0; i < list.size(); i++) {
                boolean isSetValue = false;
                hashMap.put(i,list.get(i));
                for (int j = 0; j < rangeBean.getData().getList().size(); j++) {
                    long time = rangeBean.getData().getList().get(j).getCreatedTime();
                    String valueStr = rangeBean.getData().getList().get(j).getValue();
                    if (DateUtil.yyyyMMdd.format(list.get(i)).equals(DateUtil.yyyyMMdd.format(time))){
                        float valueY = 0;
                        if (!TextUtils.isEmpty(valueStr) && !"null".equals(valueStr)) {
                            valueY = Float.parseFloat(valueStr);
                        }
                        values.add(new Entry(i, valueY));
                        isSetValue = true;
                        break;
                    }
                }
                if (!isSetValue){//防止数据出现异常，维护线段的完整性绘制连线点
                    values.add(new Entry(i, 0));
                }
            }
        }
        setChartData(rangeBean,values);
    }

    /**
     * Draws several lines. It drops the old limit lines and fixed y maximum, then fixes y to 0–150
     * when the selected tag is named 体重, otherwise 0 to automatic. When the first line has more
     * points than defaultLabel, the x axis keeps defaultLabel labels and the visible range is
     * later limited so the chart scrolls; otherwise every point gets a label.
     */
    private void setChartData(HashMap<Integer,String> names,List<List<Entry>> values) {
        if (values.isEmpty()) {
            // clear the chart
            mLineChart.clear();
            mLineChart.invalidate();
        } else {
            mLineChart.getAxisLeft().removeAllLimitLines();
            mLineChart.getAxisLeft().resetAxisMaximum();
            // Reads the selected tag, so tagDatas must not be empty when a series is drawn.
            if ("体重".equals(tagDatas.get(tagCloudView.getSelectIndex()).getName())){
                mLineChart.getAxisLeft().setAxisMaximum(150);
                mLineChart.getAxisLeft().setAxisMinimum(0);
            }else {
                mLineChart.getAxisLeft().resetAxisMinimum();
                mLineChart.getAxisLeft().setAxisMinimum(0);
            }

            // Read once, before any call here changes the label count, and kept as the baseline.
            if (defaultLabel <= 0) {
                defaultLabel = mLineChart.getXAxis().getLabelCount();
            }

            // Example: 5 points with defaultLabel 6 give label count 4 on an axis from 0 to 4, one
            // label per point.
            if (values.get(0).size() <= defaultLabel) {
                mLineChart.getXAxis().setLabelCount(values.get(0).size()-1,false);
                mLineChart.getXAxis().setAxisMaximum(values.get(0).size()-1);
                mLineChart.getXAxis().setAxisMinimum(0);
                LogUtil.d("X轴坐标点小于默认刻度数->"+mLineChart.getXAxis().getLabelCount());
            }else {
                mLineChart.getXAxis().setLabelCount(defaultLabel,false);
                mLineChart.getXAxis().resetAxisMaximum();
                LogUtil.d("X轴坐标点大于默认刻度数->"+mLineChart.getXAxis().getLabelCount());
            }

            // Line i takes the i-th of these five color resources.
            int[] colors = new int[]{R.color.orange_f4a25a,
                    R.color.line_color_2,
                    R.color.line_color_3,
                    R.color.line_color_4,
                    R.color.line_color_5};

            ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                LogUtil.d("多条线点个数->第"+ (i+1) + "条线->" + values.get(i).size());
                LineDataSet lineDataSet;
                // A line with no entry in names gets the fallback label 未知.
                if (!names.isEmpty() && names.size() > i) {
                    lineDataSet = new LineDataSet(values.get(i), names.get(i));
                }else {
                    lineDataSet = new LineDataSet(values.get(i), "未知");
                }

                lineDataSet.setColor(getResources().getColor(colors[i]));
                lineDataSet.setCircleColor(getResources().getColor(colors[i]));
                lineDataSet.setDrawCircleHole(false);
                lineDataSet.setValueTextSize(9f);
                lineDataSet.setDrawFilled(true);
                lineDataSet.setFillColor(getResources().getColor(colors[i]));

                lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                lineDataSets.add(lineDataSet);
            }

            // create a data object with the datasets
            LineData data = new LineData(lineDataSets);

            //设置动画效果
            mLineChart.animateXY(1000, 1000);
            // set data
            mLineChart.setData(data);
            mLineChart.invalidate();
            // fitScreen resets any zoom left from the previous series before the visible range is
            // limited below.
            mLineChart.fitScreen();
            // Shows only labelCount x units at once; initChart enables dragging and turns scaling
            // off, so the user drags through the rest.
            if (values.get(0).size() > defaultLabel){
                mLineChart.setVisibleXRangeMaximum(mLineChart.getXAxis().getLabelCount());
            }
            LogUtil.d("X刻度->"+mLineChart.getXAxis().getLabelCount());
        }
    }

    /**
     * Single-line draw for plan data, labelled with the selected tag's name. It also reads the
     * plan text from the reply to set the y maximum and add suggestion lines; with no plan text
     * the maximum stays automatic after the reset.
     */
    private void setChartData(ServiceAnalyzeRangeBean rangeBean,List<Entry> values) {
        if (values.isEmpty()) {
            // clear the chart
            mLineChart.clear();
            mLineChart.invalidate();
        } else {
            // Largest y value, starting from 0, so a series of zeros leaves it at 0.
            float maxValue = 0;
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).getY() > maxValue){
                    maxValue = values.get(i).getY();
                }
            }

            if (rangeBean != null && rangeBean.getData() != null) {
                mLineChart.getAxisLeft().removeAllLimitLines();
                mLineChart.getAxisLeft().resetAxisMaximum();
                String plan = rangeBean.getData().getPlan();

                if (!TextUtils.isEmpty(plan)) {
                    // A plan of the form low~high gets two limit lines. Example: plan 60~100 with
                    // a largest value of 80: 80 < 100, so the y maximum is 100 / 2 * 3 = 150, with
                    // lines at 60 and 100.
                    if (plan.contains("~")) {
                        String[] vars = plan.split("~");
                        if (maxValue < Float.parseFloat(vars[1])) {
                            mLineChart.getAxisLeft().setAxisMaximum(Float.parseFloat(vars[1])/2*3);//添加计划值
                        } else {
                            mLineChart.getAxisLeft().setAxisMaximum(maxValue);
                        }

                        setLimitLine(Float.parseFloat(vars[0]),"最小建议值"+vars[0],getResources().getColor(R.color.actionbar_color));
                        setLimitLine(Float.parseFloat(vars[1]),"最大建议值"+vars[1],getResources().getColor(R.color.actionbar_color));

                    } else {
                        // A single plan value follows the same rule: the y maximum is 1.5 times
                        // the plan while the data stays below it, otherwise the data maximum.
                        if (maxValue < Float.parseFloat(plan)) {
                            mLineChart.getAxisLeft().setAxisMaximum(Float.parseFloat(plan)/2*3);//添加计划值
                        } else {
                            mLineChart.getAxisLeft().setAxisMaximum(maxValue);
                        }

                        setLimitLine(Float.parseFloat(plan),"建议值"+plan,getResources().getColor(R.color.actionbar_color));
                    }
                } 
            }

            if (defaultLabel <= 0) {
                defaultLabel = mLineChart.getXAxis().getLabelCount();
            }

            // Same label rule as the multi-line overload, applied to this series' point count.
            if (values.size() <= defaultLabel) {
                mLineChart.getXAxis().setLabelCount(values.size()-1,false);
                mLineChart.getXAxis().setAxisMaximum(values.size()-1);
                mLineChart.getXAxis().setAxisMinimum(0);
                LogUtil.d("X轴坐标点小于默认刻度数->"+mLineChart.getXAxis().getLabelCount());
            }else {
                mLineChart.getXAxis().setLabelCount(defaultLabel,false);
                mLineChart.getXAxis().resetAxisMaximum();
                LogUtil.d("X轴坐标点大于默认刻度数->"+mLineChart.getXAxis().getLabelCount());
            }

            LineDataSet set1 = new LineDataSet(values, tagDatas.get(tagCloudView.getSelectIndex()).getName());
            set1.setColor(getResources().getColor(R.color.orange_f4a25a));
            set1.setCircleColor(getResources().getColor(R.color.orange_f4a25a));
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFillColor(getResources().getColor(R.color.orange_f4a25a));

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            //设置动画效果
            mLineChart.animateXY(1000, 1000);
            // set data
            mLineChart.setData(data);
            mLineChart.invalidate();
            mLineChart.fitScreen();
            if (values.size() > defaultLabel){
                mLineChart.setVisibleXRangeMaximum(mLineChart.getXAxis().getLabelCount());
            }
            LogUtil.d("X刻度->"+mLineChart.getXAxis().getLabelCount());
        }
    }
    
    /**
     * Adds one labelled horizontal line on the left axis in the given color and redraws.
     */
    private void setLimitLine(float value,String name,int color){
        LimitLine hightLimit = new LimitLine(value, name);
        hightLimit.setLineWidth(1f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        mLineChart.getAxisLeft().addLimitLine(hightLimit);
        mLineChart.invalidate();
    }

    /**
     * One-time chart setup: dragging on and scaling off, a marker view for touched points, an
     * empty description, a no-data message, dashed grids, the x axis at the bottom and the right
     * axis hidden.
     */
    private void initChart(){
        mLineChart.setTouchEnabled(true);
        mLineChart.setScaleEnabled(false);
        mLineChart.setDragEnabled(true);

        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.line_dot_view);
        mLineChart.setMarkerView(mv);

        Legend l = mLineChart.getLegend();//图例
        l.setForm(Legend.LegendForm.LINE);

        Description description = new Description();
        description.setText("");
        mLineChart.setDescription(description);
        mLineChart.setNoDataText("暂无数据");
        mLineChart.setNoDataTextColor(Color.parseColor("#202020"));

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(true);//是否启用x轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setAxisLineColor(Color.parseColor("#66CDAA"));
        xAxis.setAxisLineWidth(2f);
        xAxis.setDrawGridLines(true);//是否绘制坐标线
        xAxis.setDrawLabels(true);
        xAxis.setGridLineWidth(0.5f);

        xAxis.setAvoidFirstLastClipping(true);//控制第一个和最后一个标签是否在图表的范围内

        xAxis.setGridColor(Color.parseColor("#66CDAA"));

        xAxis.setAxisMinimum(0);

        xAxis.setTextSize(12f);

        xAxis.enableGridDashedLine(10f, 10f, 0f);//坐标轴虚线

        // Turns an x index into a month-day label by looking it up in hashMap; an index with no
        // day, or a stored 0, shows 未知. The float is cast to int, so only whole indices map to
        // days.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String currentDate;
                Long time = hashMap.get((int) value);
                if (time == null || time == 0) {
                    currentDate = "未知";
                } else {
                    currentDate = dd.format(time);
                }
                return currentDate;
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

        // Y labels drop the fractional part.
        yAxisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + (int) value;
            }
        });

        mLineChart.getAxisRight().setEnabled(false);
    }

    /**
     * Sets up both calendars. calendarView_1 selects one day; calendarView_2 works in range mode
     * and starts with startTimeDate to endTimeDate selected. The tile width is the screen width
     * less 5dp, split into seven columns.
     */
    private void initCalendar() {
        calendarView_1.setSelectedDate(new Date());
        calendarView_1.setShowOtherDates(0);
        calendarView_1.setSelectionColor(getResources().getColor(R.color.actionbar_color));
        calendarView_1.setTileWidth((DisplayUtil.getWidth(getActivity()) - DisplayUtil.dip2px(getActivity(), 5)) / 7);
        calendarView_1.setTileHeightDp(31);
        calendarView_1.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // A day later than the current moment is refused: the selection goes back to
                // indexDayDate and nothing is loaded.
                if (date.getDate().getTime() > new Date().getTime()) {
                    try {
                        calendarView_1.setSelectedDate(new Date(DateUtil.yyyyMMdd.parse(indexDayDate).getTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    indexDayDate = DateUtil.getyyyy_MM_ddTime(date.getDate());
                    loadDayData();
                }
            }
        });

        calendarView_2.setSelectedDate(new Date());
        calendarView_2.setShowOtherDates(0);
        calendarView_2.setSelectionColor(getResources().getColor(R.color.actionbar_color));
        calendarView_2.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
        try {
            CalendarDay day_1 = new CalendarDay(DateUtil.yyyyMMdd.parse(startTimeDate));
            CalendarDay day_2 = new CalendarDay(DateUtil.yyyyMMdd.parse(endTimeDate));
            calendarView_2.selectRange(day_1,day_2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendarView_2.setTileWidth((DisplayUtil.getWidth(getActivity()) - DisplayUtil.dip2px(getActivity(), 5)) / 7);
        calendarView_2.setTileHeightDp(31);
        calendarView_2.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                LogUtil.d("onDateSelected");
                // A plain tap on the range calendar turns off the 7/30-day average mode and resets
                // both buttons to their normal look; it does not reload the chart.
                if (mIs_7 || mIs_30){
                    mIs_7 = false;
                    mIs_30 = false;
                    average_7_tv.setBackgroundResource(R.drawable.analyze_average_normal_bg);
                    average_7_tv.setTextColor(getResources().getColor(R.color.gray_999999));
                    average_30_tv.setBackgroundResource(R.drawable.analyze_average_normal_bg);
                    average_30_tv.setTextColor(getResources().getColor(R.color.gray_999999));
                }
            }
        });

        calendarView_2.setOnRangeSelectedListener(new OnRangeSelectedListener() {
            @Override
            public void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates) {
                LogUtil.d("list CalendarDay size->" + dates.size() +
                        ",first index date->" + startTimeDate +
                        ",last index date->" + endTimeDate +
                        ",select index->" + tagCloudView.getSelectIndex());
                // The list runs from the first to the last selected day, so index 0 is the start
                // and the last entry is the end.
                long firstTime = dates.get(0).getDate().getTime();
                long lastTime = dates.get(dates.size() - 1).getDate().getTime();

                long currentTime = 0;
                long finishTime = 0;
                try {
                    // Today reduced to the formatter's date by formatting and parsing it back. A
                    // parse failure leaves both bounds at 0, which rejects every range.
                    currentTime = DateUtil.yyyyMMdd.parse(DateUtil.yyyyMMdd.format(new Date().getTime())).getTime();
                    finishTime = DateUtil.yyyyMMdd.parse(stateBean.getFinish()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //不能晚于计划结束日期和当前日期，并且结束日期必须早于当前日期
                if (firstTime <= finishTime && lastTime <= finishTime && firstTime <= currentTime && lastTime < currentTime) {
                    // Skips the reload when the picked range equals the stored one.
                    if (!startTimeDate.equals(DateUtil.yyyyMMdd.format(dates.get(0).getDate().getTime())) || !endTimeDate.equals(DateUtil.yyyyMMdd.format(dates.get(dates.size() - 1).getDate().getTime()))) {
                        startTimeDate = DateUtil.yyyyMMdd.format(dates.get(0).getDate().getTime());
                        endTimeDate = DateUtil.yyyyMMdd.format(dates.get(dates.size() - 1).getDate().getTime());

                        // In average mode it reloads averages for the selected tag; otherwise type
                        // 2 tags load indicator logs and all others load plan logs.
                        if (mIs_7 || mIs_30){
                            loadAverageData(tagDatas.get(tagCloudView.getSelectIndex()).getType(),
                                    tagDatas.get(tagCloudView.getSelectIndex()).getId(),
                                    tagDatas.get(tagCloudView.getSelectIndex()).getName());
                        }else {
                            if (tagDatas.get(tagCloudView.getSelectIndex()).getType() == 2) {//指标类型
                                loadRangeIndicatorData(tagDatas.get(tagCloudView.getSelectIndex()).getId());
                            } else {//计划类型
                                loadRangeData(tagDatas.get(tagCloudView.getSelectIndex()).getId());
                            }
                        }
                    }
                } else {//如果不满足条件，恢复为当前选择的日期范围
                    try {
                        CalendarDay day_1 = new CalendarDay(DateUtil.yyyyMMdd.parse(startTimeDate));
                        CalendarDay day_2 = new CalendarDay(DateUtil.yyyyMMdd.parse(endTimeDate));
                        calendarView_2.selectRange(day_1,day_2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Creates the tag lists and handles tag clicks. A click on the tag that is already selected
     * does nothing; any other loads for the clicked position with the same routing as range picks:
     * averages while an average mode is on, indicator logs for type 2, plan logs for the rest.
     */
    private void initTag() {
        tagDatas = new ArrayList<>();
        tagList = new ArrayList<>();
        tagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                LogUtil.d("tag->" + position + ",type->" + tagDatas.get(position).getType());
                if (tagCloudView.getSelectIndex() != position) {
                    if (mIs_7 || mIs_30){
                        loadAverageData(tagDatas.get(position).getType(),
                                tagDatas.get(position).getId(),
                                tagDatas.get(position).getName());
                    }else {
                        if (tagDatas.get(position).getType() == 2) {//指标类型
                            loadRangeIndicatorData(tagDatas.get(position).getId());
                        } else {//计划类型
                            loadRangeData(tagDatas.get(position).getId());
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates list and binds it to the adapter; loadDayData's callback needs both.
     */
    private void initProgress() {
        list = new ArrayList<>();
        analyzeAdapter = new ServiceAnalyzeAdapter(getActivity(), list);
        lv.setAdapter(analyzeAdapter);
    }

    @Override
    protected void setListener() {
        floatActionButton.setOnClickListener(this);
        average_7_tv.setOnClickListener(this);
        average_30_tv.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.folding_btn:
                // With mIsShowBack true the click flips analyzeView_2 out and analyzeView_1 in;
                // the next click reverses this. The flag changes at once, so the in-set's end
                // listener hides the panel that left.
                if (mIsShowBack) {
                    floatActionButton.setText("多日");
                    mRightOutSet.setTarget(analyzeView_2);
                    mLeftInSet.setTarget(analyzeView_1);
                    mRightOutSet.start();
                    mLeftInSet.start();
                    mIsShowBack = false;
                } else {
                    floatActionButton.setText("每日");
                    mRightOutSet.setTarget(analyzeView_1);
                    mLeftInSet.setTarget(analyzeView_2);
                    mRightOutSet.start();
                    mLeftInSet.start();
                    mIsShowBack = true;
                }
                break;
            case R.id.analyze_7_tv:
                // Turning 7-day mode off restores the range saved in refreshAnalyze. Turning it on
                // resets the 30-day button and selects the 7 days ending at lastEndTimeDate. No
                // request is sent here; any reload comes through the range listener on
                // calendarView_2, which asks for averages while a mode flag is set.
                if (mIs_7){
                    mIs_7 = false;
                    average_7_tv.setBackgroundResource(R.drawable.analyze_average_normal_bg);
                    average_7_tv.setTextColor(getResources().getColor(R.color.gray_999999));
                    setRangeSelect(lastEndTimeDate,lastStartTimeDate);
                }else {
                    average_7_tv.setBackgroundResource(R.drawable.analyze_average_no_normal_bg);
                    average_7_tv.setTextColor(getResources().getColor(R.color.white));

                    average_30_tv.setTextColor(getResources().getColor(R.color.gray_999999));
                    average_30_tv.setBackgroundResource(R.drawable.analyze_average_normal_bg);

                    mIs_7 = true;
                    mIs_30 = false;

                    try {
                        long endTime = DateUtil.yyyyMMdd.parse(lastEndTimeDate).getTime();
                        // Starts six days before the end so the window holds 7 days. Example: an
                        // end on the 20th gives a start on the 14th; 6 × 86,400,000 = 518,400,000
                        // still fits in an int.
                        long startTime = endTime - (7 - 1) * 24 * 60 * 60 * 1000;
                        String startTimeStr = DateUtil.yyyyMMdd.format(startTime);
                        setRangeSelect(lastEndTimeDate, startTimeStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.analyze_30_tv:
                // Same toggle for 30 days: off restores the saved range, on selects the 30 days
                // ending at lastEndTimeDate.
                if (mIs_30){
                    mIs_30 = false;
                    average_30_tv.setBackgroundResource(R.drawable.analyze_average_normal_bg);
                    average_30_tv.setTextColor(getResources().getColor(R.color.gray_999999));
                    setRangeSelect(lastEndTimeDate,lastStartTimeDate);
                }else {
                    average_7_tv.setBackgroundResource(R.drawable.analyze_average_normal_bg);
                    average_7_tv.setTextColor(getResources().getColor(R.color.gray_999999));

                    average_30_tv.setTextColor(getResources().getColor(R.color.white));
                    average_30_tv.setBackgroundResource(R.drawable.analyze_average_no_normal_bg);

                    mIs_30 = true;
                    mIs_7 = false;

                    try {
                        //按秒计算，避免毫秒数超出int范围
                        long endTime = DateUtil.yyyyMMdd.parse(lastEndTimeDate).getTime() / 1000;
                        // Goes 29 days back so the window holds 30 days. Example: an end on the
                        // 30th gives a start on the 1st of the same month.
                        long startTime = (endTime - (30 - 1) * 24 * 60 * 60) * 1000;
                        String startTimeStr = DateUtil.yyyyMMdd.format(startTime);
                        setRangeSelect(lastEndTimeDate, startTimeStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes the end first and the start second, then selects that range on calendarView_2; a bad
     * date string is logged and nothing is selected.
     */
    private void setRangeSelect(String endTimeStr,String startTimeStr){
        LogUtil.d("开始日期->" + startTimeStr + ",结束日期->" + endTimeStr);
        try {
            CalendarDay day_1 = new CalendarDay(DateUtil.yyyyMMdd.parse(startTimeStr));
            CalendarDay day_2 = new CalendarDay(DateUtil.yyyyMMdd.parse(endTimeStr));
            calendarView_2.selectRange(day_1,day_2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests averages for one tag: its type, its id sent as planId, its name, and 7 or 30 days
     * depending on mIs_7. No dates are sent. A 200 reply with a non-null avg list is drawn by
     * setAverageData; other codes and failures leave the chart unchanged.
     */
    private void loadAverageData(int type,int planId,String name){
        RequestAverageBean requestAverageBean = new RequestAverageBean();
        requestAverageBean.setType(type);
        if (mIs_7) {
            requestAverageBean.setDays(7);
        } else {
            requestAverageBean.setDays(30);
        }
        requestAverageBean.setName(name);
        requestAverageBean.setPlanId(planId);

        String params = "?apikey=YOUR_API_KEY";
        OKHttpUtil.post(String.format("https://api.sample.example:9000/healthapi/v1/analyze/%s/logs/avg", AppConfig.getInstance().getUserData().getPeopleId()) + params, gson.toJson(requestAverageBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onSuccess(String jsonStrData) {
                try {
                    JSONObject baseObj = new JSONObject(jsonStrData);
                    int code = baseObj.optInt("code");
                    if (code == 200) {
                        AnalyzeAverageBean averageBean = JSON.parseObject(jsonStrData, AnalyzeAverageBean.class);
                        if (averageBean != null && averageBean.getData() != null && averageBean.getData().getAvg() != null) {
                            setAverageData(averageBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {

            }
        });
    }
    
    /**
     * Draws each average as a flat line. Each entry of the avg list becomes one line whose 7 or 30
     * points all carry that entry's value, with empty text or "null" read as 0. Their days run
     * back from lastEndTimeDate. After drawing, the y maximum and limit lines come from the plan
     * text, with the first line's value × 3 as the data maximum.
     */
    private void setAverageData(AnalyzeAverageBean averageBean){
        hashMap.clear();

        List<List<Entry>> lists = new ArrayList<>();
        HashMap<Integer,String> names = new HashMap<>();
        try {
            // lastEndTimeDate, not endTimeDate, anchors the labels, so the average days end at the
            // range saved in refreshAnalyze.
            long time = DateUtil.yyyyMMdd.parse(lastEndTimeDate).getTime();
            if (mIs_7) {
                for (int i = 0; i < averageBean.getData().getAvg().size(); i++) {
                    names.put(i,averageBean.getData().getAvg().get(i).getName());
                    List<Entry> values = new ArrayList<>();
                    for (int k = 0; k < 7; k++) {
                        // 86,400,000 × k stays within the int range for k up to 6.
                        long dayTime = time - 86400000 * k;
                        hashMap.put(k,dayTime);
                        String value = averageBean.getData().getAvg().get(i).getValue();
                        if (TextUtils.isEmpty(value) || "null".equals(value)){
                            value = "0";
                        }
                        values.add(new Entry(k, Float.parseFloat(value)));
                    }
                    lists.add(values);
                }
            } else {
                for (int i = 0; i < averageBean.getData().getAvg().size(); i++) {
                    names.put(i,averageBean.getData().getAvg().get(i).getName());
                    List<Entry> values = new ArrayList<>();
                    for (int k = 0; k < 30; k++) {
                        // Works in seconds and multiplies back, because 29 days in milliseconds,
                        // 2,505,600,000, is beyond the int range.
                        long dayTime = time / 1000 - 24 * 60 * 60 * k;
                        hashMap.put(k,dayTime * 1000);
                        String value = averageBean.getData().getAvg().get(i).getValue();
                        if (TextUtils.isEmpty(value) || "null".equals(value)){
                            value = "0";
                        }
                        values.add(new Entry(k, Float.parseFloat(value)));
                    }
                    LogUtil.d("最后一个点->"+values.get(values.size()-1).getX());
                    lists.add(values);
                }
            }

            // Drawn before the plan limits: setChartData removes limit lines and resets the y
            // maximum, so the maximum and lines below must come after it.
            setChartData(names,lists);

            String plan = averageBean.getData().getPlan();
            float maxValue = 0;
            if (lists.isEmpty() || lists.get(0).isEmpty()){
                maxValue = 0;
            }else {
                // Example: an average of 40 with plan 60~100 gives 120, which is not below 100, so
                // the y maximum is 120; an average of 20 gives 60 < 100, so the maximum is 150.
                maxValue = lists.get(0).get(0).getY()*3;
            }

            if (!TextUtils.isEmpty(plan)) {
                if (plan.contains("~")) {
                    String[] vars = plan.split("~");
                    if (maxValue < Float.parseFloat(vars[1])) {
                        mLineChart.getAxisLeft().setAxisMaximum(Float.parseFloat(vars[1])/2*3);//添加计划值
                    } else {
                        mLineChart.getAxisLeft().setAxisMaximum(maxValue);
                    }

                    setLimitLine(Float.parseFloat(vars[0]),"最小建议值"+vars[0],getResources().getColor(R.color.actionbar_color));
                    setLimitLine(Float.parseFloat(vars[1]),"最大建议值"+vars[1],getResources().getColor(R.color.actionbar_color));

                } else {
                    if (maxValue < Float.parseFloat(plan)) {
                        mLineChart.getAxisLeft().setAxisMaximum(Float.parseFloat(plan)/2*3);//添加计划值
                    } else {
                        mLineChart.getAxisLeft().setAxisMaximum(maxValue);
                    }

                    setLimitLine(Float.parseFloat(plan),"建议值"+plan,getResources().getColor(R.color.actionbar_color));
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reload handler: with mIsShowBack false, after analyzeView_1 was flipped in, it reloads the
     * day log; otherwise it restarts the tag and range chain.
     */
    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        if (!mIsShowBack){
            loadDayData();
        }else {
            loadRangeType();
        }
    }
}
