/*
 * Adds only the two standard constructors to CustomListView, passing each unchanged to the
 * superclass.
 */
package com.tordania.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ScrollView中显示全部数据的ListView（即CustomListView）
 */
public class ListViewForScrollView extends CustomListView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
