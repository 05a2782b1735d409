/*
 * Gives typed access to the views of the activity_remote_device_auto_measure_settings layout. Both
 * inflate overloads create the layout and pass its root to bind. bind looks up five required child
 * views by id and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * hands them, with the root, to the constructor, whose six final fields then never change.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.device.R;

public final class ActivityRemoteDeviceAutoMeasureSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnMeasure;

  @NonNull
  public final RoundedButton btnSave;

  @NonNull
  public final LinearLayout layoutMeasurementInterval;

  @NonNull
  public final SwitchCompat switchAuto;

  @NonNull
  public final TextView tvInterval;

  public ActivityRemoteDeviceAutoMeasureSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnMeasure, @NonNull RoundedButton btnSave,
      @NonNull LinearLayout layoutMeasurementInterval, @NonNull SwitchCompat switchAuto,
      @NonNull TextView tvInterval) {
    this.rootView = rootView;
    this.btnMeasure = btnMeasure;
    this.btnSave = btnSave;
    this.layoutMeasurementInterval = layoutMeasurementInterval;
    this.switchAuto = switchAuto;
    this.tvInterval = tvInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteDeviceAutoMeasureSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteDeviceAutoMeasureSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so parent here only supplies layout
    // params. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remote_device_auto_measure_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteDeviceAutoMeasureSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // Lookups run in the order btn_measure, btn_save, layout_measurement_interval, switch_auto,
    // tv_interval. If btn_save and tv_interval are both absent, the break comes at the second
    // lookup and the message names btn_save.
    missingId: {
      id = R.id.btn_measure;
      RoundedButton btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
        break missingId;
      }

      id = R.id.btn_save;
      RoundedButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_measurement_interval;
      LinearLayout layoutMeasurementInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasurementInterval == null) {
        break missingId;
      }

      id = R.id.switch_auto;
      SwitchCompat switchAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchAuto == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast still throws ClassCastException if
      // the root itself is not a LinearLayout.
      return new ActivityRemoteDeviceAutoMeasureSettingsBinding((LinearLayout) rootView, btnMeasure,
          btnSave, layoutMeasurementInterval, switchAuto, tvInterval);
    }
    // getResourceName turns the integer id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
