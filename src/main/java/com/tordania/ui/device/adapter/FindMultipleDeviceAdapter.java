/*
 * Shows found devices as a single-choice list: each row shows a device name, a check box ticked
 * only on the row whose position equals index, and a divider hidden on the last row. Tapping a row
 * stores its position in index, redraws all rows so only that box stays ticked, and then reports
 * the position to the listener from the base adapter.
 */
package com.tordania.ui.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrovia.android.health.service.common.LSEDeviceInfoApp;
import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;

import java.util.List;

public class FindMultipleDeviceAdapter extends BaseRecyclerViewAdapter<LSEDeviceInfoApp, FindMultipleDeviceAdapter.ViewHolder> {

    /**
     * Position of the chosen row; -1 matches no row, so no box is ticked at first. It is public,
     * so callers can read or preset it.
     */
    public int index = -1;

    public FindMultipleDeviceAdapter(Context context, List<LSEDeviceInfoApp> list) {
        super(context, list);
    }

    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.device_find_multiple_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onRecyclerBindViewHolder(ViewHolder holder, int position) {
        // Visibility is set in both branches because recycled rows keep their last state; with 3
        // items only position 2 loses its line.
        if (position == list.size() - 1) {
            holder.mViewBottomLine.setVisibility(View.GONE);
        } else {
            holder.mViewBottomLine.setVisibility(View.VISIBLE);
        }

        if (index == position) {
            holder.mDeviceFindMulBox.setChecked(true);
        } else {
            holder.mDeviceFindMulBox.setChecked(false);
        }

        holder.mDeviceFindMulLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Redraw only when the choice changes; the listener is still told on a repeat tap.
                if (index != position) {
                    index = position;
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.mDeviceFindMulNameTv.setText(list.get(position).getDeviceName());
    }

    static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder {
        @BindView(R.id.view_bottom_line)
        View mViewBottomLine;
        @BindView(R.id.device_find_mul_name_tv_item)
        TextView mDeviceFindMulNameTv;
        @BindView(R.id.device_find_mul_box_item)
        CheckBox mDeviceFindMulBox;
        @BindView(R.id.device_find_mul_layout_item)
        LinearLayout mDeviceFindMulLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
