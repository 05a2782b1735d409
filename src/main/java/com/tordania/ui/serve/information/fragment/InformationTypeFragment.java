/*
 * Shows one tab's paged list of information items in a pull-to-refresh XListView and opens a
 * detail screen for the tapped item. initData builds the list and adapter, reads the tab bean from
 * the "data" argument, then calls loadData. The refresh and load-more callbacks set page and call
 * loadData again, which requests that page through RequestInformationApi.getInformationList. The
 * page counter and mList are shared by these callbacks: page 1 replaces mList, later pages append
 * to it, and a failed later page rolls page back so the next load-more retries it.
 */
package com.tordania.ui.serve.information.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.LoadingProgressObserver;
import com.tordania.ui.serve.information.activity.InformationDetailActivity;
import com.tordania.ui.serve.information.adapter.InformationAdapter;
import com.tordania.bean.information.InformationListBean;
import com.tordania.bean.information.InformationTabBean;
import com.tordania.ui.serve.information.request.RequestInformationApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.LogUtil;
import com.tordania.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class InformationTypeFragment extends BaseFragment {
    @BindView(R.id.information_xlv)
    XListView mXLv;
    private InformationAdapter mAdapter;
    private List<InformationListBean.ItemsEntity> mList;
    /**
     * One-based page number sent with each request; refresh resets it to 1 and load-more
     * increments it before loading.
     */
    private int page = 1;
    /**
     * Items per page; a page shorter than this is taken as the last one.
     */
    private int pageSize = 20;

    /**
     * Tab whose id selects the list; when it is null, loadData shows the empty state instead of
     * sending a request.
     */
    private InformationTabBean.ItemsBean tabBean;

    @Override
    protected boolean setActionBarView() {
        return false;
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_information_type_dd;
    }

    @Override
    protected void initView(View rootView) {
        isUnbinder = false;
    }

    @Override
    protected void initData() {
        // initLv must run before loadData so that mList and mAdapter exist when the response
        // arrives.
        initLv();

        // The cast expects the caller to have put an InformationTabBean.ItemsBean under "data".
        tabBean = (InformationTabBean.ItemsBean) getArguments().getSerializable("data");
        loadData();
    }

    private void loadData() {
        if (tabBean == null) {
            // 2: empty state
            baseFrameLayout.setState(2);
            return;
        }
        RequestInformationApi.getInformationList(this, tabBean.getId(), page, pageSize, new LoadingProgressObserver<InformationListBean>(this) {
            @Override
            public void onSuccess(InformationListBean listBean) {
                // Only an empty first page shows the empty state; an empty later page falls
                // through and just ends paging.
                if (page == 1 && (listBean == null || listBean.getItems() == null || listBean.getItems().isEmpty())) {
                    baseFrameLayout.setState(2);
                    mXLv.stopRefresh();
                    return;
                }

                // 3: content shown
                baseFrameLayout.setState(3);

                // A first-page response replaces the old items, as after a pull-to-refresh.
                if (page == 1) {
                    if (!mList.isEmpty()) mList.clear();
                }


                // Pull-to-load is turned off only when the first page already holds fewer than
                // pageSize items, e.g. 7 of 20, since no second page can follow.
                if (page == 1 && listBean.getItems().size() < pageSize) {
                    mXLv.setPullLoadEnable(false);
                } else {
                    mXLv.setPullLoadEnable(true);
                }

                // Any page shorter than pageSize, e.g. 12 of 20 on page 3, marks the end of the
                // list.
                if (listBean == null || listBean.getItems() == null || listBean.getItems().size() < pageSize) {
                    mXLv.setNoMoreEnable(true);
                } else {
                    mXLv.setNoMoreEnable(false);
                }

                if (listBean != null && listBean.getItems() != null) {
                    mList.addAll(listBean.getItems());
                }
                mAdapter.notifyDataSetChanged();
                // Both the refresh and load-more indicators are stopped, whichever gesture started
                // this load.
                mXLv.stopRefresh();
                mXLv.stopLoadMore();

            }

            @Override
            public void onFailure(int code, String msg) {
                // Undoing the increment from onLoadMore keeps page on the last page that loaded,
                // so the next load-more asks for the same page again; page 1 stays as it is.
                if (page > 1) page -= 1;
                mXLv.stopRefresh();
                mXLv.stopLoadMore();
            }
        });
    }

    private void initLv() {
        mList = new ArrayList<>();
        mAdapter = new InformationAdapter(getActivity(), mList);
        mXLv.setPullRefreshEnable(true);
        mXLv.setPullLoadEnable(true);
        mXLv.setAutoLoadEnable(true);

        mXLv.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page += 1;

                loadData();
            }
        });
        mXLv.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mXLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d("position->" + position);
                // The view position is one ahead of the list index, so position 3 opens mList item
                // 2; the chosen item is passed to InformationDetailActivity.
                ActivitySkipUtil.skip((Context) getActivity(), InformationDetailActivity.class, (Object) mList.get(position - 1));
            }
        });
    }

    @Override
    public void onAnewLoadListener() {
        // Retries with the current page and tab.
        loadData();
    }
}
