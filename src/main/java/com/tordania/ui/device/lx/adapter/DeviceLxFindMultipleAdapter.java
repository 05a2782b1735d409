/*
 * Shows found devices in a RecyclerView as a single-choice list. index holds the chosen position.
 * Each bind sets the checkbox and divider for its row and attaches a click handler. The handler
 * moves the choice, redraws every row and then reports the position to the base adapter's
 * listener.
 */
package com.tordania.ui.device.lx.adapter;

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

public class DeviceLxFindMultipleAdapter extends BaseRecyclerViewAdapter<LSEDeviceInfoApp, DeviceLxFindMultipleAdapter.ViewHolder> {

    /**
     * -1 means that no row is chosen. For example, with index 2 only the row at position 2 shows a
     * checked box.
     */
    public int index = -1;

    public DeviceLxFindMultipleAdapter(Context context, List<LSEDeviceInfoApp> list) {
        super(context, list);
    }

    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.device_find_multiple_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onRecyclerBindViewHolder(ViewHolder holder, int position) {
        // Only the last row hides its divider. In a one-item list, row 0 hides it.
        if (position == list.size() - 1) {
            holder.mViewBottomLine.setVisibility(View.GONE);
        }else {
            holder.mViewBottomLine.setVisibility(View.VISIBLE);
        }
        // The checkbox is set on every bind because a reused holder still carries its old checked
        // state.
        if (index == position) {
            holder.mDeviceFindMulBox.setChecked(true);
        }else {
            holder.mDeviceFindMulBox.setChecked(false);
        }
        // A new handler is attached on each bind. It captures the position the row had at bind
        // time.
        holder.mDeviceFindMulLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole list is redrawn only when the choice actually changes. Tapping the row
                // that is already chosen still reports the click below.
                if (index != position) {
                    index = position;
                    notifyDataSetChanged();
                }

                // listener comes from the base adapter and may be unset, so the click is reported
                // only when one exists.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.mDeviceFindMulNameTv.setText(list.get(position).getDeviceName());
    }

    static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder {
        @BindView(R.id.device_find_mul_name_tv_item)
        TextView mDeviceFindMulNameTv;
        @BindView(R.id.device_find_mul_box_item)
        CheckBox mDeviceFindMulBox;
        @BindView(R.id.device_find_mul_layout_item)
        LinearLayout mDeviceFindMulLayout;
        @BindView(R.id.view_bottom_line)
        View mViewBottomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
