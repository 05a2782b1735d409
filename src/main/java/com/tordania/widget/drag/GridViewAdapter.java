/*
 * Backs a draggable grid of tab items. Each cell shows a bean's title, and the cell is highlighted
 * when its position is in a second list of integers. Calling hideView when a drag starts, swapView
 * each time the dragged cell crosses another, and showHideView on drop keeps the dragged item's
 * slot blank, because hidePosition tracks where that item currently sits. Each swap also moves the
 * highlight with the item and reports the reordered list to the registered listener.
 */
package com.tordania.widget.drag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.information.InformationTabBean;
import com.tordania.util.LogUtil;

import java.util.Collections;
import java.util.List;

/**
 * 拖拽GridView适配器
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    // 正在拖拽的position
    private int hidePosition = -1;
    /**
     * Positions drawn with the highlighted background and accent text. The constructor keeps the
     * caller's list object, so setIndex and swapView change that same list.
     */
    private List<Integer> integers;
    private List<InformationTabBean.ItemsBean> strList;
    private onDragListener onDragListener;

    public GridViewAdapter(Context context, List<InformationTabBean.ItemsBean> strList, List<Integer> integers) {
        this.context = context;
        this.strList = strList;
        this.integers = integers;
    }

    public void setOnDragListener(GridViewAdapter.onDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    /**
     * Refills the existing list in place rather than replacing the reference, so whoever passed
     * the list to the constructor sees the new positions too.
     */
    public void setIndex(List<Integer> integers) {
        if (!this.integers.isEmpty()) {
            this.integers.clear();
        }
        this.integers.addAll(integers);
        this.notifyDataSetChanged();
    }

    public void setStrList(List<InformationTabBean.ItemsBean> strList) {
        if (!this.strList.isEmpty()) {
            this.strList.clear();
        }
        this.strList.addAll(strList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return strList.size();
    }

    @Override
    public Object getItem(int position) {
        return strList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an item's id changes whenever it is swapped or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.information_pop_gridview_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            viewHolder.text = (TextView) convertView.findViewById(R.id.item_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set styling because a recycled convertView keeps whatever background and
        // colour its previous position left.
        if (integers.contains(position)) {
            viewHolder.layout.setBackgroundResource(R.drawable.information_btn_bg);
            viewHolder.text.setTextColor(context.getResources().getColor(R.color.actionbar_color));
        } else {
            viewHolder.layout.setBackgroundResource(R.color.white);
            viewHolder.text.setTextColor(context.getResources().getColor(R.color.default_font_color));
        }

        // The hidden cell is made GONE and its text blanked, so the slot under the drag shows
        // nothing until showHideView resets hidePosition to -1, which matches no position.
        if (position != hidePosition) {
            viewHolder.layout.setVisibility(View.VISIBLE);
            viewHolder.text.setText((strList.get(position)).getTitle());
        } else {
            viewHolder.layout.setVisibility(View.GONE);
            viewHolder.text.setText("");
        }

        return convertView;
    }

    /**
     * item的ViewHolder
     */
    class ViewHolder {
        LinearLayout layout;
        TextView text;
    }

    /**
     * 隐藏正在拖拽的item
     */
    public void hideView(int pos) {
        hidePosition = pos;
        notifyDataSetChanged();
    }

    public void showHideView() {
        hidePosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 删除拖拽的item
     */
    public void removeView(int pos) {
        strList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * 交换两个item位置
     */
    public void swapView(int draggedPos, int destPos) {
        Collections.swap(strList, destPos, draggedPos);
        LogUtil.e("draggedPos:" + draggedPos + ",destPos:" + destPos);
        // The highlight follows the item. With integers {1}, swapping draggedPos 1 with destPos 3
        // leaves {3}. If both positions or neither are highlighted, the list is left unchanged.
        if (integers.contains(draggedPos) && !integers.contains(destPos)) {
            integers.remove(Integer.valueOf(draggedPos));
            integers.add(destPos);
        } else if (!integers.contains(draggedPos) && integers.contains(destPos)) {
            integers.remove(Integer.valueOf(destPos));
            integers.add(draggedPos);
        }

        if (onDragListener != null) {
            onDragListener.onDragListener(strList);
        }
        // The dragged item now sits at destPos, so the blank slot moves with it.
        hidePosition = destPos;
        notifyDataSetChanged();
    }

    public interface onDragListener {
        void onDragListener(List<InformationTabBean.ItemsBean> strList);
    }
}
