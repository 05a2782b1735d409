/*
 * Flies a view along an arc from one window point to another over an overlay laid on the
 * activity's decor view. setAnim moves the view into a full-window FrameLayout and places it at
 * the start point. It then drives x and y from a 0 to 1 animator that starts on the next frame.
 * When the animator ends, the view is hidden and the overlay is taken off. The optional
 * AnimListener hears the start and the end. setTime and setOnAnimListener take effect only for a
 * later setAnim, or before the posted start runs.
 */
package com.tordania.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

/**
 * 加入购物车动画：view从起点沿抛物线飞到终点
 */
public class AniManager {

    /**
     * Duration in milliseconds.
     */
    private long time = 500;
    private AnimListener mListener;

    public void setTime(long time) {
        this.time = time;
    }

    public void setOnAnimListener(AnimListener listener) {
        mListener = listener;
    }

    /**
     * @param view          飞行的view（未添加到布局中）
     * @param startLocation 起点在窗口中的坐标
     * @param endLocation   终点在窗口中的坐标
     */
    public void setAnim(Activity activity, final View view, int[] startLocation, int[] endLocation) {
        // The decor view spans the whole window, so setX and setY on a child of the overlay match
        // window coordinates such as those from getLocationInWindow.
        final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout animLayout = new FrameLayout(activity);
        rootView.addView(animLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A view can have only one parent, so it is first detached from any layout it is already
        // in.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        animLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        final float startX = startLocation[0];
        final float startY = startLocation[1];
        // Both deltas are fixed here, so the path depends only on the two points passed in, not on
        // later layout changes.
        final float dx = endLocation[0] - startLocation[0];
        final float dy = endLocation[1] - startLocation[1];
        view.setX(startX);
        view.setY(startY);
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(time);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                view.setX(startX + dx * t);
                // 先上后下的抛物线
                view.setY(startY + dy * t * t - Math.abs(dx) * 0.3f * t * (1 - t));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mListener != null) {
                    mListener.setAnimBegin(AniManager.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the view at once. The overlay itself is removed a frame later, after this
                // callback has returned.
                view.setVisibility(View.GONE);
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        rootView.removeView(animLayout);
                    }
                });
                if (mListener != null) {
                    mListener.setAnimEnd(AniManager.this);
                }
            }
        });
        // 下一帧开始，调用者在setAnim之后设置的监听也能收到开始回调
        rootView.post(new Runnable() {
            @Override
            public void run() {
                animator.start();
            }
        });
    }

    public interface AnimListener {
        void setAnimBegin(AniManager aniManager);

        void setAnimEnd(AniManager aniManager);
    }
}
