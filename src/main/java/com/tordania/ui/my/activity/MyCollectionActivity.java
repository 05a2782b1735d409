/*
 * Shows the user's saved items as a paged list with pull to refresh, load more, swipe to delete
 * and tap to open. loadData fetches one page, chosen by the shared page counter, for the current
 * user's id. onRefresh and the reload listener set page to 1, and onLoadMore raises it by one. On
 * a good response a first-page result replaces the list and any later page is appended, and the
 * same response decides whether more pages can be loaded and which frame state is shown. A swipe
 * delete sends a DELETE for that item and changes the list only when the server replies with code
 * 200.
 */
package com.tordania.ui.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.bean.my.MyCollectionBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.information.activity.InformationInfoActivity;
import com.tordania.ui.my.adapter.MyCollectionAdapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.RemoveListItem;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;
import com.tordania.widget.xlistview.XSwipeListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, AdapterView.OnItemClickListener, XSwipeListView.IXListViewListener {

    private XSwipeListView lv;
    private Actionbar actionbar;
    private List<MyCollectionBean.ItemsEntity> list;
    private MyCollectionAdapter adapter;
    /**
     * The page number sent as pageIndex; it starts at 1 and is the only state shared between the
     * refresh, load-more and response code.
     */
    private int page = 1;
    /**
     * A page shorter than this is taken as the last page.
     */
    private int pageSize = 20;


    @Override
    protected int setContentView() {
        return R.layout.activity_mycollection;
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    /**
     * Builds one swipe action per row: a red delete button 90 dp wide, converted to pixels for the
     * current screen, with a white title at size 18.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
            deleteItem.setBackground(R.color.red);
            deleteItem.setWidth(DisplayUtil.dip2px(
                    getApplicationContext(), 90));
            deleteItem.setTitle("删除");
            deleteItem.setTitleSize(18);
            deleteItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(deleteItem);
        }
    };

    @Override
    protected void initView() {
        // Runs when the frame asks for a reload, for example after a failure state; it starts
        // again from the first page.
        baseFrameLayout.setListener(new BaseFrameLayout.OnAnewLoadListener() {
            @Override
            public void onAnewLoadListener() {
                page = 1;
                loadData();
            }
        });
        lv = (XSwipeListView) findViewById(R.id.mycollection_lv);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
    }

    @Override
    protected void initData() {
        list = new ArrayList<MyCollectionBean.ItemsEntity>();
        adapter = new MyCollectionAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setMenuCreator(creator);
        // Load more stays off until the first response shows that a full page came back.
        lv.setPullLoadEnable(false);
        lv.setPullRefreshEnable(true);
        lv.setAutoLoadEnable(true);
        // The menu position is used directly as the index into list by deleteColl.
        lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                LogUtil.d("delete:" + position);
                deleteColl(position);
                return false;
            }
        });
        loadData();
    }

    private void loadData() {
        // pageSize and page are read when the request is built, so a page change made before this
        // call decides which page is fetched.
        String params="?apikey=YOUR_API_KEY"+"&pageSize="+pageSize+"&pageIndex="+page;
        String collectionurl=String.format("https://api.health-service.example:9000/discoveryapi/v1/%s/favorite", AppConfig.getInstance().getUserData().getUid())+params;
        OKHttpUtil.get(collectionurl, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // On network failure both list animations are stopped so the list does not stay in
                // its loading state.
                baseFrameLayout.setState(1);
                lv.stopRefresh();
                lv.stopLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optInt("code") == 200) {
                        MyCollectionBean bean = JSON.parseObject(response, MyCollectionBean.class);
                        // A 200 reply whose body has no items list is handled like an error and
                        // sets state 1.
                        if (bean == null || bean.getItems() == null) {
                            baseFrameLayout.setState(1);
                        } else {
                            // 判断是否到底部  到底部将不再进行加载
                            if (bean.getItems().size() < pageSize) {
                                // A short page turns further loading off; for example 12 items
                                // with pageSize 20 means no more pages, while exactly 20 leaves
                                // loading on.
                                lv.setMNoLoading(true);
                            } else {
                                lv.setMNoLoading(false);
                            }
                            // 判断数据是否小于一页  小于则不能上拉加载
                            if (page == 1 && bean.getItems().size() < pageSize) {
                                // Load more is turned off only when the first page is already
                                // short; a full first page or any later page turns it on.
                                lv.setPullLoadEnable(false);
                            } else {
                                lv.setPullLoadEnable(true);
                            }
                            // State 2 is set only for an empty first page; an empty later page
                            // keeps the items already shown and sets state 3.
                            if (page == 1 && bean.getItems().isEmpty()) {
                                baseFrameLayout.setState(2);
                            } else {
                                baseFrameLayout.setState(3);
                            }
                            // Refresh and reload set page to 1, so clearing here replaces the old
                            // rows instead of adding the first page again.
                            if (page == 1 && !list.isEmpty()) {
                                list.clear();
                            }
                            // Later pages are appended; for example page 2 with 20 items grows a
                            // 20-item list to 40.
                            list.addAll(bean.getItems());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                    // Stopped on every parsed reply, whatever its code, so the header and footer
                    // reset.
                    lv.stopRefresh();
                    lv.stopLoadMore();
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    lv.stopRefresh();
                    lv.stopLoadMore();
                    e.printStackTrace();
                }
            }
        });
    }

    private void deleteColl(final int position) {
        // The item id is read when the request is built, so position must still point at the same
        // entry when the call is made.
        String url=String.format("https://api.health-service.example:9000/discoveryapi/v1/%s/favorite/%s", AppConfig.getInstance().getUserData().getUid(),list.get(position).getId());
        String httpurl=url+"?apikey=YOUR_API_KEY";
        OKHttpUtil.delete(httpurl, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                ToastUtil.showShort("删除失败");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optInt("code") == 200) {
                        // The local row is removed only after the server confirms with code 200;
                        // on any other result the list is left unchanged and a toast is shown.
                        RemoveListItem.removeListItem2(lv, adapter, list, position);
                    } else {
                        ToastUtil.showShort("删除失败");
                    }
                } catch (JSONException e) {
                    ToastUtil.showShort("删除失败");
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        lv.setOnItemClickListener(this);
        lv.setXListViewListener(this);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The click position is shifted by one before indexing; tapping the row reported as
        // position 1 opens list item 0.
        bundle.putString("id", list.get(position - 1).getId());
        ActivitySkipUtil.skip(this, InformationInfoActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // Starting again at page 1 makes the response handler clear the list before adding the new
        // rows.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, so the page sent is one after the last page
        // asked for.
        page += 1;
        loadData();
    }
}
