/*
 * Shows loading as three squares side by side, with one highlighted at a time. startAnim runs an
 * endless ValueAnimator whose value picks the highlighted square and redraws; stopAnim cancels it,
 * and detaching from the window also stops it.
 */
package com.tordania.widget.xlistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.tordania.widget.LoadProgressBar;

/**
 * 加载动画：三个方块依次亮起（旧版的加载控件，与新版共用布局中的 LoadProgressBar）
 */
public class LVBlock extends LoadProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private int current;

    public LVBlock(Context context) {
        this(context, null);
    }

    public LVBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        // Cancels any earlier animator first, so repeated calls do not stack animations.
        stopAnim();
        animator = ValueAnimator.ofInt(0, 3);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt(0, 3) can reach 3 at the end of a cycle, and the modulo folds it back to
                // square 0.
                current = (Integer) animation.getAnimatedValue() % 3;
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The side is a quarter of the width, capped by the height, and the leftover width is
        // split into four equal gaps. With width 400 and height 60, the side is 60 and each gap is
        // 55.
        float size = Math.min(getWidth() / 4f, getHeight());
        float gap = (getWidth() - size * 3) / 4f;
        float top = (getHeight() - size) / 2f;
        for (int i = 0; i < 3; i++) {
            paint.setColor(i == current ? 0xFF2F8CF0 : 0xFFC8DDF5);
            float left = gap + i * (size + gap);
            canvas.drawRect(left, top, left + size, top + size, paint);
        }
    }
}
