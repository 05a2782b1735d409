/*
 * Lists exercise items, each row showing a name and a value joined to its unit. A tap on a row is
 * reported, with its position and that row's name TextView, to an OnClickSportListener if one has
 * been set.
 */
package com.tordania.ui.record.food.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.record.food.bean.SportListBean;

import java.util.List;

public class SportAdapter extends BaseAdapter<SportListBean.DataBean.ItemsBean> {

    /**
     * Null until setOnClickSportListener is called, and taps are ignored while it stays null.
     */
    private OnClickSportListener onClickSportListener;

    public interface OnClickSportListener {
        void onClickSportListener(int position, TextView textView);
    }

    public void setOnClickSportListener(OnClickSportListener onClickSportListener) {
        this.onClickSportListener = onClickSportListener;
    }

    private List<SportListBean.DataBean.ItemsBean> list;

    public SportAdapter(Context context, List<SportListBean.DataBean.ItemsBean> data) {
        super(context, data);
        list = data;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sport_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.layout = convertView.findViewById(R.id.item_layout);
            viewHolder.nameText = convertView.findViewById(R.id.item_name);
            viewHolder.unitText = convertView.findViewById(R.id.item_unit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickSportListener != null) {
                    onClickSportListener.onClickSportListener(position, viewHolder.nameText);
                }
            }
        });

        viewHolder.nameText.setText(list.get(position).getName());
        // Value and unit are joined with no separator, e.g. a value of 300 and a unit of "kcal"
        // give "300kcal".
        viewHolder.unitText.setText(list.get(position).getValue() + list.get(position).getUnit());

        return convertView;
    }

    class ViewHolder {
        LinearLayout layout;
        TextView nameText;
        TextView unitText;
    }
}
