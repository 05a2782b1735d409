/*
 * Connects the device info screen's layout to its activity. The constructor looks up each required
 * view under a root view and stores it in the activity's fields. It also attaches debounced click
 * listeners, and all of them forward to the activity's single onClick(View) method. Views that
 * carry a listener are also kept in this object's own fields so that unbind can detach them later.
 * unbind may run at most once after construction; it clears the activity's view fields, removes
 * every listener set here and drops the stored views.
 */
package com.tordania.ui.device.lx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.device.widget.DKSwitchButton;

/**
 * Holds the bound activity plus one reference per clickable view; target stays non-null from
 * construction until the first unbind.
 */
public class DeviceLxInfoActivity_ViewBinding implements Unbinder {
  private DeviceLxInfoActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners. customScreenLayoutView
   * and switch24hView are also stored in activity fields, while the rest exist only here.
   */
  private View customScreenLayoutView;

  private View switch24hView;

  private View userLayoutView;

  private View updateLayoutView;

  private View deleteView;

  private View heartCheckLayoutView;

  private View alarmLayoutView;

  private View notDisturbLayoutView;

  private View sedentaryLayoutView;

  private View callPhoneLayoutView;

  private View notificationLayoutView;

  private View smsLayoutView;

  private View customDialLayoutView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups below throw.
   */
  public DeviceLxInfoActivity_ViewBinding(DeviceLxInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is missing or the view
   * has the wrong type, and the quoted description names the field or method in that error. The
   * lookups run in order, so the first missing view stops binding while earlier fields are already
   * set.
   */
  public DeviceLxInfoActivity_ViewBinding(final DeviceLxInfoActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable lookup before it is copied into one of this object's
    // fields.
    View view;
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mDeviceInfoImage = Utils.findRequiredViewAsType(source, R.id.device_info_image, "field 'mDeviceInfoImage'", ImageView.class);
    target.mDeviceInfoNameTv = Utils.findRequiredViewAsType(source, R.id.device_info_name_tv, "field 'mDeviceInfoNameTv'", TextView.class);
    target.mDeviceInfoUserNumberTv = Utils.findRequiredViewAsType(source, R.id.device_info_user_number_tv, "field 'mDeviceInfoUserNumberTv'", TextView.class);
    target.mDeviceInfoSnTv = Utils.findRequiredViewAsType(source, R.id.device_info_sn_tv, "field 'mDeviceInfoSnTv'", TextView.class);
    target.mDeviceInfoUpdateTv = Utils.findRequiredViewAsType(source, R.id.device_info_update_tv, "field 'mDeviceInfoUpdateTv'", TextView.class);
    target.mDeviceInfoVersionTv = Utils.findRequiredViewAsType(source, R.id.device_info_version_tv, "field 'mDeviceInfoVersionTv'", TextView.class);
    target.mDeviceInfoHeartCheckTv = Utils.findRequiredViewAsType(source, R.id.device_info_heart_check_tv, "field 'mDeviceInfoHeartCheckTv'", TextView.class);
    target.mDeviceInfoAlarmTv = Utils.findRequiredViewAsType(source, R.id.device_info_alarm_tv, "field 'mDeviceInfoAlarmTv'", TextView.class);
    target.mDeviceInfoNotDisturbTv = Utils.findRequiredViewAsType(source, R.id.device_info_not_disturb_tv, "field 'mDeviceInfoNotDisturbTv'", TextView.class);
    target.mDeviceInfoSedentaryTv = Utils.findRequiredViewAsType(source, R.id.device_info_sedentary_tv, "field 'mDeviceInfoSedentaryTv'", TextView.class);
    target.mDeviceInfoCallPhoneTv = Utils.findRequiredViewAsType(source, R.id.device_info_call_phone_tv, "field 'mDeviceInfoCallPhoneTv'", TextView.class);
    target.mDeviceInfoNotificationTv = Utils.findRequiredViewAsType(source, R.id.device_info_notification_tv, "field 'mDeviceInfoNotificationTv'", TextView.class);
    target.mDeviceInfoSmsTv = Utils.findRequiredViewAsType(source, R.id.device_info_sms_tv, "field 'mDeviceInfoSmsTv'", TextView.class);
    // This layout is both an activity field and a click source, so it is fetched untyped first. It
    // is then cast to LinearLayout for the field, while the raw view is kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.device_info_custom_screen_layout, "field 'mDeviceInfoCustomScreenLayout' and method 'onClick'");
    target.mDeviceInfoCustomScreenLayout = Utils.castView(view, R.id.device_info_custom_screen_layout, "field 'mDeviceInfoCustomScreenLayout'", LinearLayout.class);
    customScreenLayoutView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view to
    // target.onClick. Every row shares that one method, so onClick must tell the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The 24-hour switch is cast to DKSwitchButton for its field, but its clicks go through the
    // same shared onClick as the rows.
    view = Utils.findRequiredView(source, R.id.device_info_24h_btn, "field 'mDeviceInfo24hSwitchBtn' and method 'onClick'");
    target.mDeviceInfo24hSwitchBtn = Utils.castView(view, R.id.device_info_24h_btn, "field 'mDeviceInfo24hSwitchBtn'", DKSwitchButton.class);
    switch24hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain field with no listener, so it needs no entry in unbind's listener cleanup.
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.device_info_content_layout, "field 'mLayout1'", LinearLayout.class);
    // From here on, views are bound only for their clicks and the activity gets no field for them.
    // This object's fields are the only references used to detach them.
    view = Utils.findRequiredView(source, R.id.device_info_user_layout, "method 'onClick'");
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_update_layout, "method 'onClick'");
    updateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Although its id names a text item, it is held as a generic View because only its click is
    // used.
    view = Utils.findRequiredView(source, R.id.device_info_delete_tv, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_heart_check_layout, "method 'onClick'");
    heartCheckLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_alarm_layout, "method 'onClick'");
    alarmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_not_disturb_layout, "method 'onClick'");
    notDisturbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_sedentary_layout, "method 'onClick'");
    sedentaryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_call_phone_layout, "method 'onClick'");
    callPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_notification_layout, "method 'onClick'");
    notificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_sms_layout, "method 'onClick'");
    smsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_custom_dial_layout, "method 'onClick'");
    customDialLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceLxInfoActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be released even if the activity
    // object is still referenced.
    target.mActionbar = null;
    target.mDeviceInfoImage = null;
    target.mDeviceInfoNameTv = null;
    target.mDeviceInfoUserNumberTv = null;
    target.mDeviceInfoSnTv = null;
    target.mDeviceInfoUpdateTv = null;
    target.mDeviceInfoVersionTv = null;
    target.mDeviceInfoHeartCheckTv = null;
    target.mDeviceInfoAlarmTv = null;
    target.mDeviceInfoNotDisturbTv = null;
    target.mDeviceInfoSedentaryTv = null;
    target.mDeviceInfoCallPhoneTv = null;
    target.mDeviceInfoNotificationTv = null;
    target.mDeviceInfoSmsTv = null;
    target.mDeviceInfoCustomScreenLayout = null;
    target.mDeviceInfo24hSwitchBtn = null;
    target.mLayout1 = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    // Otherwise the view would keep the activity reachable.
    customScreenLayoutView.setOnClickListener(null);
    customScreenLayoutView = null;
    switch24hView.setOnClickListener(null);
    switch24hView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
    updateLayoutView.setOnClickListener(null);
    updateLayoutView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    heartCheckLayoutView.setOnClickListener(null);
    heartCheckLayoutView = null;
    alarmLayoutView.setOnClickListener(null);
    alarmLayoutView = null;
    notDisturbLayoutView.setOnClickListener(null);
    notDisturbLayoutView = null;
    sedentaryLayoutView.setOnClickListener(null);
    sedentaryLayoutView = null;
    callPhoneLayoutView.setOnClickListener(null);
    callPhoneLayoutView = null;
    notificationLayoutView.setOnClickListener(null);
    notificationLayoutView = null;
    smsLayoutView.setOnClickListener(null);
    smsLayoutView = null;
    customDialLayoutView.setOnClickListener(null);
    customDialLayoutView = null;
  }
}
