/*
 * Lists a user's ECG records for one calendar day within the ECG service period. The period comes
 * from the intent's "data" extra or, when that is absent, from a service-list request that takes
 * the first entry of type 3. Either path sets startDate and endDate, decorates the calendar and
 * loads page 1 for selectDate. loadData pages through records with page and pageSize, replacing
 * mList on page 1 and appending on later pages. Refresh, load-more, date taps, retries, a survey
 * result of 200 and EventBus heart events all reset or advance page and reload. Rows open
 * HeartInfoActivity, and a row's state control opens HeartSurveyActivity for a result.
 */
package com.tordania.ui.heart.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventHeart;
import com.tordania.ui.heart.adapter.HeartManageAdapter;
import com.tordania.ui.heart.bean.HeartManageListBean;
import com.tordania.ui.heart.bean.RequestHeartListBean;
import com.tordania.ui.main.bean.HealthServiceListBean;
import com.tordania.ui.main.bean.RequestHealthServiceListBean;
import com.tordania.ui.service.bean.DayViewDecorators;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.xlistview.XListView;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HeartManageActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {
    private Actionbar actionbar;
    private XListView mLv;
    private HeartManageAdapter mAdapter;
    private MaterialCalendarView mCalendarView;
    private LinearLayout payLayout;
    private TextView serviceTimeTv;
    private TextView payTv;
    private TextView noDataTv;

    /**
     * Service period entry; it stays null until the intent or loadServiceData supplies one.
     */
    private HealthServiceListBean.DataBean dataBean;

    private List<HeartManageListBean.DataBean.ItemsBean> mList;
    /**
     * The query day starts as today's date string from DateUtil; initData can move it back to
     * endDate, and accepted calendar taps replace it.
     */
    private String selectDate = DateUtil.getyyyy_MM_ddTime(new Date());
    /**
     * Service bounds, parsed with DateUtil.yyyyMMdd wherever they are used; both stay null until a
     * service entry is known, and the date listener relies on that.
     */
    private String startDate;
    private String endDate;
    /**
     * Pages are 1-based: every reload path resets page to 1, and only load-more increments it.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int setContentView() {
        return R.layout.activity_heart_manage;
    }

    @Override
    protected void initView() {
        // Content state 3 is set up front, so the list and the calendar show before any request
        // returns.
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        mLv = (XListView) findViewById(R.id.lv);
        // getHeadView must run before the calendar lines below, because it is what assigns
        // mCalendarView and the other header fields; the header row is added as not selectable.
        mLv.addHeaderView(getHeadView(), null, false);
        noDataTv = (TextView) findViewById(R.id.heart_no_nata_tv);

        mCalendarView.setFocusable(true);
        mCalendarView.requestFocus();
        mLv.setFocusable(false);

        // Registered here and unregistered in onDestroy; onEventHeart receives EventHeart posts
        // only in between.
        EventBus.getDefault().register(this);
    }

    private View getHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.heart_manage_head_view, null);
        mCalendarView = (MaterialCalendarView) view.findViewById(R.id.calendar_view_analyze);
        payLayout = (LinearLayout) view.findViewById(R.id.heart_renewal_layout);
        serviceTimeTv = (TextView) view.findViewById(R.id.heart_time_tv);
        payTv = (TextView) view.findViewById(R.id.pay_heart_tv);
        return view;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData() {
        dataBean = (HealthServiceListBean.DataBean) getIntent().getSerializableExtra("data");
        // initList and initCalendar run first, so the adapter and the date listener exist before
        // any request or selection.
        initList();
        initCalendar();
        if (dataBean != null) {
            startDate = dataBean.getStartTime();
            endDate = dataBean.getEndTime();
            serviceTimeTv.setText("您的心电服务于" + endDate + "到期");
            try {
                // If the service ended before the current selection, the query day moves back to
                // the end date; an unparsable date leaves selectDate unchanged.
                long end = DateUtil.yyyyMMdd.parse(endDate).getTime();
                long select = DateUtil.yyyyMMdd.parse(selectDate).getTime();
                if (end < select) {
                    selectDate = endDate;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setSelectDateData();
            loadData();
        } else {
            loadServiceData();
        }
    }

    private void loadData() {
        RequestHeartListBean requestHeartListBean = new RequestHeartListBean();
        requestHeartListBean.setPage(page);
        requestHeartListBean.setPageSize(pageSize);
        requestHeartListBean.setDate(selectDate);
        requestHeartListBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
        OKHttpUtil.post("https://api.ecg-service.example:9000/xdapi/xindian/v1/data/list?apikey=YOUR_API_KEY", gson.toJson(requestHeartListBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
                mLv.stopLoadMore();
                mLv.stopRefresh();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 200) {//请求成功
                        HeartManageListBean manageBean = JSON.parseObject(response, HeartManageListBean.class);
                        if (manageBean != null && manageBean.getData() != null && manageBean.getData().getItems() != null) {
                            //设置数据
                            baseFrameLayout.setState(3);

                            //刷新控制
                            if (pageSize > manageBean.getData().getItems().size()) {
                                mLv.setMNoLoading(true);
                            } else {
                                mLv.setMNoLoading(false);
                            }
                            if (page == 1 && pageSize > manageBean.getData().getItems().size()) {
                                mLv.setPullLoadEnable(false);
                            } else {
                                mLv.setPullLoadEnable(true);
                            }
                            if (page == 1 && manageBean.getData().getItems().isEmpty()) {
                                noDataTv.setVisibility(View.VISIBLE);
                            } else {
                                noDataTv.setVisibility(View.GONE);
                            }
                            // Page 1 replaces the list and later pages append; the clear happens
                            // only after a valid reply, so a failed refresh keeps the old rows.
                            if (page == 1 && !mList.isEmpty()) {
                                mList.clear();
                            }
                            mList.addAll(manageBean.getData().getItems());
                            mAdapter.notifyDataSetChanged();
                        } else {//服务器出错误
                            baseFrameLayout.setState(1);
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                    // The refresh and load-more indicators are stopped on every path, whether the
                    // reply was a success or not.
                    mLv.stopLoadMore();
                    mLv.stopRefresh();
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    mLv.stopLoadMore();
                    mLv.stopRefresh();
                    e.printStackTrace();
                }
            }
        });
    }

    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new HeartManageAdapter(this, mList);
        mLv.setAdapter(mAdapter);
        // Pull-load starts disabled; loadData turns it on once page 1 comes back full or a later
        // page is loaded.
        mLv.setPullLoadEnable(false);
        mLv.setAutoLoadEnable(true);
        mLv.setPullRefreshEnable(true);
        mAdapter.setListener(new HeartManageAdapter.OnStateClickListener() {
            @Override
            public void onStateClickListener(int position) {
                LogUtil.d("onStateClick->" + position);
                Bundle bundle = new Bundle();
                // The adapter's position indexes mList directly, and request code 1 is the one
                // onActivityResult checks for the survey's reply.
                bundle.putSerializable("data", mList.get(position));
                ActivitySkipUtil.skipForResult(HeartManageActivity.this, HeartSurveyActivity.class, bundle, 1);
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d("onItemClick->" + position);
                Bundle bundle = new Bundle();
                // The ListView position counts the header rows ahead of the data, including the
                // calendar header added in initView, so 2 is subtracted: position 2 maps to mList
                // index 0.
                bundle.putSerializable("data", mList.get(position - 2));
                ActivitySkipUtil.skip(HeartManageActivity.this, HeartInfoActivity.class, bundle);
            }
        });

        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and load-more asks for the next page of the same
                // selectDate.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });
    }

    private void initCalendar() {
        try {
            mCalendarView.setSelectedDate(DateUtil.yyyyMMdd.parse(selectDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mCalendarView.setShowOtherDates(0);
        mCalendarView.setSelectionColor(getResources().getColor(R.color.actionbar_color));
        mCalendarView.setSelectionMode(1);
        // Seven equal tiles fill the screen width less 5 dp; on a 1080 px screen at 3x density
        // that is (1080 - 15) / 7, about 152 px per tile.
        mCalendarView.setTileWidth((DisplayUtil.getWidth(this) - DisplayUtil.dip2px(this, 5.0F)) / 7);
        mCalendarView.setTileHeightDp(31);
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                long dateTime = date.getCalendar().getTime().getTime();
                try {
                    // Dates after the service end, or any date before the service end is known, are
                    // rejected, and the previous selection is restored. A picked date becomes the
                    // new query date from page 1.
                    long endTime = endDate == null ? Long.MIN_VALUE : DateUtil.yyyyMMdd.parse(endDate).getTime();
                    if (endTime < dateTime) {
                        ToastUtil.showShort("请选择服务日期之内的日期");
                        mCalendarView.setSelectedDate(DateUtil.yyyyMMdd.parse(selectDate));
                    } else {
                        selectDate = DateUtil.yyyyMMdd.format(dateTime);
                        page = 1;
                        loadData();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置选择日期合集
     */
    private void setSelectDateData() {
        DayViewDecorators decorators;
        try {
            // The decorator takes the end time first, then the start time; if either date fails to
            // parse, the calendar stays undecorated.
            decorators = new DayViewDecorators(DateUtil.yyyyMMdd.parse(endDate).getTime(), DateUtil.yyyyMMdd.parse(startDate).getTime());
            mCalendarView.addDecorator(decorators);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        payLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skip(HeartManageActivity.this,PayHeartActivity.class);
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

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // Retry reloads page 1 for the current date; it does not fetch the service period again.
        page = 1;
        loadData();
    }

    /**
     * EventBus事件
     */
    @Subscriber
    public void onEventHeart(EventHeart heart) {
        // Each heart event fetches the service list again, which refreshes the period, the
        // decorator and the page-1 records.
        loadServiceData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载服务数据
     */
    private void loadServiceData() {
        // Nothing is requested when the user is logged out, and a failed request or a reply
        // without a type-3 entry leaves the screen as it was.
        if (AppConfig.getInstance().getIsLogin()) {
            RequestHealthServiceListBean requestHealthServiceListBean = new RequestHealthServiceListBean();
            requestHealthServiceListBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
            OKHttpUtil.post("https://api.ecg-service.example:9000/healthapi/v1/service/list?apikey=YOUR_API_KEY", gson.toJson(requestHealthServiceListBean), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.optInt("code") == 200) {//服务列表获取成功
                            HealthServiceListBean serviceListBean = JSON.parseObject(response, HealthServiceListBean.class);
                            if (serviceListBean != null && serviceListBean.getData() != null) {
                                for (int i = 0; i < serviceListBean.getData().size(); i++) {
                                    if (serviceListBean.getData().get(i).getType() == 3) {//心电服务
                                        dataBean = serviceListBean.getData().get(i);
                                        startDate = dataBean.getStartTime();
                                        endDate = dataBean.getEndTime();
                                        serviceTimeTv.setText("您的心电服务于" + endDate + "到期");
                                        setSelectDateData();
                                        page = 1;
                                        //加载数据
                                        loadData();
                                        // The return ends the loop at the first type-3 entry, so
                                        // any later entries are ignored.
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 only when the survey started with request code 1 comes back with result
        // code 200.
        if (requestCode == 1 && resultCode == 200) {
            page = 1;
            loadData();
        }
    }
}
