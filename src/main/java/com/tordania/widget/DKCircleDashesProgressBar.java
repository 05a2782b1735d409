/*
 * Draws a ring progress indicator with several layers: a full background ring, a round-capped arc
 * for the current value starting at twelve o'clock, centered value, unit and name text, and a thin
 * dashed ring just inside the thick one. The constructor reads the attributes once, and the
 * setters store values and invalidate. setProgress records the old value and raises a one-shot
 * flag. The next onDraw consumes that flag and starts a ValueAnimator from the old value to the
 * new one. The animator's listener turns each animated value into realSweepAngle and redraws, and
 * its end callback lets onDraw go back to the exact stored value.
 */
package com.tordania.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tordania.R;
import com.tordania.util.NumberUtil;

@SuppressWarnings("all")
public class DKCircleDashesProgressBar extends View {

    private Paint mPaint;

    private RectF mRectF;

    private RectF mDashRectF;

    private float mHeight;

    private float mWidth;

    private float mProgressWidth;

    /**
     * Start value for the next animation. setProgress copies the old mProgress here before
     * overwriting it, so until the first call it is 0 and the first run climbs from zero.
     */
    private float mPreviousProgress;

    private float mProgress;
    private float mMaxProgress;

    private int mProgressColor;

    private int mProgressBackgroundColor;

    private float mProgressTextSize;

    private int mProgressTextColor;

    private String mUnitText;

    private float mUnitTextSize;

    private int mUnitTextColor;

    private String mNameText;

    private float mNameTextSize;

    private int mNameTextColor;

    private boolean isOpenAnimator;

    private Context context;

    /**
     * Vertical gap in pixels between the value line and the name line. Half of it is applied on
     * each side of the view's center.
     */
    private float verticalSpace = 20;

    /**
     * stroke width of the dashed circle
     */
    private float mDashStrokeWidth;

    public DKCircleDashesProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DK_CircleProgressBar);

        mProgress = typedArray.getInteger(R.styleable.DK_CircleProgressBar_dk_currentProgress, 50);
        mMaxProgress = typedArray.getInteger(R.styleable.DK_CircleProgressBar_dk_maxProgress, 100);
        // Without the attribute the ring stroke is 100 pixels wide, and all three ring rects are
        // derived from it.
        mProgressWidth = typedArray.getDimension(R.styleable.DK_CircleProgressBar_dk_progressWidth, 100);
        mProgressColor = typedArray.getColor(R.styleable.DK_CircleProgressBar_dk_progressColor, Color.WHITE);
        mProgressTextColor = typedArray.getColor(R.styleable.DK_CircleProgressBar_dk_progressColor, Color.WHITE);
        mUnitTextColor = typedArray.getColor(R.styleable.DK_CircleProgressBar_dk_unitTextColor, Color.WHITE);
        mNameTextColor = typedArray.getColor(R.styleable.DK_CircleProgressBar_dk_nameTextColor, Color.WHITE);
        mProgressBackgroundColor = typedArray.getColor(R.styleable.DK_CircleProgressBar_dk_progressBackgroundColor, Color.WHITE);
        mProgressTextSize = typedArray.getDimension(R.styleable.DK_CircleProgressBar_dk_progressTextSize, -1);
        mUnitTextSize = typedArray.getDimension(R.styleable.DK_CircleProgressBar_dk_unitTextSize, -1);
        mNameTextSize = typedArray.getDimension(R.styleable.DK_CircleProgressBar_dk_nameTextSize, -1);
        mUnitText = typedArray.getString(R.styleable.DK_CircleProgressBar_dk_unitText);
        mNameText = typedArray.getString(R.styleable.DK_CircleProgressBar_dk_nameText);
        // Animation is on unless the attribute holds a nonzero value. When it is on, the first
        // draw animates from 0 to the initial progress.
        isOpenAnimator = typedArray.getInt(R.styleable.DK_CircleProgressBar_dk_isOpenAnimator, 0) == 0;
        typedArray.recycle();
        mDashStrokeWidth = 2f;
        mPaint = new Paint();
        mRectF = new RectF();
        mDashRectF = new RectF();
        initAnimator();
        this.context = context;
    }

    private float realSweepAngle;
    private float scale;
    private float sweepAngle;
    private int duration = 1000;
    /**
     * False from the start of an animation until its end callback. While false, onDraw keeps the
     * animated angle and shows integer text.
     */
    private boolean isAnimatorEnd = true;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The size is read again on every draw, so a later size change is picked up.
        if (mWidth != getWidth()) {
            mWidth = getWidth();
        }

        if (mHeight != getHeight()) {
            mHeight = getHeight();
        }

        //drawBackground
        mPaint.reset();
        // The reset just above clears the DashPathEffect left by the previous draw. Without it the
        // background ring would also be dashed.
        mPaint.setStrokeWidth(mProgressWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mProgressBackgroundColor);

        // Insetting by half the stroke keeps the ring inside the view. A width of 300 with a
        // 100-pixel stroke gives a rect from 50 to 250, so the stroke's outer edge touches 0 and
        // 300.
        mRectF.left = mProgressWidth / 2;
        mRectF.top = mProgressWidth / 2;
        mRectF.right = mWidth - mProgressWidth / 2;
        mRectF.bottom = mHeight - mProgressWidth / 2;

        // -90 is twelve o'clock, because Canvas angles start at three o'clock and run clockwise.
        canvas.drawArc(mRectF, -90, 360, false, mPaint);

        //drawProgressBar
        scale = mMaxProgress / 360;

        // scale is progress units per degree, so max 100 and progress 50 give 50 / (100/360) = 180
        // degrees. It is refreshed before the animator starts because the update listener divides
        // by it too.
        if (isOpenAnimator) {
            isOpenAnimator = false;
            isAnimatorEnd = false;
            // The animation runs in progress units, not degrees. A call made mid-run restarts from
            // mPreviousProgress, the earlier target, rather than from the arc's current position.
            valueAnimator.setFloatValues(mPreviousProgress, mProgress);
            valueAnimator.start();
        }else {
            // Without a new animation, the arc snaps to the final value unless an animation is
            // still running. While one runs it keeps the last animated angle.
            if (isAnimatorEnd) {
                realSweepAngle = mProgress / scale;
            }
        }

        // Clamped in a separate field so realSweepAngle keeps the raw value. Progress above the
        // maximum fills the ring, and negative progress draws nothing.
        sweepAngle = realSweepAngle;
        if (sweepAngle > 360) {
            sweepAngle = 360;
        }

        if (sweepAngle < 0 ) {
            sweepAngle = 0;
        }

        mPaint.setColor(mProgressColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(mRectF, -90, sweepAngle, false, mPaint);


        // draw progress number
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);



        mPaint.setTextSize(mProgressTextSize);
        String realProgress;
        // The settled text formats the stored value through NumberUtil. During a run, the angle is
        // converted back to progress and truncated, so 90 degrees with max 100 shows 25.
        if(isAnimatorEnd){
            realProgress = NumberUtil.formatOneDecimal(mProgress);
        }else {
            realProgress = String.valueOf((int) (realSweepAngle * scale));
        }
        float progressTextWidth = mPaint.measureText(realProgress, 0, realProgress.length());
        float unitTextWidth = 0;
        if (!TextUtils.isEmpty(mUnitText)) {
            mPaint.setTextSize(mUnitTextSize);
            unitTextWidth = mPaint.measureText(mUnitText, 0, mUnitText.length());
        }


        mPaint.setColor(mProgressTextColor);
        // Measuring the unit changed the text size, so the value size is set again before drawing.
        mPaint.setTextSize(mProgressTextSize);
        mPaint.setStrokeWidth(10);

        // Number and unit are centered as one run. The baseline sits verticalSpace/2 above center:
        // a height of 300 with the default 20 gives 140.
        canvas.drawText(realProgress, mWidth / 2 - (unitTextWidth + progressTextWidth) / 2, mHeight / 2 - verticalSpace / 2, mPaint);
        if (!TextUtils.isEmpty(mUnitText)) {

            mPaint.setColor(mUnitTextColor);
            mPaint.setTextSize(mUnitTextSize);

            canvas.drawText(mUnitText, mWidth / 2 - (unitTextWidth + progressTextWidth) / 2 + progressTextWidth, mHeight / 2 - verticalSpace / 2, mPaint);
        }
        if (!TextUtils.isEmpty(mNameText)) {
            mPaint.setColor(mNameTextColor);
            mPaint.setTextSize(mNameTextSize);
            float nameTextWidth = mPaint.measureText(mNameText, 0, mNameText.length());


            // The name baseline sits the value text size plus verticalSpace/2 below center, which
            // puts it under the value line.
            canvas.drawText(mNameText, mWidth / 2 - nameTextWidth / 2, mHeight / 2 + mProgressTextSize + verticalSpace / 2, mPaint);
        }


        //Draw dash parts
        mPaint.setColor(mProgressColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDashStrokeWidth);
        PathEffect pathEffect = new DashPathEffect(new float[]{5, 5}, 0);
        mPaint.setPathEffect(pathEffect);
        // The dashed ring sits 10 pixels inside the thick ring's inner edge, which is
        // mProgressWidth from the view edge. Half its own stroke is added so the dashes stay
        // within that gap.
        mDashRectF.left = mProgressWidth + 10 + mDashStrokeWidth / 2;
        mDashRectF.top = mProgressWidth + 10 + mDashStrokeWidth / 2;
        mDashRectF.right = mWidth - mProgressWidth - 10 - mDashStrokeWidth / 2;
        mDashRectF.bottom = mHeight - mProgressWidth - 10 - mDashStrokeWidth / 2;

        canvas.drawArc(mDashRectF, -90, 360, false, mPaint);

    }

    private ValueAnimator valueAnimator;

    private void initAnimator() {
        valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(duration);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Converts the animated progress to degrees with the current scale. postInvalidate
                // then requests the frame that draws it.
                realSweepAngle = (float) animation.getAnimatedValue() / scale;
                postInvalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimatorEnd = true;
            }
        });
    }

    /**
     * Saves the old value as the animation start, then forces an animation even if the attribute
     * turned animation off.
     */
    public void setProgress(float progress) {
        this.mPreviousProgress = this.mProgress;
        this.mProgress = progress;
        startAnimator();
    }

    public void setMaxProgress(float maxProgress) {
        this.mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgressWidth(float progressWidth) {
        this.mProgressWidth = progressWidth;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.mProgressColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        this.mProgressBackgroundColor = color;
        invalidate();
    }

    public void setProgressTextSize(float textSize) {
        this.mProgressTextSize = textSize;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        this.mProgressTextColor = color;
        invalidate();
    }

    public void setUnitText(String unitText) {
        this.mUnitText = unitText;
        invalidate();
    }

    public void setUnitTextSize(float unitTextSize) {
        this.mUnitTextSize = unitTextSize;
        invalidate();
    }

    public void setUnitTextColor(int unitTextColor) {
        this.mUnitTextColor = unitTextColor;
        invalidate();
    }

    public void setNameText(String nameText) {
        this.mNameText = nameText;
        invalidate();
    }

    public void setNameTextColor(int nameTextColor) {
        this.mNameTextColor = nameTextColor;
        invalidate();
    }

    public void setNameTextSize(float nameTextSize) {
        this.mNameTextSize = nameTextSize;
        invalidate();
    }

    /**
     * Only sets the flag and requests no redraw, so the run begins at whatever draw happens next.
     */
    public void setOpenAnimator(boolean openAnimator) {
        isOpenAnimator = openAnimator;
    }

    public void setVerticalSpace(float verticalSpace) {
        this.verticalSpace = verticalSpace;
    }

    public void startAnimator() {
        this.isOpenAnimator = true;
        postInvalidate();
    }
}
