/*
 * Binds the empty-view button of BindDeviceActivity.ViewHolder. The constructor looks up the view,
 * casts it into the holder's field and attaches a debounced listener that calls the holder's
 * onClick. unbind reverses both steps.
 */
package com.tordania.ui.device.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;

public class BindDeviceActivity$ViewHolder_ViewBinding implements Unbinder {
  private BindDeviceActivity.ViewHolder target;

  /**
   * Kept separately from the target's field so unbind can still detach the listener after that
   * field is nulled.
   */
  private View buttonView;

  public BindDeviceActivity$ViewHolder_ViewBinding(final BindDeviceActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.empty_add_device_btn, "field 'mEmptyAddDeviceBtn' and method 'onClick'");
    target.mEmptyAddDeviceBtn = Utils.castView(view, R.id.empty_add_device_btn, "field 'mEmptyAddDeviceBtn'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BindDeviceActivity.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyAddDeviceBtn = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
