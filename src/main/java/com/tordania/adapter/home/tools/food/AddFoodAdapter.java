/*
 * Binds food items to list rows showing icon, title and weight. Each row is built through the
 * createView hook of the framework BaseAdapter. Inflated rows are reused through a ViewHolder kept
 * in the row tag.
 */
package com.tordania.adapter.home.tools.food;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.application.PApplication;
import com.tordania.bean.home.tools.FoodListBean;

import java.util.List;

public class AddFoodAdapter extends BaseAdapter<FoodListBean.ItemsBean> {
    /**
     * This is the same list handed to the base adapter, kept here so createView can read items by
     * position.
     */
    private List<FoodListBean.ItemsBean> list;
    private OnResetWeightListener onResetWeightListener;

    public AddFoodAdapter(Context context, List<FoodListBean.ItemsBean> list) {
        super(context, list);
        this.list = list;
    }

    public void setOnResetWeightListener(OnResetWeightListener onResetWeightListener) {
        this.onResetWeightListener = onResetWeightListener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its child views are looked up once. A recycled row reuses the
        // holder stored in its tag, which avoids repeating findViewById on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.add_food_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_food_image);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_food_name);
            viewHolder.weight_text = (TextView) convertView.findViewById(R.id.weight_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each bind, so a recycled row never shows the previous item's data.
        // The weight gets a gram suffix, so 150 becomes "150克".
        viewHolder.weight_text.setText(list.get(position).getWeight() + "克");
        viewHolder.nameText.setText(list.get(position).getTitle());
        PApplication.downloadImage(list.get(position).getIconUrl(), viewHolder.imageView);
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView nameText;
        TextView weight_text;
        CheckBox checkBox;
    }

    public interface OnResetWeightListener {
        void onResetWeightListener(int position);
    }
}
