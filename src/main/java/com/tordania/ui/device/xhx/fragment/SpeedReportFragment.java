/*
 * Shows a paged list of XhxSpeedReportBean rows fetched for the current user's id, and opens a
 * detail activity for a tapped row. initData builds the list and adapter, then loads page 1.
 * Refresh resets the page to 1 and load-more advances it, and both call loadData. loadData's
 * callback replaces or appends rows according to pageNum, sets the list's no-more and load-more
 * flags and the frame state, and on failure steps pageNum back. The shared list and pageNum are
 * read in async callbacks, so initList must run before any load.
 */
package com.tordania.ui.device.xhx.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.device.xhx.activity.XhxSpeedReportInfoActivity;
import com.tordania.ui.device.xhx.adapter.XhxSpeedReportAdapter;
import com.tordania.ui.device.xhx.bean.XhxSpeedReportBean;
import com.tordania.ui.device.xhx.request.RequestDeviceApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class SpeedReportFragment extends BaseFragment {
    @BindView(R.id.speed_rv)
    XListView mSpeedLv;
    private XhxSpeedReportAdapter adapter;
    private List<XhxSpeedReportBean> list;
    /**
     * Rows per request. A returned page shorter than this is treated as the last one.
     */
    private int pageSize = 20;
    /**
     * One-based page index, shared by refresh, load-more, retry and the response callbacks.
     */
    private int pageNum = 1;

    @Override
    protected int setContentView() {
        return R.layout.fragment_xhx_speed_report;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        initList();
        loadData();
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new XhxSpeedReportAdapter(getContext(), list);
        mSpeedLv.setPullLoadEnable(true);
        mSpeedLv.setPullRefreshEnable(true);
        mSpeedLv.setAutoLoadEnable(true);
        mSpeedLv.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request is sent. onFailure steps it back so the
                // next load asks for the same page.
                pageNum++;
                loadData();
            }
        });
        mSpeedLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one from the list view position to get the index into list, then
                // passes that bean to the detail activity.
                ActivitySkipUtil.skip(getContext(), XhxSpeedReportInfoActivity.class, (Object) list.get(position - 1));
            }
        });
        mSpeedLv.setAdapter(adapter);
    }

    private void loadData() {
        // The user id is read from the app config's user data at call time and sent as a string.
        RequestDeviceApi.getXhxSpeedReportList(this, String.valueOf(AppConfig.getInstance().getUserData().getId()), pageSize, pageNum, new BaseObserver<List<XhxSpeedReportBean>>() {
            @Override
            public void onSuccess(List<XhxSpeedReportBean> beans) {
                // An empty or null first page clears the old rows and stops here.
                // Because of this return, beans is non-null below whenever pageNum is 1.
                if (pageNum == 1 && (beans == null || beans.isEmpty())) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    baseFrameLayout.setState(2);
                    mSpeedLv.stopRefresh();
                    return;
                }
                // With pageSize 20, a first page of 12 rows sets no-more and, through the next
                // check, turns load-more off. A first page of 20 rows clears no-more and leaves
                // load-more on.
                if (pageNum == 1 && beans.size() < pageSize) {
                    mSpeedLv.setNoMoreEnable(true);
                } else {
                    mSpeedLv.setNoMoreEnable(false);
                }
                // Load-more stays on only after a full page. A short later page ends paging
                // without setting the no-more flag.
                if (beans != null && beans.size() >= pageSize) {
                    mSpeedLv.setPullLoadEnable(true);
                } else {
                    mSpeedLv.setPullLoadEnable(false);
                }
                // A page-1 result replaces the old rows, while later pages append to them.
                if (pageNum == 1 && !list.isEmpty()) {
                    list.clear();
                }
                if (beans != null) {
                    list.addAll(beans);
                }
                adapter.notifyDataSetChanged();
                // The frame gets state 3 after data, 2 for an empty first page and 1 on failure.
                baseFrameLayout.setState(3);
                mSpeedLv.stopRefresh();
                mSpeedLv.stopLoadMore();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Undoes the load-more increment so the failed page is asked for again. Page 1 is
                // never stepped below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                baseFrameLayout.setState(1);
                mSpeedLv.stopRefresh();
                mSpeedLv.stopLoadMore();
            }
        });
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // A retry starts again at page 1, as a refresh does, so no page is shown twice.
        pageNum = 1;
        loadData();
    }
}
