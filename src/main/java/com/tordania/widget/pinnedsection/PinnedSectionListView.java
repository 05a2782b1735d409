/*
 * Draws a copy of the current section header over the top of the list while its rows scroll under
 * it. The view registers itself as its own scroll listener and forwards both callbacks to any
 * listener set by callers. Each onScroll walks back from the first visible row to the nearest row
 * whose view type the adapter marks as pinned, builds and measures that row's view only when the
 * section changes, and computes an upward offset when the next header reaches it; dispatchDraw
 * then paints the header after the children.
 */
package com.tordania.widget.pinnedsection;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题吸顶的ListView：adapter实现PinnedSectionListAdapter，标题类型的项滚动到顶部时固定显示
 */
public class PinnedSectionListView extends ListView implements AbsListView.OnScrollListener {

    private OnScrollListener mDelegateScrollListener;
    //	当前吸顶的标题
    private View mPinnedView;
    private int mPinnedPosition = -1;
    private int mTranslateY;

    public PinnedSectionListView(Context context) {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls the parent setter directly so this stays the registered listener; later
        // setOnScrollListener calls only replace the delegate.
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mDelegateScrollListener = listener;
    }

    private PinnedSectionListAdapter getPinnedAdapter() {
        ListAdapter adapter = getAdapter();
        // A list with header or footer views wraps the adapter, so the wrapped one is checked for
        // the pinned-type interface.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        PinnedSectionListAdapter pinnedAdapter = getPinnedAdapter();
        return pinnedAdapter != null && position >= 0 && position < adapter.getCount()
                && pinnedAdapter.isItemViewTypePinned(adapter.getItemViewType(position));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mDelegateScrollListener != null) {
            mDelegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        ListAdapter adapter = getAdapter();
        if (adapter == null || visibleItemCount == 0) {
            mPinnedView = null;
            return;
        }
        int section = firstVisibleItem;
        // Walks back to the owning header: with headers at positions 3 and 9 and first visible row
        // 7, section ends at 3.
        while (section >= 0 && !isPinned(adapter, section)) {
            section--;
        }
        if (section < 0) {
            mPinnedView = null;
            mPinnedPosition = -1;
            return;
        }
        View first = getChildAt(0);
        // The header is itself the first row and its top has not passed the top padding, so the
        // real row already shows and no copy is drawn.
        if (section == firstVisibleItem && first != null && first.getTop() >= getPaddingTop()) {
            // 标题本身完整显示在顶部，不需要吸顶
            mPinnedView = null;
            mPinnedPosition = -1;
            return;
        }
        // The old pinned view is passed as the convertView and rebuilt only when the section
        // changes, keeping scroll cheap.
        if (section != mPinnedPosition || mPinnedView == null) {
            mPinnedView = adapter.getView(section, mPinnedView, this);
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            // Width is the list's content width; height is unspecified so the header takes its own
            // natural height.
            mPinnedView.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mPinnedView.layout(0, 0, mPinnedView.getMeasuredWidth(), mPinnedView.getMeasuredHeight());
            mPinnedPosition = section;
        }
        // 下一个标题把当前吸顶标题顶上去
        mTranslateY = 0;
        // Child i is position firstVisibleItem + i; the first header below the top decides the
        // offset. With a 40 px header and the next header's top at 25, mTranslateY is -15, lifting
        // the copy by 15.
        for (int i = 1; i < visibleItemCount; i++) {
            if (isPinned(adapter, firstVisibleItem + i)) {
                int top = getChildAt(i).getTop();
                if (top < mPinnedView.getHeight()) {
                    mTranslateY = top - mPinnedView.getHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mDelegateScrollListener != null) {
            mDelegateScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPinnedView != null) {
            canvas.save();
            // Drawn after the children so it covers them, inside the left and top padding and
            // shifted up by the push offset.
            canvas.translate(getPaddingLeft(), getPaddingTop() + mTranslateY);
            canvas.clipRect(0, 0, mPinnedView.getWidth(), mPinnedView.getHeight());
            mPinnedView.draw(canvas);
            canvas.restore();
        }
    }

    public interface PinnedSectionListAdapter extends ListAdapter {
        //	该类型的项是否吸顶
        boolean isItemViewTypePinned(int viewType);
    }
}
