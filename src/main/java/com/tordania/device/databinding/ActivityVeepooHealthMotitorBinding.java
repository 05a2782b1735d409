/*
 * Holds direct references to the child views of the activity_veepoo_health_motitor layout, so
 * callers can reach them without repeated lookups. Either inflate overload creates the view tree
 * and hands its root to bind. bind finds every required child by ID and passes them all, with the
 * root, to the constructor. A caller may also call bind directly on a tree it has already
 * inflated. Fields are final and set once, so an instance refers only to the tree it was built
 * from, and a child that cannot be found stops construction with an exception naming that child's
 * resource.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;

/**
 * The six LinearLayout, eight Switch and six TextView fields follow, in declaration order, the ID
 * lookups performed in bind.
 */
public final class ActivityVeepooHealthMotitorBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind fills it by casting the view it was given, so it is the same
   * object as that view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout bloodComponentCalibrationLayout;

  @NonNull
  public final LinearLayout bloodPressureCalibrationLayout;

  @NonNull
  public final LinearLayout bloodSugarCalibrationLayout;

  @NonNull
  public final LinearLayout highHeartRateAlarmLayout;

  @NonNull
  public final LinearLayout sedentaryRemindStartEndLayout;

  @NonNull
  public final LinearLayout sedentaryRemindThresholdLayout;

  @NonNull
  public final Switch bloodComponentAutoSwitch;

  @NonNull
  public final Switch bloodOxygenAutoSwitch;

  @NonNull
  public final Switch bloodPressureAutoSwitch;

  @NonNull
  public final Switch bloodSugarAutoSwitch;

  @NonNull
  public final Switch bodyTempSwitch;

  @NonNull
  public final Switch heartRateAutoSwitch;

  @NonNull
  public final Switch sedentaryRemindSwitch;

  @NonNull
  public final Switch sleepSwitch;

  @NonNull
  public final TextView bloodComponentCalibrationText;

  @NonNull
  public final TextView bloodPressureCalibrationText;

  @NonNull
  public final TextView bloodSugarCalibrationText;

  @NonNull
  public final TextView highHeartRateAlarmText;

  @NonNull
  public final TextView sedentaryRemindStartEndText;

  @NonNull
  public final TextView sedentaryRemindThresholdText;

  public ActivityVeepooHealthMotitorBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout bloodComponentCalibrationLayout,
      @NonNull LinearLayout bloodPressureCalibrationLayout,
      @NonNull LinearLayout bloodSugarCalibrationLayout,
      @NonNull LinearLayout highHeartRateAlarmLayout,
      @NonNull LinearLayout sedentaryRemindStartEndLayout,
      @NonNull LinearLayout sedentaryRemindThresholdLayout,
      @NonNull Switch bloodComponentAutoSwitch, @NonNull Switch bloodOxygenAutoSwitch,
      @NonNull Switch bloodPressureAutoSwitch, @NonNull Switch bloodSugarAutoSwitch,
      @NonNull Switch bodyTempSwitch, @NonNull Switch heartRateAutoSwitch,
      @NonNull Switch sedentaryRemindSwitch, @NonNull Switch sleepSwitch,
      @NonNull TextView bloodComponentCalibrationText,
      @NonNull TextView bloodPressureCalibrationText,
      @NonNull TextView bloodSugarCalibrationText, @NonNull TextView highHeartRateAlarmText,
      @NonNull TextView sedentaryRemindStartEndText,
      @NonNull TextView sedentaryRemindThresholdText) {
    this.rootLayout = rootLayout;
    this.bloodComponentCalibrationLayout = bloodComponentCalibrationLayout;
    this.bloodPressureCalibrationLayout = bloodPressureCalibrationLayout;
    this.bloodSugarCalibrationLayout = bloodSugarCalibrationLayout;
    this.highHeartRateAlarmLayout = highHeartRateAlarmLayout;
    this.sedentaryRemindStartEndLayout = sedentaryRemindStartEndLayout;
    this.sedentaryRemindThresholdLayout = sedentaryRemindThresholdLayout;
    this.bloodComponentAutoSwitch = bloodComponentAutoSwitch;
    this.bloodOxygenAutoSwitch = bloodOxygenAutoSwitch;
    this.bloodPressureAutoSwitch = bloodPressureAutoSwitch;
    this.bloodSugarAutoSwitch = bloodSugarAutoSwitch;
    this.bodyTempSwitch = bodyTempSwitch;
    this.heartRateAutoSwitch = heartRateAutoSwitch;
    this.sedentaryRemindSwitch = sedentaryRemindSwitch;
    this.sleepSwitch = sleepSwitch;
    this.bloodComponentCalibrationText = bloodComponentCalibrationText;
    this.bloodPressureCalibrationText = bloodPressureCalibrationText;
    this.bloodSugarCalibrationText = bloodSugarCalibrationText;
    this.highHeartRateAlarmText = highHeartRateAlarmText;
    this.sedentaryRemindStartEndText = sedentaryRemindStartEndText;
    this.sedentaryRemindThresholdText = sedentaryRemindThresholdText;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type, narrowing the View return type
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attach, so the root is left detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityVeepooHealthMotitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the new
   * root; with false, a non-null parent only supplies layout params for the root during inflation.
   */
  @NonNull
  public static ActivityVeepooHealthMotitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent, which is the view bind has to search; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_veepoo_health_motitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one already in a hierarchy; it returns a
   * fully populated binding or throws, and never returns null.
   */
  @NonNull
  public static ActivityVeepooHealthMotitorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the resource ID just
    // tried, and only the return at its end avoids the error path below. For example, if
    // layout_blood_component_calibration is found but layout_blood_pressure_calibration is not,
    // the block is left with id equal to R.id.layout_blood_pressure_calibration, and no later
    // lookup runs.
    missingId: {
      // ViewBindings.findChildViewById searches beneath rootView rather than matching rootView
      // itself; a view with this ID but of another class fails the implicit cast to LinearLayout
      // with ClassCastException.
      id = R.id.layout_blood_component_calibration;
      LinearLayout bloodComponentCalibrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodComponentCalibrationLayout == null) {
        break missingId;
      }

      id = R.id.layout_blood_pressure_calibration;
      LinearLayout bloodPressureCalibrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureCalibrationLayout == null) {
        break missingId;
      }

      id = R.id.layout_blood_sugar_calibration;
      LinearLayout bloodSugarCalibrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarCalibrationLayout == null) {
        break missingId;
      }

      id = R.id.layout_high_heart_rate_alarm;
      LinearLayout highHeartRateAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (highHeartRateAlarmLayout == null) {
        break missingId;
      }

      id = R.id.layout_sedentary_remind_start_end;
      LinearLayout sedentaryRemindStartEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryRemindStartEndLayout == null) {
        break missingId;
      }

      id = R.id.layout_sedentary_remind_threshold;
      LinearLayout sedentaryRemindThresholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryRemindThresholdLayout == null) {
        break missingId;
      }

      id = R.id.switch_blood_component_auto;
      Switch bloodComponentAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bloodComponentAutoSwitch == null) {
        break missingId;
      }

      id = R.id.switch_blood_oxygen_auto;
      Switch bloodOxygenAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenAutoSwitch == null) {
        break missingId;
      }

      id = R.id.switch_blood_pressure_auto;
      Switch bloodPressureAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureAutoSwitch == null) {
        break missingId;
      }

      id = R.id.switch_blood_sugar_auto;
      Switch bloodSugarAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarAutoSwitch == null) {
        break missingId;
      }

      id = R.id.switch_body_temp;
      Switch bodyTempSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bodyTempSwitch == null) {
        break missingId;
      }

      id = R.id.switch_heart_rate_auto;
      Switch heartRateAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heartRateAutoSwitch == null) {
        break missingId;
      }

      id = R.id.switch_sedentary_remind;
      Switch sedentaryRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryRemindSwitch == null) {
        break missingId;
      }

      id = R.id.switch_sleep;
      Switch sleepSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sleepSwitch == null) {
        break missingId;
      }

      id = R.id.tv_blood_component_calibration;
      TextView bloodComponentCalibrationText = ViewBindings.findChildViewById(rootView, id);
      if (bloodComponentCalibrationText == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_calibration;
      TextView bloodPressureCalibrationText = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureCalibrationText == null) {
        break missingId;
      }

      id = R.id.tv_blood_sugar_calibration;
      TextView bloodSugarCalibrationText = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarCalibrationText == null) {
        break missingId;
      }

      id = R.id.tv_high_heart_rate_alarm;
      TextView highHeartRateAlarmText = ViewBindings.findChildViewById(rootView, id);
      if (highHeartRateAlarmText == null) {
        break missingId;
      }

      id = R.id.tv_sedentary_remind_start_end;
      TextView sedentaryRemindStartEndText = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryRemindStartEndText == null) {
        break missingId;
      }

      id = R.id.tv_sedentary_remind_threshold;
      TextView sedentaryRemindThresholdText = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryRemindThresholdText == null) {
        break missingId;
      }

      // The cast requires the passed-in root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException, even after every child was found.
      return new ActivityVeepooHealthMotitorBinding((ConstraintLayout) rootView,
          bloodComponentCalibrationLayout, bloodPressureCalibrationLayout,
          bloodSugarCalibrationLayout, highHeartRateAlarmLayout, sedentaryRemindStartEndLayout,
          sedentaryRemindThresholdLayout, bloodComponentAutoSwitch, bloodOxygenAutoSwitch,
          bloodPressureAutoSwitch, bloodSugarAutoSwitch, bodyTempSwitch, heartRateAutoSwitch,
          sedentaryRemindSwitch, sleepSwitch, bloodComponentCalibrationText,
          bloodPressureCalibrationText, bloodSugarCalibrationText, highHeartRateAlarmText,
          sedentaryRemindStartEndText, sedentaryRemindThresholdText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
