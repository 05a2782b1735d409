/*
 * Horizontal bar of equal-width tabs built in code by init; each tab has an icon with an unread
 * badge on its top-right corner and a label below. The views sit in three parallel lists indexed
 * by tab, and currentPosition picks which icon and color refresh applies to each. Clicks go
 * through onItemClick, which lets the listener veto a change before state and visuals update.
 * Until init runs, the lists are empty and setUnMsgs changes nothing.
 */
package com.tordania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：图标 + 文字 + 未读消息数
 */
public class BottomNavigationView extends LinearLayout {

    /**
     * Indexed by tab; both icon lists need at least as many entries as txts, since refresh reads
     * one for every tab.
     */
    private List<Integer> selectedImages;
    private List<Integer> noSelectedImages;
    private int selectedColor;
    private int noSelectedColor;
    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<TextView> textViews = new ArrayList<>();
    private final List<TextView> msgViews = new ArrayList<>();
    /**
     * Taken from init as given; a value outside 0 to size-1 shows no tab as selected.
     */
    private int currentPosition;
    private OnNavigationClickListener onNavigationClickListener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * @param selectedImages   选中图标
     * @param noSelectedImages 未选中图标
     * @param txts             文字
     * @param unMsgs           未读消息数，0 不显示
     * @param selectedColor    选中文字颜色
     * @param noSelectedColor  未选中文字颜色
     * @param txtSize          文字大小(sp)
     * @param position         默认选中位置
     * @param msgTxtColor      未读消息数文字颜色(资源id)
     * @param imgSize          图标大小(dp)
     */
    /**
     * The same with text and icon sizes in pixels (as read from dimension resources) and white
     * unread counts.
     */
    public void init(List<Integer> selectedImages, List<Integer> noSelectedImages, List<String> txts, List<Integer> unMsgs,
                     int selectedColor, int noSelectedColor, float txtSizePx, int position, float imgSizePx) {
        // The icon size in dp is the pixel size divided by density and rounded; for example, 72 px
        // at density 3 gives 24, which the other init passes to DisplayUtil.dip2px.
        init(selectedImages, noSelectedImages, txts, unMsgs, selectedColor, noSelectedColor,
                DisplayUtil.px2sp(getContext(), txtSizePx), position, R.color.white,
                Math.round(imgSizePx / getResources().getDisplayMetrics().density));
    }

    public void init(List<Integer> selectedImages, List<Integer> noSelectedImages, List<String> txts, List<Integer> unMsgs,
                     int selectedColor, int noSelectedColor, int txtSize, int position, int msgTxtColor, int imgSize) {
        this.selectedImages = selectedImages;
        this.noSelectedImages = noSelectedImages;
        this.selectedColor = selectedColor;
        this.noSelectedColor = noSelectedColor;
        this.currentPosition = position;
        // init can run again, so old views and list entries are dropped and indexes restart at 0
        // to match txts.
        removeAllViews();
        imageViews.clear();
        textViews.clear();
        msgViews.clear();
        int size = DisplayUtil.dip2px(getContext(), imgSize);
        // The badge is 16 dp square; the icon margins are half of it on the sides and a quarter on
        // top, so the badge pinned to the frame's top end overlaps the icon's corner. At density 2
        // that is a 32 px badge, with 16 px side margins and an 8 px top margin.
        int msgSize = DisplayUtil.dip2px(getContext(), 16);
        for (int i = 0; i < txts.size(); i++) {
            // The click listener needs an effectively final copy of i.
            final int index = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);

            FrameLayout iconLayout = new FrameLayout(getContext());
            ImageView imageView = new ImageView(getContext());
            FrameLayout.LayoutParams imageLp = new FrameLayout.LayoutParams(size, size);
            imageLp.setMargins(msgSize / 2, msgSize / 4, msgSize / 2, 0);
            iconLayout.addView(imageView, imageLp);
            TextView msgView = new TextView(getContext());
            msgView.setGravity(Gravity.CENTER);
            msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            msgView.setTextColor(getResources().getColor(msgTxtColor));
            msgView.setBackgroundResource(R.drawable.bg_navigation_msg);
            iconLayout.addView(msgView, new FrameLayout.LayoutParams(msgSize, msgSize, Gravity.END | Gravity.TOP));
            item.addView(iconLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            TextView textView = new TextView(getContext());
            textView.setText(txts.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize);
            item.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(index);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar's width.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            imageViews.add(imageView);
            textViews.add(textView);
            msgViews.add(msgView);
        }
        // Runs before refresh, so both the badges and the selection reflect the new arguments.
        setUnMsgs(unMsgs);
        refresh();
    }

    private void onItemClick(int position) {
        // Tapping the selected tab skips the veto and reports a repeat click without redrawing.
        if (position == currentPosition) {
            if (onNavigationClickListener != null) {
                onNavigationClickListener.onNavigationClickListener(true, position);
            }
            return;
        }
        // With no listener the change always goes ahead; with one, returning false leaves the
        // selection and visuals unchanged.
        if (onNavigationClickListener != null && !onNavigationClickListener.onNavigationChangeClickListener(position)) {
            return;
        }
        // State and icons update before the listener is told, so the callback runs with the new
        // tab already shown.
        currentPosition = position;
        refresh();
        if (onNavigationClickListener != null) {
            onNavigationClickListener.onNavigationClickListener(false, position);
        }
    }

    private void refresh() {
        for (int i = 0; i < imageViews.size(); i++) {
            boolean selected = i == currentPosition;
            imageViews.get(i).setImageResource(selected ? selectedImages.get(i) : noSelectedImages.get(i));
            textViews.get(i).setTextColor(selected ? selectedColor : noSelectedColor);
        }
    }

    //	设置未读消息数，0 不显示
    public void setUnMsgs(List<Integer> unMsgs) {
        // Only indexes covered by both lists are updated; extra counts are ignored, and tabs
        // without a count keep their current badge.
        for (int i = 0; i < msgViews.size() && i < unMsgs.size(); i++) {
            int num = unMsgs.get(i);
            msgViews.get(i).setVisibility(num > 0 ? VISIBLE : GONE);
            // A count of 120 shows "99+", and 0 or a negative count hides the badge.
            msgViews.get(i).setText(num > 99 ? "99+" : String.valueOf(num));
        }
    }

    public void setOnNavigationClickListener(OnNavigationClickListener onNavigationClickListener) {
        this.onNavigationClickListener = onNavigationClickListener;
    }

    public interface OnNavigationClickListener {
        //	切换到position前调用，返回false取消切换
        boolean onNavigationChangeClickListener(int position);

        //	点击后调用，isRepeatClick 为 true 表示点击的是当前项
        void onNavigationClickListener(boolean isRepeatClick, int position);
    }
}
