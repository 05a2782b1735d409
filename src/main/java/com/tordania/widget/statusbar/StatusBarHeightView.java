/*
 * Measures a view whose height always equals the status bar height reported by StatusBarUtil, with
 * the width taken from the parent's width spec.
 */
package com.tordania.widget.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * <p>
 *     视图高度和当前状态栏保持一致，测量View的状态栏高度
 * </p>
 */


public class StatusBarHeightView extends View {
    private Context context;

    public StatusBarHeightView(Context context) {
        this(context, null);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // heightMeasureSpec is never read, so an EXACTLY or smaller AT_MOST height set by the
        // layout is overridden.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), StatusBarUtil.getStatusBarHeight(context));
    }
}
