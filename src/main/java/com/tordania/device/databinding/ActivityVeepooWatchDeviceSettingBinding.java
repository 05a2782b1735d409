/*
 * Keeps references to the root and fourteen child views of the
 * activity_veepoo_watch_device_setting layout. Inflating goes through bind, which looks up each
 * child by ID in a fixed order and builds the binding only when all are present; otherwise it
 * throws, naming the first absent ID. Two children use this project's own BatteryView and
 * RoundedButton types. detailLayout is a ConstraintLayout inside the LinearLayout root.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.device.R;
import com.tordania.device.widget.BatteryView;

public final class ActivityVeepooWatchDeviceSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Custom view type from this module's widget package; bind assigns whatever view carries
   * R.id.battery_view to it, so that view must be a BatteryView.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final RoundedButton unbindButton;

  @NonNull
  public final ImageView imageView;

  /**
   * A ConstraintLayout child, unlike the LinearLayout sections around it; the view with this ID
   * must really be a ConstraintLayout, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final LinearLayout findDeviceLayout;

  @NonNull
  public final LinearLayout healthAndMonitoringLayout;

  @NonNull
  public final LinearLayout msgNotificationLayout;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final LinearLayout screensAndDisplaysLayout;

  @NonNull
  public final LinearLayout weatherLayout;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView connectStatusText;

  @NonNull
  public final TextView macText;

  @NonNull
  public final TextView nameText;

  /**
   * Only stores its arguments; nothing is looked up or validated here, so bind is the path that
   * ensures the fields are non-null.
   */
  public ActivityVeepooWatchDeviceSettingBinding(@NonNull LinearLayout rootLayout,
      @NonNull BatteryView batteryView, @NonNull RoundedButton unbindButton,
      @NonNull ImageView imageView, @NonNull ConstraintLayout detailLayout,
      @NonNull LinearLayout findDeviceLayout,
      @NonNull LinearLayout healthAndMonitoringLayout, @NonNull LinearLayout msgNotificationLayout,
      @NonNull LinearLayout resetLayout, @NonNull LinearLayout screensAndDisplaysLayout,
      @NonNull LinearLayout weatherLayout, @NonNull TextView batteryText,
      @NonNull TextView connectStatusText, @NonNull TextView macText, @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.batteryView = batteryView;
    this.unbindButton = unbindButton;
    this.imageView = imageView;
    this.detailLayout = detailLayout;
    this.findDeviceLayout = findDeviceLayout;
    this.healthAndMonitoringLayout = healthAndMonitoringLayout;
    this.msgNotificationLayout = msgNotificationLayout;
    this.resetLayout = resetLayout;
    this.screensAndDisplaysLayout = screensAndDisplaysLayout;
    this.weatherLayout = weatherLayout;
    this.batteryText = batteryText;
    this.connectStatusText = connectStatusText;
    this.macText = macText;
    this.nameText = nameText;
  }

  /**
   * Narrows getRoot to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVeepooWatchDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise it only lends layout params to
   * the root during inflation.
   */
  @NonNull
  public static ActivityVeepooWatchDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root itself, which is the
    // view bind searches.
    View root = inflater.inflate(R.layout.activity_veepoo_watch_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind an existing tree; the root passed in must be a LinearLayout and must contain all
   * fourteen IDs below.
   */
  @NonNull
  public static ActivityVeepooWatchDeviceSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if both battery_view and tv_name are absent, the message
      // names battery_view, the first one tried.
      id = R.id.battery_view;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      RoundedButton unbindButton = ViewBindings.findChildViewById(rootView, id);
      if (unbindButton == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.layout_find_device;
      LinearLayout findDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (findDeviceLayout == null) {
        break missingId;
      }

      id = R.id.layout_health_and_monitoring;
      LinearLayout healthAndMonitoringLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthAndMonitoringLayout == null) {
        break missingId;
      }

      id = R.id.layout_msg_notification;
      LinearLayout msgNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgNotificationLayout == null) {
        break missingId;
      }

      id = R.id.layout_reset;
      LinearLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.layout_screens_and_displays;
      LinearLayout screensAndDisplaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (screensAndDisplaysLayout == null) {
        break missingId;
      }

      id = R.id.layout_weather;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView connectStatusText = ViewBindings.findChildViewById(rootView, id);
      if (connectStatusText == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView macText = ViewBindings.findChildViewById(rootView, id);
      if (macText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if rootView is some other view
      // type.
      return new ActivityVeepooWatchDeviceSettingBinding((LinearLayout) rootView, batteryView,
          unbindButton, imageView, detailLayout, findDeviceLayout, healthAndMonitoringLayout,
          msgNotificationLayout, resetLayout, screensAndDisplaysLayout, weatherLayout, batteryText,
          connectStatusText, macText, nameText);
    }
    // id holds the ID whose lookup broke out of the block; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
