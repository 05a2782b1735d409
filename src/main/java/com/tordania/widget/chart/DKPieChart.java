/*
 * Draws a ring, or a set of wedges when fill is on, where each entry's share of the full circle is
 * its value over the sum of all values, going clockwise from the top. setData sums the list and
 * flags an animation. The next onDraw starts a 0 to 1 animator that scales every sweep and redraws
 * per frame, so all arcs grow together. Nothing is drawn until setData gets a list.
 */
package com.tordania.widget.chart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tordania.widget.chart.model.PieEntry;

import java.util.List;

public class DKPieChart extends View {
    /**
     * Canvas angles run clockwise from the positive x axis, so 270 degrees starts the first arc at
     * the top of the circle.
     */
    private static final float START_ANGLE = 270;
    private ValueAnimator animator;
    private boolean isFill = false;
    private List<PieEntry> datas;
    private int duration = 1000;
    /**
     * Sum of all entry values from setData; 360 degrees is divided by it to turn a value into a
     * sweep.
     */
    private float maxProgress;
    private Paint mPaint;
    private int width, height;
    private float pieLineWidth;
    private RectF rectF;
    private float animValue;
    private boolean isAnimOpen = true;
    private boolean isAnimEnd = false;

    public DKPieChart(Context context) {
        this(context, null);
    }

    public DKPieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        mPaint = new Paint();
        pieLineWidth = 50;
        rectF = new RectF();
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animValue = (float) animation.getAnimatedValue();
                DKPieChart.this.invalidate();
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
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (datas == null) {
            return;
        }

        // The size is updated on every size change, and read on the draw if still unset.
        if (width <= 0) {
            width = getWidth();
        }

        if (height <= 0) {
            height = getHeight();
        }

        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(pieLineWidth);
        mPaint.setStyle(isFill ? Paint.Style.FILL : Paint.Style.STROKE);

        // Fits the largest square into the view and centres it on the longer side, inset by half
        // the stroke so a thick ring is not clipped; dx shifts top and bottom, dy left and right.
        // For 400 wide by 300 high and width 50: temp 300, dy 100, so left 75 and right 325,
        // centred at x 200.
        int temp = Math.min(height, width);
        int dx = height - temp;
        int dy = width - temp;
        rectF.top = pieLineWidth / 2 + dx / 2f;
        rectF.left = pieLineWidth / 2 + dy / 2f;
        rectF.bottom = temp - pieLineWidth / 2 + dx / 2f;
        rectF.right = temp - pieLineWidth / 2 + dy / 2f;

        // Only the first draw after setData starts the animator; the redraws caused by its own
        // frames skip this branch.
        if (isAnimOpen) {
            isAnimOpen = false;
            isAnimEnd = false;
            animator.setDuration(duration);
            animator.start();
        } else if (isAnimEnd) {
            animValue = 1;
        }

        float startAngle = START_ANGLE;
        float maxAngle = 360;
        // For values 1 and 3 the total is 4 and the scale 90 degrees per unit, so at animValue 0.5
        // the sweeps are 45 and 135.
        float scaleAngle = maxAngle / maxProgress;

        for (int i = 0; i < datas.size(); i++) {
            mPaint.setColor(datas.get(i).getColor());

            float progress = datas.get(i).getValue() * animValue;
            float sweepAngle = scaleAngle * progress;
            // Each arc is drawn half a degree longer than startAngle advances, so neighbouring
            // arcs overlap slightly and their anti-aliased edges leave no gap.
            canvas.drawArc(rectF, startAngle, sweepAngle + 0.5f, isFill, mPaint);
            startAngle += sweepAngle;
        }
    }

    private void startAnim() {
        isAnimOpen = true;
        invalidate();
    }


    public void setData(List<PieEntry> datas) {
        if (datas == null) {
            return;
        }
        this.datas = datas;

        maxProgress = 0;
        for (PieEntry data : datas) {
            maxProgress += data.getValue();
        }

        startAnim();
    }

    /**
     * These setters do not redraw; width and fill apply on the next draw, and duration on the next
     * animation start.
     */
    public void setPieWidth(float pieLineWidth) {
        this.pieLineWidth = pieLineWidth;
    }

    public void setFill(boolean fill) {
        isFill = fill;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
