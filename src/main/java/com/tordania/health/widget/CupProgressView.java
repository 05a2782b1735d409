/*
 * Draws a cup with slanted walls whose water level animates toward a progress value. setProgress
 * remembers the old target and flags an animation. The next onDraw starts a ValueAnimator from the
 * old value to the new one, and its updates write animatedProgress and request redraws. After the
 * animator ends, draws use progress directly. Each draw paints, in order, the water, the cup
 * outline, a translucent interior and a wall highlight, all derived from the cached view size,
 * strokeWidth and slope.
 */
package com.tordania.health.widget;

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

import androidx.annotation.Nullable;

public class CupProgressView extends View {
    // 杯壁线宽
    public int strokeWidth = 26;
    // 杯子斜率
    public int slope = 40;
    // 杯子画笔
    public Paint paint;

    // 当前进度
    public float progress = 0;
    // 最大进度
    public float maxProgress = 100;

    /**
     * Pixels of water height per unit of progress; it stays zero until the first draw computes it
     * from maxProgress and the height above the cup's base.
     */
    public float progressScale;

    public int animDuration = 2000;

    // 进度指示器动画
    public ValueAnimator animator;
    /**
     * Starts true, so the first draw animates from lastProgress, which starts at 0, up to
     * progress.
     */
    public boolean needsAnimation = true;
    public float lastProgress;
    public float animatedProgress;
    /**
     * While this is false, draws keep the value written by the animator instead of snapping to
     * progress.
     */
    public boolean animationFinished = true;

    public int viewWidth;
    public int viewHeight;

    public Path waterPath;
    public Path cupPath;

    public CupProgressView(Context context) {
        this(context, null);
    }

    public CupProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CupProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        paint = new Paint();
        waterPath = new Path();
        cupPath = new Path();
        setupAnimator();
    }

    public final void setupAnimator() {
        animator = new ValueAnimator();
        animator.setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedProgress = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        // 监听是否完成，不完成不重新计算进度
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationFinished = true;
            }
        });
    }

    public void restartAnimation() {
        needsAnimation = true;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The size is read from the view only while the cached value is not positive, so once a
        // draw sees a real size the cached width and height are kept.
        if (viewWidth <= 0) {
            viewWidth = getWidth();
        }

        if (viewHeight <= 0) {
            viewHeight = getHeight();
        }

        // 初始化画笔
        paint.reset();

        // 开始动画
        if (needsAnimation) {
            // Cleared before starting, so the redraws that the animator triggers don't start it
            // again.
            needsAnimation = false;
            animationFinished = false;
            animator.setFloatValues(lastProgress, progress);
            animator.start();
        } else if (animationFinished) {
            animatedProgress = progress;
        }

        //绘制杯中的水
        paint.setColor(Color.parseColor("#d3e7fc"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // Inset of the cup base from each side, which is slope scaled by the fillable height; with
        // viewHeight 500 the fillable height is 500 − 104 = 396, and 396 × 40 / 500 gives 31 in
        // integer math.
        int bottleNeck = (viewHeight - 4 * strokeWidth) * slope / viewHeight;
        if (progressScale <= 0) {
            // 计算每单位进度对应的高度
            progressScale = (viewHeight - 4 * strokeWidth) / maxProgress;
        }

        // With those sizes and maxProgress 100, progressScale is 3.96, so animatedProgress 50
        // raises the water 198 px; the clamps keep the level between the base and the top of the
        // fillable area.
        float tempWaterLevel = animatedProgress * progressScale;
        if (tempWaterLevel > viewHeight - 4 * strokeWidth) {
            tempWaterLevel = viewHeight - 4 * strokeWidth;
        }
        if (tempWaterLevel < 0) {
            tempWaterLevel = 0;
        }
        // Surface y measured from the top: 396 − 198 = 198 in the example. The x that follows is
        // then 40 − 302 × 40 / 500 = 16, which is how far the wall has moved inward at that
        // height.
        int waterLevel = (int) (viewHeight - 4 * strokeWidth - tempWaterLevel);
        //计算水面与矩形左边的交点
        int x = slope - (viewHeight - waterLevel) * slope / viewHeight;

        cupPath.reset();
        // A trapezoid that runs from the surface on the right wall down to both ends of the base,
        // then back up to the surface on the left wall.
        cupPath.moveTo(viewWidth - x - strokeWidth, waterLevel);
        cupPath.lineTo(viewWidth - bottleNeck - strokeWidth, viewHeight - 4 * strokeWidth);
        cupPath.lineTo(bottleNeck + strokeWidth, viewHeight - 4 * strokeWidth);
        cupPath.lineTo(x + strokeWidth, waterLevel);
        cupPath.close();
        canvas.drawPath(cupPath, paint);

        //画杯子的轮廓
        paint.setColor(Color.parseColor("#ddebfc"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        canvas.drawLine(strokeWidth / 2, 0, slope + strokeWidth / 2, viewHeight, paint);
        paint.setStrokeWidth(strokeWidth * 4);
        // The base uses a stroke four times as thick, centred 2 strokeWidth above the bottom, so
        // it covers the 4 strokeWidth strip left out of the water height.
        canvas.drawLine(slope + strokeWidth / 2, viewHeight - strokeWidth * 2, viewWidth - slope, viewHeight - strokeWidth * 2, paint);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(viewWidth - slope - strokeWidth / 2, viewHeight, viewWidth - strokeWidth / 2, 0, paint);

        //画杯子内部区域（未加水）
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#40ddebfc"));

        waterPath.reset();
        waterPath.moveTo(strokeWidth, 0);
        waterPath.lineTo(strokeWidth + slope, viewHeight);
        waterPath.lineTo(viewWidth - slope, viewHeight - 4 * strokeWidth);
        waterPath.lineTo(viewWidth - strokeWidth, 0);
        waterPath.close();
        canvas.drawPath(waterPath, paint);

        //画杯壁高光
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#90fdfeff"));
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The highlight runs along the left wall from 6 strokeWidth below the top to 12
        // strokeWidth above the bottom, shifted by the wall's slope at each end; with viewHeight
        // 500 that is y 156 to 188, with x offsets 12 and 15.
        int firstDrawY = 6 * strokeWidth;
        int secondDrawY = viewHeight - 12 * strokeWidth;
        int firstDrawX = firstDrawY * slope / viewHeight;
        int secondDrawX = secondDrawY * slope / viewHeight;
        canvas.drawLine(strokeWidth / 2 + 2 * strokeWidth + firstDrawX, firstDrawY, strokeWidth / 2 + 2 * strokeWidth + secondDrawX, secondDrawY, paint);
    }

    /**
     * Only read when progressScale is computed on the first draw, so it has to be set before the
     * view is first drawn.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * The previous target becomes the start of the animation, so the fill moves from the last
     * requested value rather than from zero.
     */
    public void setProgress(int progress) {
        this.lastProgress = this.progress;
        this.progress = progress;
        restartAnimation();
    }


}
