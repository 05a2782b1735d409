/*
 * Shows a swipeable gallery of images whose URLs arrive in the "images" extra, with a row of dots
 * marking the current page. initPagerData builds one PhotoView per URL, loaded through
 * PApplication.downloadImage with a query parameter appended, and keeps them all in list. The
 * inner adapter attaches and detaches those same views instead of creating new ones. Page changes
 * reach onPageSelected, which recolors the dots that setDotLayout created once.
 */
package com.tordania.activity.home.health;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.application.PApplication;
import com.tordania.util.LogUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片（查看住院，门诊小图）
 */
public class LookImageActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, ViewPager.OnPageChangeListener {
    private Actionbar actionbar;
    private ViewPager viewPager;
    /**
     * One view per URL, indexed by page position; the adapter reuses these views for the whole
     * life of the screen.
     */
    private List<PhotoView> list;
    private List<String> imageUrls;
    private LinearLayout layout;//显示dots
    /**
     * Parallel to list: the dot at index i stands for page i.
     */
    private List<ImageView> dots;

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
        initPagerData();
    }

    private void initPagerData() {
        list = new ArrayList<>();
        dots = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            PhotoView imageView = new PhotoView(this);
            // The same suffixed URL is logged and then downloaded into this page's view.
            LogUtil.d("image url:" + imageUrls.get(i) + "?apikey=YOUR_API_KEY");
            PApplication.downloadImage((imageUrls.get(i) + "?apikey=YOUR_API_KEY"), imageView);
            list.add(imageView);
        }
        viewPager.setAdapter(new ViewPagerAdapter());
        // A limit of size - 1 keeps every page attached, e.g. 4 images give a limit of 3, so no
        // image is dropped and reloaded while swiping.
        viewPager.setOffscreenPageLimit(list.size() - 1);//缓存之前图片不被销毁
        // Dot 0 is focused to match the pager's first page.
        setDotLayout(0);
    }

    /**
     * 动态创建点
     */
    private void setDotLayout(int index) {
        // The layout is cleared, but dots is only appended to; this is called once, so dots stays
        // the same length as list.
        layout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView img = new ImageView(this);
            if (index == i) {
                img.setImageResource(R.mipmap.ic_dot_focus);
            } else {
                img.setImageResource(R.mipmap.ic_dot_normal);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Raw pixels, not density-scaled units.
            params.rightMargin = 8;
            img.setLayoutParams(params);
            layout.addView(img);
            dots.add(img);
        }
    }

    /**
     * 更新点
     */
    private void refreshDot(int index) {
        // Only swaps dot images; the views built in setDotLayout stay in place.
        for (int i = 0; i < dots.size(); i++) {
            if (index == i) {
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

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        refreshDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt view is added and returned as the page key, which is why
            // isViewFromObject can compare by identity.
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached but kept in list, so instantiateItem can add it again.
            container.removeView(list.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
