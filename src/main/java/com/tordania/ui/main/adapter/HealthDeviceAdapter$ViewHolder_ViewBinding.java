/*
 * Connects a HealthDeviceAdapter.ViewHolder to the views of its inflated row. The constructor
 * looks up the vertical line and the rounded device image by id and stores them in the holder.
 * unbind clears both fields and the target, so it can succeed only once.
 */
package com.tordania.ui.main.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.RoundedImageView;

public class HealthDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthDeviceAdapter.ViewHolder target;

  public HealthDeviceAdapter$ViewHolder_ViewBinding(HealthDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and the quoted field name goes
    // into that error message.
    target.mVerticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'mVerticalLine'");
    target.mHealthDeviceImage = Utils.findRequiredViewAsType(source, R.id.health_device_image, "field 'mHealthDeviceImage'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HealthDeviceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalLine = null;
    target.mHealthDeviceImage = null;
  }
}
