/*
 * Draws a small red rounded badge with centred white 11sp text. All sizes are given in dp and
 * converted to pixels with the display density. The badge colour lives in a single
 * GradientDrawable that serves as the view's background.
 */
package com.tordania.anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 数字角标：红底白字的圆角标签
 */
public class BadgeView extends TextView {

    //	角标位置：1 左上，2 右上，3 左下，4 右下，5 居中
    private final GradientDrawable background = new GradientDrawable();
    private int badgePosition = 2;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes scale with density; at density 2 the corner radius is 20px and the minimum size is
        // 36×36px. A single digit therefore shows as a near circle.
        float density = getResources().getDisplayMetrics().density;
        background.setCornerRadius(10 * density);
        background.setColor(Color.parseColor("#F0453A"));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        int pad = (int) (5 * density);
        setPadding(pad, 0, pad, 0);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
    }

    //	角标在目标view上的位置
    public void setBadgePosition(int badgePosition) {
        this.badgePosition = badgePosition;
    }

    /**
     * The drawable set as the background is this same instance, so changing its colour and then
     * invalidating is enough to repaint the badge.
     */
    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }
}
