/*
 * RecyclerView adapter listing discovered Bluetooth devices, with one check box per row and at
 * most one row checked. The selected position lives in index. A row tap stores its position there
 * and redraws the whole list, so only that row's box is checked, and then passes the position to
 * the listener if one is set. The last row hides its divider line.
 */
package com.tordania.ui.device.dd.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * DD适配器
 */
public class DeviceDdFindMultipleAdapter extends BaseRecyclerViewAdapter<BluetoothDevice, DeviceDdFindMultipleAdapter.ViewHolder> {

    /**
     * Selected row position. -1 means nothing is selected yet, which callers test with index < 0.
     */
    public int index = -1;


    public DeviceDdFindMultipleAdapter(Context context, List<BluetoothDevice> list) {
        super(context, list);
    }

    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.device_find_multiple_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onRecyclerBindViewHolder(ViewHolder holder, final int position) {

        // With 3 devices, position 2 gets GONE and positions 0 and 1 get VISIBLE. Both branches
        // are needed because holders are reused across positions.
        if (position == list.size() - 1) {
            holder.mViewBottomLine.setVisibility(View.GONE);
        } else {
            holder.mViewBottomLine.setVisibility(View.VISIBLE);
        }

        // The checked state is set explicitly on every bind, since a reused holder may keep the
        // previous row's box state.
        if (index == position) {
            holder.mDeviceFindMulBox.setChecked(true);
        } else {
            holder.mDeviceFindMulBox.setChecked(false);
        }
        holder.mDeviceFindMulLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. Tapping the row that is already
                // selected skips the redraw but still notifies the listener.
                if (index != position) {
                    index = position;
                    notifyDataSetChanged();
                }
                if (listener != null)
                    listener.onItemClick(position);
            }
        });

        String name = list.get(position).getName();
        // A null or empty device name shows the placeholder "未知设备".
        holder.mDeviceFindMulNameTv.setText(TextUtils.isEmpty(name) ? "未知设备" : name);

    }



    static class ViewHolder extends RecyclerViewHolder {

        @BindView(R.id.device_find_mul_name_tv_item)
        TextView mDeviceFindMulNameTv;
        @BindView(R.id.device_find_mul_box_item)
        CheckBox mDeviceFindMulBox;
        @BindView(R.id.device_find_mul_layout_item)
        LinearLayout mDeviceFindMulLayout;
        @BindView(R.id.view_bottom_line)
        View mViewBottomLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
