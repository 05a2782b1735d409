/*
 * Fills one shared list that the adapter reads. The list is either built once from the frequent
 * options in the arguments, or fetched page by page for a class id, with each page appended to it.
 * The loading and hasMore flags gate the scroll listener, so only one request runs at a time and
 * nothing is requested past the last page. When a later page fails, pageNo is rolled back so that
 * the next scroll to the bottom asks for the same page again.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.base.mvvm.bean.PageResponse;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.health.bean.FoodListBean;
import com.tordania.health.bean.FoodTabBean;
import com.tordania.ui.health.activity.FoodAddActivity;
import com.tordania.ui.health.adapter.FoodListAdapter;
import com.tordania.ui.health.request.RequestHealthApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 食物列表：FoodAddActivity 的一页。参数 "data" 为常用食物（FoodTabBean），"id" 为分类 id（分页加载）。
 * 点击食物由 activity 弹出份量弹窗。
 */
public class FoodListFragment extends BaseFragment {

    /**
     * Page size sent with every request. pageNo starts at 1.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.food_list_lv)
    ListView mListView;

    /**
     * Shared with the adapter and read by the click listener, so a clicked position indexes
     * straight into it.
     */
    private List<FoodListBean> list;
    private FoodListAdapter adapter;
    private long classId;
    private int pageNo = 1;
    /**
     * True while a request is in flight. The scroll listener starts no new load during that time.
     */
    private boolean loading;
    /**
     * Set from the latest response, and true only when the current page is below the page count,
     * as with current 2 of 3 pages.
     */
    private boolean hasMore;

    @Override
    protected int setContentView() {
        return R.layout.fragment_food_list;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        list = new ArrayList<>();
        adapter = new FoodListAdapter(getContext(), list);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A present "data" argument takes precedence: the list is filled from its frequent options
        // and no network call is made. classId then stays 0 and hasMore stays false, so paging
        // never starts.
        FoodTabBean data = getArguments() == null ? null : (FoodTabBean) getArguments().getSerializable("data");
        if (data != null) {
            // 常用
            for (FoodTabBean.FrequentlyOptionsBean option : data.getFrequentlyOptions()) {
                FoodListBean bean = new FoodListBean();
                bean.setId(option.getId());
                bean.setName(option.getName());
                bean.setValue(option.getValue());
                list.add(bean);
            }
            adapter.notifyDataSetChanged();
            baseFrameLayout.setState(3);
            return;
        }
        // With no arguments, or no "id" key, the class id is 0 and that value is requested.
        classId = getArguments() == null ? 0 : getArguments().getLong("id");
        loadData();
    }

    private void loadData() {
        loading = true;
        RequestHealthApi.getSportOrFoodList(this, String.valueOf(classId), pageNo, PAGE_SIZE, new BaseObserver<PageResponse<FoodListBean>>() {
            @Override
            public void onSuccess(PageResponse<FoodListBean> page) {
                loading = false;
                if (page != null && page.getRecords() != null) {
                    list.addAll(page.getRecords());
                }
                // A null page ends paging. With current 3 and pages 3, hasMore becomes false.
                hasMore = page != null && page.getCurrent() < page.getPages();
                adapter.notifyDataSetChanged();
                baseFrameLayout.setState(list.isEmpty() ? 2 : 3);
            }

            @Override
            public void onFailure(int code, String msg) {
                loading = false;
                // Undoes the scroll listener's increment so that the same page is requested again.
                // The first page never drops below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Rows that are already shown stay visible after a failure. Only an empty list
                // switches the frame to state 1.
                if (list.isEmpty()) {
                    baseFrameLayout.setState(1);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        mListView.setOnItemClickListener((parent, view, position, id) ->
                ((FoodAddActivity) getActivity()).showPopup(list.get(position)));
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 滑到底部加载下一页
                if (hasMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Fires when the last visible row reaches the total. For example, first 10
                    // plus 10 visible against a total of 20 loads the next page.
                    pageNo++;
                    loadData();
                }
            }
        });
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // A retry reloads the current pageNo and appends the result to whatever the list already
        // holds.
        loadData();
    }
}
