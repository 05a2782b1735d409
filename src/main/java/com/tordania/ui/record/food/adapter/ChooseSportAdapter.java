/*
 * Binds exercise items into checkable rows for a pick-and-edit screen, each row showing the item's
 * name and its duration in minutes. In edit mode a row tap adds its position to selList or removes
 * it, then redraws every row; outside edit mode the tap does nothing. Each row's reduce and add
 * buttons only report their position to an OnAddOrReduceClickListener when one is set, and the
 * data is never changed here. isEdit and selList are public fields that callers set and read
 * directly.
 */
package com.tordania.ui.record.food.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.record.food.bean.SportListBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseSportAdapter extends BaseAdapter<SportListBean.DataBean.ItemsBean> {

    /**
     * Reference to the constructor's data list; rows read their name and time from it by position.
     */
    private List<SportListBean.DataBean.ItemsBean> list;
    private OnAddOrReduceClickListener onAddOrReduceClickListener;
    public boolean isEdit = false; //是否是编辑模式
    /**
     * Positions of the selected rows; they are not shifted if the caller later removes or reorders
     * items in the list.
     */
    public List<Integer> selList; //选中的列表

    public ChooseSportAdapter(Context context, List<SportListBean.DataBean.ItemsBean> data) {
        super(context, data);
        list = data;
        selList = new ArrayList<>();
    }

    public void setOnAddOrReduceClickListener(OnAddOrReduceClickListener onAddOrReduceClickListener) {
        this.onAddOrReduceClickListener = onAddOrReduceClickListener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.choose_sport_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.layout = convertView.findViewById(R.id.item_layout);
            viewHolder.checkBox = convertView.findViewById(R.id.check_box);
            viewHolder.nameText = convertView.findViewById(R.id.item_name);
            viewHolder.unitText = convertView.findViewById(R.id.item_unit);
            viewHolder.jTv = convertView.findViewById(R.id.j_tv);
            viewHolder.aTv = convertView.findViewById(R.id.a_tv);
            viewHolder.timeTv = convertView.findViewById(R.id.time_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // jTv means reduce and aTv means add; taps are ignored until setOnAddOrReduceClickListener
        // has been called.
        viewHolder.jTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddOrReduceClickListener != null) {
                    onAddOrReduceClickListener.onReduceClickListener(position);
                }
            }
        });

        viewHolder.aTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddOrReduceClickListener != null) {
                    onAddOrReduceClickListener.onAddClickListener(position);
                }
            }
        });

        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    if (selList.contains(position)) {
                        // new Integer picks remove(Object), which deletes the matching value;
                        // remove(int) would delete by index, e.g. with [3, 1] a tap on row 1 would
                        // remove 1 by value here but would remove the 1 at index 1 only by chance.
                        selList.remove(new Integer(position));
                    } else {
                        selList.add(position);
                    }
                    // Redraws the whole list so the toggled check box shows at once.
                    notifyDataSetChanged();
                }
            }
        });

        // Both branches are written every time so recycled rows drop their old visibility and
        // checked state.
        if (isEdit) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        if (selList.contains(position)) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        // getTime is shown in minutes, e.g. a time of 30 shows "30分钟".
        viewHolder.timeTv.setText(list.get(position).getTime() + "分钟");
        viewHolder.nameText.setText(list.get(position).getName());



        return convertView;
    }

    class ViewHolder {
        RelativeLayout layout;
        CheckBox checkBox;
        TextView nameText;
        TextView unitText;
        TextView aTv;
        TextView jTv;
        TextView timeTv;
    }

    public interface OnAddOrReduceClickListener {
        void onAddClickListener(int position);

        void onReduceClickListener(int position);
    }
}
