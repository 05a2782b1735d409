/*
 * Shows keyword suggestions while the user types a search, and opens the result screen with the
 * chosen keyword. Each text change stores the text in key, resets searchPage to 1 when the text
 * differs, and requests that page from the keyword endpoint. Reaching the list end increments
 * searchPage and requests the next page. The response handler replaces the list on page 1 and
 * appends on later pages. The keyboard search action or a tap on a suggestion passes the keyword
 * in a Bundle under "search".
 */
package com.tordania.ui.information.activity;

import android.net.Uri;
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
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.bean.information.InformationSearchBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.information.adapter.InformationSearchAdapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.KeyBoardUtils;
import com.tordania.util.LogUtil;
import com.tordania.widget.ClearEditText;
import com.tordania.widget.xlistview.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationSearchActivity extends BaseActivity {
  private ClearEditText editText;
  private XListView searchListView;
  private InformationSearchAdapter searchAdapter;
  /**
   * Backing list shared with searchAdapter; it is changed in place, so the adapter shows updates
   * after notifyDataSetChanged.
   */
  private List<InformationSearchBean.ItemsBean> searchList;
  /**
   * Latest text of the search box; it is null until the first text change, and while null or empty
   * the request omits the keyword parameter.
   */
  private String key;
  /**
   * 1-based page index sent next; it resets to 1 on new text and steps back by one when a later
   * page fails.
   */
  private int searchPage = 1;
  /**
   * Items per page; a reply shorter than this is treated as the last page.
   */
  private int searchPageSize = 20;
  @Override protected void initRequestParams() {

  }

  @Override protected int setContentView() {
    return R.layout.activity_information_search;
  }

  @Override protected void initView() {
    baseFrameLayout.setState(3);
    editText = (ClearEditText) findViewById(R.id.search_edit);
    searchListView = (XListView) findViewById(R.id.search_lisView);
  }

  @Override protected void initData() {
    // The list and adapter must exist before getKeyText, because its callback writes to searchList
    // and searchAdapter.
    initSearchData();
    // key is still null here, so this first request carries no keyword and fills page 1.
    getKeyText();
  }

  public void onBack(View view) {
    finish();
  }

  private void initSearchData() {
    searchList = new ArrayList<>();
    searchAdapter = new InformationSearchAdapter(this, searchList);
    //不允许下拉刷新
    searchListView.setPullRefreshEnable(false);
    //不允许手动加载更多
    searchListView.setPullLoadEnable(false);
    //允许自动加载更多
    searchListView.setAutoLoadEnable(true);
    searchListView.setAdapter(searchAdapter);
  }

  private void setOnKeyListener() {
    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 修改回车键功能
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          LogUtil.d("IME_ACTION_SEARCH");
          // The search action is consumed even when key is empty, so an empty box does nothing;
          // other actions return false and keep their default handling.
          if (!TextUtils.isEmpty(key)) {
            // 隐藏键盘
            KeyBoardUtils.closeKeybord(editText, InformationSearchActivity.this);
            // The result screen reads the keyword from the "search" extra.
            Bundle bundle = new Bundle();
            bundle.putString("search", key);
            ActivitySkipUtil.skip(InformationSearchActivity.this,
                InformationSearchResultActivity.class, bundle);
          }
        } else {
          return false;
        }

        return true;
      }
    });
  }

  @Override protected void setListener() {
    setOnKeyListener();
    editText.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        LogUtil.d("onTextChanged:" + text.toString());
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        LogUtil.d("beforeTextChanged:" + text.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {
        LogUtil.d("afterTextChanged:" + editable.toString());
        // Comparing before assigning detects a real change; since key starts as null, the first
        // edit also resets the page. Example: typing "ab" after "a" while on page 3 sets
        // searchPage back to 1.
        if (!editable.toString().equals(key)) {
          searchPage = 1;
        }
        key = editable.toString();
        // A request goes out on every change, including when the box is emptied.
        getKeyText();
      }
    });
    searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is one higher than the list index, so the first row, at position 1, reads
        // searchList.get(0). setText runs the TextWatcher synchronously, which sets key to this
        // keyword and requests its suggestions before the bundle below reads key.
        editText.setText(searchList.get(position - 1).getKeyword());
        KeyBoardUtils.closeKeybord(editText, InformationSearchActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString("search", key);
        ActivitySkipUtil.skip(InformationSearchActivity.this, InformationSearchResultActivity.class,
            bundle);
      }
    });
    searchListView.setXListViewListener(new XListView.IXListViewListener() {
      @Override public void onRefresh() {

      }

      @Override public void onLoadMore() {
        // The page is advanced before the request; onFailure moves it back.
        searchPage++;
        getKeyText();
      }
    });
  }

  private void getKeyText() {
    // pageIndex and pageSize are always sent; keyword is added only when key has text, URI-encoded
    // so spaces and non-ASCII characters survive.
    String params = "?apikey=YOUR_API_KEY&pageIndex="
        + searchPage
        + "&pageSize="
        + searchPageSize;
    if (!TextUtils.isEmpty(key)) {
      params += "&keyword=" + Uri.encode(key);
    }
    OKHttpUtil.get("https://api.health.example:9000/discoveryapi/v1/keyword" + params, new OKHttpUtil.AsyncCallBack() {
      @Override public void onFailure(Request request, IOException e) {
        // Undo the increment from onLoadMore so the next attempt asks for the same page; page 1
        // never drops below 1.
        if (searchPage > 1) {
          searchPage--;
        }
        // Load-more is stopped on failure as well as on success.
        searchListView.stopLoadMore();
      }

      @Override public void onSuccess(String response) {
        JSONObject obj = null;
        try {
          obj = new JSONObject(response);
          // Only code 200 changes the list: items, or on page 1 an empty list that clears it. Any
          // other reply leaves the previous suggestions shown.
          if (obj.optInt("code") == 200) {
            InformationSearchBean bean = JSON.parseObject(response, InformationSearchBean.class);
            if (bean != null
                && bean.getItems() != null
                && !bean.getItems().isEmpty()) {
              // A short page ends paging: with searchPageSize 20, a reply of 12 items disables
              // load-more, while 20 items keeps it on.
              if (searchPageSize > bean.getItems().size()) {
                searchListView.setPullLoadEnable(false);
              } else {
                searchListView.setPullLoadEnable(true);
              }
              // Page 1 replaces earlier suggestions; later pages append to them.
              if (searchPage == 1 && !searchList.isEmpty()) searchList.clear();
              searchList.addAll(bean.getItems());
              searchAdapter.notifyDataSetChanged();
            } else if (searchPage == 1) {
              searchList.clear();
              searchListView.setPullLoadEnable(false);
              searchAdapter.notifyDataSetChanged();
            }
          }

          // stopLoadMore runs after every reply that parses as JSON, whatever its code.
          searchListView.stopLoadMore();
        } catch (JSONException e) {
          // A body that is not JSON still stops loading and keeps the list.
          searchListView.stopLoadMore();
          e.printStackTrace();
        }
      }
    });
  }

  @Override protected boolean setWindowDye() {
    return true;
  }

  @Override protected boolean setActionBarView() {
    return true;
  }
}
