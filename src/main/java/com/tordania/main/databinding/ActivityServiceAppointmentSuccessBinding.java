/*
 * Holds typed references to the views of the activity_service_appointment_success layout, so
 * callers need no findViewById calls. Either inflate overload creates the layout and passes its
 * root to bind, and bind can also be called directly on a view tree that already exists. bind
 * looks up each required child by id in a fixed order and wraps the toolbar subtree in its own
 * binding. It builds the instance only once every lookup succeeds, and otherwise throws, naming
 * the first missing id. All fields are final and set once in the constructor, and getRoot returns
 * the layout's ConstraintLayout root.
 */
package com.tordania.main.databinding;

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
import com.tordania.common.databinding.CommonWidgetWhiteToolbarBinding;
import com.tordania.main.R;

public final class ActivityServiceAppointmentSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnBack;

  @NonNull
  public final RoundedButton btnDetails;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout layoutRowTitle;

  /**
   * The included toolbar is exposed as its own binding object rather than as a View, so its
   * children are reached through the fields of that object.
   */
  @NonNull
  public final CommonWidgetWhiteToolbarBinding toolbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMechanism;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWay;

  /**
   * Stores the views exactly as given, with no checks. bind is the path that confirms each one was
   * found, so a direct caller must pass the matching views itself.
   */
  public ActivityServiceAppointmentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnBack, @NonNull RoundedButton btnDetails,
      @NonNull ImageView ivSuccess, @NonNull LinearLayout layoutRowTitle,
      @NonNull CommonWidgetWhiteToolbarBinding toolbar, @NonNull TextView tvAge,
      @NonNull TextView tvGender, @NonNull TextView tvMechanism, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSuccess, @NonNull TextView tvTime,
      @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDetails = btnDetails;
    this.ivSuccess = ivSuccess;
    this.layoutRowTitle = layoutRowTitle;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvMechanism = tvMechanism;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSuccess = tvSuccess;
    this.tvTime = tvTime;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so no parent is available to turn the root's layout
   * attributes into layout params.
   */
  @NonNull
  public static ActivityServiceAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAppointmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent,
    // which is what bind needs. Passing parent still lets the root's layout attributes become
    // params for that parent.
    View root = inflater.inflate(R.layout.activity_service_appointment_success, parent, false);
    // Attaching is done by hand afterwards. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAppointmentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with id still set
    // to the view that was not found. Only a complete set reaches the return inside the block.
    missingId: {
      id = R.id.btn_back;
      RoundedButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_details;
      RoundedButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.layout_row_title;
      LinearLayout layoutRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRowTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to CommonWidgetWhiteToolbarBinding.bind,
      // and the constructor receives that result rather than the raw view.
      CommonWidgetWhiteToolbarBinding binding_toolbar = CommonWidgetWhiteToolbarBinding.bind(toolbar);

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_mechanism;
      TextView tvMechanism = ViewBindings.findChildViewById(rootView, id);
      if (tvMechanism == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root. Any other root type fails
      // here with ClassCastException, after all lookups have passed.
      return new ActivityServiceAppointmentSuccessBinding((ConstraintLayout) rootView, btnBack,
          btnDetails, ivSuccess, layoutRowTitle, binding_toolbar, tvAge, tvGender, tvMechanism,
          tvName, tvPhone, tvSuccess, tvTime, tvWay);
    }
    // getResourceName turns the numeric id into its full resource name. Example: if tv_age and
    // tv_phone are both missing, the check for tv_age runs first, so the message names tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
