/*
 * Shows a swipeable gallery of the images whose URLs arrive in the "images" string-list extra,
 * with a row of dots marking the current page. initView finds the views, and initData reads the
 * extra; when the extra is present, initPagerData builds one PhotoView per URL, requests its
 * download and hands the views to a pager adapter. The list field is read by both the adapter and
 * the dot builder, so it must be filled before the adapter is set. Page changes reach
 * onPageSelected, which recolours the existing dots in place instead of rebuilding them, and the
 * left action-bar button closes the screen.
 */
package com.tordania.ui.report.activity;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.framework.base.BaseActivity;
import com.tordania.util.LogUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片
 */

public class LookImageActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private LinearLayout layout;
    /**
     * One PhotoView per URL, in the same order as imageUrls, so a pager position indexes both
     * lists.
     */
    private List<PhotoView> list;
    private List<String> imageUrls;
    /**
     * Dot views in page order; refreshDot addresses them by page position.
     */
    private List<ImageView> dots;

    private Actionbar actionbar;

    @Override
    protected int setContentView() {
        return R.layout.activity_look_image;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        layout = (LinearLayout) findViewById(R.id.dot_layout);

    }

    @Override
    protected void initData() {
        imageUrls = getIntent().getStringArrayListExtra("images");
        // With no extra, neither pages nor dots are built and no adapter is attached to the pager.
        if (imageUrls == null)
            baseFrameLayout.setState(1);
        else initPagerData();
    }

    private void initPagerData() {
        list = new ArrayList<>();
        dots = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            PhotoView view = new PhotoView(this);
            LogUtil.d("image url:" + imageUrls.get(i));
            // Each URL gets the apikey query appended before the image is requested into its own
            // view.
            PApplication.downloadImage(imageUrls.get(i) + "?apikey=YOUR_API_KEY", view);
            list.add(view);
        }

        viewPager.setAdapter(new ViewPagerAdapter());
        // Keeps every page attached: with n images the limit is n-1, so with 4 images the limit is
        // 3 and no page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(list.size() -1);
        // The first dot is focused to match the pager's initial item 0.
        setDotLayout(0);
    }

    /**
     * Clears the dot row and adds one ImageView per page, each with an 8-pixel right margin. The
     * dot at position gets the focus image and the others get the normal image; every new dot is
     * also appended to dots.
     */
    private void setDotLayout(int position) {
        layout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView view = new ImageView(this);
            if (position == i) {
                view.setImageResource(R.mipmap.ic_dot_focus);
            } else {
                view.setImageResource(R.mipmap.ic_dot_normal);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 8;
            view.setLayoutParams(params);
            layout.addView(view);
            dots.add(view);
        }
    }

    /**
     * Recolours the existing dots without adding or removing views; for position 2 of 4, dots 0, 1
     * and 3 become normal and dot 2 becomes focus.
     */
    private void refreshDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            if (position == i) {
                dots.get(i).setImageResource(R.mipmap.ic_dot_focus);
            } else {
                dots.get(i).setImageResource(R.mipmap.ic_dot_normal);
            }
        }
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void initRequestParams() {

    }


    /**
     * Serves the prebuilt PhotoViews directly: instantiateItem attaches list[position] and returns
     * that view as the page key, isViewFromObject is therefore an identity check, and destroyItem
     * detaches the same view.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the focused dot in step with the page shown.
        refreshDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
