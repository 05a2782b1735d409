/*
 * Shows one channel's article list under a banner header. The XListView is filled from the
 * AppConfig cache of the channel's first page, or else from a paged network request. Page 1 is
 * reloaded on pull-to-refresh, on retry or empty-state taps, and on login, logout or refresh
 * events from EventBus. Every load path shares the page field, and each request captures its own
 * page so that late or failed replies can be matched to it. The first article of page 1 is lifted
 * out of the list into the auto-scrolling banner. The channel arrives as the "bean" argument,
 * which must be set before initData runs.
 */
package com.tordania.ui.information.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.bean.UserDataBean;
import com.tordania.bean.event.EventInformation;
import com.tordania.bean.information.InfoBannerBean;
import com.tordania.bean.information.InformationBannerBean;
import com.tordania.bean.information.InformationListBean;
import com.tordania.bean.information.InformationTabBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventLogout;
import com.tordania.ui.information.activity.InformationInfoActivity;
import com.tordania.ui.information.adapter.InformationAdapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.widget.banner.AutoLayoutPageAdapter;
import com.tordania.widget.banner.AutoScrollViewPager;
import com.tordania.widget.xlistview.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 咨讯列表页面栏目
 */

public class InformationTypeFragment extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener, BaseFrameLayout.OnAnewLoadListener, BaseFrameLayout.OnEmptyLoadListener{

    private XListView xListView;
    /**
     * Current page, starting at 1; onLoadMore raises it before requesting and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a reply shorter than this is treated as the end of the list.
     */
    private int pageSize = 20;
    private List<InformationListBean.ItemsEntity> list;
    private InformationAdapter adapter;

    private AutoScrollViewPager autoScrollViewPager;
    private AutoLayoutPageAdapter pageAdapter;
    private List<InfoBannerBean> pagerList;
    private LinearLayout dotLayout;
    private InformationBannerBean bannerBean;
    private InformationTabBean.ItemsBean itemsBean;
    /**
     * Id of the article behind the banner; loadBanner sets it and a banner tap opens it.
     */
    private String infoId;//文章id,用于点击文章

    @Override
    protected int setContentView() {
        return R.layout.fragment_information_type;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View v) {
        xListView = (XListView)v.findViewById(R.id.xListView);
        // The header is added here, before initData sets the list adapter.
        xListView.addHeaderView(getHeadView());
        // Registers the @Subscriber methods below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
    }

    private View getHeadView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.information_list_headview,null);
        autoScrollViewPager = (AutoScrollViewPager) headView.findViewById(R.id.auto_viewPager);
        dotLayout = (LinearLayout) headView.findViewById(R.id.dotLayout);
        return headView;
    }

    private void initPageData() {
        pagerList = new ArrayList<>();
        pageAdapter = new AutoLayoutPageAdapter(pagerList, getActivity(), dotLayout);
        // The banner advances every 3000 ms; its adapter also receives dotLayout and serves as the
        // page-change listener.
        autoScrollViewPager.setInterval(3000);
        autoScrollViewPager.setAdapter(pageAdapter);
        autoScrollViewPager.setAutoScrollDurationFactor(5.0);
        autoScrollViewPager.setOnPageChangeListener(pageAdapter);
        pageAdapter.notifyDataSetChanged(pagerList);
        pageAdapter.setOnPagerClickListener(new AutoLayoutPageAdapter.OnPagerClickListener() {
            @Override
            public void onPagerClickListener(int position) {
                // Every banner page opens the same article, because all pages are built from the
                // first article's images.
                Bundle bundle = new Bundle();
                bundle.putString("id",infoId);
                ActivitySkipUtil.skip(getActivity(), InformationInfoActivity.class,bundle );
            }
        });
    }

    private void initListData() {
        list = new ArrayList<>();
        adapter = new InformationAdapter(getActivity(),list);
        // Both pull directions start enabled; a short first page later turns load-more off.
        xListView.setPullLoadEnable(true);
        xListView.setAutoLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        initListData();
        initPageData();
        // The channel is read after both adapters exist, because loadNativeData may fill the list
        // at once.
        itemsBean = (InformationTabBean.ItemsBean)getArguments().getSerializable("bean");
        loadNativeData();
    }

    private void loadTest(){
        InformationListBean listBean = AppConfig.getInstance().getInformationData(itemsBean.getId());
        if (listBean != null){
            baseFrameLayout.setState(3);
            list.addAll(listBean.getItems());
            list.addAll(listBean.getItems());
            list.addAll(listBean.getItems());
            list.addAll(listBean.getItems());
            loadBanner("");
            xListView.stopRefresh();
            xListView.stopLoadMore();
        }
    }

    /**
     * 加载本地数据
     */
    private void loadNativeData(){
        // When a cache entry exists only that first page is shown and no request is made until a
        // refresh; page is still 1 on this first run, so the page == 1 branches apply.
        InformationListBean listBean = AppConfig.getInstance().getInformationData(itemsBean.getId());
        if (listBean != null){
            // For example, 12 cached items against a pageSize of 20 hide the "more" footer and
            // also disable load-more below.
            if (listBean.getItems().size() < pageSize){//设置加载不齐一屏不显示“更多”
                xListView.setMNoLoading(true);
            }else{
                xListView.setMNoLoading(false);
            }

            if (page == 1 && listBean.getItems().size()<pageSize){
                xListView.setPullLoadEnable(false);
            }else if (page == 1){
                xListView.setPullLoadEnable(true);
            }

            // An empty cached page shows the empty state, whose tap reloads from the network.
            if (page == 1 && listBean.getItems().isEmpty()){
                baseFrameLayout.setState(2);
            }else{
                baseFrameLayout.setState(3);
            }

            if (!list.isEmpty() && page == 1){
                list.clear();
            }

            list.addAll(listBean.getItems());
            if (page == 1 && !list.isEmpty()) {
                // The banner takes the first article, and loadBanner also notifies the list
                // adapter.
                loadBanner(list.get(0).getTopUrl());
            }
        }else{
            loadData();
        }
    }

    /**
     * Login, logout and refresh events each restart from page 1, so the list is refetched with or
     * without the user id parameter.
     */
    @Subscriber
    public void login(UserDataBean userDataBean){
        page = 1;
        loadData();
    }

    @Subscriber
    public void logout(EventLogout logout){
        page = 1;
        loadData();
    }

    @Subscriber
    public void refresh(EventInformation type){
        page = 1;
        loadData();
    }

    private void loadData(){
        if (itemsBean != null) {
            // Captured so the callbacks can tell whether page changed while this request was in
            // flight.
            final int reqPage = page;
            String params = "?apikey=YOUR_API_KEY&pageSize=" + pageSize + "&pageIndex=" + page;
            // Logged-in users add their uid to the query.
            if (AppConfig.getInstance().getIsLogin()){
                params = params + "&userId=" + AppConfig.getInstance().getUserData().getUid();
            }
            OKHttpUtil.get(String.format("https://api.health-portal.example:9000/discoveryapi/v1/%s/content", itemsBean.getId()) + params, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A failed load-more steps page back so the next attempt asks for the same
                    // page: reqPage 3 failing while page is still 3 returns page to 2. A failed
                    // first page, or a request already overtaken by a newer one, leaves page
                    // alone.
                    if (reqPage > 1 && reqPage == page) {
                        page--;
                    }
                    baseFrameLayout.setState(1);
                    xListView.stopRefresh();
                    xListView.stopLoadMore();
                }

                @Override
                public void onSuccess(String json) {
                    // Drops stale replies: if a refresh set page to 1 while page 2 was loading,
                    // the page-2 reply has reqPage 2 and is ignored, leaving stopRefresh to the
                    // current request.
                    if (reqPage != page) {
                        return;
                    }
                    try {
                        JSONObject jsonObj = new JSONObject(json);
                        if (jsonObj.optInt("code") == 200) {
                            InformationListBean listBean = JSON.parseObject(json, InformationListBean.class);

                            if (listBean != null && listBean.getItems() != null) {

                                if (page == 1) {
                                    // Only page 1 is cached, and that is what loadNativeData reads
                                    // on the next open.
                                    AppConfig.getInstance().setInformationData(itemsBean.getId(), listBean);
                                }
                                if (listBean.getItems().size() < pageSize) {//设置加载不齐一屏不显示“更多”
                                    xListView.setMNoLoading(true);
                                } else {
                                    xListView.setMNoLoading(false);
                                }

                                // Load-more is switched on or off only from page 1; later pages
                                // change only the footer through setMNoLoading.
                                if (page == 1 && listBean.getItems().size() < pageSize) {
                                    xListView.setPullLoadEnable(false);
                                } else if (page == 1) {
                                    xListView.setPullLoadEnable(true);
                                }

                                if (page == 1 && listBean.getItems().isEmpty()) {
                                    baseFrameLayout.setState(2);
                                } else {
                                    baseFrameLayout.setState(3);
                                }

                                // Page 1 replaces the list; later pages append to it.
                                if (!list.isEmpty() && page == 1) {
                                    list.clear();
                                }

                                list.addAll(listBean.getItems());
                                adapter.notifyDataSetChanged();
                                // A fresh page 1 moves its first article into the banner again.
                                if (page == 1 && !list.isEmpty()) {
                                    loadBanner(list.get(0).getTopUrl());
                                }
                            } else {
                                baseFrameLayout.setState(1);
                            }
                        } else {
                            baseFrameLayout.setState(1);
                        }
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                    } catch (JSONException e) {
                        baseFrameLayout.setState(1);
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        e.printStackTrace();
                    }
                }
            });
        }else{
            // Without a channel the error state shows, and retry repeats this same check.
            baseFrameLayout.setState(1);
        }
    }

    private void loadBanner(String url){
        // With no top URL the banner and dots are hidden, and every article stays in the list.
        if (TextUtils.isEmpty(url)){
            autoScrollViewPager.setVisibility(View.GONE);
            dotLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }else{
            infoId = list.get(0).getId();//得出咨讯id
            if (!pagerList.isEmpty()){
                pagerList.clear();
            }
            autoScrollViewPager.setVisibility(View.VISIBLE);
            dotLayout.setVisibility(View.VISIBLE);
            // The top URL may hold several image URLs separated by '|', each becoming one banner
            // page; two parts give two pages, all carrying the first article's title, favorites
            // and praises.
            String[] urls = url.split("\\|");
            for (String v : urls) {
                InfoBannerBean pageBannerBean = new InfoBannerBean();
                pageBannerBean.setImageUrl(v);
                pageBannerBean.setFavorites(list.get(0).getFavorites());
                pageBannerBean.setPraises(list.get(0).getPraises());
                pageBannerBean.setTitle(list.get(0).getTitle());
                pagerList.add(pageBannerBean);
            }
            pageAdapter.notifyDataSetChanged(pagerList);
            // The first article is removed so it does not appear both in the banner and as a row.
            list.remove(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setListener() {
        xListView.setOnItemClickListener(this);
        baseFrameLayout.setListener(this);
        baseFrameLayout.setEmptyLoadListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        page ++;
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The offset of two skips the rows ahead of the data, one of them the banner header added
        // in initView.
        bundle.putString("id",list.get(position-2).getId());
        ActivitySkipUtil.skip(getActivity(), InformationInfoActivity.class,bundle );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto scroll runs only while the fragment is resumed; onPause stops it.
        autoScrollViewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        autoScrollViewPager.stopAutoScroll();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAnewLoadListener() {
        // Retry from the error state restarts at page 1 over the network.
        page = 1;
        loadData();
    }

    @Override
    public void onEmptyLoadListener() {
        // Tapping the empty state likewise reloads page 1 from the network.
        page = 1;
        loadData();
    }
}
