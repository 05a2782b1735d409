/*
 * Draws a rounded horizontal progress bar: a full-width background line with a progress line over
 * it, whose end point is driven by a ValueAnimator. setProgress records the old target and asks
 * for a redraw. The next onDraw starts the animator from the old value to the new one, and each
 * update stores currentProgress and redraws again. Once the animation ends, draws use the target
 * value directly. Line thickness and end padding follow the view height, so the round caps stay
 * inside the bounds.
 */
package com.tordania.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalProgressBar extends View {

    private float mProgressWidth; // 进度宽度
    private boolean isEndAnim;//是否执行完动画
    private boolean isOpenAnim;// 是否执行动画

    private int mBackgroundProgressColor;
    private ValueAnimator animator;
    private int mProgressColor;
    private float mMaxProgress;
    private float mProgress;
    private float mPreviousProgress;
    private long duration;
    private float currentProgress;

    /**
     * Inset at each end that leaves room for the round cap; recomputed every draw as half the line
     * thickness.
     */
    private float PADDING = 70f;
    private Paint mPaint;

    /**
     * 设置动画执行时间
     *
     * @param duration 单位：毫秒
     */
    public void setAnimDuration(long duration) {
        // Read only when the next animation starts in onDraw, so a running animation keeps its old
        // duration.
        this.duration = duration;
    }

    /**
     * 设置进度条宽度
     */
    public void setProgressWidth(float mProgressWidth) {
        // onDraw overwrites this with the view height on every draw, so the value set here does
        // not last.
        this.mProgressWidth = mProgressWidth;
    }

    /**
     * 开始执行动画(传入新的进度)
     *
     * @param mProgress 进度
     */
    public void setProgress(float mProgress) {
        // The start point is the previous target, not the value now shown, so a call made
        // mid-animation makes the bar jump to the old target and then animate from there.
        this.mPreviousProgress = this.mProgress;
        this.mProgress = mProgress;
        startAnim();
    }

    /**
     * 设置当总进度
     *
     * @param mMaxProgress 总进度
     */
    public void setMaxProgress(float mMaxProgress) {
        this.mMaxProgress = mMaxProgress;
    }


    /**
     * 设置进度的颜色
     */
    public void setProgressColor(int mProgressColor) {
        // Requests no redraw; the new colour shows at the next draw.
        this.mProgressColor = mProgressColor;
    }

    /**
     * 设置背景颜色
     */
    public void setBackgroundProgressColor(int mBackgroundProgressColor) {
        this.mBackgroundProgressColor = mBackgroundProgressColor;
    }

    /**
     * 获取当前的进度值
     */
    public float getProgress() {
        return mProgress;
    }

    /**
     * 获取总进度
     */
    public float getMaxProgress() {
        return mMaxProgress;
    }


    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Starts true, so the first draw runs an animation, from 0 to 0 with the defaults.
        isOpenAnim = true;
        duration = 1000;
        mPaint = new Paint();
        mMaxProgress = 100;
        mProgress = 0;
        mProgressWidth = 30;
        mProgressColor = Color.parseColor("#1296db");
        mBackgroundProgressColor = Color.parseColor("#ededed");
        animator = new ValueAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentProgress = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isEndAnim = true;
            }
        });
    }

    private float width;
    private float height;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cached at the first positive size and never refreshed, so a later resize keeps the old
        // dimensions.
        if (width <= 0) {
            width = getWidth();
        }
        if (height <= 0) {
            height = getHeight();
        }
        mProgressWidth = height;
        PADDING = mProgressWidth / 2;

        mPaint.reset();
        mPaint.setStyle(Paint.Style.STROKE);
        //画进度条背景
        mPaint.setStrokeWidth(mProgressWidth);
        mPaint.setColor(mBackgroundProgressColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);/*设置线冒样式*/
        mPaint.setStrokeJoin(Paint.Join.ROUND);/*设置拐角样式*/
        mPaint.setAntiAlias(true);
        canvas.drawLine(PADDING, mProgressWidth / 2, width - PADDING, mProgressWidth / 2, mPaint);

        // The flag is cleared before start so the redraws that animator updates trigger do not
        // restart the animation.
        if(isOpenAnim){
            isOpenAnim = false;
            isEndAnim = false;
            animator.setFloatValues(mPreviousProgress,mProgress);
            animator.setDuration(duration);
            animator.start();
        }else if(isEndAnim){
            currentProgress = mProgress;
        }

        // Maps progress onto the track between the two paddings; with width 300 and height 20,
        // padding is 10 and the track is 280, so 50 of 100 gives 280/100*50+10 = 150.
        float v = (width - 2 * PADDING) / mMaxProgress * currentProgress + PADDING;
        // The clamps keep the end point on the track, so values below 0 or above the maximum never
        // draw past the caps.
        v = v < PADDING ? PADDING : v;
        v = v > (width - PADDING) ? (width - PADDING) : v;

        mPaint.setColor(mProgressColor);
        canvas.drawLine(PADDING, mProgressWidth / 2, v, mProgressWidth / 2, mPaint);
    }

    /**
     * Only sets flags and asks for a redraw; the animator is configured and started in the next
     * onDraw.
     */
    private void startAnim() {
        isOpenAnim = true;
        isEndAnim = false;
        postInvalidate();
    }

}
