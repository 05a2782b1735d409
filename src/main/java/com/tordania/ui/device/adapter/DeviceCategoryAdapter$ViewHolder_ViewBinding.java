/*
 * Finds the four views of a DeviceCategoryAdapter.ViewHolder by resource id inside a row view,
 * assigns them to the holder, and nulls them again on unbind. A missing id or a view of the wrong
 * class throws during construction.
 */
package com.tordania.ui.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class DeviceCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceCategoryAdapter.ViewHolder target;

  public DeviceCategoryAdapter$ViewHolder_ViewBinding(DeviceCategoryAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can clear the holder; null afterwards.
    this.target = target;

    target.mDeviceCategoryImage = Utils.findRequiredViewAsType(source, R.id.device_category_image_item, "field 'mDeviceCategoryImage'", ImageView.class);
    target.mDeviceCategoryNameTv = Utils.findRequiredViewAsType(source, R.id.device_category_name_tv_item, "field 'mDeviceCategoryNameTv'", TextView.class);
    target.mDeviceCategoryContentLayout = Utils.findRequiredViewAsType(source, R.id.device_category_content_layout_item, "field 'mDeviceCategoryContentLayout'", LinearLayout.class);
    target.mDeviceCategoryLayout = Utils.findRequiredViewAsType(source, R.id.device_category_layout_item, "field 'mDeviceCategoryLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceCategoryAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; repeated calls throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceCategoryImage = null;
    target.mDeviceCategoryNameTv = null;
    target.mDeviceCategoryContentLayout = null;
    target.mDeviceCategoryLayout = null;
  }
}
