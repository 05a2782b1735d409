/*
 * Wraps one inflated device-information screen, rooted at a LinearLayout, and holds a final
 * reference to each of its forty named child views so callers can reach them without looking them
 * up again. Callers either call inflate, which inflates the layout resource and hands the result
 * to bind, or call bind directly on a view tree inflated elsewhere. bind looks up every child in a
 * fixed order. It then either builds the binding with all forty views or throws, naming the first
 * id it could not find. The fields are final, so each one keeps the view it was given for as long
 * as the binding is kept.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;
import com.tordania.device.widget.BatteryView;
import com.tordania.device.widget.DKSwitchButton;

/**
 * Implements ViewBinding, whose only member is getRoot. Instances normally come from bind, which
 * checks that every child exists before it calls the public constructor.
 */
public final class ActivityDeviceDdInfoBinding implements ViewBinding {
  /**
   * The top of the tree, not a child of it: bind casts the very view it receives to LinearLayout
   * and stores it here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout alarmLayout;

  /**
   * Looked up under bind_device_battery_value_tv, whose prefix differs from the device_info_ ids
   * used by most other fields, so searching the layout for device_info_battery will not find it.
   */
  @NonNull
  public final TextView batteryValueTv;

  /**
   * Typed as BatteryView, so the view under bind_device_battery_view must be of that class or bind
   * fails with a ClassCastException at its lookup instead of the missing-view exception.
   */
  @NonNull
  public final BatteryView batteryView;

  /**
   * Seven fields share the DKSwitchButton type, and each has a LinearLayout named with the same
   * prefix, for example bluetoothRemindBtn with bluetoothRemindLayout and wakeBtn with wakeLayout.
   */
  @NonNull
  public final DKSwitchButton bluetoothRemindBtn;

  @NonNull
  public final LinearLayout bluetoothRemindLayout;

  /**
   * Found under device_bluetooth_state_tv, which lacks the info_ part that the neighbouring ids
   * carry.
   */
  @NonNull
  public final TextView bluetoothStateTv;

  @NonNull
  public final DKSwitchButton bpBtn;

  @NonNull
  public final LinearLayout bpLayout;

  @NonNull
  public final DKSwitchButton callPhoneRemindBtn;

  @NonNull
  public final LinearLayout callPhoneRemindLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout customDialLayout;

  @NonNull
  public final TextView customDialTv;

  @NonNull
  public final ImageView deviceInfoImage;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final DKSwitchButton findPhoneBtn;

  @NonNull
  public final LinearLayout findPhoneLayout;

  @NonNull
  public final LinearLayout info24hLayout;

  @NonNull
  public final DKSwitchButton info24hBtn;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final LinearLayout screenLuminanceLayout;

  /**
   * First of six ImageViews numbered 0 to 5, each looked up under screen_bright_image_ followed by
   * the same number; they are six separate fields, so code touching all of them must name each
   * one.
   */
  @NonNull
  public final ImageView screenBrightImage0;

  @NonNull
  public final ImageView screenBrightImage1;

  @NonNull
  public final ImageView screenBrightImage2;

  @NonNull
  public final ImageView screenBrightImage3;

  @NonNull
  public final ImageView screenBrightImage4;

  @NonNull
  public final ImageView screenBrightImage5;

  @NonNull
  public final TextView snTv;

  @NonNull
  public final LinearLayout socialRemindLayout;

  @NonNull
  public final LinearLayout takePhotoLayout;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final TextView updateTv;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final DKSwitchButton wakeBtn;

  @NonNull
  public final LinearLayout wakeLayout;

  @NonNull
  public final DKSwitchButton weatherRemindBtn;

  @NonNull
  public final LinearLayout weatherRemindLayout;

  public ActivityDeviceDdInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batteryValueTv, @NonNull BatteryView batteryView,
      @NonNull TextView bluetoothStateTv, @NonNull DKSwitchButton info24hBtn,
      @NonNull LinearLayout info24hLayout, @NonNull LinearLayout alarmLayout,
      @NonNull DKSwitchButton bluetoothRemindBtn, @NonNull LinearLayout bluetoothRemindLayout,
      @NonNull DKSwitchButton bpBtn, @NonNull LinearLayout bpLayout,
      @NonNull DKSwitchButton callPhoneRemindBtn, @NonNull LinearLayout callPhoneRemindLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout customDialLayout,
      @NonNull TextView customDialTv, @NonNull TextView deleteTv,
      @NonNull DKSwitchButton findPhoneBtn, @NonNull LinearLayout findPhoneLayout,
      @NonNull ImageView deviceInfoImage, @NonNull LinearLayout languageLayout,
      @NonNull TextView languageTv, @NonNull TextView nameTv, @NonNull LinearLayout resetLayout,
      @NonNull LinearLayout screenLuminanceLayout, @NonNull TextView snTv,
      @NonNull LinearLayout socialRemindLayout, @NonNull LinearLayout takePhotoLayout,
      @NonNull LinearLayout updateLayout, @NonNull TextView updateTv,
      @NonNull TextView versionTv, @NonNull DKSwitchButton wakeBtn,
      @NonNull LinearLayout wakeLayout, @NonNull DKSwitchButton weatherRemindBtn,
      @NonNull LinearLayout weatherRemindLayout, @NonNull ImageView screenBrightImage0,
      @NonNull ImageView screenBrightImage1, @NonNull ImageView screenBrightImage2,
      @NonNull ImageView screenBrightImage3, @NonNull ImageView screenBrightImage4,
      @NonNull ImageView screenBrightImage5) {
    this.rootView = rootView;
    this.batteryValueTv = batteryValueTv;
    this.batteryView = batteryView;
    this.bluetoothStateTv = bluetoothStateTv;
    this.info24hBtn = info24hBtn;
    this.info24hLayout = info24hLayout;
    this.alarmLayout = alarmLayout;
    this.bluetoothRemindBtn = bluetoothRemindBtn;
    this.bluetoothRemindLayout = bluetoothRemindLayout;
    this.bpBtn = bpBtn;
    this.bpLayout = bpLayout;
    this.callPhoneRemindBtn = callPhoneRemindBtn;
    this.callPhoneRemindLayout = callPhoneRemindLayout;
    this.contentLayout = contentLayout;
    this.customDialLayout = customDialLayout;
    this.customDialTv = customDialTv;
    this.deleteTv = deleteTv;
    this.findPhoneBtn = findPhoneBtn;
    this.findPhoneLayout = findPhoneLayout;
    this.deviceInfoImage = deviceInfoImage;
    this.languageLayout = languageLayout;
    this.languageTv = languageTv;
    this.nameTv = nameTv;
    this.resetLayout = resetLayout;
    this.screenLuminanceLayout = screenLuminanceLayout;
    this.snTv = snTv;
    this.socialRemindLayout = socialRemindLayout;
    this.takePhotoLayout = takePhotoLayout;
    this.updateLayout = updateLayout;
    this.updateTv = updateTv;
    this.versionTv = versionTv;
    this.wakeBtn = wakeBtn;
    this.wakeLayout = wakeLayout;
    this.weatherRemindBtn = weatherRemindBtn;
    this.weatherRemindLayout = weatherRemindLayout;
    this.screenBrightImage0 = screenBrightImage0;
    this.screenBrightImage1 = screenBrightImage1;
    this.screenBrightImage2 = screenBrightImage2;
    this.screenBrightImage3 = screenBrightImage3;
    this.screenBrightImage4 = screenBrightImage4;
    this.screenBrightImage5 = screenBrightImage5;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view a caller sets as content or adds
   * to a container to show the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach. With no parent, LayoutInflater cannot build layout
   * params for the root, so the layout_ attributes on the root element are dropped. A container
   * that later receives the view through addView gives it default params.
   */
  @NonNull
  public static ActivityDeviceDdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource device_activity_device_dd_info and passes the new tree to bind,
   * so a missing child surfaces here as the NullPointerException that bind throws.
   */
  @NonNull
  public static ActivityDeviceDdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent while leaving the attach step to the check below; a null parent drops those
    // params as in the one-argument form.
    View root = inflater.inflate(R.layout.device_activity_device_dd_info, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root itself, so the tree is checked the same way whether or not it
    // was attached.
    return bind(root);
  }

  /**
   * Builds the binding only when all forty lookups succeed. ViewBindings.findChildViewById
   * searches the children of rootView, so an id carried by rootView itself does not count. A
   * rootView that is not a ViewGroup has no children, so the first lookup fails and the missing-id
   * exception is thrown before the LinearLayout cast is reached.
   */
  @NonNull
  public static ActivityDeviceDdInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // variables in separate namespaces, so they do not clash. The block ends in a return, so
    // control reaches the code after it only through a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest is reported. For example, with both device_info_bp_btn and
      // screen_bright_image_3 missing, the exception names the bp button id and the images are
      // never searched.
      id = R.id.bind_device_battery_value_tv;
      // findChildViewById returns its result through an unchecked generic cast, so a view of
      // another class under this id fails with ClassCastException at this assignment rather than
      // producing null.
      TextView batteryValueTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryValueTv == null) {
        break missingId;
      }

      id = R.id.bind_device_battery_view;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.device_bluetooth_state_tv;
      TextView bluetoothStateTv = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothStateTv == null) {
        break missingId;
      }

      id = R.id.device_info_24h_btn;
      DKSwitchButton info24hBtn = ViewBindings.findChildViewById(rootView, id);
      if (info24hBtn == null) {
        break missingId;
      }

      id = R.id.device_info_24h_layout;
      LinearLayout info24hLayout = ViewBindings.findChildViewById(rootView, id);
      if (info24hLayout == null) {
        break missingId;
      }

      id = R.id.device_info_alarm_layout;
      LinearLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.device_info_bluetooth_remind_btn;
      DKSwitchButton bluetoothRemindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothRemindBtn == null) {
        break missingId;
      }

      id = R.id.device_info_bluetooth_remind_layout;
      LinearLayout bluetoothRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothRemindLayout == null) {
        break missingId;
      }

      id = R.id.device_info_bp_btn;
      DKSwitchButton bpBtn = ViewBindings.findChildViewById(rootView, id);
      if (bpBtn == null) {
        break missingId;
      }

      id = R.id.device_info_bp_layout;
      LinearLayout bpLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpLayout == null) {
        break missingId;
      }

      id = R.id.device_info_call_phone_remind_btn;
      DKSwitchButton callPhoneRemindBtn = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneRemindBtn == null) {
        break missingId;
      }

      id = R.id.device_info_call_phone_remind_layout;
      LinearLayout callPhoneRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneRemindLayout == null) {
        break missingId;
      }

      id = R.id.device_info_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.device_info_custom_dial_layout;
      LinearLayout customDialLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDialLayout == null) {
        break missingId;
      }

      id = R.id.device_info_custom_dial_tv;
      TextView customDialTv = ViewBindings.findChildViewById(rootView, id);
      if (customDialTv == null) {
        break missingId;
      }

      id = R.id.device_info_delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.device_info_find_phone_btn;
      DKSwitchButton findPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (findPhoneBtn == null) {
        break missingId;
      }

      id = R.id.device_info_find_phone_layout;
      LinearLayout findPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (findPhoneLayout == null) {
        break missingId;
      }

      id = R.id.device_info_image;
      ImageView deviceInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoImage == null) {
        break missingId;
      }

      id = R.id.device_info_language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.device_info_language_tv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.device_info_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.device_info_reset_layout;
      LinearLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.device_info_screen_luminance_layout;
      LinearLayout screenLuminanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLuminanceLayout == null) {
        break missingId;
      }

      id = R.id.device_info_sn_tv;
      TextView snTv = ViewBindings.findChildViewById(rootView, id);
      if (snTv == null) {
        break missingId;
      }

      id = R.id.device_info_social_remind_layout;
      LinearLayout socialRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialRemindLayout == null) {
        break missingId;
      }

      id = R.id.device_info_take_photo_layout;
      LinearLayout takePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLayout == null) {
        break missingId;
      }

      id = R.id.device_info_update_layout;
      LinearLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.device_info_update_tv;
      TextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      id = R.id.device_info_version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.device_info_wake_btn;
      DKSwitchButton wakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (wakeBtn == null) {
        break missingId;
      }

      id = R.id.device_info_wake_layout;
      LinearLayout wakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wakeLayout == null) {
        break missingId;
      }

      id = R.id.device_info_weather_remind_btn;
      DKSwitchButton weatherRemindBtn = ViewBindings.findChildViewById(rootView, id);
      if (weatherRemindBtn == null) {
        break missingId;
      }

      id = R.id.device_info_weather_remind_layout;
      LinearLayout weatherRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherRemindLayout == null) {
        break missingId;
      }

      // The six brightness images come last, so a layout lacking them fails only after the other
      // thirty-four views were all found.
      id = R.id.screen_bright_image_0;
      ImageView screenBrightImage0 = ViewBindings.findChildViewById(rootView, id);
      if (screenBrightImage0 == null) {
        break missingId;
      }

      id = R.id.screen_bright_image_1;
      ImageView screenBrightImage1 = ViewBindings.findChildViewById(rootView, id);
      if (screenBrightImage1 == null) {
        break missingId;
      }

      id = R.id.screen_bright_image_2;
      ImageView screenBrightImage2 = ViewBindings.findChildViewById(rootView, id);
      if (screenBrightImage2 == null) {
        break missingId;
      }

      id = R.id.screen_bright_image_3;
      ImageView screenBrightImage3 = ViewBindings.findChildViewById(rootView, id);
      if (screenBrightImage3 == null) {
        break missingId;
      }

      id = R.id.screen_bright_image_4;
      ImageView screenBrightImage4 = ViewBindings.findChildViewById(rootView, id);
      if (screenBrightImage4 == null) {
        break missingId;
      }

      id = R.id.screen_bright_image_5;
      ImageView screenBrightImage5 = ViewBindings.findChildViewById(rootView, id);
      if (screenBrightImage5 == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned non-null. The cast of rootView to
      // LinearLayout is the last check, and a root of another ViewGroup type throws
      // ClassCastException here.
      return new ActivityDeviceDdInfoBinding((LinearLayout) rootView, batteryValueTv,
          batteryView, bluetoothStateTv, info24hBtn, info24hLayout, alarmLayout,
          bluetoothRemindBtn, bluetoothRemindLayout, bpBtn, bpLayout, callPhoneRemindBtn,
          callPhoneRemindLayout, contentLayout, customDialLayout, customDialTv, deleteTv,
          findPhoneBtn, findPhoneLayout, deviceInfoImage, languageLayout, languageTv, nameTv,
          resetLayout, screenLuminanceLayout, snTv, socialRemindLayout, takePhotoLayout,
          updateLayout, updateTv, versionTv, wakeBtn, wakeLayout, weatherRemindBtn,
          weatherRemindLayout, screenBrightImage0, screenBrightImage1, screenBrightImage2,
          screenBrightImage3, screenBrightImage4, screenBrightImage5);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, for
    // example one ending in id/device_info_wake_btn. It throws Resources.NotFoundException instead
    // if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
