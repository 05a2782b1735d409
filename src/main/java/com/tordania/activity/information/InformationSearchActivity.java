/*
 * Runs a keyword search screen that fetches paged keyword suggestions from the discovery keyword
 * endpoint as the user types and hands the chosen keyword to InformationSearchResultActivity. The
 * fields key, searchPage and searchList hold the state that the listeners and getKeyText share.
 * initData builds the empty list and adapter, then requests the first page with no keyword. Each
 * text change stores the new key and requests again, and the load-more callback advances
 * searchPage. The response handler either replaces the rows (page 1) or appends them (later
 * pages), and sets whether more can be loaded.
 */
package com.tordania.activity.information;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.information.adapter.InformationSearchAdapter;
import com.tordania.bean.information.InformationSearchBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.LogUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.xlistview.XListView;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationSearchActivity extends BaseActivity {
    private ClearEditText editText;
    private XListView searchListView;
    private InformationSearchAdapter searchAdapter;
    /**
     * Owned by this activity and shared with the adapter; the response handler mutates it in
     * place, so notifyDataSetChanged must follow each change.
     */
    private List<InformationSearchBean.ItemsBean> searchList;
    /**
     * Null until the first text change, so the initial request carries no keyword parameter.
     */
    private String key;
    /**
     * One-based page index sent as pageIndex; it is reset to 1 when the text changes, raised by
     * load-more and rolled back on failure.
     */
    private int searchPage = 1;
    private int searchPageSize = 20;

    @Override
    protected int setContentView() {
        return R.layout.activity_information_search;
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
        // Sets the base frame to state 3 before any data arrives; nothing else in this screen
        // changes it afterwards.
        baseFrameLayout.setState(3);
        editText = (ClearEditText) findViewById(R.id.search_edit);
        searchListView = (XListView) findViewById(R.id.search_lisView);
    }

    @Override
    protected void initData() {
        // Must run before getKeyText, because the response handler writes into searchList and
        // searchAdapter.
        initSearchData();
        getKeyText();
    }

    public void onBack(View view) {
        finish();
    }

    private void initSearchData(){
        searchList = new ArrayList<>();
        searchAdapter = new InformationSearchAdapter(InformationSearchActivity.this,searchList);
        // Refresh and load-more both start disabled; load-more is enabled only once a full page of
        // 20 rows arrives.
        searchListView.setPullRefreshEnable(false);
        searchListView.setPullLoadEnable(false);
        searchListView.setAutoLoadEnable(true);
        searchListView.setAdapter(searchAdapter);
    }

    private void setOnKeyListener() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                // The search action is consumed (returns true) even when key is empty, in which
                // case nothing happens; other actions return false and keep their default
                // handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    LogUtil.d("IME_ACTION_SEARCH");
                    if (!TextUtils.isEmpty(key)) {
                        KeyBoardUtils.closeKeybord(editText,InformationSearchActivity.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("search", key);
                        ActivitySkipUtil.skip(InformationSearchActivity.this, InformationSearchResultActivity.class, bundle);
                    }
                    ret = true;
                }
                return ret;
            }
        });
    }

    @Override
    protected void setListener() {
        setOnKeyListener();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               LogUtil.d("beforeTextChanged:" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d("onTextChanged:" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d("afterTextChanged:" + s.toString());
                // Only a real change restarts paging. Retyping the same text keeps the current
                // page, so the repeated request re-fetches that page and appends it.
                if (!s.toString().equals(key)){
                    searchPage = 1;
                }
                key = s.toString();
                // Every edit fires a request, so several may be in flight, and their responses
                // apply in whatever order they arrive.
                getKeyText();
            }
        });
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // searchList is indexed at position minus one. setText runs the TextWatcher above,
                // which stores the new keyword in key before key is put into the bundle below, and
                // which also starts a new page-1 request.
                editText.setText(searchList.get(position-1).getKeyword());
                KeyBoardUtils.closeKeybord(editText,InformationSearchActivity.this);
                Bundle bundle = new Bundle();
                bundle.putString("search", key);
                ActivitySkipUtil.skip(InformationSearchActivity.this, InformationSearchResultActivity.class, bundle);
            }
        });
        searchListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; onFailure steps it back, so page 3 failing returns
                // to 2 and the next load-more asks for 3 again.
                searchPage++;
                getKeyText();
            }
        });
    }

    // Encodes a query parameter value so that characters such as '&' or '=' cannot alter the request.
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    private void getKeyText() {
        // Built from the current fields, e.g. searchPage 2 gives pageIndex=2&pageSize=20.
        String urlStr = "http://api.example:9000/discoveryapi/v1/keyword" + "?apikey=YOUR_API_KEY" + "&pageIndex=" + searchPage + "&pageSize=" + searchPageSize;
        // An empty or null key omits the keyword parameter altogether, so clearing the box
        // requests unfiltered suggestions.
        if (!TextUtils.isEmpty(key)) {
            urlStr += "&keyword=" + encode(key);
        }
        AsyncHttpUtil.get(urlStr, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject obj = null;
                try {
                    LogUtil.d(new String(responseBody));
                    obj = new JSONObject(new String(responseBody));
                    // The success check reads the body's "code" field, not the HTTP status; optInt
                    // yields 0 when it is absent, which skips the update.
                    int status = obj.optInt("code");
                    if (status == 200){
                        InformationSearchBean information = JSON.parseObject(new String(responseBody),InformationSearchBean.class);
                        // An empty or missing item list on a later page leaves the current rows and
                        // the load-more state as they were; on page 1 it clears them.
                        if (information != null && information.getItems() != null && !information.getItems().isEmpty()){
                            // A short page marks the end: 15 rows is below 20 and disables
                            // load-more, while exactly 20 keeps it enabled.
                            if (searchPageSize > information.getItems().size()){
                                searchListView.setPullLoadEnable(false);
                            }else{
                                searchListView.setPullLoadEnable(true);
                            }
                            // Only page 1 replaces earlier rows, so a new query's first page does
                            // not mix with the old suggestions.
                            if (searchPage == 1 && !searchList.isEmpty()){
                                searchList.clear();
                            }
                            searchList.addAll(information.getItems());
                            searchAdapter.notifyDataSetChanged();
                        } else if (searchPage == 1) {
                            searchList.clear();
                            searchListView.setPullLoadEnable(false);
                            searchAdapter.notifyDataSetChanged();
                        }
                    }
                    // Called on every parsed response, including a non-200 code, so the list's
                    // loading footer never stays active.
                    searchListView.stopLoadMore();
                } catch (JSONException e) {
                    searchListView.stopLoadMore();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Page 1 is never decremented below 1.
                if (searchPage > 1) {
                    searchPage--;
                }
                searchListView.stopLoadMore();
            }
        });
    }
}
