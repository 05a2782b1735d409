/*
 * Binds the item_my_bind_device layout, a ConstraintLayout row with a BatteryView, a
 * RoundedButton, two ImageViews and six TextViews for battery, Bluetooth status, device id, name,
 * online status and reconnect. inflate builds the row unattached, adds it to the parent only when
 * attachToParent is true, and returns the result of bind. bind resolves ten children one by one,
 * updating id before each lookup, and either returns a binding holding every view or throws a
 * NullPointerException that names the first missing id.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.device.R;
import com.tordania.device.widget.BatteryView;

public final class ItemMyBindDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final RoundedButton bindButton;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView btStatusText;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView onlineStatusText;

  @NonNull
  public final TextView reconnectText;

  public ItemMyBindDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryView batteryView, @NonNull RoundedButton bindButton,
      @NonNull ImageView detailIcon, @NonNull ImageView deviceIcon,
      @NonNull TextView batteryText, @NonNull TextView btStatusText,
      @NonNull TextView deviceIdText, @NonNull TextView nameText,
      @NonNull TextView onlineStatusText, @NonNull TextView reconnectText) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.bindButton = bindButton;
    this.detailIcon = detailIcon;
    this.deviceIcon = deviceIcon;
    this.batteryText = batteryText;
    this.btStatusText = btStatusText;
    this.deviceIdText = deviceIdText;
    this.nameText = nameText;
    this.onlineStatusText = onlineStatusText;
    this.reconnectText = reconnectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build layout params for the row from
    // the parent without attaching it; addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_my_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBindDeviceBinding bind(@NonNull View rootView) {
    // id holds the last view looked up; its name is reported when that view is missing.
    int id;
    // Ten lookups share one exit: any null breaks out of this labeled block, skipping the
    // constructor call, with id left at the failing view.
    missingId: {
      id = R.id.battery_view;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      // The field is named bindButton but the view is found under the id btn_using; that pairing
      // is set only here.
      id = R.id.btn_using;
      RoundedButton bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      // Lookups run in the order the constructor takes its arguments, so the first null in this
      // order decides which id is reported.
      id = R.id.tv_battery;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.tv_bt_status;
      TextView btStatusText = ViewBindings.findChildViewById(rootView, id);
      if (btStatusText == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView onlineStatusText = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusText == null) {
        break missingId;
      }

      id = R.id.tv_re_connect;
      TextView reconnectText = ViewBindings.findChildViewById(rootView, id);
      if (reconnectText == null) {
        break missingId;
      }

      // Reached only when all ten views were found; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ItemMyBindDeviceBinding((ConstraintLayout) rootView, batteryView, bindButton,
          detailIcon, deviceIcon, batteryText, btStatusText, deviceIdText, nameText,
          onlineStatusText, reconnectText);
    }
    // A row missing tv_re_connect, for example, passes nine checks, breaks at the last one, and
    // the message names the tv_re_connect resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
