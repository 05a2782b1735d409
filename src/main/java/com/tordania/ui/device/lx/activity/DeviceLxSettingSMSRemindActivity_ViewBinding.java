/*
 * Binds the SMS reminder screen's action bar and switch onto the activity, and sends debounced
 * clicks on the switch to the activity's no-argument onClick(). unbind() may run only once; it
 * clears both fields and removes the switch's listener.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.device.widget.DKSwitchButton;

public class DeviceLxSettingSMSRemindActivity_ViewBinding implements Unbinder {
  private DeviceLxSettingSMSRemindActivity target;

  /**
   * Kept only so unbind() can remove the switch's listener.
   */
  private View switchBtnView;

  public DeviceLxSettingSMSRemindActivity_ViewBinding(DeviceLxSettingSMSRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLxSettingSMSRemindActivity_ViewBinding(
      final DeviceLxSettingSMSRemindActivity target, View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    view = Utils.findRequiredView(source, R.id.device_app_remind_sms_switch_btn, "field 'mDeviceAppRemindSmsSwitchBtn' and method 'onClick'");
    target.mDeviceAppRemindSmsSwitchBtn = Utils.castView(view, R.id.device_app_remind_sms_switch_btn, "field 'mDeviceAppRemindSmsSwitchBtn'", DKSwitchButton.class);
    switchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLxSettingSMSRemindActivity target = this.target;
    // A second unbind() fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mDeviceAppRemindSmsSwitchBtn = null;

    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
  }
}
