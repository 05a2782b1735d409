/*
 * Shows the logged-in user's family members in a swipe-to-remove list and keeps it in step with a
 * local table and the server. Loading starts in loadDao, which reads the cached "dao_family" rows
 * and either shows them or calls loadData. loadData fetches the server list, setReport adds
 * per-member report counts and writes every row back to the table, and refresh then reloads that
 * table while loadFamilySurvey fills in each row's two survey percentages. The shared list field
 * backs the adapter, is refilled in place on each load, and is indexed by position from every
 * click and delete handler. Removing a member runs a server delete, then deletes that member's
 * cached reports and their detail rows, and only when the countReport tally reaches zero removes
 * or resets the family row.
 */
package com.tordania.fragment;

import com.tordania.framework.base.BaseFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.activity.home.health.ReportActivity;
import com.tordania.activity.home.health.ReportListActivity;
import com.tordania.activity.home.survey.SelfAssessActivity;
import com.tordania.activity.home.survey.SurveyActivity;
import com.tordania.activity.my.AddMemberActivity;
import com.tordania.activity.my.MyDataActivity;
import com.tordania.activity.my.SettingsActivity;
import com.tordania.adapter.family.FamilyAdapter;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.event.EventFamily;
import com.tordania.bean.event.EventHomeFamily;
import com.tordania.bean.event.EventReportCount;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.bean.family.FamilyReportCountBean;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.bean.home.survey.SurveyBean;
import com.tordania.dao.DBUtil;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.RemoveListItem;
import com.tordania.util.ToastUtil;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.widget.DuDialog;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;
import com.tordania.widget.xlistview.XSwipeListView;

import cz.msebera.android.httpclient.Header;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as its own listener for the action bar, pull-to-refresh, row clicks, the per-row buttons
 * from FamilyAdapter and the reload action of the base frame layout, so each of those callbacks
 * below is reached through the interfaces listed here.
 */
public class FamilyFragment extends BaseFragment implements Actionbar.ActionbarOnClickListener, XSwipeListView.IXListViewListener,
        AdapterView.OnItemClickListener, FamilyAdapter.OnListItemListener, BaseFrameLayout.OnAnewLoadListener {

    /**
     * Read from the "familyType" argument. A value of 1 shows a back icon and lets the left action
     * bar button finish the host activity; any other value, including 0 when no arguments are
     * given, leaves the left button inert.
     */
    private int type;
    private DuDialog dialog;

    private Actionbar actionbar;
    private XSwipeListView xListView;

    private FamilyAdapter adapter;
    /**
     * Single list instance created in initListData and handed to the adapter. Loads clear and
     * refill it in place instead of replacing the reference, so the adapter keeps seeing the same
     * data.
     */
    private List<FamilyListBean.FamiliesBean> list;

    /**
     * Member id taken from an EventFamily event. After the next save in setReport, the row with
     * this id has its health and check counts broadcast as an EventReportCount; an event with an
     * empty id leaves the previous value in place.
     */
    private String medId;

    private ZProgressHUD proDialog;

    @Override
    protected int setContentView() {
        return R.layout.fragment_family;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setListener(this);
        actionbar = (Actionbar) view.findViewById(R.id.title_bar);
        xListView = (XSwipeListView) view.findViewById(R.id.xListView);

        dialog = new DuDialog(getActivity());
        proDialog = new ZProgressHUD(getActivity());

        // Without arguments, type keeps its default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("familyType", 0);
        }
        if (type == 1) {
            actionbar.setLeftBackground(R.mipmap.ic_back);
        }

        // Registration here is paired with unregister in onDestroy, and the @Subscriber methods
        // below only fire in between.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The list and adapter must exist before loadDao runs, since its callback clears and fills
        // list and notifies adapter.
        initListData();
        loadDao(false);
    }

    /**
     * A UserDataBean on the bus, like a SurveyBean below, causes a normal cache-first reload.
     */
    @Subscriber
    public void login(UserDataBean bean) {
        loadDao(false);
    }

    @Subscriber
    public void refresh(SurveyBean bean) {
        loadDao(false);
    }

    /**
     * Unlike the other subscribers this passes true, which skips the offline and cache-age checks
     * in loadDao and goes to the server whenever cached rows exist.
     */
    @Subscriber
    public void refresh(EventFamily event) {
        String id = event.getmId();
        if (!TextUtils.isEmpty(id)) {
            medId = id;
        }
        loadDao(true);
    }

    /**
     * Triggered by a SettingsActivity object posted on the bus. It empties the rows and puts the
     * frame layout into state 2, the same state set when the server returns no families.
     */
    @Subscriber
    public void logout(SettingsActivity activity) {
        list.clear();
        adapter.notifyDataSetChanged();
        baseFrameLayout.setState(2);
    }

    @Override
    protected void initRequestParams() {
    }

    /**
     * Pull-to-refresh is on and pull-to-load-more is off, so onRefresh is the normal reload
     * gesture.
     */
    private void initListData() {
        list = new ArrayList<>();
        adapter = new FamilyAdapter(getActivity(), list);

        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setSwipeDirection(1);
        xListView.setMenuCreator(creator);
        xListView.setAdapter(adapter);
    }

    /**
     * Reads cached "dao_family" rows and chooses between showing them and fetching from the
     * server. With no cache it fetches with null, so nothing is merged. With a cache and flag
     * false, it shows the cache when the device is offline or the first row's refresh time is
     * under two minutes old. For example, a row stamped 90 s ago gives 90,000 < 120,000 ms, so the
     * cache is shown, while 150 s gives 150,000 and a fetch. Nothing happens when the user is not
     * logged in.
     */
    private void loadDao(final boolean flag) {
        if (!AppConfig.getInstance().getIsLogin())
            return;

        new AsyncDataTask(new AsyncDataTask.OnCallBack<FamilyListBean.FamiliesBean>() {
            @Override
            public void onCallBack(List<FamilyListBean.FamiliesBean> objects) {
                if (objects == null || objects.isEmpty()) {
                    loadData(null);
                } else {
                    if (!flag && (!NetUtils.isConnected(getActivity()) ||
                            (System.currentTimeMillis() - objects.get(0).getRefreshTime()) < 2 * 60 * 1000)) {
                        // Cached rows are shown as they are, and the survey percentages are filled
                        // in afterwards by the lookups started in loadFamilySurvey.
                        baseFrameLayout.setState(3);
                        if (!list.isEmpty())
                            list.clear();
                        list.addAll(objects);
                        adapter.notifyDataSetChanged();
                        //本地问卷加载
                        loadFamilySurvey(list);
                    } else {
                        loadData(objects);
                    }
                }
                // Stops the indicator for the cache paths. When loadData runs, its handler stops
                // it again once the request ends.
                xListView.stopRefresh();
            }
        }, getActivity()).execute("dao_family");
    }

    /**
     * Fetches the user's families from the server. A reply whose code field is not 200, a
     * malformed body or a failed request sets state 1 and stops refreshing. An empty or missing
     * families array sets state 2.
     */
    private void loadData(final List<FamilyListBean.FamiliesBean> objects) {
        String values = "?apikey=YOUR_API_KEY";

        AsyncHttpUtil.get(
                String.format("https://api.example:9000/userapi/v1/%s/families",
                        AppConfig.getInstance().getUserData().getUid()) + values,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            LogUtil.d(new String(responseBody));
                            JSONObject json = new JSONObject(new String(responseBody));
                            // The code field inside the JSON body is checked, not the HTTP status
                            // passed to onSuccess.
                            if (json.optInt("code") != 200) {
                                //连接服务器异常
                                baseFrameLayout.setState(1);
                            } else {
                                FamilyListBean listBean = JSON.parseObject(new String(responseBody), FamilyListBean.class);
                                if (listBean != null && listBean.getFamilies() != null &&
                                        !listBean.getFamilies().isEmpty()) {
                                    // The local row id, token, stored report totals and auth phone
                                    // come from the cached row with the same member id. For
                                    // example, cached id "a" with _id 5 gives the fetched "a" row
                                    // _id 5, so setReport later updates row 5 rather than
                                    // inserting a second copy. Fetched members with no cached
                                    // match keep a null _id and are inserted.
                                    if (objects != null) {
                                        for (int i = 0; i < objects.size(); i++) {
                                            for (int k = 0; k < listBean.getFamilies().size(); k++) {
                                                if (objects.get(i).getId().equals(listBean.getFamilies().get(k).getId())) {
                                                    listBean.getFamilies().get(k).set_id(objects.get(i).get_id());
                                                    listBean.getFamilies().get(k).setToken(objects.get(i).getToken());
                                                    listBean.getFamilies().get(k).setyCheckCount(objects.get(i).getyCheckCount());
                                                    listBean.getFamilies().get(k).setyHealthCount(objects.get(i).getyHealthCount());
                                                    listBean.getFamilies().get(k).setAuthPhone(objects.get(i).getAuthPhone());
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    if (!list.isEmpty())
                                        list.clear();
                                    // The list now holds the merged server rows, and setReport,
                                    // called next, attaches report counts and saves them.
                                    list.addAll(listBean.getFamilies());
                                    adapter.notifyDataSetChanged();

                                    //家庭成员报告数量
                                    setReport();
                                } else {
                                    baseFrameLayout.setState(2);
                                }
                            }
                            xListView.stopRefresh();
                        } catch (JSONException e) {
                            baseFrameLayout.setState(1);
                            xListView.stopRefresh();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        baseFrameLayout.setState(1);
                        xListView.stopRefresh();
                    }
                });

    }

    /**
     * Fetches report counts per member and copies checkCount and healthCount onto the matching
     * rows in list. Whatever the reply code, every row is then stamped with the user's uid and the
     * current time and saved: inserted when it has no local _id, updated otherwise. A JSON error
     * or failed request still sets state 3, leaving the already-filled list shown, but skips
     * saving.
     */
    private void setReport() {
        String values = "?apikey=YOUR_API_KEY";

        AsyncHttpUtil.get(
                String.format("https://api.example:9000/userapi/v1/%s/family/summary",
                        AppConfig.getInstance().getUserData().getUid()) + values,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            LogUtil.d("报告数量:" + new String(responseBody));
                            JSONObject json = new JSONObject(new String(responseBody));
                            // A reply code other than 200 skips only the count merge; the save
                            // loop below still runs.
                            if (json.optInt("code") == 200) {
                                FamilyReportCountBean countBean = JSON.parseObject(new String(responseBody),
                                        FamilyReportCountBean.class);

                                if (countBean != null && countBean.getReportCounts() != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        for (int k = 0; k < countBean.getReportCounts().size(); k++) {
                                            if (list.get(i).getId().equals(countBean.getReportCounts().get(k).getMemberId())) {
                                                list.get(i).setCheckCount(countBean.getReportCounts().get(k).getCheckCount());
                                                list.get(i).setHealthCount(countBean.getReportCounts().get(k).getHealthCount());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setUid(AppConfig.getInstance().getUserData().getUid());
                                // Rows are stamped within the same loop, so the first row's time
                                // stands for all of them when loadDao judges cache age.
                                list.get(i).setRefreshTime(System.currentTimeMillis());
                                if (list.get(i).get_id() == null)
                                    DBUtil.getInstance(getActivity()).insert(list.get(i), "dao_family");
                                else
                                    DBUtil.getInstance(getActivity()).update(list.get(i), list.get(i).get_id() + "", "dao_family");

                                // Only the row matching medId is broadcast, so listeners get
                                // freshly fetched counts for the member named in the last
                                // EventFamily.
                                if (!TextUtils.isEmpty(medId) && medId.equals(list.get(i).getId()))
                                    EventBus.getDefault().post(new EventReportCount(list.get(i).getHealthCount(),
                                            list.get(i).getCheckCount()));
                            }
                            // Posted once, after the save loop has finished.
                            EventBus.getDefault().post(new EventHomeFamily());

                            // Reloads list from the table just written, which also starts the
                            // survey percentage lookups that the network path does not start on
                            // its own.
                            refresh();
                            baseFrameLayout.setState(3);
                        } catch (JSONException e) {
                            baseFrameLayout.setState(3);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        baseFrameLayout.setState(3);
                    }
                });
    }

    /**
     * Starts two lookups per row. Each result is written back by index into the list field, so a
     * row's percentages land on whatever row holds that index when the callback arrives.
     */
    private void loadFamilySurvey(List<FamilyListBean.FamiliesBean> list) {
        for (int i = 0; i < list.size(); i++) {
            loadSurvey_1(list, i);
            loadSurvey_2(list, i);
        }
    }

    /**
     * Sets a row's percent to the share of that member's "dao_survey" entries with a non-empty
     * value, formatted as a whole percent. For example, 3 filled of 4 gives 0.75, shown as 75% in
     * an English locale. No entries gives an empty string, whereas loadSurvey_2 uses 0%.
     */
    private void loadSurvey_1(final List<FamilyListBean.FamiliesBean> list, final int position) {
        new AsyncDataTask(new AsyncDataTask.OnCallBack<SurveyBean>() {
            @Override
            public void onCallBack(List<SurveyBean> objects) {
                if (objects != null && !objects.isEmpty()) {
                    int k = 0;
                    for (int p = 0; p < objects.size(); p++) {
                        if (!TextUtils.isEmpty(objects.get(p).getValue()))
                            k++;
                    }

                    // The cast forces floating-point division. Without it, k / objects.size()
                    // would be integer division and give 0 for anything short of all answered.
                    double a = k / (double) objects.size();
                    NumberFormat nt = NumberFormat.getPercentInstance();
                    nt.setMinimumFractionDigits(0);
                    FamilyFragment.this.list.get(position).setPercent(nt.format(a));
                } else {
                    FamilyFragment.this.list.get(position).setPercent("");
                }
                adapter.notifyDataSetChanged();
            }
        }, getActivity()).execute("dao_survey", list.get(position).getId());
    }

    /**
     * Works like loadDao but always shows the cached rows, with no age check or fetch, and leaves
     * the list untouched when the table is empty.
     */
    private void refresh() {
        if (!AppConfig.getInstance().getIsLogin())
            return;

        new AsyncDataTask(new AsyncDataTask.OnCallBack<FamilyListBean.FamiliesBean>() {
            @Override
            public void onCallBack(List<FamilyListBean.FamiliesBean> objects) {
                if (objects != null && !objects.isEmpty()) {
                    if (!list.isEmpty())
                        list.clear();
                    list.addAll(objects);
                    adapter.notifyDataSetChanged();
                    //本地问卷加载
                    loadFamilySurvey(list);
                }
            }
        }, getActivity()).execute("dao_family");
    }

    /**
     * Makes the same count as loadSurvey_1 over "dao_survey_test" and stores it in percent_2; an
     * empty result gives 0%. onItemAgoListener compares this text to exactly 100%, so the
     * formatting here decides which screen opens.
     */
    private void loadSurvey_2(final List<FamilyListBean.FamiliesBean> list, final int position) {
        new AsyncDataTask(new AsyncDataTask.OnCallBack<SurveyBean>() {
            @Override
            public void onCallBack(List<SurveyBean> objects) {
                if (objects != null && !objects.isEmpty()) {
                    int k = 0;
                    for (int p = 0; p < objects.size(); p++) {
                        if (!TextUtils.isEmpty(objects.get(p).getValue()))
                            k++;
                    }

                    double a = k / (double) objects.size();
                    NumberFormat nt = NumberFormat.getPercentInstance();
                    nt.setMinimumFractionDigits(0);
                    FamilyFragment.this.list.get(position).setPercent_2(nt.format(a));
                } else {
                    FamilyFragment.this.list.get(position).setPercent_2("0%");
                }
                adapter.notifyDataSetChanged();
            }
        }, getActivity()).execute("dao_survey_test", list.get(position).getId());
    }

    /**
     * Wires row clicks, per-row buttons and the swipe menu. The adapter must already exist from
     * initListData.
     */
    @Override
    protected void setListener() {
        actionbar.setListener(this);
        xListView.setOnItemClickListener(this);
        adapter.setOnListItemListener(this);
        xListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                LogUtil.d("delete:" + position);
                // Only one menu item exists, so the menu index is not needed and only the swiped
                // row's position is passed on.
                deleteFamily(position);
                return false;
            }
        });
    }

    /**
     * Asks the server to delete the member and, only when the reply code is 200, removes that
     * member's local data through deleteFamilyReport. When offline it shows a no-connection toast
     * and sends nothing.
     */
    private void deleteFamily(final int position) {
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtil.showShort("无网络连接");
            return;
        }

        String values = "?apikey=YOUR_API_KEY";

        AsyncHttpUtil.delete(
                String.format("https://api.example:9000/userapi/v1/%s/family/%s",
                        AppConfig.getInstance().getUserData().getUid(),
                        list.get(position).getId()) + values, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        LogUtil.d(new String(bytes));
                        try {
                            JSONObject json = new JSONObject(new String(bytes));
                            if (json.optInt("code") == 200) {
                                deleteFamilyReport(position);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                    }
                });
    }

    /**
     * Clears local data for the member at position. Both report tables, "dao_report" and
     * "dao_report_1", are queried by member id. Each matching row is deleted, and rows with isGet
     * 1 also have their detail row looked up and deleted. countReport starts as the stored
     * yCheckCount plus yHealthCount, and each detail deletion lowers it; whichever step brings it
     * to zero finishes the removal.
     */
    private void deleteFamilyReport(final int position) {
        // The member id and local row id are captured before the lookups start, and the callbacks
        // use these values.
        final String id = list.get(position).getId();
        final Integer _id = list.get(position).get_id();
        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportBean.ReportListBean>() {
            @Override
            public void onCallBack(List<ReportBean.ReportListBean> objects) {
                if (objects != null && !objects.isEmpty()) {
                    for (int i = 0; i < objects.size(); i++) {
                        if (id.equals(objects.get(i).getMemId())) {
                            DBUtil.getInstance(getActivity()).delete(objects.get(i).get_id(), "dao_report");
                            if (objects.get(i).getIsGet() == 1)
                                deleteFamilyReportInfo(position, objects.get(i).getReportId(), _id, id);
                        }
                    }
                }
            }
        }, getActivity()).execute("dao_report", id);

        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportBean.ReportListBean>() {
            @Override
            public void onCallBack(List<ReportBean.ReportListBean> objects) {
                if (objects != null && !objects.isEmpty()) {
                    for (int i = 0; i < objects.size(); i++) {
                        if (id.equals(objects.get(i).getMemId())) {
                            DBUtil.getInstance(getActivity()).delete(objects.get(i).get_id(), "dao_report");
                            if (objects.get(i).getIsGet() == 1)
                                deleteFamilyReportInfo_2(position, objects.get(i).getReportId(), _id, id);
                        }
                    }
                }
            }
        }, getActivity()).execute("dao_report_1", id);


        int getyCheckCount = list.get(position).getyCheckCount();
        int getyHealthCount = list.get(position).getyHealthCount();
        // For example, 2 check reports and 1 health report give 3, so the row is only removed
        // after three detail deletions. With 0 there is nothing to wait for, and the removal
        // happens right here.
        countReport = getyCheckCount + getyHealthCount;
        if (countReport == 0) {
            // The logged-in user's own row is kept and reset instead of deleted: state 0, empty
            // token, auth phone, mobile and name, and zero stored counts, then saved under its
            // _id.
            if (!list.get(position).getId().equals(AppConfig.getInstance().getUserData().getId())) {
                DBUtil.getInstance(getActivity()).delete(_id, "dao_family");
                RemoveListItem.removeListItem2(xListView, adapter, list, position);
            } else {
                list.get(position).setState(0);
                list.get(position).setToken("");
                list.get(position).setyHealthCount(0);
                list.get(position).setyCheckCount(0);
                list.get(position).setAuthPhone("");
                list.get(position).setMobile("");
                list.get(position).setName("");
                DBUtil.getInstance(getActivity()).update(list.get(position), _id + "", "dao_family");
                adapter.notifyDataSetChanged();
            }
            // Posted with -1 after a member is removed or reset. The same event follows the zero
            // branch in both detail callbacks.
            EventBus.getDefault().post(new EventHomeFamily(-1));
        }
    }

    /**
     * One field shared by deleteFamilyReport and both detail callbacks, not one per member.
     */
    private int countReport;

    /**
     * Deletes the first "dao_report_info" row found for the report and member, then counts it off.
     * At zero it removes or resets the family row exactly as deleteFamilyReport does for a zero
     * total. An empty lookup leaves countReport unchanged.
     */
    private void deleteFamilyReportInfo(final int position, final String reportId, final Integer _id, final String memId) {
        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportDetailsBean>() {
            @Override
            public void onCallBack(List<ReportDetailsBean> objects) {
                if (objects != null && !objects.isEmpty()) {
                    DBUtil.getInstance(getActivity()).delete(objects.get(0).get_id(), "dao_report_info");
                    countReport--;
                    if (countReport == 0) {
                        if (!list.get(position).getId().equals(AppConfig.getInstance().getUserData().getId())) {
                            DBUtil.getInstance(getActivity()).delete(_id, "dao_family");
                            RemoveListItem.removeListItem2(xListView, adapter, list, position);
                        } else {
                            list.get(position).setState(0);
                            list.get(position).setToken("");
                            list.get(position).setyHealthCount(0);
                            list.get(position).setyCheckCount(0);
                            list.get(position).setAuthPhone("");
                            list.get(position).setMobile("");
                            list.get(position).setName("");
                            DBUtil.getInstance(getActivity()).update(list.get(position), _id + "", "dao_family");
                            adapter.notifyDataSetChanged();
                        }
                        EventBus.getDefault().post(new EventHomeFamily(-1));
                    }
                }
            }
        }, getActivity()).execute("dao_report_info", reportId, memId);
    }

    /**
     * Same as deleteFamilyReportInfo but against "dao_report_info_1", for reports found in
     * "dao_report_1".
     */
    private void deleteFamilyReportInfo_2(final int position, final String reportId, final Integer _id, final String memId) {
        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportDetailsBean>() {
            @Override
            public void onCallBack(List<ReportDetailsBean> objects) {
                if (objects != null && !objects.isEmpty()) {
                    DBUtil.getInstance(getActivity()).delete(objects.get(0).get_id(), "dao_report_info");
                    countReport--;
                    if (countReport == 0) {
                        if (!list.get(position).getId().equals(AppConfig.getInstance().getUserData().getId())) {
                            DBUtil.getInstance(getActivity()).delete(_id, "dao_family");
                            RemoveListItem.removeListItem2(xListView, adapter, list, position);
                        } else {
                            list.get(position).setState(0);
                            list.get(position).setToken("");
                            list.get(position).setyHealthCount(0);
                            list.get(position).setyCheckCount(0);
                            list.get(position).setAuthPhone("");
                            list.get(position).setMobile("");
                            list.get(position).setName("");
                            DBUtil.getInstance(getActivity()).update(list.get(position), _id + "", "dao_family");
                            adapter.notifyDataSetChanged();
                        }
                        EventBus.getDefault().post(new EventHomeFamily(-1));
                    }
                }
            }
        }, getActivity()).execute("dao_report_info_1", reportId, memId);
    }

    /**
     * Gives each row one red swipe action titled remove, 90 dp wide (converted to pixels for the
     * screen density), with size-18 white text.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem item = new SwipeMenuItem(getActivity());
            item.setBackground(R.color.red);
            item.setWidth(DisplayUtil.dip2px(getActivity(), 90));
            item.setTitle("移除");
            item.setTitleSize(18);
            item.setTitleColor(Color.WHITE);
            menu.addMenuItem(item);
        }
    };

    /**
     * ActionbarOnClickListener
     * 右侧菜单点击事件
     *
     * @param v 点击控件
     */
    @Override
    public void rightOnClickListener(View v) {
        // The right action bar button opens the add-member screen; the list itself is not reloaded
        // here.
        ActivitySkipUtil.skip(getContext(), AddMemberActivity.class);
    }

    @Override
    public void leftOnClickListener(View v) {
        // Only the standalone mode, type 1, shows a back icon, so the tap is ignored otherwise.
        if (type == 1)
            getActivity().finish();
    }

    /**
     * IXListViewListener
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh follows the cache-first rule, so a pull within two minutes of the last
        // save shows the cache without a request.
        loadDao(false);
    }

    /**
     * IXListViewListener
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // Fetches nothing; it only hides the load-more indicator after 3000 ms.
        xListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                xListView.stopLoadMore();
            }
        }, 3 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events reaching the fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * AdapterView.OnItemClickListener
     * ListView Item事件
     *
     * @param parent   父控件
     * @param view     item子控件
     * @param position 行索引
     * @param id       id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 200);
        // Clicked row positions are one ahead of list indexes, so position 1 opens list item 0 in
        // the data screen with type 200.
        bundle.putSerializable("bean", list.get(position - 1));
        ActivitySkipUtil.skip(getActivity(), MyDataActivity.class, bundle);
    }

    /**
     * 问卷调查
     *
     * @param position ListView 行索引
     */
    @Override
    public void onItemSurListener(int position) {
        // State 0 sends this tap to ReportActivity with type -1. Otherwise the survey screen opens
        // with type 2, the member id and the id card number.
        if (list.get(position).getState() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", -1);
            bundle.putString("id", list.get(position).getId());
            ActivitySkipUtil.skip(getActivity(), ReportActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("id", list.get(position).getId());
            bundle.putString("idCard", list.get(position).getIdcardno());
            ActivitySkipUtil.skip(getActivity(), SurveyActivity.class, bundle);
        }
    }

    /**
     * 我的健康报告
     *
     * @param position ListView 行索引
     */
    @Override
    public void onItemHeaListener(int position) {
        if (list.get(position).getState() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", -1);
            bundle.putString("id", list.get(position).getId());
            ActivitySkipUtil.skip(getActivity(), ReportActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", -1);
            // Type -1 is kept whichever screen loadReport chooses.
            loadReport(bundle, position, "dao_report");
        }
    }

    /**
     * Opens the report list, passing the whole row, when daoType holds cached rows for the member
     * or the member has a non-empty token. Otherwise it opens ReportActivity with just the member
     * id. The bundle's type is set by the caller.
     */
    private void loadReport(final Bundle bundle, final int position, String daoType) {
        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportBean.ReportListBean>() {
            @Override
            public void onCallBack(List<ReportBean.ReportListBean> objects) {
                LogUtil.d("o:" + (objects == null ? 0 : objects.size()));
                if (objects != null && !objects.isEmpty()) {
                    bundle.putSerializable("bean", list.get(position));
                    ActivitySkipUtil.skip(getActivity(), ReportListActivity.class, bundle);
                } else {
                    if (!TextUtils.isEmpty(list.get(position).getToken())) {
                        bundle.putSerializable("bean", list.get(position));
                        ActivitySkipUtil.skip(getActivity(), ReportListActivity.class, bundle);
                    } else {
                        bundle.putString("id", list.get(position).getId());
                        ActivitySkipUtil.skip(getActivity(), ReportActivity.class, bundle);
                    }
                }
            }
        }, getActivity()).execute(daoType, list.get(position).getId());
    }

    /**
     * 健康智能评估
     *
     * @param position ListView 行索引
     */
    @Override
    public void onItemAgoListener(int position) {
        if (list.get(position).getState() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", -1);
            bundle.putString("id", list.get(position).getId());
            ActivitySkipUtil.skip(getActivity(), ReportActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", list.get(position).getId());
            bundle.putInt("type", 3);
            bundle.putString("idCard", list.get(position).getIdcardno());
            // Only a fully answered test survey, a percent_2 of exactly 100%, opens the
            // self-assessment. Anything else, including an empty or not-yet-loaded value, opens
            // the survey.
            if ("100%".equals(list.get(position).getPercent_2()))
                ActivitySkipUtil.skip(getActivity(), SelfAssessActivity.class, bundle);
            else
                ActivitySkipUtil.skip(getActivity(), SurveyActivity.class, bundle);
        }
    }

    /**
     * 我的健康推介
     *
     * @param position ListView 行索引
     */
    @Override
    public void onItemFitListener(int position) {
        if (list.get(position).getState() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", -2);
            bundle.putString("id", list.get(position).getId());
            ActivitySkipUtil.skip(getActivity(), ReportActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", -2);
            // Uses the second report table with type -2, where onItemHeaListener uses the first
            // table with -1.
            loadReport(bundle, position, "dao_report_1");
        }
    }

    /**
     * 授权报告
     *
     * @param position ListView 行索引
     */
    @Override
    public void onItemAuthListener(int position) {
        // Always opens ReportActivity, whatever the member's state.
        Bundle bundle = new Bundle();
        bundle.putInt("type", -1);
        bundle.putString("id", list.get(position).getId());
        ActivitySkipUtil.skip(getActivity(), ReportActivity.class, bundle);
    }

    @Override
    public void onAnewLoadListener() {
        // The frame layout's reload action goes through the same cache-first path as
        // pull-to-refresh.
        loadDao(false);
    }

}
