/*
 * Binds the item_follow_up_detail layout, a ConstraintLayout holding six TextViews, to final typed
 * fields. Inflation always goes through bind, which looks up the six ids one by one. It either
 * returns a complete binding or throws NullPointerException naming the first id it could not find.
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

import com.tordania.main.R;

public final class ItemFollowUpDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvDoctorText;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvWay;

  /**
   * Stores the views as given; it does no lookup or null check of its own.
   */
  public ItemFollowUpDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDateText, @NonNull TextView tvDoctor, @NonNull TextView tvDoctorText,
      @NonNull TextView tvView, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvDoctor = tvDoctor;
    this.tvDoctorText = tvDoctorText;
    this.tvView = tvView;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root
    // gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so the call returns the inflated root and
    // not parent.
    View root = inflater.inflate(R.layout.item_follow_up_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowUpDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_date, tv_date_text, tv_doctor, tv_doctor_text, tv_view, tv_way.
    // If, say, tv_doctor is absent, id is left as R.id.tv_doctor and the last three lookups are
    // skipped.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_text;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_doctor_text;
      TextView tvDoctorText = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorText == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ItemFollowUpDetailBinding((ConstraintLayout) rootView, tvDate, tvDateText, tvDoctor,
          tvDoctorText, tvView, tvWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
