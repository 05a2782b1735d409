/*
 * Butter Knife binding for the call reminder screen. It finds the action bar and the switch under
 * the root view, stores them in the activity and sends switch clicks to the no-argument onClick.
 * unbind clears the fields and the listener, and throws if called a second time.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.device.widget.DKSwitchButton;

public class DeviceLxSettingCallPhoneRemindActivity_ViewBinding implements Unbinder {
  private DeviceLxSettingCallPhoneRemindActivity target;

  /**
   * Holds the switch so that unbind can remove its click listener.
   */
  private View view2131231019;

  public DeviceLxSettingCallPhoneRemindActivity_ViewBinding(
      DeviceLxSettingCallPhoneRemindActivity target) {
    // Without a root view the search runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLxSettingCallPhoneRemindActivity_ViewBinding(
      final DeviceLxSettingCallPhoneRemindActivity target, View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    view = Utils.findRequiredView(source, R.id.device_call_phone_switch_btn, "field 'mDeviceCallPhoneSwitchBtn' and method 'onClick'");
    target.mDeviceCallPhoneSwitchBtn = Utils.castView(view, R.id.device_call_phone_switch_btn, "field 'mDeviceCallPhoneSwitchBtn'", DKSwitchButton.class);
    view2131231019 = view;
    // The debounced listener ignores the clicked view and calls onClick with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLxSettingCallPhoneRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw.
    this.target = null;

    target.mActionbar = null;
    target.mDeviceCallPhoneSwitchBtn = null;

    view2131231019.setOnClickListener(null);
    view2131231019 = null;
  }
}
