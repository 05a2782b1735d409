/*
 * Measures a view whose width follows the parent's width spec and whose height is the status bar
 * height from StatusBarUtil plus the actionbar_height dimension; the parent's height spec is never
 * consulted.
 */
package com.tordania.widget.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tordania.R;

/**
 * <p>
 * 视图高度为当前状态栏高度加上标题栏高度
 * </p>
 */


public class StatusBarAndActionbarHeightView extends View {
    private Context context;

    public StatusBarAndActionbarHeightView(Context context) {
        this(context, null);
    }

    public StatusBarAndActionbarHeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarAndActionbarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The 0.5f rounds the float sum to the nearest pixel: 24 + 56.6 = 80.6 gives 81, where a bare
     * cast would give 80.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (StatusBarUtil.getStatusBarHeight(context) + getResources().getDimension(R.dimen.actionbar_height) + 0.5f));
    }
}
