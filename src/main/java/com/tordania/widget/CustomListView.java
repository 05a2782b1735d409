/*
 * Makes the list measure all of its rows and take their full height, so every item shows when the
 * list is placed inside a scrolling parent.
 */
package com.tordania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * <p>描述：自定义ListView. 重写onMeasure方法解决全部数据无法全部显示的问题</p>
 */
public class CustomListView extends ListView {

    public CustomListView(Context context) {
        this(context,null);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged. Only the height becomes an AT_MOST bound large
        // enough that the list sizes itself to its content.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                //Integer.MAX_VALUE >> 2 即2^29-1,最高2位代表模式
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);//AT_MOST最大模式,因为默认不明确控件范围
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
