/*
 * Draws a circular progress indicator centered in the largest square that fits the view. It shows
 * a background circle, a round-capped arc from twelve o'clock for progress/maxProgress, a value
 * with unit text, and a hint line below. init sets defaults and builds one ValueAnimator from 0 to
 * 1 whose value multiplies the stored progress, so each run grows the arc and number from zero to
 * the target. setProgress arms isAnimOpen and redraws, onDraw starts the animator once, and after
 * the end callback onDraw pins the factor at 1. The other setters store values without redrawing.
 */
package com.tordania.widget;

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
import android.view.View;

public class DKCircleProgressBar extends View {

    private int width;
    private int height;
    private int viewSize;
    private Paint mPaint;
    private RectF rectF;
    private int maxProgress;
    private int progress;
    /**
     * Stroke width in raw pixels. The text sizes and txtSpace, by contrast, are converted from sp
     * and dp by their setters.
     */
    private int progressWidth;
    private int progressColor;
    private int backgroundProgressColor;

    //文字间距
    private int txtSpace;

    private String hintTxt;
    private int hintTxtSize;
    private int hintTxtColor;

    private int progressTxtSize;
    private int progressTxtColor;

    private String unitTxt;
    private int unitTxtSize;
    private int unitTxtColor;
    private boolean isDrawValueTxt = true;
    private boolean isDrawUnitTxt = true;
    private boolean isDrawHintTxt = true;
    /**
     * Factor from 0 to 1 applied to progress. The animator writes it during a run, and onDraw sets
     * it to 1 once the run has ended.
     */
    private float animValue;
    private ValueAnimator animator;
    private boolean isAnimOpen;
    /**
     * Starts false so nothing forces the factor to 1 before the first run completes.
     */
    private boolean isAnimEnd;
    /**
     * Optional value-text formatter. When it is null, the value is rounded to the nearest integer
     * instead.
     */
    private OnValueTxtFormat format;


    public DKCircleProgressBar(Context context) {
        this(context, null);
    }

    public DKCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DKCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();

        rectF = new RectF();

        maxProgress = 100;
        progress = 80;
        unitTxt = "%";
        unitTxtSize = sp2px(16);
        progressColor = Color.parseColor("#1296db");
        backgroundProgressColor = Color.parseColor("#ededed");

        progressTxtSize = sp2px(30);
        unitTxtColor = progressTxtColor = hintTxtColor = progressColor;

        hintTxt = "正常";
        hintTxtSize = sp2px(16);
        progressWidth = 20;
        txtSpace = dip2px(14);

        isAnimOpen = true;
        isAnimEnd = false;
        //使用属性动画实现圆弧渐变效果
        animator = ValueAnimator.ofFloat(0, 1);

        animator.setDuration(2000);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animValue = (float) animation.getAnimatedValue();
                postInvalidate();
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (width != getWidth()) {
            width = getWidth();
        }

        if (height != getHeight()) {
            height = getHeight();
        }

        // Sizing from the shorter side makes the circle fit in both directions.
        viewSize = Math.min(width, height);

        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(backgroundProgressColor);
        mPaint.setStrokeWidth(progressWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        //画背景圆
        canvas.drawCircle(width / 2f, height / 2f, viewSize / 2f - progressWidth / 2f, mPaint);

        //画进度
        if (isAnimOpen) {
            // Clearing the flag before start keeps the frames the listener triggers from
            // restarting the run.
            isAnimOpen = false;
            animator.start();
        } else {
            // After the run ends the factor is pinned at 1. While the run is active, the
            // listener's latest value is used instead.
            if (isAnimEnd) {
                animValue = 1f;
            }
        }

        // The arc rect is the centered square inset by half the stroke. A 400x300 view with stroke
        // 20 gives left 60, top 10, right 340, bottom 290, matching the background circle's radius
        // of 140.
        rectF.top = height / 2f - viewSize / 2f + progressWidth / 2f;
        rectF.left = width / 2f - viewSize / 2f + progressWidth / 2f;
        rectF.bottom = height / 2f + viewSize / 2f - progressWidth / 2f;
        rectF.right = width / 2f + viewSize / 2f - progressWidth / 2f;

        // Progress units per degree: the defaults give 100/360, so progress 80 sweeps 288 degrees.
        // The float literal avoids integer division, which would yield 0 here.
        float scale = maxProgress / 360f;

        float animProgress = progress * animValue;

        float sweepAngle = animProgress / scale;

        if (sweepAngle < 0) {
            sweepAngle = 0;
        }

        if (sweepAngle > 360) {
            sweepAngle = 360;
        }

        mPaint.setColor(progressColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // 270 is twelve o'clock, because Canvas angles are measured clockwise from three o'clock.
        canvas.drawArc(rectF, 270, sweepAngle, false, mPaint);

        String valueTxt;
        if (format != null) {
            // The formatter receives the animated value, so it is called again on every frame of a
            // run.
            valueTxt = format.onValueTxt(animProgress);
        } else {
            // Adding 0.5 before the int cast rounds half up for positive values, so 79.5 shows 80.
            valueTxt = String.valueOf((int) (animProgress + 0.5f));
        }


        float progressTxtWidth = calculateTxtWidth(mPaint, progressTxtSize, valueTxt);
        float unitTxtWidth = calculateTxtWidth(mPaint, unitTxtSize, unitTxt);

        //画数值
        float valueTxtX = width / 2f - progressTxtWidth / 2f - unitTxtWidth / 2f;
        float centerTxtY = height / 2f - txtSpace / 2f;

        mPaint.setStyle(Paint.Style.FILL);
        if (isDrawValueTxt) {
            // The reset drops the arc's stroke width and round cap before text is drawn.
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setColor(progressTxtColor);
            mPaint.setTextSize(progressTxtSize);
            canvas.drawText(valueTxt, valueTxtX, centerTxtY, mPaint);
        }

        //画单位
        if (isDrawUnitTxt) {
            // This equals valueTxtX + progressTxtWidth, so the unit begins where the value ends.
            float unitTxtX = width / 2f - unitTxtWidth / 2f + progressTxtWidth / 2f;
            mPaint.setColor(unitTxtColor);
            mPaint.setTextSize(unitTxtSize);
            canvas.drawText(unitTxt, unitTxtX, centerTxtY, mPaint);
        }

        //画提示
        if (isDrawHintTxt) {
            float hintTxtWidth = calculateTxtWidth(mPaint, hintTxtSize, hintTxt);
            float x1 = width / 2f - hintTxtWidth / 2f;
            // Adding the hint's height above its baseline puts its top edge txtSpace/2 below
            // center. The gap from the value baseline to the hint top is therefore txtSpace.
            float y1 = height / 2f + calculateTxtHeight(mPaint, hintTxtSize, hintTxt) + txtSpace / 2f;
            mPaint.setTextSize(hintTxtSize);
            mPaint.setColor(hintTxtColor);
            canvas.drawText(hintTxt, x1, y1, mPaint);
        }


    }

    /**
     * 计算字体高度
     */
    private float calculateTxtHeight(Paint paint, float txtSize) {
        // Full line height from the font metrics: descent minus the negative ascent, regardless of
        // which characters are drawn.
        paint.setTextSize(txtSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    /**
     * 计算文字高度
     */
    private float calculateTxtHeight(Paint paint, float textSize, String text) {
        paint.setTextSize(textSize);
        Rect rect = new Rect();
        // The bounds' top is negative above the baseline, so its absolute value is how far these
        // glyphs rise above it.
        paint.getTextBounds(text, 0, text.length(), rect);
        return Math.abs(rect.top);
    }

    /**
     * 获取基准线到顶部的距离
     */
    private float calculateTxtBaseLine(Paint paint, float txtSize) {
        paint.setTextSize(txtSize);
        // Ascent is negative, so negating it gives the distance from the line top down to the
        // baseline.
        return 0 - paint.getFontMetrics().ascent;
    }

    /**
     * 计算字体宽度
     */
    private float calculateTxtWidth(Paint paint, float txtSize, String txt) {
        // The size set on the passed paint remains there after measuring.
        paint.setTextSize(txtSize);
        return mPaint.measureText(txt, 0, txt.length());
    }

    /**
     * sp转px
     */
    public int sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds half up: 14 sp at scaledDensity 2.75 is 38.5, and adding 0.5 gives 39.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * dp转px
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void startAnim() {
        // Clearing isAnimEnd keeps onDraw from pinning the factor at 1 before the restarted run
        // reports its own end.
        isAnimOpen = true;
        isAnimEnd = false;
        postInvalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        startAnim();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        // Also overwrites the unit, value and hint text colors, so their own setters must be
        // called afterwards to keep distinct colors.
        unitTxtColor = progressTxtColor = hintTxtColor = progressColor;
    }

    public void setBackgroundProgressColor(int backgroundProgressColor) {
        this.backgroundProgressColor = backgroundProgressColor;
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
    }

    public void setHintTxt(String hintTxt) {
        this.hintTxt = hintTxt;
    }

    public void setHintTxtSize(int hintTxtSize) {
        // The size setters take sp and store pixels, and txtSpace takes dp.
        this.hintTxtSize = sp2px(hintTxtSize);
    }

    public void setHintTxtColor(int hintTxtColor) {
        this.hintTxtColor = hintTxtColor;
    }

    public void setProgressTxtSize(int progressTxtSize) {
        this.progressTxtSize = sp2px(progressTxtSize);
    }

    public void setProgressTxtColor(int progressTxtColor) {
        this.progressTxtColor = progressTxtColor;
    }

    public void setUnitTxt(String unitTxt) {
        this.unitTxt = unitTxt;
    }

    public void setUnitTxtSize(int unitTxtSize) {
        this.unitTxtSize = sp2px(unitTxtSize);
    }

    public void setUnitTxtColor(int unitTxtColor) {
        this.unitTxtColor = unitTxtColor;
    }

    public void setTxtSpace(int txtSpace) {
        this.txtSpace = dip2px(txtSpace);
    }

    public void setDrawValueTxt(boolean drawValueTxt) {
        isDrawValueTxt = drawValueTxt;
    }

    public void setDrawUnitTxt(boolean drawUnitTxt) {
        isDrawUnitTxt = drawUnitTxt;
    }

    public void setDrawHintTxt(boolean drawHintTxt) {
        isDrawHintTxt = drawHintTxt;
    }


    /**
     * Receives the animated progress on each frame and returns the text drawn in place of the
     * rounded number.
     */
    public interface OnValueTxtFormat {
        String onValueTxt(float txt);
    }

    public void setFormat(OnValueTxtFormat format) {
        this.format = format;
    }
}
