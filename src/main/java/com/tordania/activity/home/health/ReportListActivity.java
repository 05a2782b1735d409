/*
 * Shows one family member's list of checkup reports or, when the "type" extra is -1,
 * health-assessment reports, and lets the user open, share or locally clear each one. initData
 * reads the member bean from the intent and calls loadDao, which reads cached rows from the local
 * database. Depending on the refresh flag, connectivity and the temporary token, loadDao may call
 * loadData, which asks the server for the list, merges it with the cache by reportId and saves it
 * through setDao. setDao then calls refresh, which reloads the rows from the database. The fields
 * list, familiesBean, token and id are shared by every path and by the EventBus subscribers, and
 * initView must run before initData and setListener because both use the views it finds.
 */
package com.tordania.activity.home.health;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.home.health.ReportAdapter;
import com.tordania.adapter.home.health.ReportListAdapter;
import com.tordania.bean.event.EventAddToken;
import com.tordania.bean.event.EventFamily;
import com.tordania.bean.event.EventReport;
import com.tordania.bean.event.EventReportCount;
import com.tordania.bean.event.EventToken;
import com.tordania.bean.family.FamilyListBean;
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
import com.tordania.util.ShareUtil;
import com.tordania.util.ToastUtil;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @class describe:我的报告列表界面
 */
public class ReportListActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener,
        AdapterView.OnItemClickListener, View.OnClickListener {

    private ImageButton leftBtn, rightBtn, compareBtn;
    private TextView titleText, notHealthText;
    private SwipeMenuListView mListView;
    private RelativeLayout popLayout;
    private ListView popListView;
    private View shadeView;

    /**
     * Set from the "refresh" extra. While true, a non-empty cache still goes to the server in
     * loadDao; it is cleared after the first server reply that carries code 200.
     */
    private boolean isRefresh = false;  //是否需要刷新
    private static final int REQUEST_UN_REPORT = 100;
    private static final int REQUEST_SHARE_TOKEN = 300;
    private static final int REQUEST_FAMILY_REPORT = 500;
    private int reportType; //类型标识, 0表示是体检报告，-1表示健康评估

    /**
     * token is sent as tmpAuthCode. An empty token sends opening and sharing through
     * FetchReportCodeActivity. idCard holds the member's name, or the "name" extra when that is
     * empty.
     */
    private String phone, idCard, token;    //手机号，姓名
    private String reportTitle = "体检报告";   //分享报告标题
    private ReportListAdapter adapter;
    private ReportAdapter reportAdapter;
    /**
     * list backs the adapter and is cleared and refilled in place so the adapter keeps the same
     * reference. fuseList collects the cached rows that loadData matched to server rows.
     */
    private List<ReportBean.ReportListBean> list, fuseList;
    /**
     * Family members with state 20, filled once by loadFamily and shown in the slide-up pop list.
     */
    private List<FamilyListBean.FamiliesBean> popList;

    private String id;  //家人id
    private FamilyListBean.FamiliesBean familiesBean;

    private ShareUtil shareUtil;
    /**
     * Position waiting to be shared once FetchReportCodeActivity returns for REQUEST_SHARE_TOKEN;
     * -1 means no share is pending.
     */
    private int shareIndex = -1;
    /**
     * Becomes true after a member is picked from the pop list. An empty cache then goes to
     * loadData even without a network or token check.
     */
    private boolean isCheckFamily = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_health_list;
    }

    @Override
    protected void initView() {
        leftBtn = (ImageButton) findViewById(R.id.left_back);
        rightBtn = (ImageButton) findViewById(R.id.right_switch);
        titleText = (TextView) findViewById(R.id.title_text);
        compareBtn = (ImageButton) findViewById(R.id.contrast_text);
        mListView = (SwipeMenuListView) findViewById(R.id.swipe_listView);
        // The footer is added as not selectable and holds notHealthText. setListener depends on
        // getBottomView having run here first.
        mListView.addFooterView(getBottomView(), null, false);
        popLayout = (RelativeLayout) findViewById(R.id.pop_layout);
        popListView = (ListView) findViewById(R.id.listView);
        shadeView = findViewById(R.id.shade_view);
        shareUtil = new ShareUtil(this);
        // Registered for the whole life of the activity and unregistered in onDestroy, so the
        // subscriber methods below can run at any time in between.
        EventBus.getDefault().register(this);   //EventBus注册
    }

    private View getBottomView() {
        View view = LayoutInflater.from(this).inflate(R.layout.report_list_bottom, null);
        notHealthText = (TextView) view.findViewById(R.id.not_health_text);
        // Only the words "点击这里" are underlined, but the whole TextView is clickable through
        // onClick's not_health_text case.
        notHealthText.setText(Html.fromHtml("如果您在体检中心预留的手机号已变更，请<u>点击这里</u>输入新手机号获取更多报告"));
        return view;
    }

    @Override
    protected void initData() {
        // Both lists and adapters must exist before loadDao, because its asynchronous callback
        // writes into list and calls adapter.
        initListData();
        initPopListData();
        familiesBean = (FamilyListBean.FamiliesBean) getIntent().getSerializableExtra("bean");
        reportType =getIntent().getIntExtra("type",0);
        // The "bean" extra is required: every following line reads from familiesBean without a
        // null check.
        token = familiesBean.getToken();
        phone = familiesBean.getAuthPhone();
        idCard = familiesBean.getName();
        if (TextUtils.isEmpty(idCard)) idCard = getIntent().getStringExtra("name");
        isRefresh = getIntent().getBooleanExtra("refresh", false);
        id = familiesBean.getId();
        // reportType -1 maps to the table key "dao_report" and any other value maps to
        // "dao_report_1". The same mapping is repeated in refresh, the reload listener and the
        // pop-list click.
        if(reportType==-1){
            loadDao("dao_report");
            reportTitle="健康评估";
        }else {
            loadDao("dao_report_1");
        }
    }

    private void initPopListData() {
        popList = new ArrayList<FamilyListBean.FamiliesBean>();
        reportAdapter = new ReportAdapter(this, popList);
        popListView.setAdapter(reportAdapter);
    }

    @Subscriber
    public void refreshData(EventReport bean) {
        // Index -1 means the posting screen has nothing to record. Otherwise updateDao marks the
        // row, and refresh reloads the list from the database.
        if (bean.getIndex() != -1) {
            updateDao(bean);
            refresh();
            // The first report fetched for a member with state 0 moves the member to state 1 and
            // posts an EventFamily with the member id. Any later fetch posts a SurveyBean instead.
            if (familiesBean.getState() == 0) {    //从未拿报告到拿到体检报告
                familiesBean.setState(1);
                EventFamily eventFamily = new EventFamily();
                eventFamily.setmId(familiesBean.getId());
                EventBus.getDefault().post(eventFamily);
            } else {
                EventBus.getDefault().post(new SurveyBean());
            }
        }
    }

    /**
     * 更新该家人的报告总数
     */
    @Subscriber
    public void refreshReportCount(EventReportCount reportCount) {
        LogUtil.d("刷新该家人报告总数，健康报告:" + reportCount.getReportHCount() + ",体检报告：" + reportCount.getReportCCount());
        // Updates the in-memory bean only; this handler writes nothing to the database.
        familiesBean.setHealthCount(reportCount.getReportHCount());
        familiesBean.setCheckCount(reportCount.getReportCCount());
    }

    /**
     * 刷新token
     */
    @Subscriber
    public void refreshToken(EventAddToken addToken) {
        LogUtil.d("更新token");
        // The new token goes into the field, the bean and the member's dao_family row, keyed by
        // the bean's _id. The next fetch or share can then skip the code screen.
        token = addToken.getToken();
        familiesBean.setToken(token);
        DBUtil.getInstance(this).update(familiesBean, familiesBean.get_id() + "", "dao_family");
        EventBus.getDefault().post(new SurveyBean());
    }

    /**
     * 分享报告后token失效，清空token
     */
    @Subscriber
    public void refreshToken(EventToken eventToken) {
        // share posts EventToken after a successful PDF link, so this handler also runs in this
        // activity. The empty token makes the next open or share ask for a code again.
        familiesBean.setToken("");
        token = "";
        DBUtil.getInstance(this).update(familiesBean, familiesBean.get_id() + "", "dao_family");
        EventBus.getDefault().post(new SurveyBean());
        LogUtil.d("分享报告失效token");
    }

    private void updateDao(EventReport bean) {
        // Only a valid fetch (isValid 1) changes anything. Row bean.getIndex() of list is marked
        // fetched, so that index must still match the list's current order. The member's fetched
        // count grows by one: yHealthCount when reportType is -1, yCheckCount otherwise.
        if (bean.getIsValid() == 1) {
            list.get(bean.getIndex()).setIsGet(1);
            DBUtil.getInstance(this).update(list.get(bean.getIndex()),
                    list.get(bean.getIndex()).get_id() + "", "dao_report");
            if (reportType == -1) {
                familiesBean.setyHealthCount(familiesBean.getyHealthCount() + 1);
            } else {
                familiesBean.setyCheckCount(familiesBean.getyCheckCount() + 1);
            }
            DBUtil.getInstance(this).update(familiesBean, familiesBean.get_id() + "", "dao_family");
        }
        LogUtil.d("提取报告刷新数据：" + bean.getIndex());
    }

    /**
     * 加载数据库中的数据
     */
    private void loadDao(String dapType) {
        // The callback decides the source. With non-empty cached rows, it calls loadData to merge
        // only when refresh is requested, the device is online and a token exists; otherwise it
        // shows the cache. With no cached rows, it goes to loadData if a member was just switched
        // to, or if the device is online with a token; otherwise it shows nothing.
        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportBean.ReportListBean>() {
            @Override
            public void onCallBack(List<ReportBean.ReportListBean> objects) {
                if (objects != null && !objects.isEmpty()) {
                    if (isRefresh && NetUtils.isConnected(ReportListActivity.this) && !TextUtils.isEmpty(token)) {    //需要刷新操作
                        loadData(objects);
                    } else {    //不需要刷新
                        baseFrameLayout.setState(3);
                        // Clearing first keeps repeated loads (retry, member switch) from
                        // duplicating rows.
                        if (!list.isEmpty()) list.clear();
                        list.addAll(objects);
                        LogUtil.d("size:" + list.size());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (isCheckFamily) {
                        loadData(null);
                    } else {
                        if (NetUtils.isConnected(ReportListActivity.this) && !TextUtils.isEmpty(token)) {   //有网络
                            loadData(null);
                        } else {    //无网络
                            // objects is empty here, so this only empties the rows left from a
                            // previously shown member.
                            if (objects != null) {
                                if (!list.isEmpty()) list.clear();
                                list.addAll(objects);
                                LogUtil.d("size:" + list.size());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }, this).execute(dapType, id);
    }

    /**
     * 加载服务器端的数据
     */
    private void loadData(final List<ReportBean.ReportListBean> objects) {


        // A member picked from the pop list who has no token is sent to ReportActivity. A result
        // code of 200 for REQUEST_FAMILY_REPORT then closes this screen in onActivityResult.
        if (isCheckFamily && TextUtils.isEmpty(token)) {   //token失效需要进入报告界面
            LogUtil.d("!!!!!!!!!!!!!!!!!!!!!!!!!");
            Bundle bundle = new Bundle();
            bundle.putInt("type", reportType);
            bundle.putString("id", familiesBean.getId());
            ActivitySkipUtil.skipForResult(this, ReportActivity.class, bundle, REQUEST_FAMILY_REPORT);
        } else {

            // Query parameters carry the member's phone, name, temporary token and id, the
            // signed-in user's token and uid, and the member's roleId.
            String params = "?apikey=YOUR_API_KEY&mobile=" + phone + "&realname=" + idCard + "&tmpAuthCode=" + token
                    + "&token=" + AppConfig.getInstance().getUserData().getToken() + "&uid=" + AppConfig.getInstance().getUserData().getUid()
                    + "&memberId=" + id + "&roleId=" + familiesBean.getRoleId();

            // The server receives type=1 for health assessments (reportType -1) and type=0 for
            // checkup reports.
            if (-1 == reportType) {
                params = params + "&type=1";
            } else {
                params = params + "&type=0";
            }

            AsyncHttpUtil.get("https://api.health.example:9000/peisapi/v1/report/list" + params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        LogUtil.d(new String(responseBody));
                        JSONObject jsonObject = new JSONObject(new String(responseBody));
                        // Only code 200 in the JSON body counts as success. Any other code, a
                        // parse error or a failed request falls back to setAllData with the cached
                        // rows.
                        if (jsonObject.optInt("code") == 200) {

                            // Clearing the flag means a later loadDao, such as the retry listener,
                            // shows the cache instead of forcing another server call.
                            if (isRefresh) {
                                isRefresh = false;
                            }

                            ReportBean reportBean = JSON.parseObject(new String(responseBody), ReportBean.class);
                            if (reportBean != null && reportBean.getReportList() != null &&
                                    !reportBean.getReportList().isEmpty()) {
                                baseFrameLayout.setState(3);
                                // Each cached row whose reportId matches a server row gives that
                                // row its local _id and isGet, so setDao updates instead of
                                // inserting and the fetched state survives. Example: cache [A(_id
                                // 5, isGet 1), B] and server [A, C] give server A _id 5 and isGet
                                // 1, and fuseList gets A.
                                if (objects != null)
                                    for (int j = 0; j < objects.size(); j++) {
                                        for (int k = 0; k < reportBean.getReportList().size(); k++) {
                                            if (objects.get(j).getReportId().equals(reportBean.getReportList().get(k).getReportId())) {
                                                reportBean.getReportList().get(k).set_id(objects.get(j).get_id());
                                                reportBean.getReportList().get(k).setIsGet(objects.get(j).getIsGet());
                                                fuseList.add(objects.get(j));
                                                break;
                                            }
                                        }
                                    }

                                if (!list.isEmpty()) list.clear();

                                if (objects != null) {
                                    // Drops the matched cached rows. Unmatched cached rows go
                                    // first, then all server rows; in the example the list becomes
                                    // [B, A, C].
                                    objects.removeAll(fuseList);
                                    list.addAll(objects);

                                }

                                // Server rows carry no phone of their own here, so the current
                                // member's phone is stamped on each one.
                                for (int i = 0; i < reportBean.getReportList().size(); i++) {
                                    reportBean.getReportList().get(i).setAuthPhone(phone);
                                }

                                list.addAll(reportBean.getReportList());

                                adapter.notifyDataSetChanged();
                                // setDao saves the merged list and then calls refresh, which
                                // replaces it with the rows read back from the database.
                                setDao();
                            } else {
                                // An empty server list falls back to the cache, or to the empty
                                // state when there is no cache.
                                setAllData(objects);
                            }
                        } else {
                            setAllData(objects);
                        }

                    } catch (JSONException e) {
                        setAllData(objects);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    setAllData(objects);
                }
            });
        }
    }

    private void setAllData(List<ReportBean.ReportListBean> objects) {
        // State 3 is set when rows are shown and state 2 when there are none. With a non-empty
        // cache the list is replaced, and with none the list is left as it was.
        if (objects != null && !objects.isEmpty()) {
            if (!list.isEmpty()) list.clear();
            list.addAll(objects);
            adapter.notifyDataSetChanged();
            baseFrameLayout.setState(3);
        } else {
            baseFrameLayout.setState(2);
        }
    }

    /**
     * 获取数据操作数据库操作
     */
    private void setDao() {
        // Each row is stamped with the user id, member id, current time and reportType. Rows with
        // a local _id are updated and the rest are inserted into "dao_report". Reloading
        // afterwards gives inserted rows their database ids.
        String uid = AppConfig.getInstance().getUserData().getUid();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setUid(uid);
            list.get(i).setMemId(familiesBean.getId());
            list.get(i).setRefreshTime(System.currentTimeMillis());
            list.get(i).setType(reportType);
            if (list.get(i).get_id() != null) {
                DBUtil.getInstance(this).update(list.get(i), list.get(i).get_id() + "",
                        "dao_report");
            } else {
                DBUtil.getInstance(this).insert(list.get(i), "dao_report");
            }
        }
        refresh();
    }

    /**
     * 刷新布局
     */
    private void refresh() {
        // Reloads from the table for the current type and member. An empty or null result leaves
        // the list as it was rather than clearing it.
        String daoType;
        if (reportType == -1) {
            daoType = "dao_report";
        } else {
            daoType = "dao_report_1";
        }
        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportBean.ReportListBean>() {
            @Override
            public void onCallBack(List<ReportBean.ReportListBean> objects) {
                if (objects != null && !objects.isEmpty()) {
                    if (!list.isEmpty()) list.clear();
                    list.addAll(objects);
                    adapter.notifyDataSetChanged();
                }
            }
        }, this).execute(daoType, id);
    }

    /**
     * 初始化列表
     */
    private void initListData() {

        fuseList = new ArrayList<ReportBean.ReportListBean>();
        list = new ArrayList<ReportBean.ReportListBean>();
        adapter = new ReportListAdapter(this, list);
        mListView.setCloseInterpolator(new BounceInterpolator());
        mListView.setSwipeDirection(1);
        mListView.setAdapter(adapter);
        // The reload listener starts again from loadDao with the table for the current reportType.
        baseFrameLayout.setListener(new BaseFrameLayout.OnAnewLoadListener() {
            @Override
            public void onAnewLoadListener() {
                if (reportType == -1) {
                    loadDao("dao_report");
                } else {
                    loadDao("dao_report_1");
                }
            }
        });
    }

    @Override
    protected void setListener() {

        leftBtn.setOnClickListener(this);
        compareBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        notHealthText.setOnClickListener(this);

        mListView.setOnItemClickListener(this);
        // Every row gets one red "清除" item, 90 dp wide, that clears the report locally through
        // deleteReportInfo.
        mListView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(R.color.red);
                deleteItem.setWidth(DisplayUtil.dip2px(ReportListActivity.this, 90));
                deleteItem.setTitle("清除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        });

        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                LogUtil.d("delete position:" + position);
                deleteReportInfo(position);
                return false;
            }
        });

        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                // Switching member resets every per-member field before reloading. checkFamily
                // then toggles the pop list, which is open at this point, so it closes.
                familiesBean = popList.get(position);
                token = familiesBean.getToken();
                phone = familiesBean.getAuthPhone();
                idCard = familiesBean.getName();
                id = familiesBean.getId();
                isCheckFamily = true;
                if (reportType == -1) {
                    loadDao("dao_report");
                } else {
                    loadDao("dao_report_1");
                }
                checkFamily();
            }
        });

        adapter.setOnFetchReportListener(new ReportListAdapter.OnFetchReportListener() {
            @Override
            public void onFetchReportListener(final int position) {

                // An unfetched report needs a code when there is no token, or when the token
                // equals the row's deleteToken, the token saved when the report was cleared.
                // Example: clear a report with token T, then tap it while still holding T, and
                // FetchReportCodeActivity opens. Fetched reports open ReportInfoActivity without a
                // token.
                if (list.get(position).getIsGet() == 0) {
                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(token) || token.equals(list.get(position).getDeleteToken())) {
                        bundle.putString("daoType", "dao");
                        bundle.putString("id", list.get(position).getReportId());
                        bundle.putSerializable("bean", familiesBean);
                        bundle.putInt("type", reportType);
                        bundle.putInt("index", position);
                        ActivitySkipUtil.skip(ReportListActivity.this, FetchReportCodeActivity.class, bundle);
                    } else {        //token没有过期
                        bundle.putString("token", token);
                        bundle.putString("id", list.get(position).getReportId());
                        bundle.putInt("index", position);
                        bundle.putSerializable("bean", familiesBean);
                        bundle.putInt("type", reportType);
                        bundle.putString("daoType", "dao");
                        ActivitySkipUtil.skip(ReportListActivity.this, ReportInfoActivity.class, bundle);
                    }
                } else {    //数据库存在
                    Bundle bundle = new Bundle();
                    bundle.putString("id", list.get(position).getReportId());
                    bundle.putInt("type", reportType);
                    bundle.putSerializable("bean", familiesBean);
                    ActivitySkipUtil.skip(ReportListActivity.this, ReportInfoActivity.class, bundle);
                }
            }

            @Override
            public void onFetchReportShareListener(final int position) {
                share(position);
            }
        });

        shadeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the shade behind the pop list hides it.
                closeKeyBoards();
            }
        });
    }

    /**
     * 分享报告
     */
    private void share(final int position) {
        // There are three paths. A stored shareUrl is shared at once. With no token, the position
        // is remembered and a code is requested, and onActivityResult calls share again. Otherwise
        // the server is asked for a PDF download link.
        String shareUrl = list.get(position).getShareUrl();
        if (!TextUtils.isEmpty(shareUrl)) {
            shareUtil.share(reportTitle, list.get(position).getName(), shareUrl);

        } else {
            if(TextUtils.isEmpty(token)){
                shareIndex=position;
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", list.get(position).getReportId());
                bundle1.putString("daoType", "dao");
                bundle1.putSerializable("bean", familiesBean);
                bundle1.putInt("index", position);
                bundle1.putInt("type", reportType);
                bundle1.putString("share", "share");
                ActivitySkipUtil.skipForResult(this, FetchReportCodeActivity.class,bundle1,
                        REQUEST_SHARE_TOKEN);
            }else{
                String params = "?apikey=YOUR_API_KEY&uid=" + AppConfig.getInstance().getUserData().getUid() + "&token="
                        + AppConfig.getInstance().getUserData().getToken() + "&mobile=" + phone + "&realname=" +
                        familiesBean.getName() + "&tmpAuthCode=" + token;
                AsyncHttpUtil.get(String.format("https://api.health.example:9000/peisapi/v1/report/pdf/%s", list.get(position).getReportId())
                        + params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            LogUtil.d(new String(responseBody));
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            if (jsonObject.optInt("code") == 200) {
                                // The returned tmpDownloadUrl gets the apikey query appended
                                // before it is shared and stored.
                                String shareUrl = jsonObject.optString("tmpDownloadUrl")+"?apikey=YOUR_API_KEY";
                                shareUtil.share(reportTitle,list.get(position).getName(),shareUrl);
                                // Storing the URL on the row means later shares of this report
                                // skip the request; refresh then reloads the list from the
                                // database.
                                list.get(position).setShareUrl(shareUrl);
                                DBUtil.getInstance(ReportListActivity.this).update(list.get(position),
                                        list.get(position).get_id() + "", "dao_report");
                                refresh();
                                // Posts EventToken, and this activity's own
                                // refreshToken(EventToken) then clears the token.
                                EventBus.getDefault().post(new EventToken());
                            } else {
                                ToastUtil.showShort("分享失败");
                            }

                            // shareIndex is reset on success, error code, parse error and failure
                            // alike, so a pending share is retried at most once.
                            shareIndex=-1;

                        } catch (JSONException e) {
                            ToastUtil.showShort("分享失败");
                            shareIndex=-1;
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ToastUtil.showShort("分享失败");
                        shareIndex=-1;
                    }
                });
            }

        }
    }

    /**
     * 删除本地报告信息数据，服务器保留
     */
    private void deleteReportInfo(int position) {
        // The detail lookup runs asynchronously with the report id and member id. It deletes only
        // the first matching detail row, and the list changes below do not wait for it.
        String daoType;
        if (reportType == -1) {
            daoType = "dao_report_info";
        } else {
            daoType = "dao_report_info_1";
        }
        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportDetailsBean>() {
            @Override
            public void onCallBack(List<ReportDetailsBean> objects) {
                if (objects != null && !objects.isEmpty()) {
                    DBUtil.getInstance(ReportListActivity.this).delete(objects.get(0).get_id(), "dao_report_info");
                }
            }
        }, this).execute(daoType, list.get(position).getReportId(), familiesBean.getId());
        // Only a fetched row (isGet 1) changes state. The member's fetched count drops by one, and
        // the row goes back to unfetched with the current token as its deleteToken, so reopening
        // with that same token asks for a code. The server copy is left untouched.
        if (list.get(position).getIsGet() == 1) {
            if (reportType == -1) {
                familiesBean.setyHealthCount(familiesBean.getyHealthCount() - 1);
            } else {
                familiesBean.setyCheckCount(familiesBean.getyCheckCount() - 1);
            }
            DBUtil.getInstance(this).update(familiesBean, familiesBean.get_id() + "", "dao_family");

            list.get(position).setIsGet(0);
            list.get(position).setDeleteToken(familiesBean.getToken());

            adapter.notifyDataSetChanged();
            DBUtil.getInstance(this).update(list.get(position), list.get(position).get_id()
                    + "", "dao_report");
            EventBus.getDefault().post(new SurveyBean());
        }
        // The swipe menu is closed whether or not anything changed.
        mListView.smoothCloseMenu();
    }

    @Override
    protected void initRequestParams() {

    }

    private void loadFamily() {
        // The family table is read only while popList is empty, keeping members with state 20. If
        // the table returns no rows, the pop list is not opened.
        if (popList.isEmpty()) {
            new AsyncDataTask(new AsyncDataTask.OnCallBack<FamilyListBean.FamiliesBean>() {
                @Override
                public void onCallBack(List<FamilyListBean.FamiliesBean> objects) {
                    if (objects != null && !objects.isEmpty()) {
                        for (int i = 0; i < objects.size(); i++) {
                            if (objects.get(i).getState() == 20) {
                                popList.add(objects.get(i));
                            }
                        }

                        reportAdapter.notifyDataSetChanged();
                        checkFamily();
                    }
                }
            }, this).execute("dao_family");
        } else {
            checkFamily();
        }
    }

    private void checkFamily() {
        // Toggles the pop list: it opens when hidden and closes otherwise.
        if (popLayout.getVisibility() == View.GONE)
            openKeyBoards();
        else
            closeKeyBoards();
    }

    /**
     * 显示弹出列表
     */
    private void openKeyBoards() {
        shadeView.setVisibility(View.VISIBLE);
        // Slides the list up from one full height of itself below to its resting place over 200
        // ms.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);
        popLayout.setAnimation(mShowAction);
        popLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏弹出列表
     */
    private void closeKeyBoards() {
        shadeView.setVisibility(View.GONE);
        // The reverse slide: from resting place to one full height down over 200 ms, then hidden.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(200);
        popLayout.setAnimation(mHiddenAction);
        popLayout.setVisibility(View.GONE);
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
        // The action-bar right button opens the same family switcher as right_switch.
        loadFamily();
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.contrast_text:
                bundle.putSerializable("bean", familiesBean);
                bundle.putInt("reportType", reportType);
                ActivitySkipUtil.skip(this, CompareReportChooseActivity.class, bundle);
                break;
            case R.id.right_switch:
                loadFamily();
                break;
            case R.id.not_health_text:
                // ReportActivity is asked to refresh for this member and type. A result code of
                // 200 for REQUEST_UN_REPORT closes this screen.
                bundle.putBoolean("refresh", true);
                bundle.putString("id", id);
                bundle.putInt("type", reportType);
                ActivitySkipUtil.skipForResult(this, ReportActivity.class, bundle, REQUEST_UN_REPORT);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Uses the same routing as the adapter's fetch listener: code screen, ReportInfoActivity
        // with a token, or ReportInfoActivity for an already fetched row.
        LogUtil.d("position:" + position + ",isGet:" + list.get(position).getIsGet());

        if (list.get(position).getIsGet() == 0) {
            Bundle bundle = new Bundle();
            if (TextUtils.isEmpty(token) || token.equals(list.get(position).getDeleteToken())) {
                bundle.putString("daoType", "dao");
                bundle.putString("id", list.get(position).getReportId());
                bundle.putSerializable("bean", familiesBean);
                bundle.putInt("type", reportType);
                bundle.putInt("index", position);
                ActivitySkipUtil.skip(this, FetchReportCodeActivity.class, bundle);
            } else {
                bundle.putString("token", token);
                bundle.putString("id", list.get(position).getReportId());
                bundle.putInt("index", position);
                bundle.putSerializable("bean", familiesBean);
                bundle.putInt("type", reportType);
                bundle.putString("daoType", "dao");
                ActivitySkipUtil.skip(this, ReportInfoActivity.class, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", list.get(position).getReportId());
            bundle.putInt("type", reportType);
            bundle.putSerializable("bean", familiesBean);
            ActivitySkipUtil.skip(this, ReportInfoActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 acts. Report and family flows close this screen. A share flow
        // retries share, which reads the token field again and takes the request path only if the
        // token has been set by then.
        if (resultCode == 200 && requestCode == REQUEST_UN_REPORT) {
            finish();
        } else if(resultCode == 200 && requestCode == REQUEST_SHARE_TOKEN){
            if (shareIndex!=-1) {
                share(shareIndex);
            }
        }else if (resultCode == 200 && requestCode == REQUEST_FAMILY_REPORT) {
            LogUtil.d("======================");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no subscriber touches this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this); //EventBus反注册
    }
}
