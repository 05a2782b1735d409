/*
 * Draws a grid and as much of a sample series as fits the width at 2 px per sample, and scrolls it
 * with horizontal drags. Every change of the start index or the width goes through notifyWindow to
 * the linked HeartAllRateView, whose touches come back here through scrollToIndex. The vertical
 * scale uses the min and max of the whole series, so the wave keeps its height while scrolling.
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
 * 心电图详情：网格背景上画一屏心电波形，可左右拖动，拖动位置同步到HeartAllRateView
 */
public class HeartRateView extends View {

    //	每个点的宽度(px)
    private static final float POINT_SPACE = 2f;

    private final Paint gridPaint = new Paint();
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private List<Short> datas;
    private int min;
    private int max;
    /**
     * Index of the sample drawn at the left edge; scrollToIndex keeps it within 0 to size minus
     * the visible count.
     */
    private int startIndex = 0;
    private float lastX;
    private HeartAllRateView mAllRateView;

    public HeartRateView(Context context) {
        this(context, null);
    }

    public HeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(Color.parseColor("#F9D7BA"));
        wavePaint.setColor(Color.parseColor("#333333"));
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(2f);
    }

    public void setmAllRateView(HeartAllRateView allRateView) {
        this.mAllRateView = allRateView;
    }

    public void setData(List<Short> datas) {
        this.datas = datas;
        min = Short.MAX_VALUE;
        max = Short.MIN_VALUE;
        for (Short s : datas) {
            min = Math.min(min, s);
            max = Math.max(max, s);
        }
        // New data always starts from the first sample.
        startIndex = 0;
        invalidate();
        notifyWindow();
    }

    //	一屏显示的点数
    int getVisibleCount() {
        // Truncates, so 721 px fits 360 samples. Before layout the width is 0, and so is this
        // count.
        return (int) (getWidth() / POINT_SPACE);
    }

    //	从第index个点开始显示
    void scrollToIndex(int index) {
        if (datas == null) return;
        // Clamps to the last full screen: 1000 samples with 360 visible allow starts from 0 to
        // 640. When the series is shorter than a screen, the upper bound is negative and the start
        // becomes 0.
        startIndex = Math.max(0, Math.min(index, datas.size() - getVisibleCount()));
        invalidate();
        notifyWindow();
    }

    private void notifyWindow() {
        if (mAllRateView != null) {
            mAllRateView.setWindow(startIndex, getVisibleCount());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The visible count depends on the width, so the overview box is sent again once the size
        // is known or changes.
        notifyWindow();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Keeps a scrolling parent from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left moves forward through the series. Pixels are turned into whole
                // samples, so a 5 px move gives 2.
                int dIndex = (int) ((lastX - event.getX()) / POINT_SPACE);
                if (dIndex != 0) {
                    // lastX only moves once at least one whole sample is reached, so slow drags
                    // add up. The pixel left over after a whole step is dropped.
                    lastX = event.getX();
                    scrollToIndex(startIndex + dIndex);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Cells are square, with ten rows. The vertical lines use the same spacing, so the number
        // of columns depends on the width.
        float cell = h / 10f;
        for (float x = 0; x <= w; x += cell) {
            canvas.drawLine(x, 0, x, h, gridPaint);
        }
        for (float y = 0; y <= h; y += cell) {
            canvas.drawLine(0, y, w, y, gridPaint);
        }
        // The grid is drawn even without data. A flat series has no range to scale by and draws no
        // wave.
        if (datas == null || datas.isEmpty() || max == min) return;
        path.reset();
        // One extra sample carries the line to the right edge: with 360 visible, the last point is
        // at x = 720.
        int end = Math.min(datas.size(), startIndex + getVisibleCount() + 1);
        for (int i = startIndex; i < end; i++) {
            float x = (i - startIndex) * POINT_SPACE;
            // The largest sample is at the top and the smallest at the bottom.
            float y = h - (datas.get(i) - min) * h / (max - min);
            if (i == startIndex) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, wavePaint);
    }
}
