/*
 * Binds the views of the do-not-disturb settings screen onto the activity's fields and routes
 * clicks from four views to its single onClick(View) method. Either constructor looks up each
 * required view by id under the source view and stores it on the target. The four clickable views
 * are also kept here so that unbind() can detach their listeners. unbind() may run only once: it
 * clears the target's fields, removes the listeners and nulls the kept views.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.device.widget.DKSwitchButton;

public class DeviceLxSettingNotDisturbActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind() sets this to null, which is how a second
   * unbind() is detected.
   */
  private DeviceLxSettingNotDisturbActivity target;

  /**
   * Kept only so unbind() can remove its click listener, as are the three view fields below.
   */
  private View notDisturbSwitchBtnView;

  private View lightSwitchBtnView;

  private View startTimeLayoutView;

  private View endTimeLayoutView;

  public DeviceLxSettingNotDisturbActivity_ViewBinding(
      DeviceLxSettingNotDisturbActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLxSettingNotDisturbActivity_ViewBinding(
      final DeviceLxSettingNotDisturbActivity target, View source) {
    this.target = target;

    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    // findRequiredView throws when the id is absent and puts this description in the message. The
    // same view serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.device_not_disturb_switch_btn, "field 'mDeviceNotDisturbSwitchBtn' and method 'onClick'");
    target.mDeviceNotDisturbSwitchBtn = Utils.castView(view, R.id.device_not_disturb_switch_btn, "field 'mDeviceNotDisturbSwitchBtn'", DKSwitchButton.class);
    notDisturbSwitchBtnView = view;
    // The debouncing listener filters rapid repeat clicks and passes on the clicked view, so
    // onClick can branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDeviceNotDisturbStartTimeTv = Utils.findRequiredViewAsType(source, R.id.device_not_disturb_start_time_tv, "field 'mDeviceNotDisturbStartTimeTv'", TextView.class);
    target.mDeviceNotDisturbEndTimeTv = Utils.findRequiredViewAsType(source, R.id.device_not_disturb_end_time_tv, "field 'mDeviceNotDisturbEndTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_not_disturb_light_switch_btn, "field 'mDeviceNotDisturbLightSwitchBtn' and method 'onClick'");
    target.mDeviceNotDisturbLightSwitchBtn = Utils.castView(view, R.id.device_not_disturb_light_switch_btn, "field 'mDeviceNotDisturbLightSwitchBtn'", DKSwitchButton.class);
    lightSwitchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.device_not_disturb_content_layout, "field 'mContentLayout'", LinearLayout.class);
    // The two time rows are only click sources and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.device_not_disturb_start_time_layout, "method 'onClick'");
    startTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_not_disturb_end_time_layout, "method 'onClick'");
    endTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLxSettingNotDisturbActivity target = this.target;
    // A repeat call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mDeviceNotDisturbSwitchBtn = null;
    target.mDeviceNotDisturbStartTimeTv = null;
    target.mDeviceNotDisturbEndTimeTv = null;
    target.mDeviceNotDisturbLightSwitchBtn = null;
    target.mContentLayout = null;

    // Removing each listener drops the view's reference to the activity, which the anonymous
    // listener holds through target.
    notDisturbSwitchBtnView.setOnClickListener(null);
    notDisturbSwitchBtnView = null;
    lightSwitchBtnView.setOnClickListener(null);
    lightSwitchBtnView = null;
    startTimeLayoutView.setOnClickListener(null);
    startTimeLayoutView = null;
    endTimeLayoutView.setOnClickListener(null);
    endTimeLayoutView = null;
  }
}
