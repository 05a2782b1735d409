/*
 * Wraps scrolling content with pull-to-refresh. A vertical LinearLayout holds a pull-down Header
 * first and the caller's content second. Dragging down at the top grows the header by the drag
 * divided by OFFSET_RADIO. A release above mHeaderHeight sets mRefreshing, holds the header at
 * full height and calls onRefresh; a shorter pull collapses it. Reaching the bottom calls
 * onLoadMore once until stopLoadMore clears mPullLoading, and scroll positions are also passed to
 * OnScrollChanged.
 */
package com.tordania.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.util.DisplayUtil;

/**
 * 下拉刷新的ScrollView：头部随下拉变高，松手时超过头部高度就刷新；内容由setContentView放入
 */
public class XScrollView extends ScrollView {

    private final static float OFFSET_RADIO = 1.8f;

    /**
     * The header's layout-params height is the pull state that onTouchEvent reads and changes.
     */
    public final Header mHeader;
    private final LinearLayout mLayout;
    private final int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = true;
    private boolean mRefreshing = false;
    private boolean mPullLoading = false;
    private float mLastY = -1;
    private IXScrollViewListener mListener;
    private OnScrollChanged mOnScrollChanged;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = DisplayUtil.dip2px(context, 50);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mHeader = new Header(context);
        // Starts at height 0, so the header is hidden until pulled.
        mLayout.addView(mHeader, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addView(mLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContentView(View content) {
        // Index 0 is always the header, so only the content at index 1 is replaced.
        if (mLayout.getChildCount() > 1) {
            mLayout.removeViewAt(1);
        }
        mLayout.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        mListener = listener;
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        mOnScrollChanged = onScrollChanged;
    }

    public void stopRefresh() {
        mRefreshing = false;
        mHeader.setVisibleHeight(0);
    }

    public void stopLoadMore() {
        mPullLoading = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChanged != null) {
            mOnScrollChanged.onScrollChanged(this, l, t, oldl, oldt);
        }
        // t of 0 or less is the top. The bottom is reached when the scroll offset plus the view
        // height covers the layout's measured height.
        if (t <= 0) {
            if (mOnScrollChanged != null) {
                mOnScrollChanged.onScrollTop(t);
            }
        } else if (t + getHeight() >= mLayout.getMeasuredHeight()) {
            if (mOnScrollChanged != null) {
                mOnScrollChanged.onScrollBut(t);
            }
            // mPullLoading stops repeated onLoadMore calls while the view keeps reporting scrolls
            // at the bottom.
            if (mEnablePullLoad && !mPullLoading && mListener != null) {
                mPullLoading = true;
                mListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded down gives a delta of 0, so the header cannot jump.
                float deltaY = mLastY == -1 ? 0 : ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Resizes only at scroll offset 0 and when not refreshing; pushing up shrinks an
                // open header before the content scrolls.
                if (mEnablePullRefresh && !mRefreshing && getScrollY() == 0
                        && (mHeader.getVisibleHeight() > 0 || deltaY > 0)) {
                    mHeader.setVisibleHeight((int) (mHeader.getVisibleHeight() + deltaY / OFFSET_RADIO));
                    mHeader.setReady(mHeader.getVisibleHeight() > mHeaderHeight);
                    // Consumes the move so the scroll view does not scroll while the header
                    // changes height.
                    return true;
                }
                break;
            default:
                // Up, cancel and any other action besides down and move end the pull.
                mLastY = -1;
                if (mEnablePullRefresh && !mRefreshing && mHeader.getVisibleHeight() > 0) {
                    if (mHeader.getVisibleHeight() > mHeaderHeight) {
                        mRefreshing = true;
                        mHeader.setLoading();
                        mHeader.setVisibleHeight(mHeaderHeight);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        mHeader.setVisibleHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 下拉时露出的头部
     */
    public static class Header extends LinearLayout {

        private final TextView hint;

        public Header(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            hint = new TextView(context);
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            hint.setTextColor(getResources().getColor(R.color.gray_999999));
            hint.setText(R.string.xlistview_header_hint);
            addView(hint);
        }

        public int getVisibleHeight() {
            // Layout params are null before the header is added to its parent, which reads as
            // height 0.
            return getLayoutParams() == null ? 0 : getLayoutParams().height;
        }

        public void setVisibleHeight(int height) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            // Clamped at 0, so pushing up too far cannot give a negative height.
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void setReady(boolean ready) {
            hint.setText(ready ? R.string.xlistview_header_ready : R.string.xlistview_header_hint);
        }

        void setLoading() {
            hint.setText(R.string.xlistview_loading);
        }
    }

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnScrollChanged {
        void onScrollChanged(XScrollView scrollView, int l, int t, int oldl, int oldt);

        void onScrollTop(int y);

        void onScrollBut(int y);
    }
}
