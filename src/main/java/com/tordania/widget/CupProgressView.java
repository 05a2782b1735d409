/*
 * Draws a cup with tapering sides and a water fill whose height follows a progress value,
 * animating from the old value to the new one. setProgress records the new target and raises
 * isOpenAnim. The next onDraw starts a ValueAnimator, and each tick of it stores mProgressValue
 * and redraws. After the animator ends, isEndAnim lets later draws use the target directly.
 */
package com.tordania.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 杯子进度
 */
public class CupProgressView extends View {

    //画笔
    private Paint mPaint;
    //背景杯子边缘宽度
    private int mStrokeWidth = 26;
    //侧边线底部相对顶部的内缩距离
    private int sideInset = 40;

    //当前进度
    private float progress = 70;
    //最大进度
    private float maxProgress = 100;
    /**
     * The value actually drawn: the animator's current value while it runs, and the target once it
     * has ended.
     */
    private float mProgressValue;
    //杯子背景
    private Path mBgPath;
    //水的当前进度
    private Path mProgressPath;
    /**
     * Read from the view on the first draw that sees a positive size, then kept.
     */
    private int width;
    private int height;
    /**
     * Pixels of water per progress unit.
     */
    private float scale;
    private ValueAnimator animator;
    /**
     * Start value for the next animation: the target from before the latest setProgress.
     */
    private float mPreviousProgress;
    private int animTime = 2000;
    /**
     * Starts true, so the first draw animates from 0 up to the default progress of 70.
     */
    private boolean isOpenAnim = true;
    private boolean isEndAnim = true;


    public CupProgressView(Context context) {
        this(context, null);
    }

    public CupProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CupProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mBgPath = new Path();
        mProgressPath = new Path();
        initAnim();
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

        mPaint.reset();

        // The animation starts here, in onDraw, so it only runs once the view is drawn. Clearing
        // the flag first stops the animator's own redraws from restarting it.
        if (isOpenAnim) {
            isOpenAnim = false;
            isEndAnim = false;
            animator.setFloatValues(mPreviousProgress,progress);
            animator.start();
        }else if (isEndAnim) {
            // Reached only after the animator's end callback. While the animation runs, neither
            // branch applies and the animated value is drawn.
            mProgressValue = progress;
        }

        //最底座
        mPaint.setColor(Color.parseColor("#d3e7fc"));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        //杯子内部可用高度
        int realHeight = (height - (mStrokeWidth * 4));
        //底部距左右边距距离(底部间距)
        int bottomInsets = (sideInset * realHeight) / height;
        // Computed while scale is still 0. setMaxProgress resets it, so the next draw
        // recomputes it.
        if (scale <= 0) {
            scale = realHeight / maxProgress;
        }
        // Example: height 600 and stroke 26 give realHeight 496 and scale 4.96, so progress 70
        // gives 347.2 px of water. The clamps below keep out-of-range progress inside the cup.
        float myHeight = mProgressValue * scale;
        if (myHeight>realHeight) {
            myHeight = realHeight;
        }
        if (myHeight<0) {
            myHeight = 0;
        }
        //水面的纵坐标
        int h = (int) (realHeight - myHeight);
        //水面到底部的距离
        int h1 = (height - h);
        //根据进度得出上顶部间距
        int topInsets = sideInset - (h1 * sideInset) / (height);
        //移动到右上角的点
        mProgressPath.reset();
        // Continuing the example, h = 148 and topInsets = 40 - (452*40)/600 = 10. The bottom is
        // inset 40*496/600 = 33, so the water widens upward like the cup walls.
        mProgressPath.moveTo(width - topInsets - mStrokeWidth, h);
        //画到右下角的点
        mProgressPath.lineTo(width - bottomInsets - mStrokeWidth, realHeight);
        //画到左下角的点
        mProgressPath.lineTo(bottomInsets + mStrokeWidth, realHeight);
        //画到左上角的点
        mProgressPath.lineTo(topInsets + mStrokeWidth, h);
        //闭环,自动会去链接起点
        mProgressPath.close();
        canvas.drawPath(mProgressPath, mPaint);

        //外框画笔
        mPaint.setColor(Color.parseColor("#ddebfc"));
        mPaint.setAntiAlias(true);
        //设置是空心
        mPaint.setStyle(Paint.Style.STROKE);
        //设置空心的边框宽度
        mPaint.setStrokeWidth(mStrokeWidth);
        //画出左侧线
        canvas.drawLine(mStrokeWidth / 2, 0, mStrokeWidth / 2 + sideInset, height, mPaint);
        //下部线条
        mPaint.setStrokeWidth(4 * mStrokeWidth);
        // The bar is four strokes thick and centred two strokes above the bottom, so it covers
        // exactly the lowest band that realHeight leaves out of the water area.
        canvas.drawLine(mStrokeWidth / 2 + sideInset, height - mStrokeWidth * 2, width - sideInset, height - mStrokeWidth * 2, mPaint);
        //画出右侧线
        mPaint.setStrokeWidth(mStrokeWidth);
        canvas.drawLine(width - mStrokeWidth / 2 - sideInset, height, width - mStrokeWidth / 2, 0, mPaint);

        //杯子背景空出来的地方
        //把画笔设置回填充并且颜色透明度为1/4
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#40ddebfc"));

        //移动到线条左上角的点
        mBgPath.moveTo(mStrokeWidth, 0);
        //画到左下角的点
        mBgPath.lineTo(mStrokeWidth + sideInset, height);
        //画到右下角的点
        mBgPath.lineTo(width - mStrokeWidth - sideInset, height);
        //画到右上角的点
        mBgPath.lineTo(width - mStrokeWidth, 0);
        //闭环,自动会去链接起点
        mBgPath.close();
        //画出路径
        canvas.drawPath(mBgPath, mPaint);

        //高光线
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#90fdfeff"));
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // The highlight runs from six strokes down to twelve strokes above the bottom. It uses the
        // left wall's sideInset*y/height slope, so it stays parallel to that wall, 2.5 strokes to
        // its right. With height 600 it goes from (75,156) to (84,288).
        int i = (6 * mStrokeWidth);
        int i1 = height - (12 * mStrokeWidth);
        int topI = (i * sideInset) / height;
        int trH = (sideInset * i1) / height;
        canvas.drawLine(topI + mStrokeWidth / 2 + (2 * mStrokeWidth), i, trH + mStrokeWidth / 2 + 2 * mStrokeWidth, i1, mPaint);
    }

    /**
     * One animator with a 2000 ms duration is reused for every progress change.
     */
    private void initAnim() {
        animator = new ValueAnimator();
        animator.setDuration(animTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mProgressValue = (Float) valueAnimator.getAnimatedValue();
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

    public void setProgress(int p) {
        // The old target, not the value on screen, becomes the start value, so a call made
        // mid-animation jumps to the previous target first.
        mPreviousProgress = progress;
        progress = p;
        startAnim();
    }

    public void startAnim() {
        // Only raises the flag; the animation itself begins on the next onDraw.
        isOpenAnim = true;
        postInvalidate();
    }

    public void setMaxProgress(int max) {
        maxProgress = max;
        scale = 0;
    }
}
