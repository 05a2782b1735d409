/*
 * Draws an arc-shaped progress bar: a full background arc, a progress arc from startAngle sized by
 * the value, and a dot at the end of the progress. Colours, widths, start angle and initial
 * progress come from XML attributes, and setters change them later. setProgress records the
 * previous target, and the next draw animates from it with a ValueAnimator whose updates write
 * animatedProgress and invalidate. Once the animation ends, draws use progress directly. The
 * geometry is recomputed on every draw from the cached view size.
 */
package com.tordania.health.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tordania.health.R;

/**
 * 圆弧进度条, 进度末端绘制圆点, 可设置起始角度
 */
public class DKArcProgressBar extends View {

    // 起始角默认值
    public static final float DEFAULT_START_ANGLE = 150f;
    // 角度总大小默认值
    public static final float DEFAULT_SWEEP_ANGLE = 240f;
    // 进度最小值
    public static final float MIN_PROGRESS = 0f;
    // 圆环bar宽度
    public float barWidth;
    // 背景色
    public int backgroundColor;
    // 进度色
    public int progressColor;
    // 圆结束位置点颜色
    public int dotColor;
    // 圆结束位置点半径
    public float dotRadius;
    // 当前进度
    public float progress;
    // 起始角度
    public float startAngle;
    // 扫过的角度(最大)
    public float sweepAngle;
    // 总进度
    public float maxProgress;

    // 动画当前进度
    public float animatedProgress;
    // 动画
    public ValueAnimator animator;
    // 是否做升起动画
    public boolean needsOpenAnim;
    // 动画是否结束
    public boolean animationFinished;

    /**
     * Cached on the first draw that sees a positive size, and not read from the view again after
     * that.
     */
    public int viewWidth, viewHeight;
    // 圆环画笔
    public Paint paint;
    // 圆形对应正切矩形
    public RectF arcBounds;

    /**
     * Space left over along each axis once the largest square fits; half of it centres the square.
     */
    public int offsetX;
    public int offsetY;
    public int diameter;

    /**
     * Start value for the next animation; it begins at 0, so the first draw animates from 0 up to
     * the XML progress.
     */
    public float lastProgress;

    public DKArcProgressBar(Context context) {
        this(context, null);
    }

    public DKArcProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKArcProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Defaults are raw values: 20 and 10 become pixels when the attributes are absent, and the
        // bar background falls back to the shared background colour resource.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DKArcProgressBar);
        barWidth = ta.getDimension(R.styleable.DKArcProgressBar_bar_width, 20);
        progressColor = ta.getColor(R.styleable.DKArcProgressBar_progress_background, Color.parseColor("#1296db"));
        backgroundColor = ta.getColor(R.styleable.DKArcProgressBar_bar_background, ContextCompat.getColor(context, com.tordania.common.R.color.background));
        dotRadius = ta.getDimension(R.styleable.DKArcProgressBar_dot_radius, 10);
        dotColor = ta.getColor(R.styleable.DKArcProgressBar_dot_color, Color.WHITE);
        progress = ta.getFloat(R.styleable.DKArcProgressBar_progress, MIN_PROGRESS);
        startAngle = ta.getFloat(R.styleable.DKArcProgressBar_start_angle, DEFAULT_START_ANGLE);
        // Not taken from attributes; the sweep is always 240 degrees, so with the default start of
        // 150 the arc ends at 30 degrees and leaves a gap at the bottom.
        sweepAngle = DEFAULT_SWEEP_ANGLE;
        ta.recycle();

        paint = new Paint();
        arcBounds = new RectF();
        needsOpenAnim = true;
        animationFinished = false;
        // Fixed at 100 here; only setMaxProgress changes it.
        maxProgress = 100;

        animator = new ValueAnimator();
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

    public final void startAnimation() {
        needsOpenAnim = true;
        // Resets both flags, so the next draw starts a new animation and the draws in between show
        // the animated value.
        animationFinished = false;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewWidth <= 0) {
            viewWidth = getWidth();
        }
        if (viewHeight <= 0) {
            viewHeight = getHeight();
        }

        // Fits the arc in the largest centred square; for a 400 × 300 view, diameter is 300,
        // offsetX is 100 and offsetY is 0.
        diameter = Math.min(viewWidth, viewHeight);
        offsetY = viewHeight - diameter;
        offsetX = viewWidth - diameter;

        // 初始化画笔
        paint.reset();
        paint.setAntiAlias(true);
        // 背景色
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // Inset by half of barWidth plus dotRadius so that the stroke and the dot stay inside the
        // square; with barWidth 20 and dotRadius 10, the example gives left 65, top 15, right 335
        // and bottom 285.
        arcBounds.top = offsetY / 2 + (barWidth + dotRadius) / 2f;
        arcBounds.left = offsetX / 2 + (barWidth + dotRadius) / 2f;
        arcBounds.right = offsetX / 2 + diameter - (barWidth + dotRadius) / 2f;
        arcBounds.bottom = offsetY / 2 + diameter - (barWidth + dotRadius) / 2f;

        paint.setStrokeWidth(barWidth + 0f);
        // 绘制背景圆弧
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);

        // 开始动画
        if (needsOpenAnim) {
            needsOpenAnim = false;
            animationFinished = false;
            animator.setFloatValues(lastProgress, progress);
            animator.setDuration(2000);
            animator.start();
        } else if (animationFinished) {
            animatedProgress = progress;
        }

        // 按动画进度计算扫过的角度
        float sweepProgress = (sweepAngle / maxProgress) * animatedProgress;
        // With maxProgress 100 and animatedProgress 50 the sweep is 240 / 100 × 50 = 120 degrees;
        // the clamps stop negative values at 0 and values past maxProgress at the full sweep.
        if (sweepProgress < 0) {
            sweepProgress = 0;
        }
        if (sweepProgress > sweepAngle) {
            sweepProgress = sweepAngle;
        }
        // 仅绘制进度即可
        paint.setStrokeWidth(barWidth);
        paint.setColor(progressColor);
        // 绘制进度圆环
        canvas.drawArc(arcBounds, startAngle, sweepProgress, false, paint);

        // 计算dot位置
        float progressAngle = startAngle + sweepProgress;
        // Canvas angles start at three o'clock and grow clockwise, so 150 + 120 = 270 degrees
        // points straight up.
        progressAngle = ((float) Math.toRadians(progressAngle));
        // The dot centre is the square's centre plus the arc radius along that angle; in the
        // example the centre is (200, 150) and the radius is 135, so the dot lands at (200, 15).
        float arcDotX = (float) ((diameter + offsetX) / 2f + Math.cos(progressAngle) * (arcBounds.right - arcBounds.left) / 2d);
        float arcDotY = (float) ((diameter + offsetY) / 2f + Math.sin(progressAngle) * (arcBounds.bottom - arcBounds.top) / 2d);
        paint.setColor(dotColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(arcDotX, arcDotY, dotRadius, paint);
    }

    public void setBackgroundProgressColor(int color) {
        this.backgroundColor = color;
        postInvalidate();
    }

    public void setDotColor(int color) {
        this.dotColor = color;
        postInvalidate();
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        postInvalidate();
    }

    /**
     * Passing true makes the next draw start a fresh animation from lastProgress to progress.
     */
    public void setOpenAnim(boolean openAnim) {
        this.needsOpenAnim = openAnim;
        postInvalidate();
    }

    /**
     * The old target becomes lastProgress, so the arc animates from the previous target to the new
     * one.
     */
    public void setProgress(float progress) {
        this.lastProgress = this.progress;
        this.progress = progress;
        startAnimation();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        postInvalidate();
    }

    public void setProgressWidth(float width) {
        this.barWidth = width;
        postInvalidate();
    }
}
