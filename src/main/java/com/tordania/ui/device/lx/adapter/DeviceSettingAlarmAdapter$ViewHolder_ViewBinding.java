/*
 * Binds the eight view fields of an alarm row holder to views found by id in a row layout, and
 * clears them again on unbind. The constructor fills the holder once. After that, unbind may be
 * called exactly once, and it leaves both the holder's fields and this object's reference null.
 */
package com.tordania.ui.device.lx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.device.widget.DKSwitchButton;

public class DeviceSettingAlarmAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks the bindings as already cleared.
   */
  private DeviceSettingAlarmAdapter.ViewHolder target;

  public DeviceSettingAlarmAdapter$ViewHolder_ViewBinding(DeviceSettingAlarmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout has no view with that id, so one holder
    // class can serve all three alarm row layouts, each of which carries only some of these views.
    target.mDeviceAlarmEditDeleteImage = Utils.findOptionalViewAsType(source, R.id.device_alarm_edit_delete_image_item, "field 'mDeviceAlarmEditDeleteImage'", TextView.class);
    target.mDeviceAlarmTimeTv = Utils.findOptionalViewAsType(source, R.id.device_alarm_time_tv_item, "field 'mDeviceAlarmTimeTv'", TextView.class);
    target.mDeviceAlarmNameTv = Utils.findOptionalViewAsType(source, R.id.device_alarm_name_tv_item, "field 'mDeviceAlarmNameTv'", TextView.class);
    target.mDeviceAlarmRepeatTv = Utils.findOptionalViewAsType(source, R.id.device_alarm_repeat_tv_item, "field 'mDeviceAlarmRepeatTv'", TextView.class);
    target.mDeviceAlarmEditRightImage = Utils.findOptionalViewAsType(source, R.id.device_alarm_edit_right_image_item, "field 'mDeviceAlarmEditRightImage'", ImageView.class);
    target.mDeviceAlarmSwitchBtn = Utils.findOptionalViewAsType(source, R.id.device_alarm_switch_btn_item, "field 'mDeviceAlarmSwitchBtn'", DKSwitchButton.class);
    target.mAlarmLayout = Utils.findOptionalViewAsType(source, R.id.device_alarm_content_layout_item, "field 'mAlarmLayout'", LinearLayout.class);
    target.mAddAlarmLayout = Utils.findOptionalViewAsType(source, R.id.device_alarm_add_layout_item, "field 'mAddAlarmLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceSettingAlarmAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call sees the cleared
    // state.
    this.target = null;

    target.mDeviceAlarmEditDeleteImage = null;
    target.mDeviceAlarmTimeTv = null;
    target.mDeviceAlarmNameTv = null;
    target.mDeviceAlarmRepeatTv = null;
    target.mDeviceAlarmEditRightImage = null;
    target.mDeviceAlarmSwitchBtn = null;
    target.mAlarmLayout = null;
    target.mAddAlarmLayout = null;
  }
}
