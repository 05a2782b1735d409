/*
 * Extends SwipeMenuListView with pull-to-refresh at the top and a load-more footer at the bottom.
 * Pulling down while the list is at its top grows a header row by the drag divided by
 * OFFSET_RADIO. On release, the header either stays at full height and calls onRefresh, or
 * collapses. The footer is added the first time an adapter is set, and its height and text follow
 * mEnablePullLoad, mNoMore and mFooterState. Loading more starts on a footer click or, with
 * auto-load on, when scrolling stops at the last row. Callers end each phase with stopRefresh or
 * stopLoadMore.
 */
package com.tordania.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.util.DisplayUtil;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

/**
 * 下拉刷新、上拉加载更多的ListView（未设置菜单时不能侧滑）
 */
public class XListView extends SwipeMenuListView implements AbsListView.OnScrollListener {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;
    /**
     * Divisor for the drag, so 90 pixels of finger travel grow the header by 50.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private final LinearLayout mHeaderView;
    private final TextView mHeaderHint;
    /**
     * 50dp; the header must pass this height on release to start a refresh, and the footer is
     * shown at this height.
     */
    private final int mHeaderHeight;
    private int mHeaderState = STATE_NORMAL;

    private final TextView mFooterView;
    private boolean isFooterAdded = false;
    private int mFooterState = STATE_NORMAL;

    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = false;
    private boolean mEnableAutoLoad = false;
    //	没有更多数据
    private boolean mNoMore = false;

    /**
     * -1 means there is no previous y; it is reset whenever a gesture ends.
     */
    private float mLastY = -1;
    private OnScrollListener mScrollListener;
    private IXListViewListener mListener;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = DisplayUtil.dip2px(context, 50);
        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHeaderHint.setTextColor(getResources().getColor(R.color.gray_999999));
        mHeaderView.addView(mHeaderHint);
        // The header starts at height 0, so it is invisible until pulled, and is added as a
        // non-selectable header.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(mHeaderView, null, false);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mFooterView.setTextColor(getResources().getColor(R.color.gray_999999));
        mFooterView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mHeaderHeight));
        // The click goes through startLoadMore, which does its own checks for whether loading is
        // allowed.
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The list registers itself as the real scroll listener, while the overridden
        // setOnScrollListener only stores the caller's listener to forward to.
        super.setOnScrollListener(this);
        setHeaderState(STATE_NORMAL);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The flag makes sure the footer is added only once, even across repeated setAdapter
        // calls.
        if (!isFooterAdded) {
            isFooterAdded = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
        refreshFooter();
    }

    //	是否可以下拉刷新
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    //	是否可以上拉加载
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        refreshFooter();
    }

    //	滑到底部时是否自动加载
    public void setAutoLoadEnable(boolean enable) {
        mEnableAutoLoad = enable;
    }

    //	没有更多数据时不再加载
    public void setMNoLoading(boolean noLoading) {
        mNoMore = noLoading;
        refreshFooter();
    }

    //	没有更多数据时显示"没有更多了"
    public void setNoMoreEnable(boolean noMore) {
        // This and setMNoLoading write the same mNoMore flag, so the last call wins.
        mNoMore = noMore;
        refreshFooter();
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    //	结束刷新
    public void stopRefresh() {
        // Only a loading header is reset to the hint text, but the header always collapses.
        if (mHeaderState == STATE_LOADING) {
            setHeaderState(STATE_NORMAL);
        }
        setHeaderHeight(0);
    }

    //	结束加载
    public void stopLoadMore() {
        mFooterState = STATE_NORMAL;
        refreshFooter();
    }

    private void startLoadMore() {
        // Ignores the call while loading is disabled, no more data is flagged, or a load is
        // already running. Repeated clicks or auto-load triggers are dropped until stopLoadMore.
        if (!mEnablePullLoad || mNoMore || mFooterState == STATE_LOADING) {
            return;
        }
        mFooterState = STATE_LOADING;
        refreshFooter();
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private void refreshFooter() {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mFooterView.getLayoutParams();
        // A height of 0 hides the footer without removing it from the list.
        lp.height = mEnablePullLoad ? mHeaderHeight : 0;
        mFooterView.setLayoutParams(lp);
        if (!mEnablePullLoad) {
            mFooterView.setText("");
            return;
        }
        // The no-more text takes precedence over the loading and hint texts.
        if (mNoMore) {
            mFooterView.setText(R.string.xlistview_footer_no_more);
        } else if (mFooterState == STATE_LOADING) {
            mFooterView.setText(R.string.xlistview_loading);
        } else {
            mFooterView.setText(R.string.xlistview_footer_hint);
        }
    }

    private void setHeaderState(int state) {
        mHeaderState = state;
        switch (state) {
            case STATE_READY:
                mHeaderHint.setText(R.string.xlistview_header_ready);
                break;
            case STATE_LOADING:
                mHeaderHint.setText(R.string.xlistview_loading);
                break;
            default:
                mHeaderHint.setText(R.string.xlistview_header_hint);
                break;
        }
    }

    private int getHeaderHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        // Clamped so that pushing back up past zero leaves the header at height 0.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds mLastY when the gesture's first event is not a down, so such a move gives a delta
        // of 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, not from the down. An 18-pixel
                // move grows the header by 10.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Pulls only at the top, when not refreshing, and only if the header is already
                // open or the finger moves down. Pushing up therefore shrinks an open header
                // before the list scrolls.
                if (mEnablePullRefresh && mHeaderState != STATE_LOADING && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
                    setHeaderState(getHeaderHeight() > mHeaderHeight ? STATE_READY : STATE_NORMAL);
                    // Keeps the list pinned at its first row while the header changes height.
                    setSelection(0);
                    return true;
                }
                break;
            // Up, cancel and any other action besides down and move end the pull.
            default:
                mLastY = -1;
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0 && mHeaderState != STATE_LOADING) {
                    // A release above full height starts a refresh, and the header is held at full
                    // height until stopRefresh.
                    if (getHeaderHeight() > mHeaderHeight) {
                        setHeaderState(STATE_LOADING);
                        setHeaderHeight(mHeaderHeight);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
        // The count includes headers and footers, so the last position is the footer row being
        // visible when scrolling stops.
        if (scrollState == SCROLL_STATE_IDLE && mEnableAutoLoad && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
