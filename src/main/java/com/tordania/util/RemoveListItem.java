/*
 * Removes one item from a ListView's backing list. The row's on-screen view slides right by its
 * own width over 300 ms, and the list entry is removed and the adapter notified only when the
 * animation ends. If the row is scrolled off screen there is no view to animate, so the removal
 * happens at once.
 */
package com.tordania.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 列表删除一项：该项向右滑出后从列表中移除
 */
public class RemoveListItem {

    //	列表没有头部
    public static void removeListItem(ListView listView, BaseAdapter adapter, List<?> list, int position) {
        // getChildAt counts only visible rows, so the adapter position is shifted by the first
        // visible position; for example, position 12 with first visible 10 is child 2, and an
        // off-screen row gives null.
        View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
        remove(view, adapter, list, position);
    }

    //	列表有头部（如XListView）
    public static void removeListItem2(ListView listView, BaseAdapter adapter, List<?> list, int position) {
        // Header rows take visible child slots, so their count is added; with one header, position
        // 12 and first visible 10 map to child 3.
        View view = listView.getChildAt(position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());
        remove(view, adapter, list, position);
    }

    private static void remove(View view, final BaseAdapter adapter, final List<?> list, final int position) {
        if (view == null) {
            list.remove(position);
            adapter.notifyDataSetChanged();
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // position was fixed when remove was called, so other changes to the list during
                // the 300 ms change which entry it points to.
                list.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
