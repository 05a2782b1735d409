// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written from the callers in this tree.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items: the selected item sits in the middle between two divider lines,
 * with its neighbours above and below in a lighter colour. Dragging moves the selection one item
 * per item height; the listener hears the item it settles on.
 */
public class WheelView extends View {
    /**
     * The library wheel draws its items on a curved surface; this stub draws them flat, five rows
     * tall.
     */
    private static final int VISIBLE_ITEMS = 5;
    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrentItem;
    private float mOffset;
    private float mLastY;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private float mItemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        setTextSize(textSize);
        mCenterPaint.setColor(0xFF2A2A2A);
        mOuterPaint.setColor(0xFFA8A8A8);
        mDividerPaint.setColor(0xFFD5D5D5);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Text size in pixels. */
    public void setTextSize(float size) {
        // This stub uses the size as pixels as given; the library scales it by the screen density
        // and ignores sizes not above zero.
        mCenterPaint.setTextSize(size);
        mOuterPaint.setTextSize(size);
        mItemHeight = size * 2.2f;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        mCenterPaint.setColor(color);
    }

    public void setTextColorOut(int color) {
        mOuterPaint.setColor(color);
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
    }

    public WheelAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, count() - 1));
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        mCurrentItem = Math.max(0, Math.min(index, count() - 1));
        mOffset = 0f;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getItemsCount() {
        return count();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private String textAt(int index) {
        Object item = mAdapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (mItemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(0, cy - half, getWidth(), cy - half, mDividerPaint);
        canvas.drawLine(0, cy + half, getWidth(), cy + half, mDividerPaint);
        if (count() == 0) return;
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = -range; i <= range; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= count()) continue;
            float y = cy + i * mItemHeight + mOffset;
            boolean center = Math.abs(y - cy) < half;
            canvas.drawText(textAt(index), cx, y + baseline, center ? mCenterPaint : mOuterPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                while (mOffset > mItemHeight / 2f && mCurrentItem > 0) {
                    mCurrentItem--;
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2f && mCurrentItem < count() - 1) {
                    mCurrentItem++;
                    mOffset += mItemHeight;
                }
                invalidate();
                return true;
            // The library wheel keeps scrolling after a fling and reports the settled item after a
            // short delay; this stub stops on release and tells the listener at once, also on
            // cancel.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(mOffset) < 1f) {
                    // A tap on a neighbour selects it.
                    int step = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    mCurrentItem = Math.max(0, Math.min(mCurrentItem + step, count() - 1));
                }
                mOffset = 0f;
                invalidate();
                if (mListener != null) mListener.onItemSelected(mCurrentItem);
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
