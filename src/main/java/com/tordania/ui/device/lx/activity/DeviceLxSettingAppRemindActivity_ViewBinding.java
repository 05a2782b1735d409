/*
 * Butter Knife binding for the app remind screen. The constructor finds the action bar and both
 * switches under the given root view, stores them in the activity's fields and sends switch clicks
 * to the activity's onClick. It keeps each switch view so that unbind can remove its listener.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.device.widget.DKSwitchButton;

public class DeviceLxSettingAppRemindActivity_ViewBinding implements Unbinder {
  private DeviceLxSettingAppRemindActivity target;

  /**
   * Holds the WeChat switch, and the next field the QQ switch, so that unbind can detach their
   * listeners.
   */
  private View view2131231017;

  private View view2131231015;

  public DeviceLxSettingAppRemindActivity_ViewBinding(
      DeviceLxSettingAppRemindActivity target) {
    // With no root view given, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLxSettingAppRemindActivity_ViewBinding(
      final DeviceLxSettingAppRemindActivity target, View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    // Butter Knife's findRequiredView throws when the id is missing, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.device_app_remind_wx_switch_btn, "field 'mDeviceAppRemindWxSwitchBtn' and method 'onClick'");
    target.mDeviceAppRemindWxSwitchBtn = Utils.castView(view, R.id.device_app_remind_wx_switch_btn, "field 'mDeviceAppRemindWxSwitchBtn'", DKSwitchButton.class);
    view2131231017 = view;
    // Butter Knife's debouncing listener drops clicks that arrive before a pending click is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_app_remind_qq_switch_btn, "field 'mDeviceAppRemindQqSwitchBtn' and method 'onClick'");
    target.mDeviceAppRemindQqSwitchBtn = Utils.castView(view, R.id.device_app_remind_qq_switch_btn, "field 'mDeviceAppRemindQqSwitchBtn'", DKSwitchButton.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLxSettingAppRemindActivity target = this.target;
    // The target is cleared first, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mDeviceAppRemindWxSwitchBtn = null;
    target.mDeviceAppRemindQqSwitchBtn = null;

    // Removing the listeners stops the views from still calling into the activity after unbinding.
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
