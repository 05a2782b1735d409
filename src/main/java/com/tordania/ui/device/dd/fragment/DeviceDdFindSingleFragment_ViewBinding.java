/*
 * Binds the single-device fragment's image, name text, state text, progress bar and bind button.
 * Bind-button clicks go to the fragment's onClick(View) through a debouncing listener. unbind
 * clears the fields, removes the listener and throws if it is called twice.
 */
package com.tordania.ui.device.dd.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.LoadProgressBar;

public class DeviceDdFindSingleFragment_ViewBinding implements Unbinder {
  private DeviceDdFindSingleFragment target;

  /**
   * Kept separately so that unbind can detach the click listener after the fields are cleared.
   */
  private View bindBtnView;

  public DeviceDdFindSingleFragment_ViewBinding(final DeviceDdFindSingleFragment target,
      View source) {
    this.target = target;

    View view;
    target.mDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_find_single_image, "field 'mDeviceImage'", ImageView.class);
    target.mDeviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_find_single_name_tv, "field 'mDeviceNameTv'", TextView.class);
    target.mDeviceStateTv = Utils.findRequiredViewAsType(source, R.id.device_find_single_state_tv, "field 'mDeviceStateTv'", TextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.bind_find_binding_progressbar, "field 'mProgressbar'", LoadProgressBar.class);
    // The button is found once as a View, which serves the listener and, cast to Button, fills
    // mBindBtn.
    view = Utils.findRequiredView(source, R.id.device_find_single_bind_btn, "field 'mBindBtn' and method 'onClick'");
    target.mBindBtn = Utils.castView(view, R.id.device_find_single_bind_btn, "field 'mBindBtn'", Button.class);
    bindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, but the fragment decides what to do from its own
        // state.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDdFindSingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceImage = null;
    target.mDeviceNameTv = null;
    target.mDeviceStateTv = null;
    target.mProgressbar = null;
    target.mBindBtn = null;

    // Detaching the listener stops clicks from calling into the fragment after its views are
    // released.
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
  }
}
