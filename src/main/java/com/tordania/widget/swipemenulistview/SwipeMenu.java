/*
 * Ordered list of SwipeMenuItem entries for one row's swipe menu, plus the Context they belong to;
 * SwipeMenuLayout builds one button per item in this order and sums their widths. getMenuItems
 * returns the live list.
 */
package com.tordania.widget.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表项的侧滑菜单
 */
public class SwipeMenu {

    private Context mContext;
    private List<SwipeMenuItem> mItems;

    public SwipeMenu(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    public Context getContext() {
        return mContext;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
