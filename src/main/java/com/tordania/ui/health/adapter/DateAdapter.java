/*
 * Shows a list of date labels in which the entry at index is drawn dark and all others grey. A
 * click reports the tapped position to the base listener, and setIndex moves the highlight by
 * rebinding every row. The first and last items get an extra margin of half the screen width on
 * their outer side.
 */
package com.tordania.ui.health.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.health.bean.DateBean;
import com.tordania.util.DisplayUtil;

import java.util.List;

public class DateAdapter extends BaseRecyclerViewAdapter<DateBean, DateAdapter.ViewHolder>{

    public int index;
    public DateAdapter(Context ctx, List<DateBean> datas) {
        super(ctx, datas);
        // Starts with the last date highlighted; an empty list leaves index at -1, so no row is
        // dark.
        index = datas.size()-1;
    }

    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.water_history_date_item,parent,false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onRecyclerBindViewHolder(ViewHolder holder, final int position) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mWaterDateTv.getLayoutParams();

        // The last-item check runs first, so a single item gets only the right half-screen margin
        // and no left one. Middle items get 30dp of spacing on the right.
        if(position == list.size()-1){
            // The cast needs an Activity context.
            params.rightMargin = DisplayUtil.getWidth((Activity) ctx)/2;
            params.leftMargin = 0;
        }else if(position == 0){
            params.leftMargin = DisplayUtil.getWidth((Activity) ctx)/2;
            params.rightMargin = (int) ctx.getResources().getDimension(R.dimen.dp_30);
        }else {
            params.leftMargin = 0;
            params.rightMargin = (int) ctx.getResources().getDimension(R.dimen.dp_30);
        }

        if(index == position){
            holder.mWaterDateTv.setTextColor(ctx.getResources().getColor(R.color.black_333333));

        }else {
            holder.mWaterDateTv.setTextColor(ctx.getResources().getColor(R.color.gray_bdbdbd));
        }

        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Passes the position captured at bind time.
                    listener.onItemClick(position);
                }
            }
        });

        holder.mWaterDateTv.setLayoutParams(params);
        holder.mWaterDateTv.setText(list.get(position).getTxt());
    }

    static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder {
        @BindView(R.id.water_date_tv_item)
        TextView mWaterDateTv;
        @BindView(R.id.water_date_layout_item)
        LinearLayout mLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public void setIndex(int position){
        index = position;
        // Rebinds every row because both the old and the new highlighted rows must change colour.
        notifyDataSetChanged();
    }
}
