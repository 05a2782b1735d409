/*
 * Lets the user long-press a grid item and drag a snapshot of it; whenever the finger is over
 * another item, the two are swapped through the adapter's hideView, swapView and showHideView. A
 * drag only starts when the adapter is a GridViewAdapter. dispatchTouchEvent records where the
 * finger went down, onTouchEvent runs the drag once dragPosition is set, and dispatchDraw paints
 * the snapshot over the children.
 */
package com.tordania.widget.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * 可拖拽排序的GridView：长按一项后拖动，经过其他项时交换位置（adapter为GridViewAdapter）
 */
public class DragGridView extends GridView {

    /**
     * INVALID_POSITION means no drag is running. Any other value is the slot that currently holds
     * the dragged item.
     */
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragBitmap;
    private float dragX;
    private float dragY;
    private float offsetX;
    private float offsetY;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                startDrag(view, position);
                return true;
            }
        });
    }

    private void startDrag(View view, int position) {
        if (!(getAdapter() instanceof GridViewAdapter)) {
            return;
        }
        view.setDrawingCacheEnabled(true);
        // The cache is copied because it is released when the drawing cache is turned off on the
        // next line.
        Bitmap cache = view.getDrawingCache();
        dragBitmap = cache == null ? null : Bitmap.createBitmap(cache);
        view.setDrawingCacheEnabled(false);
        dragPosition = position;
        // dragX and dragY still hold the ACTION_DOWN point here, so this is the finger's offset
        // inside the item. For example, a press at (150, 90) on an item at (100, 60) gives an
        // offset of (50, 30).
        offsetX = dragX - view.getLeft();
        offsetY = dragY - view.getTop();
        ((GridViewAdapter) getAdapter()).hideView(position);
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This is recorded before the long press fires, so startDrag can work out where the finger
        // is on the item.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragX = ev.getX();
            dragY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no drag running, normal grid touch handling applies, including the long press.
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        GridViewAdapter adapter = (GridViewAdapter) getAdapter();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragX = ev.getX();
                dragY = ev.getY();
                int position = pointToPosition((int) dragX, (int) dragY);
                // After a swap the dragged item sits in the new slot, so the next swap starts from
                // there.
                if (position != INVALID_POSITION && position != dragPosition) {
                    adapter.swapView(dragPosition, position);
                    dragPosition = position;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the drag clears the snapshot and calls showHideView on the adapter; the
                // next touch gets normal handling again.
                dragPosition = INVALID_POSITION;
                dragBitmap = null;
                adapter.showHideView();
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragBitmap != null) {
            // Drawn after the children so it stays on top, and kept at the offset from startDrag.
            // With an offset of (50, 30) and the finger at (300, 200), the snapshot's corner is at
            // (250, 170).
            canvas.drawBitmap(dragBitmap, dragX - offsetX, dragY - offsetY, null);
        }
    }
}
