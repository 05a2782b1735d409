/*
 * Binds and releases the four views of one FindMultipleDeviceAdapter row holder: the constructor
 * looks each view up by id in the row's root view and stores it in the holder, and unbind clears
 * them once.
 */
package com.tordania.ui.device.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class FindMultipleDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindMultipleDeviceAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a missing id or a view of another type fails here instead of
   * leaving a null field.
   */
  public FindMultipleDeviceAdapter$ViewHolder_ViewBinding(FindMultipleDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDeviceFindMulNameTv = Utils.findRequiredViewAsType(source, R.id.device_find_mul_name_tv_item, "field 'mDeviceFindMulNameTv'", TextView.class);
    target.mDeviceFindMulBox = Utils.findRequiredViewAsType(source, R.id.device_find_mul_box_item, "field 'mDeviceFindMulBox'", CheckBox.class);
    target.mDeviceFindMulLayout = Utils.findRequiredViewAsType(source, R.id.device_find_mul_layout_item, "field 'mDeviceFindMulLayout'", LinearLayout.class);
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
  }

  @Override
  public void unbind() {
    FindMultipleDeviceAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceFindMulNameTv = null;
    target.mDeviceFindMulBox = null;
    target.mDeviceFindMulLayout = null;
    target.mViewBottomLine = null;
  }
}
