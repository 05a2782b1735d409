/*
 * Binds the activity_veepoo_watch_notification_setting layout: a LinearLayout root and five Switch
 * children. inflate creates the tree and passes its root to bind, which fetches the switches by ID
 * in declaration order. It constructs the binding only when all five exist. Nothing in this class
 * links the switches to each other or sets their state; that is left to the code using the
 * binding.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;

public final class ActivityVeepooWatchNotificationSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Each of the five Switch fields is a separate view found by its own ID; this class sets no
   * listeners or checked states on any of them.
   */
  @NonNull
  public final Switch openAllSwitch;

  @NonNull
  public final Switch qqSwitch;

  @NonNull
  public final Switch smsSwitch;

  @NonNull
  public final Switch tintinSwitch;

  @NonNull
  public final Switch wechatSwitch;

  public ActivityVeepooWatchNotificationSettingBinding(@NonNull LinearLayout rootLayout,
      @NonNull Switch openAllSwitch, @NonNull Switch qqSwitch, @NonNull Switch smsSwitch,
      @NonNull Switch tintinSwitch, @NonNull Switch wechatSwitch) {
    this.rootLayout = rootLayout;
    this.openAllSwitch = openAllSwitch;
    this.qqSwitch = qqSwitch;
    this.smsSwitch = smsSwitch;
    this.tintinSwitch = tintinSwitch;
    this.wechatSwitch = wechatSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attach, leaving the root detached.
   */
  @NonNull
  public static ActivityVeepooWatchNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeepooWatchNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout's root, which bind requires;
    // parent, if given, only supplies layout params, and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_veepoo_watch_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeepooWatchNotificationSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If every switch is present the block returns; otherwise id names the first missing one, for
    // example switch_sms when switch_open_all and switch_qq were found but it was not.
    missingId: {
      id = R.id.switch_open_all;
      Switch openAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openAllSwitch == null) {
        break missingId;
      }

      id = R.id.switch_qq;
      Switch qqSwitch = ViewBindings.findChildViewById(rootView, id);
      if (qqSwitch == null) {
        break missingId;
      }

      id = R.id.switch_sms;
      Switch smsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.switch_tintin;
      Switch tintinSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tintinSwitch == null) {
        break missingId;
      }

      id = R.id.switch_wechat;
      Switch wechatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wechatSwitch == null) {
        break missingId;
      }

      return new ActivityVeepooWatchNotificationSettingBinding((LinearLayout) rootView,
          openAllSwitch, qqSwitch, smsSwitch, tintinSwitch, wechatSwitch);
    }
    // getResourceName turns id into a readable resource name for the NullPointerException message
    // below, so the failure names the absent switch rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
