/*
 * Connects the device info screen's views to the matching fields of a DeviceDDInfoActivity and
 * sends their clicks to its handlers. The constructor looks up every view by resource id under a
 * root view, casts it into a target field, and for clickable views keeps the view in a private
 * field and attaches a DebouncingOnClickListener. Those listeners call target.onClick,
 * onScreenBrightClick or onUnbindClick. unbind reverses all of this and may run only once per
 * instance, because it throws once target has been cleared. The target reference and the retained
 * views are the state shared between construction and unbind.
 */
package com.tordania.ui.device.dd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.BatteryView;
import com.tordania.device.widget.DKSwitchButton;

public class DeviceDDInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  private DeviceDDInfoActivity target;

  /**
   * Each of these 22 view fields holds one view that received a click listener in the constructor,
   * so that unbind can detach it later; views bound without listeners are not kept here.
   */
  private View view7f080143;

  private View view7f080148;

  private View view7f08016e;

  private View view7f08016c;

  private View view7f08013f;

  private View view7f080151;

  private View view7f08042a;

  private View view7f080429;

  private View view7f080428;

  private View view7f080427;

  private View view7f080426;

  private View view7f080425;

  private View view7f08014c;

  private View view7f080165;

  private View view7f080166;

  private View view7f080141;

  private View view7f080146;

  private View view7f080156;

  private View view7f08015e;

  private View view7f08015d;

  private View view7f080167;

  private View view7f080150;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched;
   * the content view must already be inflated or the required lookups throw.
   */
  public DeviceDDInfoActivity_ViewBinding(DeviceDDInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it; every lookup is required, so
   * a layout missing any of these ids makes construction fail instead of leaving a null field.
   */
  public DeviceDDInfoActivity_ViewBinding(final DeviceDDInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view; its value is copied into a dedicated field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class, and the quoted
    // text names the field in the error raised when the id is absent or the type does not match.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mDeviceInfoImage = Utils.findRequiredViewAsType(source, R.id.device_info_image, "field 'mDeviceInfoImage'", ImageView.class);
    target.mDeviceInfoNameTv = Utils.findRequiredViewAsType(source, R.id.device_info_name_tv, "field 'mDeviceInfoNameTv'", TextView.class);
    target.mDeviceInfoContentLayout = Utils.findRequiredViewAsType(source, R.id.device_info_content_layout, "field 'mDeviceInfoContentLayout'", LinearLayout.class);
    target.mDeviceInfoSnTv = Utils.findRequiredViewAsType(source, R.id.device_info_sn_tv, "field 'mDeviceInfoSnTv'", TextView.class);
    // The description names both the field and the handler because this one view serves both
    // purposes, so an error message can point at either.
    view = Utils.findRequiredView(source, R.id.device_info_bluetooth_remind_btn, "field 'mBluDisBtn' and method 'onClick'");
    // castView checks the already-found view against DKSwitchButton instead of searching the
    // hierarchy a second time.
    target.mBluDisBtn = Utils.castView(view, R.id.device_info_bluetooth_remind_btn, "field 'mBluDisBtn'", DKSwitchButton.class);
    // Kept so unbind can clear this listener; the same store-then-listen pattern repeats for each
    // clickable view below.
    view7f080143 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been released on the main thread, so rapid double taps reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six switch buttons and the ten layouts below share this handler, so onClick has to
        // tell them apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_call_phone_remind_btn, "field 'mCallPhoneBtn' and method 'onClick'");
    target.mCallPhoneBtn = Utils.castView(view, R.id.device_info_call_phone_remind_btn, "field 'mCallPhoneBtn'", DKSwitchButton.class);
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_weather_remind_btn, "field 'mWeatherBtn' and method 'onClick'");
    target.mWeatherBtn = Utils.castView(view, R.id.device_info_weather_remind_btn, "field 'mWeatherBtn'", DKSwitchButton.class);
    view7f08016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_wake_btn, "field 'mWakeBtn' and method 'onClick'");
    target.mWakeBtn = Utils.castView(view, R.id.device_info_wake_btn, "field 'mWakeBtn'", DKSwitchButton.class);
    view7f08016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_24h_btn, "field 'm24HBtn' and method 'onClick'");
    target.m24HBtn = Utils.castView(view, R.id.device_info_24h_btn, "field 'm24HBtn'", DKSwitchButton.class);
    view7f08013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_find_phone_btn, "field 'mFindPhoneBtn' and method 'onClick'");
    target.mFindPhoneBtn = Utils.castView(view, R.id.device_info_find_phone_btn, "field 'mFindPhoneBtn'", DKSwitchButton.class);
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views: they get a field but no listener, so unbind needs no retained copy of
    // them.
    target.mBatteryView = Utils.findRequiredViewAsType(source, R.id.bind_device_battery_view, "field 'mBatteryView'", BatteryView.class);
    target.mBatteryValueTv = Utils.findRequiredViewAsType(source, R.id.bind_device_battery_value_tv, "field 'mBatteryValueTv'", TextView.class);
    target.mBluStateTv = Utils.findRequiredViewAsType(source, R.id.device_bluetooth_state_tv, "field 'mBluStateTv'", TextView.class);
    target.mLanguageTv = Utils.findRequiredViewAsType(source, R.id.device_info_language_tv, "field 'mLanguageTv'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.device_info_version_tv, "field 'mVersionTv'", TextView.class);
    // The six brightness images are bound from 5 down to 0 and all call onScreenBrightClick, which
    // must work out the chosen level from the view it receives.
    view = Utils.findRequiredView(source, R.id.screen_bright_image_5, "field 'mScreenBrightImage5' and method 'onScreenBrightClick'");
    target.mScreenBrightImage5 = Utils.castView(view, R.id.screen_bright_image_5, "field 'mScreenBrightImage5'", ImageView.class);
    view7f08042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenBrightClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_bright_image_4, "field 'mScreenBrightImage4' and method 'onScreenBrightClick'");
    target.mScreenBrightImage4 = Utils.castView(view, R.id.screen_bright_image_4, "field 'mScreenBrightImage4'", ImageView.class);
    view7f080429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenBrightClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_bright_image_3, "field 'mScreenBrightImage3' and method 'onScreenBrightClick'");
    target.mScreenBrightImage3 = Utils.castView(view, R.id.screen_bright_image_3, "field 'mScreenBrightImage3'", ImageView.class);
    view7f080428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenBrightClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_bright_image_2, "field 'mScreenBrightImage2' and method 'onScreenBrightClick'");
    target.mScreenBrightImage2 = Utils.castView(view, R.id.screen_bright_image_2, "field 'mScreenBrightImage2'", ImageView.class);
    view7f080427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenBrightClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_bright_image_1, "field 'mScreenBrightImage1' and method 'onScreenBrightClick'");
    target.mScreenBrightImage1 = Utils.castView(view, R.id.screen_bright_image_1, "field 'mScreenBrightImage1'", ImageView.class);
    view7f080426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenBrightClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_bright_image_0, "field 'mScreenBrightImage0' and method 'onScreenBrightClick'");
    target.mScreenBrightImage0 = Utils.castView(view, R.id.screen_bright_image_0, "field 'mScreenBrightImage0'", ImageView.class);
    view7f080425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenBrightClick(v);
      }
    });
    // Layouts bound for clicks only: no activity field is assigned, but the view is still retained
    // so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.device_info_custom_dial_layout, "method 'onClick'");
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_social_remind_layout, "method 'onClick'");
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_take_photo_layout, "method 'onClick'");
    view7f080166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_alarm_layout, "method 'onClick'");
    view7f080141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_bp_layout, "method 'onClick'");
    view7f080146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_language_layout, "method 'onClick'");
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_screen_luminance_layout, "method 'onClick'");
    view7f08015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_reset_layout, "method 'onClick'");
    view7f08015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_info_update_layout, "method 'onClick'");
    view7f080167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // onUnbindClick takes no argument, so the clicked view v is discarded here.
    view = Utils.findRequiredView(source, R.id.device_info_delete_tv, "method 'onUnbindClick'");
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the only listener here that calls a handler without passing the clicked view.
        target.onUnbindClick();
      }
    });
  }

  /**
   * Must be called at most once after construction; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DeviceDDInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are touched, so any later call fails at the check
    // above.
    this.target = null;

    // Nulls the activity's view fields so it no longer refers to the old hierarchy.
    target.mActionbar = null;
    target.mDeviceInfoImage = null;
    target.mDeviceInfoNameTv = null;
    target.mDeviceInfoContentLayout = null;
    target.mDeviceInfoSnTv = null;
    target.mBluDisBtn = null;
    target.mCallPhoneBtn = null;
    target.mWeatherBtn = null;
    target.mWakeBtn = null;
    target.m24HBtn = null;
    target.mFindPhoneBtn = null;
    target.mBatteryView = null;
    target.mBatteryValueTv = null;
    target.mBluStateTv = null;
    target.mLanguageTv = null;
    target.mVersionTv = null;
    target.mScreenBrightImage5 = null;
    target.mScreenBrightImage4 = null;
    target.mScreenBrightImage3 = null;
    target.mScreenBrightImage2 = null;
    target.mScreenBrightImage1 = null;
    target.mScreenBrightImage0 = null;

    // Removing each listener drops the anonymous objects that capture target; each retained field
    // is then cleared.
    view7f080143.setOnClickListener(null);
    view7f080143 = null;
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
    view7f08016e.setOnClickListener(null);
    view7f08016e = null;
    view7f08016c.setOnClickListener(null);
    view7f08016c = null;
    view7f08013f.setOnClickListener(null);
    view7f08013f = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f08042a.setOnClickListener(null);
    view7f08042a = null;
    view7f080429.setOnClickListener(null);
    view7f080429 = null;
    view7f080428.setOnClickListener(null);
    view7f080428 = null;
    view7f080427.setOnClickListener(null);
    view7f080427 = null;
    view7f080426.setOnClickListener(null);
    view7f080426 = null;
    view7f080425.setOnClickListener(null);
    view7f080425 = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f080166.setOnClickListener(null);
    view7f080166 = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f08015e.setOnClickListener(null);
    view7f08015e = null;
    view7f08015d.setOnClickListener(null);
    view7f08015d = null;
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
  }
}
