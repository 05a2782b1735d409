/*
 * Butter Knife binding that finds the action bar and the dial grid under the root view and stores
 * them in the activity. It attaches no click listeners, so unbind only clears the two fields. A
 * second unbind throws IllegalStateException.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class DeviceLxSettingDialActivity_ViewBinding implements Unbinder {
  private DeviceLxSettingDialActivity target;

  public DeviceLxSettingDialActivity_ViewBinding(DeviceLxSettingDialActivity target) {
    // The window's decor view is used as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLxSettingDialActivity_ViewBinding(DeviceLxSettingDialActivity target, View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mDeviceSettingDialGv = Utils.findRequiredViewAsType(source, R.id.device_setting_dial_gv, "field 'mDeviceSettingDialGv'", GridView.class);
  }

  @Override
  public void unbind() {
    DeviceLxSettingDialActivity target = this.target;
    // Because the target is nulled right after this check, bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mDeviceSettingDialGv = null;
  }
}
