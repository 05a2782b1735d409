/*
 * Shows content results for the keyword passed in the "search" extra, loading pages from the
 * discovery content endpoint with pull-to-refresh and load-more, and opens InformationInfoActivity
 * with the tapped item's id. initData creates the list and adapter, reads the keyword and loads
 * page 1. onRefresh resets the page to 1 and onLoadMore advances it, and both reuse loadData. The
 * loadData callback replaces or appends rows, sets the base frame state and the list's load flags,
 * and rolls the page back when a request fails.
 */
package com.tordania.activity.information;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.information.InformationAdapter;
import com.tordania.bean.information.InformationListBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.xlistview.XListView;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationSearchResultActivity extends BaseActivity
        implements Actionbar.ActionbarOnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private Actionbar actionbar;
    private XListView xListView;
    private InformationAdapter adapter;
    private List<InformationListBean.ItemsEntity> list;
    private String content;
    /**
     * One-based index sent as pageIndex; refresh sets it to 1 and load-more raises it before the
     * request.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected int setContentView() {
        return R.layout.activity_information_search_result;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        xListView = (XListView) findViewById(R.id.xListView);
    }

    @Override
    protected void initData() {
        initListData();
        // Read after initListData so the list exists before loadData's response can arrive.
        content = getIntent().getStringExtra("search");
        loadData();
    }

    private void initListData() {
        list = new ArrayList<>();
        adapter = new InformationAdapter(this, list);
        // The listener is set here, so refresh and load-more call back into onRefresh and
        // onLoadMore on this activity.
        xListView.setPullLoadEnable(true);
        xListView.setAutoLoadEnable(true);
        xListView.setXListViewListener(this);
        xListView.setPullRefreshEnable(true);
        xListView.setAdapter(adapter);
    }

    // Encodes a query parameter value so that characters such as '&' or '=' cannot alter the request.
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    private void loadData() {
        // The keyword is encoded on every request and stays the same for the life of the screen,
        // since content is set only in initData.
        String urlStr = "http://api.example:9000/discoveryapi/v1/content" + "?apikey=YOUR_API_KEY" + "&pageIndex=" + page + "&pageSize=" + pageSize + "&keyword=" + encode(content);
        AsyncHttpUtil.get(urlStr, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject obj = null;
                try {
                    obj = new JSONObject(new String(responseBody));
                    int status = obj.optInt("code");
                    if (status == 200) {
                        InformationListBean information = JSON.parseObject(new String(responseBody), InformationListBean.class);
                        // An empty result with no rows shown sets state 2, data sets state 3, and errors set state 1.
                        if (information == null || information.getItems() == null || information.getItems().isEmpty()) {
                            // An empty later page keeps the rows already shown and only marks that
                            // nothing more is loading.
                            if (page > 1 && !list.isEmpty()) {
                                xListView.setMNoLoading(true);
                            } else {
                                baseFrameLayout.setState(2);
                            }
                        } else {
                            baseFrameLayout.setState(3);
                            // With 12 items, page 1 sets no-loading and disables pull-load. Page 2
                            // with 12 items sets no-loading but keeps pull-load enabled. A full
                            // 20-item page clears no-loading and enables pull-load.
                            if (pageSize > information.getItems().size()) {
                                xListView.setMNoLoading(true);
                            } else {
                                xListView.setMNoLoading(false);
                            }
                            if (page == 1 && information.getItems().size() < pageSize) {
                                xListView.setPullLoadEnable(false);
                            } else {
                                xListView.setPullLoadEnable(true);
                            }
                            // Clearing only on page 1 lets a refresh replace the list, while later
                            // pages append.
                            if (page == 1 && !list.isEmpty()) {
                                list.clear();
                            }
                            list.addAll(information.getItems());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-200 code steps a later page back so the next load-more retries it,
                        // and it sets the error state on any page.
                        if (page > 1) {
                            page--;
                        }
                        baseFrameLayout.setState(1);
                    }
                    // Both are stopped because the callback cannot tell whether a refresh or a
                    // load-more started the request.
                    xListView.stopLoadMore();
                    xListView.stopRefresh();
                } catch (JSONException e) {
                    if (page > 1) {
                        page--;
                    }
                    baseFrameLayout.setState(1);
                    xListView.stopLoadMore();
                    xListView.stopRefresh();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed later page only rolls the page back and leaves the rows, while a failed
                // first page shows the error state.
                if (page > 1) {
                    page--;
                } else {
                    baseFrameLayout.setState(1);
                }
                xListView.stopLoadMore();
                xListView.stopRefresh();
            }
        });
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        xListView.setOnItemClickListener(this);
    }

    @Override
    public void rightOnClickListener(View v) {
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onRefresh() {
        // Restarting at 1 makes the response clear the list before adding the fresh rows.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // list is indexed at position minus one.
        bundle.putString("id", list.get(position-1).getId());
        ActivitySkipUtil.skip(InformationSearchResultActivity.this, InformationInfoActivity.class, bundle);
    }
}
