/*
 * Draws a 240-degree gauge: a wide track ring, a narrower progress ring on top of it, and a dot at
 * the progress end. The gauge is centred in the largest square that fits the view. setProgress
 * raises isOpenAnim, and the next onDraw animates currentProgress from the old target to the new
 * one. The other setters store a value and redraw.
 */
package com.tordania.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DKArcProgressBar extends View {

    //圆环宽度
    private float mProgressWidth;
    //起始角度
    private final static float START_ANGLE = 150;
    //最大角度
    private final static float MAX_ANGLE = 240;

    /**
     * Extra width of the track's stroke over the progress stroke, leaving 15 px of track showing
     * on each side.
     */
    private final static float PADDING = 30;

    private final static float DOT_RADIUS = 10;

    /**
     * Drawn value: the animator's output while it runs, and mProgress after it ends.
     */
    private float currentProgress;
    private float mProgress;
    private float mPreviousProgress;
    private float mMaxProgress;
    private int mProgressColor;
    private int mBackgroundProgressColor;
    private int dotColor;
    private float dotRadius;
    private Paint mPaint;
    private int diffH;
    private int diffW;
    private int size;
    private RectF rectF;
    private int width;
    private int height;

    private boolean isOpenAnim;
    private boolean isEndAnim;
    private ValueAnimator animator;


    public DKArcProgressBar(Context context) {
        this(context, null);
    }

    public DKArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        rectF = new RectF();
        isOpenAnim = true;
        isEndAnim = false;
        mProgressWidth = 50;
        mProgress = 0;
        mMaxProgress = 100;
        dotRadius = 30;

        mProgressColor = Color.parseColor("#1296db");
        mBackgroundProgressColor = Color.parseColor("#ededed");
        dotColor = Color.WHITE;

        animator = new ValueAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentProgress = (Float) animation.getAnimatedValue();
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (width <= 0) {
            width = getWidth();
        }
        if (height <= 0) {
            height = getHeight();
        }
        //取宽高最小值
        size = Math.min(width, height);
        //得出差集
        diffH = (height - size);
        diffW = (width - size);

        mPaint.reset();
        mPaint.setAntiAlias(true);

        mPaint.setColor(mBackgroundProgressColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);

        // Each edge is inset by half of mProgressWidth + dotRadius, which by default is 40, the
        // track's half-stroke, so the track reaches the square's edges. Example: a 500x400 view
        // gives left 90, top 40, right 410, bottom 360.
        rectF.top = ((mProgressWidth + dotRadius) / 2f) + (diffH / 2);
        rectF.left = ((mProgressWidth + dotRadius) / 2f) + (diffW / 2);
        rectF.right = (size - ((mProgressWidth + dotRadius) / 2f) + (diffW / 2));
        rectF.bottom = (size - ((mProgressWidth + dotRadius) / 2f) + (diffH / 2));

        mPaint.setStrokeWidth(mProgressWidth + PADDING);

        // Angles run clockwise from the positive x axis, so the track spans 150 to 390 degrees
        // with a 120-degree gap centred at the bottom.
        canvas.drawArc(rectF, START_ANGLE, MAX_ANGLE, false, mPaint);

        // The animation starts here, in onDraw. Clearing the flag first keeps the animator's own
        // redraws from restarting it, and the duration is reset to 2000 ms on each start.
        if (isOpenAnim) {
            isOpenAnim = false;
            isEndAnim = false;
            animator.setFloatValues(mPreviousProgress,mProgress);
            animator.setDuration(2000);
            animator.start();
        }else if (isEndAnim) {
            currentProgress = mProgress;
        }
        //进度对应的扫过角度
        float v = currentProgress * (MAX_ANGLE / mMaxProgress);
        // Example: progress 50 of 100 sweeps 120 degrees. These clamps keep out-of-range progress
        // within the arc.
        if (v<0) {
            v = 0;
        }
        if (v>MAX_ANGLE) {
            v = MAX_ANGLE;
        }
        mPaint.setStrokeWidth(mProgressWidth);
        mPaint.setColor(mProgressColor);
        canvas.drawArc(rectF, START_ANGLE, v, false, mPaint);

        // Screen y grows downward, so cos and sin of START_ANGLE + v follow drawArc's clockwise
        // direction. Example: v = 120 gives 270 degrees and puts the dot at the top centre.
        float dotAngle = (float) Math.toRadians(v + START_ANGLE);
        // size + diffW equals width, so this is the view's horizontal centre.
        float centerX = (size + diffW) / 2f;
        float centerY = (size + diffH) / 2f;
        float dotX = (float) (centerX + Math.cos(dotAngle) * (rectF.right - rectF.left) / 2.0);
        float dotY = (float) (centerY + Math.sin(dotAngle) * (rectF.bottom - rectF.top) / 2.0);

        mPaint.setColor(dotColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(dotX, dotY, dotRadius, mPaint);
    }

    private void startAnim() {
        isOpenAnim = true;
        isEndAnim = false;
        postInvalidate();
    }

    public void setProgressWidth(float progressWidth) {
        mProgressWidth = progressWidth;
        postInvalidate();
    }

    /**
     * The old target, not the value on screen, becomes the start value, so a call made
     * mid-animation jumps to the previous target first.
     */
    public void setProgress(float progress) {
        mPreviousProgress = mProgress;
        mProgress = progress;
        startAnim();
    }

    /**
     * The sweep is recomputed on every draw, so a redraw is all that is needed.
     */
    public void setMaxProgress(float maxProgress) {
        mMaxProgress = maxProgress;
        postInvalidate();
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
        postInvalidate();
    }

    public void setBackgroundProgressColor(int backgroundProgressColor) {
        mBackgroundProgressColor = backgroundProgressColor;
        postInvalidate();
    }

    public void setDotColor(int dotColor) {
        this.dotColor = dotColor;
        postInvalidate();
    }

    /**
     * Passing true replays the transition from mPreviousProgress to mProgress on the next draw.
     */
    public void setOpenAnim(boolean openAnim) {
        isOpenAnim = openAnim;
        postInvalidate();
    }
}
