/*
 * Keeps removed page views in pools by view type and hands one back to getView as convertView when
 * a page of that type is created. The type is stored in a tag on each view when it is created, and
 * read back on removal to pick the pool.
 */
package com.tordania.widget.banner;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tordania.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 复用页面view的PagerAdapter：移除的页面按类型缓存，下次getView时作为convertView传入
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * Pools keyed by view type; each list grows as pages are destroyed and shrinks as they are
     * reused.
     */
    private final SparseArray<List<View>> recycledViews = new SparseArray<>();

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View convertView = null;
        List<View> views = recycledViews.get(viewType);
        if (views != null && !views.isEmpty()) {
            // Taking from the end avoids shifting the list. The view was already removed from the
            // container in destroyItem, so it can be added again.
            convertView = views.remove(views.size() - 1);
        }
        View view = getView(position, convertView, container);
        // getView must return a non-null view. The tag is what destroyItem reads to return the
        // view to the right pool.
        view.setTag(R.id.recycling_pager_view_type, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        Object type = view.getTag(R.id.recycling_pager_view_type);
        // A view without the tag goes to pool 0.
        int viewType = type instanceof Integer ? (Integer) type : 0;
        List<View> views = recycledViews.get(viewType);
        if (views == null) {
            views = new ArrayList<>();
            recycledViews.put(viewType, views);
        }
        views.add(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager treat every page as gone on notifyDataSetChanged. All pages are then
        // destroyed into the pools and rebuilt through getView.
        return POSITION_NONE;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}
