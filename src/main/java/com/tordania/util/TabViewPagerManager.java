/*
 * Sets up two kinds of picker UI on one shared singleton: a three-title tab strip bound to a
 * fragment ViewPager, and a horizontal RecyclerView gallery that centres and reports its selected
 * item. The tab path builds a CommonNavigator whose titles switch pages on tap and whose
 * pill-shaped indicator follows page scrolls through ViewPagerHelper. The gallery path keeps the
 * selected index in one field and sends clicks through smooth scrolls. It reports a selection only
 * once scrolling comes to rest, so the listener sees a new position after the snap has finished.
 */
package com.tordania.util;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.framework.base.BaseFragmentPagerAdapter;
import com.tordania.framework.base.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TabViewPagerManager {

    /**
     * Returns the one instance, which is built when the holder class is first initialised on the
     * first call. Every caller therefore shares the gallery state and the listener held below.
     */
    public static TabViewPagerManager getInstance() {
        return TabForVPManagerInstance.INSTANCE;
    }

    private static final class TabForVPManagerInstance {
        static final TabViewPagerManager INSTANCE = new TabViewPagerManager();
    }

    /**
     * The ViewPager's context must be a FragmentActivity, because it is cast to Activity for the
     * screen width and to FragmentActivity for the fragment manager. Any other context throws
     * ClassCastException.
     */
    public void initIndicator(MagicIndicator magicIndicator, List<Fragment> data, ViewPager viewPager) {
        Context context = viewPager.getContext();
        final List<String> tabs = new ArrayList<>();
        tabs.add("日");
        tabs.add("周");
        tabs.add("月");

        // Each tab's indicator width is a third of the screen minus two outer margins, less one
        // gap. For example, with a 1080 px screen, dp_15 at 45 px and dp_10 at 30 px: (1080 - 90)
        // / 3 - 30 = 300 px.
        final float width = (DisplayUtil.getWidth((Activity) context) - context.getResources().getDimension(R.dimen.dp_15) * 2) / 3 - context.getResources().getDimension(R.dimen.dp_10);
        // 导航
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count comes from the fixed three-entry list, whatever the size of
                // data.
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.gray_999999));
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.actionbar_color));
                colorTransitionPagerTitleView.setText(tabs.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                // Tapping a title only moves the ViewPager. The highlighted title and the
                // indicator then update through the binding made below.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as tall as a title row and has a large corner radius, so it draws as
                // a white rounded pill behind the selected title rather than as an underline.
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_30));
                indicator.setYOffset(context.getResources().getDimension(R.dimen.dp_3));
                indicator.setLineWidth(width);
                indicator.setRoundRadius(90);
                indicator.setColors(context.getResources().getColor(R.color.white));
                // MODE_EXACTLY makes the indicator use the fixed width computed above instead of
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        // In adjust mode the navigator lays the titles out across the full indicator width instead
        // of in a scrolling row.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // This forwards the pager's scroll and selection callbacks to the indicator, so title
        // colours and the pill follow page swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setAdapter(new BaseFragmentPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), data));
        // All other pages stay alive, so switching tabs never recreates fragments. With three
        // fragments the limit is 2.
        viewPager.setOffscreenPageLimit(data.size() - 1);
    }

    /**
     * Adapter index of the item currently centred in the gallery. It lives on the singleton, so a
     * second initGallery call overwrites the value kept for the first.
     */
    private int currentPostion;

    /**
     * Lays the adapter out horizontally and snaps the item nearest the centre into place. It
     * starts on the last item and reports to the listener each time the snapped item changes after
     * a scroll.
     */
    public <T, VH extends BaseRecyclerViewAdapter.RecyclerViewHolder> void initGallery(RecyclerView mRv, BaseRecyclerViewAdapter<T, VH> adapter) {
        Context context = mRv.getContext();
        CenterLinearLayoutManager linearLayoutManager = new CenterLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        final LinearSnapHelper pagerSnapHelper = new LinearSnapHelper();
        // LinearSnapHelper settles flings and drags so that one item's centre lines up with the
        // RecyclerView's centre. findSnapView below relies on that rule.
        pagerSnapHelper.attachToRecyclerView(mRv);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(adapter);
        // The gallery opens on the last item. With an empty adapter, both this target and
        // currentPostion become -1.
        Objects.requireNonNull(mRv.getLayoutManager()).scrollToPosition(adapter.getItemCount() - 1);

        currentPostion = adapter.getItemCount() - 1;
        adapter.setListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A click does not report a selection by itself. It only starts a centred smooth
                // scroll, and the idle handler below fires the listener once the item has snapped
                // in.
                if (currentPostion != position) {
                    mRv.smoothScrollToPosition(position);
                }
            }
        });
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Once motion stops, the child nearest the centre is the selected one. The
                        // listener is read at this moment, so it may be set before or after
                        // initGallery.
                        View snapView = pagerSnapHelper.findSnapView(linearLayoutManager);
                        if (linearLayoutManager != null && snapView != null) {
                            int position = linearLayoutManager.getPosition(snapView);
                            // Repeated idle events on the same item are dropped, so the listener
                            // fires only on a real change.
                            if (currentPostion != position) {
                                currentPostion = position;
                                if (onGallerySelectedListener != null)
                                    onGallerySelectedListener.onSelected(currentPostion);
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
    }

    private OnGallerySelectedListener onGallerySelectedListener;

    public void setOnGallerySelectedListener(OnGallerySelectedListener onGallerySelectedListener) {
        this.onGallerySelectedListener = onGallerySelectedListener;
    }

    public interface OnGallerySelectedListener {
        void onSelected(int position);
    }

    /**
     * Makes smoothScrollToPosition end with the target item centred. This matches where
     * LinearSnapHelper puts items, so a click-driven scroll does not end and then get snapped a
     * second time.
     */
    public static class CenterLinearLayoutManager extends LinearLayoutManager {

        public CenterLinearLayoutManager(Context context) {
            super(context);
        }

        public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CenterLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // A new scroller is built for each request. startSmoothScroll stops any scroll still
            // running before starting this one.
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        @Override
        public void scrollToPosition(int position) {
            super.scrollToPosition(position);
        }

        private static class CenterSmoothScroller extends LinearSmoothScroller {

            public CenterSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the distance that puts the view's centre on the box's centre, ignoring
                // snapPreference. For example, with box 0..1000 (centre 500) and view 700..900
                // (centre 800), the result is -300, moving the view 300 px toward the start.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Gives 100 ms per inch of travel, four times LinearSmoothScroller's default of
                // 25, so centring scrolls are slower. At 480 dpi this is about 0.21 ms per pixel,
                // or roughly 208 ms for 1000 px.
                return 100f / displayMetrics.densityDpi;
            }
        }
    }
}
