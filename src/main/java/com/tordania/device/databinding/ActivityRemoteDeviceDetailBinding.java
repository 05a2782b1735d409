/*
 * Gives typed access to the views of the activity_remote_device_detail layout: a LinearLayout root
 * and eighteen required descendants. Among them are a BatteryView, a ConstraintLayout, nine
 * LinearLayout containers and five TextViews. The inflate overloads build the layout and hand its
 * root to bind. bind resolves each id in turn, aborts with a NullPointerException naming the first
 * absent id, and otherwise passes everything to the constructor. Fields are public and final, so
 * one instance keeps pointing at the same views for as long as it lives.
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

public final class ActivityRemoteDeviceDetailBinding implements ViewBinding {
  /**
   * This is the root itself, taken from bind's argument by a cast, unlike layoutDetail, which is a
   * ConstraintLayout found inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final RoundedButton btnDisconnect;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout layoutBo;

  @NonNull
  public final LinearLayout layoutBp;

  @NonNull
  public final LinearLayout layoutContacts;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutHeartRate;

  @NonNull
  public final LinearLayout layoutReboot;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final LinearLayout layoutShutdown;

  @NonNull
  public final LinearLayout layoutSos;

  @NonNull
  public final LinearLayout layoutTemp;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Takes nineteen views in the same order bind supplies them. Many share type LinearLayout or
   * TextView, so two swapped arguments would still compile and silently bind the wrong views.
   */
  public ActivityRemoteDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BatteryView batteryView, @NonNull RoundedButton btnDisconnect,
      @NonNull ImageView ivImg, @NonNull LinearLayout layoutBo, @NonNull LinearLayout layoutBp,
      @NonNull LinearLayout layoutContacts, @NonNull ConstraintLayout layoutDetail,
      @NonNull LinearLayout layoutHeartRate, @NonNull LinearLayout layoutReboot,
      @NonNull LinearLayout layoutReset, @NonNull LinearLayout layoutShutdown,
      @NonNull LinearLayout layoutSos, @NonNull LinearLayout layoutTemp, @NonNull TextView tvBattery,
      @NonNull TextView tvImei, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.btnDisconnect = btnDisconnect;
    this.ivImg = ivImg;
    this.layoutBo = layoutBo;
    this.layoutBp = layoutBp;
    this.layoutContacts = layoutContacts;
    this.layoutDetail = layoutDetail;
    this.layoutHeartRate = layoutHeartRate;
    this.layoutReboot = layoutReboot;
    this.layoutReset = layoutReset;
    this.layoutShutdown = layoutShutdown;
    this.layoutSos = layoutSos;
    this.layoutTemp = layoutTemp;
    this.tvBattery = tvBattery;
    this.tvImei = tvImei;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Returns the root LinearLayout, not layoutDetail; that is the view to place in a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would make the inflater return parent instead of the new
    // view. Attaching is therefore left to addView below, so bind always gets the layout's own
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remote_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteDeviceDetailBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // Eighteen lookups run in the order below. A layout lacking only tv_update_time passes the
    // first seventeen and the message names tv_update_time, while one lacking layout_bo and
    // tv_name names layout_bo.
    missingId: {
      id = R.id.battery_view;
      // findChildViewById is generic, so a view with this id but another class fails with
      // ClassCastException at this assignment rather than being reported as missing.
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.btn_disconnect;
      RoundedButton btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_bo;
      LinearLayout layoutBo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBo == null) {
        break missingId;
      }

      id = R.id.layout_bp;
      LinearLayout layoutBp = ViewBindings.findChildViewById(rootView, id);
      if (layoutBp == null) {
        break missingId;
      }

      id = R.id.layout_contacts;
      LinearLayout layoutContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutContacts == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      // layoutDetail is the only ConstraintLayout among the children; the same typed-assignment
      // check applies.
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_heart_rate;
      LinearLayout layoutHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRate == null) {
        break missingId;
      }

      id = R.id.layout_reboot;
      LinearLayout layoutReboot = ViewBindings.findChildViewById(rootView, id);
      if (layoutReboot == null) {
        break missingId;
      }

      id = R.id.layout_reset;
      LinearLayout layoutReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutReset == null) {
        break missingId;
      }

      id = R.id.layout_shutdown;
      LinearLayout layoutShutdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutShutdown == null) {
        break missingId;
      }

      id = R.id.layout_sos;
      LinearLayout layoutSos = ViewBindings.findChildViewById(rootView, id);
      if (layoutSos == null) {
        break missingId;
      }

      id = R.id.layout_temp;
      LinearLayout layoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list. The root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityRemoteDeviceDetailBinding((LinearLayout) rootView, batteryView,
          btnDisconnect, ivImg, layoutBo, layoutBp, layoutContacts, layoutDetail, layoutHeartRate,
          layoutReboot, layoutReset, layoutShutdown, layoutSos, layoutTemp, tvBattery, tvImei,
          tvLocation, tvName, tvUpdateTime);
    }
    // id still holds the value from the failed step, and getResourceName expands it to the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
