/*
 * Binds the item_doctor_home_sos_info layout to typed fields for address, name, sex and age,
 * status and time. The inflate overloads build the tree and hand its root to bind. bind finds the
 * five children by ID and constructs the binding only when every lookup succeeds, otherwise it
 * throws naming the first absent ID. status is a RoundedTextView while the other text fields are
 * plain TextViews.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

/**
 * Implementing ViewBinding makes the root available through getRoot.
 */
public final class ItemDoctorHomeSosInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sexAge;

  /**
   * Must stay the same type bind uses for the tv_status lookup.
   */
  @NonNull
  public final RoundedTextView status;

  @NonNull
  public final TextView time;

  /**
   * Stores the views as passed; non-null values come from bind's checks.
   */
  public ItemDoctorHomeSosInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView name, @NonNull TextView sexAge,
      @NonNull RoundedTextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.sexAge = sexAge;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorHomeSosInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorHomeSosInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only, because the inflater is told not to attach; addView
    // does the attaching when requested.
    View root = inflater.inflate(R.layout.item_doctor_home_sos_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorHomeSosInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // Each failed lookup breaks straight to the throw with id naming the view, so later IDs are
    // not checked.
    missingId: {
      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_sex_age;
      TextView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // Assigned as RoundedTextView, so a view of another class under tv_status fails with a
      // ClassCastException.
      RoundedTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise the cast throws.
      return new ItemDoctorHomeSosInfoBinding((ConstraintLayout) rootView, address, name, sexAge,
          status, time);
    }
    // Turns the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
