/*
 * Binds the alarm screen's action bar and swipe list into the activity's fields from a root view,
 * using the window decor view by default. unbind nulls those fields again and throws if called a
 * second time.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

public class DeviceLxSettingAlarmActivity_ViewBinding implements Unbinder {
  private DeviceLxSettingAlarmActivity target;

  public DeviceLxSettingAlarmActivity_ViewBinding(DeviceLxSettingAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLxSettingAlarmActivity_ViewBinding(DeviceLxSettingAlarmActivity target,
      View source) {
    this.target = target;

    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    DeviceLxSettingAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.mActionbar = null;
    target.mLv = null;
  }
}
