/*
 * Passes its context, and for XML inflation its attributes, straight to XListView and adds no
 * behaviour of its own.
 */
package com.tordania.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新、上拉加载更多，并可左滑显示菜单的ListView
 */
public class XSwipeListView extends XListView {

    public XSwipeListView(Context context) {
        super(context);
    }

    public XSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
