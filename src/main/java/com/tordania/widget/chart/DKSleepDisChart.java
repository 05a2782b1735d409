/*
 * Draws sleep segments as filled bars along the x axis, mapping each entry's range between the
 * smallest and largest x of all entries onto the view width, coloured per set and raised to a
 * fraction of the view height. setData computes that range and flags a 500 ms grow animation,
 * which the next draw starts. Drawing stores each bar's pixel range. A touch down looks up the bar
 * under the finger, reports it and draws a vertical highlight on the next redraw only. A second
 * tap inside the selected bar reports a cancel instead. With no data, the first draw loads
 * built-in sample sets.
 */
package com.tordania.widget.chart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tordania.widget.chart.model.Point;
import com.tordania.widget.chart.model.SleepData;
import com.tordania.widget.chart.model.SleepDisEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DKSleepDisChart extends View {
    private Paint mPaint;
    private int height;
    private RectF rectF;
    private int width;
    private int viewLeftPadding;
    private int viewRightPadding;
    private long xMax, xMin;
    private List<SleepData> datas;
    private ValueAnimator animator;
    private boolean isAnimOpen;
    private boolean isAnimEnd;
    private float animValue;
    private float downX;
    private int highlightColor;
    private int highlightWidth;
    private boolean isDrawHighlight;
    /**
     * Pixel x range and entry of each drawn bar, keyed by a running index; calculateTouchPoint
     * searches it.
     */
    private HashMap<Integer, Point> points;

    private OnChartSelectClickListener listener;
    public OnChartCancelSelectClickListener cancelSelectClickListener;
    /**
     * Pixel range of the selected bar; both become 0 when a tap inside it cancels the selection.
     */
    private float downMinX;
    private float downMaxX;

    public DKSleepDisChart(Context context) {
        this(context, null);
    }

    public DKSleepDisChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKSleepDisChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        rectF = new RectF();
        points = new HashMap<>();
        highlightColor = Color.RED;
        highlightWidth = 2;
        isDrawHighlight = true;
        downX = -1;
        isAnimOpen = true;
        isAnimEnd = false;

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animValue = (float) animation.getAnimatedValue();
                DKSleepDisChart.this.postInvalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimEnd = true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            calculateTouchPoint(event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A size change makes every stored pixel range stale, so they are dropped and drawData
        // rebuilds them with the new width.
        if (width != getWidth() || height != getHeight()) {
            width = getWidth();
            height = getHeight();
            points.clear();
        }

        // setData flags the animation, so the branch below starts it during this same draw.
        if (datas == null) {
            setData(getSimpleData());
        }

        // Runs once per setData; the animator's frames call postInvalidate, and once it has ended
        // every draw pins bars at full height.
        if (isAnimOpen) {
            isAnimOpen = false;
            isAnimEnd = false;
            animator.start();
        } else if (isAnimEnd) {
            animValue = 1;
        }

        drawData(canvas);
        if (isDrawHighlight) {
            drawHighlightLine(canvas);
        }
    }

    private void drawHighlightLine(Canvas canvas) {
        // downX is -1 when no tap is pending; it is reset right after the line is drawn, so the
        // line lasts only until the next redraw.
        if (downX < 0) {
            return;
        }
        float stopY = height;

        mPaint.setColor(highlightColor);
        mPaint.setStrokeWidth(highlightWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        canvas.drawLine(downX, 0, downX, stopY, mPaint);
        downX = -1;
        mPaint.reset();
    }

    private void drawData(Canvas canvas) {
        int area = 0;
        for (int i = 0; i < datas.size(); i++) {
            SleepData sets = datas.get(i);
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(sets.getColor());
            for (int j = 0; j < sets.getList().size(); j++) {
                SleepDisEntry entry = sets.getList().get(j);
                float rectStartX = calculateDrawStartX(entry);
                float rectStopX = calculateDrawStopX(entry);

                rectF.left = rectStartX;
                rectF.right = rectStopX;
                rectF.top = height;
                // Bars rise from the bottom edge: for height 200 and scale 0.8, the bar spans y 40
                // to 200 at animValue 1 and y 120 to 200 at animValue 0.5.
                rectF.bottom = height - height * sets.getScale() * animValue;

                canvas.drawRect(rectF, mPaint);

                // Ranges are stored only the first time an index is seen and are cleared by
                // setData or a size change. So hit testing uses the positions from the first draw after data
                // changes, even while the bars are still animating. The index counts entries
                // across all sets in list order.
                if (!points.containsKey(area)) {
                    points.put(area, new Point(Math.min(rectStartX, rectStopX), Math.max(rectStartX, rectStopX), entry));
                }
                area++;
            }
        }
        mPaint.reset();
    }

    private void calculateTouchPoint(MotionEvent event) {
        // Scans the stored ranges in the map's iteration order and stops at the first one
        // containing the touch x, so where two bars share an edge the first one met wins.
        for (Integer key : points.keySet()) {
            Point point = points.get(key);
            if (point == null) {
                continue;
            }
            // This test does not depend on the current point, so a tap inside the selected range
            // clears it and reports the cancel on the first non-null entry, before any new lookup.
            if (event.getX() <= downMaxX && event.getX() >= downMinX) {
                if (cancelSelectClickListener != null) {
                    cancelSelectClickListener.onCancelSelected();
                }
                downMinX = 0;
                downMaxX = 0;
                if (isDrawHighlight) {
                    postInvalidate();
                }
                return;
            }

            // A hit stores the tap x for the highlight and the bar's range, so a later tap inside
            // it counts as a cancel.
            if (event.getX() >= point.getMinX() && event.getX() <= point.getMaxX()) {
                downX = event.getX();
                downMaxX = point.getMaxX();
                downMinX = point.getMinX();
                if (listener != null) {
                    listener.onSelected(key, point.getSleepEntry());
                }
                break;
            }
        }

        // Redraws after any tap, hit or miss, so a pending highlight line is shown or cleared.
        if (isDrawHighlight) {
            postInvalidate();
        }
    }

    private float calculateDrawStartX(SleepDisEntry entry) {
        // speed is x units per pixel, so dividing the offset from xMin by it gives a pixel
        // position. For the sample range 0 to 100 on a 500 pixel view, speed is 0.2 and the entry
        // 15 to 40 spans x 75 to 200.
        float speed = Math.abs(xMax - xMin) / (float) width;
        float x = (entry.getMinX() - xMin) / speed;
        return x;
    }

    private float calculateDrawStopX(SleepDisEntry entry) {
        float speed = Math.abs(xMax - xMin) / (float) width;
        float x = (entry.getMaxX() - xMin) / speed;
        return x;
    }

    private float calculateTxtHeight(Paint paint, float txtSize) {
        paint.setTextSize(txtSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float calculateTxtHeight(Paint paint, float txtSize, String txt) {
        paint.setTextSize(txtSize);
        Rect txtRect = new Rect();
        paint.getTextBounds(txt, 0, txt.length(), txtRect);
        return Math.abs(txtRect.top);
    }

    private float calculateTxtWidth(Paint paint, float txtSize, String txt) {
        paint.setTextSize(txtSize);
        return mPaint.measureText(txt, 0, txt.length());
    }

    private void calculateXMaxMin() {
        // The first entry seeds both bounds. Each entry's two ends are then compared with both
        // bounds, so an entry with reversed ends still widens the range. Any value from setXMin or
        // setXMax is overwritten. If every list is empty, the previous bounds stay.
        for (int i = 0; i < datas.size(); i++) {
            SleepData sets = datas.get(i);
            for (int j = 0; j < sets.getList().size(); j++) {
                SleepDisEntry entry = sets.getList().get(j);

                if (i == 0 && j == 0) {
                    xMin = entry.getMinX();
                    xMax = entry.getMaxX();
                }

                xMin = Math.min(xMin, entry.getMinX());
                xMin = Math.min(xMin, entry.getMaxX());
                xMax = Math.max(xMax, entry.getMaxX());
                xMax = Math.max(xMax, entry.getMinX());
            }
        }
    }


    public void setData(List<SleepData> datas) {
        this.datas = datas;
        if (!points.isEmpty()) {
            points.clear();
        }
        calculateXMaxMin();

        startAnim();
    }

    private void startAnim() {
        isAnimOpen = true;
        postInvalidate();
    }


    private List<SleepData> getSimpleData() {
        // Sample night over x 0 to 100: three sets whose segments together cover the span without
        // gaps, with the middle set drawn at 0.8 of the view height.
        List<SleepData> datas = new ArrayList<>();
        List<SleepDisEntry> entriesPrimary = new ArrayList<>();
        List<SleepDisEntry> entriesNormal = new ArrayList<>();
        List<SleepDisEntry> entriesAwake = new ArrayList<>();
        entriesPrimary.add(new SleepDisEntry(0, 10));
        entriesPrimary.add(new SleepDisEntry(15, 40));
        entriesPrimary.add(new SleepDisEntry(75, 80));

        entriesNormal.add(new SleepDisEntry(10, 15));
        entriesNormal.add(new SleepDisEntry(45, 50));
        entriesNormal.add(new SleepDisEntry(50, 75));

        entriesAwake.add(new SleepDisEntry(40, 45));
        entriesAwake.add(new SleepDisEntry(80, 100));

        datas.add(new SleepData(Color.parseColor("#6156db"), 1, entriesPrimary));
        datas.add(new SleepData(Color.parseColor("#976ded"), 0.8f, entriesNormal));
        datas.add(new SleepData(Color.parseColor("#ecd3b2"), 1, entriesAwake));
        return datas;
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setHighlightWidth(int highlightWidth) {
        this.highlightWidth = highlightWidth;
    }

    public void setDrawHighlight(boolean drawHighlight) {
        isDrawHighlight = drawHighlight;
    }


    public void setViewLeftPadding(int viewLeftPadding) {
        this.viewLeftPadding = viewLeftPadding;
    }

    public void setViewRightPadding(int viewRightPadding) {
        this.viewRightPadding = viewRightPadding;
    }

    /**
     * Holds only until the next setData, which recomputes both bounds; that includes the
     * sample-data call made on a first draw without data.
     */
    public void setXMax(long xMax) {
        this.xMax = xMax;
    }

    public void setXMin(long xMin) {
        this.xMin = xMin;
    }

    public void setListener(OnChartSelectClickListener listener) {
        this.listener = listener;
    }

    public void setCancelSelectClickListener(OnChartCancelSelectClickListener cancelSelectClickListener) {
        this.cancelSelectClickListener = cancelSelectClickListener;
    }

    /**
     * Receives the tapped bar's key in the stored ranges and the entry it was drawn from.
     */
    public interface OnChartSelectClickListener {
        void onSelected(int area, SleepDisEntry entry);
    }

    public interface OnChartCancelSelectClickListener {
        void onCancelSelected();
    }
}
