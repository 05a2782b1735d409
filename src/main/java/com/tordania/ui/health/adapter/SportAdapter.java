/*
 * Feeds a swipe-menu list from a list of strings and splits rows into two kinds by position alone:
 * every sixth position (0, 6, 12, ...) is a date header, and the rest are content rows. getView
 * inflates the layout for the row's kind and keeps a ViewHolder in the view's tag for reuse. It
 * then styles each header and the content rows up to the next header so they read as one rounded
 * card. Only content rows can be swiped. The strings are never written into the views; only the
 * list's size affects what is shown.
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
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.swipemenulistview.BaseSwipListAdapter;

import java.util.List;

public class SportAdapter extends BaseSwipListAdapter {

    private List<String> list;
    private Context context;

    public SportAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        //需要显示的条目数量
        return list.size();
    }


    @Override
    public Object getItem(int i) {
        //根据条目参数，获取应该显示的数据结果
        return list.get(i);
    }

    /**
     * 在此处定制每个条目显示的样式即可
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A recycled convertView always matches this row's kind, because the list keeps recycled
        // views per getItemViewType, which is why getViewTypeCount returns 2.
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.sport_history_1_item, viewGroup, false);

            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.sport_history_2_item, viewGroup, false);


            }
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        // A header opens a card with a top margin and a top-rounded background. The params are
        // cast to LinearLayout's, so the date layout's parent must be a LinearLayout.
        if (getItemViewType(position) == 0) {
            ((LinearLayout.LayoutParams) holder.mDateLayout.getLayoutParams()).topMargin = (int) context.getResources().getDimension(R.dimen.dp_10);
            holder.mDateLayout.setBackgroundResource(R.drawable.default_layout_top_round_corners_radius_8_white_bg);

        } else {
            // A content row closes a card with a bottom-rounded background when it is last in the
            // list or the next row is a header. With 8 items, positions 5 and 7 get rounded
            // bottoms and positions 1 to 4 stay white.
            if (position == list.size() - 1) {
                holder.mContentLayout.setBackgroundResource(R.drawable.default_layout_bottom_round_corners_radius_8_white_bg);

            } else {
                if (position < list.size() - 1) {
                    if (getItemViewType(position + 1) == 0) {
                        holder.mContentLayout.setBackgroundResource(R.drawable.default_layout_bottom_round_corners_radius_8_white_bg);

                    } else {
                        holder.mContentLayout.setBackgroundResource(R.color.white);
                    }
                } else {
                    holder.mContentLayout.setBackgroundResource(R.color.white);
                }
            }

        }


        return convertView;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {

        //添加了头部要判断

        return getItemViewType(position) == 1;

    }

    @Override
    public int getItemViewType(int position) {

        // Example: position 12 gives 12 % 6 == 0, so it is a header, and position 13 is content.
        // Headers fall at these positions whatever the list holds.
        return position % 6 == 0 ? 0 : 1;


    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }


    static class ViewHolder {
        @BindView(R.id.date_tv_item)
        TextView mDateTv;
        @BindView(R.id.avg_sport_tv_item)
        TextView mAvgSportTv;
        @BindView(R.id.date_layout_item)
        LinearLayout mDateLayout;
        @BindView(R.id.type_image_item)
        RoundedImageView mTypeImage;
        @BindView(R.id.sport_tv_item)
        TextView mSportTv;
        @BindView(R.id.sport_time_item)
        TextView mSportTime;
        @BindView(R.id.sport_avg_time_item)
        TextView mSportAvgTime;
        @BindView(R.id.time_tv_item)
        TextView mTimeTv;
        @BindView(R.id.content_layout_item)
        LinearLayout mContentLayout;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
