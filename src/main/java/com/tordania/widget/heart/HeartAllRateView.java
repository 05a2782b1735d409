/*
 * Draws a whole sample series squeezed to the view width, with a translucent box over the range a
 * linked HeartRateView shows. Touching or dragging sends an index to that view's scrollToIndex,
 * which clamps it and calls setWindow back here to move the box.
 */
package com.tordania.widget.heart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * 心电图全览：整段波形缩略显示，方框标出HeartRateView当前显示的部分，点击或拖动可定位
 */
public class HeartAllRateView extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint windowPaint = new Paint();
    private final Path path = new Path();
    private List<Short> datas;
    private int min;
    private int max;
    private int windowStart;
    private int windowCount;
    private HeartRateView rateView;

    public HeartAllRateView(Context context) {
        this(context, null);
    }

    public HeartAllRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#666666"));
        wavePaint.setStyle(Paint.Style.STROKE);
        windowPaint.setColor(Color.parseColor("#4438B4B8"));
    }

    public void setRateView(HeartRateView rateView) {
        this.rateView = rateView;
    }

    public void setData(List<Short> datas) {
        this.datas = datas;
        min = Short.MAX_VALUE;
        max = Short.MIN_VALUE;
        // The list must not be null. For an empty list, min stays above max, but onDraw and
        // onTouchEvent return early when there is no data.
        for (Short s : datas) {
            min = Math.min(min, s);
            max = Math.max(max, s);
        }
        invalidate();
    }

    //	HeartRateView显示的范围
    void setWindow(int start, int count) {
        // Called by HeartRateView with its first shown index and the number of points that fit in
        // its width.
        windowStart = start;
        windowCount = count;
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (datas == null || datas.isEmpty() || rateView == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Keeps a scrolling parent from taking the drag away.
            getParent().requestDisallowInterceptTouchEvent(true);
            // Maps x to a sample, then backs off half a window so the touch point lands in the
            // middle of the box. For example, width 500, 10000 samples and x = 250 give sample
            // 5000, and with a 400-point window the index is 4800. The rate view clamps indexes
            // that are out of range.
            int index = (int) (event.getX() / getWidth() * datas.size()) - windowCount / 2;
            rateView.scrollToIndex(index);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (datas == null || datas.isEmpty()) return;
        float w = getWidth();
        float h = getHeight();
        // Pixels per sample. With 10000 samples in 500 px this is 0.05, so a window over samples
        // 4800..5200 covers 240..260 px.
        float scaleX = w / datas.size();
        if (max != min) {
            path.reset();
            for (int i = 0; i < datas.size(); i++) {
                float x = i * scaleX;
                // The largest sample maps to the top and the smallest to the bottom. When all
                // samples are equal, the wave is skipped to avoid dividing by zero, but the box is
                // still drawn.
                float y = h - (datas.get(i) - min) * h / (max - min);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, wavePaint);
        }
        canvas.drawRect(windowStart * scaleX, 0, (windowStart + windowCount) * scaleX, h, windowPaint);
    }
}
