/*
 * Adds only the two standard constructors to CustomGridView, passing each unchanged to the
 * superclass.
 */
package com.tordania.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ScrollView中显示全部数据的GridView（即CustomGridView）
 */
public class GridViewForScrollView extends CustomGridView {

    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
