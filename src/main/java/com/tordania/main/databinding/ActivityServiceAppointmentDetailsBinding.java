/*
 * Binds the activity_service_appointment_details layout, rooted in a LinearLayout, exposing a
 * RoundedButton, a ConstraintLayout, a LinearLayout and eleven TextViews as final fields. inflate
 * builds the tree from that layout and hands its root to bind, which searches for fourteen
 * children by id in a fixed order. The binding is constructed only when every lookup succeeds; the
 * first missing child ends the search and is reported by resource name.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ActivityServiceAppointmentDetailsBinding implements ViewBinding {
  /**
   * The object passed to bind after the cast; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnModify;

  /**
   * Found under id layout_main; this ConstraintLayout child of the LinearLayout root is looked up
   * by id like the leaf views.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout layoutRowTitle;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  /**
   * Held from id tv_id_card; each TextView field follows its id in the same way.
   */
  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMarriage;

  @NonNull
  public final TextView tvMechanism;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWay;

  /**
   * Stores all fifteen references without checks; only bind ensures each one was actually found in
   * the layout.
   */
  public ActivityServiceAppointmentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnModify, @NonNull ConstraintLayout layoutMain,
      @NonNull LinearLayout layoutRowTitle, @NonNull TextView tvAge, @NonNull TextView tvGender,
      @NonNull TextView tvIdCard, @NonNull TextView tvMarriage, @NonNull TextView tvMechanism,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.layoutMain = layoutMain;
    this.layoutRowTitle = layoutRowTitle;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvIdCard = tvIdCard;
    this.tvMarriage = tvMarriage;
    this.tvMechanism = tvMechanism;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the call returns the layout's root instead of the parent; layout params
    // still come from parent when it is not null.
    View root = inflater.inflate(R.layout.activity_service_appointment_details, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the exception below.
    int id;
    // The fourteen lookups run in declaration order. Each failure breaks out with id still set, so
    // missing tv_name and tv_way together yield a message about tv_name only.
    missingId: {
      id = R.id.btn_modify;
      RoundedButton btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_row_title;
      LinearLayout layoutRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRowTitle == null) {
        break missingId;
      }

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

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_marriage;
      TextView tvMarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriage == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout; any other root type fails at this cast.
      return new ActivityServiceAppointmentDetailsBinding((LinearLayout) rootView, btnModify,
          layoutMain, layoutRowTitle, tvAge, tvGender, tvIdCard, tvMarriage, tvMechanism, tvName,
          tvPhone, tvStatus, tvTime, tvTitle, tvWay);
    }
    // The numeric id is turned into its resource name so the message identifies the view, not just
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
