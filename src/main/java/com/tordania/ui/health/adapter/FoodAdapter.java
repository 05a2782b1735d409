/*
 * Shows a day's diet as a swipe-menu list made of two kinds of rows. Header rows are those whose
 * bean viewType is 1, and they show an option name with its energy total. Every other row shows a
 * food item with its weight and computed energy. getItemViewType maps each bean to one of the two
 * adapter types, and getView uses that type both to pick the layout to inflate and to decide which
 * holder fields to fill. An item row gets rounded bottom corners when it ends a group, so a header
 * and its items draw as one card. Only rows whose bean viewType is 2 can be swiped.
 */
package com.tordania.ui.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.health.bean.DayDietDataBean;
import com.tordania.util.BigDecimalUtil;
import com.tordania.util.NumberUtil;
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.swipemenulistview.BaseSwipListAdapter;

import java.util.List;

public class FoodAdapter extends BaseSwipListAdapter {

    /**
     * This is the caller's list itself, not a copy. The count, the items and the row types all
     * follow whatever the caller puts in it.
     */
    private List<DayDietDataBean.OptionsBean> list;
    private Context context;

    public FoodAdapter(List<DayDietDataBean.OptionsBean> list, Context context) {
        this.list = list;
        this.context = context;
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
        // The id is just the position, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        FoodAdapter.ViewHolder holder = null;
        // ListView recycles a view only into rows of the same type. Because getViewTypeCount and
        // getItemViewType separate headers from items, a reused view's tagged holder always
        // matches the layout this position needs.
        if (view == null) {
            if (getItemViewType(position) == 0) {
                view = LayoutInflater.from(context).inflate(
                        R.layout.food_title_item, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(
                        R.layout.food_content_item, parent, false);
            }

            // One holder class serves both layouts. Fields whose ids the inflated layout lacks
            // stay null, so each branch below only touches fields of its own row kind.
            holder = new FoodAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (FoodAdapter.ViewHolder) view.getTag();
        }
        if (getItemViewType(position) == 0) {
            // Headers get rounded top corners and a dp_10 top margin that separates their group
            // from the one above. The cast requires the title layout to sit inside a LinearLayout,
            // or it throws ClassCastException.
            holder.mFoodTitleLayout.setBackgroundResource(R.drawable.default_layout_top_round_corners_radius_8_white_bg);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mFoodTitleLayout.getLayoutParams();
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_10);
            holder.mFoodTitleLayout.setLayoutParams(layoutParams);
            holder.mFoodTitleNameTv.setText(list.get(position).getOptionName());
            // The energy text is the formatted value followed by the unit 千卡 (kilocalories).
            holder.mFoodTitleValueTv.setText(NumberUtil.formatByDecimal(list.get(position).getValue()) + "千卡");
        } else {
            // A row ends its group if it is the last row or the next row is a header. For types
            // [header, item, item, header, item], positions 2 and 4 get rounded bottoms and
            // position 1 stays plain. The position < size - 1 test keeps position + 1 in range.
            if (position == list.size() - 1) {
                holder.mFoodContentLayout.setBackgroundResource(R.drawable.default_layout_bottom_round_corners_radius_8_white_bg);
            } else if (position < list.size() - 1 && getItemViewType(position + 1) == 0) {
                holder.mFoodContentLayout.setBackgroundResource(R.drawable.default_layout_bottom_round_corners_radius_8_white_bg);
            } else {
                // Middle items set a plain white background. This also removes a rounded drawable
                // left on a recycled view.
                holder.mFoodContentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            holder.mFoodContentNameTv.setText(list.get(position).getOptionName());
            holder.mFoodContentWeightTv.setText(list.get(position).getSize() + "克");
            // An item's energy is the product of its value and its size (weight in grams) from
            // BigDecimalUtil.mul. For example, a value of 0.5 and a size of 200 give 100, followed
            // by 千卡.
            holder.mFoodContentValueTv.setText(BigDecimalUtil.mul(list.get(position).getValue(), list.get(position).getSize()) + "千卡");
        }
        return view;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Swiping depends on the bean's viewType being exactly 2. Headers (type 1) never swipe,
        // and neither does any other value, even though getItemViewType draws all non-1 rows as
        // items.
        return list.get(position).getViewType() == 2;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Bean viewType 1 maps to 0 (header); every other value maps to 1 (item). ListView
        // requires results from 0 to getViewTypeCount() - 1, and this mapping stays inside that
        // range.
        return list.get(position).getViewType() == 1 ? 0 : 1;
    }

    static class ViewHolder {
        @BindView(R.id.food_title_name_tv_item)
        TextView mFoodTitleNameTv;
        @BindView(R.id.food_title_value_tv_item)
        TextView mFoodTitleValueTv;
        @BindView(R.id.food_content_image_item)
        RoundedImageView mFoodContentImage;
        @BindView(R.id.food_content_name_tv_item)
        TextView mFoodContentNameTv;
        @BindView(R.id.food_content_weight_tv_item)
        TextView mFoodContentWeightTv;
        @BindView(R.id.food_content_value_tv_item)
        TextView mFoodContentValueTv;

        @BindView(R.id.food_title_layout_item)
        LinearLayout mFoodTitleLayout;
        @BindView(R.id.food_content_layout_item)
        LinearLayout mFoodContentLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
