/*
 * Binds the screen-page row holder's layout, checkbox and name fields by id, and fails if the
 * layout lacks any of them. unbind nulls the fields and may be called only once.
 */
package com.tordania.ui.device.lx.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class DeviceSettingScreenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceSettingScreenAdapter.ViewHolder target;

  public DeviceSettingScreenAdapter$ViewHolder_ViewBinding(
      DeviceSettingScreenAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.device_setting_screen_layout_item, "field 'mLayout'", LinearLayout.class);
    target.mBox = Utils.findRequiredViewAsType(source, R.id.device_setting_screen_box_item, "field 'mBox'", CheckBox.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.device_setting_screen_name_tv_item, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceSettingScreenAdapter.ViewHolder target = this.target;
    // Stops a second unbind instead of letting it clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mBox = null;
    target.mTv = null;
  }
}
