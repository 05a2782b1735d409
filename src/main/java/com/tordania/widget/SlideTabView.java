/*
 * Tab strip linked to a ViewPager: one TextView per title in a horizontal row, the selected one
 * coloured and sized apart, with an indicator bar under it and an optional bottom line. initTab
 * makes this view a page listener, so a tab tap calls setCurrentItem and returns through
 * onPageSelected to select. select updates currentPosition, restyles every tab and scrolls the
 * chosen one towards the centre. createTabs rebuilds all children from tabs and integers, while
 * refreshState only restyles them. Padding and splitEqually are read only while building, so their
 * setters take effect at the next rebuild.
 */
package com.tordania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tordania.R;
import com.tordania.util.DisplayUtil;

import java.util.List;

/**
 * 与ViewPager联动的标签栏：当前标签文字变色，下方有指示条，标签可带数字角标
 */
public class SlideTabView extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private List<String> tabs;
    /**
     * Badge counts, matched to tabs by index.
     */
    private List<Integer> integers;
    /**
     * Index of the selected child in tabLayout. It also picks the tab the indicator is drawn
     * under.
     */
    private int currentPosition;

    //	颜色(资源id)
    private int currColor = R.color.actionbar_color;
    private int noCurrColor = R.color.gray_999999;
    //	未选中文字颜色，0 时用noCurrColor
    private int unselectedColor;
    //	文字大小(sp)
    private int txtSize = 14;
    //	选中/未选中文字大小(px)，0 时用txtSize
    private int selectedTxtSize;
    private int unselectedTxtSize;
    /**
     * Indicator width in px. 0 means half the selected tab's width.
     */
    private int indicatorWidth;
    private int indicatorHeight;
    private int paddingTop;
    private int paddingBottom;
    /**
     * Read only in createTabs. true gives every tab an equal share of the width, and false sizes
     * each tab to its text.
     */
    private boolean splitEqually = true;
    /**
     * Whether onDraw paints the 1px bottom line.
     */
    private boolean visOffLine = true;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public SlideTabView(Context context) {
        this(context, null);
    }

    public SlideTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the row to at least the view's width, which equal-weight tabs need to spread
        // across it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the line and indicator are drawn there.
        setWillNotDraw(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        indicatorHeight = DisplayUtil.dip2px(context, 2);
        paddingTop = DisplayUtil.dip2px(context, 10);
        paddingBottom = DisplayUtil.dip2px(context, 10);
        linePaint.setColor(getResources().getColor(R.color.gray_efefef));
    }

    //	初始化标签并与viewPager联动
    public void initTab(List<String> tabs, ViewPager viewPager) {
        this.tabs = tabs;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Starts from the pager's current page so the first highlight matches it.
        currentPosition = viewPager.getCurrentItem();
        createTabs();
    }

    //	刷新标签文字
    public void refreshTab(List<String> tabs) {
        this.tabs = tabs;
        // A shorter list resets the selection to the first tab. The pager itself is not moved.
        if (currentPosition >= tabs.size()) {
            currentPosition = 0;
        }
        createTabs();
    }

    //	标签角标数字，0 不显示
    public void setIntegers(List<Integer> integers) {
        this.integers = integers;
        // Without tabs, the counts are only kept for the next build.
        if (tabs != null) {
            createTabs();
        }
    }

    private void createTabs() {
        tabLayout.removeAllViews();
        int padH = DisplayUtil.dip2px(getContext(), 12);
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            String text = tabs.get(i);
            // Counts above zero are appended: "Inbox" with 3 shows "Inbox(3)". A missing, zero or
            // negative count shows the title alone.
            if (integers != null && i < integers.size() && integers.get(i) > 0) {
                text = text + "(" + integers.get(i) + ")";
            }
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padH, paddingTop, padH, paddingBottom);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a pager, the click only moves the pager, and the selection follows in
                    // onPageSelected. Without one, the tab is selected directly.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    } else {
                        select(index);
                    }
                }
            });
            // Zero width with weight 1 splits the row equally. Otherwise each tab wraps its text,
            // and the row can grow wider than the view and scroll.
            LinearLayout.LayoutParams lp = splitEqually
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabLayout.addView(tv, lp);
        }
        refreshState();
    }

    private void select(int position) {
        currentPosition = position;
        refreshState();
        View tab = tabLayout.getChildAt(position);
        if (tab != null) {
            // The target puts the tab's centre at the view's centre. With a view 400 wide and a
            // tab at 500 that is 100 wide, the target is 350, which shows the tab at 150 to 250.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private void refreshState() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // Every child is a TextView, because createTabs adds nothing else.
            TextView tv = (TextView) tabLayout.getChildAt(i);
            boolean selected = i == currentPosition;
            if (selected) {
                tv.setTextColor(getResources().getColor(currColor));
            } else {
                // unselectedColor is a colour value used directly, while noCurrColor is a resource
                // id that must be resolved.
                tv.setTextColor(unselectedColor != 0 ? unselectedColor : getResources().getColor(noCurrColor));
            }
            int px = selected ? selectedTxtSize : unselectedTxtSize;
            // A px size above zero wins. Otherwise both states use txtSize in sp.
            if (px > 0) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize);
            }
        }
        indicatorPaint.setColor(getResources().getColor(currColor));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (visOffLine) {
            // Offset by getScrollX so the line stays fixed along the visible bottom while the tabs
            // scroll.
            canvas.drawRect(getScrollX(), height - 1, getScrollX() + getWidth(), height, linePaint);
        }
        View tab = tabLayout.getChildAt(currentPosition);
        if (tab != null) {
            // Tab positions are in content space, so the indicator scrolls with its tab. A 120px
            // tab with no set width gets a 60px bar starting 30px in.
            int width = indicatorWidth > 0 ? indicatorWidth : tab.getWidth() / 2;
            float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
            canvas.drawRect(left, height - indicatorHeight, left + width, height, indicatorPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The indicator jumps here instead of following the swipe, since onPageScrolled does
        // nothing.
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Takes a resource id, unlike View.setBackground, which takes a Drawable.
     */
    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void setCurrColor(int currColor) {
        this.currColor = currColor;
        refreshState();
    }

    public void setNoCurrColor(int noCurrColor) {
        this.noCurrColor = noCurrColor;
        refreshState();
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
        refreshState();
    }

    public void setTxtSize(int txtSize) {
        this.txtSize = txtSize;
        refreshState();
    }

    public void setSelectedTxtSize(int selectedTxtSize) {
        this.selectedTxtSize = selectedTxtSize;
        refreshState();
    }

    public void setUnselectedTxtSize(int unselectedTxtSize) {
        this.unselectedTxtSize = unselectedTxtSize;
        refreshState();
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeight) {
        // The bar rises this many pixels from the bottom edge.
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setPaddingTop(int paddingTop) {
        // Applies only to tabs built after this call.
        this.paddingTop = paddingTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    //	标签栏右侧留白(px)
    public void setPaddingRight(int paddingRight) {
        // Pads only the row's right end and keeps its other paddings.
        tabLayout.setPadding(tabLayout.getPaddingLeft(), tabLayout.getPaddingTop(), paddingRight, tabLayout.getPaddingBottom());
    }

    //	标签是否平分宽度
    public void setSplitEqually(boolean splitEqually) {
        this.splitEqually = splitEqually;
    }

    //	是否显示底部分隔线
    public void setVisOffLine(boolean visOffLine) {
        this.visOffLine = visOffLine;
        invalidate();
    }
}
