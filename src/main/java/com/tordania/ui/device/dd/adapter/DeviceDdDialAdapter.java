/*
 * List adapter that shows each integer of its list as a drawable in a dial row. The row at
 * position index is labelled "正在使用" in the highlight color, and every other row is labelled "使用"
 * in the off color. A new row is inflated and its holder stored in the row's tag, while a reused
 * row reads its holder back from that tag. index is read only while a row is drawn, so changing it
 * shows up only when rows are drawn again.
 */
package com.tordania.ui.device.dd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * DD适配器
 */
public class DeviceDdDialAdapter extends BaseAdapter<Integer> {

    /**
     * Position of the dial shown as in use. It starts at 0, so the first dial is marked until a
     * caller sets another value, and a value outside the list marks no row.
     */
    public int index;


    public DeviceDdDialAdapter(Context context, List<Integer> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View itemView, ViewGroup parent) {

        ViewHolder holder;
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.device_dd_dail_item, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        // Each list value is used directly as a drawable resource id.
        holder.mDialImage.setImageResource(list.get(position));

        // Text and color are both set on every bind, because a reused row may still carry the
        // previous row's label.
        holder.mDialNameTv.setText(index == position ? "正在使用" : "使用");
        holder.mDialNameTv.setTextColor(index == position ? context.getResources().getColor(R.color.actionbar_color) : context.getResources().getColor(R.color.actionbar_off_color));

        return itemView;
    }

    static class ViewHolder {

        @BindView(R.id.dial_image_item)
        ImageView mDialImage;
        @BindView(R.id.dial_name_tv_item)
        TextView mDialNameTv;
        @BindView(R.id.dial_layout_item)
        LinearLayout mDialLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
