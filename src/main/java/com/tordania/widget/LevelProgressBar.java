/*
 * Draws a rounded horizontal bar whose fill colour and length reflect mProgress against one
 * threshold (SINGLE_NODE) or two (MORE_NODE), with the value and unit as a label. draw computes
 * the target width mCanvasWidth, but the fill uses mValue, which a ValueAnimator raises from 0 to
 * that width over 3 seconds. Each animator update calls invalidate, and those redraws start no new
 * animation because isStartAnim has been cleared. Sizes come from onSizeChanged, and colours are
 * resource ids resolved on each draw.
 */
package com.tordania.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.tordania.R;
import com.tordania.util.DisplayUtil;

/**
 * 等级显示
 */
public class LevelProgressBar extends View {

    public final static int SINGLE_NODE = 1;
    public final static int MORE_NODE = 2;
    /**
     * These are colour resource ids, not colour values; draw resolves them with
     * getResources().getColor.
     */
    public static final int PROGRESS_COLOR_1 = R.color.orange_f9d7ba;
    public static final int PROGRESS_COLOR_2 = R.color.orange_f4a25a;
    public static final int PROGRESS_COLOR_3 = R.color.orange_ec4478;

    private Context mContext;
    private int mBackgroundColor = R.color.gray_efefef;
    private int mProgressColor = R.color.green_8dd660;
    private Paint paint;
    private float centerNode = 50f;
    private float moreLowNode = 20f;
    private float moreHighNode = 40f;

    private int mWidth, mHeight; //控件的宽高

    private float mCanvasHeight;
    private float mCanvasWidth; //进度条的高度和宽度

    private ValueAnimator valueAnimator; //动画
    /**
     * Shown until setmProgress is called; with the default centre node 50 it selects
     * PROGRESS_COLOR_3 and a full-width target.
     */
    private float mProgress = 300f; //当前进度值
    private String unit = "克"; //单位
    private int mRadius = 15;
    /**
     * Animated fill width in pixels; it stays 0 until an animation runs, so the fill is empty
     * before that.
     */
    private float mValue;
    private boolean isNoAddAnim = false;
    private boolean isStartAnim = true;
    private int typeNode = SINGLE_NODE;

    public LevelProgressBar(Context context) {
        this(context, null);
    }

    public LevelProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        mCanvasHeight = DisplayUtil.dip2px(context, 15);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL); //此处设置画笔的样式
    }

    @SuppressLint("NewApi")
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        paint.setColor(getResources().getColor(mBackgroundColor));
        canvas.drawRoundRect(new RectF(0, 0, mWidth, mHeight), mRadius, mRadius, paint);

        switch (typeNode) {
            case SINGLE_NODE: {
                //根据进度选择颜色
                if (mProgress < centerNode) {
                    mProgressColor = PROGRESS_COLOR_1;
                } else if (mProgress == centerNode) {
                    mProgressColor = PROGRESS_COLOR_2;
                } else {
                    mProgressColor = PROGRESS_COLOR_3;
                }

                // 每像素对应的进度值，整条宽度代表两倍的节点值
                float drawWidth = centerNode * 2 / mWidth;
                mCanvasWidth = mProgress / drawWidth;
                if (mCanvasWidth > mWidth) {
                    mCanvasWidth = mWidth;
                }
                break;
            }

            case MORE_NODE: {
                //根据进度选择颜色
                if (mProgress < moreLowNode) {
                    mProgressColor = PROGRESS_COLOR_1;
                } else if (mProgress >= moreLowNode && mProgress <= moreHighNode) {
                    mProgressColor = PROGRESS_COLOR_2;
                } else {
                    mProgressColor = PROGRESS_COLOR_3;
                }

                // 每像素对应的进度值，整条宽度代表两倍的高节点值
                float drawWidth = moreHighNode * 2 / mWidth;
                mCanvasWidth = mProgress / drawWidth;
                if (mCanvasWidth > mWidth) {
                    mCanvasWidth = mWidth;
                }
                break;
            }

            // Any other typeNode keeps mCanvasWidth and the colour left from the previous draw.
            default:
                break;
        }

        paint.setColor(getResources().getColor(mProgressColor));
        canvas.drawRoundRect(new RectF(1, 1, mValue, mHeight), mRadius, mRadius, paint);
        paint.setColor(getResources().getColor(R.color.gray_999999));
        paint.setTextSize(DisplayUtil.sp2px(mContext, 12));
        float txtWidth = paint.measureText(mProgress + unit);

        // Half the height, plus half the glyph box height, minus the descent places the middle of
        // the text on the bar's centre line.
        float baseline = mHeight / 2 + (paint.getFontMetrics().descent - paint.getFontMetrics().ascent) / 2 - paint.getFontMetrics().descent;

        // When the target fill is narrower than the label, the label goes 5 px past that fill;
        // otherwise it sits inside the animated fill and ends 5 px before its edge.
        if (mCanvasWidth < txtWidth) {
            canvas.drawText(mProgress + unit, mCanvasWidth + 5, baseline, paint);
        } else {
            canvas.drawText(mProgress + unit, mValue - txtWidth - 5, baseline, paint);
        }
        //动画
        setAnim(mCanvasWidth);
    }

    @SuppressLint("NewApi")
    private void setAnim(float mCanvasWidth) {
        if (isStartAnim) {
            isStartAnim = false;
            // Animates toward the width computed in this pass. Later progress changes update the
            // label and colour at once, but the fill moves only after startAnim.
            valueAnimator = ValueAnimator.ofFloat(0, mCanvasWidth);
            valueAnimator.setDuration(3000);
            valueAnimator.setInterpolator(new DecelerateInterpolator()); //减速插补
            valueAnimator.start();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mValue = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
    }

    public void startAnim() {

        // Re-arms the animation so the next draw restarts the fill from 0.
        isStartAnim = true;
        invalidate();
    }

    /**
     * These node and type setters do not redraw; startAnim or an invalidating setter applies them.
     */
    public void setCenterNode(float centerNode) {
        this.centerNode = centerNode;
    }

    public void setMoreLowNode(float moreLowNode) {
        this.moreLowNode = moreLowNode;
    }

    public void setMoreHighNode(float moreHighNode) {
        this.moreHighNode = moreHighNode;
    }

    public void setTypeNode(int typeNode) {
        this.typeNode = typeNode;
    }

    public void setmBackgroundColor(int mBackgroundColor) {
        this.mBackgroundColor = mBackgroundColor;
        invalidate();
    }

    public void setmProgress(float mProgress) {
        this.mProgress = mProgress;
        invalidate();
    }

    public void setmRadius(int mRadius) {
        this.mRadius = mRadius;
        invalidate();
    }

    public void setStartAnim(boolean startAnim) {
        isStartAnim = startAnim;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
        mWidth = w;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
