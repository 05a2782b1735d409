/*
 * Binds the dial row holder's image, checkbox and layout fields by id, and clears them on unbind,
 * which may be called only once. The lookups are required ones, so binding fails when the row
 * layout lacks any of the three views.
 */
package com.tordania.ui.device.lx.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class DeviceSettingDialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceSettingDialAdapter.ViewHolder target;

  public DeviceSettingDialAdapter$ViewHolder_ViewBinding(DeviceSettingDialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDeviceDialImageItem = Utils.findRequiredViewAsType(source, R.id.device_dial_image_item, "field 'mDeviceDialImageItem'", ImageView.class);
    target.mDeviceDialBoxItem = Utils.findRequiredViewAsType(source, R.id.device_dial_box_item, "field 'mDeviceDialBoxItem'", CheckBox.class);
    target.mDeviceDialLayoutItem = Utils.findRequiredViewAsType(source, R.id.device_dial_layout_item, "field 'mDeviceDialLayoutItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeviceSettingDialAdapter.ViewHolder target = this.target;
    // Stops a second unbind instead of letting it clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceDialImageItem = null;
    target.mDeviceDialBoxItem = null;
    target.mDeviceDialLayoutItem = null;
  }
}
