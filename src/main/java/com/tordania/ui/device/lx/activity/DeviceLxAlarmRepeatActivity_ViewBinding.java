/*
 * Connects DeviceLxAlarmRepeatActivity to its layout. The constructor looks up the action bar, the
 * no-repeat image and the weekday list by id and stores them in the activity's fields, and it
 * routes clicks on the no-repeat layout to the activity's onClick. unbind reverses this by
 * clearing those fields and the click listener, and it may run only once.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.CustomListView;

public class DeviceLxAlarmRepeatActivity_ViewBinding implements Unbinder {
  private DeviceLxAlarmRepeatActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View view2131231001;

  public DeviceLxAlarmRepeatActivity_ViewBinding(DeviceLxAlarmRepeatActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceLxAlarmRepeatActivity_ViewBinding(final DeviceLxAlarmRepeatActivity target,
      View source) {
    this.target = target;

    View view;
    // The string names the target field in the error raised when the view is missing or has
    // another type.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mNoRepeatImage = Utils.findRequiredViewAsType(source, R.id.device_alarm_no_repeat_image, "field 'mNoRepeatImage'", ImageView.class);
    target.mLv = Utils.findRequiredViewAsType(source, R.id.device_alarm_repeat_weekday_lv, "field 'mLv'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.device_alarm_no_repeat_layout, "method 'onClick'");
    view2131231001 = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLxAlarmRepeatActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionbar = null;
    target.mNoRepeatImage = null;
    target.mLv = null;

    view2131231001.setOnClickListener(null);
    view2131231001 = null;
  }
}
