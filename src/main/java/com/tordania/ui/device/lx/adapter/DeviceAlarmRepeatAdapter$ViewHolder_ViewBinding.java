/*
 * Looks up the name text view and the check image of one weekday row and stores them in the
 * holder. unbind clears both fields and throws if it is called twice.
 */
package com.tordania.ui.device.lx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class DeviceAlarmRepeatAdapter$ViewHolder_ViewBinding implements Unbinder {

  private DeviceAlarmRepeatAdapter.ViewHolder target;

  /**
   * Both lookups throw if the id is missing in the row or the view has a different type.
   */
  public DeviceAlarmRepeatAdapter$ViewHolder_ViewBinding(DeviceAlarmRepeatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDeviceAlarmRepeatNameTv = Utils.findRequiredViewAsType(source, R.id.device_alarm_repeat_name_tv_item, "field 'mDeviceAlarmRepeatNameTv'", TextView.class);
    target.mDeviceAlarmRepeatImage = Utils.findRequiredViewAsType(source, R.id.device_alarm_repeat_image_item, "field 'mDeviceAlarmRepeatImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceAlarmRepeatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceAlarmRepeatNameTv = null;
    target.mDeviceAlarmRepeatImage = null;
  }
}
