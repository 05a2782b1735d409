/*
 * Binds food items into checkable rows for a pick-and-edit screen, each row showing the item's
 * name and its weight in grams. While isEdit is true, a tap on a row toggles that row's position
 * in selList and redraws the list, so the selection is kept in the adapter as positions rather
 * than on the items. Two small text buttons in each row pass their position to an
 * OnAddOrReduceClickListener, if one is set, and leave any change to the data to that listener.
 * Callers switch modes and read the selection through the public fields isEdit and selList.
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
import com.tordania.ui.record.food.bean.FoodListBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseFoodAdapter extends BaseAdapter<FoodListBean.DataBean.ItemsBean> {

    /**
     * Reference to the constructor's data list; rows read their name and weight from it by
     * position.
     */
    private List<FoodListBean.DataBean.ItemsBean> list;
    private OnAddOrReduceClickListener onAddOrReduceClickListener;
    public boolean isEdit = false; //是否是编辑模式
    /**
     * Holds row positions, not items, so it no longer matches the rows if the caller removes or
     * reorders items; a position is only added when absent, so there are no duplicates.
     */
    public List<Integer> selList; //选中的列表

    public ChooseFoodAdapter(Context context, List<FoodListBean.DataBean.ItemsBean> data) {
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

        // jTv sends the reduce callback and aTv the add callback; with no listener set, both taps
        // do nothing.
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
                        // Boxed so that List.remove(Object) drops the value itself; remove(int)
                        // would drop by index, e.g. with selList [5, 0] a tap on row 0 would
                        // remove the 5 instead.
                        selList.remove(new Integer(position));
                    } else {
                        selList.add(position);
                    }
                    // Redraws every row so each check box shows the new selection.
                    notifyDataSetChanged();
                }
            }
        });


        viewHolder.timeTv.setText(list.get(position).getWeight() + "克");
        viewHolder.nameText.setText(list.get(position).getName());
        // Visibility and checked state are both set on every bind, so a recycled row never keeps
        // another row's check mark.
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
