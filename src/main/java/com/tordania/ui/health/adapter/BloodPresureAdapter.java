/*
 * Shows blood pressure history as a swipeable list that mixes date headers with single readings.
 * getItemViewType marks each Bp entry as a header (bean type 1) or a reading (any other type), and
 * getView inflates and fills the matching layout. The two kinds join visually through rounded
 * backgrounds: a header rounds its top corners, and the last reading before the next header or the
 * list end rounds its bottom corners. Only readings can be swiped.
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
import com.tordania.health.bean.BpHistoryBean;
import com.tordania.util.NumberUtil;
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.swipemenulistview.BaseSwipListAdapter;

import java.util.List;

public class BloodPresureAdapter extends BaseSwipListAdapter{

    /**
     * Kept by reference and read on every call, so the caller's order decides the grouping: each
     * header must come directly before its readings.
     */
    private List<BpHistoryBean.Bp> list;
    private Context context;

    public BloodPresureAdapter(List<BpHistoryBean.Bp> list, Context context){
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The ListView only hands back a convertView of the same view type, which getViewTypeCount
        // of 2 allows, so the cached holder always matches the inflated layout.
        ViewHolder holder = null;
        if(convertView == null){
            if(getItemViewType(position) == 0){
                convertView = LayoutInflater.from(context).inflate(R.layout.blood_pressure_history_1_item,parent,false);
            }else {
                convertView = LayoutInflater.from(context).inflate(R.layout.blood_pressure_history_2_item,parent,false);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        if(getItemViewType(position) == 0){
            // Changes the existing layout params in place to put a 10dp gap above each header.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mDateLayout.getLayoutParams();
            params.topMargin = (int) context.getResources().getDimension(R.dimen.dp_10);
            holder.mDateLayout.setBackgroundResource(R.drawable.default_layout_top_round_corners_radius_8_white_bg);

            holder.mDateTv.setText(list.get(position).getDate());
            // The labels are Chinese text for average high and low pressure; each value goes
            // through NumberUtil.formatByDecimal and gets an mmhg suffix.
            holder.mAvgGyTv.setText("平均高压: " + NumberUtil.formatByDecimal(list.get(position).getAvgHighBp())+"mmhg");
            holder.mAvgDyTv.setText("平均低压: " + NumberUtil.formatByDecimal(list.get(position).getAvgLowBp())+"mmhg");
        }else {

            // A reading closes its group when it is the last item or the next item is a header.
            // For types [header, reading, reading, header, reading], positions 2 and 4 get the
            // bottom-rounded background and position 1 stays plain white.
            if(position == list.size()-1){
                holder.mContentLayout.setBackgroundResource(R.drawable.default_layout_bottom_round_corners_radius_8_white_bg);
            }else if(position<list.size()-1&&getItemViewType(position+1)==0){
                holder.mContentLayout.setBackgroundResource(R.drawable.default_layout_bottom_round_corners_radius_8_white_bg);
            }else {
                // The background is set on every bind because a recycled view may still carry a
                // rounded background from an earlier position.
                holder.mContentLayout.setBackgroundResource(R.color.white);
            }

            holder.mGyTv.setText("高压 "+NumberUtil.formatByDecimal(list.get(position).getHighBp())+"mmhg");
            holder.mDyTv.setText("低压 "+NumberUtil.formatByDecimal(list.get(position).getLowBp())+"mmhg");
            holder.mTimeTv.setText(list.get(position).getTime());
        }
        return convertView;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Only reading rows (view type 1) allow swiping, so headers stay fixed.
        if(getItemViewType(position) == 1){
            return true;
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Bean type 1 means a date header and becomes view type 0, and every other value becomes
        // view type 1; both results must stay within 0..getViewTypeCount()-1.
        if(list.get(position).getType() == 1){
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    static class ViewHolder{
        @BindView(R.id.date_tv_item)
        TextView mDateTv;
        @BindView(R.id.avg_gy_tv_item)
        TextView mAvgGyTv;
        @BindView(R.id.avg_dy_tv_item)
        TextView mAvgDyTv;
        @BindView(R.id.date_layout_item)
        LinearLayout mDateLayout;
        @BindView(R.id.type_image_item)
        RoundedImageView mTypeImage;
        @BindView(R.id.time_tv_item)
        TextView mTimeTv;
        @BindView(R.id.gy_tv_item)
        TextView mGyTv;
        @BindView(R.id.dy_tv_item)
        TextView mDyTv;
        @BindView(R.id.content_layout_item)
        LinearLayout mContentLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
