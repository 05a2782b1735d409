/*
 * Expandable list that always measures to its full content height, so inside a ScrollView the
 * outer view does all the scrolling.
 */
package com.tordania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 放在ScrollView里的ExpandableListView：按全部内容的高度测量，自身不滚动
 */
public class ExpandableListViewForScrollview extends ExpandableListView {

    public ExpandableListViewForScrollview(Context context) {
        super(context);
    }

    public ExpandableListViewForScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry beside its two mode
        // bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
