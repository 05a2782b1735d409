/*
 * Binds the daily step screen's layout to typed view references: an arc progress bar, a
 * target-edit button, a date switch and seven text views. inflate creates the
 * fragment_step_day_data hierarchy and passes its root to bind. bind resolves every child by id
 * and either returns a fully populated binding or throws with the first missing id.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.health.R;
import com.tordania.health.widget.DKArcProgressBar;
import com.tordania.health.widget.HealthDateSwitch;

public final class FragmentStepDayDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as DKArcProgressBar. The lookup result is cast to this type on assignment, so a
   * different view class at arc_bar_step fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final DKArcProgressBar arcBarStep;

  @NonNull
  public final RoundedButton btnEditTarget;

  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvStepUnit;

  @NonNull
  public final TextView tvStepValue;

  @NonNull
  public final TextView tvTargetStep;

  @NonNull
  public final TextView tvTodayStep;

  @NonNull
  public final TextView tvDistanceUnit;

  /**
   * Stores the views as given. Only bind ensures they come from one hierarchy and are all present.
   */
  public FragmentStepDayDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull DKArcProgressBar arcBarStep, @NonNull RoundedButton btnEditTarget,
      @NonNull HealthDateSwitch dateSwitch, @NonNull TextView tvConsume,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvStepUnit,
      @NonNull TextView tvStepValue, @NonNull TextView tvTargetStep, @NonNull TextView tvTodayStep,
      @NonNull TextView tvDistanceUnit) {
    this.rootView = rootView;
    this.arcBarStep = arcBarStep;
    this.btnEditTarget = btnEditTarget;
    this.dateSwitch = dateSwitch;
    this.tvConsume = tvConsume;
    this.tvDistanceValue = tvDistanceValue;
    this.tvStepUnit = tvStepUnit;
    this.tvStepValue = tvStepValue;
    this.tvTargetStep = tvTargetStep;
    this.tvTodayStep = tvTodayStep;
    this.tvDistanceUnit = tvDistanceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepDayDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepDayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given. Attaching is done separately by addView when requested.
    View root = inflater.inflate(R.layout.fragment_step_day_data, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepDayDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      id = R.id.arc_bar_step;
      DKArcProgressBar arcBarStep = ViewBindings.findChildViewById(rootView, id);
      if (arcBarStep == null) {
        break missingId;
      }

      id = R.id.btn_edit_target;
      RoundedButton btnEditTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTarget == null) {
        break missingId;
      }

      id = R.id.date_switch;
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.tv_consume;
      TextView tvConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvConsume == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      TextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.tv_target_step;
      TextView tvTargetStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetStep == null) {
        break missingId;
      }

      id = R.id.tv_today_step;
      TextView tvTodayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStep == null) {
        break missingId;
      }

      // The field tvDistanceUnit is looked up under the id tv_tv_distance_unit, so the layout must
      // use exactly that id.
      id = R.id.tv_tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children are found. A root of
      // another type throws ClassCastException at this point.
      return new FragmentStepDayDataBinding((ConstraintLayout) rootView, arcBarStep, btnEditTarget,
          dateSwitch, tvConsume, tvDistanceValue, tvStepUnit, tvStepValue, tvTargetStep,
          tvTodayStep, tvDistanceUnit);
    }
    // The id variable still holds the id of the lookup that broke out of the block.
    // getResourceName expands it to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
