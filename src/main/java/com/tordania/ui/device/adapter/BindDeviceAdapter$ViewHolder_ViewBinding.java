/*
 * Looks up each of the twelve row views by resource id in a given item view and stores them in the
 * matching fields of a BindDeviceAdapter.ViewHolder, then clears those same fields on unbind. The
 * constructor does every lookup at once, so a row layout missing any of these ids fails when the
 * holder is built, not later while the adapter is drawing. Each instance can be unbound only once.
 */
package com.tordania.ui.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.BatteryView;

public class BindDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the holder; it is null after unbind, which is how a second call is
   * detected.
   */
  private BindDeviceAdapter.ViewHolder target;

  /**
   * Each lookup uses Butter Knife's required variant, which throws when the id is absent from
   * source or the view is not of the requested class; the quoted field name only feeds that error
   * message.
   */
  public BindDeviceAdapter$ViewHolder_ViewBinding(BindDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mBindDeviceImage = Utils.findRequiredViewAsType(source, R.id.bind_device_image_item, "field 'mBindDeviceImage'", ImageView.class);
    target.mDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv_item, "field 'mDeviceNameTv'", TextView.class);
    target.mBindDeviceBluetoothImage = Utils.findRequiredViewAsType(source, R.id.bind_device_bluetooth_image_item, "field 'mBindDeviceBluetoothImage'", ImageView.class);
    target.mBindDeviceConnectStateTv = Utils.findRequiredViewAsType(source, R.id.bind_device_connect_state_tv_item, "field 'mBindDeviceConnectStateTv'", TextView.class);
    target.mBindDeviceBluetoothLayout = Utils.findRequiredViewAsType(source, R.id.bind_device_bluetooth_layout_item, "field 'mBindDeviceBluetoothLayout'", LinearLayout.class);
    target.mBindDeviceConnectingTv = Utils.findRequiredViewAsType(source, R.id.bind_device_connecting_tv_item, "field 'mBindDeviceConnectingTv'", TextView.class);
    target.mBindDeviceConnectingLayout = Utils.findRequiredViewAsType(source, R.id.bind_device_connecting_layout_item, "field 'mBindDeviceConnectingLayout'", LinearLayout.class);
    target.mBindDeviceBatteryView = Utils.findRequiredViewAsType(source, R.id.bind_device_battery_view_item, "field 'mBindDeviceBatteryView'", BatteryView.class);
    target.mBindDeviceBatteryValueTv = Utils.findRequiredViewAsType(source, R.id.bind_device_battery_value_tv_item, "field 'mBindDeviceBatteryValueTv'", TextView.class);
    target.mBindDeviceBatteryLayout = Utils.findRequiredViewAsType(source, R.id.bind_device_battery_layout_item, "field 'mBindDeviceBatteryLayout'", LinearLayout.class);
    target.mBindDeviceLayout = Utils.findRequiredViewAsType(source, R.id.bind_device_layout_item, "field 'mBindDeviceLayout'", LinearLayout.class);
    target.mResetConnTv = Utils.findRequiredViewAsType(source, R.id.bind_reset_conn_tv_item, "field 'mResetConnTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled before the holder's fields are cleared.
    BindDeviceAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance ends here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be collected even while the holder object
    // itself is still referenced.
    target.mBindDeviceImage = null;
    target.mDeviceNameTv = null;
    target.mBindDeviceBluetoothImage = null;
    target.mBindDeviceConnectStateTv = null;
    target.mBindDeviceBluetoothLayout = null;
    target.mBindDeviceConnectingTv = null;
    target.mBindDeviceConnectingLayout = null;
    target.mBindDeviceBatteryView = null;
    target.mBindDeviceBatteryValueTv = null;
    target.mBindDeviceBatteryLayout = null;
    target.mBindDeviceLayout = null;
    target.mResetConnTv = null;
  }
}
