/*
 * Describes one swipe menu button: title, title color and size, background, and width.
 * SwipeMenuLayout applies the title size only when it is above 0, and the widths of all items add
 * up to how far the row can be swiped.
 */
package com.tordania.widget.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单的一项：背景、宽度、文字
 */
public class SwipeMenuItem {

    private Context mContext;
    private String title;
    private Drawable background;
    private int titleColor;
    private int titleSize;
    private int width;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setBackground(int resId) {
        // The drawable is loaded at once from the Context passed to the constructor.
        this.background = mContext.getResources().getDrawable(resId);
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    //	文字大小(sp)
    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    //	宽度(px)
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
