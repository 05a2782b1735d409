/*
 * Connects the single-device fragment's five view fields to their ids and sends bind button clicks
 * to onClick with the clicked view. The button is found once and used for both the mBindBtn field
 * and the listener. unbind nulls every field and removes that listener.
 */
package com.tordania.ui.device.lx.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.LoadProgressBar;

public class DeviceLxFindSingleFragment_ViewBinding implements Unbinder {
  private DeviceLxFindSingleFragment target;

  private View view7f08013a;

  public DeviceLxFindSingleFragment_ViewBinding(final DeviceLxFindSingleFragment target,
      View source) {
    this.target = target;

    View view;
    target.mDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_find_single_image, "field 'mDeviceImage'", ImageView.class);
    target.mDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_find_single_name_tv, "field 'mDeviceNameTv'", TextView.class);
    target.mDeviceStateTv = Utils.findRequiredViewAsType(source, R.id.device_find_single_state_tv, "field 'mDeviceStateTv'", TextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.bind_find_binding_progressbar, "field 'mProgressbar'", LoadProgressBar.class);
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.device_find_single_bind_btn, "field 'mBindBtn' and method 'onClick'");
    // castView throws if the view is not a Button.
    target.mBindBtn = Utils.castView(view, R.id.device_find_single_bind_btn, "field 'mBindBtn'", Button.class);
    view7f08013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLxFindSingleFragment target = this.target;
    // unbind may run only once; target is cleared before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceImage = null;
    target.mDeviceNameTv = null;
    target.mDeviceStateTv = null;
    target.mProgressbar = null;
    target.mBindBtn = null;

    // Removing the listener stops the button from calling back into the unbound fragment.
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
  }
}
