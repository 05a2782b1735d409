/*
 * Shows one information category as a paged, pull-to-refresh list, with a banner header built from
 * the first item. On creation it reads the category bean from the arguments, then shows the cached
 * first page from AppConfig if there is one, or else requests it from the server. The shared page
 * field drives every request: refresh, reload, empty-retry and the login, logout and refresh
 * events reset it to 1, load-more increments it, and failed later pages roll it back. When page 1
 * arrives and its first item carries a banner string, that item moves out of the list into the
 * banner pager.
 */
package com.tordania.fragment.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.activity.information.InformationInfoActivity;
import com.tordania.activity.my.SettingsActivity;
import com.tordania.adapter.information.InformationAdapter;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.event.EventInformation;
import com.tordania.bean.information.InfoBannerBean;
import com.tordania.bean.information.InformationBannerBean;
import com.tordania.bean.information.InformationListBean;
import com.tordania.bean.information.InformationTabBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.widget.banner.AutoLayoutPageAdapter;
import com.tordania.widget.banner.AutoScrollViewPager;
import com.tordania.widget.xlistview.XListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * InformationTypeFragment 资讯子类别容器
 * <p/>
 */
public class InformationTypeFragment extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener, BaseFrameLayout.OnAnewLoadListener, BaseFrameLayout.OnEmptyLoadListener {

    /* Binding View */
    private AutoScrollViewPager autoScrollViewPager;
    private LinearLayout dotLayout;
    private XListView xListView;
    /* Binding View End */
    private InformationTabBean.ItemsBean itemsBean;
    private InformationAdapter adapter;
    /**
     * Passed to InformationAdapter in initListData and afterwards only mutated in place (clear,
     * addAll, remove), never reassigned.
     */
    private List<InformationListBean.ItemsEntity> list;
    private AutoLayoutPageAdapter pageAdapter;

    /**
     * Number of the page most recently requested, starting at 1.
     */
    private int page = 1;
    /**
     * A response with fewer items than this is treated as the last page, for example 7 items out
     * of 20.
     */
    private int pageSize = 20;
    private InformationBannerBean bannerBean;
    /**
     * Banner entries, one per image URL of the item shown in the banner.
     */
    private List<InfoBannerBean> pagerList;
    /**
     * Id of the item that loadBanner moved into the banner; every banner page opens this same
     * item.
     */
    private String infoId;


    @Override
    protected int setContentView() {
        return R.layout.fragment_information_type;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }


    @Override
    protected void initView(View view) {
        xListView = (XListView) view.findViewById(R.id.xListView);
        // The header rows shift list positions, which is why onItemClick subtracts 2 before
        // indexing into list.
        xListView.addHeaderView(getHeadView());
        EventBus.getDefault().register(this);
    }


    private View getHeadView() {
        LogUtil.d("addHeadView");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.information_list_headview, null);
        autoScrollViewPager = (AutoScrollViewPager) view.findViewById(R.id.auto_viewPager);
        dotLayout = (LinearLayout) view.findViewById(R.id.dotLayout);
        return view;
    }


    private void initPageData() {
        pagerList = new ArrayList<>();
        pageAdapter = new AutoLayoutPageAdapter(pagerList, getActivity(), dotLayout);
        // The banner advances every 3000 ms while auto-scroll runs; onResume starts it and onPause
        // stops it.
        autoScrollViewPager.setInterval(3000);
        autoScrollViewPager.setAdapter(pageAdapter);
        autoScrollViewPager.setAutoScrollDurationFactor(5.0);
        autoScrollViewPager.setOnPageChangeListener(pageAdapter);
        // Starts with an empty banner; loadBanner fills pagerList and notifies again.
        pageAdapter.notifyDataSetChanged(pagerList);
        pageAdapter.setOnPagerClickListener(new AutoLayoutPageAdapter.OnPagerClickListener() {
            @Override
            public void onPagerClickListener(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", infoId);
                ActivitySkipUtil.skip(getActivity(), InformationInfoActivity.class, bundle);
            }
        });
    }


    private void initListData() {
        list = new ArrayList<>();
        adapter = new InformationAdapter(getActivity(), list);
        xListView.setPullLoadEnable(true);
        xListView.setAutoLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        // Both init methods must run before loadNativeData, which fills list, pagerList and the
        // adapters they create.
        initListData();
        initPageData();
        // The fragment must be created with a Serializable "bean" argument holding the category
        // whose id keys both the cache and the request URL.
        itemsBean = (InformationTabBean.ItemsBean) getArguments().getSerializable("bean");
        //判断是否有缓存，有则读取加载
        loadNativeData();
    }

    /**
     * Applies the same paging and state rules as the success path of loadData, but to the cached
     * first page. When a cache entry exists no request is made, so fresh data arrives only through
     * refresh or reload.
     */
    private void loadNativeData() {
        InformationListBean listBean = AppConfig.getInstance().getInformationData(itemsBean.getId());
        if (listBean != null) {
            // Example: 15 cached items out of 20 marks the list as having no more to load, and on
            // page 1 also disables pull-to-load.
            if (listBean.getItems().size() < pageSize) {
                xListView.setMNoLoading(true);
            } else {
                xListView.setMNoLoading(false);
            }
            //判断是否可以加载更多
            if (page == 1 && listBean.getItems().size() < pageSize) {
                xListView.setPullLoadEnable(false);
            } else if (page == 1) {
                xListView.setPullLoadEnable(true);
            }
            //判断页面状态
            if (page == 1 && listBean.getItems().isEmpty()) {
                baseFrameLayout.setState(2);
            } else {
                baseFrameLayout.setState(3);
            }
            // Page 1 replaces the list contents; later pages append to them.
            if (!list.isEmpty() && page == 1) {
                list.clear();
            }
            list.addAll(listBean.getItems());
            //添加banner
            if (page == 1 && !list.isEmpty()) {
                loadBanner(list.get(0).getTopUrl());
            }

        } else {
            // No cache for this category, so fetch page 1 from the server.
            loadData();
        }
    }


    @Override
    protected void initRequestParams() {
    }


    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        xListView.setOnItemClickListener(this);
        baseFrameLayout.setListener(this);
        baseFrameLayout.setEmptyLoadListener(this);
    }


    /**
     * 处理登录成功消息
     *
     * @param userDataBean
     */
    @Subscriber
    public void login(UserDataBean userDataBean) {
        // Login, logout and the refresh event all reload from page 1, so userId is added or
        // dropped in the new request.
        page = 1;
        loadData();
    }

    /**
     * 处理退出登录消息
     *
     * @param activity
     */
    @Subscriber
    public void logout(SettingsActivity activity) {
        page = 1;
        loadData();
    }


    /**
     * 处理是否刷新数据事件
     *
     * @param information
     */
    @Subscriber
    public void refresh(EventInformation information) {
        page = 1;
        loadData();
    }


    private void loadData() {
        if (itemsBean != null) {
            // Captures the page this request is for; a reply arriving after page has changed is
            // dropped. For example, a pull-to-refresh (page 1) while page 3 is loading makes the
            // page 3 reply return early.
            final int reqPage = page;
            String params = "?apikey=YOUR_API_KEY&pageSize=" + pageSize + "&pageIndex=" + page;
            // userId is added only when logged in.
            if (AppConfig.getInstance().getIsLogin()) {
                params += "&userId=" + AppConfig.getInstance().getUserData().getUid();
            }
            LogUtil.d("params:" + params);
            AsyncHttpUtil.get(String.format("http://api.example:9000/discoveryapi/v1/%s/content", itemsBean.getId()) + params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (reqPage != page) {
                        return;
                    }
                    try {
                        LogUtil.d(new String(responseBody));
                        JSONObject jsonObject = new JSONObject(new String(responseBody));
                        // Success is decided by the "code" field of the JSON body, not by the HTTP
                        // status.
                        if (jsonObject.optInt("code") == 200) {
                            InformationListBean bean = JSON.parseObject(new String(responseBody), InformationListBean.class);
                            if (bean != null && bean.getItems() != null) {
                                // Only page 1 is cached, under the category id, which is what
                                // loadNativeData reads back.
                                if (page == 1) {//缓存第一页数据
                                    AppConfig.getInstance().setInformationData(itemsBean.getId(), bean);
                                }
                                if (bean.getItems().size() < pageSize) {
                                    xListView.setMNoLoading(true);
                                } else {
                                    xListView.setMNoLoading(false);
                                }
                                //判断是否可以加载更多
                                if (page == 1 && bean.getItems().size() < pageSize) {
                                    xListView.setPullLoadEnable(false);
                                } else if (page == 1) {
                                    xListView.setPullLoadEnable(true);
                                }
                                //判断页面状态
                                if (page == 1 && bean.getItems().isEmpty()) {
                                    baseFrameLayout.setState(2);
                                } else {
                                    baseFrameLayout.setState(3);
                                }
                                if (!list.isEmpty() && page == 1) {
                                    list.clear();
                                }
                                list.addAll(bean.getItems());
                                //添加banner
                                if (page == 1 && !list.isEmpty()) {
                                    loadBanner(list.get(0).getTopUrl());
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A body with code 200 but no items list sets state 1 without
                                // rolling back page.
                                baseFrameLayout.setState(1);
                            }
                        } else {
                            baseFrameLayout.setState(1);
                            // Rolls back so the next load-more asks for the same page again.
                            // Example: page 3 fails, page becomes 2, and the next onLoadMore
                            // requests 3 again.
                            if (page > 1) page -= 1;
                        }
                        // Both indicators are stopped, since the handler does not track whether a
                        // refresh or a load-more started the request.
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                    } catch (JSONException e) {
                        baseFrameLayout.setState(1);
                        if (page > 1) page -= 1;
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    baseFrameLayout.setState(1);
                    if (page > 1) page -= 1;
                    xListView.stopRefresh();
                    xListView.stopLoadMore();
                }
            });
        } else {
            // With no category bean no request is sent.
            baseFrameLayout.setState(1);
        }
    }


    /**
     * 刷新banner数据
     *
     * @param banner
     */
    private void loadBanner(String banner) {
        // With no banner string the pager and dots are hidden and the first item stays in the
        // list.
        if (TextUtils.isEmpty(banner)) {
            autoScrollViewPager.setVisibility(View.GONE);
            dotLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            // The id must be saved before the item is removed below.
            infoId = list.get(0).getId();//保存banner
            if (!pagerList.isEmpty()) {
                pagerList.clear();
            }
            autoScrollViewPager.setVisibility(View.VISIBLE);
            dotLayout.setVisibility(View.VISIBLE);
            // The banner string holds image URLs separated by "|". "a.jpg|b.jpg" gives two pages,
            // each copying the first item's title, favorites and praises.
            String[] urls = banner.split("\\|");
            LogUtil.d("url:" + urls.toString());
            for (String url : urls) {
                InfoBannerBean infoBean = new InfoBannerBean();
                infoBean.setImageUrl(url);
                infoBean.setFavorites(list.get(0).getFavorites());
                infoBean.setPraises(list.get(0).getPraises());
                infoBean.setTitle(list.get(0).getTitle());
                pagerList.add(infoBean);
            }
            pageAdapter.notifyDataSetChanged(pagerList);
            // The first item now appears only in the banner, so it is removed from the list.
            list.remove(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request and decremented again by the failure paths.
        page += 1;
        loadData();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Subtracts 2 to map the clicked row, counted with the header rows, back to its index in
        // list.
        bundle.putString("id", list.get(position - 2).getId());
        ActivitySkipUtil.skip(getActivity(), InformationInfoActivity.class, bundle);
    }


    @Override
    public void onResume() {
        super.onResume();
        autoScrollViewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        autoScrollViewPager.stopAutoScroll();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView, so the subscriber methods stop receiving
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAnewLoadListener() {
        page = 1;
        loadData();
    }

    @Override
    public void onEmptyLoadListener() {
        page = 1;
        loadData();
    }
}
