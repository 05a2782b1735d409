/*
 * Looks up the three views of one dial list row in the given source view and stores them in the
 * holder's fields. unbind clears those fields again and may run only once per binding.
 */
package com.tordania.ui.device.dd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class DeviceDdDialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceDdDialAdapter.ViewHolder target;

  public DeviceDdDialAdapter$ViewHolder_ViewBinding(DeviceDdDialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row layout lacks this id or the view
    // there has another type.
    target.mDialImage = Utils.findRequiredViewAsType(source, R.id.dial_image_item, "field 'mDialImage'", ImageView.class);
    target.mDialNameTv = Utils.findRequiredViewAsType(source, R.id.dial_name_tv_item, "field 'mDialNameTv'", TextView.class);
    target.mDialLayout = Utils.findRequiredViewAsType(source, R.id.dial_layout_item, "field 'mDialLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceDdDialAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind finds null and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialImage = null;
    target.mDialNameTv = null;
    target.mDialLayout = null;
  }
}
