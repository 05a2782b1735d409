/*
 * Looks up the time text view of one pop-up list row and stores it in the holder's field. unbind
 * clears that field and throws if it is called a second time.
 */
package com.tordania.ui.device.lx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class DeviceAlarmPopAdapter$ViewHolder_ViewBinding implements Unbinder {

  private DeviceAlarmPopAdapter.ViewHolder target;

  /**
   * source is the row's root view. The lookup throws if the time id is missing from it.
   */
  public DeviceAlarmPopAdapter$ViewHolder_ViewBinding(DeviceAlarmPopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.device_alarm_pop_time_tv_item, "field 'mTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceAlarmPopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
  }
}
