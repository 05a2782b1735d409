/*
 * Draws a list of items as centred text on a vertical wheel that the user drags or flings, ending
 * on a whole item. A single pixel offset, scrollY, drives drawing: item i sits i * itemHeight
 * below item 0, and the item nearest the centre line is drawn as selected. Moves change scrollY
 * directly. On release, a Scroller fling starts with its end rounded to an item boundary, and
 * computeScroll steps it each frame until onScrollFinished fixes currentItemPosition and notifies
 * listeners. OnWheelChangeListener reports the state as it moves from dragging to scrolling to
 * idle.
 */
package com.tordania.widget.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.tordania.R;
import com.tordania.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 滚轮选择器：上下滑动选择，中间一项为选中项
 */
public class WheelPicker extends View implements IDebug {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    //	可见的项数（奇数）
    private static final int VISIBLE_COUNT = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private VelocityTracker tracker;
    /**
     * Fixed 36dp row height; every conversion between offset and position multiplies or divides by
     * it.
     */
    private final int itemHeight;

    /**
     * Untyped list; items are drawn and measured through String.valueOf, so any object can be
     * shown.
     */
    private List data = new ArrayList();
    private int currentItemPosition = 0;
    //	滚动距离，0 时第0项在中间
    private int scrollY;
    private float lastY;
    private int state = SCROLL_STATE_IDLE;
    private boolean isDebug;

    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        itemHeight = DisplayUtil.dip2px(context, 36);
        textPaint.setTextSize(DisplayUtil.sp2px(context, 16));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(DisplayUtil.dip2px(context, 1));
        //	布局可给出数据：app:wheel_data="@array/..."
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker);
        // 0 means no array resource was given in the layout, so the list stays empty.
        int items = a.getResourceId(R.styleable.WheelPicker_wheel_data, 0);
        if (items != 0) {
            data = new ArrayList(Arrays.asList(getResources().getStringArray(items)));
        }
        a.recycle();
    }

    public void setData(List data) {
        // Null becomes an empty list, and the selection is pulled back into range, so position 7
        // with 3 items becomes 2. Any running fling is stopped so it cannot overwrite the new
        // offset. requestLayout is needed because the measured width depends on the text.
        this.data = data == null ? new ArrayList() : data;
        if (currentItemPosition >= this.data.size()) {
            currentItemPosition = Math.max(0, this.data.size() - 1);
        }
        scroller.forceFinished(true);
        scrollY = currentItemPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        // With an empty list, the min gives -1 and the max lifts it to 0; no listener is called
        // from here.
        currentItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        scroller.forceFinished(true);
        scrollY = currentItemPosition * itemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.onWheelChangeListener = listener;
    }

    @Override
    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        for (Object o : data) {
            maxWidth = (int) Math.max(maxWidth, textPaint.measureText(String.valueOf(o)));
        }
        // Width is the widest text plus padding plus one extra itemHeight of room. Height fits
        // VISIBLE_COUNT rows, so 5 * 36dp plus padding. resolveSize lets an exact or at-most spec
        // override either.
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight() + itemHeight, widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private void setState(int newState) {
        // Listeners hear only real changes, so a stream of MOVE events reports DRAGGING once.
        if (state != newState) {
            state = newState;
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelScrollStateChanged(newState);
            }
        }
    }

    private int maxScroll() {
        // The offset at which the last item is centred; it is 0 for an empty or single-item list.
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private void setScroll(int y) {
        // Every drag and fling step goes through this clamp, so the wheel cannot move past the
        // first or last item.
        scrollY = Math.max(0, Math.min(maxScroll(), y));
        if (onWheelChangeListener != null) {
            onWheelChangeListener.onWheelScrolled(scrollY);
        }
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel does not consume touches.
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent scrolling container from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Touching during a fling stops the wheel where it is.
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                setState(SCROLL_STATE_DRAGGING);
                // Moving the finger up lowers the event y and raises scrollY, which brings later
                // items to the centre.
                setScroll((int) (scrollY + lastY - event.getY()));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give pixels per second; the velocity is negated below because a
                // downward finger should move toward earlier items.
                tracker.computeCurrentVelocity(1000);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                setState(SCROLL_STATE_SCROLLING);
                scroller.fling(0, scrollY, 0, -velocity, 0, 0, 0, maxScroll());
                // Rounds the fling's end to the nearest item. With itemHeight 100, a final 260
                // becomes 300, item 3. If the scroller stops elsewhere, onScrollFinished still
                // rounds scrollY.
                int finalY = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                scroller.setFinalY(Math.max(0, Math.min(maxScroll(), finalY)));
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Each animation step goes through setScroll; the step that finishes the scroller also
        // triggers the final snap.
        if (scroller.computeScrollOffset()) {
            setScroll(scroller.getCurrY());
            if (scroller.isFinished()) {
                onScrollFinished();
            }
        } else if (state == SCROLL_STATE_SCROLLING) {
            onScrollFinished();
        }
    }

    private void onScrollFinished() {
        // Rounds to the nearest item and clamps, so offset 130 with height 100 gives position 1;
        // listeners fire only when this differs from the current position.
        int position = Math.max(0, Math.min(data.size() - 1, Math.round(scrollY / (float) itemHeight)));
        // Assigned directly, bypassing setScroll, so onWheelScrolled is not called for this final
        // snap.
        scrollY = position * itemHeight;
        setState(SCROLL_STATE_IDLE);
        if (position != currentItemPosition) {
            currentItemPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelSelected(position);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Index of the item whose slot contains the centre line; that item gets the darker colour.
        int center = Math.round(scrollY / (float) itemHeight);
        // Gives 3 for five visible rows, so one extra row above and below is drawn and partly
        // scrolled edge rows still appear.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = center - half; i <= center + half; i++) {
            if (i < 0 || i >= data.size()) continue;
            // Vertical centre of item i: its slot below item 0, shifted up by the current offset.
            float y = centerY + i * itemHeight - scrollY;
            // Distance is 0 at the centre and 1 at 3.5 rows away. An item two rows off gets alpha
            // 255 * (1 - 2 / 3.5), about 109, and no item drops below 20 percent.
            float distance = Math.abs(y - centerY) / (itemHeight * (half + 0.5f));
            boolean selected = i == center;
            // The colour is set before the alpha because setColor also replaces the alpha.
            textPaint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance)));
            // drawText takes a baseline, so subtracting half of ascent plus descent centres the
            // glyphs on y.
            canvas.drawText(String.valueOf(data.get(i)), centerX, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
