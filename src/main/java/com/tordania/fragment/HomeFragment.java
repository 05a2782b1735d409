/*
 * Builds the home screen: a pull-to-refresh scroll view holding a banner carousel, a four-entry
 * shortcut grid, a horizontal strip of family members with survey and report panels, and a short
 * news list. initView binds the action bar and registers for bus events. initData then fills the
 * inflated content view: cached banner and news data are shown first, with a network request only
 * when the cache is empty, while family members, survey completion and stored messages come from
 * background database tasks. Pull-to-refresh refetches banner and news and ends once both
 * responses have reached stopRefresh. Bus events re-run the same loaders, and the index field ties
 * the strip selection to the survey and report clicks.
 */
package com.tordania.fragment;

import com.tordania.framework.base.BaseFragment;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.activity.home.health.ReportActivity;
import com.tordania.activity.home.health.ReportListActivity;
import com.tordania.activity.home.message.MessageActivity;
import com.tordania.activity.home.survey.HealthCenter2Activity;
import com.tordania.activity.home.survey.HealthCenterActivity;
import com.tordania.activity.home.survey.InputCode2Activity;
import com.tordania.activity.home.survey.SurveyActivity;
import com.tordania.activity.home.tools.HealthToolsActivity;
import com.tordania.activity.information.InformationInfoActivity;
import com.tordania.activity.information.InformationSearchActivity;
import com.tordania.activity.login.LoginActivity;
import com.tordania.activity.my.AddMemberActivity;
import com.tordania.activity.my.MyFamilyActivity;
import com.tordania.activity.my.SettingsActivity;
import com.tordania.adapter.home.HomeGridViewAdapter;
import com.tordania.adapter.home.HomeListViewAdapter;
import com.tordania.adapter.home.HomeRecyclerViewAdapter;
import com.tordania.application.PApplication;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.event.EventHomeFamily;
import com.tordania.bean.event.EventInformation;
import com.tordania.bean.event.EventMessage;
import com.tordania.bean.event.EventMsg;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.bean.home.message.MessageBean;
import com.tordania.bean.home.message.PushBean;
import com.tordania.bean.home.survey.SurveyBean;
import com.tordania.bean.information.InformationBannerBean;
import com.tordania.bean.information.InformationListBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.ConfigUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.GridViewForScrollView;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.banner.AutoImagePageAdapter;
import com.tordania.widget.banner.AutoScrollViewPager;
import com.tordania.widget.xlistview.XScrollView;
import com.zxing.code.CaptureActivity;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, XScrollView.IXScrollViewListener {

    /**
     * Request code used when the manual code-entry screen is started from the scanner callback
     * registered in setListener.
     */
    private static final int REQUEST_INPUT_CODE = 10;

    private RelativeLayout actionbar;
    private ImageButton codeBtn;
    private ImageButton msgBtn;
    private LinearLayout searchLayout;
    private XScrollView xScrollView;
    private View alphaView;
    private ImageView hintMsgImage;
    /**
     * Obtained in initView; onRefresh uses it to fetch configuration first whenever
     * ConfigUtil.isConfig is still false.
     */
    private ConfigUtil configUtil;

    /**
     * contentView
     */

    //轮播图
    private AutoScrollViewPager viewPager;
    private LinearLayout dotLayout;
    private AutoImagePageAdapter pageAdapter;
    /**
     * Banner image URLs, one per item of bannerBean and in the same order, so a pager position can
     * be used directly as an index into bannerBean items.
     */
    private List<String> pagerList;

    //GridView
    private GridViewForScrollView gridView;
    private List<String> gridViewList;
    private HomeGridViewAdapter gridViewAdapter;

    //RecyclerView
    private RecyclerView recyclerView;
    /**
     * Members shown in the horizontal strip. Logged out, it holds a single placeholder entry;
     * logged in, it is replaced by database rows. index points into this list.
     */
    private List<FamilyListBean.FamiliesBean> recyList;
    private HomeRecyclerViewAdapter recyclerViewAdapter;
    private TextView surveyText;
    private TextView surveyHintText;
    private TextView surveyBtn;
    private TextView authText;
    private TextView reportText;
    private TextView reportHintText;
    //体检报告查看
    private TextView reportBtn;
    //健康问卷
    private LinearLayout surveyLayout;
    //选择家庭成员索引
    private int index = 0;
    //体检报告
    private LinearLayout reportLayout;

    private ImageButton addFamilyBtn;

    //ListView
    private ListViewForScrollView listView;
    private List<InformationListBean.ItemsEntity> listViewList;
    private HomeListViewAdapter listViewAdapter;
    //查看更多
    private TextView lookMoreText;

    private LinearLayout contentLayout;

    /**
     * Latest banner data, from the cache or the network; the pager click listener reads item ids
     * from it by position, so it must stay in step with pagerList.
     */
    private InformationBannerBean bannerBean;

    /**
     * Dot on the report panel, shown when the member's health count is nonzero and differs from
     * its yHealthCount value.
     */
    private ImageView dotImage;

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    /**
     * 登录后刷新家庭成员和消息
     *
     * @param userDataBean
     */
    @Subscriber
    public void login(UserDataBean userDataBean) {
        // After a login, reload the family strip from the database and recount unread stored
        // messages, so the strip and the message dot reflect the new account.
        loadFamily(false);
        loadDaoMsg();
    }

    /**
     * 刷新消息
     *
     * @param eventMessage
     */
    @Subscriber
    public void refreshMsg(EventMessage eventMessage) {
        loadDaoMsg();
    }

    /**
     * 刷新首页咨询
     *
     * @param eventInformation
     */
    @Subscriber
    public void refresh(EventInformation eventInformation) {
        loadInformationData();
    }

    /**
     * 刷新报告中心
     */
    @Subscriber
    public void refresh(SurveyBean surveyBean) {
        loadFamily(false);
    }

    /**
     * 刷新报告中心
     */
    @Subscriber
    public void refresh(EventHomeFamily familyFragment) {
        // A nonzero flag moves the selection back to the first member, in both the field and the
        // adapter, before reloading; with flag 0 the current selection is kept.
        if (familyFragment.getFlag() != 0) {
            index = 0;
            recyclerViewAdapter.setIndex(0);
        }
        loadFamily(false);
    }

    /**
     * 注销
     */
    @Subscriber
    public void logout(SettingsActivity settingsActivity) {
        // Resets the strip to the same single placeholder member that loadFamily shows when logged
        // out, and hides the message dot and the survey and report content.
        recyList.clear();
        FamilyListBean.FamiliesBean familiesBean = new FamilyListBean.FamiliesBean();
        familiesBean.setRoleName("自己");
        recyList.add(familiesBean);
        recyclerViewAdapter.notifyDataSetChanged();
        hintMsgImage.setVisibility(View.INVISIBLE);
        contentLayout.setVisibility(View.GONE);
        authText.setVisibility(View.GONE);
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
        xScrollView = (XScrollView) view.findViewById(R.id.xScrollView);
        actionbar = (RelativeLayout) view.findViewById(R.id.actionbar);
        codeBtn = (ImageButton) view.findViewById(R.id.codeBtn);
        msgBtn = (ImageButton) view.findViewById(R.id.msgBtn);
        searchLayout = (LinearLayout) view.findViewById(R.id.search_layout);
        alphaView = view.findViewById(R.id.alpha_view);
        hintMsgImage = (ImageView) view.findViewById(R.id.msg_hint_image);
        configUtil = ConfigUtil.getInstance(getActivity());

        // Paired with unregister in onDestroy; the @Subscriber methods receive posts only between
        // the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Order matters: initXScrollView inflates the content view and binds viewPager, gridView,
        // recyclerView and listView, which the init methods below use. Those methods create the
        // lists and adapters that the loaders that follow then fill.
        initXScrollView();
        initPageData();
        initGridViewData();
        initRecyclerViewData();
        initListData();
        loadDaoMsg();
        loadNativeBannerData();
        loadNativeHomeInfoData();
        loadFamily(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto scrolling runs only while the fragment is resumed; onPause stops it again.
        viewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        viewPager.stopAutoScroll();
        super.onPause();
    }

    @Override
    protected void initRequestParams() {

    }

    /**
     * 设置xScrollView
     */
    private void initXScrollView() {
        // Pull-down refresh calls onRefresh; load-more is switched off.
        xScrollView.setIXScrollViewListener(this);
        xScrollView.setPullRefreshEnable(true);
        xScrollView.setPullLoadEnable(false);
        // getContentView binds every content child view as a side effect before returning the view
        // that becomes the scroll content.
        xScrollView.setContentView(getContentView());
    }

    /**
     * 获取ContentView
     */
    private View getContentView() {
        // Inflated with a null parent, because the view is handed to the XScrollView straight
        // after instead of being attached here.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_content_view, null);
        viewPager = (AutoScrollViewPager) view.findViewById(R.id.viewPager);
        dotLayout = (LinearLayout) view.findViewById(R.id.dotLayout);
        gridView = (GridViewForScrollView) view.findViewById(R.id.gridView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        surveyText = (TextView) view.findViewById(R.id.survey_text);
        surveyHintText = (TextView) view.findViewById(R.id.survey_hint_text);
        surveyBtn = (TextView) view.findViewById(R.id.survey_btn);
        reportText = (TextView) view.findViewById(R.id.report_text);
        reportHintText = (TextView) view.findViewById(R.id.report_hint_text);
        reportBtn = (TextView) view.findViewById(R.id.report_btn);
        listView = (ListViewForScrollView) view.findViewById(R.id.listView);
        reportLayout = (LinearLayout) view.findViewById(R.id.report_layout);
        surveyLayout = (LinearLayout) view.findViewById(R.id.survey_layout);
        addFamilyBtn = (ImageButton) view.findViewById(R.id.add_family_btn);
        lookMoreText = (TextView) view.findViewById(R.id.look_more_text);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        authText = (TextView) view.findViewById(R.id.auth_text);
        dotImage = (ImageView) view.findViewById(R.id.home_dot_image);

        return view;
    }

    /**
     * 初始化
     */
    private void initPageData() {
        pagerList = new ArrayList<>();

        // The adapter also receives dotLayout, and it is registered as the page change listener
        // below.
        pageAdapter = new AutoImagePageAdapter(pagerList, getActivity(), dotLayout);
        // Interval of 3000 ms between automatic page changes.
        viewPager.setInterval(3000);
        viewPager.setAdapter(pageAdapter);
        viewPager.setAutoScrollDurationFactor(5);
        viewPager.setOnPageChangeListener(pageAdapter);
        pageAdapter.notifyDataSetChanged(pagerList);
        pageAdapter.setOnPagerClickListener(new AutoImagePageAdapter.OnPagerClickListener() {
            @Override
            public void onPagerClickListener(int position) {
                Bundle bundle = new Bundle();
                // Uses position as an index into bannerBean items; this matches because pagerList
                // was built from those same items in order.
                bundle.putString("id", bannerBean.getItems().get(position).getId());
                ActivitySkipUtil.skip(getActivity(), InformationInfoActivity.class, bundle);
            }
        });
    }

    /**
     * Unread counter shared by loadDaoMsg and loadMessageData; each resets it to 0 after using it,
     * so the next call counts from zero.
     */
    int count = 0;

    /**
     * 加载消息记录
     */
    private void loadDaoMsg() {
        // Logged out: the dot is hidden and no count is posted.
        if (!AppConfig.getInstance().getIsLogin()) {
            hintMsgImage.setVisibility(View.INVISIBLE);
        } else {
            //获取数据库消息
            new AsyncDataTask(new AsyncDataTask.OnCallBack<PushBean>() {
                @Override
                public void onCallBack(List<PushBean> objects) {
                    // The task keyed "dao_msg" returns stored push messages, and an entry with
                    // isRead 0 counts as unread. Example: three messages with isRead 0, 1 and 0
                    // give count 2, show the dot and post an EventMsg carrying "2".
                    if (objects != null && !objects.isEmpty()) {
                        //统计未读消息
                        for (int i = 0; i < objects.size(); i++) {
                            if (objects.get(i).getIsRead() == 0) {
                                if (hintMsgImage.getVisibility() == View.INVISIBLE || hintMsgImage.getVisibility() == View.GONE) {
                                    hintMsgImage.setVisibility(View.VISIBLE);
                                }
                                count++;
                            }
                        }
                        //发送显示条数
                        EventMsg eventMsg = new EventMsg();
                        // The count travels as a String.
                        eventMsg.setCount(count + "");
                        EventBus.getDefault().post(eventMsg);
                        // A count of 0 means every stored message is read, so the dot is hidden
                        // even though the list was not empty.
                        if (count == 0) {
                            hintMsgImage.setVisibility(View.INVISIBLE);
                        }
                        // Reset here because count is a field and keeps its value between calls.
                        count = 0;
                    } else {
                        hintMsgImage.setVisibility(View.INVISIBLE);
                    }
                }
            }, getActivity()).execute("dao_msg");
        }
    }

    /**
     * 加载消息数据
     */
    private void loadMessageData() {
        //判断是否登录
        if (!AppConfig.getInstance().getIsLogin()) {
            hintMsgImage.setVisibility(View.INVISIBLE);
        } else {
            String params = "?apikey=123456";
            // Requests the current user's messages, with the uid formatted into the path; a
            // message with marked 0 counts as unread.
            AsyncHttpUtil.get(String.format("https://api.example:9000/messageapi/v1/%s/messages", AppConfig.getInstance().getUserData().getUid()) + params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        LogUtil.d(new String(responseBody));
                        JSONObject object = new JSONObject(new String(responseBody));
                        // Only a body whose code field is 200 is parsed; optInt gives 0 when the
                        // field is absent. Any other code, and onFailure, leave the dot unchanged.
                        if (object.optInt("code") == 200) {
                            MessageBean messageBean = JSON.parseObject(new String(responseBody), MessageBean.class);
                            if (messageBean != null && messageBean.getMessages() != null && !messageBean.getMessages().isEmpty()) {
                                for (int i = 0; i < messageBean.getMessages().size(); i++) {
                                    if (messageBean.getMessages().get(i).getMarked() == 0) {
                                        hintMsgImage.setVisibility(View.VISIBLE);
                                        count++;
                                    }
                                }
                                //刷新未读消息条数
                                EventMsg eventMsg = new EventMsg();
                                eventMsg.setCount(count + "");
                                // Safe to reset before posting, because the count has already been
                                // copied into the event as text.
                                count = 0;
                                EventBus.getDefault().post(eventMsg);
                            } else {
                                hintMsgImage.setVisibility(View.INVISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }
            });
        }
    }

    /**
     * 加载轮播图数据
     */
    private void loadBanner() {
        String params = "?apikey=123456&pageSize=10&pageIndex=1";
        // pageSize 10 and pageIndex 1 ask for the first page of at most ten slides for the group
        // that PApplication.getHomeBannerConfig returns.
        AsyncHttpUtil.get(String.format("http://api.example:9000/discoveryapi/v1/slide/%s", PApplication.getHomeBannerConfig()) + params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    LogUtil.d("首页轮播：" + new String(responseBody));
                    JSONObject object = new JSONObject(new String(responseBody));
                    if (object.optInt("code") == 200) {
                        // bannerBean is replaced only on a 200 body. The result is cached in
                        // AppConfig so that loadNativeBannerData can show it at the next start
                        // without a request.
                        bannerBean = JSON.parseObject(new String(responseBody), InformationBannerBean.class);
                        if (bannerBean != null && bannerBean.getItems() != null) {
                            //保存本地数据
                            AppConfig.getInstance().setHomeBannerData(bannerBean);
                            if (!pagerList.isEmpty()) {
                                pagerList.clear();
                            }
                            for (int i = 0; i < bannerBean.getItems().size(); i++) {
                                pagerList.add(bannerBean.getItems().get(i).getTopUrl());
                            }
                            pageAdapter.notifyDataSetChanged(pagerList);
                        }
                    }
                    // Each handled outcome (success with any code, JSON error, failure) calls
                    // stopRefresh once, because onRefresh waits for exactly two responses.
                    stopRefresh();
                } catch (JSONException e) {
                    stopRefresh();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                stopRefresh();
            }
        });
    }

    /**
     * 加载本地轮播图数据
     */
    private void loadNativeBannerData() {
        // Cache first: stored banner data is shown without a request, and only an empty cache
        // leads to loadBanner.
        bannerBean = AppConfig.getInstance().getHomeBannerData();
        if (bannerBean != null) {
            if (!pagerList.isEmpty()) {
                pagerList.clear();
            }
            for (int i = 0; i < bannerBean.getItems().size(); i++) {
                pagerList.add(bannerBean.getItems().get(i).getTopUrl());
            }
            pageAdapter.notifyDataSetChanged(pagerList);
        } else {
            loadBanner();
        }
    }

    /**
     * 初始化
     */
    private void initGridViewData() {
        // Item order sets the click positions below. Position 0 opens HealthCenterActivity, 1 and
        // 2 open ReportActivity, and 3 opens HealthToolsActivity.
        gridViewList = new ArrayList<>();
        gridViewList.add("健康问卷");
        gridViewList.add("健康评估");
        gridViewList.add("体检报告");
        gridViewList.add("健康工具");

        gridViewAdapter = new HomeGridViewAdapter(getActivity(), gridViewList);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle;
                // i is the clicked grid position, matching gridViewList order.
                switch (i) {
                    //健康问卷
                    case 0:
                        ActivitySkipUtil.skip(getActivity(), HealthCenterActivity.class);
                        break;
                    //健康质量评估
                    case 1:
                        // Positions 1 and 2 need a login and otherwise go to the login screen;
                        // positions 0 and 3 open without a check.
                        if (!AppConfig.getInstance().getIsLogin()) {
                            ActivitySkipUtil.skip(getActivity(), LoginActivity.class);
                        } else {
                            bundle = new Bundle();
                            // Position 1 adds type -1, while position 2 opens the same activity
                            // with no bundle.
                            bundle.putInt("type", -1);
                            ActivitySkipUtil.skip(getActivity(), ReportActivity.class, bundle);
                        }
                        break;
                    //体检报告中心
                    case 2:
                        if (!AppConfig.getInstance().getIsLogin()) {
                            ActivitySkipUtil.skip(getActivity(), LoginActivity.class);
                        } else {
                            ActivitySkipUtil.skip(getActivity(), ReportActivity.class);
                        }
                        break;
                    case 3:
                        ActivitySkipUtil.skip(getActivity(), HealthToolsActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * 初始化
     */
    private void initRecyclerViewData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Horizontal orientation, so the members scroll side by side.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        recyList = new ArrayList<>();
        recyclerViewAdapter = new HomeRecyclerViewAdapter(recyList, getActivity());
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnRecyListener(new HomeRecyclerViewAdapter.OnRecyListener() {
            @Override
            public void onRecyListener(int position) {
                // Tapping a member while logged out opens login and leaves the selection
                // unchanged.
                if (!AppConfig.getInstance().getIsLogin()) {
                    ActivitySkipUtil.skip(getActivity(), LoginActivity.class);
                } else {
                    // Stores the selection so that later survey and report clicks in onClick act
                    // on this member.
                    index = position;
                    // The percent is filled by loadFamilySurvey and may still be unset if that
                    // member's task has not returned.
                    surveyBtn.setText(recyList.get(position).getPercent());
                    //判断是否已授权
                    if (recyList.get(position).getState() != 0) {
                        contentLayout.setVisibility(View.VISIBLE);
                        authText.setVisibility(View.GONE);

                        //设置底部体检报告提示
                        int hCount = recyList.get(position).getHealthCount();
                        int cou = recyList.get(position).getyHealthCount();

                        if (hCount != cou && hCount != 0) {
                            dotImage.setVisibility(View.VISIBLE);
                        } else {
                            dotImage.setVisibility(View.GONE);
                        }

                        reportHintText.setText("  " + hCount);
                    } else {
                        // State 0 still shows the content, but the report count is cleared and the
                        // dot hidden; authText is left as it was.
                        contentLayout.setVisibility(View.VISIBLE);
                        reportHintText.setText("");
                        dotImage.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Logged out: shows one placeholder member and hides the content. Logged in: the "dao_family"
     * task replaces the list, and a null or empty result leaves the current strip untouched.
     */
    private void loadFamily(boolean flag) {
        //判断是否登录
        if (!AppConfig.getInstance().getIsLogin()) {
            recyList.clear();
            contentLayout.setVisibility(View.GONE);
            authText.setVisibility(View.GONE);
            FamilyListBean.FamiliesBean familiesBean = new FamilyListBean.FamiliesBean();
            familiesBean.setRoleName("自己");
            recyList.add(familiesBean);
            recyclerViewAdapter.notifyDataSetChanged();
        } else {
            //获取数据库数据
            new AsyncDataTask(new AsyncDataTask.OnCallBack<FamilyListBean.FamiliesBean>() {
                @Override
                public void onCallBack(List<FamilyListBean.FamiliesBean> objects) {
                    if (objects != null && !objects.isEmpty()) {
                        if (!recyList.isEmpty()) {
                            recyList.clear();
                        }
                        // recyList itself is then passed to loadFamilySurvey, so positions in the
                        // survey callbacks are positions in recyList.
                        recyList.addAll(objects);
                        recyclerViewAdapter.notifyDataSetChanged();
                        //获取问卷百分比
                        loadFamilySurvey(recyList);
                    }
                }
            }, getActivity()).execute("dao_family");
        }
    }

    /**
     * 获取用户问卷百分比
     */
    private void loadFamilySurvey(final List<FamilyListBean.FamiliesBean> list) {
        // Runs one "dao_survey" task per member id. Completion is answered items (non-empty value)
        // divided by all items. Example: 3 of 4 answered gives 0.75, formatted as "75%"; no rows
        // gives "0%".
        for (int i = 0; i < list.size(); i++) {
            final int finalI = i;
            new AsyncDataTask(new AsyncDataTask.OnCallBack<SurveyBean>() {
                @Override
                public void onCallBack(List<SurveyBean> objects) {
                    if (objects != null && !objects.isEmpty()) {
                        int k = 0;
                        for (int p = 0; p < objects.size(); p++) {
                            if (!TextUtils.isEmpty(objects.get(p).getValue())) {
                                k++;
                            }
                        }
                        double d = (double) k / (double) objects.size();
                        // The default percent format of Java has no fraction digits, so results
                        // round to a whole percent: 2 of 3 gives "67%".
                        NumberFormat nt = NumberFormat.getPercentInstance();
                        nt.setMinimumFractionDigits(0);
                        LogUtil.d("NumberFormat:" + nt.format(d));
                        recyList.get(finalI).setPercent(nt.format(d));
                    } else {
                        recyList.get(finalI).setPercent("0%");
                    }
                    // Only the selected member's percent is written to the button; the others show
                    // when that member is tapped in the strip.
                    if (finalI == index) {
                        surveyBtn.setText(recyList.get(index).getPercent());
                    }
                }
            }, getActivity()).execute("dao_survey", list.get(i).getId());
        }
        // The panel is set at once from the first member, list item 0, whatever index holds, and
        // before any survey task has returned.
        if (!list.isEmpty()) {
            //判断是否授权
            if (list.get(0).getState() != 0) {
                contentLayout.setVisibility(View.VISIBLE);
                authText.setVisibility(View.GONE);
                surveyBtn.setVisibility(View.VISIBLE);
                //设置底部体检报告提示
                int hCount = list.get(0).getHealthCount();
                int cou = list.get(0).getyHealthCount();

                // Same dot rule as in the strip click handler: the dot shows only for a nonzero
                // count that differs from yHealthCount.
                if (hCount != cou && hCount != 0) {
                    dotImage.setVisibility(View.VISIBLE);
                } else {
                    dotImage.setVisibility(View.GONE);
                }

                reportHintText.setText("  " + hCount);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                authText.setVisibility(View.GONE);
                dotImage.setVisibility(View.GONE);
                reportHintText.setText("");
            }
        } else {
            // With no members, the survey and report content stays hidden.
            contentLayout.setVisibility(View.GONE);
            authText.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化listView
     */
    private void initListData() {
        listViewList = new ArrayList<>();
        listViewAdapter = new HomeListViewAdapter(getActivity(), listViewList);
        listView.setAdapter(listViewAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // i is the row position in listViewList, whose items come from the news loaders.
                bundle.putString("id", listViewList.get(i).getId());
                ActivitySkipUtil.skip(getActivity(), InformationInfoActivity.class, bundle);
            }
        });
    }

    /**
     * 加载资讯数据
     */
    private void loadInformationData() {
        // pageSize 5 and pageIndex 1 ask for the first page of at most five news items.
        String params = "?apikey=123456&pageSize=5&pageIndex=1";
        AsyncHttpUtil.get(String.format("http://api.example:9000/discoveryapi/v1/%s/content", PApplication.getHomeInformationConfig()) + params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    LogUtil.d("首页资讯:" + new String(responseBody));
                    JSONObject object = new JSONObject(new String(responseBody));
                    if (object.optInt("code") == 200) {
                        final InformationListBean listBean = JSON.parseObject(new String(responseBody), InformationListBean.class);
                        if (listBean != null && listBean.getItems() != null) {
                            //保存本地数据
                            AppConfig.getInstance().setHomeInfoData(listBean);
                            if (!listViewList.isEmpty()) {
                                listViewList.clear();
                            }
                            listViewList.addAll(listBean.getItems());
                            listViewAdapter.notifyDataSetChanged();
                        }
                    }
                    // Counts as one of the two responses that end a refresh.
                    stopRefresh();
                } catch (JSONException e) {
                    stopRefresh();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                stopRefresh();
            }
        });
    }

    /**
     * 加载本地数据
     */
    private void loadNativeHomeInfoData() {
        // Cache first: only an empty cache leads to loadInformationData.
        InformationListBean listBean = AppConfig.getInstance().getHomeInfoData();
        if (listBean != null) {
            if (!listViewList.isEmpty()) {
                listViewList.clear();
            }
            listViewList.addAll(listBean.getItems());
            listViewAdapter.notifyDataSetChanged();
        } else {
            loadInformationData();
        }
    }

    @Override
    protected void setListener() {
        codeBtn.setOnClickListener(this);
        msgBtn.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        surveyLayout.setOnClickListener(this);
        addFamilyBtn.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        lookMoreText.setOnClickListener(this);
        authText.setOnClickListener(this);

        xScrollView.setOnScrollChanged(new XScrollView.OnScrollChanged() {
            @Override
            public void onScrollChanged(XScrollView scrollView, int l, int t, int oldl, int oldt) {
                // Fades only when the pull header is fully hidden and the view is not pulled past
                // the top. alphaView alpha is scrollY/500, capped at 1: scrollY 250 gives 0.5, and
                // 600 gives 1.
                if (scrollView.mHeader.getVisibleHeight() == 0 && scrollView.getScrollY() >= 0) {
                    actionbar.setAlpha(1f);
                    if (scrollView.getScrollY() > 500) {
                        alphaView.setAlpha(1f);
                    } else {
                        float f = (float) scrollView.getScrollY() / 500f;
                        alphaView.setAlpha(f);
                    }
                }
            }

            @Override
            public void onScrollTop(int y) {
                LogUtil.d("onScrollTop:" + y);
                // While pulling down, the action bar fades as y grows: alpha is 1 - y/150, clamped
                // to between 0 and 1. y 75 gives 0.5, and y 150 or more gives 0.
                float f = 1f - ((float) y / 150f);
                if (f < 0) {
                    f = 0;
                }
                if (f > 1) {
                    f = 1;
                }
                actionbar.setAlpha(f);
            }

            @Override
            public void onScrollBut(int y) {
                LogUtil.d("onScrollBut:" + y);
                // Same clamp as onScrollTop, so both callbacks give the same alpha for the same y.
                float f = 1f - ((float) y / 150f);
                if (f < 0) {
                    f = 0;
                }
                if (f > 1) {
                    f = 1;
                }
                actionbar.setAlpha(f);
            }
        });

        // Static listener on CaptureActivity. When it fires, the code-entry screen is started from
        // CaptureActivity.activity with REQUEST_INPUT_CODE, so that result goes to the scanner,
        // not to this fragment.
        CaptureActivity.setOnInputCodeListener(new CaptureActivity.OnInputCodeListener() {
            @Override
            public void onInputCodeListener() {
                ActivitySkipUtil.skipForResult(CaptureActivity.activity, InputCode2Activity.class, REQUEST_INPUT_CODE);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets the response counter so that stopRefresh ends this refresh after its banner and
        // news responses.
        flag = 0;
        // When configuration has not loaded yet, it is fetched first, and both its success and
        // no-network callbacks start the two loads, so the refresh still gets its two responses
        // without a network.
        if (!ConfigUtil.isConfig) {
            configUtil.setOnConfigListener(new ConfigUtil.OnConfigListener() {
                @Override
                public void onConfigSuccessListener() {
                    loadBanner();
                    loadInformationData();
                }

                @Override
                public void onConfigNotNetworkListener() {
                    loadBanner();
                    loadInformationData();
                }
            });
            configUtil.getConfig();
        } else {
            loadBanner();
            loadInformationData();
        }
    }

    /**
     * Number of responses counted since the last refresh began; reaching 2 ends the refresh.
     */
    private int flag = 0;

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // Example: the banner response makes flag 1 and the news response makes it 2, which resets
        // flag to 0, stops the refresh header and restores the action bar opacity that onScrollTop
        // may have lowered.
        flag++;
        LogUtil.d("flag:" + flag);
        if (flag == 2) {
            flag = 0;
            xScrollView.stopRefresh();
            if (actionbar.getAlpha() < 1) {
                actionbar.setAlpha(1f);
                LogUtil.d("actionbar alpha:" + actionbar.getAlpha());
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more is switched off, but if it is triggered the footer stops after 3000 ms.
        xScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                xScrollView.stopLoadMore();
            }
        }, 3000);
    }

    @Override
    public void onClick(View view) {
        // One bundle is shared by every case, and each case fills only its own keys.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.codeBtn:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // Request code 600 matches onActivityResult, which passes the scanned text on to
                // HealthCenter2Activity.
                startActivityForResult(intent, 600);
                break;
            case R.id.search_layout:
                ActivitySkipUtil.skip(getActivity(), InformationSearchActivity.class);
                break;
            case R.id.msgBtn:
                if (!AppConfig.getInstance().getIsLogin()) {
                    ActivitySkipUtil.skip(getActivity(), LoginActivity.class);
                } else {
                    ActivitySkipUtil.skip(getActivity(), MessageActivity.class);
                }
                break;
            case R.id.survey_layout:
                //判断是否授权绑定
                if (recyList.get(index).getState() == 0) {
                    bundle.putInt("type", -1);
                    bundle.putString("id", recyList.get(index).getId());
                    ActivitySkipUtil.skip(getActivity(), ReportActivity.class, bundle);
                } else {
                    bundle.putInt("type", 2);
                    bundle.putString("id", recyList.get(index).getId());
                    bundle.putString("idCard", recyList.get(index).getIdcardno());
                    ActivitySkipUtil.skip(getActivity(), SurveyActivity.class, bundle);
                }
                break;
            case R.id.add_family_btn:
                if (!AppConfig.getInstance().getIsLogin()) {
                    ActivitySkipUtil.skip(getActivity(), LoginActivity.class);
                } else {
                    ActivitySkipUtil.skip(getActivity(), AddMemberActivity.class);
                }
                break;
            //查看体检报告
            case R.id.report_layout:
                //判断是否授权绑定
                if (recyList.get(index).getState() == 0) {
                    bundle.putInt("type", -1);
                    bundle.putString("id", recyList.get(index).getId());
                    ActivitySkipUtil.skip(getActivity(), ReportActivity.class, bundle);
                } else {
                    bundle.putInt("type", -1);
                    loadReport(bundle);
                }
                break;
            case R.id.look_more_text:
                ActivitySkipUtil.skip(getActivity(), MyFamilyActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 加载体检报告
     */
    private void loadReport(final Bundle bundle) {
        // Looks up stored reports for the selected member. If any exist, or if the member has a
        // non-empty token, ReportListActivity gets the member as "bean"; otherwise ReportActivity
        // gets its id. The bundle already holds type -1.
        new AsyncDataTask(new AsyncDataTask.OnCallBack<ReportBean.ReportListBean>() {
            @Override
            public void onCallBack(List<ReportBean.ReportListBean> objects) {
                if (objects != null && !objects.isEmpty()) {
                    // The cast needs FamiliesBean to implement Serializable, or it throws
                    // ClassCastException.
                    bundle.putSerializable("bean", (Serializable) recyList.get(index));
                    ActivitySkipUtil.skip(getActivity(), ReportListActivity.class, bundle);
                } else {
                    if (!TextUtils.isEmpty(recyList.get(index).getToken())) {
                        bundle.putSerializable("bean", (Serializable) recyList.get(index));
                        ActivitySkipUtil.skip(getActivity(), ReportListActivity.class, bundle);
                    } else {
                        bundle.putString("id", recyList.get(index).getId());
                        ActivitySkipUtil.skip(getActivity(), ReportActivity.class, bundle);
                    }
                }
            }
        }, getActivity()).execute("dao_report", recyList.get(index).getId());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("data");
        // Only request 600 with RESULT_OK and non-null data goes further: the "result" extra is
        // shown in a toast and passed as "code" to HealthCenter2Activity. Request 500 is only
        // logged.
        if (resultCode == Activity.RESULT_OK && requestCode == 600) {
            if (data == null) {
                LogUtil.d("data is null");
            } else {
                String result = data.getStringExtra("result");
                ToastUtil.showShort("扫码结果:" + data.getStringExtra("result"));
                Bundle bundle = new Bundle();
                bundle.putString("code", result);
                ActivitySkipUtil.skip(getActivity(), HealthCenter2Activity.class, bundle);
            }
        } else if (resultCode == 200 && requestCode == 500) {
            LogUtil.d("home skip capture activity");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so this fragment receives no further bus posts
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
