/*
 * Binds the four views of one found-device row into its holder: the name text, the check box, the
 * clickable row layout and the bottom divider line. unbind clears them again and throws if it is
 * called a second time.
 */
package com.tordania.ui.device.dd.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class DeviceDdFindMultipleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceDdFindMultipleAdapter.ViewHolder target;

  public DeviceDdFindMultipleAdapter$ViewHolder_ViewBinding(
      DeviceDdFindMultipleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDeviceFindMulNameTv = Utils.findRequiredViewAsType(source, R.id.device_find_mul_name_tv_item, "field 'mDeviceFindMulNameTv'", TextView.class);
    target.mDeviceFindMulBox = Utils.findRequiredViewAsType(source, R.id.device_find_mul_box_item, "field 'mDeviceFindMulBox'", CheckBox.class);
    target.mDeviceFindMulLayout = Utils.findRequiredViewAsType(source, R.id.device_find_mul_layout_item, "field 'mDeviceFindMulLayout'", LinearLayout.class);
    // The divider is fetched as a plain View with no type check, matching its View-typed holder
    // field.
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
  }

  @Override
  public void unbind() {
    DeviceDdFindMultipleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail with IllegalStateException.
    this.target = null;

    target.mDeviceFindMulNameTv = null;
    target.mDeviceFindMulBox = null;
    target.mDeviceFindMulLayout = null;
    target.mViewBottomLine = null;
  }
}
