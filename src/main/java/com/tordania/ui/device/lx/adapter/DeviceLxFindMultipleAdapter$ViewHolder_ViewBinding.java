/*
 * Looks up the name text, check box, row layout and bottom divider of one found-device row and
 * stores them in the holder. unbind clears all four fields and throws on a second call.
 */
package com.tordania.ui.device.lx.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class DeviceLxFindMultipleAdapter$ViewHolder_ViewBinding implements Unbinder {

  private DeviceLxFindMultipleAdapter.ViewHolder target;

  public DeviceLxFindMultipleAdapter$ViewHolder_ViewBinding(DeviceLxFindMultipleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDeviceFindMulNameTv = Utils.findRequiredViewAsType(source, R.id.device_find_mul_name_tv_item, "field 'mDeviceFindMulNameTv'", TextView.class);
    target.mDeviceFindMulBox = Utils.findRequiredViewAsType(source, R.id.device_find_mul_box_item, "field 'mDeviceFindMulBox'", CheckBox.class);
    target.mDeviceFindMulLayout = Utils.findRequiredViewAsType(source, R.id.device_find_mul_layout_item, "field 'mDeviceFindMulLayout'", LinearLayout.class);
    // The divider is looked up as a plain View, so no type check is made and any view with that id
    // fits.
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
  }

  @Override
  public void unbind() {
    DeviceLxFindMultipleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceFindMulNameTv = null;
    target.mDeviceFindMulBox = null;
    target.mDeviceFindMulLayout = null;
    target.mViewBottomLine = null;
  }
}
