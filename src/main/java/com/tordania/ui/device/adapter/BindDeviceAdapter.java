/*
 * Binds a list of DeviceBean entries into RecyclerView rows that show a device's icon, name,
 * Bluetooth state, battery level and a reconnect control. Each bind asks BleManage whether the
 * row's MAC address is connected. When it is not, the bean's connect state and brand choose
 * between a connecting panel and a not-connected panel. Tapping a row goes to the base class item
 * listener. The reconnect control calls OnReconnectClickListener and then rewrites the connect
 * state of every bean before redrawing, so the shared list holds the state that later binds read.
 */
package com.tordania.ui.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.util.BleManage;
import com.tordania.widget.BatteryView;

import java.util.List;

public class BindDeviceAdapter extends BaseRecyclerViewAdapter<DeviceBean, BindDeviceAdapter.ViewHolder> {

    /**
     * Set through setReconnectClickListener; while it is null the reconnect control does nothing,
     * and no connect state changes.
     */
    public OnReconnectClickListener reconnectClickListener;

    public BindDeviceAdapter(Context context, List<DeviceBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.bind_device_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onRecyclerBindViewHolder(ViewHolder holder, int position) {
        DDApplication.downloadImage(list.get(position).getIcon(), holder.mBindDeviceImage);
        // Live connection status takes precedence over the bean's stored connect state, which is
        // only consulted in the else branch.
        if (BleManage.getInstance().isConnected(list.get(position).getMacAddress())) {
            // Every branch sets the connecting panel, Bluetooth panel, battery area and reconnect
            // control explicitly, because holders are recycled and would otherwise keep the
            // previous row's visibility.
            holder.mBindDeviceConnectingLayout.setVisibility(View.GONE);
            holder.mBindDeviceBluetoothLayout.setVisibility(View.VISIBLE);
            holder.mBindDeviceConnectStateTv.setText("蓝牙已连接");
            //电量
            int battery = list.get(position).getBattery();
            // INVISIBLE rather than GONE keeps the battery area's space, so the row does not shift
            // between devices with and without a level; a value of 75 sets the bar to 75 and the
            // label to "75%".
            if (battery <= 0) { //没电量
                holder.mBindDeviceBatteryLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.mBindDeviceBatteryLayout.setVisibility(View.VISIBLE);
                holder.mBindDeviceBatteryView.setProgress(battery);
                holder.mBindDeviceBatteryValueTv.setText(battery + "%");
            }
            holder.mBindDeviceBluetoothImage.setImageResource(R.mipmap.ic_device_bluetooth_connected);
            holder.mBindDeviceBatteryView.setVisibility(View.VISIBLE);
            holder.mBindDeviceBatteryValueTv.setVisibility(View.VISIBLE);
            holder.mResetConnTv.setVisibility(View.GONE);
        } else {
            // Connect state 1 shows only the connecting panel; any other value falls through to
            // the not-connected panel.
            if (list.get(position).getConnectState() == 1) { //连接中
                holder.mBindDeviceConnectingLayout.setVisibility(View.VISIBLE);
                holder.mBindDeviceBluetoothLayout.setVisibility(View.GONE);
                holder.mBindDeviceBatteryLayout.setVisibility(View.INVISIBLE);
                holder.mResetConnTv.setVisibility(View.GONE);
            } else {
                // In the not-connected state, brand 1 hides the reconnect control and every other
                // brand shows it.
                if (list.get(position).getDeviceBrand() == 1) {
                    holder.mResetConnTv.setVisibility(View.GONE);
                } else {
                    holder.mResetConnTv.setVisibility(View.VISIBLE);
                }
                holder.mBindDeviceConnectingLayout.setVisibility(View.GONE);
                holder.mBindDeviceBluetoothLayout.setVisibility(View.VISIBLE);
                holder.mBindDeviceConnectStateTv.setText("蓝牙未连接");
                holder.mBindDeviceBluetoothImage.setImageResource(R.mipmap.ic_device_bluetooth_not_connect);
                holder.mBindDeviceBatteryLayout.setVisibility(View.INVISIBLE);
            }

        }
        holder.mDeviceNameTv.setText(list.get(position).getName());

        // The handler captures the bound position; the base class listener may be null, in which
        // case taps are ignored.
        holder.mBindDeviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.mResetConnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only brand 2 acts on the tap, and only while its device is still disconnected.
                if (list.get(position).getDeviceBrand() == 2) { //仅品牌2可手动点击重新连接
                    if (!BleManage.getInstance().isConnected(list.get(position).getMacAddress())) { //没连接的 才重新连接
                        if (reconnectClickListener != null) {
                            reconnectClickListener.onReconnect(position);
                            // Marks the tapped bean as connecting (1) and every other bean as 3.
                            // With three devices and a tap on position 1, the states become 3, 1,
                            // 3. After the redraw, row 1 shows the connecting panel and the others
                            // the not-connected panel, unless BleManage reports them connected.
                            for (int i = 0; i < list.size(); i++) {
                                if (i == position) {
                                    list.get(i).setConnectState(1);
                                } else {
                                    list.get(i).setConnectState(3);
                                }
                            }
                            // Redraws every row, since the state of every bean changed, not just
                            // the tapped one.
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    public void setReconnectClickListener(OnReconnectClickListener reconnectClickListener) {
        this.reconnectClickListener = reconnectClickListener;
    }

    /**
     * Receives the adapter position of the tapped row; it runs before the list's connect states
     * are rewritten.
     */
    public interface OnReconnectClickListener {
        void onReconnect(int position);
    }

    static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder {

        @BindView(R.id.bind_device_image_item)
        ImageView mBindDeviceImage;
        @BindView(R.id.device_name_tv_item)
        TextView mDeviceNameTv;
        @BindView(R.id.bind_device_bluetooth_image_item)
        ImageView mBindDeviceBluetoothImage;
        @BindView(R.id.bind_device_connect_state_tv_item)
        TextView mBindDeviceConnectStateTv;
        @BindView(R.id.bind_device_bluetooth_layout_item)
        LinearLayout mBindDeviceBluetoothLayout;
        @BindView(R.id.bind_device_connecting_tv_item)
        TextView mBindDeviceConnectingTv;
        @BindView(R.id.bind_device_connecting_layout_item)
        LinearLayout mBindDeviceConnectingLayout;
        @BindView(R.id.bind_device_battery_view_item)
        BatteryView mBindDeviceBatteryView;
        @BindView(R.id.bind_device_battery_value_tv_item)
        TextView mBindDeviceBatteryValueTv;
        @BindView(R.id.bind_device_battery_layout_item)
        LinearLayout mBindDeviceBatteryLayout;
        @BindView(R.id.bind_device_layout_item)
        LinearLayout mBindDeviceLayout;
        @BindView(R.id.bind_reset_conn_tv_item)
        TextView mResetConnTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Butter Knife fills the annotated fields from itemView, so each id must exist in
            // bind_device_item.
            ButterKnife.bind(this, itemView);
        }
    }
}
