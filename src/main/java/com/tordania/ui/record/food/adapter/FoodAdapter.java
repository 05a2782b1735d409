/*
 * Lists food items by name, with the first entry of each item's value list shown as kcal per 100
 * grams. A tap on a row is passed to an OnFoodClickListener, if one is set, along with the
 * position and that row's name TextView.
 */
package com.tordania.ui.record.food.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.record.food.bean.FoodListBean;

import java.util.List;

public class FoodAdapter extends BaseAdapter<FoodListBean.DataBean.ItemsBean> {

    /**
     * Stays null until setOnFoodClickListener is called; row taps are ignored while it is null.
     */
    private OnFoodClickListener onFoodClickListener;

    public interface OnFoodClickListener {
        void onFoodClickListener(int position, TextView textView);
    }

    public void setOnFoodClickListener(OnFoodClickListener onFoodClickListener) {
        this.onFoodClickListener = onFoodClickListener;
    }

    private List<FoodListBean.DataBean.ItemsBean> list;

    public FoodAdapter(Context context, List<FoodListBean.DataBean.ItemsBean> data) {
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
                if (onFoodClickListener != null) {
                    onFoodClickListener.onFoodClickListener(position, viewHolder.nameText);
                }
            }
        });

        viewHolder.nameText.setText(list.get(position).getName());

        // Only the first entry's value is shown, labelled kcal per 100 grams, e.g. a value of 52.0
        // gives "52.0大卡/100克"; a null or empty list leaves the label blank, so a recycled row does
        // not keep old text.
        List<FoodListBean.DataBean.ItemsBean.ListBean> listBeans = list.get(position).getList();

        if (listBeans != null && !listBeans.isEmpty()) {
            double hot = listBeans.get(0).getValue();
            viewHolder.unitText.setText(hot + "大卡/100克");
        } else {
            viewHolder.unitText.setText("");
        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout layout;
        TextView nameText;
        TextView unitText;
    }
}
