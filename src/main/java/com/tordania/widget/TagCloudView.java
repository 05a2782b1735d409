/*
 * Single-choice tags. setTags turns each string into a TextView child with 5dp margins and selects
 * the first. A tap reports its index, then makes that tag the selection. refreshState gives the
 * selected tag the action-bar colour with white text and the rest grey, and it runs after every
 * build and tap.
 */
package com.tordania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.util.DisplayUtil;

import java.util.List;

/**
 * 标签云：单选，选中的标签高亮
 */
public class TagCloudView extends WrapLayout {

    private int selectIndex = 0;
    private OnTagClickListener onTagClickListener;

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //	设置标签，默认选中第一个
    public void setTags(List<String> tags) {
        removeAllViews();
        // Reset on every build, so a new list always starts on the first tag. With an empty list,
        // index 0 matches no child.
        selectIndex = 0;
        int padH = DisplayUtil.dip2px(getContext(), 12);
        int padV = DisplayUtil.dip2px(getContext(), 5);
        int margin = DisplayUtil.dip2px(getContext(), 5);
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            TextView tagView = new TextView(getContext());
            tagView.setText(tags.get(i));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tagView.setGravity(Gravity.CENTER);
            tagView.setPadding(padH, padV, padH, padV);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        // The listener runs before selectIndex changes, so getSelectIndex inside
                        // the callback still returns the previous tag.
                        onTagClickListener.onTagClick(position);
                    }
                    selectIndex = position;
                    refreshState();
                }
            });
            MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(tagView, lp);
        }
        refreshState();
    }

    private void refreshState() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because setTags adds only TextViews.
            TextView tagView = (TextView) getChildAt(i);
            boolean selected = i == selectIndex;
            // Colour resources are used directly as backgrounds.
            tagView.setBackgroundResource(selected ? R.color.actionbar_color : R.color.gray_efefef);
            tagView.setTextColor(getResources().getColor(selected ? R.color.white : R.color.gray_999999));
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
