/*
 * Shows a swipeable guide of three full-screen images, with an enter button that appears only on
 * the last page. The activity is its own page-change listener, so each page selection sets the
 * button's visibility. The inner adapter builds one ImageView per page from mImages. The enter
 * button opens MainActivity, passes on any extras the guide was started with, and closes the
 * guide.
 */
package com.tordania.ui.welcome;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.tordania.R;
import com.tordania.ui.main.activity.MainActivity;
import com.tordania.util.ActivitySkipUtil;

/**
 * 引导页（首次安装或版本更新后由欢迎页打开）
 */
public class GuideActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    private Button mEnterBtn;
    /**
     * The page count and the last-page test both come from this array's length, so adding or
     * removing an image changes both with no other edit.
     */
    private final int[] mImages = {R.mipmap.ic_guide_page_1, R.mipmap.ic_guide_page_2, R.mipmap.ic_guide_page_3};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_v2);
        mViewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        mEnterBtn = (Button) findViewById(R.id.guide_enter_btn);
        // Hidden here because ViewPager does not report the first page through onPageSelected. The
        // button therefore stays hidden until a later selection reaches the last page.
        mEnterBtn.setVisibility(View.GONE);
        mViewPager.setAdapter(new GuidePagerAdapter());
        mViewPager.addOnPageChangeListener(this);
        mEnterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enter();
            }
        });
    }

    /**
     * 进入主页，通知带来的 bundle 一并交给主页
     */
    private void enter() {
        // Extras are forwarded only when present, through the Bundle overload; otherwise the plain
        // overload starts MainActivity with no extras.
        if (getIntent().getExtras() != null) {
            ActivitySkipUtil.skip(this, MainActivity.class, getIntent().getExtras());
        } else {
            ActivitySkipUtil.skip(this, MainActivity.class);
        }
        // Finishing removes the guide from the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * With three images the last index is 2: selecting page 2 shows the button, and swiping back
     * to page 1 hides it again.
     */
    @Override
    public void onPageSelected(int position) {
        //最后一页显示进入按钮
        mEnterBtn.setVisibility(position == mImages.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView that instantiateItem returned, so an
            // identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuideActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(mImages[position]);
            // The adapter must add the page view to the container itself; ViewPager only receives
            // the returned key.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added and returned as the key.
            container.removeView((View) object);
        }
    }
}
