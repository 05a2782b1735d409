/*
 * Feeds a swipe-menu list of weight records, where each WeightHistoryBean.DetailListBean says
 * whether it is a date header or a measurement row. getView inflates the layout for that kind and
 * reuses a ViewHolder from the view's tag. Header rows get the date and a daily average, and
 * content rows get weight, body-fat percentage and record time. Backgrounds make a header plus the
 * content rows up to the next header look like one rounded card. Only content rows can be swiped.
 * getItemViewType reads the list, so every position asked for must be inside it.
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
import com.tordania.health.bean.WeightHistoryBean;
import com.tordania.util.NumberUtil;
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.swipemenulistview.BaseSwipListAdapter;

import java.util.List;

public class WeightHistoryAdapter extends BaseSwipListAdapter {

    private List<WeightHistoryBean.DetailListBean> list;
    private Context context;

    public WeightHistoryAdapter(List<WeightHistoryBean.DetailListBean> list, Context context) {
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
        // Recycled views always match this row's kind, because the list keeps recycled views per
        // view type and getViewTypeCount reports two.
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.weight_history_1_item, viewGroup, false);

            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.weight_history_2_item, viewGroup, false);


            }
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        if (getItemViewType(position) == 0) {
            // The params are changed and set back so the view lays itself out again; the cast
            // requires the date layout's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mDateLayout.getLayoutParams();
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_10);
            holder.mDateLayout.setLayoutParams(layoutParams);
            holder.mDateLayout.setBackgroundResource(R.drawable.default_layout_top_round_corners_radius_8_white_bg);
            holder.mDateTv.setText(list.get(position).getDate());
            holder.mAvgWeightTv.setText("日均: " + NumberUtil.formatByDecimal(list.get(position).getAvg()) + "kg");

        } else {
            // Example with items header, content, content, header, content: position 2 comes
            // before a header and position 4 is last, so both get the bottom-rounded background,
            // while position 1 is plain white.
            if (position == list.size() - 1) {
                holder.mContentLayout.setBackgroundResource(R.drawable.default_layout_bottom_round_corners_radius_8_white_bg);
            } else {
                if (position < list.size() - 1) {
                    if (getItemViewType(position + 1) == 0) {
                        holder.mContentLayout.setBackgroundResource(R.drawable.default_layout_bottom_round_corners_radius_8_white_bg);
                    } else {
                        holder.mContentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    }
                } else {
                    holder.mContentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
            holder.mWeightTv.setText("体重: " + NumberUtil.formatByDecimal(list.get(position).getWeight()));
            holder.mFatTv.setText("体脂: " + NumberUtil.formatByDecimal(list.get(position).getBodyFatRate()) + "%");
            holder.mTimeTv.setText(list.get(position).getRecordTime());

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

        // Bean viewType 1 maps to adapter type 0 (header), and any other value, such as 0 or 2,
        // maps to 1 (content). This mapping also decides swipe permission and which layout is
        // inflated.
        return list.get(position).getViewType() == 1 ? 0 : 1;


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
        @BindView(R.id.avg_weight_tv_item)
        TextView mAvgWeightTv;
        @BindView(R.id.date_layout_item)
        LinearLayout mDateLayout;
        @BindView(R.id.type_image_item)
        RoundedImageView mTypeImage;
        @BindView(R.id.weight_tv_item)
        TextView mWeightTv;
        @BindView(R.id.fat_tv_item)
        TextView mFatTv;
        @BindView(R.id.time_tv_item)
        TextView mTimeTv;
        @BindView(R.id.content_layout_item)
        LinearLayout mContentLayout;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
