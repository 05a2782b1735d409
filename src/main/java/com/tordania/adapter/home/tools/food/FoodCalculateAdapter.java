/*
 * Shows a mixed list of heading rows and food rows from one list of food items, where each item's
 * own type value picks the kind of row. Both kinds share one inflated layout holding two sections.
 * getView shows one section and hides the other, so the same layout serves either kind. The
 * ViewHolder stored in the row tag carries the view lookups across binds.
 */
package com.tordania.adapter.home.tools.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.home.tools.FoodListBean;
import com.tordania.util.LogUtil;

import java.util.List;

public class FoodCalculateAdapter extends BaseAdapter {
    /**
     * This list backs the count, item and type lookups directly. After it changes, the caller must
     * call notifyDataSetChanged for the list to show the change.
     */
    private List<FoodListBean.ItemsBean> list;
    private OnResetWeightListener onResetWeightListener;
    private Context context;

    public FoodCalculateAdapter(Context context, List<FoodListBean.ItemsBean> list) {
        this.list = list;
        this.context = context;
    }

    public void setOnResetWeightListener(OnResetWeightListener onResetWeightListener) {
        this.onResetWeightListener = onResetWeightListener;
    }

    /**
     * There are two row kinds, so ListView requires getItemViewType to return 0 or 1, and each
     * item's type must stay in that range.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 0 marks a heading row, and any other value is drawn as a food row.
        int type = getItemViewType(position);
        LogUtil.e("A title:" + list.get(position).getTime() +",size:"+list.size());
        ViewHolder viewHolder = null;
        // All views of both sections are looked up once, because the single layout serves both row
        // kinds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.food_calculate_list_item_2, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.title_atp_text = (TextView) convertView.findViewById(R.id.title_atp_text);
            viewHolder.title_text = (TextView) convertView.findViewById(R.id.title_text);
            viewHolder.view = convertView.findViewById(R.id.view);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_food_image);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_food_name);
            viewHolder.weight = (TextView) convertView.findViewById(R.id.weight_text);
            viewHolder.layout_1 = (LinearLayout) convertView.findViewById(R.id.layout_1);
            viewHolder.layout_2 = (LinearLayout) convertView.findViewById(R.id.layout_2);
            viewHolder.unit = (TextView) convertView.findViewById(R.id.tv_unit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A heading row shows the time as its title, along with the summed value and its unit, and
        // hides the food section.
        if (type == 0) {
            LogUtil.e("B title:" + list.get(position).getTime()+",size:"+list.size());
            viewHolder.title_text.setText(list.get(position).getTime());
            viewHolder.title_atp_text.setText(list.get(position).getSum() + "");
            viewHolder.unit.setText(list.get(position).getUnit());
            viewHolder.layout_1.setVisibility(View.VISIBLE);
            viewHolder.layout_2.setVisibility(View.GONE);
            // The divider above a heading is hidden only for the row at position 0. It is shown
            // again for later headings, so a recycled row does not keep the hidden state.
            if (position == 0){
                viewHolder.view.setVisibility(View.GONE);
            }else{
                viewHolder.view.setVisibility(View.VISIBLE);
            }

        } else {
            // A food row hides the heading section and shows the weight with a gram suffix, the
            // title, and the icon loaded through the application's image download helper.
            LogUtil.e("C title:" + list.get(position).getTime()+",size:"+list.size());
            viewHolder.layout_1.setVisibility(View.GONE);
            viewHolder.layout_2.setVisibility(View.VISIBLE);
            viewHolder.weight.setText(list.get(position).getWeight() + "克");
            viewHolder.nameText.setText(list.get(position).getTitle());
            PApplication.downloadImage(list.get(position).getIconUrl(), viewHolder.imageView);
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    class ViewHolder {
        TextView title_text;
        TextView title_atp_text;
        View view;
        ImageView imageView;
        TextView nameText;
        TextView weight;
        TextView unit;
        LinearLayout layout_1;
        LinearLayout layout_2;
        View line;
    }

    public interface OnResetWeightListener {
        void onResetWeightListener(int position);
    }
}
