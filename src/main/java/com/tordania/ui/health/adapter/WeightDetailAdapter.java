/*
 * Renders detail rows for a list of WeightDetailBean.LabelListBean entries. Each row shows the
 * label, level name, value and unit as text, plus an arrow whose image or visibility follows the
 * entry's trend code. createView reuses a holder kept in the row view's tag, so every field set
 * here must be set again on each call. The inflater and list come from the base adapter.
 */
package com.tordania.ui.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.health.bean.WeightDetailBean;

import java.util.List;

public class WeightDetailAdapter extends BaseAdapter<WeightDetailBean.LabelListBean> {

    public WeightDetailAdapter(Context ctx, List<WeightDetailBean.LabelListBean> list) {
        super(ctx, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.weight_detail_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.mNameTv.setText(list.get(position).getLabel());
        holder.mRangeTv.setText(list.get(position).getLevelName());
        holder.mValueTv.setText(list.get(position).getValue());
        holder.mUnitTv.setText(list.get(position).getUnit());
        // The arrow is made visible before the switch because a recycled row may have been hidden
        // by an earlier trend 0 or 3 entry.
        holder.mArrowsImage.setVisibility(View.VISIBLE);
        // Trend 1 shows the up arrow, trend 2 the down arrow, and trends 0 and 3 hide it. Any
        // other code leaves the arrow visible with whatever image the view already had.
        switch (list.get(position).getTrend()) {
            case 0:
                holder.mArrowsImage.setVisibility(View.GONE);
                break;
            case 1:
                holder.mArrowsImage.setImageResource(R.mipmap.ic_weight_up);
                break;
            case 2:
                holder.mArrowsImage.setImageResource(R.mipmap.ic_weight_down);
                break;
            case 3:
                holder.mArrowsImage.setVisibility(View.GONE);
                break;
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.name_tv_item)
        TextView mNameTv;
        @BindView(R.id.range_tv_item)
        TextView mRangeTv;
        @BindView(R.id.value_tv_item)
        TextView mValueTv;
        @BindView(R.id.unit_tv_item)
        TextView mUnitTv;
        @BindView(R.id.arrows_image_item)
        ImageView mArrowsImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
