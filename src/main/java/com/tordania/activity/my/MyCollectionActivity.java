/*
 * Shows the current user's favourites in a paged, pull-to-refresh list whose rows reveal a red
 * delete action when swiped. loadData fetches the page held in `page`, pageSize items at a time;
 * page 1 replaces the list and later pages are appended. Refresh and the base layout's retry both
 * reset to page 1, while load-more advances the page first. A swipe delete sends a DELETE request
 * and removes the row only after the server answers code 200. Tapping a row opens
 * InformationInfoActivity with that favourite's id.
 */
package com.tordania.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.activity.information.InformationInfoActivity;
import com.tordania.adapter.my.MyCollectionAdapter;
import com.tordania.bean.my.MyCollectionBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.RemoveListItem;
import com.tordania.util.ToastUtil;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;
import com.tordania.widget.xlistview.XSwipeListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏列表
 */
public class MyCollectionActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, AdapterView.OnItemClickListener, XSwipeListView.IXListViewListener {

	private XSwipeListView lv;
	private Actionbar actionbar;
	private MyCollectionAdapter adapter;
	private List<MyCollectionBean.ItemsEntity> list;
	/**
	 * 1-based page index, shared by loadData and the refresh, retry and load-more callbacks.
	 */
	private int page = 1;
	/**
	 * Page size sent to the server. A reply shorter than this is taken as the last page.
	 */
	private int pageSize = 20;

	@Override
	protected int setContentView() {
		return R.layout.activity_mycollection;
	}

	@Override
	protected void initView() {
		baseFrameLayout.setListener(new BaseFrameLayout.OnAnewLoadListener() {
			@Override
			public void onAnewLoadListener() {
				// The retry action reloads from the first page, so the list is rebuilt rather than
				// appended to.
				page = 1;
				loadData();
			}
		});
		lv = (XSwipeListView) findViewById(R.id.mycollection_lv);
		actionbar = (Actionbar) findViewById(R.id.actionbar);
	}

	@Override
	protected void initData() {
		list = new ArrayList<>();
		adapter = new MyCollectionAdapter(this, list);
		lv.setAdapter(adapter);
		lv.setMenuCreator(creator);
		// Pull-to-load starts off and is only turned on by loadData once a reply shows more items
		// may follow.
		lv.setPullLoadEnable(false);
		lv.setPullRefreshEnable(true);
		lv.setAutoLoadEnable(true); // 自动加载更多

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

	SwipeMenuCreator creator = new SwipeMenuCreator() {

		@Override
		public void create(SwipeMenu menu) {
			SwipeMenuItem delete = new SwipeMenuItem(getApplicationContext());
			delete.setBackground(R.color.red);
			// The button is 90 dp wide, converted to pixels for the current screen density.
			delete.setWidth(DisplayUtil.dip2px(getApplicationContext(), 90));
			delete.setTitle("删除");
			delete.setTitleSize(18);
			delete.setTitleColor(Color.WHITE);
			menu.addMenuItem(delete);
		}
	};

	private void loadData() {

		// Paging parameters are sent as query parameters along with the apikey.
		String params1 = "?apikey=YOUR_API_KEY" + "&pageSize=" + pageSize + "&pageIndex=" + page;
		String collectionurl = String.format("http://api.example:9000/discoveryapi/v1/%s/favorite", AppConfig.getInstance().getUserData().getUid()) + params1;
		AsyncHttpUtil.get(collectionurl, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String jsonString = new String(responseBody);
				LogUtil.d(jsonString);
				try {
					JSONObject jsonObject = new JSONObject(jsonString);
					int code = jsonObject.optInt("code");
					if (code == 200) {
						MyCollectionBean bean = JSON.parseObject(jsonString, MyCollectionBean.class);
						// 判断数据是否为空
						if (bean != null && bean.getItems() != null) {
							// 判断数据是否全部返回

							if (bean.getItems().size() < pageSize) {
								lv.setMNoLoading(true);
							} else {
								lv.setMNoLoading(false);
							}
							//判断长度
							if (page == 1 && bean.getItems().size() < pageSize) {
								lv.setPullLoadEnable(false);
							} else {
								lv.setPullLoadEnable(true);
							}

							// State 2 is used for an empty first page and state 3 otherwise. An
							// empty later page keeps state 3 and the items already shown.
							if (page == 1 && bean.getItems().isEmpty()) {
								baseFrameLayout.setState(2);
							} else {
								baseFrameLayout.setState(3);
							}

							// The list is cleared only for page 1, so refresh and retry replace
							// the contents and load-more appends.
							if (page == 1 && !list.isEmpty()) {
								list.clear();
							}
							list.addAll(bean.getItems());
							adapter.notifyDataSetChanged();

						} else {
							// 加载失败状态
							baseFrameLayout.setState(1);
						}
					} else {
						// 加载失败状态
						baseFrameLayout.setState(1);
					}
					// Both indicators are stopped on every outcome, because either a refresh or a
					// load-more may have started this request.
					lv.stopRefresh();
					lv.stopLoadMore();
				} catch (JSONException e) {
					baseFrameLayout.setState(1);
					lv.stopRefresh();
					lv.stopLoadMore();
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				baseFrameLayout.setState(1);
				lv.stopRefresh();
				lv.stopLoadMore();
			}
		});
	}

	private void deleteColl(final int position) {
		String params = "?apikey=YOUR_API_KEY";
		// The item's id is read by position when the request is built, and the same position is
		// used later to remove the row.
		String url = String.format("http://api.example:9000/discoveryapi/v1/%s/favorite/%s", AppConfig.getInstance().getUserData().getUid(), list.get(position).getId()) + params;
		AsyncHttpUtil.delete(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				LogUtil.d(new String(responseBody));
				try {
					JSONObject jsonObject = new JSONObject(new String(responseBody));
					int code = jsonObject.optInt("code");
					if (code == 200) {
						// The row is removed only after the server confirms. Any other code, a
						// parse error or a network failure shows a "删除失败" toast and leaves the
						// list unchanged.
						RemoveListItem.removeListItem2(lv, adapter, list, position);
					} else {
						ToastUtil.showShort("删除失败");
					}
				} catch (JSONException e) {
					ToastUtil.showShort("删除失败");
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				ToastUtil.showShort("删除失败");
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
	public void rightOnClickListener(View v) {

	}

	@Override
	public void leftOnClickListener(View v) {
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// The list view's positions include one leading row before the data rows, so position 1
		// maps to list index 0.
		bundle.putString("id", list.get(position - 1).getId());
		ActivitySkipUtil.skip(this, InformationInfoActivity.class, bundle);
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadData();
	}

	@Override
	public void onLoadMore() {
		// The page number is raised before the request, and loadData appends the reply because the
		// page is no longer 1.
		page++;
		loadData();
	}
}
