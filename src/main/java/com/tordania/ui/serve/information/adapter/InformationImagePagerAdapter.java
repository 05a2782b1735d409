/*
 * Supplies one zoomable image page per URL to a ViewPager and keeps a row of indicator dots in
 * step with it. The list is kept by reference, so the owner edits it and then calls
 * notifyDataSetChanged, which also rebuilds the dots. As page-change listener it moves the
 * highlighted dot to the selected page, and a long press on a page is forwarded with that page's
 * position to the optional listener.
 */
package com.tordania.ui.serve.information.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.widget.photoview.PhotoView;

import java.util.List;

/**
 * 查看资讯大图ViewPager适配器
 */
public class InformationImagePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * The same instance the caller passed in, read on every count and page request.
     */
    private List<String> list;
    private Context context;
    private OnLongClickListener listener;
    /**
     * May be null, in which case all dot handling is skipped.
     */
    private LinearLayout mDotLayout;

    public InformationImagePagerAdapter(List<String> list, Context context, LinearLayout linearLayout) {
        this.list = list;
        this.context = context;
        this.mDotLayout = linearLayout;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching and added below, because the pager expects the page to be
        // inside the container once this returns.
        View view = LayoutInflater.from(context).inflate(R.layout.information_image_item, container, false);
        ViewHolder holder = new ViewHolder(view);
        DDApplication.downloadImage(list.get(position), holder.mImage);
        holder.mImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false when no listener is set, leaving the press unconsumed.
                return listener != null && listener.onLongClick(position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for that position.
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Dots are rebuilt after every data change so their number matches getCount.
        addDot();
    }

    private void addDot() {
        if (mDotLayout == null) {
            return;
        }
        mDotLayout.removeAllViews();
        // One dot per item, e.g. three URLs give three dots with dot 0 highlighted, until
        // onPageSelected moves the highlight.
        for (int i = 0; i < list.size(); i++) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The dimension comes back in pixels as a float and is truncated to int.
            params.rightMargin = (int) context.getResources().getDimension(R.dimen.dp_5);
            if (i == 0)
                view.setImageResource(R.mipmap.ic_home_dot_no_normal);
            else
                view.setImageResource(R.mipmap.ic_home_dot_normal);
            view.setLayoutParams(params);
            mDotLayout.addView(view);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        if (mDotLayout == null) {
            return;
        }
        // Casts every child to ImageView, relying on addDot adding only ImageViews; selecting page
        // 1 of 3 highlights dot 1 and resets dots 0 and 2.
        for (int j = 0; j < mDotLayout.getChildCount(); j++) {
            ImageView view = (ImageView) mDotLayout.getChildAt(j);
            if (i == j) {
                view.setImageResource(R.mipmap.ic_home_dot_no_normal);
            } else {
                view.setImageResource(R.mipmap.ic_home_dot_normal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void setListener(OnLongClickListener listener) {
        this.listener = listener;
    }

    public interface OnLongClickListener {
        /**
         * Returns whether the long press was consumed.
         */
        boolean onLongClick(int position);
    }

    static class ViewHolder {
        @BindView(R.id.information_image_item)
        PhotoView mImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
