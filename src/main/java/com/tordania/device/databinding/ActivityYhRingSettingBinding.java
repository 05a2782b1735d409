/*
 * Gives typed access to the activity_yh_ring_setting layout: a LinearLayout root plus ten
 * children. These are a BatteryView, the RoundedButton btnUnbind, an ImageView, three containers
 * (one of them a ConstraintLayout) and four TextViews. inflate builds the tree and passes it to
 * bind, and bind can also be called on an existing tree. bind checks each child id in turn and
 * returns an instance only after all ten are found; otherwise it throws a NullPointerException
 * naming the first absent id.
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

public final class ActivityYhRingSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The lookup for battery_view is typed by this field. A view with that id but of another class
   * therefore fails with ClassCastException in bind instead of the missing-view error.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final RoundedButton btnUnbind;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout layoutAutoMeasurement;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  public ActivityYhRingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull BatteryView batteryView, @NonNull RoundedButton btnUnbind,
      @NonNull ImageView ivImg, @NonNull LinearLayout layoutAutoMeasurement,
      @NonNull ConstraintLayout layoutDetail, @NonNull LinearLayout layoutReset,
      @NonNull TextView tvBattery, @NonNull TextView tvConnectStatus, @NonNull TextView tvMac,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.btnUnbind = btnUnbind;
    this.ivImg = ivImg;
    this.layoutAutoMeasurement = layoutAutoMeasurement;
    this.layoutDetail = layoutDetail;
    this.layoutReset = layoutReset;
    this.tvBattery = tvBattery;
    this.tvConnectStatus = tvConnectStatus;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYhRingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without
    // parent LayoutParams, ready for the caller to place, for instance through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhRingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with a parent and true, the inflater would return the
    // parent, which bind could not treat as this layout's root. Attaching is done just below
    // instead.
    View root = inflater.inflate(R.layout.activity_yh_ring_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhRingSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id left at that lookup, so the constructor runs only
    // when all ten views are present.
    missingId: {
      // Example of the order: if iv_img and tv_mac are both absent, the break at iv_img comes
      // first and the exception names iv_img.
      id = R.id.battery_view;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      RoundedButton btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_auto_measurement;
      LinearLayout layoutAutoMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoMeasurement == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_reset;
      LinearLayout layoutReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutReset == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityYhRingSettingBinding((LinearLayout) rootView, batteryView, btnUnbind,
          ivImg, layoutAutoMeasurement, layoutDetail, layoutReset, tvBattery, tvConnectStatus,
          tvMac, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
