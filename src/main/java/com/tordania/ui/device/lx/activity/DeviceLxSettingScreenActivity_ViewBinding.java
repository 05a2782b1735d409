/*
 * Binds the screen-settings activity's action bar and recycler view onto its fields. No click
 * listeners are attached, because the activity handles taps through its adapter. unbind() may run
 * only once and clears both fields.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;

public class DeviceLxSettingScreenActivity_ViewBinding implements Unbinder {
  private DeviceLxSettingScreenActivity target;

  public DeviceLxSettingScreenActivity_ViewBinding(DeviceLxSettingScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLxSettingScreenActivity_ViewBinding(DeviceLxSettingScreenActivity target,
      View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.device_setting_screen_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceLxSettingScreenActivity target = this.target;
    // The first unbind() sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mRv = null;
  }
}
