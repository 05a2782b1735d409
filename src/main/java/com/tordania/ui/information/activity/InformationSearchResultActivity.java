/*
 * Lists content matching the keyword received under "search", and opens a detail screen with the
 * tapped item's id. page is shared by pull-to-refresh, which resets it to 1, and by load-more,
 * which increments it. When a later page fails, loadData rolls page back by one so the next
 * attempt asks for the same page. Successful pages replace the list on page 1 and append
 * otherwise, and the reply size decides whether loading more stays enabled.
 */
package com.tordania.ui.information.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.bean.information.InformationListBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.information.adapter.InformationAdapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.xlistview.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationSearchResultActivity extends BaseActivity
    implements Actionbar.ActionbarOnClickListener, XListView.IXListViewListener,
    AdapterView.OnItemClickListener
{

  private InformationAdapter adapter;
  private XListView xListView;
  private Actionbar actionbar;
  /**
   * Shared with adapter and changed in place, then redrawn with notifyDataSetChanged.
   */
  private List<InformationListBean.ItemsEntity> list;
  /**
   * 1-based page index sent with each request.
   */
  private int page = 1;
  private int pageSize = 20;
  /**
   * Keyword from the "search" extra; it is always added to the query after Uri.encode.
   */
  private String content;
  @Override protected void initRequestParams() {

  }

  @Override protected int setContentView() {
    return R.layout.activity_information_search_result;
  }

  @Override protected void initView() {
    actionbar=(Actionbar) findViewById(R.id.actionbar);
    xListView=(XListView) findViewById(R.id.xListView);
  }

  @Override protected void initData() {
    // The list must exist before loadData, because its callback fills it.
    initListData();
    content=getIntent().getStringExtra("search");//取传过来的搜索内容
    loadData();
  }

  private void initListData() {
    list = new ArrayList<>();
    adapter = new InformationAdapter(this, list);
    //允许手动加载更多
    xListView.setPullLoadEnable(true);
    //允许自动加载更多
    xListView.setAutoLoadEnable(true);
    //设置监听器
    xListView.setXListViewListener(this);
    //允许下拉刷新
    xListView.setPullRefreshEnable(true);
    xListView.setAdapter(adapter);
  }
  ///搜索资讯
  private void loadData() {
    String params = "?apikey=YOUR_API_KEY&pageIndex="
        + page
        + "&pageSize="
        + pageSize+"&keyword="+Uri.encode(content);
    OKHttpUtil.get("https://api.health.example:9000/discoveryapi/v1/content" + params, new OKHttpUtil.AsyncCallBack() {
      @Override public void onFailure(Request request, IOException e) {
        // A failed later page is undone so that load-more retries it; a failed first page instead
        // sets the frame to state 1.
        if (page > 1) {
          page--;
        } else {
          baseFrameLayout.setState(1);
        }
        xListView.stopLoadMore();
        xListView.stopRefresh();
      }

      @Override public void onSuccess(String response) {
        JSONObject obj = null;
        try {
          obj = new JSONObject(response);
          if (obj.optInt("code") == 200) {
            InformationListBean bean = JSON.parseObject(response, InformationListBean.class);
            if (bean != null
                && bean.getItems() != null
                && !bean.getItems().isEmpty()) {

              baseFrameLayout.setState(3);
              // setMNoLoading gets true for a short reply, for example 12 items against pageSize
              // 20, and false for a full one.
              if (pageSize > bean.getItems().size()) {
                xListView.setMNoLoading(true);
              } else {
                xListView.setMNoLoading(false);
              }
              // Load-more is turned off only when the first page is already short; a full first
              // page or any later page turns it back on.
              if (page == 1 && bean.getItems().size() < pageSize) {
                xListView.setPullLoadEnable(false);
              } else {
                xListView.setPullLoadEnable(true);
              }
              // Refresh and first load replace the rows; later pages append.
              if (page == 1 && !list.isEmpty()) list.clear();
              list.addAll(bean.getItems());
              adapter.notifyDataSetChanged();
            } else {
              // An empty result with no rows shown and an error reply set different states, 2 and 1.
              if (page > 1 && !list.isEmpty()) {
                xListView.setMNoLoading(true);
              } else {
                baseFrameLayout.setState(2);
              }
            }
          } else {
            // A non-200 code undoes a later page's increment, as a network failure does.
            if (page > 1) {
              page--;
            }
            baseFrameLayout.setState(1);
          }

          xListView.stopLoadMore();
          // Both stop calls are made because the request may come from either gesture.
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
    });
  }

  @Override protected void setListener() {
    actionbar.setListener(this);
    xListView.setOnItemClickListener(this);
  }

  @Override protected boolean setWindowDye() {
    return true;
  }

  @Override protected boolean setActionBarView() {
    return true;
  }

  @Override public void rightOnClickListener(View view) {

  }

  @Override public void leftOnClickListener(View view) {
    finish();
  }

  @Override public void onRefresh() {
    // Restarting at page 1 makes the success handler clear the list before adding rows.
    page=1;
    loadData();
  }

  @Override public void onLoadMore() {
    page++;
    loadData();
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Bundle bundle=new Bundle();
    // Same one-row offset as the search screen: position 1 is list index 0.
    bundle.putString("id",list.get(position-1).getId());
    ActivitySkipUtil.skip(InformationSearchResultActivity.this,InformationInfoActivity.class,bundle);
  }
}
