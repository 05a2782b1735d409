/*
 * Shows the signed-in user's collected information items in a paged list with pull-to-refresh,
 * auto load-more and swipe-to-delete. initData builds the list, adapter and listeners in initLv
 * before the first loadData, because the response callback writes into mList and adapter. The page
 * field is shared by the refresh and load-more listeners and the request callbacks: refresh sets
 * it to 1, load-more raises it before requesting, and a failed later page steps it back. A delete
 * goes to the server first, and the row leaves mList only after the server reports success.
 */
package com.tordania.ui.my.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.LoadingProgressObserver;
import com.tordania.ui.serve.information.activity.InformationDetailActivity;
import com.tordania.ui.serve.information.adapter.InformationAdapter;
import com.tordania.bean.information.InformationListBean;
import com.tordania.ui.serve.information.request.RequestInformationApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.RemoveListItem;
import com.tordania.widget.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;
import com.tordania.widget.xlistview.XSwipeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏界面
 */
public class CollectActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.collect_lv)
    XSwipeListView mXLv;

    /**
     * Current page number, starting at 1 and sent with pageSize on every request; only the two
     * list listeners and onFailure change it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Created once in initLv and handed to the adapter; after that it is only cleared, appended to
     * or passed to RemoveListItem, never reassigned.
     */
    private List<InformationListBean.ItemsEntity> mList;
    private InformationAdapter adapter;


    @Override
    protected boolean setStatusBarView() {
        return true;
    }


    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // initLv must come first, since loadData's callback uses mList and adapter.
        initLv();
        loadData();
    }

    private void loadData() {
        // The callback reads page as it stands when the response arrives, which tells it whether
        // this was a refresh or a load-more.
        RequestInformationApi.getInformationCollectList(this,String.valueOf(AppConfig.getInstance().getUserData().getId()),page,pageSize, new LoadingProgressObserver<InformationListBean>(this){
            @Override
            public void onSuccess(InformationListBean bean) {
                // A first page with no items switches the base frame to state 2 and stops both
                // indicators without touching mList.
                if (page == 1 && (bean == null || bean.getItems() == null || bean.getItems().isEmpty())){
                    baseFrameLayout.setState(2);
                    mXLv.stopRefresh();
                    mXLv.stopLoadMore();
                    return;
                }
                // Old rows are dropped only once a new first page has arrived, so a failed refresh
                // keeps the current list on screen.
                if (page == 1 && !mList.isEmpty()) mList.clear();
                // Example: a first page of 12 items (fewer than 20) turns pull-to-load off, and a
                // first page of 20 turns it on; any later page always turns it back on here.
                if (page == 1 && bean.getItems().size() < pageSize){
                    mXLv.setPullLoadEnable(false);
                }else{
                    mXLv.setPullLoadEnable(true);
                }
                // Any page shorter than pageSize marks the end of the data; for example, a second
                // page of 7 items sets no-more.
                if (bean.getItems().size() < pageSize){
                    mXLv.setNoMoreEnable(true);
                }else{
                    mXLv.setNoMoreEnable(false);
                }
                mList.addAll(bean.getItems());
                adapter.notifyDataSetChanged();
                mXLv.stopRefresh();
                mXLv.stopLoadMore();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again; page never drops below 1 here.
                if (page > 1) page--;
                mXLv.stopRefresh();
                mXLv.stopLoadMore();
            }
        });
    }

    private void initLv() {
        mList = new ArrayList<>();
        adapter = new InformationAdapter(this,mList);
        mXLv.setAdapter(adapter);
        mXLv.setPullLoadEnable(true);
        mXLv.setPullRefreshEnable(true);
        mXLv.setAutoLoadEnable(true);
        // Each row gets a single swipe action, a red delete button 90dp wide.
        mXLv.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(CollectActivity.this);
                deleteItem.setBackground(R.color.red_ff4747);
                deleteItem.setWidth((int) getResources().getDimension(R.dimen.dp_90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(getResources().getColor(R.color.white));
                menu.addMenuItem(deleteItem);
            }
        });
        mXLv.setXListViewListener(new XSwipeListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });
        mXLv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                deleteCollect(position);
                return false;
            }
        });
        mXLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted down by one before indexing mList, so position 1
                // opens mList.get(0).
                ActivitySkipUtil.skip(CollectActivity.this, InformationDetailActivity.class,mList.get(position - 1));
            }
        });
    }

    /**
     * Sends the item's id with the user id; on success the row is removed through RemoveListItem,
     * and 500 ms later the state-2 layout is shown if nothing is left. A failed delete leaves the
     * list unchanged.
     */
    private void deleteCollect(int position) {
        RequestInformationApi.deleteCollect(this, String.valueOf(AppConfig.getInstance().getUserData().getId()),
                mList.get(position).getId(), new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        RemoveListItem.removeListItem2(mXLv, adapter, mList, position);
                        baseFrameLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mList.isEmpty()) {
                                    baseFrameLayout.setState(2);
                                }
                            }
                        }, 500);
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }
}
