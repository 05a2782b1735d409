/*
 * Lets the user drag rows of a ListView sideways to reveal a menu. setAdapter wraps the caller's
 * adapter so each row is handed out inside a SwipeMenuLayout, built around the caller's view, with
 * a menu the menu creator fills when the row is first made. Touch handling shares mDownX, mDownY,
 * isSwiping and mTouchView. ACTION_DOWN picks the row under the finger and closes any other open
 * row. A mostly horizontal move past the touch slop becomes a swipe, and lifting the finger lets
 * the row settle. Menu clicks come back through the wrapper adapter to the listener, whose return
 * value decides whether the row stays open.
 */
package com.tordania.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * 可左滑显示菜单的ListView，菜单由SwipeMenuCreator创建
 */
public class SwipeMenuListView extends ListView {

    /**
     * Multiplies the horizontal drag in onTouchEvent, so it also sets the sign of the offset
     * passed to swipe.
     */
    public static final int DIRECTION_LEFT = 1;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private Interpolator mCloseInterpolator;
    private int mDirection = DIRECTION_LEFT;

    /**
     * Minimum horizontal travel in pixels, from the platform's ViewConfiguration, before a drag
     * counts as a swipe rather than a tap or vertical scroll.
     */
    private final int mTouchSlop;
    /**
     * Down coordinates are kept so every later move is measured from where the gesture began, not
     * from the previous event.
     */
    private float mDownX;
    private float mDownY;
    /**
     * True once the current gesture has been claimed as a horizontal swipe; it is reset on each
     * ACTION_DOWN and after the swipe settles.
     */
    private boolean isSwiping;
    /**
     * Row touched by the current gesture or opened through smoothOpenMenu; only one row is
     * tracked, which is how an older open row gets found and closed.
     */
    private SwipeMenuLayout mTouchView;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Null passes through unwrapped so the adapter can still be cleared; any other adapter is
        // wrapped in SwipeMenuAdapter.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.mOnMenuItemClickListener = onMenuItemClickListener;
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        mCloseInterpolator = interpolator;
    }

    //	滑动方向，DIRECTION_LEFT 左滑打开右侧菜单
    public void setSwipeDirection(int direction) {
        // The value is used only as a multiplier of the drag distance in onTouchEvent.
        mDirection = direction;
    }

    //	打开position项的菜单
    public void smoothOpenMenu(int position) {
        // Converts an adapter position to a child index. For example, position 5 with one header
        // and first visible position 3 gives child 3. If the row is off screen, getChildAt returns
        // null and nothing happens.
        View view = getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
        if (view instanceof SwipeMenuLayout) {
            // Keeps at most one menu open: a different open row is closed before the new one
            // opens.
            if (mTouchView != null && mTouchView != view && mTouchView.isOpen()) {
                mTouchView.smoothClose(mCloseInterpolator);
            }
            mTouchView = (SwipeMenuLayout) view;
            mTouchView.smoothOpen(null);
        }
    }

    //	关闭打开的菜单
    public void smoothCloseMenu() {
        if (mTouchView != null && mTouchView.isOpen()) {
            mTouchView.smoothClose(mCloseInterpolator);
        }
    }

    private SwipeMenuLayout findLayout(float x, float y) {
        // pointToPosition gives a list position that counts headers, and subtracting the first
        // visible position turns it into a child index; header or footer views that are not
        // SwipeMenuLayout give null.
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View view = getChildAt(position - getFirstVisiblePosition());
        return view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                isSwiping = false;
                // Closing the previously tracked row here means that touching any other row, or
                // empty space, closes an open menu.
                SwipeMenuLayout view = findLayout(ev.getX(), ev.getY());
                if (mTouchView != null && mTouchView != view && mTouchView.isOpen()) {
                    mTouchView.smoothClose(mCloseInterpolator);
                }
                mTouchView = view;
                if (mTouchView != null) {
                    // startSwipe is called on every down over a row, before it is known whether
                    // the gesture will turn into a swipe.
                    mTouchView.startSwipe();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Intercepts only when the move passes the slop and is more horizontal than
                // vertical. With slop 8, dx 20 and dy 5 is taken, but dx 6 is not. After
                // interception, the rest of the gesture goes to onTouchEvent.
                if (mTouchView != null && mTouchView.isSwipeEnable()
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isSwiping = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Rows with swipe disabled, and touches outside any row, fall straight through to normal
        // list handling.
        if (mTouchView != null && mTouchView.isSwipeEnable()) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    // Catches swipes detected here rather than in onInterceptTouchEvent, such as
                    // when the list itself was already handling the gesture.
                    if (!isSwiping && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        isSwiping = true;
                        // A copy of the event turned into ACTION_CANCEL ends the list's own
                        // handling of the gesture, such as pressed state or scrolling; it is
                        // recycled because obtain takes it from a pool.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (isSwiping) {
                        // Negated so that dragging left, a negative dx, gives a positive offset
                        // when the direction is DIRECTION_LEFT.
                        mTouchView.swipe(-dx * mDirection);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isSwiping) {
                        isSwiping = false;
                        // The row settles with the close interpolator. The list's own handler then
                        // gets a cancel instead of this up or cancel event, so the lift is not
                        // handled as a tap on the row.
                        mTouchView.settle(null, mCloseInterpolator);
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 包装外部adapter：每一项外面套一层SwipeMenuLayout
     */
    private class SwipeMenuAdapter implements WrapperListAdapter, SwipeMenuLayout.OnMenuItemClickListener {

        private final ListAdapter mAdapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            // For a recycled row, the inner content view is passed back as convertView so the
            // wrapped adapter can reuse it. The menu built earlier is kept, and closeImmediately
            // stops a row from appearing open at its new position.
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                View content = mAdapter.getView(position, layout.getContentView(), parent);
                if (content != layout.getContentView()) {
                    layout.setContentView(content);
                }
                layout.closeImmediately();
            } else {
                View content = mAdapter.getView(position, null, parent);
                // A new menu is made only for a new row, and the creator fills it once; recycled
                // rows keep their menu.
                SwipeMenu menu = new SwipeMenu(getContext());
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                layout = new SwipeMenuLayout(content, menu, this);
            }
            // Stored so that onItemClick can report the adapter position of the clicked row.
            layout.setPosition(position);
            // Swipe is on by default; only a BaseSwipListAdapter can turn it off for a given
            // position.
            layout.setSwipeEnable(!(mAdapter instanceof BaseSwipListAdapter)
                    || ((BaseSwipListAdapter) mAdapter).getSwipEnableByPosition(position));
            return layout;
        }

        @Override
        public void onItemClick(SwipeMenuLayout layout, SwipeMenu menu, int index) {
            // With no listener, keepOpen stays false, so the row closes after a menu click.
            boolean keepOpen = false;
            if (mOnMenuItemClickListener != null) {
                keepOpen = mOnMenuItemClickListener.onMenuItemClick(layout.getPosition(), menu, index);
            }
            if (!keepOpen) {
                layout.smoothClose(mCloseInterpolator);
            }
        }

        /**
         * This method and the ones below pass straight to the wrapped adapter, so counts, ids,
         * view types and observers all belong to it; getView is the only place the list sees
         * something different.
         */
        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }

    public interface OnMenuItemClickListener {
        //	返回true时菜单保持打开
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
