/*
 * Looks up the three views of a DeviceContentAdapter.ViewHolder by resource id in a row view,
 * stores them in the holder, and clears them again on unbind. A missing id or a view of the wrong
 * class throws during construction.
 */
package com.tordania.ui.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class DeviceContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceContentAdapter.ViewHolder target;

  public DeviceContentAdapter$ViewHolder_ViewBinding(DeviceContentAdapter.ViewHolder target,
      View source) {
    // Kept for unbind, which sets it to null so that a second call throws.
    this.target = target;

    target.mDeviceContentImage = Utils.findRequiredViewAsType(source, R.id.device_content_image_item, "field 'mDeviceContentImage'", ImageView.class);
    target.mDeviceContentNameTv = Utils.findRequiredViewAsType(source, R.id.device_content_name_tv_item, "field 'mDeviceContentNameTv'", TextView.class);
    target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.shadow_layout_item, "field 'mShadowLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeviceContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceContentImage = null;
    target.mDeviceContentNameTv = null;
    target.mShadowLayout = null;
  }
}
