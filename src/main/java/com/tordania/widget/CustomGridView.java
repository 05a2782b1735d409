/*
 * Makes the grid measure all of its rows and take their full height, so every item shows when the
 * grid is placed inside a scrolling parent.
 */
package com.tordania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * <p>描述：自定义GridView. 重写onMeasure方法解决全部数据无法全部显示的问题</p>
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        this(context,null);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged. Only the height becomes an AT_MOST bound large
        // enough that the grid sizes itself to its content.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                //Integer.MAX_VALUE >> 2 即2^29-1,最高2位代表模式
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);//AT_MOST最大模式,因为默认不明确控件范围
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
